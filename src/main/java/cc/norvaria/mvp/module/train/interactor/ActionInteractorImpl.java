/*
 * Runs three action-library requests against TrainService, each on an io thread with results
 * delivered on the Android main thread. Every stage goes to the caller's RequestCallBack: onStart
 * when subscribed, onSuccess with the reply, then onCompleted, or onError with the exception's
 * message instead. The list and detail replies arrive decoded as ActionBean and ActionListBean,
 * while the filter data stays a raw ResponseBody. Each method returns the Disposable that cancels
 * its request and stops further callbacks.
 */
package cc.norvaria.mvp.module.train.interactor;

import cc.norvaria.mvp.module.train.entity.ActionBean;
import cc.norvaria.mvp.module.train.entity.ActionListBean;
import cc.norvaria.mvp.module.train.netconfig.NetTrainConfig;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Backend calls of the action library: the paged action list, one action's details and the filter parameters.
 */
public class ActionInteractorImpl implements ActionInteractor {
    /**
     * Has no fields: the service and the callback come with each call.
     */
    @Inject
    public ActionInteractorImpl() {
    }

    /**
     * Fetches one page of the action list from NetTrainConfig.GET_ALL_STUFF; paging and filters
     * live entirely in mapParams, which is sent unchanged.
     */
    @Override
    public Disposable toActionList(Map<String, String> mapParams, TrainService service, final RequestCallBack<ActionBean> cb) {
        // unsubscribeOn keeps cancellation of the request on an io thread, so disposing from the
        // main thread does not run network teardown there; observeOn moves every callback to the
        // main thread for view updates.
        return service.toActionList(NetTrainConfig.GET_ALL_STUFF, mapParams)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ActionBean>() {
                    @Override
                    public void accept(ActionBean bean) throws Exception {
                        cb.onSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the message reaches the callback, and it can be null, so the screen
                        // cannot tell a timeout from a decoding failure by exception type.
                        cb.onError(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Not called after an error, so anything undone only here stays undone
                        // when the request fails.
                        cb.onCompleted();
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs on the calling thread as soon as the subscription is made; onStart
                        // is skipped if the subscription was disposed before this point.
                        if (!disposable.isDisposed()) {
                            cb.onStart();
                        }
                    }
                });
    }

    /**
     * Loads one action's details from NetTrainConfig.GET_STUFF_DETAILS; whatever identifies the
     * action must already be in paraMap, since nothing is added here.
     */
    @Override
    public Disposable toActionDetails(Map<String, String> paraMap, TrainService service, final RequestCallBack<ActionListBean> cb) {
        return service.toActionDetails(NetTrainConfig.GET_STUFF_DETAILS, paraMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ActionListBean>() {
                    @Override
                    public void accept(ActionListBean bean) throws Exception {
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
                        if (!disposable.isDisposed()) {
                            cb.onStart();
                        }
                    }
                });
    }

    /**
     * The filter categories come back raw; the screen parses data.movement, muscle and machine.
     */
    @Override
    public Disposable toParamData(Map<String, String> paraMap, TrainService service, final RequestCallBack<ResponseBody> cb) {
        // The body is passed on unread; as an OkHttp ResponseBody it can be consumed only once and
        // must be closed by whoever reads it.
        return service.toParamData(NetTrainConfig.GET_PARAM_DATA, paraMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody bean) throws Exception {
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
                        if (!disposable.isDisposed()) {
                            cb.onStart();
                        }
                    }
                });
    }
}
