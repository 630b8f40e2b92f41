/*
 * Dagger component that builds AuthorizationService from the base component's Retrofit, injects it
 * into an AuthorizationManger, and passes that Retrofit through getRetrofit.
 */
package cc.norvaria.di.component;

import cc.norvaria.di.component.base.BaseApiComponent;
import cc.norvaria.di.module.api.AuthorizationApiModule;
import cc.norvaria.di.scope.ForAuthorization;
import cc.norvaria.net.AuthorizationManger;

import dagger.Component;

import retrofit2.Retrofit;

@ForAuthorization
@Component(modules = AuthorizationApiModule.class, dependencies = {BaseApiComponent.class})
public interface AuthorizationComponent {

    Retrofit getRetrofit();

    void inject(AuthorizationManger mAuthorizationManger);

}
