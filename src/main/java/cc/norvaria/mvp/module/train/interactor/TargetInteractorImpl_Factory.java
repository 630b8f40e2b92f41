/*
 * Dagger factory kept in a single enum constant. get() returns a new TargetInteractorImpl on every
 * call, and create() hands out that constant.
 */
package cc.norvaria.mvp.module.train.interactor;

import dagger.internal.Factory;

public enum TargetInteractorImpl_Factory implements Factory<TargetInteractorImpl> {
    INSTANCE;

    @Override
    public TargetInteractorImpl get() {
        return new TargetInteractorImpl();
    }

    public static Factory<TargetInteractorImpl> create() {
        return INSTANCE;
    }
}
