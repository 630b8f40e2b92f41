/*
 * Fills the presenter and trainService fields of a CaptureActivity from two Dagger providers.
 * create builds the injector, injectMembers asks each provider for a value on every call, and the
 * static inject methods set one field each.
 */
package cc.norvaria.widget.zxing.activity;

import cc.norvaria.mvp.presenter.train.TeamPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaptureActivity_MembersInjector implements MembersInjector<CaptureActivity> {
  private final Provider<TeamPresenterImpl> presenterProvider;
  private final Provider<TrainService> trainServiceProvider;
  
  public CaptureActivity_MembersInjector(Provider<TeamPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {  
    // Asserts only run with JVM assertions enabled; otherwise a null provider fails later at
    // get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<CaptureActivity> create(Provider<TeamPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {  
    return new CaptureActivity_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(CaptureActivity instance) {  
    // A null target is rejected before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectPresenter(CaptureActivity instance, Provider<TeamPresenterImpl> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(CaptureActivity instance, Provider<TrainService> trainServiceProvider) {  
    instance.trainService = trainServiceProvider.get();
  }
}
