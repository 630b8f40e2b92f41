/*
 * Fills the history activity's presenter and trainService fields from two Providers, either
 * together through injectMembers or one at a time through the static helpers. The constructor's
 * null checks on the providers run only when assertions are enabled. injectMembers rejects a null
 * activity with NullPointerException; the static helpers write the field without that check.
 */
package cc.norvaria.mvp.view.train.activity;

import cc.norvaria.mvp.presenter.train.HistoryPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainHistoryActivity_MembersInjector implements MembersInjector<TrainHistoryActivity> {
  private final Provider<HistoryPresenterImpl> presenterProvider;
  private final Provider<TrainService> trainServiceProvider;

  public TrainHistoryActivity_MembersInjector(Provider<HistoryPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<TrainHistoryActivity> create(Provider<HistoryPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {  
      return new TrainHistoryActivity_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(TrainHistoryActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned before the service. Each field comes from a fresh get() on its
    // provider, so sharing depends on the provider's scope.
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectPresenter(TrainHistoryActivity instance, Provider<HistoryPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(TrainHistoryActivity instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
