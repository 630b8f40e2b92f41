/*
 * Presenter for the club home screen. toClubDetails passes this presenter as the callback, so the
 * ClubDetailsBean result comes back through onSuccess and reaches toClubDetailsView, while start,
 * completion and errors go to BasePresenter. Every Disposable the interactor returns is kept in
 * the inherited mDisposable so all of them can be disposed together.
 */
package cc.norvaria.mvp.presenter.club;

import cc.norvaria.mvp.module.club.entity.ClubDetailsBean;
import cc.norvaria.mvp.module.club.entity.ClubDynamicBean;
import cc.norvaria.mvp.module.club.interactor.ClubHomeInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.club.view.ClubHomeView;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

public class ClubHomePersenterImpl extends BasePresenter<ClubHomeView,ClubDetailsBean> implements ClubHomePersenter{

    /**
     * Set only by the constructor.
     */
    private ClubHomeInteractorImpl clubHomeInteractor;

    @Inject
    public ClubHomePersenterImpl(ClubHomeInteractorImpl interactor) {
        this.clubHomeInteractor = interactor;
    }

    @Override
    public void toClubDetails(Map<String, String> query, TrainService trainService) {
        // Passing this binds the response to onSuccess(ClubDetailsBean) below.
        Disposable disposable = clubHomeInteractor.toClubDetails(query, trainService,this);
        mDisposable.add(disposable);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(ClubDetailsBean data) {
        getView().toClubDetailsView(data);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    /**
     * Errors from the details request are not sent to showErrorMsg here; handling is left to
     * BasePresenter, unlike the dynamic-list callback.
     */
    @Override
    public void onError(String errorMsg) {
        super.onError(errorMsg);
    }



    /**
     * 查询动态列表
     * @param accountInfo
     */
    @Override
    public void toClubDynamicList(Map<String, String> accountInfo, TrainService trainService) {
        // The dynamic list has a different result type than ClubDetailsBean, so it needs its own
        // callback. onSuccess and onError reach the view; the other hooks do nothing.
        RequestCallBack<ArrayList<ClubDynamicBean>> callBack = new RequestCallBack<ArrayList<ClubDynamicBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ArrayList<ClubDynamicBean> data) {
                getView().toClubDynamicView(data);
            }

            @Override
            public void onError(String errorMsg) {
                getView().showErrorMsg(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        };
       // Kept with the other disposables so this request can be disposed along with them.
       Disposable disposable = clubHomeInteractor.toClubDynamicList(accountInfo,trainService,callBack);
        mDisposable.add(disposable);

    }


}
