/*
 * Sets the trainPresenter and trainService fields of PlanHomeFragment from two providers.
 * injectMembers asks each provider for a value on every call and writes both fields. The two
 * static helpers each write one field from a provider passed in. The fields must be visible from
 * this package for the direct assignments to compile.
 */
package cc.norvaria.mvp.view.home;

import cc.norvaria.mvp.presenter.train.TrainPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanHomeFragment_MembersInjector implements MembersInjector<PlanHomeFragment> {
  private final Provider<TrainPresenterImpl> trainPresenterProvider;

  private final Provider<TrainService> trainServiceProvider;

  public PlanHomeFragment_MembersInjector(
      Provider<TrainPresenterImpl> trainPresenterProvider,
      Provider<TrainService> trainServiceProvider) {
    // These asserts only run when assertions are enabled. With them off, a null provider is stored
    // and fails at its first get.
    assert trainPresenterProvider != null;
    this.trainPresenterProvider = trainPresenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<PlanHomeFragment> create(
      Provider<TrainPresenterImpl> trainPresenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new PlanHomeFragment_MembersInjector(trainPresenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(PlanHomeFragment instance) {
    // A null instance is refused before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.trainPresenter = trainPresenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectTrainPresenter(PlanHomeFragment instance, Provider<TrainPresenterImpl> trainPresenterProvider) {
    instance.trainPresenter = trainPresenterProvider.get();
  }

  public static void injectTrainService(PlanHomeFragment instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
