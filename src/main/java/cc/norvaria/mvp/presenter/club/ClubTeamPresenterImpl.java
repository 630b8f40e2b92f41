/*
 * Presenter for club teams: it loads team data and adds teams through the injected team
 * interactor, and passes the results to the ClubTeamView. The team-data request uses the presenter
 * as its own callback, so its ClubTeamBean arrives in onSuccess. Adding a team builds a separate
 * callback instead. Both Disposables go into the inherited mDisposable.
 */
package cc.norvaria.mvp.presenter.club;

import cc.norvaria.mvp.module.club.entity.ClubTeamBean;
import cc.norvaria.mvp.module.club.interactor.ClubTeamInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.club.view.ClubTeamView;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class ClubTeamPresenterImpl extends BasePresenter<ClubTeamView, ClubTeamBean> implements ClubTeamPresenter {
    private ClubTeamInteractorImpl teamInteractor;

    @Inject
    public ClubTeamPresenterImpl(ClubTeamInteractorImpl teamInteractor) {
        this.teamInteractor = teamInteractor;
    }

    @Override
    public void toClubTeamData(Map<String, String> data, TrainService trainService) {
        // With this as the callback, the result is handled by onSuccess below, which calls
        // toClubTeamView.
        Disposable disposable = teamInteractor.toClubTeamData(data, trainService,this);
        mDisposable.add(disposable);
    }

    @Override
    public void toAddClubTeam(Map<String, String> data, TrainService trainService) {
        // Success reaches the view and errors go to the presenter handler; start and completion do nothing.
        RequestCallBack<ResponseBody> requestCallBack = new RequestCallBack<ResponseBody>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(String msg) {
                // The qualified call reaches the outer presenter's onError; an unqualified
                // onError(msg) would resolve to this inner method and call itself until the stack
                // overflows.
                ClubTeamPresenterImpl.this.onError(msg);
            }

            @Override
            public void onSuccess(ResponseBody data) {
                getView().toAddClubTeamView(data);
            }
        };
        Disposable disposable = teamInteractor.toAddTeamData(data, trainService, requestCallBack);
        mDisposable.add(disposable);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(ClubTeamBean data) {
        getView().toClubTeamView(data);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
    }
}
