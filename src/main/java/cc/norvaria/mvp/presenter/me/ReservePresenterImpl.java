/*
 * Fetches reservation course lists and sends course cancellations through the MeApi passed in.
 * Each request is wrapped in RxjavaHelperUtil's scheduler transformer, and its result goes to the
 * attached ReserveView. Each subscription is added to the inherited mDisposable container, so the
 * presenter's disposal can cancel requests still in flight. Every callback checks isViewAttached()
 * first, so results arriving after the view detaches are dropped.
 */
package cc.norvaria.mvp.presenter.me;

import cc.norvaria.mvp.module.me.entity.ReserveCourseInfo;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.me.view.ReserveView;
import cc.norvaria.net.service.MeApi;
import cc.norvaria.utils.RxjavaHelperUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ReservePresenterImpl extends BasePresenter<ReserveView, ReserveCourseInfo> implements ReservePresenter {

    @Inject
    public ReservePresenterImpl() {

    }

    @Override
    public void getReserveData(Map<String, String> options, int type, MeApi meApi) {
        // The initial value is the fallback: type 0 and any type other than 0 or 1 (for example 5)
        // request assignCourseList. Only type 1 switches to getAllAppointment.
        String url = "coach?do=assignCourseList";
        if (type == 0) {
            url = "coach?do=assignCourseList";
        } else if (type == 1) {
            url = "coach?do=getAllAppointment";
        }
        // The endpoint path is passed as a string, so one API method serves both list types. The
        // options map is forwarded unchanged.
        Disposable d = meApi.getReserveCourseType(url, options)
                .compose(RxjavaHelperUtil.<ReserveCourseInfo>schedulersTransformer())
                .subscribe(new Consumer<ReserveCourseInfo>() {
                    @Override
                    public void accept(ReserveCourseInfo reserveCourseInfo) {
                        if (isViewAttached()) {
                            getView().reReserveCourseInfo(reserveCourseInfo);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isViewAttached()) {
                            getView().showErrorMsg(throwable.getMessage());
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
        // Adding to mDisposable ties the request's lifetime to the presenter, so disposing the
        // container cancels it.
        mDisposable.add(d);
    }

    @Override
    public void cancelCourse(Map<String, String> options, MeApi meApi) {
        // Success is judged from the JSON body rather than from the call completing: only a status
        // field equal to 200 counts as a completed cancellation.
        Disposable d = meApi.cancelCourse(" coach?do=reviewCourse", options)
                .compose(RxjavaHelperUtil.<ResponseBody>schedulersTransformer())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body in one go. A body that is not valid
                            // JSON throws here and is handled by the catch below.
                            JSONObject result = new JSONObject(responseBody.string());

                            // optInt yields 0 when status is missing or not numeric, so such a
                            // body takes the failure branch and shows the server's msg field.
                            if (result.optInt("status") == 200) {
                                if (isViewAttached()) {
                                    getView().cancelCourseSucceed();
                                }
                            } else {
                                String msg = result.optString("msg");
                                if (isViewAttached()) {
                                    getView().showErrorMsg(msg);
                                }
                            }
                        } catch (Exception e) {
                            // Reading or parsing failures reach the view as the exception's
                            // toString(). Transport errors reach it as getMessage() through the
                            // error consumer below.
                            e.printStackTrace();
                            if (isViewAttached()) {
                                getView().showErrorMsg(e.toString());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the call itself land here. Throwable.getMessage() can be
                        // null, and that value is passed to the view as is.
                        if (isViewAttached()) {
                            getView().showErrorMsg(throwable.getMessage());
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
        mDisposable.add(d);
    }
}
