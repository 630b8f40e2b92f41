/*
 * Supplies AuthorizationService by letting the injected Retrofit generate an implementation of
 * that interface.
 */
package cc.norvaria.di.module.api;

import cc.norvaria.net.service.AuthorizationService;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class AuthorizationApiModule {
    @Provides
    public AuthorizationService provideAuthorizationService(Retrofit retrofit) {
        return retrofit.create(AuthorizationService.class);
    }
}
