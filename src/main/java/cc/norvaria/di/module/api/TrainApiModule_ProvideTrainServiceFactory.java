/*
 * Implements Dagger's Factory for TrainService through TrainApiModule. Each get asks the stored
 * provider for a Retrofit, calls provideTrainService with it, and throws NullPointerException if
 * the result is null.
 */
package cc.norvaria.di.module.api;

import cc.norvaria.net.service.TrainService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TrainApiModule_ProvideTrainServiceFactory
        implements Factory<TrainService> {
    private final TrainApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public TrainApiModule_ProvideTrainServiceFactory(
            TrainApiModule module, Provider<Retrofit> retrofitProvider) {
        // These assertions run only when enabled with -ea.
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public TrainService get() {
        return Preconditions.checkNotNull(
                module.provideTrainService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static equivalent of the constructor taking the same module and provider.
     */
    public static Factory<TrainService> create(
            TrainApiModule module, Provider<Retrofit> retrofitProvider) {
        return new TrainApiModule_ProvideTrainServiceFactory(module, retrofitProvider);
    }
}
