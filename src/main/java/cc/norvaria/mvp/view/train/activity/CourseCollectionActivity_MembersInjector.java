/*
 * Fills the activity's presenter and train-service fields from two providers. The constructor
 * keeps both providers, and create is a static shortcut that builds the same injector.
 * injectMembers rejects a null activity and then sets both fields with a fresh get() from each
 * provider. The two static helpers each set one field from a provider passed in.
 */
package cc.norvaria.mvp.view.train.activity;

import cc.norvaria.mvp.presenter.train.CollectionPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseCollectionActivity_MembersInjector implements MembersInjector<CourseCollectionActivity> {
  private final Provider<CollectionPresenterImpl> presenterProvider;
  private final Provider<TrainService> trainServiceProvider;

  public CourseCollectionActivity_MembersInjector(Provider<CollectionPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {  
    // The assert statements run only when the JVM has assertions enabled. Otherwise a null
    // provider is stored and fails later, at the first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<CourseCollectionActivity> create(Provider<CollectionPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {  
    return new CourseCollectionActivity_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(CourseCollectionActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether the activity receives a shared presenter
    // depends on the provider's scope.
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check the activity for null.
   */
  public static void injectPresenter(CourseCollectionActivity instance, Provider<CollectionPresenterImpl> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(CourseCollectionActivity instance, Provider<TrainService> trainServiceProvider) {  
    instance.trainService = trainServiceProvider.get();
  }
}
