/*
 * Fills the presenter and trainService fields of a ClubCampDetailsActivity from two Dagger
 * providers, following the same pattern as the injector for ClubAddRankingActivity. It is built
 * once with both providers through the constructor or create. Each injectMembers call then draws a
 * value from each provider, and the static methods set a single field.
 */
package cc.norvaria.mvp.view.club.activity;

import cc.norvaria.mvp.presenter.club.ClubCampDetailsPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubCampDetailsActivity_MembersInjector implements MembersInjector<ClubCampDetailsActivity> {
  private final Provider<ClubCampDetailsPresenterImpl> presenterProvider;

  private final Provider<TrainService> trainServiceProvider;

  /**
   * The asserts are checked only with JVM assertions enabled, so null providers can otherwise get
   * through.
   */
  public ClubCampDetailsActivity_MembersInjector(Provider<ClubCampDetailsPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<ClubCampDetailsActivity> create(Provider<ClubCampDetailsPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {
    return new ClubCampDetailsActivity_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(ClubCampDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call draws anew from the provider; sharing depends on the provider's scope.
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  /**
   * Writes just the presenter field and does not check the activity for null.
   */
  public static void injectPresenter(ClubCampDetailsActivity instance, Provider<ClubCampDetailsPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Writes just trainService, independent of the presenter.
   */
  public static void injectTrainService(ClubCampDetailsActivity instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
