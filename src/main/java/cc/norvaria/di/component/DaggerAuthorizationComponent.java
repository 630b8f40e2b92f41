/*
 * Implements AuthorizationComponent by wiring, at construction, a Retrofit provider that defers to
 * the BaseApiComponent, an AuthorizationService provider built by AuthorizationApiModule from that
 * Retrofit, and one member injector for AuthorizationManger. Components are made only through
 * builder(), which requires the base component and defaults the module.
 */
package cc.norvaria.di.component;

import cc.norvaria.di.component.base.BaseApiComponent;
import cc.norvaria.di.module.api.AuthorizationApiModule;
import cc.norvaria.di.module.api.AuthorizationApiModule_ProvideAuthorizationServiceFactory;
import cc.norvaria.net.AuthorizationManger;
import cc.norvaria.net.AuthorizationManger_MembersInjector;
import cc.norvaria.net.service.AuthorizationService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAuthorizationComponent implements AuthorizationComponent {
    private Provider<Retrofit> getRetrofitProvider;
    /**
     * Unscoped, so each get() goes through the module factory again rather than returning a cached
     * service.
     */
    private Provider<AuthorizationService> provideAuthorizationServiceProvider;
    private MembersInjector<AuthorizationManger> authorizationMangerMembersInjector;

    private DaggerAuthorizationComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The Retrofit provider is assigned first because the service factory takes it, and the
     * injector comes last because it captures the service provider.
     */
    private void initialize(final Builder builder) {
        this.getRetrofitProvider =
                new Factory<Retrofit>() {
                    // Captured from the Builder when the provider is created.
                    private final BaseApiComponent baseApiComponent = builder.baseApiComponent;

                    @Override
                    public Retrofit get() {
                        // A null Retrofit from the base component raises NullPointerException with
                        // this message when the service is first requested, not at build time.
                        return Preconditions.checkNotNull(
                                baseApiComponent.getRetrofit(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.provideAuthorizationServiceProvider =
                AuthorizationApiModule_ProvideAuthorizationServiceFactory.create(
                        builder.authorizationApiModule, getRetrofitProvider);
        this.authorizationMangerMembersInjector =
                AuthorizationManger_MembersInjector.create(provideAuthorizationServiceProvider);
    }

    @Override
    public Retrofit getRetrofit() {
        // Asks the base component each time; nothing is held here.
        return getRetrofitProvider.get();
    }

    @Override
    public void inject(AuthorizationManger mAuthorizationManger) {
        // Supplies the manager's AuthorizationService; the manager must be passed here before it
        // uses that service.
        authorizationMangerMembersInjector.injectMembers(mAuthorizationManger);
    }

    public static final class Builder {
        private AuthorizationApiModule authorizationApiModule;

        private BaseApiComponent baseApiComponent;

        private Builder() {
        }

        public AuthorizationComponent build() {
            // The module is optional, and a default is created when none was set.
            if (authorizationApiModule == null) {
                this.authorizationApiModule = new AuthorizationApiModule();
            }
            // A missing base component gives IllegalStateException naming BaseApiComponent.
            if (baseApiComponent == null) {
                throw new IllegalStateException(
                        BaseApiComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAuthorizationComponent(this);
        }

        public Builder authorizationApiModule(AuthorizationApiModule authorizationApiModule) {
            // Null is rejected immediately with NullPointerException instead of falling back to
            // the default.
            this.authorizationApiModule = Preconditions.checkNotNull(authorizationApiModule);
            return this;
        }

        public Builder baseApiComponent(BaseApiComponent baseApiComponent) {
            this.baseApiComponent = Preconditions.checkNotNull(baseApiComponent);
            return this;
        }
    }
}
