/*
 * Fills AboutActivity's injected presenter and API fields from the two providers given at
 * construction, calling get() on each provider every time injectMembers runs.
 */
package cc.norvaria.mvp.view.me.activity;

import cc.norvaria.mvp.presenter.me.AboutPresenterimpl;
import cc.norvaria.net.service.MeApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<AboutPresenterimpl> aboutPresenterProvider;

  private final Provider<MeApi> meApiProvider;

  public AboutActivity_MembersInjector(
      Provider<AboutPresenterimpl> aboutPresenterProvider, Provider<MeApi> meApiProvider) {
    // These assertions check the providers only when Java assertions are enabled; otherwise a null
    // provider is stored and fails later on get().
    assert aboutPresenterProvider != null;
    this.aboutPresenterProvider = aboutPresenterProvider;
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;
  }

  public static MembersInjector<AboutActivity> create(
      Provider<AboutPresenterimpl> aboutPresenterProvider, Provider<MeApi> meApiProvider) {
    return new AboutActivity_MembersInjector(aboutPresenterProvider, meApiProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // Rejects a null activity before touching any field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.aboutPresenter = aboutPresenterProvider.get();
    instance.meApi = meApiProvider.get();
  }

  /**
   * The static helpers set one field at a time from a provider and do not check the instance for
   * null.
   */
  public static void injectAboutPresenter(
      AboutActivity instance, Provider<AboutPresenterimpl> aboutPresenterProvider) {
    instance.aboutPresenter = aboutPresenterProvider.get();
  }

  public static void injectMeApi(AboutActivity instance, Provider<MeApi> meApiProvider) {
    instance.meApi = meApiProvider.get();
  }
}
