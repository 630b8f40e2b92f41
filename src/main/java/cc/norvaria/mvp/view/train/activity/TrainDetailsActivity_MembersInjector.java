/*
 * Fills TrainDetailsActivity's coursePresenter and trainService fields from Dagger providers.
 * injectMembers rejects a null activity and asks each provider once per call. The two static
 * helpers each set a single field from a given provider, for cases where only that field is
 * needed.
 */
package cc.norvaria.mvp.view.train.activity;

import cc.norvaria.mvp.presenter.train.CourseDetailsPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainDetailsActivity_MembersInjector
    implements MembersInjector<TrainDetailsActivity> {
  private final Provider<CourseDetailsPresenterImpl> coursePresenterProvider;
  private final Provider<TrainService> trainServiceProvider;

  public TrainDetailsActivity_MembersInjector(
      Provider<CourseDetailsPresenterImpl> coursePresenterProvider,
      Provider<TrainService> trainServiceProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider shows up only
    // when get is called during injection.
    assert coursePresenterProvider != null;
    this.coursePresenterProvider = coursePresenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<TrainDetailsActivity> create(
      Provider<CourseDetailsPresenterImpl> coursePresenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new TrainDetailsActivity_MembersInjector(coursePresenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(TrainDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes straight to package-visible fields, so the activity must keep them non-private and in
    // this package.
    instance.coursePresenter = coursePresenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectCoursePresenter(
      TrainDetailsActivity instance, Provider<CourseDetailsPresenterImpl> coursePresenterProvider) {
    instance.coursePresenter = coursePresenterProvider.get();
  }

  public static void injectTrainService(
      TrainDetailsActivity instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
