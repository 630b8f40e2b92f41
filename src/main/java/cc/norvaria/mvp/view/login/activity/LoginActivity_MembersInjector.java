/*
 * Fills LoginActivity's two injected fields from Dagger providers. The constructor takes one
 * provider per field; injectMembers reads both in one pass and rejects a null activity, while the
 * static helpers set one field at a time.
 */
package cc.norvaria.mvp.view.login.activity;

import cc.norvaria.mvp.presenter.login.LoginPresenterImpl;
import cc.norvaria.net.service.LoginApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginApi> loginApiProvider;
  private final Provider<LoginPresenterImpl> mLoginPresenterProvider;

  public LoginActivity_MembersInjector(
      Provider<LoginApi> loginApiProvider,
      Provider<LoginPresenterImpl> mLoginPresenterProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider fails
    // later, at get().
    assert loginApiProvider != null;
    this.loginApiProvider = loginApiProvider;
    assert mLoginPresenterProvider != null;
    this.mLoginPresenterProvider = mLoginPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginApi> loginApiProvider,
      Provider<LoginPresenterImpl> mLoginPresenterProvider) {
    return new LoginActivity_MembersInjector(loginApiProvider, mLoginPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider anew, so which instance is received depends on the component's
    // scoping.
    instance.loginApi = loginApiProvider.get();
    instance.mLoginPresenter = mLoginPresenterProvider.get();
  }

  public static void injectLoginApi(LoginActivity instance, Provider<LoginApi> loginApiProvider) {
    instance.loginApi = loginApiProvider.get();
  }

  public static void injectMLoginPresenter(LoginActivity instance, Provider<LoginPresenterImpl> mLoginPresenterProvider) {
    instance.mLoginPresenter = mLoginPresenterProvider.get();
  }
}
