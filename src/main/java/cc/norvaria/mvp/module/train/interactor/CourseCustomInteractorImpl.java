/*
 * Sends a new custom course, or the edit of an existing one, to the backend as a single request
 * that answers with a CourseCustomSuccess. Each method first picks the request shape from picPath,
 * then runs the chosen request on an IO thread. Its events reach the RequestCallBack on the
 * Android main thread: onStart during subscribe, onSuccess with the result, then onCompleted or
 * onError. Disposing the returned Disposable stops the request and all later callbacks.
 */
package cc.norvaria.mvp.module.train.interactor;

import android.text.TextUtils;

import cc.norvaria.mvp.module.train.entity.CourseCustomSuccess;
import cc.norvaria.mvp.module.train.netconfig.NetTrainConfig;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.net.upload.UpLoadUtil;
import cc.norvaria.net.util.JsonUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

/**
 * Backend calls that save a new custom course or an edited one. With a cover picture the
 * course goes up as a multipart form with the picture; without one, as a plain form.
 */
public class CourseCustomInteractorImpl implements CourseCustomInteractor<CourseCustomSuccess> {
    /**
     * Has no fields: the service and the callback come with each call.
     */
    @Inject
    public CourseCustomInteractorImpl() {
    }

    /**
     * picPath is the cover picture's path, "" when no picture was picked.
     */
    @Override
    public Disposable toCourseCustomData(Map<String, String> map, String picPath, TrainService service, final RequestCallBack<CourseCustomSuccess> cb) {
        // Left unassigned so that each branch below builds its own request. Both branches give the
        // same result type, so the chain after the if is shared.
        Observable<CourseCustomSuccess> observable;
        // TextUtils.isEmpty is true for null as well as "", so a null picPath also takes the plain
        // form request, and UpLoadUtil.filePart is only given a non-empty path.
        if (TextUtils.isEmpty(picPath)) {
            observable = service.toCourseCustomData(NetTrainConfig.TO_COURSE_CUSTOM, map);
        } else {
            // With a picture, the string map goes through JsonUtil.getRequestMap and the path
            // through UpLoadUtil.filePart. The multipart overload of toCourseCustomData then gets
            // the fields and the file as separate parts.
            observable = service.toCourseCustomData(NetTrainConfig.TO_COURSE_CUSTOM, JsonUtil.getRequestMap(map), UpLoadUtil.filePart(picPath));
        }
        return observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CourseCustomSuccess>() {
                    @Override
                    public void accept(CourseCustomSuccess bean) throws Exception {
                        cb.onSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the message reaches the callback; it may be null, and the exception
                        // type is not passed on.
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
     * picPath is the cover picture's path, "" when no picture was picked.
     */
    @Override
    public Disposable toCourseCustomEditData(Map<String, String> map, String picPath, TrainService service, final RequestCallBack<CourseCustomSuccess> cb) {
        Observable<CourseCustomSuccess> observable;
        // Makes the same choice as toCourseCustomData: a null or empty path sends the plain form
        // to TO_COURSE_CUSTOM_EDIT, and any other path sends the multipart form with the picture.
        if (TextUtils.isEmpty(picPath)) {
            observable = service.toCourseCustomEditData(NetTrainConfig.TO_COURSE_CUSTOM_EDIT, map);
        } else {
            observable = service.toCourseCustomEditData(NetTrainConfig.TO_COURSE_CUSTOM_EDIT, JsonUtil.getRequestMap(map), UpLoadUtil.filePart(picPath));
        }
        return observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CourseCustomSuccess>() {
                    @Override
                    public void accept(CourseCustomSuccess bean) throws Exception {
                        cb.onSuccess(bean);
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
                        // Runs on the calling thread during subscribe, before the upload starts,
                        // and is skipped when the subscription is already disposed.
                        if (!disposable.isDisposed()) {
                            cb.onStart();
                        }
                    }
                });
    }
}
