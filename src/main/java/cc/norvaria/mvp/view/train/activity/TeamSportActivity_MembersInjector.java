/*
 * Fills TeamSportActivity's presenter and trainService fields from Dagger providers; the train
 * component's inject call for this activity uses it. injectMembers rejects a null activity and
 * asks each provider once per call. The static helpers set one field each from a given provider.
 */
package cc.norvaria.mvp.view.train.activity;

import cc.norvaria.mvp.presenter.train.TeamPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamSportActivity_MembersInjector
    implements MembersInjector<TeamSportActivity> {
  private final Provider<TeamPresenterImpl> presenterProvider;
  private final Provider<TrainService> trainServiceProvider;

  public TeamSportActivity_MembersInjector(
      Provider<TeamPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider shows up only
    // when get is called.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<TeamSportActivity> create(
      Provider<TeamPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new TeamSportActivity_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(TeamSportActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are package-visible on the activity, which is why this class shares its package.
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectPresenter(
      TeamSportActivity instance, Provider<TeamPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(
      TeamSportActivity instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
