/*
 * Fills the presenter and trainService fields of CampHistoryListActivity from Dagger providers.
 * The providers are fixed at construction. injectMembers then reads one value from each provider
 * and assigns it, while the static methods each assign a single field from a given provider.
 */
package cc.norvaria.mvp.view.find.activity;

import cc.norvaria.mvp.presenter.find.CampHistoryPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CampHistoryListActivity_MembersInjector
    implements MembersInjector<CampHistoryListActivity> {
  private final Provider<CampHistoryPresenterImpl> presenterProvider;

  private final Provider<TrainService> trainServiceProvider;

  public CampHistoryListActivity_MembersInjector(
      Provider<CampHistoryPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    // These asserts reject null providers only when Java assertions are enabled; otherwise a null
    // provider fails later in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<CampHistoryListActivity> create(
      Provider<CampHistoryPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new CampHistoryListActivity_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(CampHistoryListActivity instance) {
    // A null activity fails here with a clear message instead of at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectPresenter(
      CampHistoryListActivity instance, Provider<CampHistoryPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(
      CampHistoryListActivity instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
