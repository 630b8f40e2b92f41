/*
 * Runs a timed resting heart-rate test against a connected BLE device and uploads the lowest
 * reading. The start button's tag holds the test state (0 idle, 1 running, 2 stopped) and decides
 * what a tap or back does. A one-second RxJava countdown from 300 and the BLE callbacks share
 * isRunning, which gates both the countdown and the queuing of heart samples in BrList. The test
 * ends either when the user confirms the dialog or when the countdown reaches zero; both paths go
 * through stopTimer, which computes the minimum and posts it. A failed upload resets the screen
 * for another run.
 */
package cc.norvaria.mvp.view.assess.activity;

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

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class AssessRestingActivity extends BaseAssessActivity implements BleConnectionInterface {

    private Button btn_start;
    private TextView text_xl;//心率
    private TextView text_hx;//呼吸
    private TextView tv_timer;
    /**
     * Holds the upload request so onDestroy can cancel it.
     */
    private Disposable disposable;
    private Disposable disposable2; // 计时器

    private LinkedList<Integer> BrList = new LinkedList<Integer>();//心率集合
    private boolean isRunning = false;//是否在计时

    /**
     * setHeartRate always runs before each upload, so this empty start value is never sent.
     */
    private String heartRate = "";
    @Inject
    AssessApiService assessApiService;

    @Override
    protected void initInject() {
        assessComponent.inject(this);
    }

    @Override
    protected void setPresenter() {
    }

    @Override
    protected int getContentView() {
        return R.layout.act_resting;
    }

    @Override
    protected void onHandle(Message msg) {

    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //继承观察者
        BleConnectionManger.getInstance().addConnectionListener(this, true);
        // The listener is registered once for the activity's whole life, so readings are displayed
        // before a test starts; the ECG channel is switched off again in onDestroy.
        BleConnectionManger.getInstance().switchEcgChannel(true);
    }

    @Override
    protected void onDestroy() {
        //移除观察者
        BleConnectionManger.getInstance().removeConnectionListener(this);
        BleConnectionManger.getInstance().switchEcgChannel(false);
        // Disposing the upload and the countdown keeps their callbacks from touching the views.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (disposable2 != null && !disposable2.isDisposed()) {
            disposable2.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        setTitle(R.string.assess_result_resting_heart);
        btn_start = (Button) findViewById(R.id.btn_start);
        btn_start.setOnClickListener(this);
        text_xl = (TextView) findViewById(R.id.text_xl);
        text_hx = (TextView) findViewById(R.id.text_hx);
        tv_timer = (TextView) findViewById(R.id.tv_timer);
        tv_timer.setText(BaseUtils.generateMinTime(totalTime));


        Typeface typeFaceYaHei = Typeface.createFromAsset(getAssets(), "fonts/2.TTF");
        text_xl.setTypeface(typeFaceYaHei);
        text_hx.setTypeface(typeFaceYaHei);
        tv_timer.setTypeface(typeFaceYaHei);

        // Tag 0 is idle; nothing starts until the user taps.
        btn_start.setTag(0);
    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.btn_start:
                int tag = (int) btn_start.getTag();
                // Tag 1 is set only when a device is connected. While it is 1, taps and back open
                // the dialog.
                if (tag == 0) {
                    // A failed connection check leaves the tag at 0, so a later tap retries.
                    if (BleService.isDeviceConnection) {
                        btn_start.setTag(1);
                        startTimer();
                        ToastUtil.show("开始测试！");
                    } else {
                        ToastUtil.show(getString(R.string.assess_muscle_result_check_fail));
                    }
                } else if (tag == 1) {
                    showDialog();
                }
                break;
        }
    }

    @Override
    protected void onKeyBack() {
        checkIsRunning();
    }

    private void checkIsRunning() {
        int tag = (int) btn_start.getTag();
        // Tags 0 and 2 leave at once; leaving while an upload is pending disposes it in onDestroy.
        if (tag != 1) {
            finish();
        } else if (tag == 1) {
            showDialog();
        }
    }


    private void setHeartRate() {
        // An empty list gives "0". Otherwise the minimum is searched from a start of 1000, so
        // samples 72, 65, 80 give "65", and if every sample is 1000 or more the result is "1000".
        if (BrList.size() == 0) {
            heartRate = "0";
        } else {
            int temp = 1000;
            for (Integer intData : BrList) {
                if (intData < temp) {
                    temp = intData;
                }
            }
            heartRate = temp + "";
        }
    }

    /**
     * 二次确认框
     */
    private void showDialog() {
        final MuscleAssessDialog dialog = AssessDialogUtils.showMuscleAssessDialog(this, 3);
        dialog.setTitleTxt(getString(R.string.assess_muscle_finish_resting));
        dialog.setDialogClickListener(new MuscleAssessDialog.OnInputDialogClickListener() {
            @Override
            public void onCancelBtnClick() {
                // Cancel sets isRunning to true, so the countdown and sample collection carry on.
                isRunning = true;
                dialog.dismiss();
            }

            @Override
            public void onConfirmBtnClick() {
                dialog.dismiss();
                // Tag 2 means stopTimer already ran, for example because the countdown reached
                // zero while this dialog was open, so a confirm then does nothing.
                if ((int) btn_start.getTag() == 1) {
                    stopTimer();
                }
            }
        });
        dialog.show();
    }


    private void startTimer() {
        // Each run starts with no samples, so the minimum comes only from this run.
        BrList.clear();
        isRunning = true;
        btn_start.setText(getString(R.string.assess_muscle_stop));
        disposable2 = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long value) throws Exception {
                        if (!isRunning) {
                            return;
                        }
                        // From 300 the first tick shows 299 and the 300th shows 0; the 301st ends
                        // the test without a dialog and uploads.
                        if (totalTime == 0) {
                            isRunning = false;
                            stopTimer();
                        } else {
                            totalTime--;
                            tv_timer.setText(BaseUtils.generateMinTime(totalTime));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * 停止静息测试
     */
    private void stopTimer() {
        isRunning = false;
        // Tag 2 is set before the upload, so taps do nothing and back leaves while the request
        // runs.
        btn_start.setTag(2);
        if (disposable2 != null && !disposable2.isDisposed()) {
            disposable2.dispose();
        }
        // setHeartRate must run first, since toData sends heartRate.
        setHeartRate();
        toData();
    }

    /**
     * Countdown length in seconds. It is reset only after a failed upload.
     */
    private int totalTime = 300;//秒

    /**
     * 将心率数据上传
     */
    public void toData() {
        Map<String, String> params = new HashMap<String, String>();
        // testType "2" marks this as the resting upload; breathRate is sent empty.
        params.put("testType", "2");
        params.put("heartRate", heartRate);
        params.put("breathRate", "");
        params.put("testTime", BaseUtils.getDateTimeAssess2());
        // The request runs on an io thread and both callbacks run on the main thread.
        disposable = assessApiService.getLatelyHeartLung("heartlung?do=addHeartLung", params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        // The resting time is saved only on success; the done dialog's confirm
                        // closes this screen.
                        UserPrefHelperUtils.getInstance().setAssessRestingTime(BaseUtils.getDateTime());
                        AssessDoneUtils.showAssessDoneDialog(AssessRestingActivity.this, getTitleCenterTextView().getText().toString(), heartRate, new AssessDoneDialog.OnInputDialogClickListener() {
                            @Override
                            public void onConfirmBtnClick() {
                                finish();
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error opens the failure dialog; the tag stays 2 until that dialog is
                        // confirmed.
                        showFailDialog(4);
                    }
                });
    }


    private void showFailDialog(final int type) {
        // The error callback already runs on the main thread through observeOn, so runOnUiThread
        // runs this block at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final UpLoadFailDialog dialog = AssessDialogUtils.showMuscleDialog(AssessRestingActivity.this, type);
                dialog.setDialogClickListener(new UpLoadFailDialog.OnInputDialogClickListener() {
                    @Override
                    public void onConfirmBtnClick() {
                        dialog.dismiss();
                        // The button, tag and countdown are reset so a new test can start.
                        btn_start.setText(getString(R.string.assess_muscle_start));
                        btn_start.setTag(0);
                        totalTime = 300;
                        tv_timer.setText(BaseUtils.generateMinTime(totalTime));
                    }
                });
                dialog.show();
            }
        });
    }

//=============================================================================

    /**
     * 实时回传
     *
     * @param code 0x03心率,0x04呼吸
     */
    @Override
    public void bleDataCallBack(int code, final int data) {
        // Heart values are always displayed but queued only while isRunning; breath values (0x04)
        // are only displayed.
        if (code == 0x03) {
            if (isRunning) {
                BrList.add(data);
            }
            post(new Runnable() {
                @Override
                public void run() {
                    text_xl.setText("" + data);
                }
            });
        }
        if (code == 0x04) {
            post(new Runnable() {
                @Override
                public void run() {
                    text_hx.setText("" + data);
                }
            });
        }
    }

    @Override
    public void bleHeartDataError() {
        // Both readings show a placeholder; queued samples are kept and still count toward the
        // minimum.
        text_xl.setText("- -");
        text_hx.setText("- -");
    }

    /**
     * 蓝牙设备返回电量
     *
     * @param data
     */
    @Override
    public void blePowerLevel(byte data) {
    }

    @Override
    public void bleReConnectDevice(DeviceInfo mDeviceInfo) {

    }

    @Override
    public void bleDeviceDisconnect(int reason) {
        // A disconnect clears the readings but leaves the countdown running.
        text_xl.setText("- -");
        text_hx.setText("- -");
    }

    @Override
    public void bleCoreModule(byte data) {

        // When data is 1 the ECG channel is switched on again after 100 ms.
        if (data == 1) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    BleConnectionManger.getInstance().switchEcgChannel(true);
                }
            }, 100);
        }

    }

    @Override
    public void reDeviceList(ArrayList deviceList) {
    }

    @Override
    public void reReNameSucceed() {

    }

    @Override
    public void reBleStateOn() {

    }

    @Override
    public void reOfflineStatus(boolean isOnline) {

    }

    @Override
    public void reRssi(int rssi, int code) {

    }

}
