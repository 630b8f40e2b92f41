/*
 * Builds the outdoor dependency graph and injects outdoor screens and the upload helper from it. A
 * Builder collects a required BaseApiComponent and an OutDoorApiModule that defaults to a new
 * instance. The constructor hands the Builder to initialize, which wires every provider and
 * injector once. Each inject method then delegates to one of those prebuilt injectors. Data flows
 * from the parent component's Retrofit, through the module's OutDoorApiService provider, into the
 * injectors. The two presenter providers feed only the sporting activity and guide fragment
 * injectors.
 */
package cc.norvaria.di.component;

import cc.norvaria.di.component.base.BaseApiComponent;
import cc.norvaria.di.module.api.OutDoorApiModule;
import cc.norvaria.di.module.api.OutDoorApiModule_ProvideOutDoorServiceFactory;
import cc.norvaria.mvp.module.outdoor.interactor.OutdoorGuideInteractorImpl_Factory;
import cc.norvaria.mvp.presenter.outdoor.OutdoorGuidePresenterImpl;
import cc.norvaria.mvp.presenter.outdoor.OutdoorGuidePresenterImpl_Factory;
import cc.norvaria.mvp.presenter.outdoor.OutdoorSportingPresenterImpl;
import cc.norvaria.mvp.presenter.outdoor.OutdoorSportingPresenterImpl_Factory;
import cc.norvaria.mvp.view.home.OutdoorGuidFragment;
import cc.norvaria.mvp.view.home.OutdoorGuidFragment_MembersInjector;
import cc.norvaria.mvp.view.outdoor.activity.OutdoorCreateTeamActivity;
import cc.norvaria.mvp.view.outdoor.activity.OutdoorCreateTeamActivity_MembersInjector;
import cc.norvaria.mvp.view.outdoor.activity.OutdoorSportVoiceActivity;
import cc.norvaria.mvp.view.outdoor.activity.OutdoorSportVoiceActivity_MembersInjector;
import cc.norvaria.mvp.view.outdoor.activity.OutdoorSportingActivity;
import cc.norvaria.mvp.view.outdoor.activity.OutdoorSportingActivity_MembersInjector;
import cc.norvaria.mvp.view.outdoor.activity.OutdoorSportsReportActivity;
import cc.norvaria.mvp.view.outdoor.activity.OutdoorStartLineActivity;
import cc.norvaria.mvp.view.outdoor.activity.OutdoorStartLineActivity_MembersInjector;
import cc.norvaria.mvp.view.outdoor.activity.OutdoorTeamActivity;
import cc.norvaria.mvp.view.outdoor.activity.OutdoorTeamActivity_MembersInjector;
import cc.norvaria.net.service.OutDoorApiService;
import cc.norvaria.utils.outdoor.UploadOutdoorDataHelper;
import cc.norvaria.utils.outdoor.UploadOutdoorDataHelper_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Every field is assigned once in initialize during construction and only read afterwards, so all
 * inject calls on one component share the same provider and injector objects.
 */
@SuppressWarnings("unchecked")
public final class DaggerOutDoorComponent implements OutDoorComponent {
  /**
   * Supplies Retrofit by asking the parent BaseApiComponent on each get; both getRetrofit() and
   * the service provider read from it.
   */
  private Provider<Retrofit> getRetrofitProvider;

  /**
   * Shared by all seven members injectors below, so every injected target gets its
   * OutDoorApiService through this one provider.
   */
  private Provider<OutDoorApiService> provideOutDoorServiceProvider;

  private MembersInjector<OutdoorTeamActivity> outdoorTeamActivityMembersInjector;

  private MembersInjector<OutdoorCreateTeamActivity> outdoorCreateTeamActivityMembersInjector;

  private MembersInjector<OutdoorStartLineActivity> outdoorStartLineActivityMembersInjector;

  /**
   * Used only to build the sporting activity injector; nothing else reads it.
   */
  private Provider<OutdoorSportingPresenterImpl> outdoorSportingPresenterImplProvider;

  private MembersInjector<OutdoorSportingActivity> outdoorSportingActivityMembersInjector;

  private MembersInjector<UploadOutdoorDataHelper> uploadOutdoorDataHelperMembersInjector;

  private MembersInjector<OutdoorSportVoiceActivity> outdoorSportVoiceActivityMembersInjector;

  private Provider<OutdoorGuidePresenterImpl> outdoorGuidePresenterImplProvider;

  private MembersInjector<OutdoorGuidFragment> outdoorGuidFragmentMembersInjector;

  private DaggerOutDoorComponent(Builder builder) {
    // The assert runs only when JVM assertions are enabled; build() is the sole caller and always
    // passes its own non-null builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignment matters: each later statement reads fields set by earlier ones, so
   * moving the service provider below an injector that uses it would pass null into that
   * injector's create call.
   */
  private void initialize(final Builder builder) {

    this.getRetrofitProvider =
        new Factory<Retrofit>() {
          // Captured once when the factory is created, so later changes to the builder do not
          // reach this component.
          private final BaseApiComponent baseApiComponent = builder.baseApiComponent;

          @Override
          public Retrofit get() {
            // Calls getRetrofit() again on every get; a null result throws a NullPointerException
            // with this message instead of being passed on.
            return Preconditions.checkNotNull(
                baseApiComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Uses the module held by the builder at build time, which is either the caller's instance or
    // the default made in build().
    this.provideOutDoorServiceProvider =
        OutDoorApiModule_ProvideOutDoorServiceFactory.create(
            builder.outDoorApiModule, getRetrofitProvider);

    this.outdoorTeamActivityMembersInjector =
        OutdoorTeamActivity_MembersInjector.create(provideOutDoorServiceProvider);

    this.outdoorCreateTeamActivityMembersInjector =
        OutdoorCreateTeamActivity_MembersInjector.create(provideOutDoorServiceProvider);

    this.outdoorStartLineActivityMembersInjector =
        OutdoorStartLineActivity_MembersInjector.create(provideOutDoorServiceProvider);

    // The no-op injector means the presenter gets no members here; it receives its interactor from
    // the same interactor factory type that the guide presenter uses.
    this.outdoorSportingPresenterImplProvider =
        OutdoorSportingPresenterImpl_Factory.create(
            MembersInjectors.<OutdoorSportingPresenterImpl>noOp(),
            OutdoorGuideInteractorImpl_Factory.create());

    // Takes two providers in a fixed order: the presenter first, the service second; the guide
    // fragment injector below follows the same order.
    this.outdoorSportingActivityMembersInjector =
        OutdoorSportingActivity_MembersInjector.create(
            outdoorSportingPresenterImplProvider, provideOutDoorServiceProvider);

    this.uploadOutdoorDataHelperMembersInjector =
        UploadOutdoorDataHelper_MembersInjector.create(provideOutDoorServiceProvider);

    this.outdoorSportVoiceActivityMembersInjector =
        OutdoorSportVoiceActivity_MembersInjector.create(provideOutDoorServiceProvider);

    this.outdoorGuidePresenterImplProvider =
        OutdoorGuidePresenterImpl_Factory.create(
            MembersInjectors.<OutdoorGuidePresenterImpl>noOp(),
            OutdoorGuideInteractorImpl_Factory.create());

    this.outdoorGuidFragmentMembersInjector =
        OutdoorGuidFragment_MembersInjector.create(
            outdoorGuidePresenterImplProvider, provideOutDoorServiceProvider);
  }

  @Override
  public Retrofit getRetrofit() {
    // Returns whatever Retrofit BaseApiComponent hands back on this call, or throws if that value
    // is null.
    return getRetrofitProvider.get();
  }

  @Override
  public void inject(OutdoorTeamActivity outdoorTeamActivity) {
    // Sets the target's injected members from the providers wired in initialize; the target must
    // already exist, because no instance is created here.
    outdoorTeamActivityMembersInjector.injectMembers(outdoorTeamActivity);
  }

  @Override
  public void inject(OutdoorCreateTeamActivity outdoorCreateTeamActivity) {
    outdoorCreateTeamActivityMembersInjector.injectMembers(outdoorCreateTeamActivity);
  }

  @Override
  public void inject(OutdoorStartLineActivity outdoorStartLineActivity) {
    outdoorStartLineActivityMembersInjector.injectMembers(outdoorStartLineActivity);
  }

  @Override
  public void inject(OutdoorSportingActivity outdoorSportingActivity) {
    outdoorSportingActivityMembersInjector.injectMembers(outdoorSportingActivity);
  }

  @Override
  public void inject(UploadOutdoorDataHelper outdoorDataHelper) {
    uploadOutdoorDataHelperMembersInjector.injectMembers(outdoorDataHelper);
  }

  @Override
  public void inject(OutdoorSportsReportActivity outdoorSportsReportActivity) {
    // No injector was wired for this activity, so the no-op injector leaves the activity
    // unchanged.
    MembersInjectors.<OutdoorSportsReportActivity>noOp().injectMembers(outdoorSportsReportActivity);
  }

  @Override
  public void inject(OutdoorSportVoiceActivity outdoorSportVoiceActivity) {
    outdoorSportVoiceActivityMembersInjector.injectMembers(outdoorSportVoiceActivity);
  }

  @Override
  public void inject(OutdoorGuidFragment outdoorFragment) {
    outdoorGuidFragmentMembersInjector.injectMembers(outdoorFragment);
  }

  /**
   * Holds the inputs for one component; its private constructor means it can only be obtained
   * through builder().
   */
  public static final class Builder {
    private BaseApiComponent baseApiComponent;

    private OutDoorApiModule outDoorApiModule;

    private Builder() {}

    /**
     * The module default is applied before the parent check, so a missing BaseApiComponent fails
     * whether or not a module was set. For example, builder().build() with nothing set throws
     * IllegalStateException naming BaseApiComponent's canonical class name.
     */
    public OutDoorComponent build() {
      if (outDoorApiModule == null) {
        this.outDoorApiModule = new OutDoorApiModule();
      }
      if (baseApiComponent == null) {
        throw new IllegalStateException(
            BaseApiComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOutDoorComponent(this);
    }

    public Builder outDoorApiModule(OutDoorApiModule outDoorApiModule) {
      // Null is rejected at once here rather than in build(), and returning this lets calls be
      // chained.
      this.outDoorApiModule = Preconditions.checkNotNull(outDoorApiModule);
      return this;
    }

    public Builder baseApiComponent(BaseApiComponent baseApiComponent) {
      // Same null rule as the module setter; this is the one input build() refuses to default.
      this.baseApiComponent = Preconditions.checkNotNull(baseApiComponent);
      return this;
    }
  }
}
