/*
 * Fills the presenter and trainService fields of a ClubAddRankingActivity from two Dagger
 * providers. The injector is created once with both providers, and each injectMembers call then
 * draws a fresh value from every provider for the given activity.
 */
package cc.norvaria.mvp.view.club.activity;

import cc.norvaria.mvp.presenter.club.ClubCampPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubAddRankingActivity_MembersInjector implements MembersInjector<ClubAddRankingActivity> {
  private final Provider<ClubCampPresenterImpl> presenterProvider;

  private final Provider<TrainService> trainServiceProvider;

  /**
   * The asserts only run when JVM assertions are enabled; otherwise null providers surface later
   * as a NullPointerException in injectMembers.
   */
  public ClubAddRankingActivity_MembersInjector(Provider<ClubCampPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<ClubAddRankingActivity> create(Provider<ClubCampPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {
    return new ClubAddRankingActivity_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(ClubAddRankingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get() returns a shared or a new object depends on the provider's scope in the
    // component.
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  /**
   * Sets a single field with no null check on the activity, for callers that inject fields one at
   * a time.
   */
  public static void injectPresenter(ClubAddRankingActivity instance, Provider<ClubCampPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(ClubAddRankingActivity instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
