/*
 * Dagger factory that builds a LoginPresenterImpl. Each get call takes a LoginInteractorImpl from
 * the provider, constructs the presenter with it, and then lets the members injector fill
 * injectable fields before returning the instance.
 */
package cc.norvaria.mvp.presenter.login;

import cc.norvaria.mvp.module.login.interactor.LoginInteractorImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenterImpl_Factory implements Factory<LoginPresenterImpl> {
  private final MembersInjector<LoginPresenterImpl> loginPresenterImplMembersInjector;

  private final Provider<LoginInteractorImpl> loginInteractorProvider;

  public LoginPresenterImpl_Factory(
      MembersInjector<LoginPresenterImpl> loginPresenterImplMembersInjector,
      Provider<LoginInteractorImpl> loginInteractorProvider) {
    // The asserts check for null only when assertions are enabled; otherwise a null argument is
    // stored and only fails later in get.
    assert loginPresenterImplMembersInjector != null;
    this.loginPresenterImplMembersInjector = loginPresenterImplMembersInjector;
    assert loginInteractorProvider != null;
    this.loginInteractorProvider = loginInteractorProvider;
  }

  @Override
  public LoginPresenterImpl get() {
    // Construction comes first and member injection second, so injected fields are set after the
    // constructor has run.
    return MembersInjectors.injectMembers(
        loginPresenterImplMembersInjector, new LoginPresenterImpl(loginInteractorProvider.get()));
  }

  public static Factory<LoginPresenterImpl> create(
      MembersInjector<LoginPresenterImpl> loginPresenterImplMembersInjector,
      Provider<LoginInteractorImpl> loginInteractorProvider) {
    return new LoginPresenterImpl_Factory(loginPresenterImplMembersInjector, loginInteractorProvider);
  }
}
