/*
 * Dagger factory that builds a DynamcisPresenterimpl. Each get call takes a DynamicsInteractorImpl
 * from the provider, creates a new presenter with it, and runs the members injector on it before
 * returning it.
 */
package cc.norvaria.mvp.presenter.me;

import cc.norvaria.mvp.module.me.interactor.DynamicsInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DynamcisPresenterimpl_Factory implements Factory<DynamcisPresenterimpl> {
  private final MembersInjector<DynamcisPresenterimpl> dynamcisPresenterimplMembersInjector;

  private final Provider<DynamicsInteractorImpl> dynamicsInteractorProvider;

  public DynamcisPresenterimpl_Factory(
      MembersInjector<DynamcisPresenterimpl> dynamcisPresenterimplMembersInjector,
      Provider<DynamicsInteractorImpl> dynamicsInteractorProvider) {
    // These asserts take effect only when assertions are enabled; otherwise a null injector or
    // provider is stored and fails at the first get.
    assert dynamcisPresenterimplMembersInjector != null;
    this.dynamcisPresenterimplMembersInjector = dynamcisPresenterimplMembersInjector;
    assert dynamicsInteractorProvider != null;
    this.dynamicsInteractorProvider = dynamicsInteractorProvider;
  }

  @Override
  public DynamcisPresenterimpl get() {
    // Construction happens before member injection, so fields injected by the members injector are
    // not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        dynamcisPresenterimplMembersInjector,
        new DynamcisPresenterimpl(dynamicsInteractorProvider.get()));
  }

  public static Factory<DynamcisPresenterimpl> create(
      MembersInjector<DynamcisPresenterimpl> dynamcisPresenterimplMembersInjector,
      Provider<DynamicsInteractorImpl> dynamicsInteractorProvider) {
    return new DynamcisPresenterimpl_Factory(
        dynamcisPresenterimplMembersInjector, dynamicsInteractorProvider);
  }
}
