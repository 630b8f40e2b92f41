/*
 * Fills the two @Inject fields of a TeamLogFragment from providers. The constructor stores a
 * presenter provider and a service provider, and create wraps that constructor. injectMembers
 * takes one instance from each provider per call and assigns both fields, while each static helper
 * sets a single field. TeamLogFragment uses logPresenter in onViewCreated, so injection must
 * happen before that.
 */
package cc.norvaria.mvp.view.train.fragment;

import cc.norvaria.mvp.presenter.train.LogPersonalPresenterImpl;
import cc.norvaria.net.service.TrainService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class TeamLogFragment_MembersInjector implements MembersInjector<TeamLogFragment> {
    private final Provider<LogPersonalPresenterImpl> logPresenterProvider;

    private final Provider<TrainService> trainServiceProvider;

    public TeamLogFragment_MembersInjector(
            Provider<LogPersonalPresenterImpl> logPresenterProvider,
            Provider<TrainService> trainServiceProvider) {
        // An assert only runs when assertions are enabled; otherwise a null provider surfaces
        // later as a NullPointerException inside injectMembers.
        assert logPresenterProvider != null;
        this.logPresenterProvider = logPresenterProvider;
        assert trainServiceProvider != null;
        this.trainServiceProvider = trainServiceProvider;
    }

    public static MembersInjector<TeamLogFragment> create(
            Provider<LogPersonalPresenterImpl> logPresenterProvider,
            Provider<TrainService> trainServiceProvider) {
        return new TeamLogFragment_MembersInjector(logPresenterProvider, trainServiceProvider);
    }

    @Override
    public void injectMembers(TeamLogFragment instance) {
        // A null instance fails here with a clear message instead of at the first field
        // assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.logPresenter = logPresenterProvider.get();
        instance.trainService = trainServiceProvider.get();
    }

    /**
     * Unlike injectMembers, the static helpers do not check instance for null before assigning.
     */
    public static void injectLogPresenter(
            TeamLogFragment instance, Provider<LogPersonalPresenterImpl> logPresenterProvider) {
        instance.logPresenter = logPresenterProvider.get();
    }

    public static void injectTrainService(
            TeamLogFragment instance, Provider<TrainService> trainServiceProvider) {
        instance.trainService = trainServiceProvider.get();
    }
}
