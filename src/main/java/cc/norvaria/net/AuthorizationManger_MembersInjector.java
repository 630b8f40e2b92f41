/*
 * Fills the authorizationService field of an AuthorizationManger from a Provider, either through
 * injectMembers on an instance built by create or through the static injectAuthorizationService.
 * Each injection calls the provider's get once, so whether several managers share one service
 * depends on that provider.
 */
package cc.norvaria.net;

import cc.norvaria.net.service.AuthorizationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthorizationManger_MembersInjector implements MembersInjector<AuthorizationManger> {
  private final Provider<AuthorizationService> authorizationServiceProvider;

  public AuthorizationManger_MembersInjector(
      Provider<AuthorizationService> authorizationServiceProvider) {
    // This check runs only when assertions are enabled in the JVM.
    assert authorizationServiceProvider != null;
    this.authorizationServiceProvider = authorizationServiceProvider;
  }

  public static MembersInjector<AuthorizationManger> create(
      Provider<AuthorizationService> authorizationServiceProvider) {
    return new AuthorizationManger_MembersInjector(authorizationServiceProvider);
  }

  @Override
  public void injectMembers(AuthorizationManger instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.authorizationService = authorizationServiceProvider.get();
  }

  public static void injectAuthorizationService(
      AuthorizationManger instance, Provider<AuthorizationService> authorizationServiceProvider) {
    // Unlike injectMembers, this form does not check instance first; a null instance fails here
    // with a NullPointerException on the field write.
    instance.authorizationService = authorizationServiceProvider.get();
  }
}
