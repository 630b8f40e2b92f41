/*
 * Presenter that binds and unbinds a device on the server through BleNetManger. Both methods copy
 * the same DeviceInfo fields into a string map and send it to the same "core?do=binding" path.
 * Only the "type" entry differs: "1" to bind and "0" to unbind. Binding reports the outcome to the
 * EquipmentBondView, while unbinding ignores it.
 */
package cc.norvaria.mvp.presenter.equipment;

import cc.norvaria.mvp.module.equipment.entity.BondResultBean;
import cc.norvaria.mvp.presenter.base.BasePresenter;
import cc.norvaria.mvp.view.equipment.view.EquipmentBondView;
import cc.norvaria.sdk.ble.utils.DeviceInfo;
import cc.norvaria.utils.train.BleNetManger;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class EquipmentBondPresenterImpl extends BasePresenter<EquipmentBondView, BondResultBean> implements EquipmentBondPresenter {

    @Inject
    public EquipmentBondPresenterImpl() {
    }

    @Override
    public void bindingToNet(DeviceInfo deviceInfo) {
        // A null or empty bleVn is replaced with "7" on the caller's DeviceInfo itself before
        // copying, so the object keeps that value afterwards.
        if (deviceInfo.bleVn == null || "".equals(deviceInfo.bleVn)) deviceInfo.bleVn = "7";//处理空指针
        Map<String, String> deviceinfo = new HashMap<>();
        deviceinfo.put("swVn", deviceInfo.swVn);
        deviceinfo.put("sn", deviceInfo.sn);
        deviceinfo.put("hwVn", deviceInfo.hwVn);
        deviceinfo.put("bleVn", deviceInfo.bleVn);
        deviceinfo.put("bleName", deviceInfo.bleName);
        // crcCode is always sent as an empty string.
        deviceinfo.put("crcCode", "");
        deviceinfo.put("type", "1");
        BleNetManger.BleNetCallBack bleNetCallBack = new BleNetManger.BleNetCallBack() {
            @Override
            public void callBack(int status, Object result) {
                // Status 1 calls bondSucceed and status 0 calls bondFail; any other status is
                // ignored, and nothing is shown when getView() returns null.
                if (status == 1) {
                    if (getView() != null)
                        getView().bondSucceed();
                } else if (status == 0) {
                    if (getView() != null)
                        getView().bondFail();
                }
            }
        };
        BleNetManger bleNetManger = new BleNetManger();
        // A new BleNetManger is created for each request, and its Disposable is kept in
        // mDisposable.
        Disposable disposable = bleNetManger.bingDevice("core?do=binding", deviceinfo, bleNetCallBack);
        mDisposable.add(disposable);

    }

    @Override
    public void unBondDevice(DeviceInfo deviceInfo) {
        // Unbinding ignores the status and result passed back.
        BleNetManger.BleNetCallBack bleNetCallBack = new BleNetManger.BleNetCallBack() {
            @Override
            public void callBack(int type, Object object) {//不做任何操作
            }
        };
        if (deviceInfo.bleVn == null || "".equals(deviceInfo.bleVn)) deviceInfo.bleVn = "7";//处理空指针
        Map<String, String> deviceinfo = new HashMap<>();
        deviceinfo.put("swVn", deviceInfo.swVn);
        deviceinfo.put("sn", deviceInfo.sn);
        deviceinfo.put("hwVn", deviceInfo.hwVn);
        deviceinfo.put("bleVn", deviceInfo.bleVn);
        deviceinfo.put("bleName", deviceInfo.bleName);
        deviceinfo.put("crcCode", "");
        deviceinfo.put("type", "0");
        BleNetManger bleNetManger = new BleNetManger();
        Disposable disposable = bleNetManger.bingDevice("core?do=binding", deviceinfo, bleNetCallBack);
        mDisposable.add(disposable);
    }
}
