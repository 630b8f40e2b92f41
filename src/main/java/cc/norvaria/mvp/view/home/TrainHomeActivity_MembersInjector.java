/*
 * Sets the presenter and the train service on the activity from two Dagger providers.
 * injectMembers reads both providers into the matching fields, and the two static helpers each set
 * one field from a provider. create and the constructor only store the providers.
 */
package cc.norvaria.mvp.view.home;

import cc.norvaria.mvp.presenter.train.TrainPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainHomeActivity_MembersInjector implements MembersInjector<TrainHomeActivity> {
  private final Provider<TrainPresenterImpl> presenterProvider;
  private final Provider<TrainService> trainServiceProvider;
  public TrainHomeActivity_MembersInjector(Provider<TrainPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {
    // Java assertions run only when enabled, so a null provider may otherwise pass and fail later
    // at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<TrainHomeActivity> create(Provider<TrainPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {
    return new TrainHomeActivity_MembersInjector(presenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(TrainHomeActivity instance) {
    // A null activity fails at once, before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the activity gets a shared or a new instance
    // depends on the provider's scope.
    instance.presenter = presenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectPresenter(TrainHomeActivity instance, Provider<TrainPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTrainService(TrainHomeActivity instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
