/*
 * Implements Dagger's Factory for OutDoorApiService. It holds the module and a Retrofit provider
 * set at construction. Each get pulls a Retrofit, passes it to provideOutDoorService and throws
 * NullPointerException if that returns null.
 */
package cc.norvaria.di.module.api;

import cc.norvaria.net.service.OutDoorApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OutDoorApiModule_ProvideOutDoorServiceFactory
        implements Factory<OutDoorApiService> {
    private final OutDoorApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public OutDoorApiModule_ProvideOutDoorServiceFactory(
            OutDoorApiModule module, Provider<Retrofit> retrofitProvider) {
        // Active only under -ea. Otherwise null is stored and fails in get.
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public OutDoorApiService get() {
        // Retrofit is fetched per call, so the provider's binding decides whether instances are
        // shared.
        return Preconditions.checkNotNull(
                module.provideOutDoorService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Builds the factory with the same arguments as the constructor.
     */
    public static Factory<OutDoorApiService> create(
        OutDoorApiModule module, Provider<Retrofit> retrofitProvider) {
        return new OutDoorApiModule_ProvideOutDoorServiceFactory(module, retrofitProvider);
    }
}
