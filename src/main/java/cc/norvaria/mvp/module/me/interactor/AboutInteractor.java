/*
 * Contract for a cancellable version-check request sent through MeApi, with results reported to a
 * typed RequestCallBack.
 */
package cc.norvaria.mvp.module.me.interactor;

import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.MeApi;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface AboutInteractor<T> {
    Disposable updateApp(Map<String, String> params, MeApi meApi, RequestCallBack<T> callback);
}
