/*
 * Runs a live training session and keeps its display current. A one-second RxJava timer on an io
 * thread adds sport time, heart-rate and breathing samples, training load and calories into a
 * TrainTempDataBean. Each tick posts a Handler message so the constructing thread refreshes the
 * bound TextViews, wave view and velocimeter. Heart and breathing values arrive through the
 * BleDataProxyListener callbacks of a ProcessDataOperationProxy created at start, and the bean is
 * snapshotted to a history cache at start, on several setters and every 30 ticks. Callers bind
 * views, then call a start method, then end with stopWork, stopFreeAndOfflineWork or
 * stopWorkWithoutSaveData, each of which finally clears the held references.
 */
package cc.norvaria.utils.train;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.widget.TextView;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.ble.utils.OfflineDataHelper;
import cc.norvaria.mvp.module.train.entity.TrainBodyData;
import cc.norvaria.mvp.module.train.entity.TrainDataListBean;
import cc.norvaria.mvp.module.train.entity.TrainItem;
import cc.norvaria.mvp.module.train.entity.TrainRecordingBean;
import cc.norvaria.mvp.presenter.train.HisCacheCallBack;
import cc.norvaria.sdk.ble.manger.BleConnectionManger;
import cc.norvaria.sdk.ble.parse.OfflineDataCacheRef;
import cc.norvaria.sdk.ble.parse.OfflineResultData;
import cc.norvaria.sdk.ble.utils.DeviceInfo;
import cc.norvaria.spref.BlePrefHelper;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.LogUtil;
import cc.norvaria.utils.UIutils;
import cc.norvaria.utils.processdata.TrainTempDataBean;
import cc.norvaria.utils.train.proxy.BleDataProxyListener;
import cc.norvaria.utils.train.proxy.ProcessDataOperationProxy;
import cc.norvaria.utils.train.proxy.receiver.OnAppStatusHelper;
import cc.norvaria.widget.HeartWaveSurfaceView;
import cc.norvaria.widget.teamView.BPVelocimeterView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 1.用于处理数据并更新界面提示工具类,如需使用必须在退出极短时间后调用
 * stopWork(BPStopProcessDataListener listen) 停止处理方法
 * 2.传递TextView View相关组件
 * 3.在结束时需要调用清空变量方法
 * <p>
 * 4.如果是无网情况，使用相同的方式执行，但是使用：
 * stopFreeAndOfflineWork(BPStopOfflineDataListener listener) 停止处理方法
 * <p>
 */
public class ProcessDataForUITools implements BleDataProxyListener {
    /**
     * Bound by setTextView; any may stay null because setText skips null views.
     */
    private TextView text_heartValue, text_heartLevel, text_breath, text_time, text_kcal, text_bleStatus;
    /**
     * Receives the current zone colour as background and the zone's string_n text.
     */
    private TextView backgroundColorChangeView;
    private HeartWaveSurfaceView heartWaveView;
    private BPVelocimeterView velocimeterView;

    private BPStopProcessDataListener dataListener;
    private BPStopOfflineDataListener offlineListener;
    /**
     * timerDisposable holds the one-second tick; netDisposable holds the commit request and is
     * disposed in either commit callback.
     */
    private Disposable timerDisposable, netDisposable;
    /**
     * Created by addBleDataProxy at start and stopped and nulled by removeBleDataProxy.
     */
    private ProcessDataOperationProxy dataOperationProxy;
    private Context mContext;

    /**
     * Treated as 100% for zone boundaries, wave areas, velocimeter range and the per-second trimp;
     * initMaxHeart replaces it only with a positive user value.
     */
    private int maxHeart = 191; // 最大心率
    /**
     * Holds all accumulated session state; replaced by setTempCacheData when resuming and set to
     * null by clearVariable, after which the getters return 0.
     */
    private TrainTempDataBean trainTempDataBean;
    private TrainBodyData trainBodyData;

    /* 变量相关 */
    private int dataHeart = 0, dataBreathing = 0;


    /**
     * Within this class only TYPE_TRAIN and TYPE_OFFLINE_TRAIN are compared against
     * trainTempDataBean.trainType.
     */
    public static final int TYPE_TRAIN = 1; // 伴练
    public static final int TYPE_TEAM = 3; // 团课
    public static final int TYPE_FREE_TRAIN = 4; // 自由训练
    public static final int TYPE_OFFLINE_TRAIN = 5; // 离线数据训练
    public static final int TYPE_PERSONAL_FREE_TRAIN_WITH_CORE = 8; // 个人自由训练,线上带核心
    public static final int TYPE_PERSONAL_FREE_TRAIN_NO_CORE = 7; // 个人自由训练,不带核心
    /**
     * Built with the no-argument Handler constructor, so it uses the Looper of the thread running
     * the constructor; onHandle touches views, so construction belongs on the main thread.
     */
    private ProcessHandler mHandler;
    /**
     * Weak references to tasks queued by postDelayed, kept so removeCallBacks can cancel them.
     */
    private List<WeakReference<Runnable>> runnables;
    /**
     * When true for a TYPE_TRAIN session, each tick returns before changing anything, so time and
     * totals freeze.
     */
    private boolean videoTrainPauseStatus;

    ////////////////////////////     基础外部调用代码   ///////////////////////////////

    public ProcessDataForUITools(Context context) {
        // A default bean lets setters work before or without setTempCacheData.
        trainTempDataBean = new TrainTempDataBean();
        mContext = context;
        mHandler = new ProcessHandler(this);
    }

    public void setTextView(TextView heartValue, TextView heartLevel, TextView breathing, TextView timeSport, TextView kCal, TextView bleStatus) {
        text_heartValue = heartValue;
        text_heartLevel = heartLevel;
        text_breath = breathing;
        text_time = timeSport;
        text_kcal = kCal;
        text_bleStatus = bleStatus;
    }

    public void setBackgroundColorChangeView(TextView backView) {
        backgroundColorChangeView = backView;
    }

    public void setBPVelocimeterView(BPVelocimeterView velocimeterView) {
        this.velocimeterView = velocimeterView;
        // maxHeart is refreshed first so the velocimeter range matches the user's value.
        initMaxHeart();
        this.velocimeterView.setMax(maxHeart);
    }

    /**
     * 设置心电波动SurfaceView
     */
    public void setHeartWave(HeartWaveSurfaceView heartWave, boolean needAero) {
        heartWaveView = heartWave;
        initMaxHeart();
        // Zone thresholds from 100% down to 50% in 10% steps, truncated by the cast; with maxHeart
        // 200 the array is {200, 180, 160, 140, 120, 100}.
        heartWaveView.setHeartArea(new int[]{maxHeart, (int) (maxHeart * 0.9), (int) (maxHeart * 0.8), (int) (maxHeart * 0.7), (int) (maxHeart * 0.6), (int) (maxHeart * 0.5)});
        heartWaveView.setNeedDrawAero(needAero);
    }

    /**
     * 按照临时缓存继续训练的时候初始化设置当前训练状态
     */
    public void setTempCacheData(TrainTempDataBean tempCacheData) {
        // A null argument keeps the current bean.
        if (tempCacheData != null) {
            trainTempDataBean = tempCacheData;
        }
    }

    /**
     * 跟进计划训练恢复或者结束的条件记录之前数据
     */
    public void setPlanTrain(TrainDataListBean lastTrainData) {
        // The stored strings are parsed and rounded up, e.g. "12.3" becomes 13; non-numeric text
        // makes Double.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(lastTrainData.getkCal())) {
            trainTempDataBean.planTrianLastkCal = (int) Math.ceil(Double.valueOf(lastTrainData.getkCal()));
        }
        if (!TextUtils.isEmpty(lastTrainData.getSportTime())) {
            trainTempDataBean.planTrianLastSportTime = (int) Math.ceil(Double.valueOf(lastTrainData.getSportTime()));
        }
        if (!TextUtils.isEmpty(lastTrainData.getTrimp())) {
            trainTempDataBean.planTrianLastTrimp = (int) Math.ceil(Double.valueOf(lastTrainData.getTrimp()));
        }
        if (!TextUtils.isEmpty(lastTrainData.getTrainDB())) {
            String trainDB = lastTrainData.getTrainDB();
            // Keeps the file name between the last "/" and the last ".", e.g. "a/b/train_01.db"
            // gives "train_01"; without a "." the substring call throws.
            trainTempDataBean.dbName = trainDB.substring(trainDB.lastIndexOf("/") + 1, trainDB.lastIndexOf("."));
        }
        if (!TextUtils.isEmpty(lastTrainData.getTrainId())) {
            trainTempDataBean.trainId = lastTrainData.getTrainId();
        }
        if (!TextUtils.isEmpty(lastTrainData.getTrimp())) {
            // Seeding trimp with the exact previous load means the timer keeps adding on top of
            // it, while planTrianLastTrimp keeps only the rounded-up value.
            trainTempDataBean.trimp = Double.parseDouble(lastTrainData.getTrimp());
        }
        if (lastTrainData.getTemplateName() != null) {
            trainTempDataBean.templateName = lastTrainData.getTemplateName();
        }
        if (lastTrainData.getTrainItem() != null) {
            trainTempDataBean.trainLastItem = lastTrainData.getTrainItem();
        }
        if (lastTrainData.getShareImage() != null) {
            trainTempDataBean.shareImage = lastTrainData.getShareImage();
        }
    }

    public void setTemplateName(String tempName) {
        trainTempDataBean.templateName = tempName;
    }

    /**
     * 设置训练类型
     */
    public void setTrainType(int type) {
        trainTempDataBean.trainType = type;
    }

    /**
     * 连续设置训练时长
     */
    public void setSportTimeConnect(int sportTime) {
        trainTempDataBean.sportTime = sportTime;
    }

    /**
     * 跟进状态保存训练指示
     */
    public void setTrainItem(ArrayList<TrainItem> trainItem) {
        // The snapshot is written at once so the new items survive a restart.
        trainTempDataBean.trainItem = trainItem;
        saveFileData();
    }

    public void setVideoTrainPauseStatus(boolean stopStatus) {
        videoTrainPauseStatus = stopStatus;
        // Only entering the pause writes a snapshot; resuming just lets ticks run again.
        if (stopStatus) {
            saveFileData();
        }
    }

    /**
     * 记录控制指示
     */
    public void setTrainRecord(ArrayList<TrainRecordingBean> operationRecordList) {
        trainTempDataBean.RecordList = operationRecordList;
        saveFileData();
    }

    /**
     * 获取当前训练时长（恢复继续训练加上之前时间）
     */
    public int getTrainTime() {
        // Adds restored time to this session's time, e.g. 600 s now plus 1200 s before gives 1800.
        return trainTempDataBean == null ? 0 : trainTempDataBean.sportTime + trainTempDataBean.planTrianLastSportTime;
    }

    /**
     * 获取当前心率区间比例,保留两位小数
     */
    public String getNowHeartRateArea() {
        // Percentage of maxHeart with two decimals, e.g. dataHeart 150 and maxHeart 200 give
        // "75.00"; DecimalFormat rounds half-even.
        float rate = (dataHeart / ((maxHeart + 0.0f) * 1.0f)) * 100;
        DecimalFormat df2 = new DecimalFormat("0.00");
        return df2.format(rate);
    }


    /**
     * 获取当前时刻训练量，包括之前训练量和此次训练量
     */
    public double getNowTrimp() {
        // The int cast drops the fraction, e.g. 12.7 returns 12.0; the value already includes any
        // load seeded by setPlanTrain.
        return trainTempDataBean == null ? 0 : (int) trainTempDataBean.trimp;
    }

    /**
     * 获取当前时刻心率
     */
    public double getNowHeartRate() {
        return dataHeart;
    }

    /**
     * 获取当前时刻呼吸
     */
    public double getNowBreathRate() {
        return dataBreathing;
    }

    /**
     * 获取当前时刻卡路里
     */
    public double getNowKcal() {
        // Truncated like getNowTrimp; unlike the displayed value, planTrianLastkCal is not added
        // here.
        return trainTempDataBean == null ? 0 : (int) trainTempDataBean.kCal;
    }

    /**
     * 开始自由训练操作
     */
    public void startFreeWork() {
        // The free, team and course entries all route to startWork(true), differing only in name.
        startWork(true);
    }

    /**
     * 开始团课训练操作
     */
    public void startTeamWork() {
        startWork(true);
    }

    /**
     * 开始课程训练
     */
    public void startTrainCourseWork() {
        startWork(true);
    }

    /**
     * 开始自由训练--离线数据
     */
    public void startFreeAndOfflineWork() {
        // 数据离线模式
        BleConnectionManger.getInstance().switchOfflineMode(true);
        // Offline sessions are not marked as a train file, unlike startWork(true).
        UserPrefHelperUtils.getInstance().setIsTrainFile(false);

        initParams();
        addBleDataProxy(true);

        // The device serial is recorded only when a device is bound.
        if (BlePrefHelper.getInstance().getIsBindingDevice()) {
            trainTempDataBean.deviceSn = BlePrefHelper.getInstance().getBleDeviceSN();
        }
        // The timer starts after the proxy exists, and the initial snapshot is written after the
        // timer starts.
        startTimer();
        saveFileData();
    }

    /**
     * 启动训练方法
     */
    private void startWork(boolean trainFile) {
        // initParams loads maxHeart and body data before the first tick uses them, and the proxy
        // exists before that tick calls onTimerInterval.
        UserPrefHelperUtils.getInstance().setIsTrainFile(trainFile);

        initParams();
        addBleDataProxy(true);
        startTimer();
        saveFileData();
    }

    /**
     * 停止训练，训练数据处理方法，
     * 返回Listener包括最后数据
     */
    public void stopWork(BPStopProcessDataListener listen) {
        // Disposing the timer first stops the bean changing, then the proxy is stopped and a deep
        // copy is committed.
        UserPrefHelperUtils.getInstance().setIsTrainFile(false);
        dataListener = listen;
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        removeBleDataProxy();
        saveDataToDaoAndCommit();
    }

    /**
     * 创建数据操作代理并设置绑定设备信息
     */
    private void addBleDataProxy(boolean saveControl) {
        // An existing list is reused so a restored bean keeps earlier control records; the proxy
        // receives this same list and writes into it.
        if (trainTempDataBean.operationRecordList == null) {
            trainTempDataBean.operationRecordList = new ArrayList<>();
        }
        dataOperationProxy = new ProcessDataOperationProxy(saveControl, mContext, trainTempDataBean.operationRecordList, this, trainTempDataBean.trainType);

        boolean isBindingDevice = BlePrefHelper.getInstance().getIsBindingDevice();
        final DeviceInfo connectInfo = BlePrefHelper.getInstance().getDeviceInfo();
        // Binding state and device info are read from preferences each time a proxy is made.
        dataOperationProxy.setBindDevice(isBindingDevice, connectInfo);
    }

    private void removeBleDataProxy() {
        if (dataOperationProxy != null) {
            dataOperationProxy.stop();
            dataOperationProxy = null;
        }
    }

    /**
     * STEP2:停止离线训练，并启动上传offline数据流程
     */
    public void stopFreeAndOfflineWork(BPStopOfflineDataListener listener) {
        // Stops ticking, leaves offline mode and starts the upload helper, then after a 2 s delay
        // asks the device whether offline data exists.
        offlineListener = listener;
        //停止缓存定时器
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }

        // 切换为非离线数据模式
        BleConnectionManger.getInstance().switchOfflineMode(false);
        // 开始上传离线数据
        OfflineDataHelper.getInstance().startUploadData();

        // The status listener is registered before offlineDataAsk so the reply cannot arrive
        // unheard; it unregisters itself after one answer.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                //STEP3:询问离线数据状态
                BleConnectionManger.getInstance().setOfflineDataStatusLinster(new BleConnectionManger.OfflineDataAskLinster() {
                    @Override
                    public void onStatusBack(boolean offlneDataComing) {
                        //STEP4:开始上传离线数据
                        startUploadOfflineData(offlneDataComing);
                        BleConnectionManger.getInstance().setOfflineDataStatusLinster(null);
                    }
                });
                BleConnectionManger.getInstance().offlineDataAsk();
            }
        }, 2 * 1000);
    }

    private void startUploadOfflineData(boolean hasOfflineData) {
        if (hasOfflineData) {
            //设置离线数据上传监听
            BleConnectionManger.getInstance().setOfflineDataUploadLinster(new BleConnectionManger.OfflineDataUploadListener() {
                @Override
                public void offlineUploadProcess(int process) {
                    OfflineDataHelper.getInstance().handleProcess(process);
                }

                @Override
                public void OfflineUploadError(int error) {
                    OfflineDataHelper.getInstance().error(4);
                    if (offlineListener != null) {
                        offlineListener.onFinish();
                    }
                }

                @Override
                public void offlineUploadEnd() {
                    // Flag and stamp are cleared on every end of upload, whether or not result
                    // data was parsed.
                    BlePrefHelper.getInstance().setBleOfflineFlag(false);
                    BlePrefHelper.getInstance().setBleOfflineStamp(-1L);
                    OfflineResultData offlineResultData = OfflineDataCacheRef.getInstance().getOfflineResultData();
                    // A null parsed result is reported as an error and ends the flow, while a
                    // non-null result is turned into a record.
                    if (offlineResultData == null) {
                        OfflineDataHelper.getInstance().error(5);
                        if (offlineListener != null) {
                            offlineListener.onFinish();
                        }
                    } else {
                        LogUtil.zacLog().d("" + trainTempDataBean.RecordList.size());
                        OfflineDataHelper.getInstance().generateRecord(offlineResultData);
                    }
                    // Teardown runs in both branches, after the result is handled.
                    endOfflineDataTrans();
                }
            });

            BleConnectionManger.getInstance().offlineDataUpload();
        } else {
            // With no offline data the flags are cleared, the temp cache deleted, the listener
            // told and the session torn down at once.
            BlePrefHelper.getInstance().setBleOfflineFlag(false);
            BlePrefHelper.getInstance().setBleOfflineStamp(-1L);

            TrainCacheData.deleHisTempCache();
            OfflineDataHelper.getInstance().error(5);
            if (offlineListener != null) {
                offlineListener.onFinish();
            }
            endOfflineDataTrans();
        }
    }


    /**
     * 取消训练，数据不保存
     */
    public void stopWorkWithoutSaveData() {
        // Deleting the temp cache prevents the cancelled session from being resumed later; the ECG
        // channel is also switched off before teardown.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
            LogUtil.zacLog().d("" + trainTempDataBean.RecordList.size());
        }
        UserPrefHelperUtils.getInstance().setIsTrainFile(false);
        TrainCacheData.deleHisTempCache();
        BleConnectionManger.getInstance().switchEcgChannel(false);
        endOfflineDataTrans();
    }

    /**
     * Cancels queued delayed tasks, stops the proxy, then drops view, handler and bean references.
     */
    public void endOfflineDataTrans() {
        removeCallBacks();
        removeBleDataProxy();
        clearVariable();
    }

    ////////////////////////////  ------  基础外部调用代码 END  ///////////////////////////////

    ///////////////////////////////    代理监护      //////////////////////////////////
    @Override
    public void bleHeartBreath(int mode, int data) {
        // dealBodyData maps mode 3 to heart rate and mode 4 to breathing.
        dealBodyData(mode, data);
    }

    @Override
    public void bleDisconnect() {
        // Zeroed values render as "- -" when message 2 marks the core as disconnected.
        dataHeart = 0;
        dataBreathing = 0;
        sendEmptyMessage(2);
    }

    @Override
    public void bleModuleChange() {
        dataHeart = 0;
        dataBreathing = 0;
        // Message 1 redraws with zeroed values without changing the connection text.
        sendEmptyMessage(1);
    }

    @Override
    public int getCurrentSportTime() {
        // Gives the proxy the total time including restored time.
        return getTrainTime();
    }

    @Override
    public void setOnAppStatusHelper(OnAppStatusHelper appStatusHelper) {
        App.getInstance().setAppForeBackgroundStatusListener(appStatusHelper);
    }
    ///////////////////////////////  ------  代理监护  END  //////////////////////////////////

    ///////////////////////////////      处理类      //////////////////////////////////

    private void initParams() {
        initMaxHeart();
        trainBodyData = new TrainBodyData();
    }

    private void initMaxHeart() {
        // Loads the user's maximum heart rate. The starting value 191 is kept only when no
        // positive value is available.
        int userMaxHeart = UIutils.getMaxHeart();
        // A zero or negative user value leaves the previous maxHeart, 191 on first use.
        if (userMaxHeart > 0) {
            maxHeart = userMaxHeart;
        }
    }

    /*
        计时器方法
     */
    private void startTimer() {
        // Guard keeps a single running timer if a start method is called twice.
        if (timerDisposable == null || timerDisposable.isDisposed()) {
            timerDisposable = Observable
                    .interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .doOnDispose(new Action() {
                        @Override
                        public void run() throws Exception {
                        }
                    })
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            //跟着课程视屏训练 如果处于暂停
                            if (trainTempDataBean.trainType == TYPE_TRAIN && videoTrainPauseStatus) return;
                            //控制与呼吸心率处理
                            if (dataOperationProxy != null) {
                                // The proxy's per-second handling runs before sportTime is
                                // incremented.
                                dataOperationProxy.onTimerInterval();
                            }
                            // 秒+1
                            trainTempDataBean.sportTime += 1;
                            // Offline training records no heart or breathing samples and no trimp,
                            // but calories still accumulate.
                            if (trainTempDataBean.trainType != TYPE_OFFLINE_TRAIN) {
                                //记录心率 呼吸数据
                                trainTempDataBean.HrList.add(dataHeart);
                                // Per-second load from TrainDealDataTools, added onto any load
                                // seeded from a previous session.
                                trainTempDataBean.trimp += TrainDealDataTools.getCurrentTrimp(dataHeart, maxHeart);
                                trainTempDataBean.BrList.add(dataBreathing);
                            }
                            //根据公式计算卡路里
                            trainTempDataBean.kCal += UIutils.getkCalData(trainBodyData.Gender, dataHeart, trainBodyData.W, trainBodyData.A);
                            //每三十秒缓存
                            if (trainTempDataBean.sportTime % 30 == 0) {
                                final TrainTempDataBean temp = trainTempDataBean.deepCopy();
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            TrainCacheData.saveHisTempCache(UserPrefHelperUtils.getInstance().getUserUid(), temp);
                                        } catch (Exception e) {
                                            //写入失败
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();
                            }
                            // Hands the refresh to the handler's thread, since this tick runs on
                            // an io thread.
                            sendEmptyMessage(1);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // An exception thrown inside a tick terminates the interval and
                            // arrives here; a later startTimer call sees it disposed and creates a
                            // new one.
                            throwable.printStackTrace();
                        }
                    });
        }
    }

    //postDelayed
    private void postDelayed(Runnable r, long delayMillis) {
        // After teardown mHandler is null and the task is silently dropped.
        if (mHandler != null) {
            mHandler.postDelayed(r, delayMillis);
            if (runnables == null) runnables = new ArrayList<>();
            WeakReference<Runnable> reference = new WeakReference<>(r);
            runnables.add(reference);
        }
    }

    //sendEmptyMessage
    private void sendEmptyMessage(int what) {
        // Messages after teardown are dropped because mHandler is null.
        if (mHandler != null) mHandler.sendEmptyMessage(what);
    }

    //sendMessage
    private void sendMessage(Message msg) {
        if (mHandler != null) mHandler.sendMessage(msg);
    }

    private void removeCallBacks() {
        // Cancelling and nulling the handler happen only when at least one delayed task was
        // tracked.
        if (mHandler != null && runnables != null && !runnables.isEmpty()) {
            for (WeakReference<Runnable> reference : runnables) {
                Runnable runnable = reference.get();
                mHandler.removeCallbacks(runnable);
            }
            mHandler = null;
            runnables.clear();
        }
    }

    /*
     * 清除变量
     */
    private void clearVariable() {
        // mContext, the velocimeter, the background view and the offline listener are kept; the
        // nulled bean makes showTrainText return early.
        dataListener = null;
        mHandler = null;
        runnables = null;
        text_heartValue = null;
        text_heartLevel = null;
        text_breath = null;
        text_time = null;
        text_kcal = null;
        text_bleStatus = null;
        heartWaveView = null;
        trainTempDataBean = null;
    }

    /**
     * Static and holding only a weak reference, so queued messages do not keep the tools object
     * alive.
     */
    private static class ProcessHandler extends Handler {
        private WeakReference<ProcessDataForUITools> reference;

        ProcessHandler(ProcessDataForUITools processDataForUITools) {
            super();
            reference = new WeakReference<>(processDataForUITools);
        }

        @Override
        public void handleMessage(Message msg) {
            if (reference != null) {
                ProcessDataForUITools processTools = reference.get();
                if (processTools != null) {
                    processTools.onHandle(msg);
                }
            }
        }
    }


    /*
     * 主线程实时刷新
     */
    public void onHandle(Message msg) {
        // 1 is a tick or value refresh, 2 is a disconnect.
        switch (msg.what) {
            case 1:
                showTrainText();
                // Shows the connected text only once a non-zero heart value is displayed.
                if (text_heartValue != null && !text_heartValue.getText().toString().equals("- -")) {
                    setText(text_bleStatus, mContext.getString(R.string.train_core_conneted));
                }
                break;
            case 2:
                setText(text_bleStatus, mContext.getString(R.string.train_core_unconneted));
                showTrainText();
                break;
        }
    }

    /*
     * 文字内容显示方法
     */
    private void showTrainText() {
        if (trainTempDataBean == null) return;
        // Below 1 kcal shows "- -"; otherwise the truncated sum with restored calories, e.g. 12.6
        // plus 30 shows "42".
        if (trainTempDataBean.kCal < 1) {
            setText(text_kcal, "- -");
        } else {
            setText(text_kcal, "" + ((int) (trainTempDataBean.kCal + trainTempDataBean.planTrianLastkCal)));
        }
        setText(text_time, TrainDealDataTools.getTime(trainTempDataBean.sportTime + trainTempDataBean.planTrianLastSportTime));
        setText(text_breath, getDisplayString(dataBreathing + ""));

        updateHeartWave(heartWaveView, dataHeart);
        setText(text_heartValue, getDisplayString(dataHeart + ""));
        HeartStatus status = generateStatus(dataHeart);
        setText(text_heartLevel, mContext.getString(status.string));
        // Course sessions keep the heart value's default colour.
        if (trainTempDataBean.trainType != TYPE_TRAIN) {
            setTextColor(text_heartValue, status.color);
        }
        setVelocimeter(velocimeterView, dataHeart, status.color);
        setBackgroundColorChange(backgroundColorChangeView, status.color, mContext.getString(status.string_n));
    }

    /*
     * 修改心率呼吸数据
     */
    private void dealBodyData(int mode, int data) {
        // Values arriving after teardown are ignored because mHandler is null; modes other than 3
        // and 4 are ignored.
        if (mHandler != null) {
            switch (mode) {
                case 3:
                    dataHeart = data;
                    break;
                case 4:
                    dataBreathing = data;
                    break;
            }
        }
    }

    /**
     * STEP1：处理训练数据完成，返回监听
     */
    public interface BPStopProcessDataListener {
        void dealSucceed(Object response);

        void dealFail(String errorInfo);
    }

    public interface BPStopOfflineDataListener {
        void onFinish();
    }

    /**
     * Upper bounds are inclusive; with maxHeart 200, 0 or less gives area 0, 1 to 120 area 1, 121
     * to 140 area 2, 141 to 160 area 3, 161 to 180 area 4 and above 180 area 5.
     */
    private HeartStatus generateStatus(int dataHeart) {
        HeartStatus status = new HeartStatus();
        status.color = R.color.bp_train_heart_area_0;
        status.string = R.string.train_sport_free_0;
        status.string_n = R.string.train_sport_0;
        if (dataHeart > 0 && dataHeart <= maxHeart * 0.6) {
            status.color = R.color.bp_train_heart_area_1;
            status.string = R.string.train_sport_free_1;
            status.string_n = R.string.train_sport_1;
        } else if (dataHeart > maxHeart * 0.6 && dataHeart <= maxHeart * 0.7) {
            status.color = R.color.bp_train_heart_area_2;
            status.string = R.string.train_sport_free_2;
            status.string_n = R.string.train_sport_2;
        } else if (dataHeart > maxHeart * 0.7 && dataHeart <= maxHeart * 0.8) {
            status.color = R.color.bp_train_heart_area_3;
            status.string = R.string.train_sport_free_3;
            status.string_n = R.string.train_sport_3;
        } else if (dataHeart > maxHeart * 0.8 && dataHeart <= maxHeart * 0.9) {
            status.color = R.color.bp_train_heart_area_4;
            status.string = R.string.train_sport_free_4;
            status.string_n = R.string.train_sport_4;
        } else if (dataHeart > maxHeart * 0.9) {
            status.color = R.color.bp_train_heart_area_5;
            status.string = R.string.train_sport_free_5;
            status.string_n = R.string.train_sport_5;
        }
        return status;
    }

    /**
     * Writes synchronously on the calling thread; a failed write is only printed.
     */
    private void saveFileData() {
        try {
            TrainTempDataBean temp = trainTempDataBean.deepCopy();
            TrainCacheData.saveHisTempCache(UserPrefHelperUtils.getInstance().getUserUid(), temp);
        } catch (Exception e) {
            //写入失败
            e.printStackTrace();
        }
    }

    //HTTP
    private void saveDataToDaoAndCommit() {
        // A deep copy is sent so later changes do not affect the request.
        if (trainTempDataBean == null) return;
        final TrainTempDataBean data = trainTempDataBean.deepCopy();
        HisCacheCallBack callBack = new HisCacheCallBack() {
            @Override
            public void callBack(int result, final Object data2) {
                // Success also calls DispatchCacheDataTools.sendAction(false) before the listener
                // is notified on the handler's thread.
                DispatchCacheDataTools.sendAction(false);
                if (netDisposable != null && !netDisposable.isDisposed()) {
                    netDisposable.dispose();
                }
                if (mHandler != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // clearVariable runs only when a listener is set, and never if the
                            // handler was already gone.
                            if (dataListener != null) {
                                dataListener.dealSucceed(data2);
                                clearVariable();
                            }
                        }
                    });
                }
            }

            @Override
            public void error(String message) { //请求失败或异常
                if (netDisposable != null && !netDisposable.isDisposed()) {
                    netDisposable.dispose();
                }
                if (mHandler != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (dataListener != null) {
                                dataListener.dealFail(mContext.getResources().getString(R.string.train_commit_data_error));
                                clearVariable();
                            }
                        }
                    });
                }
            }
        };
        // Kept so either callback can dispose the request.
        netDisposable = new TrainCommitToNetHelper().updateHisDataTemp(data, callBack);
    }

    /**
     * Wrapper
     */
    private class HeartStatus {
        @StringRes
        public int string_n;
        @StringRes
        public int string;
        @ColorRes
        public int color;
    }

    private String getDisplayString(String value) {
        // "0" is shown as the placeholder "- -".
        return value.equalsIgnoreCase("0") ? "- -" : value;
    }

    private void setVelocimeter(BPVelocimeterView velocimeterView, int dataHeart, int color) {
        if (velocimeterView != null) {
            // The value is set with an empty label and the third argument false.
            velocimeterView.setValue(dataHeart, "", false);
            velocimeterView.setProgressColor(color);
        }
    }

    private void setBackgroundColorChange(TextView backgroundColorChangeView, @ColorRes int color, String status) {
        if (backgroundColorChangeView != null) {
            // The colour argument is a resource id, resolved through the context's resources.
            backgroundColorChangeView.setBackgroundColor(mContext.getResources().getColor(color));
            backgroundColorChangeView.setText(status);
        }
    }

    private void setText(TextView text, String content) {
        if (text != null) {
            text.setText(content);
        }
    }

    private void setTextColor(TextView tv_heartValue, @ColorRes int color) {
        if (tv_heartValue != null && mContext != null) {
            tv_heartValue.setTextColor(mContext.getResources().getColor(color));
        }
    }

    private void updateHeartWave(HeartWaveSurfaceView heartWave, int dataHeart) {
        if (heartWave != null) {
            heartWave.setCurrentHeartData(dataHeart);
        }
    }
}
