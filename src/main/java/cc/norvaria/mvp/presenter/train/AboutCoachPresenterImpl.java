/*
 * Presents coach data to an AboutCoachView. Most methods build a callback and hand it, together
 * with the request map and TrainService, to AboutCoachInteractorImpl, while adding a coach calls
 * the service directly. Results are relayed to the view only while one is attached. Disposables
 * returned by those calls go into the inherited mDisposable. Two requests receive raw response
 * bodies and parse the JSON here, treating a status of 200 as success before building view data or
 * reporting the server's message.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.entity.AboutBean;
import cc.norvaria.mvp.module.train.entity.AboutCoachBean;
import cc.norvaria.mvp.module.train.entity.AboutCoachCancel;
import cc.norvaria.mvp.module.train.entity.AboutCoachSuccess;
import cc.norvaria.mvp.module.train.entity.AboutTripBean;
import cc.norvaria.mvp.module.train.entity.CoachHomePageBean;
import cc.norvaria.mvp.module.train.entity.DayReserveTimer;
import cc.norvaria.mvp.module.train.interactor.AboutCoachInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.train.view.AboutCoachView;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class AboutCoachPresenterImpl extends BasePresenter<AboutCoachView, AboutBean> implements
        AboutCoachPresenter {


    /**
     * Set once by the injected constructor and used by every request except addNewCoach.
     */
    private AboutCoachInteractorImpl interactor;

    @Inject
    public AboutCoachPresenterImpl(AboutCoachInteractorImpl interactor) {
        this.interactor = interactor;
    }

    @Override
    public void addNewCoach(Map<String, String> map, TrainService trainService) {
        // The request runs on the io scheduler and results are delivered on the Android main
        // thread, so the view callbacks below run on the UI thread.
        Disposable disposable = trainService.addNewCoach( "coach?do=addCoach", map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // The view may have been detached while the request was in flight, so each
                        // delivery is guarded by a null check.
                        if (getView()!=null) {
                            getView().toAddSucceed(responseBody);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (getView()!=null) {
                            // The error reaches the view only as the throwable's message, which
                            // Throwable allows to be null.
                            getView().showErrorMsg(throwable.getMessage());
                        }
                    }
                });
        // Added to the inherited mDisposable alongside the subscriptions of the other requests.
        mDisposable.add(disposable);
    }

    @Override
    public void toMyCoach(Map<String, String> map, TrainService mApi) {
        // onError is empty here, so a failed coach-list request leaves the view unchanged and
        // shows no message.
        RequestCallBack<List<AboutCoachBean>> callBack = new RequestCallBack<List<AboutCoachBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<AboutCoachBean> data) {
                if (getView()!=null) {
                    getView().toCoachList(data);
                }
            }

            @Override
            public void onError(String errorMsg) {

            }

            @Override
            public void onCompleted() {

            }
        };
        Disposable disposable = interactor.toMyCoach(map, mApi, callBack);
        mDisposable.add(disposable);
    }

    @Override
    public void toCoachSched(Map<String, String> map, TrainService mApi) {
        // Schedule data arrives already parsed as an AboutTripBean, and errors pass through as the
        // interactor's message text.
        RequestCallBack<AboutTripBean> requestCallBack = new RequestCallBack<AboutTripBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(AboutTripBean data) {
               if (getView()!=null) {
                   getView().toAboutTripView(data);
               }
            }

            @Override
            public void onError(String errorMsg) {
                if (getView()!=null) {
                    getView().showErrorMsg(errorMsg);
                }
            }

            @Override
            public void onCompleted() {

            }
        };
        Disposable disposable = interactor.toAboutTrip(map, mApi, requestCallBack);
        mDisposable.add(disposable);
    }

    @Override
    public void toAboutCoach(Map<String, String> map, TrainService mApi) {
        RequestCallBack<AboutCoachSuccess> callBack = new RequestCallBack<AboutCoachSuccess>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(AboutCoachSuccess data) {
                // Both success and error reach the view only when one is attached; otherwise the
                // result is dropped.
                if (getView()!=null) {
                    getView().toAbout(data);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (getView()!=null) {
                    getView().showErrorMsg(errorMsg);
                }
            }

            @Override
            public void onCompleted() {

            }
        };
        Disposable disposable = interactor.toAbout(map, mApi, callBack);
        mDisposable.add(disposable);
    }

    @Override
    public void toCoachCancel(Map<String, String> map, TrainService mApi) {
        RequestCallBack<AboutCoachCancel> callBack = new RequestCallBack<AboutCoachCancel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(AboutCoachCancel data) {
                if (getView()!=null) {
                    getView().toCancelAbout(data);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (getView()!=null) {
                    getView().showErrorMsg(errorMsg);
                }
            }

            @Override
            public void onCompleted() {

            }
        };
        Disposable disposable = interactor.toCancelAbout(map, mApi, callBack);
        mDisposable.add(disposable);
    }

    @Override
    public void toCoachInfo(Map<String, String> map, TrainService mApi) {
        RequestCallBack<CoachHomePageBean> callBack = new RequestCallBack<CoachHomePageBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(CoachHomePageBean data) {
                if (getView()!=null) {
                    getView().toCoachInfo(data);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (getView()!=null) {
                    getView().showErrorMsg(errorMsg);
                }
            }

            @Override
            public void onCompleted() {

            }
        };
        Disposable disposable = interactor.toCoachInfo(map, mApi, callBack);
        mDisposable.add(disposable);
    }

    @Override
    public void getReserveTimerList(Map<String, String> map, TrainService trainService) {

        // This callback takes the raw body because the schedule arrives keyed by date and must be
        // turned into DayReserveTimer objects here.
        RequestCallBack<ResponseBody> callBack = new RequestCallBack<ResponseBody>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseBody value) {
                try {
                    // string() reads the whole body, and OkHttp allows it to be read only once.
                    // Any parse failure jumps to the catch block below.
                    JSONObject jsonObj=new JSONObject(value.string());
                    // optInt yields 0 when status is missing or not numeric, and 0 falls into the
                    // error branch.
                    int status=jsonObj.optInt("status");
                    if(status==200){
                        // data is expected to be an object whose keys are days and whose values
                        // are number arrays. For example, {"d1":[1,0,2]} becomes one
                        // DayReserveTimer with date "d1" and status values 1, 0 and 2.
                        JSONObject data=jsonObj.getJSONObject("data");
                        Iterator<String> keys=data.keys();
                        List<DayReserveTimer> list=new ArrayList<>();

                        while (keys.hasNext()){
                            String key=keys.next();
                            // If a value is not an array, the cast throws ClassCastException,
                            // which lands in the catch and shows the fallback message.
                            JSONArray array= (JSONArray) data.get(key);
                            DayReserveTimer day=new DayReserveTimer();
                            day.date=key;
                            for(int i=0;i<array.length();i++){
                                // Each element is converted through its string form, so 2 and "2"
                                // both give 2, while "2.5" throws NumberFormatException.
                                day.status.add(Integer.valueOf(array.get(i).toString()));
                            }
                            list.add(day);
                        }

                        // The parsed list is delivered only while a view is attached; otherwise it
                        // is discarded.
                        if(isViewAttached()){
                            getView().showReserveTimerList(list);
                        }
                    }else{
                        // When msg is absent, optString returns its default instead of throwing,
                        // so the error branch still reports something.
                        String msg=jsonObj.optString("msg");
                        if(isViewAttached()){
                            getView().showErrorMsg(msg);
                        }
                    }
                } catch (Exception e) {
                    // Any JSON, I/O or conversion failure is logged, and the user sees one fixed
                    // message in its place.
                    e.printStackTrace();
                    if(isViewAttached()){
                        getView().showErrorMsg("课表获取失败");
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                if(isViewAttached()){
                    getView().showErrorMsg(errorMsg);
                }

            }

            @Override
            public void onCompleted() {

            }
        };

        interactor.getReserveTimerList(map,trainService,callBack);
    }

    @Override
    public void requestReserveCourse(Map<String, String> map, TrainService trainService) {
        // For a reservation only the status matters. A 200 triggers showReserveSucceed without
        // reading any other field of the body.
        RequestCallBack<ResponseBody> callBack = new RequestCallBack<ResponseBody>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseBody value) {
                try {
                    JSONObject jsonObj=new JSONObject(value.string());
                    int status=jsonObj.optInt("status");
                    if(status==200){
                        if(isViewAttached()){
                            getView().showReserveSucceed();
                        }
                    }else{
                        String msg=jsonObj.optString("msg");
                        if(isViewAttached()){
                            getView().showErrorMsg(msg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if(isViewAttached()){
                        getView().showErrorMsg("课表获取失败");
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                if(isViewAttached()){
                    getView().showErrorMsg(errorMsg);
                }

            }

            @Override
            public void onCompleted() {

            }
        };

        interactor.requestReserveCourse(map,trainService,callBack);
    }

    @Override
    public void onStart() {


        super.onStart();
    }


    /**
     * Used when the presenter itself is the request callback. The AboutBean goes to toMyCoachView
     * only while a view is attached.
     */
    @Override
    public void onSuccess(AboutBean data) {
        if(isViewAttached()){
            getView().toMyCoachView(data);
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
