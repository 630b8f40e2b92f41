/*
 * Dagger factory as one enum constant. create() returns INSTANCE, and get() builds a new
 * TrainSportInteractorImpl per call.
 */
package cc.norvaria.mvp.module.train.interactor;

import dagger.internal.Factory;

public enum TrainSportInteractorImpl_Factory implements Factory<TrainSportInteractorImpl> {
    INSTANCE;

    @Override
    public TrainSportInteractorImpl get() {
        return new TrainSportInteractorImpl();
    }

    public static Factory<TrainSportInteractorImpl> create() {
        return INSTANCE;
    }
}
