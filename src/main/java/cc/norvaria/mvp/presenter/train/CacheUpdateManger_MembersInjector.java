/*
 * Fills the trainService field of a CacheUpdateManger from a provider. injectMembers rejects a
 * null instance with a NullPointerException, while the static injectTrainService makes the same
 * assignment without that check.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CacheUpdateManger_MembersInjector implements MembersInjector<CacheUpdateManger> {
  private final Provider<TrainService> trainServiceProvider;

  public CacheUpdateManger_MembersInjector(Provider<TrainService> trainServiceProvider) {
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<CacheUpdateManger> create(
      Provider<TrainService> trainServiceProvider) {
    return new CacheUpdateManger_MembersInjector(trainServiceProvider);
  }

  @Override
  public void injectMembers(CacheUpdateManger instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called again on every injection, so the provider's scoping decides whether
    // instances share one TrainService.
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectTrainService(
      CacheUpdateManger instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
