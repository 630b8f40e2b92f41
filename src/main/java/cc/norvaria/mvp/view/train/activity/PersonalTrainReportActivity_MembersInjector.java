/*
 * Fills PersonalTrainReportActivity's coursePresenter and trainService fields from two providers.
 * The constructor stores the providers, asserting each is non-null when assertions are on, and
 * create is a static shortcut to it. injectMembers throws NullPointerException for a null
 * activity, then sets coursePresenter before trainService from each provider's get(). The static
 * injectCoursePresenter and injectTrainService each set one field and skip the null check on the
 * activity.
 */
package cc.norvaria.mvp.view.train.activity;

import cc.norvaria.mvp.presenter.train.CoursePresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalTrainReportActivity_MembersInjector implements MembersInjector<PersonalTrainReportActivity> {
  private final Provider<CoursePresenterImpl> coursePresenterProvider;
  private final Provider<TrainService> trainServiceProvider;

  public PersonalTrainReportActivity_MembersInjector(
          Provider<CoursePresenterImpl> coursePresenterProvider,
          Provider<TrainService> trainServiceProvider) {
    assert coursePresenterProvider != null;
    this.coursePresenterProvider = coursePresenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<PersonalTrainReportActivity> create(
      Provider<CoursePresenterImpl> coursePresenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new PersonalTrainReportActivity_MembersInjector(coursePresenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(PersonalTrainReportActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.coursePresenter = coursePresenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectCoursePresenter(PersonalTrainReportActivity instance, Provider<CoursePresenterImpl> coursePresenterProvider) {
    instance.coursePresenter = coursePresenterProvider.get();
  }

  public static void injectTrainService(PersonalTrainReportActivity instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
