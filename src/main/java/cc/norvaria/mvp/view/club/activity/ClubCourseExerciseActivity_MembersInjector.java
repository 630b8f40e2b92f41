/*
 * Sets the presenter and trainService fields of a ClubCourseExerciseActivity from two providers.
 * The constructor or create keeps the providers; injectMembers reads a value from each every time
 * it runs, and the static inject methods set one field each.
 */
package cc.norvaria.mvp.view.club.activity;

import cc.norvaria.mvp.presenter.club.ClubCampPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubCourseExerciseActivity_MembersInjector
		implements MembersInjector<ClubCourseExerciseActivity> {
	private final Provider<ClubCampPresenterImpl> presenterProvider;

	private final Provider<TrainService> trainServiceProvider;

	public ClubCourseExerciseActivity_MembersInjector(
			Provider<ClubCampPresenterImpl> presenterProvider,
			Provider<TrainService> trainServiceProvider) {
		// Active only when Java assertions are enabled; without them a null provider shows up
		// later as a failure in get.
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
		assert trainServiceProvider != null;
		this.trainServiceProvider = trainServiceProvider;
	}

	public static MembersInjector<ClubCourseExerciseActivity> create(
			Provider<ClubCampPresenterImpl> presenterProvider,
			Provider<TrainService> trainServiceProvider) {
		return new ClubCourseExerciseActivity_MembersInjector(
				presenterProvider, trainServiceProvider);
	}

	@Override
	public void injectMembers(ClubCourseExerciseActivity instance) {
		// A null activity is refused before any provider is asked for a value.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.presenter = presenterProvider.get();
		instance.trainService = trainServiceProvider.get();
	}

	/**
	 * Sets only the presenter, leaving trainService as it was.
	 */
	public static void injectPresenter(
			ClubCourseExerciseActivity instance,
			Provider<ClubCampPresenterImpl> presenterProvider) {
		instance.presenter = presenterProvider.get();
	}

	public static void injectTrainService(
			ClubCourseExerciseActivity instance,
			Provider<TrainService> trainServiceProvider) {
		instance.trainService = trainServiceProvider.get();
	}
}
