/*
 * Fills FreeTrainingFragment's two injected fields from Dagger providers. injectMembers asks each
 * provider once per call and assigns trainPresenter and trainService, while the two static helpers
 * each set one field from a given provider. create and the constructor only store the providers.
 */
package cc.norvaria.mvp.view.home;

import cc.norvaria.mvp.presenter.train.TrainPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreeTrainingFragment_MembersInjector implements MembersInjector<FreeTrainingFragment> {
  private final Provider<TrainPresenterImpl> trainPresenterProvider;

  private final Provider<TrainService> trainServiceProvider;

  public FreeTrainingFragment_MembersInjector(
      Provider<TrainPresenterImpl> trainPresenterProvider,
      Provider<TrainService> trainServiceProvider) {
    // These are plain Java asserts, so the null checks run only when assertions are enabled.
    assert trainPresenterProvider != null;
    this.trainPresenterProvider = trainPresenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<FreeTrainingFragment> create(
      Provider<TrainPresenterImpl> trainPresenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new FreeTrainingFragment_MembersInjector(
        trainPresenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(FreeTrainingFragment instance) {
    // A null fragment fails here before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.trainPresenter = trainPresenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectTrainPresenter(
      FreeTrainingFragment instance, Provider<TrainPresenterImpl> trainPresenterProvider) {
    instance.trainPresenter = trainPresenterProvider.get();
  }

  public static void injectTrainService(
      FreeTrainingFragment instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
