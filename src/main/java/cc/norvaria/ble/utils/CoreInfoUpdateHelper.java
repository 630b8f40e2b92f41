/*
 * Sends core device info, rename requests and log files to the server through the BleNetManger
 * built in the constructor. Each request uses a config path from BleConstant.BleNetConfig. Update
 * and rename dispose their own subscription once their callback fires, while log upload returns
 * the Disposable to the caller.
 */
package cc.norvaria.ble.utils;

import cc.norvaria.ble.parse.BleNetCallBack;
import cc.norvaria.ble.parse.BleNetManger;
import cc.norvaria.constant.BleConstant;
import cc.norvaria.sdk.ble.utils.DeviceInfo;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CoreInfoUpdateHelper {
    private Disposable disposable;
    /**
     * Used by updateCoreInfo: any result, ERROR included, disposes the Disposable stored
     * last.
     */
    BleNetCallBack callBack=new BleNetCallBack() {
        @Override
        public void callBack(int type, Object data) {
            if(disposable!=null){
                disposable.dispose();
            }
        }
    };
    private BleNetManger bleNetManger;
    public CoreInfoUpdateHelper(){
        bleNetManger=new BleNetManger();
        }
    /**
     * 上传 后台 core 信息
     * @param deviceInfo
     */
    public void updateCoreInfo(DeviceInfo deviceInfo){
        Map<String,String> params=new HashMap<>();
        params.put("swVn", deviceInfo.swVn);//坐坐控制软件版本号【必选】
        params.put("hwVn", deviceInfo.hwVn);//协议固件版本号【必选】
        params.put("sn", deviceInfo.sn);//坐坐CORE的SN【必选】
        params.put("bleVn", deviceInfo.bleVn);//通讯蓝牙固件版本号【可选】
         // The field is overwritten on each call, so if two updates overlap, the shared callback
         // disposes only the latest one.
         disposable = bleNetManger.updateDeviceInfo(BleConstant.BleNetConfig.CORE_UPDATE_CORE, params, callBack);
    }

    /**
     * 重新命名设备
     * @param sn
     * @param name
     */
    public void modifyCoreName(String sn , String name){
        HashMap<String ,String > params =new HashMap<>();
        params.put("sn",sn);
        params.put("bleName" , name);
        // A one-element array lets the callback, which is created first, see the Disposable that
        // is assigned after reName returns; each call gets its own holder.
        final Disposable[] renameDisposable = new Disposable[1];
        BleNetCallBack renameCallBack = new BleNetCallBack() {
            @Override
            public void callBack(int type, Object data) {
                if(renameDisposable[0]!=null){
                    renameDisposable[0].dispose();
                }
            }
        };
        renameDisposable[0] = bleNetManger.reName(BleConstant.BleNetConfig.CORE_BLENAME, params, renameCallBack);
    }

    /**
     * 上传日志
     * @param file
     */
    public Disposable uploadCoreLog(File file,BleNetCallBack call){
    // The caller receives the Disposable and must dispose it, since nothing in this class does.
    return bleNetManger.upLoadLog(BleConstant.BleNetConfig.CORE_LOG,file,call);
    }


}
