/*
 * Dagger factory that calls provideOkHttpClient on every get and rejects a null client with
 * NullPointerException. The module builds a new client per call, so sharing one depends on the
 * singleton scope.
 */
package cc.norvaria.di.module.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class BaseApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    private final BaseApiModule module;

    public BaseApiModule_ProvideOkHttpClientFactory(BaseApiModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public OkHttpClient get() {
        return Preconditions.checkNotNull(
                module.provideOkHttpClient(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as the constructor, but returns the factory typed as Factory.
     */
    public static Factory<OkHttpClient> create(BaseApiModule module) {
        return new BaseApiModule_ProvideOkHttpClientFactory(module);
    }
}
