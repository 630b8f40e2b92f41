/*
 * Fills the fragment's two @Inject fields, the course presenter and the train service, from Dagger
 * providers. create and the constructor only keep the providers. Each injectMembers call then
 * takes a value from each provider's get() and writes it into the matching field, while the two
 * static methods set one field apiece.
 */
package cc.norvaria.mvp.view.train.fragment;

import cc.norvaria.mvp.presenter.train.SportsCoursePresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SportsPowerCourseFragment_MembersInjector
    implements MembersInjector<SportsPowerCourseFragment> {
  private final Provider<SportsCoursePresenterImpl> sportsCoursePresenterProvider;

  private final Provider<TrainService> trainServiceProvider;

  public SportsPowerCourseFragment_MembersInjector(
      Provider<SportsCoursePresenterImpl> sportsCoursePresenterProvider,
      Provider<TrainService> trainServiceProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, at injection.
    assert sportsCoursePresenterProvider != null;
    this.sportsCoursePresenterProvider = sportsCoursePresenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<SportsPowerCourseFragment> create(
      Provider<SportsCoursePresenterImpl> sportsCoursePresenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new SportsPowerCourseFragment_MembersInjector(
        sportsCoursePresenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(SportsPowerCourseFragment instance) {
    // Rejects a null fragment before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sportsCoursePresenter = sportsCoursePresenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectSportsCoursePresenter(
      SportsPowerCourseFragment instance,
      Provider<SportsCoursePresenterImpl> sportsCoursePresenterProvider) {
    // Unlike injectMembers, this does no null check on instance.
    instance.sportsCoursePresenter = sportsCoursePresenterProvider.get();
  }

  public static void injectTrainService(
      SportsPowerCourseFragment instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
