/*
 * Fills ScanInputClubFragment's teamPresenter and trainService fields from two providers held
 * since construction or the static create factory. injectMembers throws on a null fragment, then
 * pulls one value from each provider. The static methods set a single field from a provider given
 * directly.
 */
package cc.norvaria.mvp.view.train.fragment;

import cc.norvaria.mvp.presenter.train.TeamPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanInputClubFragment_MembersInjector implements MembersInjector<ScanInputClubFragment> {
  private final Provider<TeamPresenterImpl> teamPresenterProvider;

  private final Provider<TrainService> trainServiceProvider;

  public ScanInputClubFragment_MembersInjector(
      Provider<TeamPresenterImpl> teamPresenterProvider,
      Provider<TrainService> trainServiceProvider) {
    // These asserts only run when the JVM has assertions enabled, so a null provider may instead
    // fail at the first injectMembers call.
    assert teamPresenterProvider != null;
    this.teamPresenterProvider = teamPresenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<ScanInputClubFragment> create(
      Provider<TeamPresenterImpl> teamPresenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new ScanInputClubFragment_MembersInjector(teamPresenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(ScanInputClubFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get() on every call, so the fragment gets whatever instance the provider's scope
    // yields at that moment.
    instance.teamPresenter = teamPresenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectTeamPresenter(
      ScanInputClubFragment instance, Provider<TeamPresenterImpl> teamPresenterProvider) {
    // Sets only the presenter, without injectMembers' null check on the instance.
    instance.teamPresenter = teamPresenterProvider.get();
  }

  public static void injectTrainService(
      ScanInputClubFragment instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
