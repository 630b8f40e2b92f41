/*
 * Dagger's implementation of BaseApiComponent. Its build method fills in a default BaseApiModule
 * when none was given, and the constructor wires two cached providers. The OkHttpClient provider
 * feeds the Retrofit provider. The first getRetrofit call builds the client and then the Retrofit,
 * and later calls return that same Retrofit for this component instance.
 */
package cc.norvaria.di.component.base;

import cc.norvaria.di.module.api.BaseApiModule;
import cc.norvaria.di.module.api.BaseApiModule_ProvideOkHttpClientFactory;
import cc.norvaria.di.module.api.BaseApiModule_ProvideRetrofitFactory;
import cc.norvaria.di.module.base.ApplicationModule;

import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerBaseApiComponent implements BaseApiComponent {
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  private Provider<Retrofit> provideRetrofitProvider;

  private DaggerBaseApiComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }
  
  public static BaseApiComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // ScopedProvider caches the first result, so each component has one OkHttpClient. The Retrofit
    // provider is created second because it needs this client provider to be assigned already.
    this.provideOkHttpClientProvider = ScopedProvider.create(BaseApiModule_ProvideOkHttpClientFactory.create(builder.baseApiModule));
    this.provideRetrofitProvider = ScopedProvider.create(BaseApiModule_ProvideRetrofitFactory.create(builder.baseApiModule, provideOkHttpClientProvider));
  }

  @Override
  public Retrofit getRetrofit() {
    // Repeated calls on one component return the same cached Retrofit.
    return provideRetrofitProvider.get();
  }

  public static final class Builder {
    private BaseApiModule baseApiModule;

    private Builder() {
    }

    public BaseApiComponent build() {
      // Setting baseApiModule is optional; create() relies on this default.
      if (baseApiModule == null) {
        this.baseApiModule = new BaseApiModule();
      }
      return new DaggerBaseApiComponent(this);
    }

    /**
     * @deprecated The module is checked for null but not used by this component.
     */
    @Deprecated
    public Builder applicationModule(ApplicationModule applicationModule) {
      Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder baseApiModule(BaseApiModule baseApiModule) {
      this.baseApiModule = Preconditions.checkNotNull(baseApiModule);
      return this;
    }
  }
}
