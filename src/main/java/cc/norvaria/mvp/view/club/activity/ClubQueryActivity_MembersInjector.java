/*
 * Sets the activity's presenter and trainService fields from two providers. injectMembers calls
 * get on each provider for every injection and throws on a null activity. The two static methods
 * set one field each, from the provider passed in. The null checks on the providers are assert
 * statements, which run only when the JVM has assertions enabled.
 */
package cc.norvaria.mvp.view.club.activity;

import cc.norvaria.mvp.presenter.club.ClubNewPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubQueryActivity_MembersInjector
    implements MembersInjector<ClubQueryActivity> {
  private final Provider<ClubNewPresenterImpl> presenterProvider;

  private final Provider<TrainService> trainServiceProvider;

  public ClubQueryActivity_MembersInjector(
      Provider<ClubNewPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  /**
   * A factory that returns a new injector around the same two providers.
   */
  public static MembersInjector<ClubQueryActivity> create(
      Provider<ClubNewPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new ClubQueryActivity_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(ClubQueryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned first, then the service. Each comes from its provider's get at the
    // moment of injection.
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectPresenter(
      ClubQueryActivity instance, Provider<ClubNewPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(
      ClubQueryActivity instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
