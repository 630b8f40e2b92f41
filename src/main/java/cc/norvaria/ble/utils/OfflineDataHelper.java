/*
 * Drives the phone side of an offline data sync. A progress dialog is shown on the current
 * activity, progress updates set its value, and generateRecord submits the parsed result through
 * TrainCommitToNetHelper. The submit callback opens the report page however the submit ends, while
 * error and onDataTooShort stop the sync early. Each of these endings dismisses the dialog,
 * disposes the submit subscription and nulls the static instance, so the next getInstance starts
 * from a fresh helper. The static methods turn error samples into operation records headed by a
 * device-info record.
 */
package cc.norvaria.ble.utils;

import android.content.Intent;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.mvp.presenter.train.HisCacheCallBack;
import cc.norvaria.mvp.view.base.BaseActivity;
import cc.norvaria.sdk.ble.parse.HrBrErrBean;
import cc.norvaria.sdk.ble.parse.OfflineResultData;
import cc.norvaria.sdk.ble.utils.DeviceInfo;
import cc.norvaria.spref.BlePrefHelper;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.processdata.TrainDataRoutForAct;
import cc.norvaria.utils.train.DispatchCacheDataTools;
import cc.norvaria.utils.train.TrainCommitToNetHelper;
import cc.norvaria.utils.train.proxy.generate.OperationProxyUtils;
import cc.norvaria.utils.train.proxy.generate.OperationRecordBean;
import cc.norvaria.widget.dialog.BleDfuProgressDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 离线数据的处理过程提取到这里;
 */

public class OfflineDataHelper {
    private BleDfuProgressDialog progressDialog;
    private static OfflineDataHelper instance=new OfflineDataHelper();
    private Disposable disposable;

    private OfflineDataHelper(){

    }
    /**
     * Rebuilds the helper after an ending has set instance to null, so dialog and subscription
     * state do not carry over to the next sync.
     */
    public static synchronized OfflineDataHelper getInstance(){
        if(instance==null){
            instance=new OfflineDataHelper();
        }
        return instance;
    }

    /**
     * 显示离线数据同步的进度框
     */
    public void startUploadData() {
        // With no current activity no dialog is made, and the later progress and message calls are
        // skipped by their null checks.
        BaseActivity activity = App.getApplication().getActivity();
        if(activity!=null){
            progressDialog = new BleDfuProgressDialog();
            progressDialog.showDialog(activity,true);
            progressDialog.setMessage(activity.getString(R.string.train_free_offline_sync));
            activity.setBleDfuProgressDialog(progressDialog);
        }
    }

    /**
     * 错误
     * @param type
     */
    public void error(int type){
        // Codes 1 to 5 pick the timeout, transfer, check, parse and no-data messages; any other
        // code skips the switch but still reaches the toast and destroy.
        String  mess="";
        switch (type){
            case 1:
                mess = App.getApplication().getString(R.string.ble_offline_data_transfer_timeout);
                break;
            case 2:
                mess = App.getApplication().getString(R.string.ble_offline_data_transfer_error);
                break;
            case 3:
                mess= App.getApplication().getString(R.string.ble_offline_data_check_fail);
                break;
            case 4:
                mess = App.getApplication().getString(R.string.ble_offline_data_parser_fail);
                break;
            case 5:
                mess = App.getApplication().getString(R.string.ble_offline_data_no_data);
                break;
        }
        ToastUtil.show(mess);
        destroy();
    }

    /**
     * Ends the sync like destroy but leaves the activity's dialog reference in place, and it sends
     * the offline.short action instead of the offline action.
     */
    public void onDataTooShort(){
        if(progressDialog!=null) progressDialog.disMiss();
        if(disposable!=null&&!disposable.isDisposed())disposable.dispose();
        instance=null;
        Intent intent=new Intent("cc.norvaria.ble.offline.short");
        App.getApplication().sendBroadcast(intent);
    }



    public void handleProcess(int process){
        if(progressDialog!=null){
        progressDialog.setProgress(process);
        }
    }

    /**
     * The dialog message changes only if startUploadData made a dialog; the returned Disposable is
     * kept so that any ending can cancel the submit.
     */
    public void generateRecord(OfflineResultData offlineResultData){
        if(progressDialog!=null){
           progressDialog.setMessage(App.getApplication().getString(R.string.train_load_data));
        }
        disposable=new TrainCommitToNetHelper().updateOfflineData(offlineResultData,cacheCallBack);

    }
    /**
     * Clears the activity's reference to the dialog before dismissing it, then cancels the submit
     * and broadcasts to the activity.
     */
    private void destroy(){
        BaseActivity activity = App.getApplication().getActivity();
        if(activity!=null){
            activity.setBleDfuProgressDialog(null);
        }
        if(progressDialog!=null){
        progressDialog.disMiss();
        }
        if(disposable!=null&& !disposable.isDisposed()) disposable.dispose();
        instance=null;
        sendBroadcastForActivity();
    }

    /**
     * On success, sendAction(false) is called and the report opens with no message; on failure,
     * the report opens with the error text. Either way the sync ends in openReport.
     */
    private HisCacheCallBack cacheCallBack=new HisCacheCallBack<ResponseBody>() {
        @Override
        public void callBack(int result, ResponseBody responseBody) {
        DispatchCacheDataTools.sendAction(false);
        openReport(null);
        }

        @Override
        public void error(String msg) {
            openReport(msg);
        }
    };

    /**
     * 跳转到报告页面。
     */
    private void openReport(String msg) {
        if(progressDialog!=null){
            progressDialog.disMiss();
        }
        // When an activity is current, it is finished right after the report is started.
        BaseActivity activity = App.getApplication().getActivity();
        if(activity!=null){
            TrainDataRoutForAct.startReport(activity, msg);
            activity.finish();
        }
        sendBroadcastForActivity();

        if(disposable!=null&& !disposable.isDisposed()) disposable.dispose();
        instance=null;
    }
    private void sendBroadcastForActivity(){
        //发送广播回，告诉连上的Activity 过会结束
        Intent intent = new Intent("cc.norvaria.ble.offline");
        App.getApplication().sendBroadcast(intent);
    }

    /**
     * Builds one list: the device-info record first, then one type-5 record per sample in input
     * order. For example, startStamp 1000 with relativeTime 30, item 10 and value 255 gives stamp
     * 1030 and desc 0x0A:0xFF. An empty data list returns only the device-info record.
     */
    public static ArrayList<OperationRecordBean> generateHrBrErrDataRecord(int startStamp,List<HrBrErrBean> data){
        ArrayList<OperationRecordBean> sensorStampsList =new ArrayList<>();
        OperationRecordBean information=generateOfflineDeviceInfo();
        sensorStampsList.add(information);
        for (HrBrErrBean bean:data){
            OperationRecordBean record=new OperationRecordBean();
            record.stamp=startStamp+bean.relativeTime;
            record.offset= OperationProxyUtils.seconds2Hour(bean.relativeTime);
            record.type=5;
            record.desc=String.format("0x%02X",bean.item)+":"+String.format("0x%02X",bean.value);
            record.extens="";
            sensorStampsList.add(record);
        }
        return sensorStampsList;
    }
    private static OperationRecordBean generateOfflineDeviceInfo(){
        // Device details are added only when the binding flag is set and stored info exists;
        // otherwise the record says there is no device.
        boolean bindingDevice = BlePrefHelper.getInstance().getIsBindingDevice();
        DeviceInfo deviceInfo = BlePrefHelper.getInstance().getDeviceInfo();
        String desc = "";
        desc +="离线运动：";
        if(bindingDevice&&deviceInfo!=null){
            desc+="有设备。";
            desc+="SN: "+deviceInfo.sn+"，HW："+deviceInfo.hwVn+"，SW："+deviceInfo.swVn;
        }else {
            desc+="无设备。";
        }
        OperationRecordBean deviceRecord=new OperationRecordBean();
        // The current time in whole seconds, cast to int like the sample stamps; its offset is
        // seconds2Hour of zero.
        deviceRecord.stamp= (int) (System.currentTimeMillis()/1000L);
        deviceRecord.type= 1;
        deviceRecord.desc= desc;
        deviceRecord.extens = "";
        deviceRecord.offset=OperationProxyUtils.seconds2Hour(0);

        return deviceRecord;
    }
}
