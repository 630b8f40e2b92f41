/*
 * Builds a timeline of training-session events in a list the caller supplies, and passes heart and
 * connection callbacks on to a BleDataProxyListener. The constructor registers the object with the
 * BleConnectionManger singleton and asks it for battery level and RSSI. BLE callbacks then update
 * counters and fields, and onTimerInterval, which the caller must call periodically, reads them
 * back every tenth tick to decide whether to add data-gap or electrode-off entries. Every entry
 * goes through addRecord, so nothing is stored unless needRecord is true. stop() must be called to
 * unregister, turn the ECG channel off for non-offline training and release the receivers and the
 * heart-interval helper.
 */
package cc.norvaria.utils.train.proxy;

import android.content.Context;

import cc.norvaria.sdk.ble.manger.BleConnectionInterface;
import cc.norvaria.sdk.ble.manger.BleConnectionManger;
import cc.norvaria.sdk.ble.utils.DeviceInfo;
import cc.norvaria.sdk.ble.utils.MyBleDevice;
import cc.norvaria.spref.BlePrefHelper;
import cc.norvaria.utils.LogUtil;
import cc.norvaria.utils.UIutils;
import cc.norvaria.utils.train.ProcessDataForUITools;
import cc.norvaria.utils.train.notice.BPHeartNoticeIntervalHelper;
import cc.norvaria.utils.train.proxy.generate.OperationProxyUtils;
import cc.norvaria.utils.train.proxy.generate.OperationRecordBean;
import cc.norvaria.utils.train.proxy.generate.RecordDesc;
import cc.norvaria.utils.train.proxy.receiver.AddRecordListener;
import cc.norvaria.utils.train.proxy.receiver.BleStateReceiverHelper;
import cc.norvaria.utils.train.proxy.receiver.OnAppStatusHelper;
import cc.norvaria.utils.train.proxy.receiver.ScreenReceiverHelper;

import java.util.ArrayList;

/**
 * Task    : 过程信息代理类
 * Description    : 蓝牙状态、应用前后台、蓝牙断开、重连 等一系列状态记录，帮助分析
 */
public class ProcessDataOperationProxy implements BleConnectionInterface {
    private boolean needRecord;
    private int trainType;
    private BleStateReceiverHelper bleReceiverHelper;
    private ScreenReceiverHelper screenReceiverHelper;
    private OnAppStatusHelper onAppStatusHelper;
    private BleDataProxyListener proxyListener;
    private ArrayList<OperationRecordBean> operationRecordList;
    private int NoDataCounter;              // 连续没有收到数据的十次间隔计数
    private int EcgOffsetCounter;           // 10秒脱落次数。 方便后期分析脱落现象，详细记录。
    private int HRCounter;                  // 心率计数。 每接收一个，自增1
    /**
     * Holds the value HRCounter had at the previous summary, so an unchanged value means no heart
     * rate arrived during the last ten ticks.
     */
    private int IntervalHRCounter;          // 心率记数的对比值，如果相同则是没有数据了
    private int IntervalCounter;            // 计时器回调次数
    /**
     * Starts at -1 to mean that no level has arrived yet, so only the first blePowerLevel report
     * is logged as the start level.
     */
    private int PowerLevel = -1;            // 获取底座电量。
    private int BleRssi;                    // 获取设备信号强度。

    private BPHeartNoticeIntervalHelper noticeIntervalHelper;
    /**
     * Passed to the interval helper on each tick; it is reset to 0 on a silent interval, a
     * disconnect or a module position change, so stale values are not checked.
     */
    private int currentIntervalHeartRate;           // 最近一次收到的心率

    /**
     * 构造函数
     *
     * @param needRecord 是否需要记录
     * @param context    上下文语境
     * @param list       详细信息
     * @param listener   监听
     * @param type       训练种类
     */
    public ProcessDataOperationProxy(boolean needRecord, Context context, ArrayList<OperationRecordBean> list, BleDataProxyListener listener, int type) {
        this.needRecord = needRecord;
        proxyListener = listener;
        // Entries are added straight to this caller-owned list, so the caller sees them without
        // any copy step.
        operationRecordList = list;
        trainType = type;
        init(context);
    }

    /**
     * Registers as a listener before requesting power level and RSSI, because the replies arrive
     * through blePowerLevel and reRssi.
     */
    private void init(Context context) {
        // 绑定代理
        BleConnectionManger.getInstance().addConnectionListener(this, true);

        // 获取电量， rssi
        BleConnectionManger.getInstance().fetchPowerLevel();
        BleConnectionManger.getInstance().readDeviceRssi();

        // Offline training never switches the ECG channel; stop() and bleCoreModule apply the same
        // check.
        if (trainType != ProcessDataForUITools.TYPE_OFFLINE_TRAIN)
            BleConnectionManger.getInstance().switchEcgChannel(true);

        //记录相关信息
        addRecord(2, "开始-开启采集指令", "");                  //-- 添加条目 开启采集指令

        // The receivers exist only while recording; otherwise they stay null, and stop() checks
        // for that.
        if (needRecord) {
            //部分事件监听
            screenReceiverHelper = new ScreenReceiverHelper(context, addRecordListener);  //--配置监听器
            bleReceiverHelper = new BleStateReceiverHelper(context, addRecordListener);   //--配置蓝牙状态监听
            onAppStatusHelper = new OnAppStatusHelper(addRecordListener);       //--应用状态监听
            // proxyListener must not be null: stop() and addRecord use it even when needRecord is
            // false.
            proxyListener.setOnAppStatusHelper(onAppStatusHelper);            //--同步给监听方
        }

        // ---------- 心跳间隔提醒 ----------
        if (BlePrefHelper.getInstance().getIsBindingDevice() && BlePrefHelper.getInstance().getBleHeartIntervalStatus()) {
            int[] arr = UIutils.getHeartIntervalArr();
            int position = BlePrefHelper.getInstance().getBleHeartInterval();
            // Needs a next array element for the upper bound, so the last position creates no
            // helper. For example, position 2 uses arr[2] as the current threshold and arr[3] as
            // the maximum.
            if (position < arr.length - 1) {
                int curThreshold = arr[position];
                int maxThreshold = arr[position + 1];
                noticeIntervalHelper = new BPHeartNoticeIntervalHelper(context, maxThreshold, curThreshold);
                noticeIntervalHelper.startWork();
            }
        }
    }

    /**
     * 判断是否绑定的设备，仅当自由训练有效
     */
    public void setBindDevice(boolean isBind, DeviceInfo info) {
        // The result is logged as one type 1 entry, and it appears only when recording is on.
        String str = "自由训练：";
        if (isBind && info != null) {
            str += "有设备。SN: " + info.sn + "，HW：" + info.hwVn + "，SW：" + info.swVn;
        } else {
            str += "无设备。";
        }
        addRecord(1, str, "");
    }

    public void stop() {
        BleConnectionManger.getInstance().removeConnectionListener(this);
        // The listener is removed first, so no callback can add entries after the end entry.
        if (trainType != ProcessDataForUITools.TYPE_OFFLINE_TRAIN)
            BleConnectionManger.getInstance().switchEcgChannel(false);

        //记录相关信息，结束
        String ss = "结束-关闭采集指令";
        // A level of 0, or no reply at all (-1), leaves the end battery level out of the text.
        if (PowerLevel > 0) ss += ",结束电量：" + PowerLevel;
        addRecord(2, ss, "");                  //-- 添加条目 停止采集

        if (screenReceiverHelper != null) screenReceiverHelper.stop();         //--取消广播监听器
        if (bleReceiverHelper != null) bleReceiverHelper.stop();               //--取消广播监听器
        // The app-status helper is only dropped and has no stop call, unlike the two broadcast
        // receivers.
        if (null != onAppStatusHelper) onAppStatusHelper = null;                //--取消应用状态监听
        proxyListener.setOnAppStatusHelper(null);                         //--监听方也清除

        if (null != noticeIntervalHelper) {
            noticeIntervalHelper.stopWork();
        }
    }

    //===================================================================================================================================
    //================================================= Private ============================================
    //=====================================================================================================================================

    //记录时的接口回调
    private AddRecordListener addRecordListener = new AddRecordListener() {
        @Override
        public void addListenerRecord(int type, String desc, String extens) {
            addRecord(type, desc, extens);
        }
    };

    /**
     * 创建条目并写入记录列表
     *
     * @param type  类型
     * @param desc  描述
     * @param exten 拓展信息
     */
    private void addRecord(int type, String desc, String exten) {
        // The stamp is epoch seconds. rssi is the last value from reRssi and stays 0 until the
        // first reading. offset is the listener's current sport time as mm:ss, for example 754 s
        // gives "12:34" and 3725 s gives "62:05", because minutes are never wrapped into hours.
        if (needRecord) {
            OperationRecordBean bean = new OperationRecordBean();
            bean.stamp = (int) (System.currentTimeMillis() / 1000);            //--记录时间戳
            bean.type = type;
            bean.desc = desc;
            bean.extens = exten;
            bean.rssi = BleRssi;
            bean.offset = OperationProxyUtils.seconds2Hour(proxyListener.getCurrentSportTime());         //--当前训练时长
            operationRecordList.add(bean);
        }
    }

    //===================================================================================================================================
    //================================================= Timer 实时记录，实时脱落次数 ============================================
    //=====================================================================================================================================
    public void onTimerInterval() {
        if (null != noticeIntervalHelper) {
            noticeIntervalHelper.checkHeartRate(currentIntervalHeartRate);
        }

        // IntervalCounter starts at 0, so the RSSI read and the ten-tick summary both run on the
        // very first tick.
        if (IntervalCounter % 5 == 0) {         // 每5次回调读取一次 rssi
            BleConnectionManger.getInstance().readDeviceRssi();
        }
        if (IntervalCounter % 10 == 0) {        //----------------------------- 每10次回调总结一次， 判断是否该记条目
            // On the first summary both counters are 0, so it counts as a silent interval.
            if (IntervalHRCounter == HRCounter) {
                //此前一个间隔内没有接收到数据
                currentIntervalHeartRate = 0;
                // The check comes before the increment. The first data-error entry therefore
                // appears on the 7th silent summary in a row, the counter then restarts at 1, and
                // later entries follow every 6th silent summary.
                if (NoDataCounter == 6) {                   //--连续一分钟没有数据
                    NoDataCounter = 0;                  //--重置一分钟没数据的计数
                    addRecord(4, RecordDesc.TYPE_4_PREVIOUS_DATA_ERROR, "");        //-- 添加数据异常条目
                }
                NoDataCounter++;
            } else {
                // Any heart rate in the interval ends the silent run and moves the baseline to the
                // current count.
                NoDataCounter = 0;
                IntervalHRCounter = HRCounter;
            }

            // EcgOffsetCounter counts bleHeartDataError calls since the last summary. It is logged
            // only at 3 or more, and it is cleared at every summary either way.
            if (EcgOffsetCounter >= 3)
                addRecord(3, "脱落状态：10秒内-" + EcgOffsetCounter + "-次", "");     //--三次及以上脱落才记录

            EcgOffsetCounter = 0;
        }
        IntervalCounter++;
    }


    //===================================================================================================================================
    //================================================= Ble connection Manager ============================================
    //=====================================================================================================================================
    @Override
    public void bleDataCallBack(int cmd, int heartRate) {
        // Every command is sent to the listener before filtering. Only cmd 3 counts as a
        // heart-rate sample, and cmds 5 and 6 are logged as type 5 entries with their value.
        proxyListener.bleHeartBreath(cmd, heartRate);        //--展示心率
        if (cmd == 3) {
            HRCounter++;                        //--心率计数增加
            currentIntervalHeartRate = heartRate;
        } else if (cmd == 5) {
            addRecord(5, "0xF2 : " + heartRate, "");
        } else if (cmd == 6) {
            addRecord(5, "0xF5 : " + heartRate, "");
        }
    }

    @Override
    public void bleHeartDataError() {
        // This is only counted here; onTimerInterval turns the count into an entry.
        EcgOffsetCounter++;
    }

    /**
     * 获取底座电量
     *
     * @param level 电量
     */
    @Override
    public void blePowerLevel(byte level) {
        // A negative byte level leaves PowerLevel below 0, so the next report is logged as a start
        // level again.
        if (PowerLevel < 0) {
            addRecord(1, "开始电量：" + level, "");          //--记录 开始体测电量
        }
        PowerLevel = level;
    }

    /**
     * 设备重连接回调
     */
    @Override
    public void bleReConnectDevice(DeviceInfo deviceInfo) {
        addRecord(2, "重连成功，读位置变化", "");
    }

    /**
     * The listener is told first; the entry then records the status code as given.
     */
    @Override
    public void bleDeviceDisconnect(int status) {
        proxyListener.bleDisconnect();
        addRecord(2, "连接断开，断开的状态码：" + status, "");
        currentIntervalHeartRate = 0;
    }

    /**
     * 用户佩戴模块位置判断回调
     *
     * @param pos 0-充电座，
     *            1-底座，
     *            0x11(17)-独立，
     */
    @Override
    public void bleCoreModule(byte pos) {
        proxyListener.bleModuleChange();
        // Only the base position turns ECG collection on again. An unknown position still notifies
        // the listener and clears the heart rate, but adds no entry.
        if (pos == 0x01) {      //--检测底座
            if (trainType != ProcessDataForUITools.TYPE_OFFLINE_TRAIN)
                BleConnectionManger.getInstance().switchEcgChannel(true);
            addRecord(3, "位置变化：底座，发送采集指令", "");
        } else if (pos == 0x00) {       // 充电座
            addRecord(3, "位置变化：充电座", "");
        } else if (pos == 0x11) {       // 独立
            addRecord(3, "位置变化：独立", "");
        }
        currentIntervalHeartRate = 0;
    }

    /**
     * The interface requires these callbacks; they do nothing here.
     */
    @Override
    public void reBleStateOn() {
    }

    @Override
    public void reOfflineStatus(boolean isOffline) {
    }

    @Override
    public void reDeviceList(ArrayList<MyBleDevice> arrayList) {
    }

    @Override
    public void reReNameSucceed() {
    }

    @Override
    public void reRssi(int rssi, int status) {
        // The stored value is stamped onto every later entry until the next reading.
        BleRssi = rssi;
        LogUtil.wshLog().d("rssi: " + rssi + "  status: " + status);
    }
}
