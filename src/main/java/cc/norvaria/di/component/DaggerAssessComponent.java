/*
 * Implements AssessComponent with providers wired once, in the constructor. Retrofit is pulled
 * from the BaseApiComponent on each request, and AssessApiService is produced by AssessApiModule
 * from that Retrofit. Seven member injectors, one per assessment activity, all draw on that
 * service provider. Instances come only from builder(), where the base component is required and
 * the module has a default. The service provider is not scoped, so every injection goes through
 * the module factory again.
 */
package cc.norvaria.di.component;

import cc.norvaria.di.component.base.BaseApiComponent;
import cc.norvaria.di.module.api.AssessApiModule;
import cc.norvaria.di.module.api.AssessApiModule_ProvideOutDoorServiceFactory;
import cc.norvaria.mvp.view.assess.activity.AssessHeartActivity;
import cc.norvaria.mvp.view.assess.activity.AssessHeartActivity_MembersInjector;
import cc.norvaria.mvp.view.assess.activity.AssessRecoveryActivity;
import cc.norvaria.mvp.view.assess.activity.AssessRecoveryActivity_MembersInjector;
import cc.norvaria.mvp.view.assess.activity.AssessRestingActivity;
import cc.norvaria.mvp.view.assess.activity.AssessRestingActivity_MembersInjector;
import cc.norvaria.mvp.view.assess.activity.AssessRunActivity;
import cc.norvaria.mvp.view.assess.activity.AssessRunActivity_MembersInjector;
import cc.norvaria.mvp.view.assess.activity.AssessRunFourActivity;
import cc.norvaria.mvp.view.assess.activity.AssessRunFourActivity_MembersInjector;
import cc.norvaria.mvp.view.assess.activity.AssessmentHbActivity;
import cc.norvaria.mvp.view.assess.activity.AssessmentHbActivity_MembersInjector;
import cc.norvaria.mvp.view.assess.activity.AssessmentHbRecoderActivity;
import cc.norvaria.mvp.view.assess.activity.AssessmentHbRecoderActivity_MembersInjector;
import cc.norvaria.net.service.AssessApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAssessComponent implements AssessComponent {
    /**
     * Each get() delegates to baseApiComponent.getRetrofit(); whether that instance is shared
     * depends on the base component.
     */
    private Provider<Retrofit> getRetrofitProvider;
    /**
     * A plain factory provider, so each get() goes through AssessApiModule again instead of
     * returning a cached service.
     */
    private Provider<AssessApiService> provideOutDoorServiceProvider;
    /**
     * One injector per inject overload, each built once in initialize and never replaced.
     */
    private MembersInjector<AssessHeartActivity> assessHeartActivityMembersInjector;
    private MembersInjector<AssessmentHbActivity> assessmentHbActivityMembersInjector;
    private MembersInjector<AssessmentHbRecoderActivity> assessmentHbRecoderActivityMembersInjector;
    private MembersInjector<AssessRecoveryActivity> assessRecoveryActivityMembersInjector;
    private MembersInjector<AssessRunActivity> assessRunActivityMembersInjector;
    private MembersInjector<AssessRunFourActivity> assessRunFourActivityMembersInjector;
    private MembersInjector<AssessRestingActivity> assessRestingActivityMembersInjector;

    private DaggerAssessComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: the Retrofit provider comes first because the service factory takes it, and
     * the service provider must exist before the seven injectors that capture it.
     */
    private void initialize(final Builder builder) {
        this.getRetrofitProvider =
                new Factory<Retrofit>() {
                    // Read from the Builder once, when this provider object is created.
                    private final BaseApiComponent baseApiComponent = builder.baseApiComponent;

                    @Override
                    public Retrofit get() {
                        // A null Retrofit from the base component fails here with
                        // NullPointerException carrying this message, at first use rather than at
                        // build time.
                        return Preconditions.checkNotNull(
                                baseApiComponent.getRetrofit(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Uses the module chosen by the Builder, either the one supplied or the default created in
        // build().
        this.provideOutDoorServiceProvider =
                AssessApiModule_ProvideOutDoorServiceFactory.create(
                        builder.assessApiModule, getRetrofitProvider);
        // All seven injectors receive this same provider, so a change to how the service is
        // provided affects every assessment activity.
        this.assessHeartActivityMembersInjector =
                AssessHeartActivity_MembersInjector.create(provideOutDoorServiceProvider);
        this.assessmentHbActivityMembersInjector =
                AssessmentHbActivity_MembersInjector.create(provideOutDoorServiceProvider);
        this.assessmentHbRecoderActivityMembersInjector =
                AssessmentHbRecoderActivity_MembersInjector.create(provideOutDoorServiceProvider);
        this.assessRecoveryActivityMembersInjector =
                AssessRecoveryActivity_MembersInjector.create(provideOutDoorServiceProvider);
        this.assessRunActivityMembersInjector =
                AssessRunActivity_MembersInjector.create(provideOutDoorServiceProvider);
        this.assessRunFourActivityMembersInjector =
                AssessRunFourActivity_MembersInjector.create(provideOutDoorServiceProvider);
        this.assessRestingActivityMembersInjector =
                AssessRestingActivity_MembersInjector.create(provideOutDoorServiceProvider);
    }

    @Override
    public Retrofit getRetrofit() {
        // Fetched from the base component on every call; this class caches nothing.
        return getRetrofitProvider.get();
    }

    @Override
    public void inject(AssessHeartActivity activity) {
        // The injector assigns the service obtained from the provider; calling it again calls the
        // provider again.
        assessHeartActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(AssessmentHbActivity activity) {
        assessmentHbActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(AssessmentHbRecoderActivity activity) {
        assessmentHbRecoderActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(AssessRecoveryActivity activity) {
        assessRecoveryActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(AssessRunActivity activity) {
        assessRunActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(AssessRunFourActivity activity) {
        assessRunFourActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(AssessRestingActivity activity) {
        assessRestingActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Set a BaseApiComponent, optionally an AssessApiModule, then call build(); each build()
     * yields an independent component.
     */
    public static final class Builder {
        private AssessApiModule assessApiModule;

        private BaseApiComponent baseApiComponent;

        private Builder() {
        }

        public AssessComponent build() {
            // A missing module is replaced with a default AssessApiModule.
            if (assessApiModule == null) {
                this.assessApiModule = new AssessApiModule();
            }
            // The base component has no default; build throws IllegalStateException with the
            // class's canonical name.
            if (baseApiComponent == null) {
                throw new IllegalStateException(
                        BaseApiComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAssessComponent(this);
        }

        public Builder assessApiModule(AssessApiModule assessApiModule) {
            // Null is rejected at once with NullPointerException rather than treated as unset.
            this.assessApiModule = Preconditions.checkNotNull(assessApiModule);
            return this;
        }

        public Builder baseApiComponent(BaseApiComponent baseApiComponent) {
            // The same null rule applies, so a null argument fails here before build() could
            // report the missing base component.
            this.baseApiComponent = Preconditions.checkNotNull(baseApiComponent);
            return this;
        }
    }
}
