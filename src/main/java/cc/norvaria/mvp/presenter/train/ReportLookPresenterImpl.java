/*
 * Presenter for a report screen that sends four requests through ReportLookInteractorImpl and
 * routes each result to a different view method. Only the order-log request uses the presenter
 * itself as callback, which is why the class's result type is ArrayList<LogOrderBean>. The
 * free-log, team-log and report requests each build an anonymous RequestCallBack typed to their
 * own result. Errors on the presenter path go to the base handler and a toast, while the anonymous
 * callbacks send errors to the view's showErrorMsg. Every Disposable is added to the inherited
 * mDisposable.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.entity.LogFreeBean;
import cc.norvaria.mvp.module.train.entity.LogOrderBean;
import cc.norvaria.mvp.module.train.entity.LogTeamBean;
import cc.norvaria.mvp.module.train.entity.TrainDataListBean;
import cc.norvaria.mvp.module.train.interactor.ReportLookInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.train.view.ReportLookView;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

public class ReportLookPresenterImpl extends BasePresenter<ReportLookView, ArrayList<LogOrderBean>> implements ReportLookPresenter {

    private ReportLookInteractorImpl interactor;

    @Inject
    public ReportLookPresenterImpl(ReportLookInteractorImpl lInteractor) {
        this.interactor = lInteractor;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(ArrayList<LogOrderBean> logOrderBeans) {
        // Calls the base handler first and then the view, so both see the list. The other
        // presenters in this package skip super in onSuccess.
        super.onSuccess(logOrderBeans);
        getView().toLogOrderView(logOrderBeans);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(String errorMsg) {
        super.onError(errorMsg);
        // Shows a toast after whatever super.onError does, so an order-log failure is reported
        // through both paths.
        ToastUtil.show(errorMsg);
    }


    @Override
    public void getLogOrderData(Map<String, String> params, TrainService trainService) {
        // The free-log and team-log requests also begin with showProgress(false);
        // getReportLookData does not.
        getView().showProgress(false);
        Disposable disposable = interactor.getLogOrderData(params, trainService, this);
        mDisposable.add(disposable);
    }

    @Override
    public void getLogFreeData(Map<String, String> params, TrainService trainService) {
        getView().showProgress(false);
        // Its onStart and onCompleted are empty, so only success and failure reach the view. The
        // presenter's own onStart and onCompleted overrides are not involved in this request.
        RequestCallBack<ArrayList<LogFreeBean>> callBack = new RequestCallBack<ArrayList<LogFreeBean>>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ArrayList<LogFreeBean> logFreeBeans) {
                getView().toLogFreeView(logFreeBeans);
            }

            @Override
            public void onError(String errorMsg) {
                getView().showErrorMsg(errorMsg);
            }

            @Override
            public void onCompleted() {

            }

        };
        Disposable disposable = interactor.getLogFreeData(params, trainService, callBack);
        mDisposable.add(disposable);
    }

    @Override
    public void getLogTeamData(Map<String, String> params, TrainService trainService) {
        getView().showProgress(false);
        // Same pattern as the free-log callback, but typed for a single LogTeamBean rather than a
        // list.
        RequestCallBack<LogTeamBean> callBack = new RequestCallBack<LogTeamBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(LogTeamBean logTeamBean) {
                getView().toLogTeamView(logTeamBean);
            }

            @Override
            public void onError(String errorMsg) {
                getView().showErrorMsg(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        };
        Disposable disposable = interactor.getLogTeamData(params, trainService, callBack);
        mDisposable.add(disposable);
    }

    @Override
    public void getReportLookData(Map<String, String> accountInfo, TrainService trainService) {
        // The report request goes through interactor.toTrainDetails and is delivered to
        // toTrainDetailsView as a TrainDataListBean. No progress call is made before it starts.
        RequestCallBack<TrainDataListBean> callBack = new RequestCallBack<TrainDataListBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(TrainDataListBean trainDetailsBeans) {
                getView().toTrainDetailsView(trainDetailsBeans);
            }

            @Override
            public void onError(String errorMsg) {
                getView().showErrorMsg(errorMsg);
            }

            @Override
            public void onCompleted() {

            }


        };
        Disposable disposable = interactor.toTrainDetails(accountInfo,trainService,callBack);
        mDisposable.add(disposable);
    }
}
