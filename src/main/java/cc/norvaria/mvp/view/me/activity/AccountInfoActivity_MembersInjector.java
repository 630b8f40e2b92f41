/*
 * Fills an AccountInfoActivity's two injected fields from Dagger providers. The constructor or
 * create stores one provider per field, and injectMembers takes a value from each, the login API
 * first and then the mobile-change presenter, and writes them straight into the activity's fields.
 * The static inject methods each set one field from a provider passed in on that call, so no
 * instance of this class is needed for them.
 */
package cc.norvaria.mvp.view.me.activity;

import cc.norvaria.mvp.presenter.me.ModifyMobilePresenterimpl;
import cc.norvaria.net.service.LoginApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountInfoActivity_MembersInjector implements MembersInjector<AccountInfoActivity> {
  private final Provider<LoginApi> loginApiProvider;

  private final Provider<ModifyMobilePresenterimpl> modifyMobilePresenterProvider;

  public AccountInfoActivity_MembersInjector(Provider<LoginApi> loginApiProvider, Provider<ModifyMobilePresenterimpl> modifyMobilePresenterProvider) {  
    // These null checks are Java asserts, so they run only when assertions are enabled; otherwise
    // a null provider is stored and fails later, on get().
    assert loginApiProvider != null;
    this.loginApiProvider = loginApiProvider;
    assert modifyMobilePresenterProvider != null;
    this.modifyMobilePresenterProvider = modifyMobilePresenterProvider;
  }

  public static MembersInjector<AccountInfoActivity> create(Provider<LoginApi> loginApiProvider, Provider<ModifyMobilePresenterimpl> modifyMobilePresenterProvider) {  
      return new AccountInfoActivity_MembersInjector(loginApiProvider, modifyMobilePresenterProvider);
  }

  @Override
  public void injectMembers(AccountInfoActivity instance) {  
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginApi = loginApiProvider.get();
    instance.modifyMobilePresenter = modifyMobilePresenterProvider.get();
  }

  public static void injectLoginApi(AccountInfoActivity instance, Provider<LoginApi> loginApiProvider) {
    instance.loginApi = loginApiProvider.get();
  }

  public static void injectModifyMobilePresenter(AccountInfoActivity instance, Provider<ModifyMobilePresenterimpl> modifyMobilePresenterProvider) {
    instance.modifyMobilePresenter = modifyMobilePresenterProvider.get();
  }
}
