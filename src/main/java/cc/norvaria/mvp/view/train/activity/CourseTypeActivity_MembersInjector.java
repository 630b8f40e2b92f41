/*
 * Dagger field injector for CourseTypeActivity: injectMembers writes the sports-course presenter
 * and the TrainService into the activity from their providers, and each static helper sets one of
 * these fields on its own. A new value is fetched from a provider on every call, so whether
 * instances are shared depends on how that provider is scoped.
 */
package cc.norvaria.mvp.view.train.activity;

import cc.norvaria.mvp.presenter.train.SportsCoursePresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseTypeActivity_MembersInjector implements MembersInjector<CourseTypeActivity> {
  private final Provider<SportsCoursePresenterImpl> presenterProvider;
  private final Provider<TrainService> trainServiceProvider;

  public CourseTypeActivity_MembersInjector(
      Provider<SportsCoursePresenterImpl> presenterProvider, 
      Provider<TrainService> trainServiceProvider) {
    // Like the other assert, this null check runs only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<CourseTypeActivity> create(
      Provider<SportsCoursePresenterImpl> presenterProvider, 
      Provider<TrainService> trainServiceProvider) {
    return new CourseTypeActivity_MembersInjector(presenterProvider, trainServiceProvider);
  }

  /**
   * Injects dependencies into the fields in {@link CourseTypeActivity}.
   */
  @Override
  public void injectMembers(CourseTypeActivity instance) {
    // A null activity is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectPresenter(
      CourseTypeActivity instance, Provider<SportsCoursePresenterImpl> presenterProvider) {
    // Same field write as in injectMembers, but for a single field and with a provider the caller
    // chooses.
    instance.presenter = presenterProvider.get();  }

  public static void injectTrainService(
      CourseTypeActivity instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();  }
}
