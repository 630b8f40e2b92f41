/*
 * Implements Dagger's Factory for MeApi. The module and a Retrofit provider are fixed at
 * construction. Each get feeds a Retrofit into provideMeService and throws NullPointerException
 * with the message below if the result is null.
 */
package cc.norvaria.di.module.api;

import cc.norvaria.net.service.MeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MeApiModule_ProvideMeServiceFactory implements Factory<MeApi> {
    private final MeApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public MeApiModule_ProvideMeServiceFactory(
            MeApiModule module, Provider<Retrofit> retrofitProvider) {
        // These checks run only with assertions enabled.
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public MeApi get() {
        return Preconditions.checkNotNull(
                module.provideMeService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static equivalent of the constructor.
     */
    public static Factory<MeApi> create(
            MeApiModule module, Provider<Retrofit> retrofitProvider) {
        return new MeApiModule_ProvideMeServiceFactory(module, retrofitProvider);
    }
}
