/*
 * Fills the presenter and meApi fields of a ReserveListFragment from the providers passed to the
 * constructor. injectMembers sets both fields and each static helper sets one. Every call asks the
 * provider again.
 */
package cc.norvaria.mvp.view.me.fragment;

import cc.norvaria.mvp.presenter.me.ReservePresenterImpl;
import cc.norvaria.net.service.MeApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReserveListFragment_MembersInjector
    implements MembersInjector<ReserveListFragment> {
  private final Provider<ReservePresenterImpl> presenterProvider;

  private final Provider<MeApi> meApiProvider;

  public ReserveListFragment_MembersInjector(
      Provider<ReservePresenterImpl> presenterProvider, Provider<MeApi> meApiProvider) {
    // These asserts run only with assertions enabled, so a null provider can pass here and fail
    // later at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;
  }

  public static MembersInjector<ReserveListFragment> create(
      Provider<ReservePresenterImpl> presenterProvider, Provider<MeApi> meApiProvider) {
    return new ReserveListFragment_MembersInjector(presenterProvider, meApiProvider);
  }

  @Override
  public void injectMembers(ReserveListFragment instance) {
    // Rejects a null fragment before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.meApi = meApiProvider.get();
  }

  public static void injectPresenter(
      ReserveListFragment instance, Provider<ReservePresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectMeApi(ReserveListFragment instance, Provider<MeApi> meApiProvider) {
    instance.meApi = meApiProvider.get();
  }
}
