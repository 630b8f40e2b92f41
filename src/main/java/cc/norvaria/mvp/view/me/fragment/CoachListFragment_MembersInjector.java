/*
 * Fills a CoachListFragment's presenter and meApi fields from two providers, calling get() on each
 * at injection time. create builds an injector, injectMembers sets both fields and rejects a null
 * fragment with NullPointerException, and the static injectPresenter and injectMeApi each set one
 * field.
 */
package cc.norvaria.mvp.view.me.fragment;

import cc.norvaria.mvp.presenter.train.MyCoachPresenterImpl;
import cc.norvaria.net.service.MeApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoachListFragment_MembersInjector implements MembersInjector<CoachListFragment> {
  private final Provider<MyCoachPresenterImpl> presenterProvider;

  private final Provider<MeApi> meApiProvider;

  public CoachListFragment_MembersInjector(
      Provider<MyCoachPresenterImpl> presenterProvider, Provider<MeApi> meApiProvider) {
    // These asserts only check anything when assertions are enabled at runtime.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;
  }

  public static MembersInjector<CoachListFragment> create(
      Provider<MyCoachPresenterImpl> presenterProvider, Provider<MeApi> meApiProvider) {
    return new CoachListFragment_MembersInjector(presenterProvider, meApiProvider);
  }

  @Override
  public void injectMembers(CoachListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.meApi = meApiProvider.get();
  }

  public static void injectPresenter(CoachListFragment instance, Provider<MyCoachPresenterImpl> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectMeApi(CoachListFragment instance, Provider<MeApi> meApiProvider) {
    instance.meApi = meApiProvider.get();
  }
}
