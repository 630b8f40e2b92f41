/*
 * Wraps each coach-related TrainService call in the same RxJava pipeline and reports through a
 * RequestCallBack: the user's coaches, a coach's schedule, making and cancelling an appointment, a
 * coach's profile, reserving a course, and the list of reservable times. Each method takes its
 * parameters, service and callback from the caller, sends the request to a fixed path, runs it on
 * the io scheduler and delivers results on the Android main thread. The returned Disposable is the
 * caller's handle for cancelling, and no callback is made after disposal. Typed replies arrive
 * decoded, while the last two methods pass on the raw ResponseBody.
 */
package cc.norvaria.mvp.module.train.interactor;

import cc.norvaria.mvp.module.train.entity.AboutCoachBean;
import cc.norvaria.mvp.module.train.entity.AboutCoachCancel;
import cc.norvaria.mvp.module.train.entity.AboutCoachSuccess;
import cc.norvaria.mvp.module.train.entity.AboutTripBean;
import cc.norvaria.mvp.module.train.entity.CoachHomePageBean;
import cc.norvaria.mvp.module.train.netconfig.NetTrainConfig;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Coach schedule, booking and appointment calls. Has no fields, so one instance serves any number of calls.
 */
public class AboutCoachInteractorImpl implements AboutCoachInteractor {
    @Inject
    public AboutCoachInteractorImpl() {
    }

    /**
     * Requests coach?do=myCoach with mapParams unchanged; the reply is decoded into a
     * List<AboutCoachBean> before onSuccess sees it.
     */
    @Override
    public Disposable toMyCoach(Map<String, String> mapParams, TrainService service, final RequestCallBack<List<AboutCoachBean>> cb) {
        // subscribeOn runs the request on an io thread, and unsubscribeOn keeps its cancellation
        // there as well, so disposing from the main thread does not run network teardown on it.
        // observeOn makes all four callbacks below run on the main thread, where views can be
        // touched.
        return service.toMyCoach("coach?do=myCoach", mapParams).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<AboutCoachBean>>() {
            @Override
            public void accept(List<AboutCoachBean> data) throws Exception {
                cb.onSuccess(data);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // getMessage can be null for exceptions built without a message, so onError must
                // accept null; the exception's type and stack are dropped here.
                cb.onError(throwable.getMessage());
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                // Called only after a successful stream ends; after an error onCompleted never
                // runs, so anything finished only here stays unfinished on failure.
                cb.onCompleted();
            }
        }, new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // Runs on the calling thread as soon as the subscription is made, before the
                // request goes out; the check skips onStart if the subscription was already
                // disposed by then.
                if (!disposable.isDisposed()) {
                    cb.onStart();
                }
            }
        });
    }

    /**
     * Calls TrainService.toCoachSched on coach?do=coachSched and decodes the reply into an
     * AboutTripBean.
     */
    @Override
    public Disposable toAboutTrip(Map<String, String> mapParams, TrainService service, final RequestCallBack<AboutTripBean> cb) {
        return service.toCoachSched("coach?do=coachSched", mapParams).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<AboutTripBean>() {
            @Override
            public void accept(AboutTripBean data) throws Exception {
                cb.onSuccess(data);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                cb.onError(throwable.getMessage());
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                cb.onCompleted();
            }
        }, new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (!disposable.isDisposed()) {
                    cb.onStart();
                }
            }
        });
    }

    /**
     * Sends the appointment request to NetTrainConfig.ABOUT_COACH_DATA; nothing is added to
     * mapParams, so it must already hold every field the server expects.
     */
    @Override
    public Disposable toAbout(Map<String, String> mapParams, TrainService service, final RequestCallBack<AboutCoachSuccess> cb) {
        return service.toAboutCoach(NetTrainConfig.ABOUT_COACH_DATA, mapParams).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<AboutCoachSuccess>() {
            @Override
            public void accept(AboutCoachSuccess data) throws Exception {
                cb.onSuccess(data);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                cb.onError(throwable.getMessage());
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                cb.onCompleted();
            }
        }, new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (!disposable.isDisposed()) {
                    cb.onStart();
                }
            }
        });
    }

    /**
     * Sends the cancellation to NetTrainConfig.CANCEL_ABOUT_COACH_DATA; the caller learns the
     * outcome only from the AboutCoachCancel given to onSuccess, or from onError.
     */
    @Override
    public Disposable toCancelAbout(Map<String, String> mapParams, TrainService service, final RequestCallBack<AboutCoachCancel> cb) {
        return service.toCoachCancel(NetTrainConfig.CANCEL_ABOUT_COACH_DATA, mapParams).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<AboutCoachCancel>() {
            @Override
            public void accept(AboutCoachCancel data) throws Exception {
                cb.onSuccess(data);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                cb.onError(throwable.getMessage());
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                cb.onCompleted();
            }
        }, new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (!disposable.isDisposed()) {
                    cb.onStart();
                }
            }
        });
    }

    /**
     * Fetches a coach's profile from coach?do=userInfo and decodes it into a CoachHomePageBean.
     */
    @Override
    public Disposable toCoachInfo(Map<String, String> mapParams, TrainService service, final RequestCallBack<CoachHomePageBean> cb) {
        return service.toCoachInfo("coach?do=userInfo", mapParams).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CoachHomePageBean>() {
            @Override
            public void accept(CoachHomePageBean data) throws Exception {
                cb.onSuccess(data);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                cb.onError(throwable.getMessage());
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                cb.onCompleted();
            }
        }, new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (!disposable.isDisposed()) {
                    cb.onStart();
                }
            }
        });
    }

    /**
     * Reserves a course at NetTrainConfig.GET_COACH_RESERVE_COURSE. The reply is passed on
     * unparsed as an OkHttp body, which can be read only once and must be closed by whoever reads
     * it.
     */
    @Override
    public Disposable requestReserveCourse(Map<String, String> params, TrainService mTrainService, final RequestCallBack<ResponseBody> cb) {
        return mTrainService.requestReserveCourse(NetTrainConfig.GET_COACH_RESERVE_COURSE, params).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody data) throws Exception {
                cb.onSuccess(data);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                cb.onError(throwable.getMessage());
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                cb.onCompleted();
            }
        }, new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (!disposable.isDisposed()) {
                    cb.onStart();
                }
            }
        });
    }

    /**
     * Fetches the reservable times from NetTrainConfig.GET_COACH_COURSE_TIME and, like
     * requestReserveCourse, hands the raw body to the callback to parse and close.
     */
    @Override
    public Disposable getReserveTimerList(Map<String, String> params, TrainService service, final RequestCallBack<ResponseBody> cb) {
        return service.getReserveTimerList(NetTrainConfig.GET_COACH_COURSE_TIME, params).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody data) throws Exception {
                cb.onSuccess(data);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                cb.onError(throwable.getMessage());
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                cb.onCompleted();
            }
        }, new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (!disposable.isDisposed()) {
                    cb.onStart();
                }
            }
        });
    }
}
