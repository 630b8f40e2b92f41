/*
 * Fills ClubDetailsActivity's injected presenter and trainService fields from two providers.
 * injectMembers rejects a null activity with a NullPointerException, then calls get() once on each
 * provider, presenter first. The two static methods each set a single field and skip the null
 * check.
 */
package cc.norvaria.mvp.view.club.activity;

import cc.norvaria.mvp.presenter.club.ClubPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubDetailsActivity_MembersInjector
    implements MembersInjector<ClubDetailsActivity> {
  private final Provider<ClubPresenterImpl> presenterProvider;
  private final Provider<TrainService> trainServiceProvider;

  public ClubDetailsActivity_MembersInjector(
      Provider<ClubPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    // A null provider is caught here only when assertions are enabled. Otherwise it fails at the
    // first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<ClubDetailsActivity> create(
      Provider<ClubPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new ClubDetailsActivity_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(ClubDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectPresenter(
      ClubDetailsActivity instance, Provider<ClubPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(
      ClubDetailsActivity instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
