/*
 * Dagger factory for ModifyPasswordPresenterimpl: get() builds a presenter around an interactor
 * taken from the provider, then applies the members injector, so constructor injection comes
 * before field and method injection.
 */
package cc.norvaria.mvp.presenter.me;

import cc.norvaria.mvp.module.me.interactor.ModifyPasswordInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ModifyPasswordPresenterimpl_Factory implements Factory<ModifyPasswordPresenterimpl> {
  private final MembersInjector<ModifyPasswordPresenterimpl> modifyPasswordPresenterimplMembersInjector;

  private final Provider<ModifyPasswordInteractorImpl> modifyPasswordInteractorProvider;

  public ModifyPasswordPresenterimpl_Factory(
      MembersInjector<ModifyPasswordPresenterimpl> modifyPasswordPresenterimplMembersInjector,
      Provider<ModifyPasswordInteractorImpl> modifyPasswordInteractorProvider) {
    // These null checks act only when the JVM runs with assertions enabled.
    assert modifyPasswordPresenterimplMembersInjector != null;
    this.modifyPasswordPresenterimplMembersInjector = modifyPasswordPresenterimplMembersInjector;
    assert modifyPasswordInteractorProvider != null;
    this.modifyPasswordInteractorProvider = modifyPasswordInteractorProvider;
  }

  @Override
  public ModifyPasswordPresenterimpl get() {
    // A new presenter is constructed on every get(); the factory itself keeps no instance.
    return MembersInjectors.injectMembers(
        modifyPasswordPresenterimplMembersInjector,
        new ModifyPasswordPresenterimpl(modifyPasswordInteractorProvider.get()));
  }

  /**
   * Static entry point taking the same arguments as the constructor and returning the factory
   * typed as Factory.
   */
  public static Factory<ModifyPasswordPresenterimpl> create(
      MembersInjector<ModifyPasswordPresenterimpl> modifyPasswordPresenterimplMembersInjector,
      Provider<ModifyPasswordInteractorImpl> modifyPasswordInteractorProvider) {
    return new ModifyPasswordPresenterimpl_Factory(
        modifyPasswordPresenterimplMembersInjector, modifyPasswordInteractorProvider);
  }
}
