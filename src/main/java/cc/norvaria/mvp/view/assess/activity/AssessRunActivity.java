/*
 * Drives the run test from start to upload. On creation it registers for core data, turns on the
 * ECG channel and fetches the resting heart rate. The start button then toggles recording, and the
 * second press computes and uploads the result. While recording, bleDataCallBack keeps the highest
 * heart rate seen in peakHeart. Both network requests are held in one CompositeDisposable, which
 * onDestroy disposes while also unregistering the listener and switching the channel off.
 */
package cc.norvaria.mvp.view.assess.activity;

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
import cc.norvaria.widget.assess.AssessDoneUtils;
import cc.norvaria.widget.assess.UpLoadFailDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Run test (testType 4): the user runs at full effort while the core reports heart rate. The result
 * is the VO2max estimate 15.3 x peak HR / resting HR (Uth-Sorensen), using the latest resting test.
 */
public class AssessRunActivity extends BaseAssessActivity implements BleConnectionInterface {
    @Inject
    AssessApiService assessApiService;
    private Button btn_start;
    private TextView text_xl, text_hx;
    /**
     * True between the start press and the stop press; only then do heart-rate readings raise
     * peakHeart.
     */
    private boolean isRunning;
    private int peakHeart;
    /**
     * Zero means unknown and blocks starting a test; loadRestingHeart sets it once on success or
     * failure.
     */
    private int restingHeart;
    private final CompositeDisposable disposables = new CompositeDisposable();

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
        // Fetched at creation, so the value is normally ready before the user presses start.
        loadRestingHeart();
    }

    @Override
    protected void onDestroy() {
        BleConnectionManger.getInstance().removeConnectionListener(this);
        BleConnectionManger.getInstance().switchEcgChannel(false);
        // Disposing stops pending replies from reaching the views of a destroyed screen.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    protected void initView() {
        getTitleLeftImageButton().setVisibility(View.VISIBLE);
        setTitle(R.string.assess_heart_run);
        btn_start = (Button) findViewById(R.id.btn_start);
        btn_start.setOnClickListener(this);
        text_xl = (TextView) findViewById(R.id.text_xl);
        text_hx = (TextView) findViewById(R.id.text_hx);
    }

    /** The resting HR of the latest resting test (testType 2). */
    private void loadRestingHeart() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "value");
        // A failed request also leaves 0, so the start button then only shows the need-resting
        // toast.
        disposables.add(assessApiService.getLatelyHeartLung("heartlung?do=getLatelyHeartLung", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    // Each level is optional: a missing data, firstHeartLung or "2" object, or a
                    // missing heartRate, leaves restingHeart at 0.
                    JSONObject data = new JSONObject(body.string()).optJSONObject("data");
                    JSONObject latest = data == null ? null : data.optJSONObject("firstHeartLung");
                    JSONObject resting = latest == null ? null : latest.optJSONObject("2");
                    restingHeart = resting == null ? 0 : resting.optInt("heartRate");
                }, throwable -> restingHeart = 0));
    }

    @Override
    protected void onClickView(View v) {
        if (v.getId() != R.id.btn_start) {
            return;
        }
        // A press while running stops the test and uploads. Otherwise the checks run in order: a
        // resting value must exist, then the core must be connected.
        if (isRunning) {
            isRunning = false;
            toData();
        } else if (restingHeart <= 0) {
            ToastUtil.show(getString(R.string.assess_run_need_resting));
        } else if (BleService.isDeviceConnection) {
            // Reset so that a previous run's peak never carries into this one.
            peakHeart = 0;
            isRunning = true;
            btn_start.setText(getString(R.string.assess_muscle_stop));
        } else {
            ToastUtil.show(getString(R.string.assess_muscle_result_check_fail));
        }
    }

    private void toData() {
        // restingHeart is above 0 here, because a run can only start when it is positive. Example:
        // a peak of 180 and a resting value of 60 give 15.3 x 180 / 60 = 45.9, rounded to 46. With
        // no reading during the run, peakHeart stays 0 and "0" is sent.
        final String vo2 = String.valueOf(Math.round(15.3f * peakHeart / restingHeart));
        Map<String, String> params = new HashMap<>();
        params.put("testType", "4");
        // The estimate travels in the heartRate field, with breathRate left empty.
        params.put("heartRate", vo2);
        params.put("breathRate", "");
        params.put("testTime", BaseUtils.getDateTimeAssess2());
        disposables.add(assessApiService.getLatelyHeartLung("heartlung?do=addHeartLung", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    // The run time is stored only when the upload succeeds; the dialog's action
                    // closes the screen.
                    UserPrefHelperUtils.getInstance().setAssessRunTime(BaseUtils.getDateTime());
                    AssessDoneUtils.showAssessDoneDialog(AssessRunActivity.this,
                            getTitleCenterTextView().getText().toString(), vo2, () -> finish());
                }, throwable -> {
                    // On failure the screen stays open and the button returns to its start text.
                    // isRunning is already false, so the next press starts a fresh run.
                    final UpLoadFailDialog dialog = AssessDialogUtils.showMuscleDialog(AssessRunActivity.this, 4);
                    dialog.setDialogClickListener(() -> {
                        dialog.dismiss();
                        btn_start.setText(getString(R.string.assess_muscle_start));
                    });
                    dialog.show();
                }));
    }

    @Override
    public void bleDataCallBack(int type, int data) {
        // Type 3 readings update the display and, while running, raise the peak; type 4 readings
        // only update text_hx.
        if (type == 3) {
            if (isRunning && data > peakHeart) {
                peakHeart = data;
            }
            text_xl.setText(String.valueOf(data));
        } else if (type == 4) {
            text_hx.setText(String.valueOf(data));
        }
    }

    @Override
    public void bleHeartDataError() {
        // Only the heart-rate text is cleared; peakHeart keeps its value.
        text_xl.setText("- -");
    }

    @Override
    public void blePowerLevel(byte level) {
    }

    @Override
    public void bleReConnectDevice(DeviceInfo deviceInfo) {
    }

    @Override
    public void bleDeviceDisconnect(int status) {
        text_xl.setText("- -");
        text_hx.setText("- -");
    }

    @Override
    public void bleCoreModule(byte module) {
        // When the core reports module 1, the ECG channel is switched on again.
        if (module == 1) {
            BleConnectionManger.getInstance().switchEcgChannel(true);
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
    public void reOfflineStatus(boolean recording) {
    }

    @Override
    public void reRssi(int rssi, int status) {
    }
}
