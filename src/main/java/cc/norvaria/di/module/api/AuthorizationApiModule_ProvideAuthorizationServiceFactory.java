/*
 * Implements Dagger's Factory for AuthorizationService. Construction stores the module and a
 * Retrofit provider. Each get asks the provider for a Retrofit, hands it to
 * provideAuthorizationService and checks the result for null before returning it.
 */
package cc.norvaria.di.module.api;

import cc.norvaria.net.service.AuthorizationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthorizationApiModule_ProvideAuthorizationServiceFactory
        implements Factory<AuthorizationService> {
    private final AuthorizationApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public AuthorizationApiModule_ProvideAuthorizationServiceFactory(
            AuthorizationApiModule module, Provider<Retrofit> retrofitProvider) {
        // Checked only under -ea. Without assertions, a null module surfaces as a
        // NullPointerException on the first get.
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public AuthorizationService get() {
        // Retrofit is requested anew on each call. Whether that yields the same instance depends
        // on how the provider is bound.
        return Preconditions.checkNotNull(
                module.provideAuthorizationService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static factory method equivalent to calling the constructor.
     */
    public static Factory<AuthorizationService> create(
            AuthorizationApiModule module, Provider<Retrofit> retrofitProvider) {
        return new AuthorizationApiModule_ProvideAuthorizationServiceFactory(
                module, retrofitProvider);
    }
}
