/*
 * Fills SplashActivity's two injected fields, the login API and the presenter, from Dagger
 * providers. A MembersInjector instance sets both fields on each injectMembers call. The static
 * methods set one field each from a provider passed in by the caller. The fields are written
 * directly, which is why they are package-visible rather than private in the activity.
 */
package cc.norvaria.mvp.view.login.activity;

import cc.norvaria.mvp.presenter.login.LoginPresenterImpl;
import cc.norvaria.net.service.LoginApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<LoginApi> loginApiProvider;

  private final Provider<LoginPresenterImpl> splashPresenterProvider;

  public SplashActivity_MembersInjector(
      Provider<LoginApi> loginApiProvider,
      Provider<LoginPresenterImpl> splashPresenterProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later on get().
    assert loginApiProvider != null;
    this.loginApiProvider = loginApiProvider;
    assert splashPresenterProvider != null;
    this.splashPresenterProvider = splashPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<LoginApi> loginApiProvider,
      Provider<LoginPresenterImpl> splashPresenterProvider) {
    return new SplashActivity_MembersInjector(loginApiProvider, splashPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null instance is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the same object is returned depends on the
    // provider's scope.
    instance.loginApi = loginApiProvider.get();
    instance.splashPresenter = splashPresenterProvider.get();
  }

  /**
   * Sets only loginApi, leaving splashPresenter unchanged.
   */
  public static void injectLoginApi(
      SplashActivity instance, Provider<LoginApi> loginApiProvider) {
    instance.loginApi = loginApiProvider.get();
  }

  public static void injectSplashPresenter(
      SplashActivity instance, Provider<LoginPresenterImpl> splashPresenterProvider) {
    instance.splashPresenter = splashPresenterProvider.get();
  }
}
