/*
 * Fills the two @Inject fields of ClubRankingAllActivity from Dagger providers. The constructor,
 * or create, stores the providers. injectMembers then asks each provider for a value, presenter
 * first, and writes it into the activity. The static helpers each set a single field from a
 * provider passed in.
 */
package cc.norvaria.mvp.view.club.activity;

import cc.norvaria.mvp.presenter.club.ClubCoachPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubRankingAllActivity_MembersInjector implements MembersInjector<ClubRankingAllActivity> {
  private final Provider<ClubCoachPresenterImpl> presenterProvider;
  private final Provider<TrainService> trainServiceProvider;

  public ClubRankingAllActivity_MembersInjector(Provider<ClubCoachPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and its get() call throws NullPointerException.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<ClubRankingAllActivity> create(Provider<ClubCoachPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {  
      return new ClubRankingAllActivity_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(ClubRankingAllActivity instance) {  
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {      throw new NullPointerException("Cannot inject members into a null reference");    }
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectPresenter(ClubRankingAllActivity instance, Provider<ClubCoachPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(ClubRankingAllActivity instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
