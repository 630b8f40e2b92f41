/*
 * Sets CourseActivity's injected presenter and train service from two providers held since
 * construction. injectMembers assigns both and throws NullPointerException for a null activity.
 * injectCoursePresenter and injectTrainService each assign one field from a provider supplied by
 * the caller. The provider nulls are checked only by assert, which runs only when assertions are
 * enabled.
 */
package cc.norvaria.mvp.view.train.activity;

import cc.norvaria.mvp.presenter.train.CoursePresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseActivity_MembersInjector implements MembersInjector<CourseActivity> {
  private final Provider<CoursePresenterImpl> coursePresenterProvider;

  private final Provider<TrainService> trainServiceProvider;

  public CourseActivity_MembersInjector(
      Provider<CoursePresenterImpl> coursePresenterProvider,
      Provider<TrainService> trainServiceProvider) {
    assert coursePresenterProvider != null;
    this.coursePresenterProvider = coursePresenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  /**
   * Builds the same injector as the constructor and returns it as its interface type.
   */
  public static MembersInjector<CourseActivity> create(
      Provider<CoursePresenterImpl> coursePresenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new CourseActivity_MembersInjector(coursePresenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(CourseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The activity's fields have no access modifier, which lets this class in the same package
    // assign them directly.
    instance.coursePresenter = coursePresenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectCoursePresenter(
      CourseActivity instance, Provider<CoursePresenterImpl> coursePresenterProvider) {
    instance.coursePresenter = coursePresenterProvider.get();
  }

  public static void injectTrainService(
      CourseActivity instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
