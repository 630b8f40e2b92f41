/*
 * Fills the fragment's presenter and trainService fields from two providers. injectMembers rejects
 * a null instance and then calls get once on each provider, so the providers decide whether the
 * values are new or shared. The static helpers each set one field alone, with no null check on the
 * instance.
 */
package cc.norvaria.mvp.view.club.fragment;

import cc.norvaria.mvp.presenter.club.ClubIntentPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubRankingMonthFragment_MembersInjector implements MembersInjector<ClubRankingMonthFragment> {
  private final Provider<ClubIntentPresenterImpl> presenterProvider;
  private final Provider<TrainService> trainServiceProvider;

  public ClubRankingMonthFragment_MembersInjector(Provider<ClubIntentPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later in get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<ClubRankingMonthFragment> create(Provider<ClubIntentPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {  
      return new ClubRankingMonthFragment_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(ClubRankingMonthFragment instance) {  
    // A null instance fails here with a clear message, before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectPresenter(ClubRankingMonthFragment instance, Provider<ClubIntentPresenterImpl> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(ClubRankingMonthFragment instance, Provider<TrainService> trainServiceProvider) {  
    instance.trainService = trainServiceProvider.get();
  }
}
