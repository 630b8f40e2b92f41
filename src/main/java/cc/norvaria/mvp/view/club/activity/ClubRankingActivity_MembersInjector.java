/*
 * Fills the activity's two injected fields, presenter and trainService, by taking one instance
 * from each stored provider. injectMembers sets both fields at once and rejects a null activity,
 * while the two static helpers each set a single field from a given provider.
 */
package cc.norvaria.mvp.view.club.activity;

import cc.norvaria.mvp.presenter.club.ClubCampPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubRankingActivity_MembersInjector
    implements MembersInjector<ClubRankingActivity> {
  private final Provider<ClubCampPresenterImpl> presenterProvider;

  private final Provider<TrainService> trainServiceProvider;

  public ClubRankingActivity_MembersInjector(
      Provider<ClubCampPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    // These asserts check the providers only when assertions are enabled; otherwise a null
    // provider is stored and fails at its first get call.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<ClubRankingActivity> create(
      Provider<ClubCampPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new ClubRankingActivity_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(ClubRankingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectPresenter(
      ClubRankingActivity instance, Provider<ClubCampPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(
      ClubRankingActivity instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
