/*
 * Dagger factory as a single enum constant. Each get() returns a new TrainInteractorImpl, and
 * create() hands out that constant.
 */
package cc.norvaria.mvp.module.train.interactor;

import dagger.internal.Factory;

public enum TrainInteractorImpl_Factory implements Factory<TrainInteractorImpl> {

    INSTANCE;

    @Override
    public TrainInteractorImpl get() {
        return new TrainInteractorImpl();
    }

    public static Factory<TrainInteractorImpl> create() {
        return INSTANCE;
    }

}
