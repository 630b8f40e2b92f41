/*
 * Implements Dagger's Factory for TrainService through TrainApiModule2. Each get asks the stored
 * provider for a Retrofit, calls provideTrainService with it, and throws NullPointerException if
 * the result is null.
 */
package cc.norvaria.di.module.api;

import cc.norvaria.net.service.TrainService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TrainApiModule2_ProvideTrainServiceFactory
        implements Factory<TrainService> {
    private final TrainApiModule2 module;
    private final Provider<Retrofit> retrofitProvider;

    public TrainApiModule2_ProvideTrainServiceFactory(
            TrainApiModule2 module, Provider<Retrofit> retrofitProvider) {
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
            TrainApiModule2 module, Provider<Retrofit> retrofitProvider) {
        return new TrainApiModule2_ProvideTrainServiceFactory(module, retrofitProvider);
    }
}
