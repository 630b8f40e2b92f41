/*
 * Sets the fragment's presenter and trainService fields from two providers, calling get() on each
 * for every injection. The static helpers set one field at a time.
 */
package cc.norvaria.mvp.view.club.fragment;

import cc.norvaria.mvp.presenter.club.ClubIntentPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubRankingFragment_MembersInjector implements MembersInjector<ClubRankingFragment> {
  private final Provider<ClubIntentPresenterImpl> presenterProvider;
  private final Provider<TrainService> trainServiceProvider;
  public ClubRankingFragment_MembersInjector(Provider<ClubIntentPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // at its first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<ClubRankingFragment> create(Provider<ClubIntentPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {
      return new ClubRankingFragment_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(ClubRankingFragment instance) {  
    // A null fragment is rejected up front with a clear message, before any field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check instance for null.
   */
  public static void injectPresenter(ClubRankingFragment instance, Provider<ClubIntentPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(ClubRankingFragment instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
