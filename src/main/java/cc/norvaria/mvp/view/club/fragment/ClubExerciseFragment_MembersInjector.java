/*
 * Sets a fragment's presenter and trainService fields from two providers. injectMembers fills both
 * at once, while each static helper sets a single field. Every call takes a value from its
 * provider with get, rather than reusing an earlier one.
 */
package cc.norvaria.mvp.view.club.fragment;

import cc.norvaria.mvp.presenter.club.ClubCampPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubExerciseFragment_MembersInjector implements MembersInjector<ClubExerciseFragment> {
  private final Provider<ClubCampPresenterImpl> presenterProvider;
  private final Provider<TrainService> trainServiceProvider;

  public ClubExerciseFragment_MembersInjector(Provider<ClubCampPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {
    // Each provider is stored for later get calls; these null checks run only when assertions are
    // enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<ClubExerciseFragment> create(Provider<ClubCampPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {
    return new ClubExerciseFragment_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(ClubExerciseFragment instance) {
    // A null fragment is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectPresenter(ClubExerciseFragment instance, Provider<ClubCampPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(ClubExerciseFragment instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
