/*
 * Dagger member injector for InformationDetailsActivity, holding one provider for the presenter
 * and one for the train service. injectMembers rejects a null activity and then pulls one value
 * from each provider into the matching field. The static helpers each set a single field from the
 * provider they are given.
 */
package cc.norvaria.mvp.view.train.activity;

import cc.norvaria.mvp.presenter.train.InformationPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationDetailsActivity_MembersInjector implements
    MembersInjector<InformationDetailsActivity> {
  private final Provider<InformationPresenterImpl> presenterProvider;

  private final Provider<TrainService> trainServiceProvider;

  public InformationDetailsActivity_MembersInjector(
      Provider<InformationPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    // These asserts fire only when assertions are enabled, so otherwise a null provider is noticed
    // only when get() is called on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<InformationDetailsActivity> create(
      Provider<InformationPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new InformationDetailsActivity_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(InformationDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // presenter is filled before trainService, and both come from their providers again on every
    // call.
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectPresenter(InformationDetailsActivity instance,
      Provider<InformationPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(InformationDetailsActivity instance,
      Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
