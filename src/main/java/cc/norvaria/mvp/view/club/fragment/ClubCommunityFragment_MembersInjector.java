/*
 * Dagger members injector for ClubCommunityFragment. Each injectMembers call takes a presenter and
 * a train service from the two providers and assigns them to the fragment's package-visible
 * fields. The static helpers each set one of those fields from a given provider, and create builds
 * an injector from the two providers.
 */
package cc.norvaria.mvp.view.club.fragment;

import cc.norvaria.mvp.presenter.club.ClubCampPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubCommunityFragment_MembersInjector implements MembersInjector<ClubCommunityFragment> {
  private final Provider<ClubCampPresenterImpl> presenterProvider;
  private final Provider<TrainService> trainServiceProvider;

  public ClubCommunityFragment_MembersInjector(
      Provider<ClubCampPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider fails only at
    // the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  @Override
  public void injectMembers(ClubCommunityFragment instance) {
    // A null fragment is rejected with an explicit message before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are queried on every call; whether the same instance comes back depends on
    // their scope.
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static MembersInjector<ClubCommunityFragment> create(
      Provider<ClubCampPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new ClubCommunityFragment_MembersInjector(presenterProvider, trainServiceProvider);
  }

  public static void injectPresenter(
      ClubCommunityFragment instance, Provider<ClubCampPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(
      ClubCommunityFragment instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
