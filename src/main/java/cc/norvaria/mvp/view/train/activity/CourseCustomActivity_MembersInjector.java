/*
 * Fills CourseCustomActivity's two injected fields, presenter and trainService, from providers
 * given at construction. injectMembers sets both, while each of the two static methods sets one
 * field from a provider passed in that call.
 */
package cc.norvaria.mvp.view.train.activity;

import cc.norvaria.mvp.presenter.train.CourseCustomPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseCustomActivity_MembersInjector implements MembersInjector<CourseCustomActivity> {
  private final Provider<CourseCustomPresenterImpl> presenterProvider;
  private final Provider<TrainService> trainServiceProvider;

  public CourseCustomActivity_MembersInjector(Provider<CourseCustomPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {
    // These asserts take effect only when assertions are enabled, so otherwise a null provider
    // surfaces later as a NullPointerException in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<CourseCustomActivity> create(Provider<CourseCustomPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {
      return new CourseCustomActivity_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(CourseCustomActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether two activities share a presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectPresenter(CourseCustomActivity instance, Provider<CourseCustomPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(CourseCustomActivity instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
