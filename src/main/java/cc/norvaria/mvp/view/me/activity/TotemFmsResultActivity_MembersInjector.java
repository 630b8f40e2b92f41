/*
 * Fills the FMS result activity's two injected fields from providers. injectMembers calls get once
 * on each provider and sets the presenter before the API service. The static helpers each set one
 * field from a given provider.
 */
package cc.norvaria.mvp.view.me.activity;

import cc.norvaria.mvp.presenter.me.TotemUtilsPresenterImpl;
import cc.norvaria.net.service.MeApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TotemFmsResultActivity_MembersInjector implements MembersInjector<TotemFmsResultActivity> {
  private final Provider<TotemUtilsPresenterImpl> totemUtilsPresenterProvider;
  private final Provider<MeApi> meApiProvider;

  public TotemFmsResultActivity_MembersInjector(Provider<TotemUtilsPresenterImpl> totemUtilsPresenterProvider, Provider<MeApi> meApiProvider) {  
    // These asserts reject null providers only when Java assertions are enabled; otherwise a null
    // provider fails later, on its first get.
    assert totemUtilsPresenterProvider != null;
    this.totemUtilsPresenterProvider = totemUtilsPresenterProvider;
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;
  }

  public static MembersInjector<TotemFmsResultActivity> create(Provider<TotemUtilsPresenterImpl> totemUtilsPresenterProvider, Provider<MeApi> meApiProvider) {
    return new TotemFmsResultActivity_MembersInjector(totemUtilsPresenterProvider, meApiProvider);
  }

  @Override
  public void injectMembers(TotemFmsResultActivity instance) {
    // A null activity is rejected with a NullPointerException carrying a clear message before any
    // provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.totemUtilsPresenter = totemUtilsPresenterProvider.get();
    instance.meApi = meApiProvider.get();
  }

  /**
   * Unlike injectMembers, this helper and injectMeApi do not check instance for null, so a null
   * instance fails on the field write.
   */
  public static void injectTotemUtilsPresenter(TotemFmsResultActivity instance, Provider<TotemUtilsPresenterImpl> totemUtilsPresenterProvider) {
    instance.totemUtilsPresenter = totemUtilsPresenterProvider.get();
  }

  public static void injectMeApi(TotemFmsResultActivity instance, Provider<MeApi> meApiProvider) {
    instance.meApi = meApiProvider.get();
  }
}
