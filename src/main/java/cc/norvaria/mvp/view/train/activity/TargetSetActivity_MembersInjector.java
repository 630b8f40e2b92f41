/*
 * Gives a TargetSetActivity its presenter and trainService through Dagger providers held by this
 * injector. injectMembers fetches from both providers and assigns the two fields in one call. The
 * static injectPresenter and injectTrainService methods each set one field from a provider
 * supplied by the caller.
 */
package cc.norvaria.mvp.view.train.activity;

import cc.norvaria.mvp.presenter.train.TargetPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TargetSetActivity_MembersInjector implements MembersInjector<TargetSetActivity> {
    private final Provider<TargetPresenterImpl> presenterProvider;
    private final Provider<TrainService> trainServiceProvider;

    public TargetSetActivity_MembersInjector(Provider<TargetPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {
        // This check applies only with assertions enabled; otherwise a null provider is kept and
        // fails with a NullPointerException when get() is called.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert trainServiceProvider != null;
        this.trainServiceProvider = trainServiceProvider;
    }

    public static MembersInjector<TargetSetActivity> create(Provider<TargetPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {
        return new TargetSetActivity_MembersInjector(presenterProvider, trainServiceProvider);
    }

    public void injectMembers(TargetSetActivity instance) {
        // A null activity fails immediately, before either field is assigned.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // A fresh get() runs on every injection, so the same or a new presenter comes back
            // according to the provider's binding.
            instance.presenter = (TargetPresenterImpl)this.presenterProvider.get();
            instance.trainService = (TrainService)this.trainServiceProvider.get();
        }
    }

    /**
     * This method does no null check on the activity or the provider.
     */
    public static void injectPresenter(TargetSetActivity instance, Provider<TargetPresenterImpl> presenterProvider) {
        instance.presenter = (TargetPresenterImpl)presenterProvider.get();
    }

    public static void injectTrainService(TargetSetActivity instance, Provider<TrainService> trainServiceProvider) {
        instance.trainService = (TrainService)trainServiceProvider.get();
    }
}
