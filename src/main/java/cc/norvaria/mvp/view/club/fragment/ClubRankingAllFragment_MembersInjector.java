/*
 * Sets the fragment's two injected fields from providers, taking one value from each provider per
 * injection. injectMembers fills presenter and trainService together and rejects a null instance.
 * The static helpers each fill one field and skip that null check.
 */
package cc.norvaria.mvp.view.club.fragment;

import cc.norvaria.mvp.presenter.club.ClubIntentPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubRankingAllFragment_MembersInjector implements MembersInjector<ClubRankingAllFragment> {
  private final Provider<ClubIntentPresenterImpl> presenterProvider;

  private final Provider<TrainService> trainServiceProvider;

  public ClubRankingAllFragment_MembersInjector(
      Provider<ClubIntentPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider shows up
    // later, in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  /**
   * Takes its arguments in the same order as the constructor: the presenter provider first, then
   * the train service provider.
   */
  public static MembersInjector<ClubRankingAllFragment> create(
      Provider<ClubIntentPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new ClubRankingAllFragment_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(ClubRankingAllFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so each fragment receives whatever instance the provider
    // returns at that moment.
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectPresenter(
      ClubRankingAllFragment instance, Provider<ClubIntentPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(
      ClubRankingAllFragment instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
