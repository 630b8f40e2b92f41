/*
 * Sets DynamicsFragment's injected MeApi and presenter fields from two providers. injectMembers
 * asks each provider for a value on every call, so whether instances are shared depends on the
 * providers' scope. It throws NullPointerException for a null fragment. The static inject methods
 * each set a single field and do no null check.
 */
package cc.norvaria.mvp.view.me.fragment;

import cc.norvaria.mvp.presenter.me.DynamcisPresenterimpl;
import cc.norvaria.net.service.MeApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicsFragment_MembersInjector implements MembersInjector<DynamicsFragment> {
  private final Provider<MeApi> meApiProvider;
  private final Provider<DynamcisPresenterimpl> dynamcisPresenterProvider;

  public DynamicsFragment_MembersInjector(
      Provider<MeApi> meApiProvider,
      Provider<DynamcisPresenterimpl> dynamcisPresenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is accepted
    // and fails with NullPointerException at its first get().
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;
    assert dynamcisPresenterProvider != null;
    this.dynamcisPresenterProvider = dynamcisPresenterProvider;
  }

  public static MembersInjector<DynamicsFragment> create(
      Provider<MeApi> meApiProvider,
      Provider<DynamcisPresenterimpl> dynamcisPresenterProvider) {
    return new DynamicsFragment_MembersInjector(meApiProvider, dynamcisPresenterProvider);
  }

  @Override
  public void injectMembers(DynamicsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.meApi = meApiProvider.get();
    instance.dynamcisPresenter = dynamcisPresenterProvider.get();
  }

  public static void injectMeApi(
      DynamicsFragment instance, Provider<MeApi> meApiProvider) {
    instance.meApi = meApiProvider.get();
  }

  public static void injectDynamcisPresenter(
      DynamicsFragment instance, Provider<DynamcisPresenterimpl> dynamcisPresenterProvider) {
    instance.dynamcisPresenter = dynamcisPresenterProvider.get();
  }
}
