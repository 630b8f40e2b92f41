/*
 * Runs a heart-rate test: while a run is active it collects the heart rates reported through BLE
 * callbacks, takes the largest, and posts it to the server. onCreate registers the screen as a
 * connection listener and switches the ECG channel on, and onDestroy undoes both. The button tag
 * holds the run state: a first click starts a run, but only if a device is connected. A second
 * click or a back press asks for confirmation, then stopTimer computes the peak and calls toData.
 * A successful upload records the time and leads to AssessRecoveryActivity; a failed one shows a
 * dialog that resets the button to idle.
 */
package cc.norvaria.mvp.view.assess.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cc.norvaria.R;
import cc.norvaria.net.service.AssessApiService;
import cc.norvaria.sdk.ble.manger.BleConnectionInterface;
import cc.norvaria.sdk.ble.manger.BleConnectionManger;
import cc.norvaria.sdk.ble.manger.BleService;
import cc.norvaria.sdk.ble.utils.DeviceInfo;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.ToastUtil;
import cc.norvaria.utils.assess.BaseUtils;
import cc.norvaria.widget.assess.AssessDialogUtils;
import cc.norvaria.widget.assess.AssessDoneDialog;
import cc.norvaria.widget.assess.AssessDoneUtils;
import cc.norvaria.widget.assess.MuscleAssessDialog;
import cc.norvaria.widget.assess.UpLoadFailDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class AssessRunFourActivity extends BaseAssessActivity implements  BleConnectionInterface {
    private TextView text_xl,text_hx;
    private Button btn_start;
    private boolean  isRunning = false;
    /**
     * Holds heart-rate samples, added only while isRunning is true; startTimer clears it and
     * setHeartmax reads it.
     */
    private LinkedList<Integer> BrList = new LinkedList<>();
    /**
     * Holds the peak heart rate as text; it stays empty until stopTimer calls setHeartmax, and
     * toData sends it.
     */
    private String heartRate="";
    @Inject
    AssessApiService assessApiService;
    private Disposable disposable;
    /**
     * Set to false only just before moving to AssessRecoveryActivity, so onDestroy then leaves the
     * ECG channel switched on.
     */
    private boolean isNeedClose=true;
    @Override
    protected void initInject() {
        assessComponent.inject(this);

    }

    @Override
    protected void setPresenter() {

    }

    @Override
    protected void onHandle(Message msg) {

    }

    @Override
    protected int getContentView() {
        return R.layout.act_runfour;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BleConnectionManger.getInstance().addConnectionListener(this, true);
        BleConnectionManger.getInstance().switchEcgChannel(true);
    }
    @Override
    protected void onDestroy() {
        BleConnectionManger.getInstance().removeConnectionListener(this);
        if(isNeedClose) {
            BleConnectionManger.getInstance().switchEcgChannel(false);
        }
        // Disposing the pending upload keeps its success and error consumers from running after
        // the screen is destroyed.
        if(disposable!=null&&!disposable.isDisposed()){
            disposable.dispose();
        }
        super.onDestroy();
    }
    @Override
    protected void initView() {
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        setTitle(R.string.assess_heart_run400);
        btn_start = (Button) findViewById(R.id.btn_start);
        btn_start.setOnClickListener(this);

        text_xl=(TextView)findViewById(R.id.text_xl);
        text_hx=(TextView)findViewById(R.id.text_hx);
        Typeface typeFaceYaHei = Typeface.createFromAsset(getAssets(), "fonts/2.TTF");
        text_xl.setTypeface(typeFaceYaHei);
        text_hx.setTypeface(typeFaceYaHei);

        // The button tag holds the state: 0 is idle, 1 is running, 2 is stopped. onClickView and
        // checkIsRunning unbox it as an int, so it must be set before any click.
        btn_start.setTag(0);
    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.btn_start:
                // A tag of 2 matches neither branch, so after stopping the button does nothing
                // until the fail dialog resets it to 0.
                int result_type = (int) btn_start.getTag();
                if (result_type == 0) {
                    // The connection flag is checked only here; a disconnect during a run only
                    // blanks the readings and does not end the run.
                    if (BleService.isDeviceConnection) {
                        btn_start.setTag(1);
                        startTimer();
                        ToastUtil.show("开始测试！");
                    } else {
                        //获取成绩失败
                        ToastUtil.show(getString(R.string.assess_muscle_result_check_fail));
                    }
                } else if (result_type == 1) {
                    //停止计时
                    showDialog();
                }
                break;
        }
    }

    /**
     * 按返回键
     */
    @Override
    protected void onKeyBack() {
        checkIsRunning();
    }
    private void checkIsRunning() {
        // Idle and stopped states leave at once; only a running test asks for confirmation first.
        int result_type = (int) btn_start.getTag();
        if (result_type != 1) {
            finish();
        } else if (result_type == 1) {
            showDialog();
        }
    }

    private void startTimer(){
        // Setting isRunning lets bleDataCallBack append samples, and clearing the list drops
        // samples from an earlier run.
        isRunning =true;
        BrList.clear();
        btn_start.setText(getString(R.string.assess_muscle_stop));
    }
    private void stopTimer(){
        // Clearing isRunning first stops new samples from being added. Tag 2 then blocks further
        // clicks while the upload runs. setHeartmax must run before toData, because toData reads
        // heartRate.
        if(isRunning){
            isRunning=false;
        }
        btn_start.setTag(2);
        setHeartmax();
        toData();
    }
    /**
     * 完成测试Alert
     */
    private void showDialog() {
        final MuscleAssessDialog dialog = AssessDialogUtils.showMuscleAssessDialog(this, 3);
        dialog.setTitleTxt(getString(R.string.assess_muscle_finish_run4));
        dialog.setDialogClickListener(new MuscleAssessDialog.OnInputDialogClickListener() {
            @Override
            public void onCancelBtnClick() {
                dialog.dismiss();
            }

            @Override
            public void onConfirmBtnClick() {
                dialog.dismiss();
                // Stopping happens only on confirm; cancel leaves the run going and samples keep
                // arriving.
                stopTimer();
            }
        });
        dialog.show();
    }
    private void setHeartmax(){
        // The maximum starts at 0, so an empty list gives "0". For example, samples 72, 95 and 88
        // give "95".
        int temp_heart=0;
        for(Integer  intData:BrList){
            if(intData>temp_heart){
                temp_heart=intData;
            }
        }
        heartRate=temp_heart+"";
    }



    public void toData(){
        // Sends the fields as a form map: only heartRate changes between runs, and breathRate is
        // always sent empty.
        Map<String, String> params = new HashMap<>();
        params.put("testType", "1");//测试类型
        params.put("heartRate",heartRate);//心率
        params.put("breathRate","");//呼吸率
        params.put("testTime", BaseUtils.getDateTimeAssess2());//测试时间

        // The request runs on an io thread and its result is delivered on the main thread, so both
        // consumers can touch views. The Disposable is kept so that onDestroy can cancel it.
        disposable=assessApiService.getLatelyHeartLung("heartlung?do=addHeartLung", params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // The completion time is stored only after a successful response.
                        UserPrefHelperUtils.getInstance().setAssessRunfourTime(BaseUtils.getDateTime());
                        AssessDoneUtils.showAssessDoneDialog(AssessRunFourActivity.this, getTitleCenterTextView().getText().toString(), heartRate, new AssessDoneDialog.OnInputDialogClickListener() {
                            @Override
                            public void onConfirmBtnClick() {
                                Intent intent = new Intent();
                                intent.setClass(mContext, AssessRecoveryActivity.class);
                                startActivity(intent);
                                // The flag must be cleared before finish(), because onDestroy
                                // reads it.
                                isNeedClose=false;
                                finish();
                            }
                        });

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error, whether network or server, leads to the same dialog; nothing
                        // is retried, and the user has to start a new run.
                        showFileDialog(4);
                    }
                });
    }
    private void showFileDialog(final int type) {
        // Errors already arrive on the main thread through observeOn, so runOnUiThread runs this
        // block immediately.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final UpLoadFailDialog dialog = AssessDialogUtils.showMuscleDialog(AssessRunFourActivity.this, type);
                dialog.setDialogClickListener(new UpLoadFailDialog.OnInputDialogClickListener() {
                    @Override
                    public void onConfirmBtnClick() {
                        dialog.dismiss();
                        // The label and the button tag are both reset to idle here.
                        btn_start.setTag(0);
                        btn_start.setText(getString(R.string.assess_muscle_start));
                    }
                });
                dialog.show();
            }
        });

    }



    @Override
    public void bleDataCallBack(int type, final int data) {
        // 3: 心率
        if(type==3){
            // The reading is always shown, but it is recorded for the peak only during a run.
            if (isRunning) {
                BrList.add(data);
            }
            post(new Runnable() {
                @Override
                public void run() {
                    text_xl.setText(""+data);
                }
            });

        }
        // 4: 呼吸
        if(type==4){
            post(new Runnable() {
                @Override
                public void run() {
                    text_hx.setText(""+data);
                }
            });

        }

    }

    @Override
    public void bleHeartDataError() {
        text_xl.setText("- -");
        // Both readings become dashes; BrList is left as it is, so the peak still covers samples
        // taken before the error.
        text_hx.setText("- -");
    }

    @Override
    public void blePowerLevel(byte i) {

    }

    @Override
    public void bleReConnectDevice(DeviceInfo deviceInfo) {

    }

    @Override
    public void bleDeviceDisconnect(int i) {
        text_xl.setText("- -");
        text_hx.setText("- -");
    }

    @Override
    public void bleCoreModule(byte i) {
        if(i==1){
           // When the value is 1, the ECG channel is switched back on after 100 ms.
           postDelayed(new Runnable() {
                @Override
                public void run() {
                    BleConnectionManger.getInstance().switchEcgChannel(true);
                }
            },100);

        }

    }

    @Override
    public void reDeviceList(ArrayList arrayList) {

    }

    @Override
    public void reReNameSucceed() {

    }

    @Override
    public void reBleStateOn() {

    }

    @Override
    public void reOfflineStatus(boolean state) {

    }

    @Override
    public void reRssi(int i, int i1) {

    }

    private void showJudgmentDialog(final int level) {
         UpLoadFailDialog dialog = AssessDialogUtils.showJudgmentDialog(this, level);
        dialog.show();
    }

}
