/*
 * Contract for profile edits through MeApi, either parameters plus a file upload or parameters
 * alone, both reporting to one typed callback.
 */
package cc.norvaria.mvp.module.me.interactor;

import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.MeApi;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Map;

public interface EditorProfileInteractor<T> {

    Disposable updateUserFileInfo(Map<String, String> params, File file, MeApi meApi, RequestCallBack<T> callback);

    Disposable updateUserInfo(Map<String, String> params, MeApi meApi, RequestCallBack<T> callback);

}
