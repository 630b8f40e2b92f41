/*
 * Dagger root component under both @ForApp and @Singleton that exposes the Retrofit from
 * BaseApiModule to dependent components such as TrainComponent.
 */
package cc.norvaria.di.component.base;

import cc.norvaria.di.module.api.BaseApiModule;
import cc.norvaria.di.module.base.ApplicationModule;
import cc.norvaria.di.scope.base.ForApp;

import dagger.Component;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@ForApp
@Singleton
@Component(modules = {ApplicationModule.class,BaseApiModule.class})
public interface BaseApiComponent {

    Retrofit getRetrofit();


}
