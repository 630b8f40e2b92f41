/*
 * Fills the report activity's presenter, of type CourseDetailsPresenterImpl, and its trainService
 * from two Providers, either together in injectMembers or separately through the static helpers.
 * Null providers are caught in the constructor only when assertions are enabled. injectMembers
 * throws NullPointerException for a null activity, while the helpers skip that check.
 */
package cc.norvaria.mvp.view.train.activity;

import cc.norvaria.mvp.presenter.train.CourseDetailsPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainReportActivity_MembersInjector implements MembersInjector<TrainReportActivity> {
  private final Provider<CourseDetailsPresenterImpl> presenterProvider;
  private final Provider<TrainService> trainServiceProvider;

  public TrainReportActivity_MembersInjector(Provider<CourseDetailsPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<TrainReportActivity> create(Provider<CourseDetailsPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {  
      return new TrainReportActivity_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(TrainReportActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set first, then the service. Each value comes from a new get() call on its
    // provider, so any sharing between activities depends on that provider's scope.
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectPresenter(TrainReportActivity instance, Provider<CourseDetailsPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(TrainReportActivity instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
