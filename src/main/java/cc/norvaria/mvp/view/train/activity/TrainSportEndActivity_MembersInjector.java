/*
 * Sets the injected trainService field on a TrainSportEndActivity from one provider. injectMembers
 * rejects a null activity with NullPointerException and then assigns the provider's get() result.
 * The static injectTrainService does the same assignment from a provider passed in, without the
 * null check, and create wraps the constructor.
 */
package cc.norvaria.mvp.view.train.activity;

import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainSportEndActivity_MembersInjector
    implements MembersInjector<TrainSportEndActivity> {
  private final Provider<TrainService> trainServiceProvider;

  public TrainSportEndActivity_MembersInjector(Provider<TrainService> trainServiceProvider) {
    // The assert runs only when assertions are enabled.
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<TrainSportEndActivity> create(
      Provider<TrainService> trainServiceProvider) {
    return new TrainSportEndActivity_MembersInjector(trainServiceProvider);
  }

  @Override
  public void injectMembers(TrainSportEndActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectTrainService(
      TrainSportEndActivity instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
