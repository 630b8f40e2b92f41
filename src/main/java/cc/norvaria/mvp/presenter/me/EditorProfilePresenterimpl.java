/*
 * Drives profile editing for an EditorProfileView. Profile updates go through the injected
 * interactor with this presenter as callback, and their success ends in toActivityFinish. Image
 * compression and body-data filling build their own RxJava chains, which work on the io scheduler,
 * report on the main thread and are tracked in the inherited mDisposable. Failures from both
 * chains are sent to onError, which toasts the message after the base handling.
 */
package cc.norvaria.mvp.presenter.me;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import cc.norvaria.mvp.module.me.entity.EditorProfileInfo;
import cc.norvaria.mvp.module.me.entity.FillBodyDataBean;
import cc.norvaria.mvp.module.me.interactor.EditorProfileInteractorImpl;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.me.view.EditorProfileView;
import cc.norvaria.net.service.MeApi;
import cc.norvaria.net.upload.UpLoadUtil;
import cc.norvaria.net.util.JsonUtil;
import cc.norvaria.utils.ImageUtil;
import cc.norvaria.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

public class EditorProfilePresenterimpl extends BasePresenter<EditorProfileView, EditorProfileInfo> implements EditorProfilePresenter {
    private EditorProfileInteractorImpl editorProfileInteractor;

    @Inject
    public EditorProfilePresenterimpl(EditorProfileInteractorImpl editorProfileInteractor) {
        this.editorProfileInteractor = editorProfileInteractor;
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
    public void onSuccess(EditorProfileInfo baseEntity) {

        // The base onSuccess is not called, so the view's toActivityFinish is the only reaction to
        // a successful profile update.
        getView().toActivityFinish(baseEntity);
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        ToastUtil.show(msg);

    }

    @Override
    public void updateUserFileInfo(Map<String, String> params, File file, MeApi meApi) {
        // This presenter is passed as the callback, so its onSuccess and onError above are the
        // handlers for both update requests.
        editorProfileInteractor.updateUserFileInfo(params, file, meApi, this);
    }

    @Override
    public void updateUserInfo(Map<String, String> params, MeApi meApi) {
        editorProfileInteractor.updateUserInfo(params, meApi,this);
    }

    @Override
    public void compressIMG(String picturePath) {
        // A null or empty path does nothing: no chain is built, nothing is added to mDisposable,
        // and the view gets no callback.
        if (!TextUtils.isEmpty(picturePath)) {
            // Observable.just wraps the File right away, but the compression inside map runs on
            // the io scheduler because of subscribeOn, which keeps the file work off the main
            // thread.
            Disposable disposable = Observable.just(new File(picturePath))
                    .map(new Function<File, File>() {
                        @Override
                        public File apply(File file) throws Exception {
                            return ImageUtil.compressIMG(file);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<File>() {
                        @Override
                        public void onNext(File file) {
                            // The view is checked before use because compression can finish after
                            // the view has detached.
                            if (isViewAttached()) {
                                getView().compressImgSuccess(file.getAbsolutePath());
                            }
                        }

                        // On failure the error goes to the presenter's onError, which toasts the message.
                        @Override
                        public void onError(Throwable e) {
                            // The outer class is named explicitly because inside the observer a
                            // bare onError would call the observer's own method.
                            EditorProfilePresenterimpl.this.onError(e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
            mDisposable.add(disposable);
        }
    }

    @Override
    public void fillBodyData(Map<String, String> params, @Nullable String filePath, MeApi meApi) {
            Observable<FillBodyDataBean> observable;
            // multipart request when a file is attached, plain request otherwise
            if (filePath != null && filePath.length() > 0) {
                 // With a file, params are converted by JsonUtil.getRequestMap and the file
                 // becomes a part from UpLoadUtil.filePart; both branches target the same
                 // do=basicInfo endpoint.
                 observable = meApi.fillBodyDataInfo("users?do=basicInfo", JsonUtil.getRequestMap(params), UpLoadUtil.filePart(filePath));
            }else{
                 // Without a file, params go to fillBodyDataInfo2 unchanged.
                 observable = meApi.fillBodyDataInfo2("users?do=basicInfo",params);
            }
            // unsubscribeOn keeps disposal of the request on the io scheduler as well, while
            // results reach the view on the main thread.
            Disposable disposable = observable .
                        subscribeOn(Schedulers.io()).
                        unsubscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Consumer<FillBodyDataBean>() {
                            @Override
                            public void accept(FillBodyDataBean fillBodyDataBean) throws Exception {
                                getView().onFillBodyData(fillBodyDataBean);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Only the message text reaches onError, which toasts it.
                                onError(throwable.getMessage());
                            }
                        });
                // Tracked with the other subscriptions in mDisposable.
                mDisposable.add(disposable);

    }
}
