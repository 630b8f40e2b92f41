/*
 * Fills the two injected fields of a TotemUtilsActivity from Dagger providers. The constructor or
 * create stores the providers, and injectMembers asks each provider for a value and assigns it to
 * the activity. The static inject methods each set one field from a passed provider, without the
 * null check on the instance.
 */
package cc.norvaria.mvp.view.me.activity;

import cc.norvaria.mvp.presenter.me.TotemUtilsPresenterImpl;
import cc.norvaria.net.service.MeApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TotemUtilsActivity_MembersInjector implements MembersInjector<TotemUtilsActivity> {
  private final Provider<TotemUtilsPresenterImpl> totemUtilsPresenterProvider;

  private final Provider<MeApi> meApiProvider;

  public TotemUtilsActivity_MembersInjector(Provider<TotemUtilsPresenterImpl> totemUtilsPresenterProvider, Provider<MeApi> meApiProvider) {
    // Asserts only run when assertions are enabled; otherwise a null provider is stored as is.
    assert totemUtilsPresenterProvider != null;
    this.totemUtilsPresenterProvider = totemUtilsPresenterProvider;
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;
  }

  public static MembersInjector<TotemUtilsActivity> create(Provider<TotemUtilsPresenterImpl> totemUtilsPresenterProvider, Provider<MeApi> meApiProvider) {
      return new TotemUtilsActivity_MembersInjector(totemUtilsPresenterProvider, meApiProvider);
  }

  @Override
  public void injectMembers(TotemUtilsActivity instance) {
    // A null activity is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.totemUtilsPresenter = totemUtilsPresenterProvider.get();
    instance.meApi = meApiProvider.get();
  }

  /**
   * Unlike injectMembers, there is no null check on the instance here.
   */
  public static void injectTotemUtilsPresenter(TotemUtilsActivity instance, Provider<TotemUtilsPresenterImpl> totemUtilsPresenterProvider) {
    instance.totemUtilsPresenter = totemUtilsPresenterProvider.get();
  }

  public static void injectMeApi(TotemUtilsActivity instance, Provider<MeApi> meApiProvider) {
    instance.meApi = meApiProvider.get();
  }
}
