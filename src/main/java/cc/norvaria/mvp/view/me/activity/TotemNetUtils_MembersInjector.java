/*
 * Fills the two @Inject fields of TotemNetUtils from providers given to the constructor.
 * TotemNetUtils's constructor builds a component whose inject call ends in injectMembers, which
 * sets both fields. The static methods each set one field from a provider passed in, and the class
 * shares the package so it can write the package-private fields.
 */
package cc.norvaria.mvp.view.me.activity;

import cc.norvaria.mvp.presenter.me.TotemUtilsPresenterImpl;
import cc.norvaria.net.service.MeApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TotemNetUtils_MembersInjector implements MembersInjector<TotemNetUtils> {
  private final Provider<TotemUtilsPresenterImpl> totemUtilsPresenterProvider;

  private final Provider<MeApi> meApiProvider;

  public TotemNetUtils_MembersInjector(
      Provider<TotemUtilsPresenterImpl> totemUtilsPresenterProvider,
      Provider<MeApi> meApiProvider) {
    // Java asserts are off unless enabled, so a null provider is not reliably rejected here.
    assert totemUtilsPresenterProvider != null;
    this.totemUtilsPresenterProvider = totemUtilsPresenterProvider;
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<TotemNetUtils> create(
      Provider<TotemUtilsPresenterImpl> totemUtilsPresenterProvider,
      Provider<MeApi> meApiProvider) {
    return new TotemNetUtils_MembersInjector(
        totemUtilsPresenterProvider, meApiProvider);
  }

  @Override
  public void injectMembers(TotemNetUtils instance) {
    // A null target is rejected with an explicit exception, unlike the providers, which only have
    // asserts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get(). Whether this yields a fresh presenter depends on the provider's
    // scope.
    instance.totemUtilsPresenter = totemUtilsPresenterProvider.get();
    instance.meApi = meApiProvider.get();
  }

  /**
   * Sets only the presenter field, calling get() once per call.
   */
  public static void injectTotemUtilsPresenter(
      TotemNetUtils instance,
      Provider<TotemUtilsPresenterImpl> totemUtilsPresenterProvider) {
    instance.totemUtilsPresenter = totemUtilsPresenterProvider.get();
  }

  /**
   * Sets only the MeApi field from the given provider.
   */
  public static void injectMeApi(TotemNetUtils instance, Provider<MeApi> meApiProvider) {
    instance.meApi = meApiProvider.get();
  }
}
