/*
 * Fills the two @Inject fields of ClubTeamDetailsActivity from Dagger providers. The constructor,
 * or create, stores a presenter provider and a TrainService provider. injectMembers rejects a null
 * activity, then takes one value from each provider, presenter first, and assigns it. The static
 * helpers each set a single field from a provider passed in.
 */
package cc.norvaria.mvp.view.club.activity;

import cc.norvaria.mvp.presenter.club.ClubTeamPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubTeamDetailsActivity_MembersInjector implements MembersInjector<ClubTeamDetailsActivity> {
  private final Provider<ClubTeamPresenterImpl> presenterProvider;
  private final Provider<TrainService> trainServiceProvider;

  public ClubTeamDetailsActivity_MembersInjector(Provider<ClubTeamPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and its get() call throws NullPointerException.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<ClubTeamDetailsActivity> create(Provider<ClubTeamPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {  
      return new ClubTeamDetailsActivity_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(ClubTeamDetailsActivity instance) {  
    if (instance == null) {      throw new NullPointerException("Cannot inject members into a null reference");    }
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  /**
   * Assigns only the presenter field; the activity's other injected field is left as it is.
   */
  public static void injectPresenter(ClubTeamDetailsActivity instance, Provider<ClubTeamPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(ClubTeamDetailsActivity instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
