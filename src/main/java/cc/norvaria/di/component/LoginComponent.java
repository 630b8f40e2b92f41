/*
 * Declares the login dependency graph under the ForLogin scope. BaseApiComponent supplies Retrofit
 * and LoginApiModule the login bindings. Each inject method fills the members of one target,
 * covering splash and login screens, account and mobile editing, and HomeActivity. getRetrofit
 * passes the parent's instance on to code that holds this component.
 */
package cc.norvaria.di.component;

import cc.norvaria.di.component.base.BaseApiComponent;
import cc.norvaria.di.module.api.LoginApiModule;
import cc.norvaria.di.scope.ForLogin;
import cc.norvaria.mvp.view.home.HomeActivity;
import cc.norvaria.mvp.view.login.activity.AdWebActivity;
import cc.norvaria.mvp.view.login.activity.GuideClubActivity;
import cc.norvaria.mvp.view.login.activity.LoginActivity;
import cc.norvaria.mvp.view.login.activity.LoginPhoneActivity;
import cc.norvaria.mvp.view.login.activity.SplashActivity;
import cc.norvaria.mvp.view.me.activity.AccountInfoActivity;
import cc.norvaria.mvp.view.me.activity.ModifyMobileActivity;
import cc.norvaria.mvp.view.me.activity.ModifyThreeLoginActivity;
import cc.norvaria.widget.login.LoginInputPhoneView;

import dagger.Component;

import retrofit2.Retrofit;

@ForLogin
@Component(dependencies = BaseApiComponent.class, modules = LoginApiModule.class)
public interface LoginComponent {
    Retrofit getRetrofit();
    void inject(LoginActivity loginActivity);
    void inject(LoginPhoneActivity loginPhoneActivity);
    void inject(AccountInfoActivity accountInfoActivity);
    void inject(ModifyMobileActivity modifyMobileActivity);
    void inject(HomeActivity homeActivity);
    /**
     * Besides activities, a custom view is injected here, so whoever creates that view must call
     * this method before its injected members are read.
     */
    void inject(LoginInputPhoneView loginInputPhoneView);
    void inject(SplashActivity splashActivity);
    void inject(GuideClubActivity guideClubActivity);
    void inject(AdWebActivity adWebActivity);
    void inject(ModifyThreeLoginActivity modifyThreeLoginActivity);
}
