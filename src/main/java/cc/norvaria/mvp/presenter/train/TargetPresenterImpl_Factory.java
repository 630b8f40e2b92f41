/*
 * Dagger Factory for TargetPresenterImpl. Each get() builds a new presenter around an interactor
 * taken from interactorProvider, runs the members injector on it, and returns it. create is a
 * static wrapper around the constructor.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.interactor.TargetInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TargetPresenterImpl_Factory implements Factory<TargetPresenterImpl> {
  private final MembersInjector<TargetPresenterImpl> targetPresenterImplMembersInjector;

  private final Provider<TargetInteractorImpl> interactorProvider;

  public TargetPresenterImpl_Factory(
      MembersInjector<TargetPresenterImpl> targetPresenterImplMembersInjector,
      Provider<TargetInteractorImpl> interactorProvider) {
    // These assert checks run only with assertions enabled. Otherwise a null provider is stored
    // and fails at the first get().
    assert targetPresenterImplMembersInjector != null;
    this.targetPresenterImplMembersInjector = targetPresenterImplMembersInjector;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public TargetPresenterImpl get() {
    return MembersInjectors.injectMembers(
        targetPresenterImplMembersInjector, new TargetPresenterImpl(interactorProvider.get()));
  }

  public static Factory<TargetPresenterImpl> create(
      MembersInjector<TargetPresenterImpl> targetPresenterImplMembersInjector,
      Provider<TargetInteractorImpl> interactorProvider) {
    return new TargetPresenterImpl_Factory(targetPresenterImplMembersInjector, interactorProvider);
  }
}
