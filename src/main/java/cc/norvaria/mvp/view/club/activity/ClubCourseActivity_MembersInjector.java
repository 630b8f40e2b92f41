/*
 * Fills the presenter and trainService fields of a ClubCourseActivity from two providers. create
 * or the constructor keeps the providers; injectMembers reads one value from each on every call,
 * while the static inject methods set a single field.
 */
package cc.norvaria.mvp.view.club.activity;

import cc.norvaria.mvp.presenter.club.ClubDetailsPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubCourseActivity_MembersInjector
		implements MembersInjector<ClubCourseActivity> {
	private final Provider<ClubDetailsPresenterImpl> presenterProvider;

	private final Provider<TrainService> trainServiceProvider;

	public ClubCourseActivity_MembersInjector(
			Provider<ClubDetailsPresenterImpl> presenterProvider,
			Provider<TrainService> trainServiceProvider) {
		// These checks run only when Java assertions are enabled; otherwise a null provider fails
		// later, at get.
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
		assert trainServiceProvider != null;
		this.trainServiceProvider = trainServiceProvider;
	}

	public static MembersInjector<ClubCourseActivity> create(
			Provider<ClubDetailsPresenterImpl> presenterProvider,
			Provider<TrainService> trainServiceProvider) {
		return new ClubCourseActivity_MembersInjector(
				presenterProvider, trainServiceProvider);
	}

	@Override
	public void injectMembers(ClubCourseActivity instance) {
		// A null activity is rejected before either provider is asked for a value.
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
			ClubCourseActivity instance,
			Provider<ClubDetailsPresenterImpl> presenterProvider) {
		instance.presenter = presenterProvider.get();
	}

	public static void injectTrainService(
			ClubCourseActivity instance,
			Provider<TrainService> trainServiceProvider) {
		instance.trainService = trainServiceProvider.get();
	}
}
