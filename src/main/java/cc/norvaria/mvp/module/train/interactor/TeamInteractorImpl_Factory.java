/*
 * Dagger factory held in one enum constant. create() returns INSTANCE, and get() builds a new
 * TeamInteractorImpl each time.
 */
package cc.norvaria.mvp.module.train.interactor;

import dagger.internal.Factory;

public enum TeamInteractorImpl_Factory implements Factory<TeamInteractorImpl> {

    INSTANCE;

    @Override
    public TeamInteractorImpl get() {
        return new TeamInteractorImpl();
    }

    public static Factory<TeamInteractorImpl> create() {
        return INSTANCE;
    }

}
