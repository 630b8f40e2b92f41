/*
 * Sends a device-binding request through an injected EquipmentService and passes the outcome to a
 * callback supplied by the caller. The constructor has to run the injection first, because
 * bingDevice reads equipmentService directly. The request runs on the RxJava io scheduler, and the
 * callback is delivered on the Android main thread.
 */
package cc.norvaria.utils.train;

import cc.norvaria.App;
import cc.norvaria.di.component.DaggerEquipmentComponent;
import cc.norvaria.di.component.EquipmentComponent;
import cc.norvaria.di.module.api.EquipmentModule;
import cc.norvaria.mvp.module.equipment.entity.BondResultBean;
import cc.norvaria.net.service.EquipmentService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

public class BleNetManger {
    @Inject
    EquipmentService equipmentService;

    /**
     * Builds the equipment component from the application's shared API component and a new
     * EquipmentModule, then fills equipmentService on this instance.
     */
    public BleNetManger() {
        EquipmentComponent equipmentComponent = DaggerEquipmentComponent.builder().baseApiComponent(App.getBaseApiComponent())
                .equipmentModule(new EquipmentModule()).build();
        equipmentComponent.inject(this);
    }

    /**
     * 绑定蓝牙设备
     */
    public Disposable bingDevice(String url, Map<String, String> params, final BleNetCallBack callBack) {
        // On success the callback gets result 1 and the BondResultBean. On error it gets 0 and the
        // throwable's message, which may be null. Disposing the returned Disposable stops any
        // further callbacks.
        return equipmentService.bingDevice(url, params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BondResultBean>() {
                    @Override
                    public void accept(BondResultBean bondResultBean) throws Exception {
                        callBack.callBack(1, bondResultBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.callBack(0, throwable.getMessage());
                    }
                });
    }

    /**
     * result is 1 for success and 0 for error. data then holds a BondResultBean or an error
     * message String.
     */
    public interface BleNetCallBack {
        void callBack(int result, Object data);
    }
}
