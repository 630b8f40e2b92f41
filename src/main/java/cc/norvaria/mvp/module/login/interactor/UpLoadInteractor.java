/*
 * Contract for uploading one file with parameters. It reports a result of type T to the callback
 * and returns a Disposable for cancelling.
 */
package cc.norvaria.mvp.module.login.interactor;

import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.LoginApi;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Map;

public interface UpLoadInteractor<T> {

    Disposable upLoadFile(Map<String, String> params, File file, LoginApi service, RequestCallBack<T> callBack);
}
