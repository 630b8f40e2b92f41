/*
 * Fills CoachInfoActivity's presenter and trainService fields from two Providers. injectMembers
 * rejects a null instance and then sets both fields, presenter first. The static injectPresenter
 * and injectTrainService each set a single field without that null check. create is a static
 * factory that builds the injector from the same two providers as the constructor.
 */
package cc.norvaria.mvp.view.me.activity;

import cc.norvaria.mvp.presenter.train.AboutCoachPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoachInfoActivity_MembersInjector
    implements MembersInjector<CoachInfoActivity> {
  private final Provider<AboutCoachPresenterImpl> presenterProvider;

  private final Provider<TrainService> trainServiceProvider;

  public CoachInfoActivity_MembersInjector(
      Provider<AboutCoachPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider is stored
    // and fails at its first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<CoachInfoActivity> create(
      Provider<AboutCoachPresenterImpl> presenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new CoachInfoActivity_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(CoachInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() on both providers again, so re-injecting an activity replaces
    // both fields with whatever the providers return at that time.
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectPresenter(CoachInfoActivity instance,
      Provider<AboutCoachPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(CoachInfoActivity instance,
      Provider<TrainService> trainServiceProvider) {
    // No null check is made on instance here, so a null instance throws NullPointerException on
    // the assignment.
    instance.trainService = trainServiceProvider.get();
  }
}
