/*
 * Supplies Retrofit to the dependency graph: each get call takes an OkHttpClient from the provider
 * and passes it to the module's provideRetrofit, and create builds the factory from those two.
 */
package cc.norvaria.di.module.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class BaseApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
    private final BaseApiModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public BaseApiModule_ProvideRetrofitFactory(
            BaseApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
        assert module != null;
        this.module = module;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Retrofit get() {
        // A null from provideRetrofit throws NullPointerException with this message; nothing is
        // cached here, so every get calls the module again.
        return Preconditions.checkNotNull(
                module.provideRetrofit(okHttpClientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Retrofit> create(
            BaseApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
        return new BaseApiModule_ProvideRetrofitFactory(module, okHttpClientProvider);
    }
}
