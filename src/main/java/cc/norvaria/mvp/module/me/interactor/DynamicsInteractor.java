/*
 * Contract for a cancellable MeApi request with given parameters that delivers a DynamcisInfo to
 * the callback.
 */
package cc.norvaria.mvp.module.me.interactor;

import cc.norvaria.mvp.module.me.entity.DynamcisInfo;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.MeApi;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface DynamicsInteractor {
    Disposable getData(Map<String, String> params, MeApi meApi, RequestCallBack<DynamcisInfo> callBack);
}
