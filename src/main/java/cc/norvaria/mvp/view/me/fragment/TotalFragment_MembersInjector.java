/*
 * Fills the meApi field of a TotalFragment from the stored MeApi provider under Dagger's
 * MembersInjector contract; create wraps a provider in a new injector, and injectMeApi does the
 * same assignment for a given provider without the null check.
 */
package cc.norvaria.mvp.view.me.fragment;

import cc.norvaria.net.service.MeApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TotalFragment_MembersInjector
    implements MembersInjector<TotalFragment> {
  private final Provider<MeApi> meApiProvider;

  public TotalFragment_MembersInjector(Provider<MeApi> meApiProvider) {  
    assert meApiProvider != null;
    this.meApiProvider = meApiProvider;
  }

  public static MembersInjector<TotalFragment> create(Provider<MeApi> meApiProvider) {  
      return new TotalFragment_MembersInjector(meApiProvider);
  }

  @Override
  public void injectMembers(TotalFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so whether fragments share one MeApi depends on
    // that provider's scope.
    instance.meApi = meApiProvider.get();  
  }

  public static void injectMeApi(TotalFragment instance, Provider<MeApi> meApiProvider) {  
    instance.meApi = meApiProvider.get();
  }
}
