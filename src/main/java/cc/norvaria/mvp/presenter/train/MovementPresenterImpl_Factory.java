/*
 * Supplies MovementPresenterImpl for dependency injection. get() builds a new presenter around an
 * interactor from interactorProvider, injects its members and returns it. create() is a static
 * shortcut to the constructor.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.interactor.MovementInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MovementPresenterImpl_Factory implements Factory<MovementPresenterImpl> {
  private final MembersInjector<MovementPresenterImpl> movementPresenterImplMembersInjector;

  private final Provider<MovementInteractorImpl> interactorProvider;

  public MovementPresenterImpl_Factory(
      MembersInjector<MovementPresenterImpl> movementPresenterImplMembersInjector,
      Provider<MovementInteractorImpl> interactorProvider) {
    // Checked only when assertions are enabled. Otherwise nulls are kept and fail on the first
    // get().
    assert movementPresenterImplMembersInjector != null;
    this.movementPresenterImplMembersInjector = movementPresenterImplMembersInjector;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MovementPresenterImpl get() {
    // A separate presenter is created for each call, and its members are injected only after the
    // constructor has set the interactor.
    return MembersInjectors.injectMembers(
        movementPresenterImplMembersInjector, new MovementPresenterImpl(interactorProvider.get()));
  }

  public static Factory<MovementPresenterImpl> create(
      MembersInjector<MovementPresenterImpl> movementPresenterImplMembersInjector,
      Provider<MovementInteractorImpl> interactorProvider) {
    return new MovementPresenterImpl_Factory(movementPresenterImplMembersInjector, interactorProvider);
  }
}
