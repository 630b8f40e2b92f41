/*
 * Dagger factory that creates a new ModifyMobilePresenterimpl on each get() call. It takes a
 * ModifyMobileInteractorImpl from the provider for the constructor, then runs the members injector
 * on the new presenter and returns it.
 */
package cc.norvaria.mvp.presenter.me;

import cc.norvaria.mvp.module.me.interactor.ModifyMobileInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ModifyMobilePresenterimpl_Factory implements Factory<ModifyMobilePresenterimpl> {
  private final MembersInjector<ModifyMobilePresenterimpl> modifyMobilePresenterimplMembersInjector;

  private final Provider<ModifyMobileInteractorImpl> modifyMobileInteractorProvider;

  public ModifyMobilePresenterimpl_Factory(
      MembersInjector<ModifyMobilePresenterimpl> modifyMobilePresenterimplMembersInjector,
      Provider<ModifyMobileInteractorImpl> modifyMobileInteractorProvider) {
    // Assert statements run only when assertions are enabled, so in a normal run a null argument
    // is accepted here.
    assert modifyMobilePresenterimplMembersInjector != null;
    this.modifyMobilePresenterimplMembersInjector = modifyMobilePresenterimplMembersInjector;
    assert modifyMobileInteractorProvider != null;
    this.modifyMobileInteractorProvider = modifyMobileInteractorProvider;
  }

  @Override
  public ModifyMobilePresenterimpl get() {
    // The provider is asked on every get(), so whether presenters share an interactor depends on
    // that provider.
    return MembersInjectors.injectMembers(
        modifyMobilePresenterimplMembersInjector,
        new ModifyMobilePresenterimpl(modifyMobileInteractorProvider.get()));
  }

  public static Factory<ModifyMobilePresenterimpl> create(
      MembersInjector<ModifyMobilePresenterimpl> modifyMobilePresenterimplMembersInjector,
      Provider<ModifyMobileInteractorImpl> modifyMobileInteractorProvider) {
    return new ModifyMobilePresenterimpl_Factory(
        modifyMobilePresenterimplMembersInjector, modifyMobileInteractorProvider);
  }
}
