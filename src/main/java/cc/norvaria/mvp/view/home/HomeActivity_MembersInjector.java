/*
 * Sets HomeActivity's loginApi field from a Dagger provider, either through injectMembers, which
 * rejects a null activity, or through the static injectLoginApi helper.
 */
package cc.norvaria.mvp.view.home;

import cc.norvaria.net.service.LoginApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<LoginApi> loginApiProvider;

  public HomeActivity_MembersInjector(Provider<LoginApi> loginApiProvider) {
    assert loginApiProvider != null;
    this.loginApiProvider = loginApiProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<LoginApi> loginApiProvider) {
    return new HomeActivity_MembersInjector(loginApiProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on each call, so every injection takes whatever instance it returns
    // at that time.
    instance.loginApi = loginApiProvider.get();
  }

  public static void injectLoginApi(HomeActivity instance, Provider<LoginApi> loginApiProvider) {
    instance.loginApi = loginApiProvider.get();
  }
}
