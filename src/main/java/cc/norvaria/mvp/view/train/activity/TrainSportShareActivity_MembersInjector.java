/*
 * Fills a TrainSportShareActivity's presenter and train service fields in the same way as the
 * sport activity's injector. injectMembers checks the instance for null, then calls each
 * provider's get() once and assigns the results in order, presenter first. The static methods each
 * set one field from a provider the caller supplies and skip the null check. create builds a new
 * injector from the two providers.
 */
package cc.norvaria.mvp.view.train.activity;

import cc.norvaria.mvp.presenter.train.TrainSportPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainSportShareActivity_MembersInjector
    implements MembersInjector<TrainSportShareActivity> {
  private final Provider<TrainSportPresenterImpl> trainSportPresenterProvider;

  private final Provider<TrainService> trainServiceProvider;

  public TrainSportShareActivity_MembersInjector(
      Provider<TrainSportPresenterImpl> trainSportPresenterProvider,
      Provider<TrainService> trainServiceProvider) {
    // Providers must be non-null; assert enforces this only when assertions are enabled.
    assert trainSportPresenterProvider != null;
    this.trainSportPresenterProvider = trainSportPresenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<TrainSportShareActivity> create(
      Provider<TrainSportPresenterImpl> trainSportPresenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new TrainSportShareActivity_MembersInjector(
        trainSportPresenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(TrainSportShareActivity instance) {
    // The null check comes first, so no provider is asked for a value when the target is missing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.trainSportPresenter = trainSportPresenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectTrainSportPresenter(
      TrainSportShareActivity instance,
      Provider<TrainSportPresenterImpl> trainSportPresenterProvider) {
    // Calls get() on the passed provider at each call rather than using this injector's stored
    // providers.
    instance.trainSportPresenter = trainSportPresenterProvider.get();
  }

  public static void injectTrainService(
      TrainSportShareActivity instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
