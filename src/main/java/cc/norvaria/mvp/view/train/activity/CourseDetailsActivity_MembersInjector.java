/*
 * Fills the two injected fields of a CourseDetailsActivity, a presenter and a TrainService, from
 * Dagger providers. injectMembers sets both fields on a whole instance, while each static helper
 * sets a single field from a provider the caller passes in. Each field receives whatever the
 * provider's get returns at the moment of the call, so the provider alone decides whether
 * instances are shared.
 */
package cc.norvaria.mvp.view.train.activity;

import cc.norvaria.mvp.presenter.train.CourseDetailsPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailsActivity_MembersInjector implements MembersInjector<CourseDetailsActivity> {
  private final Provider<CourseDetailsPresenterImpl> coursePresenterProvider;
  private final Provider<TrainService> trainServiceProvider;

  public CourseDetailsActivity_MembersInjector(
      Provider<CourseDetailsPresenterImpl> coursePresenterProvider, 
      Provider<TrainService> trainServiceProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, at get.
    assert coursePresenterProvider != null;
    this.coursePresenterProvider = coursePresenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<CourseDetailsActivity> create(
      Provider<CourseDetailsPresenterImpl> coursePresenterProvider, 
      Provider<TrainService> trainServiceProvider) {
    return new CourseDetailsActivity_MembersInjector(coursePresenterProvider, trainServiceProvider);
  }

  /**
   * Injects dependencies into the fields in {@link CourseDetailsActivity}.
   */
  @Override
  public void injectMembers(CourseDetailsActivity instance) {
    // A null activity is rejected before either provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both injections are plain field writes, so the target fields must stay visible to this
    // package.
    instance.coursePresenter = coursePresenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectCoursePresenter(
      CourseDetailsActivity instance, Provider<CourseDetailsPresenterImpl> coursePresenterProvider) {
    instance.coursePresenter = coursePresenterProvider.get();  }

  public static void injectTrainService(
      CourseDetailsActivity instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();  }
}
