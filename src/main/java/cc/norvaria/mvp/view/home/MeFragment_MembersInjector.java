/*
 * Supplies MeFragment's meApi field from a Provider. injectMembers rejects a null fragment, while
 * the static injectMeApi makes no such check.
 */
package cc.norvaria.mvp.view.home;

import cc.norvaria.net.service.MeApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeFragment_MembersInjector implements MembersInjector<MeFragment> {
  private final Provider<MeApi> meApiProvider;

  public MeFragment_MembersInjector(Provider<MeApi> meApiProvider) {

    // The assert runs only when assertions are enabled; otherwise a null provider is stored and
    // throws on the first get.
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;
  }

  public static MembersInjector<MeFragment> create(Provider<MeApi> meApiProvider) {

      return new MeFragment_MembersInjector(meApiProvider);
  }

  @Override
  public void injectMembers(MeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.meApi = meApiProvider.get();
  }

  public static void injectMeApi(
      MeFragment instance, Provider<MeApi> meApiProvider) {
    instance.meApi = meApiProvider.get();
  }
}
