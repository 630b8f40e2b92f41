/*
 * Contract for a cancellable user-info request through MeApi that reports the result to a typed
 * RequestCallBack.
 */
package cc.norvaria.mvp.module.me.interactor;

import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.MeApi;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface ProfileInteractor<T> {
    Disposable updateUserInfo(Map<String, String> params, MeApi meApi, RequestCallBack<T> callback);
}
