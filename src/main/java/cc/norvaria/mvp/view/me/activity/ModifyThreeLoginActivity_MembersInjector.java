/*
 * Fills ModifyThreeLoginActivity's two @Inject fields from providers given at construction.
 * injectMembers rejects a null instance and takes a fresh get() from each provider on every call.
 * Whether the objects are shared therefore depends on each provider. The static helpers set a
 * single field from a provider passed in directly.
 */
package cc.norvaria.mvp.view.me.activity;

import cc.norvaria.mvp.presenter.me.ModifyMobilePresenterimpl;
import cc.norvaria.net.service.LoginApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyThreeLoginActivity_MembersInjector implements MembersInjector<ModifyThreeLoginActivity> {
  private final Provider<LoginApi> loginApiProvider;
  private final Provider<ModifyMobilePresenterimpl> modifyMobilePresenterProvider;

  public ModifyThreeLoginActivity_MembersInjector(
      Provider<LoginApi> loginApiProvider,
      Provider<ModifyMobilePresenterimpl> modifyMobilePresenterProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails at the first get().
    assert loginApiProvider != null;
    this.loginApiProvider = loginApiProvider;
    assert modifyMobilePresenterProvider != null;
    this.modifyMobilePresenterProvider = modifyMobilePresenterProvider;
  }

  public static MembersInjector<ModifyThreeLoginActivity> create(
      Provider<LoginApi> loginApiProvider,
      Provider<ModifyMobilePresenterimpl> modifyMobilePresenterProvider) {
    return new ModifyThreeLoginActivity_MembersInjector(loginApiProvider, modifyMobilePresenterProvider);
  }

  @Override
  public void injectMembers(ModifyThreeLoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets whatever its provider returns on this call.
    instance.loginApi = loginApiProvider.get();
    instance.modifyMobilePresenter = modifyMobilePresenterProvider.get();
  }

  /**
   * Sets only loginApi and does no null check on instance.
   */
  public static void injectLoginApi(ModifyThreeLoginActivity instance, Provider<LoginApi> loginApiProvider) {
    instance.loginApi = loginApiProvider.get();
  }

  public static void injectModifyMobilePresenter(ModifyThreeLoginActivity instance, Provider<ModifyMobilePresenterimpl> modifyMobilePresenterProvider) {
    instance.modifyMobilePresenter = modifyMobilePresenterProvider.get();
  }
}
