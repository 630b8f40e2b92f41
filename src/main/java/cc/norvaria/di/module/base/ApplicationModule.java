/*
 * Provides the application-wide Context to Dagger, qualified as "Application" and scoped with
 * @ForApp. It is built from the Application handed to the constructor.
 */
package cc.norvaria.di.module.base;

import android.app.Application;
import android.content.Context;

import cc.norvaria.di.scope.base.ContextLife;
import cc.norvaria.di.scope.base.ForApp;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
@Singleton
public class ApplicationModule {

    private Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    /**
     * The value comes from getApplicationContext() rather than the Application object, so injected
     * code gets the process-wide context. The qualifier value separates it from Activity and
     * Service contexts.
     */
    @ForApp
    @ContextLife("Application")
    @Provides
    public Context provideApplicationContext() {
        return application.getApplicationContext();
    }

}
