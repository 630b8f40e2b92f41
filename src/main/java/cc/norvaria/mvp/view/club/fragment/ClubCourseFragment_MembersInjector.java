/*
 * Fills the fragment's presenter and trainService fields from two providers. The constructor keeps
 * the providers. injectMembers calls get on each provider every time it runs and writes both
 * fields, throwing NullPointerException for a null fragment. Each static helper sets one field
 * from a given provider and does no null check.
 */
package cc.norvaria.mvp.view.club.fragment;

import cc.norvaria.mvp.presenter.club.ClubDetailsPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubCourseFragment_MembersInjector
    implements MembersInjector<ClubCourseFragment> {
  private final Provider<ClubDetailsPresenterImpl> presenterProvider;
  private final Provider<TrainService> trainServiceProvider;

  public ClubCourseFragment_MembersInjector(
      Provider<ClubDetailsPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails only when get is called on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<ClubCourseFragment> create(
      Provider<ClubDetailsPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new ClubCourseFragment_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(ClubCourseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned before trainService, but the two are independent; the fragment
    // needs both before onViewCreated.
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectPresenter(
      ClubCourseFragment instance, Provider<ClubDetailsPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(
      ClubCourseFragment instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
