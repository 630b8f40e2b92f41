/*
 * Connects the coach screen to the coach endpoints of MeApi. Each of the five methods starts one
 * network call on the RxJava io scheduler, delivers the result on the Android main thread, and
 * hands it to one matching MyCoachView callback. The two list loaders take the endpoint path from
 * the caller and return List<MyCoachBean>. The three actions use fixed paths and pass back the raw
 * ResponseBody. Each subscription is added to the inherited mDisposable container, and each
 * failure goes to showErrorMsg with the throwable's message.
 */
package cc.norvaria.mvp.presenter.train;

import cc.norvaria.mvp.module.train.entity.MyCoachBean;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.train.view.MyCoachView;
import cc.norvaria.net.service.MeApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class MyCoachPresenterImpl extends BasePresenter<MyCoachView,MyCoachBean> implements MyCoachPresenter{

    /**
     * Takes no dependencies, so Dagger builds it with this empty constructor; the MeApi instance
     * is passed into each call instead of being held in a field.
     */
    @Inject
    public MyCoachPresenterImpl(){


    }
    @Override
    public void getNewCoach(String url, Map<String, String> accountInfo, MeApi meApi) {
        // The endpoint path comes from the caller and accountInfo is sent as the request's
        // parameter map; the list reaches the view through toNewCoachList.
        Disposable disposable = meApi.getNewCoach(url,accountInfo)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MyCoachBean>>()               {
                               @Override
                               public void accept(List<MyCoachBean> coaches) throws Exception {
                                   // The view is checked when the result arrives because the
                                   // screen may have been detached while the request was in
                                   // flight; in that case the result is dropped.
                                   if (getView() != null)
                                       getView().toNewCoachList(coaches);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // Only the throwable's message is reported, and
                                   // Throwable.getMessage can be null for some exceptions.
                                   if (getView() != null)
                                       getView().showErrorMsg(throwable.getMessage());
                               }
                           });
        // Registering the subscription lets the presenter dispose this pending request together
        // with its other subscriptions.
        mDisposable.add(disposable);
    }

    @Override
    public void getCoach(String url, Map<String, String> accountInfo, MeApi meApi) {
        // Same pipeline as getNewCoach, but the list goes to toCoachList, so the two lists reach
        // different view callbacks.
        Disposable disposable = meApi.getCoach(url,accountInfo)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MyCoachBean>>()               {
                               @Override
                               public void accept(List<MyCoachBean> coaches) throws Exception {
                                   if (getView() != null)
                                       getView().toCoachList(coaches);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   if (getView() != null)
                                       getView().showErrorMsg(throwable.getMessage());
                               }
                           });
        mDisposable.add(disposable);
    }

    @Override
    public void agreeCoach(Map<String, String> accountInfo, MeApi meApi) {
        // Uses the fixed path coach?do=reviewApply. cancelNewCoach sends to the same path through
        // a different MeApi method, so the two differ only in what MeApi and accountInfo send.
        Disposable disposable = meApi.agreeCoach("coach?do=reviewApply",accountInfo)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>()               {
                               @Override
                               public void accept(ResponseBody responseBody) throws Exception {
                                   // The body is handed to the view unread, so reading and closing
                                   // it is up to toAgreeCoach.
                                   if (getView() != null)
                                       getView().toAgreeCoach(responseBody);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   if (getView() != null)
                                       getView().showErrorMsg(throwable.getMessage());
                               }
                           });
        mDisposable.add(disposable);

    }

    @Override
    public void cancelNewCoach(Map<String, String> accountInfo, MeApi meApi) {
        // Posts to the same review path as agreeCoach and reports success through toCancelSucceed.
        Disposable disposable = meApi.cancelNewCoach("coach?do=reviewApply",accountInfo)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>()               {
                               @Override
                               public void accept(ResponseBody responseBody) throws Exception {
                                   if (getView() != null)
                                       getView().toCancelSucceed(responseBody);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   if (getView() != null)
                                       getView().showErrorMsg(throwable.getMessage());
                               }
                           });
        mDisposable.add(disposable);
    }

    @Override
    public void addNewCoach(Map<String, String> accountInfo, MeApi meApi) {
        // Sends to coach?do=addCoach and reports success by handing the unread body to
        // toAddSucceed.
        Disposable disposable = meApi.addNewCoach("coach?do=addCoach",accountInfo)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>()               {
                               @Override
                               public void accept(ResponseBody responseBody) throws Exception {
                                   if (getView() != null)
                                       getView().toAddSucceed(responseBody);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   if (getView() != null)
                                       getView().showErrorMsg(throwable.getMessage());
                               }
                           });
        mDisposable.add(disposable);
    }
}
