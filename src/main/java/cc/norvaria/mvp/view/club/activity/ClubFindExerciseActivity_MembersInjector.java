/*
 * Sets the activity's presenter and trainService fields from two providers, calling get() on each
 * provider once per injection. injectMembers fills both fields together. The two static helpers
 * each fill a single field from a provider passed in by the caller.
 */
package cc.norvaria.mvp.view.club.activity;

import cc.norvaria.mvp.presenter.club.ClubCampPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubFindExerciseActivity_MembersInjector implements MembersInjector<ClubFindExerciseActivity> {
    private final Provider<ClubCampPresenterImpl> presenterProvider;
    private final Provider<TrainService> trainServiceProvider;

    public ClubFindExerciseActivity_MembersInjector(Provider<ClubCampPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null provider fails
        // later, at get().
        assert presenterProvider != null;

        this.presenterProvider = presenterProvider;
        assert trainServiceProvider != null;

        this.trainServiceProvider = trainServiceProvider;
    }

    /**
     * Factory that wraps the constructor with the same two providers.
     */
    public static MembersInjector<ClubFindExerciseActivity> create(Provider<ClubCampPresenterImpl> presenterProvider, Provider<TrainService> trainServiceProvider) {
        return new ClubFindExerciseActivity_MembersInjector(presenterProvider, trainServiceProvider);
    }

    public void injectMembers(ClubFindExerciseActivity instance) {
        if(instance == null) {
            // A null activity fails at once here, before any provider is asked for a value.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The presenter is set first, then the service.
            instance.presenter = (ClubCampPresenterImpl)this.presenterProvider.get();
            instance.trainService = (TrainService)this.trainServiceProvider.get();
        }
    }

    /**
     * Sets only the presenter field; no null check is done on the instance.
     */
    public static void injectPresenter(ClubFindExerciseActivity instance, Provider<ClubCampPresenterImpl> presenterProvider) {
        instance.presenter = (ClubCampPresenterImpl)presenterProvider.get();
    }

    public static void injectTrainService(ClubFindExerciseActivity instance, Provider<TrainService> trainServiceProvider) {
        instance.trainService = (TrainService)trainServiceProvider.get();
    }
}
