/*
 * Implements AnalyzeComponent by wiring its providers once, at construction. A Retrofit provider
 * delegates to the BaseApiComponent, and an AnalyzeApiService provider built from AnalyzeApiModule
 * is wrapped in ScopedProvider, so one service is created per component. Instances come only from
 * builder(): set a BaseApiComponent, then call build(). The inner ChartComponentImpl, created by
 * plus, shares the parent's service provider and adds its own presenter provider and member
 * injectors for the chart screens.
 */
package cc.norvaria.di.component;

import cc.norvaria.di.component.base.BaseApiComponent;
import cc.norvaria.di.module.api.AnalyzeApiModule;
import cc.norvaria.di.module.api.AnalyzeApiModule_ProvideApiServiceFactory;
import cc.norvaria.di.module.api.ChartApiModule;
import cc.norvaria.mvp.module.analyze.interactor.impl.ChartInteractorImpl_Factory;
import cc.norvaria.mvp.presenter.analyze.impl.ChartPresenterImpl;
import cc.norvaria.mvp.presenter.analyze.impl.ChartPresenterImpl_Factory;
import cc.norvaria.mvp.view.home.ChartDetailFragment;
import cc.norvaria.mvp.view.home.ChartDetailFragment_MembersInjector;
import cc.norvaria.mvp.view.home.ChartFragment;
import cc.norvaria.mvp.view.home.ChartFragment_MembersInjector;
import cc.norvaria.mvp.view.me.activity.ChartDataActivity;
import cc.norvaria.mvp.view.me.activity.ChartDataActivity_MembersInjector;
import cc.norvaria.net.service.AnalyzeApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAnalyzeComponent implements AnalyzeComponent {
    private Provider<Retrofit> getRetrofitProvider;
    /**
     * Scoped: the first get() builds the service from the module and Retrofit, and later calls,
     * including those from the chart subcomponent, return that same instance.
     */
    private Provider<AnalyzeApiService> provideApiServiceProvider;

    private DaggerAnalyzeComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: the Retrofit provider must be assigned before it is passed to the service
     * factory below, or that factory would capture null.
     */
    private void initialize(final Builder builder) {
        this.getRetrofitProvider =
                new Factory<Retrofit>() {
                    // Captured when the provider is created, so later changes to the Builder do
                    // not affect this component.
                    private final BaseApiComponent baseApiComponent = builder.baseApiComponent;

                    @Override
                    public Retrofit get() {
                        // A null Retrofit from the base component surfaces as a
                        // NullPointerException with this message when get() is called, not at
                        // build time.
                        return Preconditions.checkNotNull(
                                baseApiComponent.getRetrofit(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The module passed in is either the one set on the Builder or the default created in
        // build().
        this.provideApiServiceProvider =
                ScopedProvider.create(
                        AnalyzeApiModule_ProvideApiServiceFactory.create(
                                builder.analyzeApiModule, getRetrofitProvider));
    }

    @Override
    public AnalyzeApiService getApiService() {
        return provideApiServiceProvider.get();
    }

    @Override
    public ChartComponent plus(ChartApiModule baseModule) {
        // Each call creates a new subcomponent with its own presenter provider and injectors; a
        // null module fails in its constructor with NullPointerException.
        return new ChartComponentImpl(baseModule);
    }

    /**
     * build() may be called repeatedly, and each call yields a separate component with its own
     * scoped service.
     */
    public static final class Builder {
        private AnalyzeApiModule analyzeApiModule;

        private BaseApiComponent baseApiComponent;

        private Builder() {
        }

        public AnalyzeComponent build() {
            // The module is optional, and a default AnalyzeApiModule is created when none was set.
            if (analyzeApiModule == null) {
                this.analyzeApiModule = new AnalyzeApiModule();
            }
            // The base component has no default; without it build fails with IllegalStateException
            // naming the class.
            if (baseApiComponent == null) {
                throw new IllegalStateException(
                        BaseApiComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAnalyzeComponent(this);
        }

        public Builder analyzeApiModule(AnalyzeApiModule analyzeApiModule) {
            // Null is rejected immediately with NullPointerException, so it cannot fall back to
            // the default module.
            this.analyzeApiModule = Preconditions.checkNotNull(analyzeApiModule);
            return this;
        }

        public Builder baseApiComponent(BaseApiComponent baseApiComponent) {
            this.baseApiComponent = Preconditions.checkNotNull(baseApiComponent);
            return this;
        }
    }

    /**
     * An inner class, so it can reach the parent's scoped service provider through
     * DaggerAnalyzeComponent.this.
     */
    private final class ChartComponentImpl implements ChartComponent {
        private final ChartApiModule chartApiModule;

        /**
         * Not wrapped in ScopedProvider, so each injection asks the factory again instead of
         * reusing one presenter.
         */
        private Provider<ChartPresenterImpl> chartPresenterImplProvider;

        private MembersInjector<ChartFragment> chartFragmentMembersInjector;

        private MembersInjector<ChartDetailFragment> chartDetailFragmentMembersInjector;

        private MembersInjector<ChartDataActivity> chartDataActivityMembersInjector;

        private ChartComponentImpl(ChartApiModule chartApiModule) {
            this.chartApiModule = Preconditions.checkNotNull(chartApiModule);
            initialize();
        }

        private void initialize() {
            // The presenter gets a no-op members injector and its interactor from
            // ChartInteractorImpl_Factory; all three injectors below share this provider.
            this.chartPresenterImplProvider =
                    ChartPresenterImpl_Factory.create(
                            MembersInjectors.noOp(), ChartInteractorImpl_Factory.create());
            this.chartFragmentMembersInjector =
                    ChartFragment_MembersInjector.create(chartPresenterImplProvider);
            this.chartDetailFragmentMembersInjector =
                    ChartDetailFragment_MembersInjector.create(chartPresenterImplProvider);
            this.chartDataActivityMembersInjector =
                    ChartDataActivity_MembersInjector.create(chartPresenterImplProvider);
        }

        @Override
        public AnalyzeApiService getApiService() {
            // Delegates to the parent's scoped provider, so the subcomponent and the parent hand
            // out the same service instance.
            return DaggerAnalyzeComponent.this.provideApiServiceProvider.get();
        }

        @Override
        public void inject(ChartFragment fragment) {
            // Assigns the presenter from the provider; the fragment must call this before it uses
            // its presenter.
            chartFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(ChartDetailFragment fragment) {
            chartDetailFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(ChartDataActivity activity) {
            chartDataActivityMembersInjector.injectMembers(activity);
        }
    }
}
