/*
 * Saves body measurements for an EditBodyDataView by calling MeApi directly, with no interactor.
 * saveBodyData runs the request on the io scheduler, delivers the result on the Android main
 * thread and tracks the subscription in the inherited mDisposable. Success goes straight to the
 * view's saveBodyDataed, while failures go to this presenter's onError, which toasts the message
 * after the base handling.
 */
package cc.norvaria.mvp.presenter.me;

import cc.norvaria.mvp.module.me.entity.BodyDataInfo;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.me.view.EditBodyDataView;
import cc.norvaria.net.service.MeApi;
import cc.norvaria.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

/**
 * des:保存身体数据
 */
public class BodyDataPresenterimpl extends BasePresenter<EditBodyDataView, BodyDataInfo> implements BodyDataPresenter {
    @Inject
    public BodyDataPresenterimpl() {
    }

    @Override
    public void updateUserInfo(Map<String, String> params, MeApi meApi) {

    }

    @Override
    public void onSuccess(BodyDataInfo baseEntity) {
        super.onSuccess(baseEntity);
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        ToastUtil.show(msg);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void saveBodyData(Map<String, String> params, MeApi meApi) {
        // The first argument fixes the endpoint and its do=add action, and params are passed on as
        // given; unsubscribeOn keeps disposal on the io scheduler too.
        Disposable disposable = meApi.saveBodyData("physical?do=add", params).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<BodyDataInfo>() {
                    @Override
                    public void accept(BodyDataInfo bodyBean) throws Exception {
                        getView().saveBodyDataed(bodyBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the throwable's message is passed on, so the exception type is lost
                        // before the toast.
                        onError(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
        mDisposable.add(disposable);
    }
}
