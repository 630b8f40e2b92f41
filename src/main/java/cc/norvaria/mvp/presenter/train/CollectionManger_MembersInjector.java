/*
 * Sets CollectionManger's trainService field from a Provider. injectMembers checks the instance
 * for null before assigning, while the static injectTrainService assigns directly without that
 * check.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionManger_MembersInjector implements MembersInjector<CollectionManger> {
  private final Provider<TrainService> trainServiceProvider;

  public CollectionManger_MembersInjector(Provider<TrainService> trainServiceProvider) {
    // The assert only runs when JVM assertions are enabled; otherwise a null provider only fails
    // later, at the first injection.
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<CollectionManger> create(Provider<TrainService> trainServiceProvider) {
      return new CollectionManger_MembersInjector(trainServiceProvider);
  }

  @Override
  public void injectMembers(CollectionManger instance) {
    // An explicit NullPointerException with a message is thrown here, before the field write would
    // fail on its own.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A value is fetched from the provider on every call; whether it is a shared instance depends
    // on the provider's scope.
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectTrainService(CollectionManger instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
