/*
 * Connects the "me" screens' activities, fragments and a network helper to their presenters and to
 * a MeApi service, using Dagger. The Builder takes a required BaseApiComponent and an optional
 * MeApiModule, then the private constructor runs initialize once, which builds every provider and
 * members injector up front. Retrofit comes from the base component, MeApi is made from that
 * Retrofit by the module, and each presenter comes from its own factory. Each inject method hands
 * its target to the matching members injector, which fills the target's fields from those
 * providers. No provider here is wrapped for caching, so whether repeated get calls share an
 * instance depends on each factory.
 */
package cc.norvaria.di.component;

import cc.norvaria.di.component.base.BaseApiComponent;
import cc.norvaria.di.module.api.MeApiModule;
import cc.norvaria.di.module.api.MeApiModule_ProvideMeServiceFactory;
import cc.norvaria.mvp.module.login.interactor.UpLoadFileInteractorImpl_Factory;
import cc.norvaria.mvp.module.me.interactor.AboutInteractorImpl_Factory;
import cc.norvaria.mvp.module.me.interactor.DynamicsInteractorImpl_Factory;
import cc.norvaria.mvp.module.me.interactor.EditorProfileInteractorImpl_Factory;
import cc.norvaria.mvp.module.me.interactor.ProfileInteractorImpl_Factory;
import cc.norvaria.mvp.presenter.login.UpLoadFilePresenterIml;
import cc.norvaria.mvp.presenter.login.UpLoadFilePresenterIml_Factory;
import cc.norvaria.mvp.presenter.me.AboutPresenterimpl;
import cc.norvaria.mvp.presenter.me.AboutPresenterimpl_Factory;
import cc.norvaria.mvp.presenter.me.BodyDataPresenterimpl;
import cc.norvaria.mvp.presenter.me.BodyDataPresenterimpl_Factory;
import cc.norvaria.mvp.presenter.me.DynamcisPresenterimpl;
import cc.norvaria.mvp.presenter.me.DynamcisPresenterimpl_Factory;
import cc.norvaria.mvp.presenter.me.EditorProfilePresenterimpl;
import cc.norvaria.mvp.presenter.me.EditorProfilePresenterimpl_Factory;
import cc.norvaria.mvp.presenter.me.HistoryBodyDataPresenterimpl;
import cc.norvaria.mvp.presenter.me.HistoryBodyDataPresenterimpl_Factory;
import cc.norvaria.mvp.presenter.me.NotificationPresenterImpl;
import cc.norvaria.mvp.presenter.me.NotificationPresenterImpl_Factory;
import cc.norvaria.mvp.presenter.me.ProfilePresenterImpl;
import cc.norvaria.mvp.presenter.me.ProfilePresenterImpl_Factory;
import cc.norvaria.mvp.presenter.me.ReservePresenterImpl;
import cc.norvaria.mvp.presenter.me.ReservePresenterImpl_Factory;
import cc.norvaria.mvp.presenter.me.TotemUtilsPresenterImpl;
import cc.norvaria.mvp.presenter.me.TotemUtilsPresenterImpl_Factory;
import cc.norvaria.mvp.presenter.train.MyCoachPresenterImpl;
import cc.norvaria.mvp.presenter.train.MyCoachPresenterImpl_Factory;
import cc.norvaria.mvp.view.home.MeFragment;
import cc.norvaria.mvp.view.home.MeFragment_MembersInjector;
import cc.norvaria.mvp.view.me.activity.AboutActivity;
import cc.norvaria.mvp.view.me.activity.AboutActivity_MembersInjector;
import cc.norvaria.mvp.view.me.activity.BodyDataActivity;
import cc.norvaria.mvp.view.me.activity.BodyDataActivity_MembersInjector;
import cc.norvaria.mvp.view.me.activity.EditorProfileActivity;
import cc.norvaria.mvp.view.me.activity.EditorProfileActivity_MembersInjector;
import cc.norvaria.mvp.view.me.activity.MyCoachActivity;
import cc.norvaria.mvp.view.me.activity.MyCoachAddActivity;
import cc.norvaria.mvp.view.me.activity.MyCoachSerchActivity;
import cc.norvaria.mvp.view.me.activity.PerfectingBodyDataActivity;
import cc.norvaria.mvp.view.me.activity.PerfectingBodyDataActivity_MembersInjector;
import cc.norvaria.mvp.view.me.activity.PerfectingInfoDataActivity;
import cc.norvaria.mvp.view.me.activity.PerfectingInfoDataActivity_MembersInjector;
import cc.norvaria.mvp.view.me.activity.ProfileActivity;
import cc.norvaria.mvp.view.me.activity.ProfileActivity_MembersInjector;
import cc.norvaria.mvp.view.me.activity.TotemBodyFoundationActivity;
import cc.norvaria.mvp.view.me.activity.TotemBodyFoundationActivity_MembersInjector;
import cc.norvaria.mvp.view.me.activity.TotemFmsResultActivity;
import cc.norvaria.mvp.view.me.activity.TotemFmsResultActivity_MembersInjector;
import cc.norvaria.mvp.view.me.activity.TotemItemListActivity;
import cc.norvaria.mvp.view.me.activity.TotemItemListActivity_MembersInjector;
import cc.norvaria.mvp.view.me.activity.TotemNetUtils;
import cc.norvaria.mvp.view.me.activity.TotemNetUtils_MembersInjector;
import cc.norvaria.mvp.view.me.activity.TotemPostureListActivity;
import cc.norvaria.mvp.view.me.activity.TotemPostureListActivity_MembersInjector;
import cc.norvaria.mvp.view.me.activity.TotemUtilsActivity;
import cc.norvaria.mvp.view.me.activity.TotemUtilsActivity_MembersInjector;
import cc.norvaria.mvp.view.me.fragment.BodyDataHistoryFragment;
import cc.norvaria.mvp.view.me.fragment.BodyDataHistoryFragment_MembersInjector;
import cc.norvaria.mvp.view.me.fragment.CoachCommentFragment;
import cc.norvaria.mvp.view.me.fragment.CoachCommentFragment_MembersInjector;
import cc.norvaria.mvp.view.me.fragment.CoachListFragment;
import cc.norvaria.mvp.view.me.fragment.CoachListFragment_MembersInjector;
import cc.norvaria.mvp.view.me.fragment.DynamicsFragment;
import cc.norvaria.mvp.view.me.fragment.DynamicsFragment_MembersInjector;
import cc.norvaria.mvp.view.me.fragment.PraiseFragment;
import cc.norvaria.mvp.view.me.fragment.PraiseFragment_MembersInjector;
import cc.norvaria.mvp.view.me.fragment.ProfileFragment;
import cc.norvaria.mvp.view.me.fragment.ProfileFragment_MembersInjector;
import cc.norvaria.mvp.view.me.fragment.ReserveListFragment;
import cc.norvaria.mvp.view.me.fragment.ReserveListFragment_MembersInjector;
import cc.norvaria.mvp.view.me.fragment.TotalFragment;
import cc.norvaria.mvp.view.me.fragment.TotalFragment_MembersInjector;
import cc.norvaria.net.service.MeApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Implements MeComponent. Every field below is assigned exactly once, inside initialize, and never
 * reassigned, so after construction the component is only read from.
 */
public final class DaggerMeComponent implements MeComponent {
  /**
   * Fetches Retrofit from the base component on each get. It is the only input to
   * provideMeServiceProvider, so every MeApi handed out here is built from the base component's
   * Retrofit.
   */
  private Provider<Retrofit> getRetrofitProvider;

  /**
   * Shared by three injectors: EditorProfileActivity, PerfectingInfoDataActivity and
   * PerfectingBodyDataActivity all receive EditorProfilePresenterimpl instances from this one
   * provider.
   */
  private Provider<EditorProfilePresenterimpl> editorProfilePresenterimplProvider;

  private Provider<AboutPresenterimpl> aboutPresenterimplProvider;

  private MembersInjector<AboutActivity> aboutActivityMembersInjector;

  /**
   * Used by every members injector except the one for PerfectingInfoDataActivity, which receives
   * only the editor-profile presenter.
   */
  private Provider<MeApi> provideMeServiceProvider;

  /**
   * Only EditorProfileActivity's injector consumes this upload presenter, alongside the editor
   * presenter and MeApi.
   */
  private Provider<UpLoadFilePresenterIml> upLoadFilePresenterImlProvider;

  private MembersInjector<EditorProfileActivity> editorProfileActivityMembersInjector;

  private Provider<DynamcisPresenterimpl> dynamcisPresenterimplProvider;

  private MembersInjector<DynamicsFragment> dynamicsFragmentMembersInjector;

  /**
   * Shared by ProfileActivity and ProfileFragment, so both get profile presenters from the same
   * factory and interactor.
   */
  private Provider<ProfilePresenterImpl> profilePresenterImplProvider;

  private MembersInjector<ProfileActivity> profileActivityMembersInjector;

  private MembersInjector<MeFragment> meFragmentMembersInjector;

  private MembersInjector<TotalFragment> totalFragmentMembersInjector;

  private MembersInjector<ProfileFragment> profileFragmentMembersInjector;

  /**
   * Shared by CoachCommentFragment and PraiseFragment injectors; both also receive MeApi.
   */
  private Provider<NotificationPresenterImpl> notificationPresenterImplProvider;

  private MembersInjector<CoachCommentFragment> coachCommentFragmentMembersInjector;

  private MembersInjector<PraiseFragment> praiseFragmentMembersInjector;

  private MembersInjector<PerfectingInfoDataActivity> perfectingInfoDataActivityMembersInjector;

  private MembersInjector<PerfectingBodyDataActivity> perfectingBodyDataActivityMembersInjector;

  private Provider<BodyDataPresenterimpl> bodyDataPresenterimplProvider;

  private MembersInjector<BodyDataActivity> bodyDataActivityMembersInjector;

  private Provider<MyCoachPresenterImpl> myCoachPresenterImplProvider;

  private MembersInjector<CoachListFragment> coachListFragmentMembersInjector;

  private Provider<HistoryBodyDataPresenterimpl> historyBodyDataPresenterimplProvider;

  private MembersInjector<BodyDataHistoryFragment> bodyDataHistoryFragmentMembersInjector;

  /**
   * Shared by six injectors: TotemUtils, TotemFmsResult, TotemBodyFoundation, TotemPostureList,
   * TotemItemList and TotemNetUtils, each paired with MeApi.
   */
  private Provider<TotemUtilsPresenterImpl> totemUtilsPresenterImplProvider;

  private MembersInjector<TotemUtilsActivity> totemUtilsActivityMembersInjector;

  private MembersInjector<TotemFmsResultActivity> totemFmsResultActivityMembersInjector;

  private MembersInjector<TotemBodyFoundationActivity> totemBodyFoundationActivityMembersInjector;

  private MembersInjector<TotemPostureListActivity> totemPostureListActivityMembersInjector;

  private MembersInjector<TotemItemListActivity> totemItemListActivityMembersInjector;

  private MembersInjector<TotemNetUtils> totemNetUtilsMembersInjector;

  private Provider<ReservePresenterImpl> reservePresenterImplProvider;

  private MembersInjector<ReserveListFragment> reserveListFragmentMembersInjector;

  /**
   * Reached only through Builder.build. The assert is skipped unless assertions are enabled, so
   * the check that matters is build's own test for a missing BaseApiComponent.
   */
  private DaggerMeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point: set baseApiComponent, optionally meApiModule, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each create call reads the provider fields as they are at that
   * moment. For example provideMeServiceProvider is set before
   * editorProfileActivityMembersInjector is created; swapping those two would hand the injector a
   * null provider, and injection would fail later. New entries must follow the same rule.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The anonymous Factory copies builder.baseApiComponent into a final field when it is created,
    // so the component keeps that base component even if the Builder is reused and given another
    // one afterwards.
    this.getRetrofitProvider =
        new Factory<Retrofit>() {
          private final BaseApiComponent baseApiComponent = builder.baseApiComponent;

          @Override
          public Retrofit get() {
            // If the base component returns null, checkNotNull throws a NullPointerException
            // carrying this message instead of passing null on to MeApi creation or to getRetrofit
            // callers.
            return Preconditions.checkNotNull(
                baseApiComponent.getRetrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The noOp members injector means the presenter has no fields to inject after construction;
    // its only dependency is the interactor supplied by the interactor factory.
    this.editorProfilePresenterimplProvider =
        EditorProfilePresenterimpl_Factory.create(
            MembersInjectors.<EditorProfilePresenterimpl>noOp(),
            EditorProfileInteractorImpl_Factory.create());

    // builder.meApiModule is never null here, because build creates a default MeApiModule when
    // none was set. The module turns the Retrofit from getRetrofitProvider into a MeApi.
    this.provideMeServiceProvider =
        MeApiModule_ProvideMeServiceFactory.create(
            builder.meApiModule, getRetrofitProvider);

    this.upLoadFilePresenterImlProvider =
        UpLoadFilePresenterIml_Factory.create(
            MembersInjectors.<UpLoadFilePresenterIml>noOp(),
            UpLoadFileInteractorImpl_Factory.create());

    // EditorProfileActivity is the only target here that takes three providers: editor presenter,
    // MeApi and upload presenter.
    this.editorProfileActivityMembersInjector =
        EditorProfileActivity_MembersInjector.create(
            editorProfilePresenterimplProvider,
            provideMeServiceProvider,
            upLoadFilePresenterImlProvider);

    this.aboutPresenterimplProvider =
        AboutPresenterimpl_Factory.create(
            MembersInjectors.<AboutPresenterimpl>noOp(), AboutInteractorImpl_Factory.create());

    this.aboutActivityMembersInjector =
        AboutActivity_MembersInjector.create(
            aboutPresenterimplProvider, provideMeServiceProvider);

    this.dynamcisPresenterimplProvider =
        DynamcisPresenterimpl_Factory.create(
            MembersInjectors.<DynamcisPresenterimpl>noOp(),
            DynamicsInteractorImpl_Factory.create());

    this.dynamicsFragmentMembersInjector =
        DynamicsFragment_MembersInjector.create(
            provideMeServiceProvider, dynamcisPresenterimplProvider);

    this.profilePresenterImplProvider =
        ProfilePresenterImpl_Factory.create(
            MembersInjectors.<ProfilePresenterImpl>noOp(), ProfileInteractorImpl_Factory.create());

    this.profileActivityMembersInjector =
        ProfileActivity_MembersInjector.create(
            provideMeServiceProvider, profilePresenterImplProvider);

    // MeFragment and TotalFragment receive only MeApi, with no presenter.
    this.meFragmentMembersInjector =
        MeFragment_MembersInjector.create(provideMeServiceProvider);

    this.totalFragmentMembersInjector =
        TotalFragment_MembersInjector.create(provideMeServiceProvider);

    this.profileFragmentMembersInjector =
        ProfileFragment_MembersInjector.create(
            provideMeServiceProvider, profilePresenterImplProvider);

    // Unlike the profile, about, dynamics and editor presenters, this factory receives no
    // interactor, only the no-op members injector. The same holds for the body-data, coach,
    // history, totem and reserve presenters below.
    this.notificationPresenterImplProvider =
        NotificationPresenterImpl_Factory.create(
            MembersInjectors.<NotificationPresenterImpl>noOp());

    this.coachCommentFragmentMembersInjector =
        CoachCommentFragment_MembersInjector.create(
            provideMeServiceProvider, notificationPresenterImplProvider);

    this.praiseFragmentMembersInjector =
        PraiseFragment_MembersInjector.create(
            provideMeServiceProvider, notificationPresenterImplProvider);

    // The one injector that receives no MeApi provider.
    this.perfectingInfoDataActivityMembersInjector =
        PerfectingInfoDataActivity_MembersInjector.create(editorProfilePresenterimplProvider);

    this.perfectingBodyDataActivityMembersInjector =
        PerfectingBodyDataActivity_MembersInjector.create(
            editorProfilePresenterimplProvider, provideMeServiceProvider);

    this.bodyDataPresenterimplProvider =
        BodyDataPresenterimpl_Factory.create(MembersInjectors.<BodyDataPresenterimpl>noOp());

    this.bodyDataActivityMembersInjector =
        BodyDataActivity_MembersInjector.create(
            bodyDataPresenterimplProvider, provideMeServiceProvider);

    // Only CoachListFragment uses this presenter; MyCoachActivity and its add and search
    // activities get no injection at all.
    this.myCoachPresenterImplProvider =
        MyCoachPresenterImpl_Factory.create(MembersInjectors.<MyCoachPresenterImpl>noOp());

    this.coachListFragmentMembersInjector =
        CoachListFragment_MembersInjector.create(
            myCoachPresenterImplProvider, provideMeServiceProvider);

    this.historyBodyDataPresenterimplProvider =
        HistoryBodyDataPresenterimpl_Factory.create(
            MembersInjectors.<HistoryBodyDataPresenterimpl>noOp());

    this.bodyDataHistoryFragmentMembersInjector =
        BodyDataHistoryFragment_MembersInjector.create(
            historyBodyDataPresenterimplProvider, provideMeServiceProvider);

    this.totemUtilsPresenterImplProvider =
        TotemUtilsPresenterImpl_Factory.create(
            MembersInjectors.<TotemUtilsPresenterImpl>noOp());

    this.totemUtilsActivityMembersInjector =
        TotemUtilsActivity_MembersInjector.create(
            totemUtilsPresenterImplProvider, provideMeServiceProvider);

    this.totemFmsResultActivityMembersInjector =
        TotemFmsResultActivity_MembersInjector.create(
            totemUtilsPresenterImplProvider, provideMeServiceProvider);

    this.totemBodyFoundationActivityMembersInjector =
        TotemBodyFoundationActivity_MembersInjector.create(
            totemUtilsPresenterImplProvider, provideMeServiceProvider);

    this.totemPostureListActivityMembersInjector =
        TotemPostureListActivity_MembersInjector.create(
            totemUtilsPresenterImplProvider, provideMeServiceProvider);

    this.totemItemListActivityMembersInjector =
        TotemItemListActivity_MembersInjector.create(
            totemUtilsPresenterImplProvider, provideMeServiceProvider);

    this.totemNetUtilsMembersInjector =
        TotemNetUtils_MembersInjector.create(
            totemUtilsPresenterImplProvider, provideMeServiceProvider);

    this.reservePresenterImplProvider =
        ReservePresenterImpl_Factory.create(MembersInjectors.<ReservePresenterImpl>noOp());

    this.reserveListFragmentMembersInjector =
        ReserveListFragment_MembersInjector.create(
            reservePresenterImplProvider, provideMeServiceProvider);
  }

  /**
   * Each call goes through the anonymous factory to the base component, so it returns whatever the
   * base component returns at that moment, and throws if that is null.
   */
  @Override
  public Retrofit getRetrofit() {
    return getRetrofitProvider.get();
  }

  /**
   * Fields of the activity are set when this runs, from the providers captured in initialize;
   * callers must invoke it before touching the injected presenter or MeApi fields.
   */
  @Override
  public void inject(EditorProfileActivity editorProfileActivity) {
    editorProfileActivityMembersInjector.injectMembers(editorProfileActivity);
  }

  @Override
  public void inject(AboutActivity aboutActivity) {
    aboutActivityMembersInjector.injectMembers(aboutActivity);
  }

  @Override
  public void inject(DynamicsFragment dynamicsFragment) {
    dynamicsFragmentMembersInjector.injectMembers(dynamicsFragment);
  }

  /**
   * ProfileActivity and ProfileFragment are injected with the same pair, MeApi and the profile
   * presenter.
   */
  @Override
  public void inject(ProfileActivity activity) {
    profileActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MeFragment fragment) {
    meFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TotalFragment fragment) {
    totalFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ProfileFragment fragment) {
    profileFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * CoachCommentFragment and PraiseFragment are filled from identical provider pairs, so they
   * receive the same presenter type and MeApi.
   */
  @Override
  public void inject(CoachCommentFragment coachCommentNotify) {
    coachCommentFragmentMembersInjector.injectMembers(coachCommentNotify);
  }

  @Override
  public void inject(PraiseFragment praiseFragment) {
    praiseFragmentMembersInjector.injectMembers(praiseFragment);
  }

  @Override
  public void inject(PerfectingInfoDataActivity perfectingInfoDataActivity) {
    perfectingInfoDataActivityMembersInjector.injectMembers(perfectingInfoDataActivity);
  }

  @Override
  public void inject(PerfectingBodyDataActivity perfectingBodyDataActivity) {
    perfectingBodyDataActivityMembersInjector.injectMembers(perfectingBodyDataActivity);
  }

  /**
   * Uses a no-op members injector: the call does nothing and leaves every field of the activity as
   * it was.
   */
  @Override
  public void inject(MyCoachActivity myCoachActivity) {
    MembersInjectors.<MyCoachActivity>noOp().injectMembers(myCoachActivity);
  }

  /**
   * No-op as well; nothing is set on the activity.
   */
  @Override
  public void inject(MyCoachAddActivity myCoachAddActivity) {
    MembersInjectors.<MyCoachAddActivity>noOp().injectMembers(myCoachAddActivity);
  }

  /**
   * No-op as well; nothing is set on the activity.
   */
  @Override
  public void inject(MyCoachSerchActivity myCoachSerchActivity) {
    MembersInjectors.<MyCoachSerchActivity>noOp().injectMembers(myCoachSerchActivity);
  }

  /**
   * BodyDataActivity receives the body-data presenter plus MeApi.
   */
  @Override
  public void inject(BodyDataActivity bodyDataActivity) {
    bodyDataActivityMembersInjector.injectMembers(bodyDataActivity);
  }

  @Override
  public void inject(CoachListFragment coachListFragment) {
    coachListFragmentMembersInjector.injectMembers(coachListFragment);
  }

  /**
   * The history fragment gets HistoryBodyDataPresenterimpl, a separate type from the presenter
   * BodyDataActivity receives.
   */
  @Override
  public void inject(BodyDataHistoryFragment bodyDataHistoryFragment) {
    bodyDataHistoryFragmentMembersInjector.injectMembers(bodyDataHistoryFragment);
  }

  /**
   * This and the next five inject methods all draw from totemUtilsPresenterImplProvider and
   * provideMeServiceProvider; they differ only in the target type.
   */
  @Override
  public void inject(TotemUtilsActivity toTemUtilsActivity) {
    totemUtilsActivityMembersInjector.injectMembers(toTemUtilsActivity);
  }

  @Override
  public void inject(TotemFmsResultActivity toTemFmsResultActivity) {
    totemFmsResultActivityMembersInjector.injectMembers(toTemFmsResultActivity);
  }

  @Override
  public void inject(TotemBodyFoundationActivity toTemBodyFoundationActivity) {
    totemBodyFoundationActivityMembersInjector.injectMembers(toTemBodyFoundationActivity);
  }

  @Override
  public void inject(TotemPostureListActivity totemPostureListActivity) {
    totemPostureListActivityMembersInjector.injectMembers(totemPostureListActivity);
  }

  @Override
  public void inject(TotemItemListActivity totemItemListActivity) {
    totemItemListActivityMembersInjector.injectMembers(totemItemListActivity);
  }

  /**
   * TotemNetUtils is injected like the totem activities, with the shared totem presenter and
   * MeApi.
   */
  @Override
  public void inject(TotemNetUtils totemNetUtils) {
    totemNetUtilsMembersInjector.injectMembers(totemNetUtils);
  }

  @Override
  public void inject(ReserveListFragment fragment) {
    // ReserveListFragment is the only user of the reserve presenter provider.
    reserveListFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the two inputs for the component. The private constructor limits creation to
   * DaggerMeComponent.builder().
   */
  public static final class Builder {
    /**
     * Optional: left null until build, which substitutes a new MeApiModule.
     */
    private MeApiModule meApiModule;

    /**
     * Required: build throws if it is still null.
     */
    private BaseApiComponent baseApiComponent;

    private Builder() {}

    /**
     * Fills in a default MeApiModule first, then checks baseApiComponent. A missing base component
     * throws IllegalStateException, naming the class by its canonical name. Each successful call
     * constructs a fresh component and runs initialize again.
     */
    public MeComponent build() {
      if (meApiModule == null) {
        this.meApiModule = new MeApiModule();
      }
      if (baseApiComponent == null) {
        throw new IllegalStateException(BaseApiComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMeComponent(this);
    }

    /**
     * Rejects null right away with checkNotNull, so null cannot be used to fall back to the
     * default module; leaving the setter uncalled does that. It returns this so calls can be
     * chained.
     */
    public Builder meApiModule(MeApiModule meApiModule) {
      this.meApiModule = Preconditions.checkNotNull(meApiModule);
      return this;
    }

    /**
     * Rejects null right away, so a missing base component shows up here rather than in build; it
     * returns this for chaining.
     */
    public Builder baseApiComponent(BaseApiComponent baseApiComponent) {
      this.baseApiComponent = Preconditions.checkNotNull(baseApiComponent);
      return this;
    }
  }
}
