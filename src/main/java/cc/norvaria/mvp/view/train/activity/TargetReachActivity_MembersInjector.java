/*
 * Fills the presenter and trainService fields of a TargetReachActivity from two Dagger providers.
 * The constructor or create stores the providers. injectMembers then pulls one value from each and
 * assigns both fields, while the static inject methods set a single field from a provider passed
 * in directly.
 */
package cc.norvaria.mvp.view.train.activity;

import cc.norvaria.mvp.presenter.train.TargetPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TargetReachActivity_MembersInjector implements MembersInjector<TargetReachActivity> {
    private final Provider<TargetPresenterImpl> presenterProvider;
    private final Provider<TrainService> trainServiceProvider;

    public TargetReachActivity_MembersInjector(Provider<TargetPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider is stored
        // and fails with a NullPointerException at its first get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert trainServiceProvider != null;
        this.trainServiceProvider = trainServiceProvider;
    }

    public static MembersInjector<TargetReachActivity> create(Provider<TargetPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {
        return new TargetReachActivity_MembersInjector(presenterProvider, trainServiceProvider);
    }

    public void injectMembers(TargetReachActivity instance) {
        // A null activity is rejected before any field is touched, so a failed call never leaves
        // the activity half filled.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each call asks the provider again, so whether both activities share one presenter
            // depends on how the provider was bound.
            instance.presenter = (TargetPresenterImpl)this.presenterProvider.get();
            instance.trainService = (TrainService)this.trainServiceProvider.get();
        }
    }

    /**
     * Unlike injectMembers, this has no null check, and it sets only the presenter field.
     */
    public static void injectPresenter(TargetReachActivity instance, Provider<TargetPresenterImpl> presenterProvider) {
        instance.presenter = (TargetPresenterImpl)presenterProvider.get();
    }

    public static void injectTrainService(TargetReachActivity instance, Provider<TrainService> trainServiceProvider) {
        instance.trainService = (TrainService)trainServiceProvider.get();
    }
}
