/*
 * Supplies an Activity-bound Context and the Activity itself to Dagger from one Activity passed in
 * at construction. Both bindings return that same object and are scoped with @ForActivity.
 */
package cc.norvaria.di.module.base;

import android.app.Activity;
import android.content.Context;

import cc.norvaria.di.scope.base.ContextLife;
import cc.norvaria.di.scope.base.ForActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private Activity activity;

    /**
     * The Activity is held for the module's lifetime, so every binding below returns this
     * instance.
     */
    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    /**
     * Qualified as an "Activity" context, so it does not clash with the Context bindings marked
     * "Application" or "Service".
     */
    @ForActivity
    @ContextLife("Activity")
    @Provides
    public Context provideActivityContext() {
        return activity;
    }

    /**
     * This binding is unqualified, unlike the Context above, so it can be injected wherever a
     * plain Activity is requested.
     */
    @ForActivity
    @Provides
    public Activity provideActivity() {
        return activity;
    }

}
