/*
 * Dagger factory that makes the AnalyzeApiService by asking the module to build it from the
 * Retrofit its provider returns. Every get asks the module again, so any sharing of one instance
 * is up to the component that uses it. A null from the module throws NullPointerException with the
 * message shown.
 */
package cc.norvaria.di.module.api;

import cc.norvaria.net.service.AnalyzeApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AnalyzeApiModule_ProvideApiServiceFactory
        implements Factory<AnalyzeApiService> {
    private final AnalyzeApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public AnalyzeApiModule_ProvideApiServiceFactory(
            AnalyzeApiModule module, Provider<Retrofit> retrofitProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null argument is
        // stored as is.
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public AnalyzeApiService get() {
        return Preconditions.checkNotNull(
                module.provideApiService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AnalyzeApiService> create(
            AnalyzeApiModule module, Provider<Retrofit> retrofitProvider) {
        return new AnalyzeApiModule_ProvideApiServiceFactory(module, retrofitProvider);
    }
}
