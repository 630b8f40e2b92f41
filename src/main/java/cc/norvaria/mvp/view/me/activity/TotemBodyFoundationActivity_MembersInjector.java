/*
 * Fills TotemBodyFoundationActivity's totemUtilsPresenter and meApi fields for Dagger. It keeps
 * one Provider for each field, and injectMembers calls each provider's get and assigns the result.
 * The create factory builds an injector, and the two static inject methods set a single field from
 * a provider passed in, without an injector instance.
 */
package cc.norvaria.mvp.view.me.activity;

import cc.norvaria.mvp.presenter.me.TotemUtilsPresenterImpl;
import cc.norvaria.net.service.MeApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TotemBodyFoundationActivity_MembersInjector implements MembersInjector<TotemBodyFoundationActivity> {
  private final Provider<TotemUtilsPresenterImpl> totemUtilsPresenterProvider;
  private final Provider<MeApi> meApiProvider;

  public TotemBodyFoundationActivity_MembersInjector(Provider<TotemUtilsPresenterImpl> totemUtilsPresenterProvider, Provider<MeApi> meApiProvider) {  
    // Java asserts run only when assertions are enabled, so a null provider can otherwise get
    // through here and fail later at get().
    assert totemUtilsPresenterProvider != null;
    this.totemUtilsPresenterProvider = totemUtilsPresenterProvider;
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;  
  }

  public static MembersInjector<TotemBodyFoundationActivity> create(Provider<TotemUtilsPresenterImpl> totemUtilsPresenterProvider, Provider<MeApi> meApiProvider) {  
      return new TotemBodyFoundationActivity_MembersInjector(totemUtilsPresenterProvider, meApiProvider);
  }

  @Override
  public void injectMembers(TotemBodyFoundationActivity instance) {  
    // Rejects a null activity up front rather than failing partway through the assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.totemUtilsPresenter = totemUtilsPresenterProvider.get();
    instance.meApi = meApiProvider.get();  
  }

  /**
   * Sets only the presenter field, from the provider passed in rather than from one held by an
   * injector.
   */
  public static void injectTotemUtilsPresenter(TotemBodyFoundationActivity instance, Provider<TotemUtilsPresenterImpl> totemUtilsPresenterProvider) {
    instance.totemUtilsPresenter = totemUtilsPresenterProvider.get();
  }

  /**
   * Sets only meApi, the same way as the presenter method above.
   */
  public static void injectMeApi(TotemBodyFoundationActivity instance, Provider<MeApi> meApiProvider) {
    instance.meApi = meApiProvider.get();
  }
}
