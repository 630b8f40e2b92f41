/*
 * Dagger factory held in a single enum constant. Each get() builds a fresh
 * SportGradeInteractorImpl, so callers never share an instance.
 */
package cc.norvaria.mvp.module.train.interactor;

import dagger.internal.Factory;

public enum SportGradeInteractorImpl_Factory implements Factory<SportGradeInteractorImpl>{
    INSTANCE;
    @Override
    public SportGradeInteractorImpl get() {
        return new SportGradeInteractorImpl();
    }
    public static Factory<SportGradeInteractorImpl> create(){return INSTANCE;}
}
