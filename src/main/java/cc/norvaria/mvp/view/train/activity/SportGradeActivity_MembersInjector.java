/*
 * Fills SportGradeActivity's presenter and trainService fields for Dagger, asking the matching
 * provider for a value on every call. injectMembers sets both fields after rejecting a null
 * activity. Each static helper sets one field and skips that null check.
 */
package cc.norvaria.mvp.view.train.activity;

import cc.norvaria.mvp.presenter.train.SportGradePresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SportGradeActivity_MembersInjector
    implements MembersInjector<SportGradeActivity> {
  private final Provider<SportGradePresenterImpl> presenterProvider;

  private final Provider<TrainService> trainServiceProvider;

  public SportGradeActivity_MembersInjector(
      Provider<SportGradePresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    // Checked only when the JVM runs with assertions enabled, so without them a null provider is
    // accepted and fails on its first get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<SportGradeActivity> create(
      Provider<SportGradePresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new SportGradeActivity_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(SportGradeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // presenter is set before trainService; if the presenter provider throws, trainService stays
    // unset.
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectPresenter(
      SportGradeActivity instance, Provider<SportGradePresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(
      SportGradeActivity instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
