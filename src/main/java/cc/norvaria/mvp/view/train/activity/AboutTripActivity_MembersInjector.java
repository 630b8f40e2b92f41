/*
 * Fills the presenter and trainService fields of an AboutTripActivity from two providers. create
 * and the constructor store the providers. injectMembers pulls one value from each provider per
 * call and assigns both fields, while the two static helpers each assign a single field from a
 * provider passed in.
 */
package cc.norvaria.mvp.view.train.activity;

import cc.norvaria.mvp.presenter.train.AboutCoachPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutTripActivity_MembersInjector
    implements MembersInjector<AboutTripActivity> {
  private final Provider<AboutCoachPresenterImpl> presenterProvider;

  private final Provider<TrainService> trainServiceProvider;

  public AboutTripActivity_MembersInjector(
      Provider<AboutCoachPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    // These asserts check nothing unless the JVM runs with assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<AboutTripActivity> create(
      Provider<AboutCoachPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new AboutTripActivity_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(AboutTripActivity instance) {
    // Rejecting null first gives a clear message instead of a failure partway through the
    // assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectPresenter(
      AboutTripActivity instance, Provider<AboutCoachPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(
      AboutTripActivity instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
