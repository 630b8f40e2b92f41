/*
 * Dagger's implementation of TrainComponent2. Its builder needs a BaseApiComponent and supplies a
 * default TrainApiModule. The constructor wires providers in dependency order: a Retrofit
 * forwarded from the base component feeds the TrainService provider, and each screen's members
 * injector pairs that service provider with a presenter provider. An inject call hands the screen
 * to its injector, which asks both providers for values at that moment. None of the providers here
 * is wrapped in ScopedProvider, so each injection gets a new presenter and whatever the
 * TrainApiModule method returns.
 */
package cc.norvaria.di.component.base;

import cc.norvaria.di.module.api.TrainApiModule;
import cc.norvaria.di.module.api.TrainApiModule_ProvideTrainServiceFactory;
import cc.norvaria.mvp.module.find.interactor.FindInteractorImpl_Factory;
import cc.norvaria.mvp.module.train.interactor.CourseDetailsInteractorImpl_Factory;
import cc.norvaria.mvp.module.train.interactor.CourseInteractorImpl_Factory;
import cc.norvaria.mvp.module.train.interactor.SportsCourseInteractorImpl_Factory;
import cc.norvaria.mvp.presenter.find.FindPresenterImpl;
import cc.norvaria.mvp.presenter.find.FindPresenterImpl_Factory;
import cc.norvaria.mvp.presenter.train.CourseDetailsPresenterImpl;
import cc.norvaria.mvp.presenter.train.CourseDetailsPresenterImpl_Factory;
import cc.norvaria.mvp.presenter.train.CoursePresenterImpl;
import cc.norvaria.mvp.presenter.train.CoursePresenterImpl_Factory;
import cc.norvaria.mvp.presenter.train.SportsCoursePresenterImpl;
import cc.norvaria.mvp.presenter.train.SportsCoursePresenterImpl_Factory;
import cc.norvaria.mvp.view.home.FindFragment;
import cc.norvaria.mvp.view.home.FindFragment_MembersInjector;
import cc.norvaria.mvp.view.train.activity.CourseActivity;
import cc.norvaria.mvp.view.train.activity.CourseActivity_MembersInjector;
import cc.norvaria.mvp.view.train.activity.CourseDetailsActivity;
import cc.norvaria.mvp.view.train.activity.CourseDetailsActivity_MembersInjector;
import cc.norvaria.mvp.view.train.activity.TrainDetailsActivity;
import cc.norvaria.mvp.view.train.activity.TrainDetailsActivity_MembersInjector;
import cc.norvaria.mvp.view.train.fragment.SportsPowerCourseFragment;
import cc.norvaria.mvp.view.train.fragment.SportsPowerCourseFragment_MembersInjector;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerTrainComponent2 implements TrainComponent2 {
  private Provider<Retrofit> getRetrofitProvider;
  private Provider<FindPresenterImpl> findPresenterImplProvider;
  private Provider<TrainService> provideTrainServiceProvider;
  private MembersInjector<FindFragment> findFragmentMembersInjector;
  private Provider<CoursePresenterImpl> coursePresenterImplProvider;
  private MembersInjector<CourseActivity> courseActivityMembersInjector;
  private Provider<SportsCoursePresenterImpl> sportsCoursePresenterImplProvider;
  private MembersInjector<SportsPowerCourseFragment> sportsPowerCourseFragmentMembersInjector;
  private Provider<CourseDetailsPresenterImpl> courseDetailsPresenterImplProvider;
  private MembersInjector<CourseDetailsActivity> courseDetailsActivityMembersInjector;
  private MembersInjector<TrainDetailsActivity> trainDetailsActivityMembersInjector;

  private DaggerTrainComponent2(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Adapts the component method to a Provider. It is not cached, so each get calls
    // BaseApiComponent.getRetrofit again. A null from that call ends in a NullPointerException
    // with the message below rather than a null Retrofit being injected.
    this.getRetrofitProvider =
        new Factory<Retrofit>() {
          private final BaseApiComponent baseApiComponent = builder.baseApiComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                baseApiComponent.getRetrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Every get returns a new FindPresenterImpl, built with a new FindInteractorImpl passed to its
    // constructor. The no-op members injector means nothing is field-injected into the presenter
    // after construction.
    this.findPresenterImplProvider =
        FindPresenterImpl_Factory.create(
            MembersInjectors.noOp(), FindInteractorImpl_Factory.create());
    // Each get calls TrainApiModule's provide method with the forwarded Retrofit. This must be
    // assigned before the screen injectors below, which capture the field's value when they are
    // created and would otherwise hold null.
    this.provideTrainServiceProvider =
        TrainApiModule_ProvideTrainServiceFactory.create(
            builder.trainApiModule, getRetrofitProvider);
    this.findFragmentMembersInjector =
        FindFragment_MembersInjector.create(
            findPresenterImplProvider, provideTrainServiceProvider);
    this.coursePresenterImplProvider =
        CoursePresenterImpl_Factory.create(
            MembersInjectors.noOp(), CourseInteractorImpl_Factory.create());
    this.courseActivityMembersInjector =
        CourseActivity_MembersInjector.create(
            coursePresenterImplProvider, provideTrainServiceProvider);
    this.sportsCoursePresenterImplProvider =
        SportsCoursePresenterImpl_Factory.create(
            MembersInjectors.noOp(),
            SportsCourseInteractorImpl_Factory.create());
    this.sportsPowerCourseFragmentMembersInjector =
        SportsPowerCourseFragment_MembersInjector.create(
            sportsCoursePresenterImplProvider, provideTrainServiceProvider);
    this.courseDetailsPresenterImplProvider =
        CourseDetailsPresenterImpl_Factory.create(
            MembersInjectors.noOp(),
            CourseDetailsInteractorImpl_Factory.create());
    this.courseDetailsActivityMembersInjector =
        CourseDetailsActivity_MembersInjector.create(
            courseDetailsPresenterImplProvider, provideTrainServiceProvider);
    // TrainDetailsActivity reuses the CourseDetailsPresenterImpl provider, so it receives its own
    // new CourseDetailsPresenterImpl, not the one given to a CourseDetailsActivity.
    this.trainDetailsActivityMembersInjector =
        TrainDetailsActivity_MembersInjector.create(
            courseDetailsPresenterImplProvider, provideTrainServiceProvider);
  }

  @Override
  public Retrofit getRetrofit() {
    // Forwards to the base component every time; with DaggerBaseApiComponent that yields the same
    // cached Retrofit.
    return getRetrofitProvider.get();
  }

  @Override
  public void inject(FindFragment fragment) {
    // Sets FindFragment's injected fields from the providers above. Calling it twice on one
    // fragment replaces them, including a new presenter.
    findFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CourseActivity courseActivity) {
    courseActivityMembersInjector.injectMembers(courseActivity);
  }

  @Override
  public void inject(SportsPowerCourseFragment fragment) {
    sportsPowerCourseFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CourseDetailsActivity courseDetailsActivity) {
    courseDetailsActivityMembersInjector.injectMembers(courseDetailsActivity);
  }

  @Override
  public void inject(TrainDetailsActivity trainDetailsActivity) {
    trainDetailsActivityMembersInjector.injectMembers(trainDetailsActivity);
  }

  public static final class Builder {
    private TrainApiModule trainApiModule;
    private BaseApiComponent baseApiComponent;

    private Builder() {}

    /**
     * The module may be left unset, in which case it is created here, but the base component has
     * no default. If baseApiComponent was never called, build throws IllegalStateException naming
     * BaseApiComponent.
     */
    public TrainComponent2 build() {
      if (trainApiModule == null) {
        this.trainApiModule = new TrainApiModule();
      }
      if (baseApiComponent == null) {
        throw new IllegalStateException(BaseApiComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTrainComponent2(this);
    }

    public Builder trainApiModule(TrainApiModule trainApiModule) {
      this.trainApiModule = Preconditions.checkNotNull(trainApiModule);
      return this;
    }

    /**
     * Rejects null immediately, so a missing dependency fails here or in build, not later during
     * injection.
     */
    public Builder baseApiComponent(BaseApiComponent baseApiComponent) {
      this.baseApiComponent = Preconditions.checkNotNull(baseApiComponent);
      return this;
    }
  }
}
