/*
 * Dagger root component, scoped @ForApp, that exposes ApplicationModule's Context binding carrying
 * the qualifier @ContextLife("Application").
 */
package cc.norvaria.di.component.base;

import android.content.Context;

import cc.norvaria.di.module.base.ApplicationModule;
import cc.norvaria.di.scope.base.ContextLife;
import cc.norvaria.di.scope.base.ForApp;

import dagger.Component;

@ForApp
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    @ContextLife("Application")
    Context getApplication();
}
