/*
 * Dagger factory held in one enum constant. create() always returns INSTANCE, and get() constructs
 * a new SportsCourseInteractorImpl on each call.
 */
package cc.norvaria.mvp.module.train.interactor;

import dagger.internal.Factory;

public enum SportsCourseInteractorImpl_Factory implements Factory<SportsCourseInteractorImpl> {
    INSTANCE;

    @Override
    public SportsCourseInteractorImpl get() {
        return new SportsCourseInteractorImpl();
    }

    public static Factory<SportsCourseInteractorImpl> create() {
        return INSTANCE;
    }
}
