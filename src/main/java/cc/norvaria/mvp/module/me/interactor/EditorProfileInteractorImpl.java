/*
 * Sends profile edits to the server and, on success, saves the returned profile into the
 * UserPrefHelperUtils singleton before telling the callback. The file variant converts the
 * parameters with JsonUtil.getRequestMap and attaches the file as an upload part. After a
 * successful response it deletes the local file and also stores the avatar URL and nickname. Both
 * methods subscribe with four consumers mapped to onStart, onSuccess, onError and onCompleted, and
 * return the Disposable that cancels them.
 */
package cc.norvaria.mvp.module.me.interactor;

import cc.norvaria.mvp.module.me.entity.EditorProfileInfo;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.MeApi;
import cc.norvaria.net.upload.UpLoadUtil;
import cc.norvaria.net.util.JsonUtil;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.RxjavaHelperUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

public class EditorProfileInteractorImpl implements EditorProfileInteractor<EditorProfileInfo> {

    @Inject
    public EditorProfileInteractorImpl() {

    }

    @Override
    public Disposable updateUserFileInfo(final Map<String, String> params, final File file, MeApi meApi, final RequestCallBack<EditorProfileInfo> callBack) {
        return meApi.uploadUserFileInfo("users?do=basicInfo", JsonUtil.getRequestMap(params), UpLoadUtil.filePart(file)).doOnNext(new Consumer<EditorProfileInfo>() {
            @Override
            public void accept(EditorProfileInfo editorProfileInfo) throws Exception {
            }
        })
                .compose(RxjavaHelperUtil
                        .<EditorProfileInfo>schedulersTransformer())
                .subscribe(new Consumer<EditorProfileInfo>() {
                    @Override
                    public void accept(EditorProfileInfo editorProfileInfo) throws Exception {
                        //将旧的文件删除
                        File oldFile = new File(file.getAbsolutePath());
                        // The exists check skips deletion of a missing file. The boolean from
                        // delete is ignored, so a failed delete does not stop the profile from
                        // being saved.
                        if (oldFile.exists()) {
                            oldFile.delete();
                        }
                        // Preferences are written before onSuccess, so any code the callback
                        // triggers already reads the new profile, avatar URL and nickname.
                        UserPrefHelperUtils.getInstance().setUserInfo(editorProfileInfo);
                        UserPrefHelperUtils.getInstance().setUserHeadUrl(editorProfileInfo.avatarUrl);
                        UserPrefHelperUtils.getInstance().setUserName(editorProfileInfo.nickname);
                        callBack.onSuccess(editorProfileInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onError(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // RxJava delivers either onError or onComplete, never both, so onCompleted
                        // follows only a successful response.
                        callBack.onCompleted();
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // onStart fires at subscription, before any result, and only if the
                        // subscription was not already disposed.
                        if (!disposable.isDisposed()) {
                            callBack.onStart();
                        }
                    }
                });
    }

    @Override
    public Disposable updateUserInfo(Map<String, String> params, MeApi meApi, final RequestCallBack<EditorProfileInfo> callBack) {
        return
                meApi.uploadUserInfo("users?do=basicInfo", params)
                        .compose(RxjavaHelperUtil
                                .<EditorProfileInfo>schedulersTransformer())
                        .subscribe(new Consumer<EditorProfileInfo>() {
                            @Override
                            public void accept(EditorProfileInfo editorProfileInfo) {
                                UserPrefHelperUtils.getInstance().setUserInfo(editorProfileInfo);
                                callBack.onSuccess(editorProfileInfo);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                callBack.onError(throwable.getMessage());
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                                callBack.onCompleted();
                            }
                        }, new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                if (!disposable.isDisposed()) {
                                    callBack.onStart();
                                }
                            }
                        });
    }
}
