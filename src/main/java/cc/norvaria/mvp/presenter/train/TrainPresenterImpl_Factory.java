/*
 * Dagger Factory for TrainPresenterImpl. Every get() takes a TrainInteractorImpl from the
 * provider, constructs a new presenter with it and runs the members injector on that instance
 * before returning it, so each call yields a separate presenter. The static create() wraps both
 * dependencies into a factory.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.interactor.TrainInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TrainPresenterImpl_Factory implements Factory<TrainPresenterImpl> {
  private final MembersInjector<TrainPresenterImpl> trainPresenterImplMembersInjector;
  private final Provider<TrainInteractorImpl> trainInteractorProvider;

  public TrainPresenterImpl_Factory(
      MembersInjector<TrainPresenterImpl> trainPresenterImplMembersInjector,
      Provider<TrainInteractorImpl> trainInteractorProvider) {
    // Java asserts run only when assertions are enabled; with them off, a null dependency is
    // stored unchecked.
    assert trainPresenterImplMembersInjector != null;
    this.trainPresenterImplMembersInjector = trainPresenterImplMembersInjector;
    assert trainInteractorProvider != null;
    this.trainInteractorProvider = trainInteractorProvider;
  }

  @Override
  public TrainPresenterImpl get() {
    return MembersInjectors.injectMembers(
        trainPresenterImplMembersInjector, new TrainPresenterImpl(trainInteractorProvider.get()));
  }

  public static Factory<TrainPresenterImpl> create(
      MembersInjector<TrainPresenterImpl> trainPresenterImplMembersInjector,
      Provider<TrainInteractorImpl> trainInteractorProvider) {
    return new TrainPresenterImpl_Factory(trainPresenterImplMembersInjector, trainInteractorProvider);
  }
}
