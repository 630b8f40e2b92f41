/*
 * Connects to a bound heart-rate strap through BleConnectionManger and passes its heart-rate and
 * breath-rate readings to a listener, while also feeding the latest heart rate to an optional
 * heart-rate interval helper. Expected order: construct, then startWork to initialise the manager
 * and start connecting, sayStart to begin interval prompts, onTimerInterval on each timer tick,
 * and stopWork at the end. Connection work runs as delayed runnables on a main-looper handler,
 * which stopWork cancels together. Disconnects zero both readings and schedule a reconnect.
 */
package cc.norvaria.outdoorguard.work.helper;

import android.os.Handler;
import android.os.Looper;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.outdoorguard.work.listener.BPOutdoorHrDataProxyListener;
import cc.norvaria.sdk.ble.manger.BleConnectionInterface;
import cc.norvaria.sdk.ble.manger.BleConnectionManger;
import cc.norvaria.sdk.ble.manger.BleService;
import cc.norvaria.sdk.ble.utils.DeviceInfo;
import cc.norvaria.sdk.ble.utils.MyBleDevice;
import cc.norvaria.spref.BlePrefHelper;
import cc.norvaria.utils.BPDfuListener;
import cc.norvaria.utils.UIutils;
import cc.norvaria.utils.train.notice.BPHeartNoticeIntervalHelper;

import java.util.ArrayList;

public class BPOutdoorProcessHrDataHelper implements BleConnectionInterface {
    private BPOutdoorHrDataProxyListener hrDataProxyListener;
    private Handler mHandler;
    //构建间歇对象
    private BPHeartNoticeIntervalHelper noticeIntervalHelper;
    //当前间歇心率
    private int currentIntervalHeartRate;

    public BPOutdoorProcessHrDataHelper(BPOutdoorHrDataProxyListener hrDataProxyListener) {
        this.hrDataProxyListener = hrDataProxyListener;
        mHandler = new Handler(Looper.getMainLooper());
        //构建间歇
        if (BlePrefHelper.getInstance().getIsBindingDevice() && BlePrefHelper.getInstance().getBleHeartIntervalStatus()) {
            // The interval helper is built only when a device is bound and intervals are enabled;
            // position selects a pair of adjacent entries, so with a three-entry array position 1
            // uses entries 1 and 2, while position 2 has no following entry and leaves the helper
            // null.
            int[] heartIntervalArr = UIutils.getHeartIntervalArr();
            int position = BlePrefHelper.getInstance().getBleHeartInterval();
            if (position < (heartIntervalArr.length - 1)) {
                int startHeart = heartIntervalArr[position];
                int endHeart = heartIntervalArr[position + 1];
                noticeIntervalHelper = new BPHeartNoticeIntervalHelper(App.getApplication(), endHeart, startHeart);
            }
        }
    }

    /**
     * 开启心率带尝试连接
     */
    public void startWork() {

        // The manager must be initialised before reInitBle calls reInit on it, which is why init
        // comes first.
        BPDfuListener mDfuListener = App.getApplication().getBPDfuListener();
        BleConnectionManger.getInstance().init(App.getApplication(), mDfuListener);

        reInitBle();

    }


    /**
     * The listener is cleared first, so callbacks that arrive during shutdown are dropped;
     * removing all handler messages also cancels any pending reInitBle or reconnect runnable.
     */
    public void stopWork() {
        hrDataProxyListener = null;
        //关闭数据解析
        BleConnectionManger.getInstance().switchEcgChannel(false);

        mHandler.removeCallbacksAndMessages(null);
        BleConnectionManger.getInstance().removeConnectionListener(this);
        if (null != noticeIntervalHelper) {
            noticeIntervalHelper.stopWork();
        }
    }

    /**
     * 心率间歇的定时推送刷新数据
     */
    public void onTimerInterval() {
        // Passes the last heart rate received, which is 0 after a disconnect or a core-module
        // callback and stays 0 if the strap never sent data.
        if (null != noticeIntervalHelper) {
            noticeIntervalHelper.checkHeartRate(currentIntervalHeartRate);
        }
    }

    /**
     * 播放心率间歇的开始
     */
    public boolean sayStart() {
        // Returns whether interval prompts were started, which is true only when the constructor
        // built an interval helper.
        boolean bleHeartInterIsOpen = false;
        if (null != noticeIntervalHelper) {
            bleHeartInterIsOpen = true;
            noticeIntervalHelper.startWork();
        }
        return bleHeartInterIsOpen;
    }

    /**
     * 心率带检测连接
     */
    private void reInitBle() {
        // Polls every 1.5 seconds: while reInit returns true it schedules itself again; once it
        // returns false, this object registers as connection listener and either enables the ECG
        // channel or starts a reconnect.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (BleConnectionManger.getInstance().reInit()) {
                    reInitBle();
                } else {
                    if (App.getInstance().isAppBackground()) {
                        BleConnectionManger.getInstance().enableBleSerBackground(R.drawable.ic_launcher,
                                "训练图腾",
                                true);
                    }
                    BleConnectionManger.getInstance().addConnectionListener(BPOutdoorProcessHrDataHelper.this, true);
                    if (BleService.isDeviceConnection) {
                        BleConnectionManger.getInstance().switchEcgChannel(true);
                    } else {
                        reconnectBySn(false);
                    }
                }
            }
        }, 1500);
    }

    /**
     * @param heartRate
     */
    private void sendHrData(int heartRate) {
        if (null != hrDataProxyListener) {
            hrDataProxyListener.bleHeartData(heartRate);
        }
        // The value is stored even when no listener is set, so onTimerInterval still sees the
        // latest reading.
        this.currentIntervalHeartRate = heartRate;
    }


    private void sendBrData(int breathRate) {
        if (null != hrDataProxyListener) {
            hrDataProxyListener.bleBreathData(breathRate);
        }
    }

    /**
     * Waits one second and then reconnects only if a device is still bound at that moment, using
     * the stored serial number when bySn is true and the stored device info otherwise.
     */
    private void reconnectBySn(boolean bySn) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (BlePrefHelper.getInstance().getIsBindingDevice()) {
                    if (bySn) {
                        BleConnectionManger.getInstance().autoConnectBle(BlePrefHelper.getInstance().getBleDeviceSN());
                    } else {
                        BleConnectionManger.getInstance().autoConnectBle(BlePrefHelper.getInstance().getDeviceInfo());
                    }
                }
            }
        }, 1000);
    }


    /**
     * 心率带回传数据
     *
     * @param dateType
     * @param date
     */
    @Override
    public void bleDataCallBack(int dateType, int date) {
        // Type 3 is routed as heart rate and type 4 as breath rate; any other type is ignored.
        if (dateType == 3) {
            sendHrData(date);
        } else if (dateType == 4) {
            sendBrData(date);
        }
    }

    /**
     * 心率带出错时
     */
    @Override
    public void bleHeartDataError() {

    }

    /**
     * 返回心率电量
     *
     * @param power
     */
    @Override
    public void blePowerLevel(byte power) {

    }

    /**
     * 连接心率带
     *
     * @param mDeviceInfo
     */
    @Override
    public void bleReConnectDevice(DeviceInfo mDeviceInfo) {

    }

    /**
     * 关闭之后
     *
     * @param status
     */
    @Override
    public void bleDeviceDisconnect(int status) {
        // Both readings are zeroed so the listener stops showing stale values, and a reconnect
        // through the stored device info is scheduled.
        sendHrData(0);
        sendBrData(0);
        reconnectBySn(false);

    }

    @Override
    public void bleCoreModule(byte data) {
        // A value of 1 re-enables the ECG channel; both readings are reset to 0 whatever the
        // value.
        if (data == 1) {
            BleConnectionManger.getInstance().switchEcgChannel(true);
        }
        sendHrData(0);
        sendBrData(0);
    }

    /**
     * 心率带连接列表
     *
     * @param bleDevices
     */
    @Override
    public void reDeviceList(ArrayList<MyBleDevice> bleDevices) {

    }

    /**
     * 心率带重命名成功
     */
    @Override
    public void reReNameSucceed() {

    }

    /**
     * 开启蓝牙连接
     */
    @Override
    public void reBleStateOn() {
        // When Bluetooth is switched back on, the reconnect uses the stored serial number rather
        // than the stored device info.
        reconnectBySn(true);

    }

    /**
     * 心率带处于待机状态
     *
     * @param offLine
     */
    @Override
    public void reOfflineStatus(boolean offLine) {

    }

    /**
     * 心率带信号强度
     *
     * @param rssi
     * @param status
     */
    @Override
    public void reRssi(int rssi, int status) {

    }
}
