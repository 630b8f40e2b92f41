/*
 * Builds the object graph for the login and account screens on top of a BaseApiComponent, which
 * supplies the Retrofit instance. The Builder collects the two inputs, and the constructor wires
 * every provider and members injector once in initialize, before any inject call can run. Each
 * inject method hands its target to the matching members injector. That injector pulls a LoginApi
 * from the shared provider chain and, for most screens, a presenter.
 */
package cc.norvaria.di.component;

import cc.norvaria.di.component.base.BaseApiComponent;
import cc.norvaria.di.module.api.LoginApiModule;
import cc.norvaria.di.module.api.LoginApiModule_ProvideLoginServiceFactory;
import cc.norvaria.mvp.module.login.interactor.LoginInteractorImpl_Factory;
import cc.norvaria.mvp.module.me.interactor.ModifyMobileInteractorImpl_Factory;
import cc.norvaria.mvp.presenter.login.LoginPresenterImpl;
import cc.norvaria.mvp.presenter.login.LoginPresenterImpl_Factory;
import cc.norvaria.mvp.presenter.me.ModifyMobilePresenterimpl;
import cc.norvaria.mvp.presenter.me.ModifyMobilePresenterimpl_Factory;
import cc.norvaria.mvp.view.home.HomeActivity;
import cc.norvaria.mvp.view.home.HomeActivity_MembersInjector;
import cc.norvaria.mvp.view.login.activity.AdWebActivity;
import cc.norvaria.mvp.view.login.activity.GuideClubActivity;
import cc.norvaria.mvp.view.login.activity.LoginActivity;
import cc.norvaria.mvp.view.login.activity.LoginActivity_MembersInjector;
import cc.norvaria.mvp.view.login.activity.LoginPhoneActivity;
import cc.norvaria.mvp.view.login.activity.LoginPhoneActivity_MembersInjector;
import cc.norvaria.mvp.view.login.activity.SplashActivity;
import cc.norvaria.mvp.view.login.activity.SplashActivity_MembersInjector;
import cc.norvaria.mvp.view.me.activity.AccountInfoActivity;
import cc.norvaria.mvp.view.me.activity.AccountInfoActivity_MembersInjector;
import cc.norvaria.mvp.view.me.activity.ModifyMobileActivity;
import cc.norvaria.mvp.view.me.activity.ModifyMobileActivity_MembersInjector;
import cc.norvaria.mvp.view.me.activity.ModifyThreeLoginActivity;
import cc.norvaria.mvp.view.me.activity.ModifyThreeLoginActivity_MembersInjector;
import cc.norvaria.net.service.LoginApi;
import cc.norvaria.widget.login.LoginInputPhoneView;
import cc.norvaria.widget.login.LoginInputPhoneView_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerLoginComponent implements LoginComponent {
  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private MembersInjector<ModifyMobileActivity> modifyMobileActivityMembersInjector;

  private MembersInjector<ModifyThreeLoginActivity> modifyThreeLoginActivityMembersInjector;

  private MembersInjector<AccountInfoActivity> accountInfoActivityMembersInjector;

  private MembersInjector<LoginPhoneActivity> loginPhoneActivityMembersInjector;

  private MembersInjector<LoginInputPhoneView> loginInputPhoneViewMembersInjector;

  /**
   * Delegates to the parent component on every get, so the Retrofit instance and its lifetime
   * belong to BaseApiComponent.
   */
  private Provider<Retrofit> getRetrofitProvider;

  /**
   * Shared by every members injector in this component; it is built from the module plus the
   * Retrofit provider.
   */
  private Provider<LoginApi> provideLoginServiceProvider;

  private Provider<LoginPresenterImpl> loginPresenterImplProvider;

  private Provider<ModifyMobilePresenterimpl> modifyMobilePresenterimplProvider;

  private DaggerLoginComponent(Builder builder) {
    // This only fires when assertions are enabled; build() is the sole caller and passes itself,
    // so it never sees null in practice.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: create() receives the current field value, not the field itself. So
   * getRetrofitProvider must be set before provideLoginServiceProvider, and each presenter
   * provider before the injectors that take it. Otherwise an injector would hold null and fail
   * later, during inject.
   */
  private void initialize(final Builder builder) {

    this.getRetrofitProvider =
        new Factory<Retrofit>() {
          // The parent component is read from the builder once, when this provider is created, so
          // later builder changes do not reach it.
          private final BaseApiComponent baseApiComponent = builder.baseApiComponent;

          @Override
          public Retrofit get() {
            // A null Retrofit from the parent becomes an immediate NullPointerException with this
            // message, rather than a failure deeper inside the LoginApi factory.
            return Preconditions.checkNotNull(
                baseApiComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideLoginServiceProvider =
        LoginApiModule_ProvideLoginServiceFactory.create(
            builder.loginApiModule, getRetrofitProvider);

    // The no-op members injector means the presenter gets no field injection after construction;
    // its interactor comes from LoginInteractorImpl_Factory.
    this.loginPresenterImplProvider =
        LoginPresenterImpl_Factory.create(
            MembersInjectors.<LoginPresenterImpl>noOp(), LoginInteractorImpl_Factory.create());

    // LoginActivity, SplashActivity and LoginPhoneActivity all draw their presenter from
    // loginPresenterImplProvider.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(provideLoginServiceProvider, loginPresenterImplProvider);

    this.homeActivityMembersInjector =
        HomeActivity_MembersInjector.create(provideLoginServiceProvider);

    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(provideLoginServiceProvider, loginPresenterImplProvider);

    // ModifyMobileActivity, ModifyThreeLoginActivity and AccountInfoActivity all use this one
    // provider, so each receives a ModifyMobilePresenterimpl.
    this.modifyMobilePresenterimplProvider =
        ModifyMobilePresenterimpl_Factory.create(
            MembersInjectors.<ModifyMobilePresenterimpl>noOp(),
            ModifyMobileInteractorImpl_Factory.create());

    this.modifyMobileActivityMembersInjector =
        ModifyMobileActivity_MembersInjector.create(
            provideLoginServiceProvider, modifyMobilePresenterimplProvider);

    this.modifyThreeLoginActivityMembersInjector =
        ModifyThreeLoginActivity_MembersInjector.create(
            provideLoginServiceProvider, modifyMobilePresenterimplProvider);

    this.accountInfoActivityMembersInjector =
        AccountInfoActivity_MembersInjector.create(
            provideLoginServiceProvider, modifyMobilePresenterimplProvider);

    this.loginPhoneActivityMembersInjector =
        LoginPhoneActivity_MembersInjector.create(
            provideLoginServiceProvider, loginPresenterImplProvider);

    // Works on a view rather than an activity, and only takes the LoginApi provider, with no
    // presenter.
    this.loginInputPhoneViewMembersInjector =
        LoginInputPhoneView_MembersInjector.create(provideLoginServiceProvider);
  }

  /**
   * Calls through to the parent component on each call; nothing is stored here.
   */
  @Override
  public Retrofit getRetrofit() {
    return getRetrofitProvider.get();
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    homeActivityMembersInjector.injectMembers(homeActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(ModifyMobileActivity modifyMobileActivity) {
    modifyMobileActivityMembersInjector.injectMembers(modifyMobileActivity);
  }

  @Override
  public void inject(ModifyThreeLoginActivity modifyThreeLoginActivity) {
    modifyThreeLoginActivityMembersInjector.injectMembers(modifyThreeLoginActivity);
  }

  @Override
  public void inject(AccountInfoActivity accountInfoActivity) {
    accountInfoActivityMembersInjector.injectMembers(accountInfoActivity);
  }

  /**
   * AdWebActivity has nothing to inject, and the no-op injector leaves the activity untouched.
   */
  @Override
  public void inject(AdWebActivity activity) {
    MembersInjectors.<AdWebActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(GuideClubActivity activity) {
    // Same as for AdWebActivity: the no-op injector sets nothing on GuideClubActivity.
    MembersInjectors.<GuideClubActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(LoginPhoneActivity activity) {
    loginPhoneActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LoginInputPhoneView loginInputPhoneView) {
    loginInputPhoneViewMembersInjector.injectMembers(loginInputPhoneView);
  }

  public static final class Builder {
    private LoginApiModule loginApiModule;

    private BaseApiComponent baseApiComponent;

    private Builder() {}

    /**
     * loginApiModule is optional and defaults to a new LoginApiModule, but baseApiComponent is
     * required. If it was never set, build() throws IllegalStateException naming BaseApiComponent.
     * Each call returns a new, separate component.
     */
    public LoginComponent build() {
      if (loginApiModule == null) {
        this.loginApiModule = new LoginApiModule();
      }
      if (baseApiComponent == null) {
        throw new IllegalStateException(BaseApiComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginApiModule(LoginApiModule loginApiModule) {
      // Null is rejected with a NullPointerException, so the default module is reached only by not
      // calling this setter.
      this.loginApiModule = Preconditions.checkNotNull(loginApiModule);
      return this;
    }

    public Builder baseApiComponent(BaseApiComponent baseApiComponent) {
      // Also rejects null immediately, so a missing parent is reported either here or by build(),
      // never during injection.
      this.baseApiComponent = Preconditions.checkNotNull(baseApiComponent);
      return this;
    }
  }
}
