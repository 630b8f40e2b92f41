/*
 * Declares one request that sends a parameter map together with an image File through TrainService
 * and reports the raw ResponseBody to the callback.
 */
package cc.norvaria.mvp.module.train.interactor;

import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.TrainService;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Map;

import okhttp3.ResponseBody;

public interface FreeInteractor {

    public Disposable toFreeCancel(Map<String, String> mapParams, File imageFiles, TrainService service, RequestCallBack<ResponseBody> cb);
}
