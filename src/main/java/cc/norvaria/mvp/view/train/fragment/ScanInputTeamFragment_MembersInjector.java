/*
 * Fills ScanInputTeamFragment's two injected fields from providers. injectMembers rejects a null
 * fragment with NullPointerException, then calls get() on each provider and assigns teamPresenter
 * followed by trainService. The static inject methods each set a single field on their own. The
 * constructor checks its providers only with assert.
 */
package cc.norvaria.mvp.view.train.fragment;

import cc.norvaria.mvp.presenter.train.TeamPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanInputTeamFragment_MembersInjector
    implements MembersInjector<ScanInputTeamFragment> {
  private final Provider<TeamPresenterImpl> teamPresenterProvider;
  private final Provider<TrainService> trainServiceProvider;

  public ScanInputTeamFragment_MembersInjector(
      Provider<TeamPresenterImpl> teamPresenterProvider,
      Provider<TrainService> trainServiceProvider) {
    // Assertions are off unless enabled, so a null provider normally passes here and fails only
    // later, when injectMembers calls get().
    assert teamPresenterProvider != null;
    this.teamPresenterProvider = teamPresenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<ScanInputTeamFragment> create(
      Provider<TeamPresenterImpl> teamPresenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new ScanInputTeamFragment_MembersInjector(teamPresenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(ScanInputTeamFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.teamPresenter = teamPresenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers do not check instance for null.
   */
  public static void injectTeamPresenter(
      ScanInputTeamFragment instance, Provider<TeamPresenterImpl> teamPresenterProvider) {
    instance.teamPresenter = teamPresenterProvider.get();
  }

  public static void injectTrainService(
      ScanInputTeamFragment instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
