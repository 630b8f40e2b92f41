/*
 * Backs the main training screen: each method starts a request through the injected
 * TrainInteractorImpl and forwards the result to the attached TrainView. The training list is
 * loaded with the presenter itself as the callback, so an ArrayList of TrainBean arrives in
 * onSuccess below. Recommended templates, template deletion, the home plan and today's course each
 * use their own anonymous RequestCallBack, which passes its typed data to a matching view method.
 * Each request's Disposable is stored in the inherited mDisposable.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.entity.TemplateBean;
import cc.norvaria.mvp.module.train.entity.TodayCourseBean;
import cc.norvaria.mvp.module.train.entity.TrainBean;
import cc.norvaria.mvp.module.train.entity.TrainPlanBean;
import cc.norvaria.mvp.module.train.interactor.TrainInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.train.view.TrainView;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class TrainPresenterImpl extends BasePresenter<TrainView, ArrayList<TrainBean>>
        implements TrainPresenter {

    /**
     * Interactor that runs every request of this presenter; it is assigned only by the
     * constructor.
     */
    private TrainInteractorImpl trainInteractor;


    @Inject
    public TrainPresenterImpl(TrainInteractorImpl trainInteractor) {
        this.trainInteractor = trainInteractor;
    }

    @Override
    public void loadData(Map<String, String> accountInfo, TrainService trainService) {
        // Here this is the callback, so the result ends up in onSuccess(ArrayList<TrainBean>) and
        // in the base class's onStart, onCompleted and onError.
        Disposable disposable = trainInteractor.loadData(accountInfo, trainService, this);
        mDisposable.add(disposable);
    }

    @Override
    public void getRecommTpl(Map<String, String> accountInfo, TrainService trainService) {
        // On success the template list goes to toTemplate; start, error and completion do nothing,
        // so a failed request leaves the view unchanged.
        RequestCallBack<ArrayList<TemplateBean>> callBack = new RequestCallBack<ArrayList<TemplateBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ArrayList<TemplateBean> data) {
                getView().toTemplate(data);
            }

            @Override
            public void onError(String errorMsg) {

            }

            @Override
            public void onCompleted() {

            }
        };
        Disposable disposable = trainInteractor.getRecommTpl(accountInfo, trainService, callBack);
        mDisposable.add(disposable);
    }

    /**
     * 删除数据
     *
     * @param accountInfo
     * @param trainService
     */
    @Override
    public void delData(Map<String, String> accountInfo, TrainService trainService) {
        // The deletion result reaches the view as a raw ResponseBody, and errors go to
        // showErrorMsg.
        RequestCallBack<ResponseBody> callBack = new RequestCallBack<ResponseBody>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseBody data) {
                getView().toDelTemplate(data);
            }

            @Override
            public void onError(String errorMsg) {
                getView().showErrorMsg(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        };
        Disposable disposable = trainInteractor.delData(accountInfo, trainService, callBack);
        mDisposable.add(disposable);

    }

    @Override
    public void toHomePlanData(Map<String, String> accountInfo, TrainService trainService) {
        // Home-plan errors are shown as a toast through ToastUtil instead of through the view.
        RequestCallBack<ArrayList<TrainPlanBean>> callBack = new RequestCallBack<ArrayList<TrainPlanBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ArrayList<TrainPlanBean> data) {
                getView().toHomePlan(data);
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.show(errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        };
        Disposable disposable = trainInteractor.toHomePlanData(accountInfo, trainService, callBack);
        mDisposable.add(disposable);
    }

    /**
     * 今日训练
     *
     * @param accountInfo
     * @param trainService
     */
    @Override
    public void getToDayCourse(Map<String, String> accountInfo, TrainService trainService) {
        // Today's courses go to toTodayCourseData; errors and completion are not reported.
        RequestCallBack<ArrayList<TodayCourseBean>> callBack = new RequestCallBack<ArrayList<TodayCourseBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ArrayList<TodayCourseBean> data) {
                getView().toTodayCourseData(data);
            }

            @Override
            public void onError(String errorMsg) {

            }

            @Override
            public void onCompleted() {

            }
        };
        Disposable disposable = trainInteractor.getTodayCourse(accountInfo, trainService, callBack);
        mDisposable.add(disposable);
    }


    /**
     * Start, completion and errors of the loadData request are left to BasePresenter.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(ArrayList<TrainBean> data) {
        // Receives the training list from loadData, since that call passed this presenter as its
        // callback.
        getView().toTrainView(data);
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
