/*
 * Writes the two @Inject fields of ClubManageActivity, presenter and trainService, from providers
 * given at construction. injectMembers takes one value from each provider per call and stores it
 * directly in the field. The fields must therefore be visible within this package. The static
 * inject methods each set one field for callers that need only that one.
 */
package cc.norvaria.mvp.view.club.activity;

import cc.norvaria.mvp.presenter.club.ClubPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubManageActivity_MembersInjector
    implements MembersInjector<ClubManageActivity> {
  private final Provider<ClubPresenterImpl> presenterProvider;

  private final Provider<TrainService> trainServiceProvider;

  public ClubManageActivity_MembersInjector(
      Provider<ClubPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    // Asserts run only when assertions are enabled; otherwise a null provider is stored and fails
    // with a NullPointerException at the first get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<ClubManageActivity> create(
      Provider<ClubPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new ClubManageActivity_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(ClubManageActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectPresenter(
      ClubManageActivity instance, Provider<ClubPresenterImpl> presenterProvider) {
    // The provider is called on each use, so each call may give a new or a shared instance,
    // depending on its scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(
      ClubManageActivity instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
