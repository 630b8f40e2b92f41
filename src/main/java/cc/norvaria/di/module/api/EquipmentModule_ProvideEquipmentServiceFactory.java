/*
 * Implements Dagger's Factory for EquipmentService. The module and a Retrofit provider are stored
 * at construction. Each get pulls a Retrofit, passes it to provideEquipmentService, and throws
 * NullPointerException if that returns null.
 */
package cc.norvaria.di.module.api;

import cc.norvaria.net.service.EquipmentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EquipmentModule_ProvideEquipmentServiceFactory
        implements Factory<EquipmentService> {
    private final EquipmentModule module;
    private final Provider<Retrofit> retrofitProvider;

    public EquipmentModule_ProvideEquipmentServiceFactory(
            EquipmentModule module, Provider<Retrofit> retrofitProvider) {
        // Effective only with assertions enabled. Otherwise null is accepted here and breaks
        // inside get.
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public EquipmentService get() {
        // The Retrofit provider is consulted on every call rather than cached in this factory.
        return Preconditions.checkNotNull(
                module.provideEquipmentService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Builds a new factory from the same two arguments the constructor takes.
     */
    public static Factory<EquipmentService> create(
            EquipmentModule module, Provider<Retrofit> retrofitProvider) {
        return new EquipmentModule_ProvideEquipmentServiceFactory(module, retrofitProvider);
    }
}
