/*
 * Sets TeamJoinActivity's injected fields from Dagger providers. injectMembers fills presenter and
 * trainService and calls each provider once per injection. The two static methods each set one
 * field from a given provider. The constructor's asserts only check when assertions are enabled,
 * so a null provider otherwise shows up later as a NullPointerException when get is called.
 */
package cc.norvaria.mvp.view.train.activity;

import cc.norvaria.mvp.presenter.train.TeamPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamJoinActivity_MembersInjector implements MembersInjector<TeamJoinActivity> {
  private final Provider<TeamPresenterImpl> presenterProvider;
    private final Provider<TrainService> trainServiceProvider;
  public TeamJoinActivity_MembersInjector(
      Provider<TeamPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
      assert trainServiceProvider != null;
      this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<TeamJoinActivity> create(
      Provider<TeamPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {
    return new TeamJoinActivity_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(TeamJoinActivity instance) {
    // Injecting into a null activity fails at once with a clear message instead of failing on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
      instance.trainService = trainServiceProvider.get();
  }

  public static void injectPresenter(
      TeamJoinActivity instance, Provider<TeamPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(
      TeamJoinActivity instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
