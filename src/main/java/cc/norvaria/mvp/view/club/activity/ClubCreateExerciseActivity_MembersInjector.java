/*
 * Supplies a ClubCreateExerciseActivity with its presenter and trainService from two providers.
 * The constructor, called directly or through create, stores them; injectMembers asks each
 * provider for a value on every call, and the two static methods set a single field apiece.
 */
package cc.norvaria.mvp.view.club.activity;

import cc.norvaria.mvp.presenter.club.ClubIntentPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubCreateExerciseActivity_MembersInjector
		implements MembersInjector<ClubCreateExerciseActivity> {
	private final Provider<ClubIntentPresenterImpl> presenterProvider;

	private final Provider<TrainService> trainServiceProvider;

	public ClubCreateExerciseActivity_MembersInjector(
			Provider<ClubIntentPresenterImpl> presenterProvider,
			Provider<TrainService> trainServiceProvider) {
		// These checks apply only with Java assertions on; otherwise a null provider fails at the
		// first get.
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
		assert trainServiceProvider != null;
		this.trainServiceProvider = trainServiceProvider;
	}

	public static MembersInjector<ClubCreateExerciseActivity> create(
			Provider<ClubIntentPresenterImpl> presenterProvider,
			Provider<TrainService> trainServiceProvider) {
		return new ClubCreateExerciseActivity_MembersInjector(
				presenterProvider, trainServiceProvider);
	}

	@Override
	public void injectMembers(ClubCreateExerciseActivity instance) {
		// A null target is refused before either provider is called.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.presenter = presenterProvider.get();
		instance.trainService = trainServiceProvider.get();
	}

	public static void injectPresenter(
			ClubCreateExerciseActivity instance,
			Provider<ClubIntentPresenterImpl> presenterProvider) {
		instance.presenter = presenterProvider.get();
	}

	/**
	 * Sets only trainService; the presenter field is left untouched.
	 */
	public static void injectTrainService(
			ClubCreateExerciseActivity instance,
			Provider<TrainService> trainServiceProvider) {
		instance.trainService = trainServiceProvider.get();
	}
}
