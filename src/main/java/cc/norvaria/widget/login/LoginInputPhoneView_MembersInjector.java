/*
 * Sets the loginApi field of a LoginInputPhoneView by calling the Provider's get on each
 * injection.
 */
package cc.norvaria.widget.login;

import cc.norvaria.net.service.LoginApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginInputPhoneView_MembersInjector
    implements MembersInjector<LoginInputPhoneView> {
  private final Provider<LoginApi> loginApiProvider;

  public LoginInputPhoneView_MembersInjector(Provider<LoginApi> loginApiProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is accepted and
    // fails later at get.
    assert loginApiProvider != null;
    this.loginApiProvider = loginApiProvider;
  }

  public static MembersInjector<LoginInputPhoneView> create(
      Provider<LoginApi> loginApiProvider) {
    return new LoginInputPhoneView_MembersInjector(loginApiProvider);
  }

  @Override
  public void injectMembers(LoginInputPhoneView instance) {
    // A null instance throws before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginApi = loginApiProvider.get();
  }

  /**
   * Unlike injectMembers, this has no null check, so a null instance fails on the field write.
   */
  public static void injectLoginApi(
      LoginInputPhoneView instance, Provider<LoginApi> loginApiProvider) {
    instance.loginApi = loginApiProvider.get();
  }
}
