/*
 * Fills a fragment's presenter and trainService fields from two Dagger providers. The constructor
 * only asserts that the providers are non-null, and those checks run only when assertions are
 * enabled. injectMembers rejects a null fragment with NullPointerException and calls get() on each
 * provider once per injection, so whether repeated injections share instances depends on the
 * providers. The static helpers set one field each and skip the null check.
 */
package cc.norvaria.mvp.view.club.fragment;

import cc.norvaria.mvp.presenter.club.ClubCampPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubExerciseIngFragment_MembersInjector
    implements MembersInjector<ClubExerciseIngFragment> {
  private final Provider<ClubCampPresenterImpl> presenterProvider;

  private final Provider<TrainService> trainServiceProvider;

  public ClubExerciseIngFragment_MembersInjector(
      Provider<ClubCampPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  @Override
  public void injectMembers(ClubExerciseIngFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  /**
   * Static factory that matches the constructor and returns the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<ClubExerciseIngFragment> create(
      Provider<ClubCampPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new ClubExerciseIngFragment_MembersInjector(presenterProvider, trainServiceProvider);
  }

  public static void injectPresenter(
      ClubExerciseIngFragment instance, Provider<ClubCampPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(
      ClubExerciseIngFragment instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
