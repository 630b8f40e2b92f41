/*
 * Fills the presenter and trainService fields of InformationListActivity from a pair of providers.
 * The constructor stores the providers and asserts that each is non-null when assertions are
 * enabled, and create is a static shortcut to it. injectMembers rejects a null activity with
 * NullPointerException, then sets presenter and then trainService from each provider's get(). The
 * two static methods each set a single field from the given provider, without checking the
 * activity for null.
 */
package cc.norvaria.mvp.view.train.activity;

import cc.norvaria.mvp.presenter.train.InformationPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationListActivity_MembersInjector
    implements MembersInjector<InformationListActivity> {
  private final Provider<InformationPresenterImpl> presenterProvider;
  private final Provider<TrainService> trainServiceProvider;

  public InformationListActivity_MembersInjector(
      Provider<InformationPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<InformationListActivity> create(
      Provider<InformationPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new InformationListActivity_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(InformationListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectPresenter(InformationListActivity instance, Provider<InformationPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(InformationListActivity instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
