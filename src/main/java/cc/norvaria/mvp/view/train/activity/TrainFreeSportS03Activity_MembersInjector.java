/*
 * Fills the activity's trainService field from a Provider, through either injectMembers or the
 * static injectTrainService. The constructor checks the provider for null only when assertions are
 * enabled. injectMembers throws NullPointerException for a null activity, while the static helper
 * does no check of its own.
 */
package cc.norvaria.mvp.view.train.activity;

import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainFreeSportS03Activity_MembersInjector implements MembersInjector<TrainFreeSportS03Activity> {
  private final Provider<TrainService> trainServiceProvider;

  public TrainFreeSportS03Activity_MembersInjector(Provider<TrainService> trainServiceProvider) {  
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<TrainFreeSportS03Activity> create(Provider<TrainService> trainServiceProvider) {  
      return new TrainFreeSportS03Activity_MembersInjector(trainServiceProvider);
  }

  @Override
  public void injectMembers(TrainFreeSportS03Activity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so whether activities share one service depends on how
    // that provider is scoped.
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectTrainService(TrainFreeSportS03Activity instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
