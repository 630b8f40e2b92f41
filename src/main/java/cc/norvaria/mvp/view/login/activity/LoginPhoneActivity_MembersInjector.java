/*
 * Fills LoginPhoneActivity's injected LoginApi and presenter fields from Dagger providers, in the
 * same way as LoginActivity's injector. injectMembers sets both fields and throws on a null
 * activity; the static methods set one field each from a given provider.
 */
package cc.norvaria.mvp.view.login.activity;

import cc.norvaria.mvp.presenter.login.LoginPresenterImpl;
import cc.norvaria.net.service.LoginApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPhoneActivity_MembersInjector implements MembersInjector<LoginPhoneActivity> {
  private final Provider<LoginApi> loginApiProvider;
  private final Provider<LoginPresenterImpl> mLoginPresenterProvider;

  public LoginPhoneActivity_MembersInjector(
      Provider<LoginApi> loginApiProvider,
      Provider<LoginPresenterImpl> mLoginPresenterProvider) {
    // Checked only when assertions are enabled; with them off, a null provider is stored and fails
    // on first use.
    assert loginApiProvider != null;
    this.loginApiProvider = loginApiProvider;
    assert mLoginPresenterProvider != null;
    this.mLoginPresenterProvider = mLoginPresenterProvider;
  }

  public static MembersInjector<LoginPhoneActivity> create(
      Provider<LoginApi> loginApiProvider,
      Provider<LoginPresenterImpl> mLoginPresenterProvider) {
    return new LoginPhoneActivity_MembersInjector(loginApiProvider, mLoginPresenterProvider);
  }

  @Override
  public void injectMembers(LoginPhoneActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginApi = loginApiProvider.get();
    instance.mLoginPresenter = mLoginPresenterProvider.get();
  }

  /**
   * Each static helper calls get() on the provider it is passed, not on a stored one, so it works
   * without an injector instance.
   */
  public static void injectLoginApi(LoginPhoneActivity instance, Provider<LoginApi> loginApiProvider) {
    instance.loginApi = loginApiProvider.get();
  }

  public static void injectMLoginPresenter(LoginPhoneActivity instance, Provider<LoginPresenterImpl> mLoginPresenterProvider) {
    instance.mLoginPresenter = mLoginPresenterProvider.get();
  }
}
