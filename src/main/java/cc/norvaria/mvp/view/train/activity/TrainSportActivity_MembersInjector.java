/*
 * Fills a TrainSportActivity's presenter and train service fields from two providers.
 * injectMembers sets both fields on a non-null instance by calling each provider's get() once per
 * call. The two static inject methods each set one field from a provider passed in, and they skip
 * the null check. create is a factory that does the same as the constructor.
 */
package cc.norvaria.mvp.view.train.activity;

import cc.norvaria.mvp.presenter.train.TrainSportPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainSportActivity_MembersInjector implements MembersInjector<TrainSportActivity> {
  private final Provider<TrainSportPresenterImpl> trainSportPresenterProvider;

  private final Provider<TrainService> trainServiceProvider;

  public TrainSportActivity_MembersInjector(
      Provider<TrainSportPresenterImpl> trainSportPresenterProvider,
      Provider<TrainService> trainServiceProvider) {
    // Each provider is checked with assert, which runs only when the JVM has assertions enabled.
    assert trainSportPresenterProvider != null;
    this.trainSportPresenterProvider = trainSportPresenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<TrainSportActivity> create(
      Provider<TrainSportPresenterImpl> trainSportPresenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new TrainSportActivity_MembersInjector(trainSportPresenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(TrainSportActivity instance) {
    // A null target is rejected with NullPointerException before either provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.trainSportPresenter = trainSportPresenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectTrainSportPresenter(
      TrainSportActivity instance, 
      Provider<TrainSportPresenterImpl> trainSportPresenterProvider) {
    instance.trainSportPresenter = trainSportPresenterProvider.get();
  }

  public static void injectTrainService(
      TrainSportActivity instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
