/*
 * Presenter for two club requests: creating a club from query values and a file, and loading a
 * sport ranking. Club creation passes this presenter as the callback, so the
 * ClubCreateExerciseBean result arrives in onSuccess and goes to the view's toClubCreateView. The
 * ranking request has its own callback because its result type differs. Every Disposable the
 * interactor returns is added to the inherited mDisposable.
 */
package cc.norvaria.mvp.presenter.club;

import cc.norvaria.mvp.module.club.entity.ClubCreateExerciseBean;
import cc.norvaria.mvp.module.club.entity.ClubSportRankingBean;
import cc.norvaria.mvp.module.club.interactor.ClubIntentInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.club.view.ClubIntentView;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

public class ClubIntentPresenterImpl extends BasePresenter<ClubIntentView,ClubCreateExerciseBean> implements ClubIntentPresenter{

    /**
     * Set only by the constructor.
     */
    private ClubIntentInteractorImpl interactor;

    @Inject
    public ClubIntentPresenterImpl(ClubIntentInteractorImpl interactor) {
        this.interactor = interactor;
    }

    /**
     * 创建俱乐部
     * @param query
     * @param file
     * @param trainService
     */
    @Override
    public void toClubCreateView(Map<String, String> query, File file, TrainService trainService) {
        // The file goes to the interactor together with the query, and this presenter receives the
        // result.
        Disposable disposable = interactor.toClubCreate(query, file, trainService, this);
        mDisposable.add(disposable);
    }

    /**
     * 运动排行榜
     * @param queryMap
     * @param trainService
     */
    @Override
    public void toClubSportRankingView(Map<String, String> queryMap, TrainService trainService) {

        // Ranking returns ClubSportRankingBean, not the presenter's type, so it needs this
        // callback. Success and errors reach the view.
        RequestCallBack<ClubSportRankingBean> callBack = new RequestCallBack<ClubSportRankingBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ClubSportRankingBean data) {
                getView().toClubSportRankingView(data);
            }

            @Override
            public void onError(String errorMsg) {
                getView().showErrorMsg(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        };
       // Tracked in mDisposable like the create request, so both can be disposed together.
       Disposable disposable = interactor.toClubSportRanking(queryMap,trainService,callBack);
        mDisposable.add(disposable);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(ClubCreateExerciseBean data) {
        getView().toClubCreateView(data);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    /**
     * Errors from club creation end here and are handled by BasePresenter, while ranking errors go
     * straight to the view's showErrorMsg.
     */
    @Override
    public void onError(String errorMsg) {
        super.onError(errorMsg);
    }
}
