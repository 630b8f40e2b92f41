/*
 * Contract for a cancellable password change sent through MeApi, reporting the outcome to a typed
 * RequestCallBack.
 */
package cc.norvaria.mvp.module.me.interactor;

import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.MeApi;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface ModifyPasswordInteractor<T> {
    Disposable modifyPassword(Map<String, String> params, MeApi meApi, RequestCallBack<T> callback);
}
