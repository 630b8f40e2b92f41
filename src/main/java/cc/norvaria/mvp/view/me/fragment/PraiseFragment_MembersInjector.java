/*
 * Sets PraiseFragment's injected MeApi and NotificationPresenterImpl from two providers, calling
 * get() on each for every injection. injectMembers rejects a null fragment with
 * NullPointerException. The static inject methods set one field each with no such check. The
 * constructor's asserts on the providers run only when assertions are enabled.
 */
package cc.norvaria.mvp.view.me.fragment;

import cc.norvaria.mvp.presenter.me.NotificationPresenterImpl;
import cc.norvaria.net.service.MeApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PraiseFragment_MembersInjector implements MembersInjector<PraiseFragment> {
  private final Provider<MeApi> meApiProvider;
  private final Provider<NotificationPresenterImpl> presenterProvider;

  public PraiseFragment_MembersInjector(
      Provider<MeApi> meApiProvider,
      Provider<NotificationPresenterImpl> presenterProvider) {
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PraiseFragment> create(
      Provider<MeApi> meApiProvider,
      Provider<NotificationPresenterImpl> presenterProvider) {
    return new PraiseFragment_MembersInjector(meApiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PraiseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so reinjecting may replace the presenter, depending on
    // the provider's scope.
    instance.meApi = meApiProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectMeApi(
      PraiseFragment instance, Provider<MeApi> meApiProvider) {
    instance.meApi = meApiProvider.get();
  }

  public static void injectPresenter(
      PraiseFragment instance, Provider<NotificationPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
