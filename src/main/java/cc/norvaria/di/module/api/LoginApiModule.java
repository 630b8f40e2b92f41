/*
 * Supplies the LoginApi interface, implemented by a proxy that the injected Retrofit builds, to
 * components that include this module.
 */
package cc.norvaria.di.module.api;

import cc.norvaria.di.scope.ForLogin;
import cc.norvaria.net.service.LoginApi;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

/**
 * This module for ApiService
 * Provide {@link LoginApi}
 */
@ForLogin
@Module
public class LoginApiModule {
    /**
     * The method itself carries no scope annotation, so each injection gets a fresh proxy.
     */
    @Provides
    public LoginApi provideLoginService(Retrofit retrofit) {
        return retrofit.create(LoginApi.class);
    }
}
