/*
 * Drives the team-training screen by starting requests through an injected TeamInteractorImpl and
 * routing their results to the attached TeamView. Joining a team passes the presenter itself as
 * the callback, so its TeamJoinBean result reaches onSuccess below. Finishing, club joining, team
 * data and aborting each build their own anonymous RequestCallBack that hands the raw ResponseBody
 * to a matching view method. Every request's Disposable is put into the inherited mDisposable, so
 * all subscriptions started here are held in one place in the base class.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.entity.TeamJoinBean;
import cc.norvaria.mvp.module.train.interactor.TeamInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.train.view.TeamView;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Description: 团队训练Presenter
 */
public class TeamPresenterImpl extends BasePresenter<TeamView, TeamJoinBean> implements TeamPresenter {
    /**
     * Interactor that builds and subscribes every request of this presenter; it is assigned only
     * by the constructor.
     */
    private TeamInteractorImpl interactor;

    /**
     * Dagger reaches this constructor through TeamPresenterImpl_Factory, which takes the
     * interactor from its provider.
     */
    @Inject
    public TeamPresenterImpl(TeamInteractorImpl interactor) {
        this.interactor = interactor;
    }

    @Override
    public void toJoinTeam(Map<String, String> accountInfo, TrainService trainService) {
        // Passing this makes the presenter's own onStart, onSuccess, onError and onCompleted the
        // callback, so a joined team arrives as a TeamJoinBean in onSuccess.
        Disposable disposable = interactor.toJoinTeam(accountInfo, trainService, this);
        mDisposable.add(disposable);
    }

    @Override
    public void toFinishTeam(Map<String, String> accountInfo, File file, TrainService trainService) {
        // The callback is local to this request, so finish results reach toFinishTeamView and
        // toFinishErrorMsg rather than the presenter's TeamJoinBean handlers; start and completion
        // are ignored.
        RequestCallBack<ResponseBody> callBack = new RequestCallBack<ResponseBody>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseBody data) {
                // The view may already be detached when the response arrives, so it is checked
                // before each use.
                if (getView() != null)
                    getView().toFinishTeamView(data);
            }

            @Override
            public void onError(String errorMsg) {
                // Finish failures go to their own view method instead of the shared showErrorMsg
                // used by the other team requests.
                if (getView() != null)
                    getView().toFinishErrorMsg(errorMsg);
            }

            @Override
            public void onCompleted() {
            }
        };
        // The file is handed to the interactor together with the account map; how it is sent is
        // decided there.
        Disposable disposable = interactor.toFinishTeam(accountInfo, file, trainService, callBack);
        mDisposable.add(disposable);
    }

    @Override
    public void toJoinClub(Map<String, String> accountInfo, TrainService trainService) {
        // Same shape as the finish callback, but success goes to toJoinClubView and errors go to
        // showErrorMsg.
        RequestCallBack<ResponseBody> callBack = new RequestCallBack<ResponseBody>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseBody data) {
                if (getView() != null)
                    getView().toJoinClubView(data);
            }

            @Override
            public void onError(String errorMsg) {
                if (getView() != null)
                    getView().showErrorMsg(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        };
        Disposable disposable = interactor.toJoinClub(accountInfo, trainService, callBack);
        mDisposable.add(disposable);
    }

    @Override
    public void toDataTeam(Map<String, String> accountInfo, TrainService trainService) {
        // Team data is passed on unparsed as a ResponseBody, so the view is responsible for
        // reading it.
        RequestCallBack<ResponseBody> callBack = new RequestCallBack<ResponseBody>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseBody data) {
                if (getView() != null)
                    getView().toDataTeamView(data);
            }

            @Override
            public void onError(String errorMsg) {
                if (getView() != null)
                    getView().showErrorMsg(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        };
        Disposable disposable = interactor.toDataTeam(accountInfo, trainService, callBack);
        mDisposable.add(disposable);
    }

    @Override
    public void toAbortTeam(Map<String, String> accountInfo, TrainService trainService) {
        // Abort result goes to toAbortView; as in the other anonymous callbacks, start and
        // completion are ignored.
        RequestCallBack<ResponseBody> callBack = new RequestCallBack<ResponseBody>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseBody data) {
                if (getView() != null)
                    getView().toAbortView(data);
            }

            @Override
            public void onError(String errorMsg) {
                if (getView() != null)
                    getView().showErrorMsg(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        };
        Disposable disposable = interactor.toAbortTeam(accountInfo, trainService, callBack);
        mDisposable.add(disposable);
    }

    /**
     * Start, completion and errors of the join-team request are left to BasePresenter.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(TeamJoinBean data) {
        // Receives the result of toJoinTeam, since that call passed this presenter as its
        // callback.
        getView().toJoinTeamView(data);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(String errorMsg) {
        super.onError(errorMsg);
    }
}
