/*
 * Presents training action data by forwarding each request to ActionInteractorImpl and showing the
 * result on the ActionView. The list request passes the presenter itself as its callback, so its
 * result arrives in the presenter's onSuccess as an ActionBean. The details and parameter requests
 * use anonymous callbacks that hand an ActionListBean or a raw ResponseBody straight to the view.
 * Each returned Disposable is added to the inherited mDisposable.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.entity.ActionBean;
import cc.norvaria.mvp.module.train.entity.ActionListBean;
import cc.norvaria.mvp.module.train.interactor.ActionInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.train.view.ActionView;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class ActionPresenterImpl extends BasePresenter<ActionView, ActionBean> implements ActionPresenter {

    private ActionInteractorImpl actionInteractor;

    @Inject
    public ActionPresenterImpl(ActionInteractorImpl actionInteractor){
        this.actionInteractor = actionInteractor;
    }
    @Override
    public void toActionList(Map<String, String> map, TrainService mApi) {
        // Passing this routes the list result to the onSuccess(ActionBean) override below and
        // errors to the base presenter's onError.
        Disposable disposable = actionInteractor.toActionList(map, mApi,this);
        mDisposable.add(disposable);
    }

    @Override
    public void toActionDetails(Map<String, String> map, TrainService mApi) {
        RequestCallBack<ActionListBean> callBack = new RequestCallBack<ActionListBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ActionListBean data) {
                // These callbacks call getView() directly, so they rely on a view still being
                // attached when the response arrives.
                getView().toActionDetailsView(data);
            }

            @Override
            public void onError(String errorMsg) {
                getView().showErrorMsg(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        };
        Disposable disposable = actionInteractor.toActionDetails(map,mApi,callBack);
        mDisposable.add(disposable);

    }

    @Override
    public void toActionParam(Map<String, String> map, TrainService mApi) {
        RequestCallBack<ResponseBody> callBack = new RequestCallBack<ResponseBody>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseBody data) {
                // The body is passed on unparsed, so reading it is left to the view.
                getView().toParam(data);
            }

            @Override
            public void onError(String errorMsg) {
                getView().showErrorMsg(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        };
        Disposable disposable = actionInteractor.toParamData(map,mApi,callBack);
        mDisposable.add(disposable);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(ActionBean data) {
        // Receives the result of toActionList, since that request registers the presenter itself
        // as its callback.
        getView().toActionListView(data);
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
