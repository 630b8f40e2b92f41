/*
 * Runs a timed heart-rate recovery test against a connected BLE device and uploads the result. The
 * start button's tag holds the test state, and both taps and back read it to choose between
 * starting, confirming a stop or leaving. A one-second RxJava countdown and the BLE callbacks
 * share isRunning: heart samples (code 0x03) are queued in BrList only while it is true.
 * Confirming the stop computes the drop from the first to the last sample and posts it. On success
 * the done dialog leads to AssessmentHbActivity; a failed upload resets the screen for another
 * run.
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

public class AssessRecoveryActivity extends BaseAssessActivity implements BleConnectionInterface {
    private Button btn_start;
    /**
     * Gates both the countdown ticks and the queuing of heart samples; it is set false when the
     * countdown reaches zero or the stop is confirmed.
     */
    private boolean isRunning = false;
    private TextView tv_timer; //显示时间
    private TextView text_xl;
    private TextView text_hx;

    /**
     * Heart-rate samples of the current run in arrival order; startTimer clears it, and
     * setHeartHrr reads only its first and last entries.
     */
    private LinkedList<Integer> BrList = new LinkedList<Integer>();
    /**
     * Holds the upload request so onDestroy can cancel it; disposable2 holds the countdown.
     */
    private Disposable disposable;
    private Disposable disposable2;

    /**
     * Value sent as heartRate; it stays "0" unless setHeartHrr finds a positive drop.
     */
    private String heartRate = "0";
    /**
     * First and last samples of the run, written by setHeartHrr.
     */
    private int heartMin0 = 0;
    private int heartMin2 = 0;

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
        return R.layout.act_recovery;
    }

    @Override
    protected void initView() {
        setTitle(R.string.assess_result_resting);
        getTitleLeftImageButton().setVisibility(View.VISIBLE);

        btn_start = (Button) findViewById(R.id.btn_start);
        btn_start.setOnClickListener(this);
        text_xl = (TextView) findViewById(R.id.text_xl);
        text_hx = (TextView) findViewById(R.id.text_hx);
        tv_timer = (TextView) findViewById(R.id.tv_timer);
        tv_timer.setText(BaseUtils.generateMinTime(totalTime));
        // Tag 0 is the idle state, the only one from which a tap starts the test.
        btn_start.setTag(0);
        // Fires the click listener set above, so the tag-0 start branch runs without a tap; with
        // no connected device only the failure toast shows and the user must tap again.
        btn_start.performClick();

        Typeface typeFaceYaHei = Typeface.createFromAsset(getAssets(), "fonts/2.TTF");
        text_xl.setTypeface(typeFaceYaHei);
        text_hx.setTypeface(typeFaceYaHei);
        tv_timer.setTypeface(typeFaceYaHei);
    }


    @Override
    protected void onHandle(Message msg) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The listener is added on each resume and removed only in onDestroy, where the ECG
        // channel is also switched back off.
        BleConnectionManger.getInstance().addConnectionListener(this, true);
        BleConnectionManger.getInstance().switchEcgChannel(true);
    }

    @Override
    protected void onDestroy() {
        BleConnectionManger.getInstance().removeConnectionListener(this);
        BleConnectionManger.getInstance().switchEcgChannel(false);
        // Disposing stops the countdown and any pending upload, so their callbacks no longer touch
        // the views.
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
        if (disposable2 != null && !disposable2.isDisposed()) disposable2.dispose();
        super.onDestroy();
    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.btn_start://开始测试
                // Tag 1 means started, 2 stopped. While it is 1, both the button and back open the
                // confirm dialog.
                int tag = (int) btn_start.getTag();
                // A failed connection check leaves the tag at 0, so a later tap retries; a tap
                // with tag 2 does nothing.
                if (tag == 0) {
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

    /**
     * Back asks for confirmation while a test runs, and leaves directly otherwise.
     */
    private void checkIsRunning() {
        // Tags 0 and 2 leave at once; leaving while an upload is pending disposes it in onDestroy.
        int tag = (int) btn_start.getTag();
        if (tag != 1) {
            finish();
        } else if (tag == 1) {
            showDialog();
        }
    }


    /**
     * 二次确认框
     */
    private void showDialog() {
        final MuscleAssessDialog dialog = AssessDialogUtils.showMuscleAssessDialog(this, 3);
        dialog.setTitleTxt(getString(R.string.assess_muscle_finish));
        dialog.setDialogClickListener(new MuscleAssessDialog.OnInputDialogClickListener() {
            @Override
            public void onCancelBtnClick() {
                // Cancel only dismisses and leaves isRunning as it is: once the countdown has
                // reached zero the test stays halted with tag 1, and the next tap or back reopens
                // this dialog.
                dialog.dismiss();
            }

            @Override
            public void onConfirmBtnClick() {
                dialog.dismiss();
                // Guards against a second confirm, since the countdown reaching zero can open
                // another dialog while one opened by a tap is still showing.
                if ((int) btn_start.getTag() != 1) {
                    return;
                }
                btn_start.setTag(2);
                if (disposable2 != null && !disposable2.isDisposed()) {
                    disposable2.dispose();
                }
                isRunning = false;
                // Saved here with getDateTime and overwritten with getDateTimeAssess2 once the
                // upload succeeds.
                UserPrefHelperUtils.getInstance().setAssessRecoveryTime(BaseUtils.getDateTime());
                // Must run before toData, which sends heartRate.
                setHeartHrr();
                //1、保存数据
                //2、跳转
                toData();
            }
        });
        dialog.show();
    }

    /**
     * 耐力按钮监听
     */
    private void OnButtonListener(Button v) {
        //判断当前按钮文字内容,决定此处如何操作！
        String tag = v.getText().toString();
        if (tag.equalsIgnoreCase(getString(R.string.assess_muscle_start))) {
            startTimer();
        } else {
            showDialog();
        }
    }

    private void startTimer() {
        // Each run starts with no samples, so the first entry read by setHeartHrr belongs to this
        // run.
        BrList.clear();
        isRunning = true;
        btn_start.setText(getString(R.string.assess_muscle_stop));
        // Ticks every second on the main thread. Ticks while isRunning is false are ignored; the
        // subscription lives until the test is confirmed finished or onDestroy disposes it.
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
                        // From 120 the first tick shows 119 and the 120th shows 0; the 121st stops
                        // sample collection and opens the confirm dialog, and every later tick is
                        // ignored.
                        if (totalTime == 0) {
                            isRunning = false;
                            showDialog();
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
     * Seconds left in the countdown; startTimer does not reset it, only the failed-upload dialog
     * does.
     */
    private int totalTime = 120;//秒

    private void setHeartHrr() {
        // Needs at least three samples; with fewer, or when the first sample is not above the
        // last, heartRate keeps its value. For samples 150, 140, 118 it becomes "32".
        if (BrList.size() > 2) {
            heartMin0 = BrList.getFirst();
            heartMin2 = BrList.getLast();
            int result = heartMin0 - heartMin2;
            if (result > 0) {
                heartRate = result + "";
            }
        }
    }

    /**
     * 将心率数据上传
     */
    public void toData() {
        Map<String, String> params = new HashMap<String, String>();
        // testType "3" sets this upload apart from the resting screen's "2"; breathRate is sent
        // empty.
        params.put("testType", "3");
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
                        UserPrefHelperUtils.getInstance().setAssessRecoveryTime(BaseUtils.getDateTimeAssess2());
                        // The dialog shows the screen title and the uploaded heartRate; its
                        // confirm opens AssessmentHbActivity and closes this screen.
                        AssessDoneUtils.showAssessDoneDialog(AssessRecoveryActivity.this, getTitleCenterTextView().getText().toString(), heartRate, new AssessDoneDialog.OnInputDialogClickListener() {
                            @Override
                            public void onConfirmBtnClick() {
                                Intent intent = new Intent();
                                intent.setClass(mContext, AssessmentHbActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error opens the failure dialog; the tag stays 2, so taps do nothing
                        // until that dialog is confirmed.
                        showFileDialog(4);
                    }
                });
    }

    private void showFileDialog(final int type) {
        // The error callback already runs on the main thread through observeOn, so runOnUiThread
        // runs this block at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final UpLoadFailDialog dialog = AssessDialogUtils.showMuscleDialog(AssessRecoveryActivity.this, type);
                dialog.setDialogClickListener(new UpLoadFailDialog.OnInputDialogClickListener() {
                    @Override
                    public void onConfirmBtnClick() {
                        dialog.dismiss();
                        // The button, tag and countdown are reset so a new test can start.
                        btn_start.setText(getString(R.string.assess_muscle_start));
                        btn_start.setTag(0);
                        totalTime = 120;
                        tv_timer.setText(BaseUtils.generateMinTime(totalTime));
                    }
                });
                dialog.show();
            }
        });
    }


    /**
     * 实时回传
     *
     * @param code 0x03心率,0x04呼吸
     */
    @Override
    public void bleDataCallBack(int code, final int data) {
        // Heart values are always displayed but queued only while the test runs; breath values
        // (0x04) are only displayed.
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
        // Both readings show a placeholder; samples already in BrList are kept.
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

    private void showJudgmentDialog(int resId) {
        UpLoadFailDialog mDialog = AssessDialogUtils.showJudgmentDialog(this, resId);
        mDialog.show();
    }

}
