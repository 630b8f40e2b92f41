/*
 * Sets AboutDetailsActivity's presenter and trainService fields from Dagger providers held by this
 * injector. create and the constructor take one provider per field. injectMembers fills both
 * fields at once, and the static injectPresenter and injectTrainService fill one field each from a
 * given provider.
 */
package cc.norvaria.mvp.view.train.activity;

import cc.norvaria.mvp.presenter.train.AboutCoachPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutDetailsActivity_MembersInjector implements MembersInjector<AboutDetailsActivity> {
  private final Provider<AboutCoachPresenterImpl> presenterProvider;

  private final Provider<TrainService> trainServiceProvider;

  public AboutDetailsActivity_MembersInjector(
      Provider<AboutCoachPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    // These checks apply only with assertions enabled; otherwise a null provider is kept and fails
    // at its first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<AboutDetailsActivity> create(
      Provider<AboutCoachPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new AboutDetailsActivity_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(AboutDetailsActivity instance) {
    // A null activity is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check for a null instance; a null instance fails at
   * the field assignment.
   */
  public static void injectPresenter(
      AboutDetailsActivity instance, Provider<AboutCoachPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(
      AboutDetailsActivity instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
