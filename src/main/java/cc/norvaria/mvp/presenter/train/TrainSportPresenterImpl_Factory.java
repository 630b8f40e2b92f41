/*
 * Dagger Factory that produces a new TrainSportPresenterImpl on each get(). It asks the provider
 * for a TrainSportInteractorImpl, passes it to the constructor, then applies the members injector
 * to the instance and returns it. create() is a static shortcut to the constructor.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.interactor.TrainSportInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TrainSportPresenterImpl_Factory
    implements Factory<TrainSportPresenterImpl> {
  /**
   * Applies any field or method injection to the presenter after it is constructed.
   */
  private final MembersInjector<TrainSportPresenterImpl>
      trainSportPresenterImplMembersInjector;

  private final Provider<TrainSportInteractorImpl> trainSportInteractorProvider;

  public TrainSportPresenterImpl_Factory(
      MembersInjector<TrainSportPresenterImpl>
          trainSportPresenterImplMembersInjector,
      Provider<TrainSportInteractorImpl> trainSportInteractorProvider) {
    // Null checks use Java assert, so they are skipped unless assertions are enabled.
    assert trainSportPresenterImplMembersInjector != null;
    this.trainSportPresenterImplMembersInjector =
        trainSportPresenterImplMembersInjector;
    assert trainSportInteractorProvider != null;
    this.trainSportInteractorProvider = trainSportInteractorProvider;
  }

  @Override
  public TrainSportPresenterImpl get() {
    return MembersInjectors.injectMembers(
        trainSportPresenterImplMembersInjector,
        new TrainSportPresenterImpl(trainSportInteractorProvider.get()));
  }

  public static Factory<TrainSportPresenterImpl> create(
      MembersInjector<TrainSportPresenterImpl>
          trainSportPresenterImplMembersInjector,
      Provider<TrainSportInteractorImpl> trainSportInteractorProvider) {
    return new TrainSportPresenterImpl_Factory(
        trainSportPresenterImplMembersInjector, trainSportInteractorProvider);
  }
}
