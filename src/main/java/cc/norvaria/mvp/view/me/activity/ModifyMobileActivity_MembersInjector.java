/*
 * Fills the activity's two injected fields from providers given at construction. `injectMembers`
 * takes one instance from each provider and assigns `loginApi` and `modifyMobilePresenter`, while
 * each static method sets just one field. The activity's `setPresenter` relies on
 * `modifyMobilePresenter` being filled first.
 */
package cc.norvaria.mvp.view.me.activity;

import cc.norvaria.mvp.presenter.me.ModifyMobilePresenterimpl;
import cc.norvaria.net.service.LoginApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyMobileActivity_MembersInjector implements MembersInjector<ModifyMobileActivity> {
  private final Provider<LoginApi> loginApiProvider;
  private final Provider<ModifyMobilePresenterimpl> modifyMobilePresenterProvider;

  public ModifyMobileActivity_MembersInjector(
      Provider<LoginApi> loginApiProvider,
      Provider<ModifyMobilePresenterimpl> modifyMobilePresenterProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails with a NullPointerException on its first `get`.
    assert loginApiProvider != null;
    this.loginApiProvider = loginApiProvider;
    assert modifyMobilePresenterProvider != null;
    this.modifyMobilePresenterProvider = modifyMobilePresenterProvider;
  }

  public static MembersInjector<ModifyMobileActivity> create(
      Provider<LoginApi> loginApiProvider,
      Provider<ModifyMobilePresenterimpl> modifyMobilePresenterProvider) {
    return new ModifyMobileActivity_MembersInjector(loginApiProvider, modifyMobilePresenterProvider);
  }

  @Override
  public void injectMembers(ModifyMobileActivity instance) {
    // A null activity is rejected here with an explicit NullPointerException rather than failing
    // on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginApi = loginApiProvider.get();
    instance.modifyMobilePresenter = modifyMobilePresenterProvider.get();
  }

  /**
   * Sets one field from a fresh `get`, independently of `injectMembers`.
   */
  public static void injectLoginApi(ModifyMobileActivity instance, Provider<LoginApi> loginApiProvider) {
    instance.loginApi = loginApiProvider.get();
  }

  public static void injectModifyMobilePresenter(ModifyMobileActivity instance, Provider<ModifyMobilePresenterimpl> modifyMobilePresenterProvider) {
    instance.modifyMobilePresenter = modifyMobilePresenterProvider.get();
  }
}
