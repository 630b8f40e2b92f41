/*
 * Loads information data through InformationInteractorImpl and passes the results to
 * InformationView. The list request uses the presenter as its callback, so an InformationBean
 * comes to onSuccess, and start, completion and error go to BasePresenter. The collection request
 * uses an anonymous callback that forwards only the InformationCollectBean and drops start, error
 * and completion.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.entity.InformationBean;
import cc.norvaria.mvp.module.train.entity.InformationCollectBean;
import cc.norvaria.mvp.module.train.interactor.InformationInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.train.view.InformationView;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import javax.inject.Inject;

public class InformationPresenterImpl extends BasePresenter<InformationView, InformationBean> implements InformationPresenter {

    @Inject
    public InformationPresenterImpl(InformationInteractorImpl informationInteractor) {
        this.interactor = informationInteractor;
    }

    /**
     * Set once by the constructor and shared by both requests.
     */
    private InformationInteractorImpl interactor;

    @Override
    public void toInformationList(Map<String, String> accountInfo, TrainService trainService) {
        Disposable disposable = interactor.toInformationList(accountInfo, trainService, this);
        // This Disposable joins the collection request's in the inherited mDisposable.
        mDisposable.add(disposable);
    }

    @Override
    public void toInformationCollection(Map<String, String> accountInfo, TrainService trainService) {
        // Because onError is empty, a failed collection request leaves the view unchanged.
        RequestCallBack<InformationCollectBean> callBack = new RequestCallBack<InformationCollectBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(InformationCollectBean data) {
                getView().toInformationCollectionView(data);
            }

            @Override
            public void onError(String errorMsg) {

            }

            @Override
            public void onCompleted() {

            }
        };
        Disposable disposable = interactor.toInformationCollection(accountInfo, trainService, callBack);
        mDisposable.add(disposable);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(InformationBean data) {
        // Receives only the list result, since collection results never pass through here.
        getView().toInformationView(data);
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
