/*
 * Fills the two injected fields of AboutCoachActivity, presenter and trainService, from Dagger
 * providers. The injector keeps one provider per field. injectMembers asks each provider for a
 * value on every call, while the static helpers set one field from a provider passed in directly.
 */
package cc.norvaria.mvp.view.train.activity;

import cc.norvaria.mvp.presenter.train.AboutCoachPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutCoachActivity_MembersInjector implements MembersInjector<AboutCoachActivity> {
  private final Provider<AboutCoachPresenterImpl> presenterProvider;

  private final Provider<TrainService> trainServiceProvider;

  public AboutCoachActivity_MembersInjector(
      Provider<AboutCoachPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    // Assertions run only when enabled on the JVM; otherwise a null provider is stored and fails
    // with a NullPointerException at its first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<AboutCoachActivity> create(
      Provider<AboutCoachPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new AboutCoachActivity_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(AboutCoachActivity instance) {
    // A null target is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectPresenter(
      AboutCoachActivity instance, Provider<AboutCoachPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(
      AboutCoachActivity instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
