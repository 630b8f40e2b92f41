/*
 * Sends device requests to the server through the injected EquipmentService and reports each
 * outcome to a BleNetCallBack. Each public method builds its call and hands it to subscribe with
 * its result type. The request runs on an io thread, the callback runs on the Android main thread,
 * and the returned Disposable lets the caller cancel.
 */
package cc.norvaria.ble.parse;

import cc.norvaria.App;
import cc.norvaria.di.component.DaggerEquipmentComponent;
import cc.norvaria.di.module.api.EquipmentModule;
import cc.norvaria.net.service.EquipmentService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Device calls to the server: rename, device versions and log upload. Results reach the callback on
 * the main thread with the call's type, or ERROR with the failure message.
 */
public class BleNetManger {
    /**
     * Set by the constructor's injection.
     */
    @Inject
    EquipmentService equipmentService;

    /**
     * Built on the app-wide API component, so it shares the app's Retrofit; App.onCreate must have
     * run first.
     */
    public BleNetManger() {
        DaggerEquipmentComponent.builder().baseApiComponent(App.getBaseApiComponent())
                .equipmentModule(new EquipmentModule()).build().inject(this);
    }

    public Disposable reName(String url, HashMap<String, String> params, BleNetCallBack callBack) {
        return subscribe(equipmentService.reName(url, params), BleNetCallBack.RE_NAME, callBack);
    }

    public Disposable updateDeviceInfo(String url, Map<String, String> params, BleNetCallBack callBack) {
        return subscribe(equipmentService.updateDeviceInfo(url, params), BleNetCallBack.UPDATE_INFO, callBack);
    }

    public Disposable upLoadLog(String url, File file, BleNetCallBack callBack) {
        // Sent as a multipart part named file, with the file's own name and a generic binary type.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        return subscribe(equipmentService.upLoadLog(url, part), BleNetCallBack.UPLOAD_LOG, callBack);
    }

    /**
     * Nothing is sent until subscribe. Success passes the raw body with the call's type; failure
     * passes ERROR with the throwable's message, which may be null.
     */
    @SuppressWarnings("unchecked")
    private Disposable subscribe(Observable<ResponseBody> call, final int type, final BleNetCallBack callBack) {
        return call.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> callBack.callBack(type, body),
                        throwable -> callBack.callBack(BleNetCallBack.ERROR, throwable.getMessage()));
    }
}
