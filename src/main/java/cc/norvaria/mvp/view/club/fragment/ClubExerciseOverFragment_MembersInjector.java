/*
 * Sets the fragment's two injected fields from Dagger providers. create builds an injector from a
 * presenter provider and a train-service provider. injectMembers rejects a null fragment, then
 * takes one value from each provider into presenter and trainService. The static helpers set a
 * single field from a given provider, without the null check.
 */
package cc.norvaria.mvp.view.club.fragment;

import cc.norvaria.mvp.presenter.club.ClubCampPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubExerciseOverFragment_MembersInjector
    implements MembersInjector<ClubExerciseOverFragment> {
  private final Provider<ClubCampPresenterImpl> presenterProvider;

  private final Provider<TrainService> trainServiceProvider;

  public ClubExerciseOverFragment_MembersInjector(
      Provider<ClubCampPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is stored and
    // fails on its first get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<ClubExerciseOverFragment> create(
      Provider<ClubCampPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new ClubExerciseOverFragment_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(ClubExerciseOverFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether the same instance comes back depends on
    // the provider's scope.
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectPresenter(
      ClubExerciseOverFragment instance, Provider<ClubCampPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(
      ClubExerciseOverFragment instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
