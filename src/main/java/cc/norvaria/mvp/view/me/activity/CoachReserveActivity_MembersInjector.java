/*
 * Fills the two injected fields of CoachReserveActivity, presenter and trainService, from Dagger
 * providers. injectMembers calls get() on each provider on every call. The static helpers set one
 * field at a time and skip the null check on the instance.
 */
package cc.norvaria.mvp.view.me.activity;

import cc.norvaria.mvp.presenter.train.AboutCoachPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoachReserveActivity_MembersInjector implements MembersInjector<CoachReserveActivity> {
  private final Provider<AboutCoachPresenterImpl> presenterProvider;

  private final Provider<TrainService> trainServiceProvider;

  public CoachReserveActivity_MembersInjector(Provider<AboutCoachPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {  
    // Java assertions run only when enabled, so normally a null provider goes unnoticed until
    // get() is called on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<CoachReserveActivity> create(Provider<AboutCoachPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {  
      return new CoachReserveActivity_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(CoachReserveActivity instance) {  
    // Explicit check so a null activity fails with a clear message instead of at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get() returns a new object or a shared one depends on the provider's scope.
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectPresenter(CoachReserveActivity instance, Provider<AboutCoachPresenterImpl> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(CoachReserveActivity instance, Provider<TrainService> trainServiceProvider) {  
    instance.trainService = trainServiceProvider.get();
  }
}
