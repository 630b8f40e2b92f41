/*
 * Builds FreePresenterImpl for dependency injection. get() fetches an interactor from the
 * provider, constructs a new presenter with it, applies the members injector and returns that same
 * instance. create() is a static shorthand for the constructor.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.interactor.FreeInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FreePresenterImpl_Factory implements Factory<FreePresenterImpl> {
  private final MembersInjector<FreePresenterImpl> freePresenterImplMembersInjector;

  private final Provider<FreeInteractorImpl> interactorProvider;

  public FreePresenterImpl_Factory(
      MembersInjector<FreePresenterImpl> freePresenterImplMembersInjector,
      Provider<FreeInteractorImpl> interactorProvider) {
    // Java asserts run only when assertions are enabled. Without that, null arguments are stored
    // unchecked and fail on the first get().
    assert freePresenterImplMembersInjector != null;
    this.freePresenterImplMembersInjector = freePresenterImplMembersInjector;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public FreePresenterImpl get() {
    // Members are injected after construction, so injected fields are not yet set inside the
    // constructor.
    return MembersInjectors.injectMembers(
        freePresenterImplMembersInjector, new FreePresenterImpl(interactorProvider.get()));
  }

  public static Factory<FreePresenterImpl> create(
      MembersInjector<FreePresenterImpl> freePresenterImplMembersInjector,
      Provider<FreeInteractorImpl> interactorProvider) {
    return new FreePresenterImpl_Factory(freePresenterImplMembersInjector, interactorProvider);
  }
}
