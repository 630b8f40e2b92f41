/*
 * Supplies a Fragment, its host Activity, and that Activity as a qualified Context to Dagger, all
 * under the @ForFragment scope. The two Activity-based bindings are resolved through the held
 * fragment.
 */
package cc.norvaria.di.module.base;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

import cc.norvaria.di.scope.base.ContextLife;
import cc.norvaria.di.scope.base.ForFragment;

import dagger.Module;
import dagger.Provides;

@Module
@ForFragment
public class FragmentModule {

    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * getActivity() returns null while the fragment is detached. Because the binding is scoped,
     * whatever the first request sees is reused for the component's life.
     */
    @ForFragment
    @ContextLife("Activity")
    @Provides
    public Context provideActivityContext() {
        return fragment.getActivity();
    }

    /**
     * This returns the same object as the Context binding above, but as an unqualified Activity
     * type.
     */
    @ForFragment
    @Provides
    public Activity provideActivity() {
        return fragment.getActivity();
    }

    @ForFragment
    @Provides
    public Fragment provideFragment() {
        return fragment;
    }
}
