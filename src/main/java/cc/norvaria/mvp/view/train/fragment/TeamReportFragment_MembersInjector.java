/*
 * Dagger members injector that fills a TeamReportFragment's presenter and trainService fields from
 * two providers. create only wraps the constructor. injectMembers takes one value from each
 * provider and assigns both fields. The two static helpers each assign a single field.
 */
package cc.norvaria.mvp.view.train.fragment;

import cc.norvaria.mvp.presenter.train.CourseDetailsPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamReportFragment_MembersInjector implements MembersInjector<TeamReportFragment> {
  private final Provider<CourseDetailsPresenterImpl> presenterProvider;

  private final Provider<TrainService> trainServiceProvider;

  public TeamReportFragment_MembersInjector(Provider<CourseDetailsPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails with a NullPointerException on its first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<TeamReportFragment> create(Provider<CourseDetailsPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {  
      return new TeamReportFragment_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(TeamReportFragment instance) {  
    // A null target is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      // The presenter is fetched and set first; if that get() throws, trainService stays unset.
      instance.presenter = presenterProvider.get();  
      instance.trainService = trainServiceProvider.get();  
  }

  /**
   * Unlike injectMembers, these static helpers do not check instance for null.
   */
  public static void injectPresenter(TeamReportFragment instance, Provider<CourseDetailsPresenterImpl> presenterProvider) {  
      instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(TeamReportFragment instance, Provider<TrainService> trainServiceProvider) {  
      instance.trainService = trainServiceProvider.get();
  }
}
