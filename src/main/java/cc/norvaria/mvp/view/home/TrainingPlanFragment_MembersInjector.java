/*
 * Fills the two injected fields of TrainingPlanFragment from the providers it is built with.
 * injectMembers rejects a null fragment, then calls each provider's get once, storing the
 * presenter before the service. The static helpers set one field each from a given provider.
 */
package cc.norvaria.mvp.view.home;

import cc.norvaria.mvp.presenter.train.TrainPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainingPlanFragment_MembersInjector
    implements MembersInjector<TrainingPlanFragment> {
  private final Provider<TrainPresenterImpl> trainPresenterProvider;
  private final Provider<TrainService> trainServiceProvider;

  public TrainingPlanFragment_MembersInjector(
      Provider<TrainPresenterImpl> trainPresenterProvider,
      Provider<TrainService> trainServiceProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails at injection.
    assert trainPresenterProvider != null;
    this.trainPresenterProvider = trainPresenterProvider;
    assert trainServiceProvider != null;
    this.trainServiceProvider = trainServiceProvider;
  }

  public static MembersInjector<TrainingPlanFragment> create(
      Provider<TrainPresenterImpl> trainPresenterProvider,
      Provider<TrainService> trainServiceProvider) {
    return new TrainingPlanFragment_MembersInjector(trainPresenterProvider, trainServiceProvider);
  }

  @Override
  public void injectMembers(TrainingPlanFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the providers anew, so whether instances are shared depends on the
    // providers.
    instance.trainPresenter = trainPresenterProvider.get();
    instance.trainService = trainServiceProvider.get();
  }

  public static void injectTrainPresenter(
      TrainingPlanFragment instance, Provider<TrainPresenterImpl> trainPresenterProvider) {
    instance.trainPresenter = trainPresenterProvider.get();
  }

  public static void injectTrainService(
      TrainingPlanFragment instance, Provider<TrainService> trainServiceProvider) {
    instance.trainService = trainServiceProvider.get();
  }
}
