/*
 * Implements Dagger's Factory for LoginApi. It keeps the module and a Retrofit provider. On each
 * get, it feeds a Retrofit from the provider into provideLoginService and rejects a null result
 * with NullPointerException.
 */
package cc.norvaria.di.module.api;

import cc.norvaria.net.service.LoginApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginApiModule_ProvideLoginServiceFactory
        implements Factory<LoginApi> {
    private final LoginApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public LoginApiModule_ProvideLoginServiceFactory(
            LoginApiModule module, Provider<Retrofit> retrofitProvider) {
        // Runs only under -ea. A null argument otherwise goes unnoticed until get dereferences it.
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public LoginApi get() {
        // The message below is what a caller sees if provideLoginService returns null.
        return Preconditions.checkNotNull(
                module.provideLoginService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LoginApi> create(
        LoginApiModule module, Provider<Retrofit> retrofitProvider) {
        return new LoginApiModule_ProvideLoginServiceFactory(module, retrofitProvider);
    }
}
