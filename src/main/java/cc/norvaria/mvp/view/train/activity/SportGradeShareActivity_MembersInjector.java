/*
 * Dagger members injector that fills SportGradeShareActivity's presenter and trainService fields,
 * taking each value from its provider's get call at injection time.
 */
package cc.norvaria.mvp.view.train.activity;

import cc.norvaria.mvp.presenter.train.SportGradePresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SportGradeShareActivity_MembersInjector implements MembersInjector<SportGradeShareActivity> {
  private final Provider<SportGradePresenterImpl> presenterProvider;
  private final Provider<TrainService> trainServiceProvider;

  public SportGradeShareActivity_MembersInjector(Provider<SportGradePresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise null providers are
    // accepted here and fail later at get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<SportGradeShareActivity> create(Provider<SportGradePresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {  
      return new SportGradeShareActivity_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(SportGradeShareActivity instance) {  
    // A null activity is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }
  
  /**
   * The static helpers each set a single field, without the null check that injectMembers
   * performs.
   */
  public static void injectPresenter(SportGradeShareActivity instance, Provider<SportGradePresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
  
  public static void injectTrainService(SportGradeShareActivity instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
