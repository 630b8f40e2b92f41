/*
 * Sets TeamReportActivity's injected coursePresenter and trainService from Dagger providers,
 * calling each provider once per injectMembers call. The static methods each set a single field
 * from a given provider. The constructor's asserts only run when assertions are enabled, so a null
 * provider otherwise fails later when get is called.
 */
package cc.norvaria.mvp.view.train.activity;

import cc.norvaria.mvp.presenter.train.CoursePresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamReportActivity_MembersInjector implements MembersInjector<TeamReportActivity> {
  private final Provider<CoursePresenterImpl> coursePresenterProvider;
    private final Provider<TrainService> trainServiceProvider;
  public TeamReportActivity_MembersInjector(
      Provider<CoursePresenterImpl> coursePresenterProvider, Provider<TrainService> trainServiceProvider) {
    assert coursePresenterProvider != null;
    this.coursePresenterProvider = coursePresenterProvider;
      assert trainServiceProvider != null;
      this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<TeamReportActivity> create(
      Provider<CoursePresenterImpl> coursePresenterProvider, Provider<TrainService> trainServiceProvider) {
    return new TeamReportActivity_MembersInjector(coursePresenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(TeamReportActivity instance) {
    // A null activity is rejected at once with a NullPointerException that carries a message,
    // before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.coursePresenter = coursePresenterProvider.get();
      instance.trainService = trainServiceProvider.get();
  }

  public static void injectCoursePresenter(
      TeamReportActivity instance, Provider<CoursePresenterImpl> coursePresenterProvider) {
    instance.coursePresenter = coursePresenterProvider.get();
  }

  public static void injectTrainService(
      TeamReportActivity instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
