/*
 * Implements Dagger's Factory for AssessApiService. The module and a Retrofit provider are fixed
 * at construction. On each get, the factory pulls a Retrofit from the provider, passes it to the
 * module's provideOutDoorService and rejects a null result. The static create method builds the
 * factory.
 */
package cc.norvaria.di.module.api;

import cc.norvaria.net.service.AssessApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AssessApiModule_ProvideOutDoorServiceFactory
        implements Factory<AssessApiService> {
    private final AssessApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public AssessApiModule_ProvideOutDoorServiceFactory(
            AssessApiModule module, Provider<Retrofit> retrofitProvider) {
        // These asserts only run when assertions are enabled with -ea. Otherwise null arguments
        // are stored and fail later in get.
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public AssessApiService get() {
        // A null service throws NullPointerException carrying the message below.
        return Preconditions.checkNotNull(
                module.provideOutDoorService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AssessApiService> create(
        AssessApiModule module, Provider<Retrofit> retrofitProvider) {
        return new AssessApiModule_ProvideOutDoorServiceFactory(module, retrofitProvider);
    }
}
