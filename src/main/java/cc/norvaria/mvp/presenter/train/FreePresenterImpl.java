/*
 * Sends a cancel request that uploads a file along with the account map, and passes the raw
 * ResponseBody to the view. The presenter is its own callback, so results come back through its
 * onSuccess, while start, completion and error go to BasePresenter.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.interactor.FreeInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.train.view.FreeView;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class FreePresenterImpl extends BasePresenter<FreeView, ResponseBody> implements FreePresenter {

    @Inject
    public FreePresenterImpl(FreeInteractorImpl freeInteractor) {
        this.interactor = freeInteractor;
    }

    /**
     * Set once by the constructor and used for every request.
     */
    private FreeInteractorImpl interactor;

    @Override
    public void toCancelFree(Map<String, String> accountInfo, File file, TrainService trainService) {
        // The interactor gets this presenter as its callback. The returned Disposable is kept in
        // the inherited mDisposable with the presenter's other subscriptions.
        Disposable disposable = interactor.toFreeCancel(accountInfo, file, trainService, this);
        mDisposable.add(disposable);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(ResponseBody data) {
        // A response can arrive while getView() returns null, and in that case delivery is
        // skipped.
        if(getView() != null) {
            getView().toDataFreeView(data);
        }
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
