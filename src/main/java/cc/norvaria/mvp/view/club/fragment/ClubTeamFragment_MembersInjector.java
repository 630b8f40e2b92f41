/*
 * Fills a ClubTeamFragment's presenter and trainService fields from two providers. The constructor
 * keeps both providers. injectMembers rejects a null fragment, then sets each field from a get
 * call on its provider. The static helpers set a single field from a provider passed in, without
 * touching the other field.
 */
package cc.norvaria.mvp.view.club.fragment;

import cc.norvaria.mvp.presenter.club.ClubTeamPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubTeamFragment_MembersInjector implements MembersInjector<ClubTeamFragment> {
  private final Provider<ClubTeamPresenterImpl> presenterProvider;
  private final Provider<TrainService> trainServiceProvider;

  public ClubTeamFragment_MembersInjector(
      Provider<ClubTeamPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    // Java assertions are off unless enabled, so without them a null provider is stored here and
    // fails only when get is called.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<ClubTeamFragment> create(
      Provider<ClubTeamPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new ClubTeamFragment_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(ClubTeamFragment instance) {
    if (instance == null) {
      // The null fragment is rejected before any field is written.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  /**
   * Sets only the presenter, with no null check on the fragment.
   */
  public static void injectPresenter(ClubTeamFragment instance, Provider<ClubTeamPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(ClubTeamFragment instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
