/*
 * Sets ClubManger's trainService field from a provider. Each injection asks the provider again, so
 * whether the same TrainService is reused depends on the provider.
 */
package cc.norvaria.mvp.presenter.club;

import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubManger_MembersInjector implements MembersInjector<ClubManger> {
  private final Provider<TrainService> trainServiceProvider;

  public ClubManger_MembersInjector(Provider<TrainService> trainServiceProvider) {
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<ClubManger> create(Provider<TrainService> trainServiceProvider) {
    return new ClubManger_MembersInjector(trainServiceProvider);
  }

  @Override
  public void injectMembers(ClubManger instance) {
    // A null instance fails with a NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.trainService = trainServiceProvider.get();
  }

  /**
   * Static form without the null check: a null instance fails only when the field is written.
   */
  public static void injectTrainService(
      ClubManger instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
