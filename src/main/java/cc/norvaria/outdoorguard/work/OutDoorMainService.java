/*
 * Records one outdoor sport session as an Android work service: it loads or creates a
 * SportsResultBean, then starts a one-second timer and GPS, step, speech and heart/breath helpers
 * that call back into this class. Location fixes add to distance, climb, speed, pace,
 * per-kilometre splits, calories and a buffer of track points, while timer ticks advance the
 * elapsed time, sample heart and breath values and push data to the view. saveSportData moves
 * buffered points into the bean's segment list, recomputes averages and saves either temporary
 * data or, on stop, the final upload data. The timer runs on an io thread while the sensor
 * callbacks also change resultBean, which is why saveSportData is synchronized. startWork must
 * load the bean before any helper starts, and stopWork stops every source before the final save.
 */
package cc.norvaria.outdoorguard.work;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.support.annotation.NonNull;

import cc.norvaria.constant.OutdoorConstant;
import cc.norvaria.mvp.module.outdoor.entity.MyLatLng;
import cc.norvaria.mvp.module.outdoor.entity.SportsResultBean;
import cc.norvaria.outdoorguard.util.BPLocationLatLng;
import cc.norvaria.outdoorguard.util.BPOutdoorSPreferenceHelper;
import cc.norvaria.outdoorguard.util.CaloriesCalcDataBean;
import cc.norvaria.outdoorguard.util.OutUtils;
import cc.norvaria.outdoorguard.util.UploadSportBean;
import cc.norvaria.outdoorguard.work.helper.BPGpsLocationHelper;
import cc.norvaria.outdoorguard.work.helper.BPOutdoorNotifyDataHelper;
import cc.norvaria.outdoorguard.work.helper.BPOutdoorProcessDataHelper;
import cc.norvaria.outdoorguard.work.helper.BPOutdoorProcessHrDataHelper;
import cc.norvaria.outdoorguard.work.helper.BPSpeechHelper;
import cc.norvaria.outdoorguard.work.helper.BPStepCounterHelper;
import cc.norvaria.outdoorguard.work.listener.BPGpsLocationProxyListener;
import cc.norvaria.outdoorguard.work.listener.BPOutdoorHrDataProxyListener;
import cc.norvaria.outdoorguard.work.listener.BPStepCounterProxyListener;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.DateUtils;
import cc.norvaria.utils.UIutils;
import cc.norvaria.utils.outdoor.OutdoorUtils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.shihoo.daemon.singlepixel.SinglePixelActivity;
import com.shihoo.daemon.work.AbsWorkService;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements the helper listener interfaces itself, so each helper is built with this service as
 * its callback target.
 */
public class OutDoorMainService extends AbsWorkService implements
        BPStepCounterProxyListener, BPOutdoorHrDataProxyListener, BPGpsLocationProxyListener,
        BPOutdoorProcessDataServer {

    /**
     * The one-second tick subscription; initTimer creates a new one only when this is null or
     * already disposed, so repeated starts do not stack timers.
     */
    private Disposable timerDisposable;
    /**
     * Set in startWork and reported to the daemon through isWorkRunning.
     */
    private boolean isServiceWorking = false;

    private BPSpeechHelper bpSpeechHelper;
    private BPGpsLocationHelper locationHelper;
    private BPStepCounterHelper bpStepCounterHelper;
    private BPOutdoorProcessHrDataHelper hrDataHelper;
    /**
     * Created on the main looper in startWork before getSportData, because a new session and exit
     * both post delayed tasks to it.
     */
    private Handler mHandler;

    /**
     * The session record, also held by the BPOutdoorProcessDataHelper singleton; null until
     * getSportData succeeds. onTimer, pauseWork, continueWork and onStepCounterAdd read it without
     * a null check, so they expect startWork to have set it.
     */
    private SportsResultBean resultBean;

    /**
     * Two-decimal format, switched to HALF_UP in startWork, handed to the view for display.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Anchor for the next distance measurement; null until the first fix or until initStartLatLng
     * restores it from saved track data.
     */
    private LatLng positionLatLng; //最近的一次经纬度
    float currentSpeedHour; //当前时速
    float currentSpeedMIN; //当前分速
    /**
     * Set by continueWork and cleared by the first moving fix after a resume, which records the
     * gap as a pause segment instead of distance.
     */
    private boolean isContinueWorkService; //是否继续服务
    private float currentAltitude; //GPS高程
    private float lastAltitude = 0; //上次GPS高程
    /**
     * Points gathered since the last save; saveSportData moves them into mGpsPointArray and
     * replaces this list with an empty one.
     */
    private List<MyLatLng> normalPointList = new ArrayList<>(); //正常轨迹点的集合
    private String currentPace = "";
    /**
     * Zero means no earlier fix timestamp is known, which updateLocation handles by assuming an
     * interval of 3.
     */
    private long lastGpsCallBackTimestamp; //上次gps的回调时间戳
    private CaloriesCalcDataBean caloriesCalcDataBean; //卡路里参数

    /**
     * Latest heart and breath values from the BLE callbacks, sampled into chart arrays every third
     * second and sent to the view each tick.
     */
    private int currentHeartYValue = 0; //当前心率y值
    private int currentBreathYValue = 0; //当前呼吸y值

    /**
     * Accuracy and satellite count of the latest recorded fix, forwarded to the view.
     */
    private int mapAccuracy = 0;
    private int mapSatellites = 0;

    @Override
    @NonNull
    public IBinder onBindService(Intent intent, Void alwaysNull) {
        // Binding clients get the binder of a Messenger around a plain Handler with no message
        // callback.
        return new Messenger(new Handler()).getBinder();
    }

    @Override
    public void onServiceKilled() {
        // Saves temporary data without stopping anything, so a restarted service can resume the
        // session through loadTempData.
        saveSportData(false, false);
    }

    @Override
    public Boolean needStartWorkService() {
        // The daemon restarts work only while the sport-started preference is set.
        return BPOutdoorSPreferenceHelper.getIsStartSport(this);
    }

    @Override
    public Boolean isWorkRunning() {
        return isServiceWorking;
    }

    @Override
    public void startSinglePixelActivity() {
        // SinglePixel 拉活 UI 界面
        boolean serverRes = BPOutdoorControlUtil.serverStartSinglePixelActivity();
        if (!serverRes) {
            Intent window = new Intent(OutDoorMainService.this, SinglePixelActivity.class);
            window.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(window);
        }
    }

    @Override
    public void startWork() {
        isServiceWorking = true;
        // The handler must exist before getSportData, which posts the delayed start announcement
        // for a new session.
        mHandler = new Handler(Looper.getMainLooper());
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        getSportData();
        // getSportData catches its own exceptions, so a load failure leaves resultBean null and
        // the session is shut down without any data being saved.
        if (resultBean == null) {
            stopWork(false);
            return;
        }
        startRecordData();
        String timeStr = OutUtils.generateTimeStr(resultBean.mTotalTime);
        // The first notification shows the restored elapsed time with zeroed distance and other
        // values; later values come from the view updates.
        BPOutdoorNotifyDataHelper.updateSportDataNotifycation(this, timeStr, "00.00", "0", "0");
    }

    @Override
    public void stopWork(boolean needSave) {
        // Every source of callbacks is stopped before the final save, so nothing changes
        // resultBean while it is written. Speech gets needSave as needSayEnd, so the end
        // announcement follows whether the data is kept.
        initDataServer(false);
        initTimer(false);
        initLocation(false);
        initStep(false);
        initSpeech(false, needSave);
        initHrBr(false);
        BPOutdoorNotifyDataHelper.stopSportDataNotifycation(this);
        // A final save deletes temporary data and tells the view to stop; with needSave it also
        // builds and stores the upload bean.
        saveSportData(true, needSave);
        // stopSelf runs on the main looper one second after this call.
        exit();
    }

    private void startRecordData() {
        initDataServer(true);
        initTimer(true);
        initLocation(true);
        initStep(true);
        // Speech starts only when the preference enables it; the needSayEnd argument matters only
        // on stop.
        initSpeech(BPOutdoorSPreferenceHelper.getIsNeedSpeech(this), false);
        initHrBr(true);
    }

    private void initDataServer(boolean isNeed) {
        if (isNeed) {
            // Registers this service with the singleton so calls made through it reach the
            // BPOutdoorProcessDataServer methods here; passing null on stop drops the reference.
            BPOutdoorProcessDataHelper.getInstance().setBpOutdoorProcessDataServer(this);
        } else {
            BPOutdoorProcessDataHelper.getInstance().setBpOutdoorProcessDataServer(null);
        }
    }

    private void initTimer(boolean isNeed) {
        if (isNeed) {
            if (timerDisposable == null || timerDisposable.isDisposed()) {
                // The first tick arrives one second after subscribing, and onTimer runs on an io
                // thread, not the main thread.
                timerDisposable =
                        Observable.interval(1, TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        onTimer();
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        // An exception thrown by onTimer ends the interval stream
                                        // after this prints it, so ticks stop from then on.
                                        throwable.printStackTrace();
                                    }
                                });
            }
        } else {
            if (timerDisposable != null) {
                // The field keeps the disposed subscription, which the isDisposed check in the
                // start branch recognises.
                timerDisposable.dispose();
            }
        }
    }

    private void initLocation(boolean isNeed) {
        if (isNeed) {
            // Helpers are built once per service instance; when one already exists, a later start
            // call neither rebuilds nor restarts it.
            if (locationHelper == null) {
                // Falls back to running when no session bean has been loaded.
                int sportType = OutdoorConstant.Running;
                if (resultBean != null) {
                    sportType = resultBean.mCurrentSport;
                }
                locationHelper = new BPGpsLocationHelper(this, sportType, this);
                locationHelper.startWork();
            }
        } else {
            if (locationHelper != null) {
                locationHelper.stopWork();
            }
        }
    }

    private void initHrBr(boolean isNeed) {
        if (isNeed) {
            if (hrDataHelper == null) {
                hrDataHelper = new BPOutdoorProcessHrDataHelper(this);
                hrDataHelper.startWork();
            }
        } else {
            if (hrDataHelper != null) {
                hrDataHelper.stopWork();
            }
        }
    }

    private void initStep(boolean isNeed) {
        if (isNeed) {
            if (bpStepCounterHelper == null) {
                bpStepCounterHelper = new BPStepCounterHelper(this, this);
                bpStepCounterHelper.startWork();
            }
        } else {
            if (bpStepCounterHelper != null) {
                bpStepCounterHelper.stopWork();
            }
        }
    }

    /**
     * totalTime here is the split time in seconds of the kilometre just completed, and currentKm
     * is the count of completed kilometres.
     */
    private void checkDistance(int totalTime, int currentKm) {
        if (bpSpeechHelper != null) {
            bpSpeechHelper.checkDistance(resultBean.mCurrentSport, totalTime, currentKm, resultBean.mTotalTime);
        }
    }

    /**
     * Called on every unpaused tick with the elapsed seconds and total distance in metres.
     */
    private void checkRabbit(int totalTime, float totalDis) {
        if (bpSpeechHelper != null) {
            bpSpeechHelper.checkRabbit(totalTime, totalDis);
        }
    }

    /**
     * Runs for every BLE heart sample, including while paused.
     */
    private void checkHeartRate(int heartRate) {
        if (bpSpeechHelper != null) {
            bpSpeechHelper.checkHeartRate(heartRate);
        }
    }

    /**
     * Part of BPOutdoorProcessDataServer, so speech can also be switched on or off from outside
     * during a session.
     */
    @Override
    public void initSpeech(boolean isNeed, boolean needSayEnd) {
        if (isNeed) {
            if (bpSpeechHelper == null) {
                bpSpeechHelper = new BPSpeechHelper(this);
                bpSpeechHelper.startWork();
            }
        } else {
            if (bpSpeechHelper != null) {
                bpSpeechHelper.stopWork(needSayEnd);
            }
        }
    }

    @Override
    public void initHeartAlarm(boolean isHeartAlert) {
        if (bpSpeechHelper != null) {
            bpSpeechHelper.changeHeartAlarm(isHeartAlert);
        }
    }

    private void checkStart() {
        if (hrDataHelper != null) {
            // The heart-rate helper announces first; when it returns true, the normal start speech
            // is skipped.
            boolean hrWarn = hrDataHelper.sayStart();
            if (hrWarn) {
                return;
            }
        }
        if (bpSpeechHelper != null) {
            bpSpeechHelper.sayStart();
        }
    }

    //暂停
    @Override
    public void pauseWork() {
        // The pause flag stops timing, step counting and location recording; saving here keeps the
        // paused state if the service is killed.
        resultBean.isPauseWorkService = true;
        if (bpSpeechHelper != null) {
            bpSpeechHelper.sayPause();
        }
        saveSportData(false, false);
    }

    //继续
    @Override
    public void continueWork() {
        resultBean.isPauseWorkService = false;
        // The next moving fix will be recorded as a pause gap instead of distance.
        isContinueWorkService = true;
        if (bpSpeechHelper != null) {
            bpSpeechHelper.sayContinue();
        }
        // Resets the time base that onTimer uses: elapsed = (now - reStartStamp) / 1000 +
        // reTotaltime. Example: paused at 600 s, resumed, 10 s later mTotalTime is 610, so time
        // spent paused is not counted.
        resultBean.reStartStamp = System.currentTimeMillis();
        resultBean.reTotaltime = resultBean.mTotalTime;
        saveSportData(false, false);
    }

    //退出
    private
    void exit() {
        // Stops the service on the main thread one second after exit is called.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopSelf();
            }
        }, 1000);
    }

    //初始化地图的轨迹起始点
    private void initStartLatLng() {
        // Restores the distance anchor from the last point of the last saved segment, so after a
        // restart the first fix measures from where the saved track ended. When the session was
        // saved paused, the anchor stays null and the first fix after resuming only sets it.
        if (!resultBean.mGpsPointArray.isEmpty() && !resultBean.isPauseWorkService) {
            List<MyLatLng> normalPointList = resultBean.mGpsPointArray.get(resultBean.mGpsPointArray.size() - 1);
            if (!normalPointList.isEmpty()) {
                MyLatLng myLatLng = normalPointList.get(normalPointList.size() - 1);
                positionLatLng = new LatLng(myLatLng.latitude, myLatLng.longitude);
                lastGpsCallBackTimestamp = myLatLng.timestamp;
            }
        }
    }

    //每隔1s刷新数据
    private void onTimer() {
        // Returning here freezes mTotalTime, so no samples, UI refreshes or periodic saves happen
        // while paused.
        if (resultBean.isPauseWorkService) {
            return;
        }
        if (hrDataHelper != null) {
            hrDataHelper.onTimerInterval();
        }
        // Elapsed seconds come from the wall clock, not from counting ticks. Example: reStartStamp
        // 20 s ago and reTotaltime 100 give 120.
        resultBean.mTotalTime = (int) ((System.currentTimeMillis() - resultBean.reStartStamp) / 1000) + resultBean.reTotaltime;
        resultBean.mTimeValue = OutUtils.generateTimeStr(resultBean.mTotalTime);
        // Heart and breath are sampled whenever the elapsed seconds are a multiple of 3, the map
        // is refreshed on multiples of 5, and data is saved on multiples of 30.
        if (resultBean.mTotalTime % 3 == 0) {
            saveHrBrData();
        }
        if (resultBean.mTotalTime % 5 == 0) {//每隔5s更新界面
            updateUIView(true);
        } else {
            updateUIView(false);
        }
        if (resultBean.mTotalTime % 30 == 0) {//30秒存储一次
            saveSportData(false, false);
        }
        if (locationHelper != null) {
            locationHelper.onTimer();
        }
        // Rabbit progress is checked on every unpaused tick against the distance in metres.
        checkRabbit(resultBean.mTotalTime, resultBean.totalDistance);
    }

    private void saveHrBrData() {
        // Each x array holds elapsed seconds paired by index with the matching y array.
        resultBean.heartYValuesArray.add(currentHeartYValue);
        resultBean.heartXValuesArray.add(resultBean.mTotalTime);
        resultBean.breathYValuesArray.add(currentBreathYValue);
        resultBean.breathXValuesArray.add(resultBean.mTotalTime);
    }

    //刷新页面数据
    private void updateUIView(boolean isRefreshMap) {
        // Sends the current snapshot, including the latest pace and speed, to the view.
        BPOutdoorControlUtil.serverSendDataToView(this, decimalFormat, resultBean,
                positionLatLng, currentAltitude, currentSpeedHour, currentPace,
                mapAccuracy, mapSatellites,
                currentHeartYValue + "",
                currentBreathYValue + "",
                isRefreshMap);
        // Pace and speed are cleared after each send, so the view shows empty or zero on the next
        // tick unless a new moving fix arrives.
        currentPace = "";
        currentSpeedHour = 0;
    }

    private void initMapLocation(BPLocationLatLng traceLocation) {
        BPOutdoorControlUtil.serverSendInitLocation(traceLocation);
    }

    //保存运动数据
    private synchronized void saveSportData(boolean isStopService, boolean isNeed) {
        // With no bean there is nothing to save; a stop still tells the view.
        if (resultBean == null) {
            if (isStopService) {
                BPOutdoorControlUtil.serverSendStopToView();
            }
            return;
        }
        // Buffered points whose first point has isFaterPause start a new segment; otherwise they
        // extend the last segment. Example: points buffered after a resume form their own segment,
        // and the next buffer joins it.
        if (!normalPointList.isEmpty()) {
            List<MyLatLng> list = normalPointList;
            if (list.get(0).isFaterPause) {
                resultBean.mGpsPointArray.add(list);
            } else {
                if (resultBean.mGpsPointArray.size() > 0) {
                    resultBean.mGpsPointArray.get(resultBean.mGpsPointArray.size() - 1).addAll(list);
                } else {
                    resultBean.mGpsPointArray.add(list);
                }
            }
            // The old list now belongs to mGpsPointArray, so a fresh buffer is needed.
            normalPointList = new ArrayList<>();
        }
        // Average altitude over every point of every segment; it keeps its old value when there
        // are no points.
        int size = 0;
        float altitudeSum = 0;
        for (int i = 0; i < resultBean.mGpsPointArray.size(); i++) {
            for (int k = 0; k < resultBean.mGpsPointArray.get(i).size(); k++) {
                size++;
                altitudeSum += resultBean.mGpsPointArray.get(i).get(k).altitude;
            }
        }
        if (size > 0) {
            resultBean.mAverageAltitude = altitudeSum / size;
        }

        resultBean.avgBreath = OutUtils.getAvgValueFromList(resultBean.breathYValuesArray);
        resultBean.avgHeart = OutUtils.getAvgValueFromList(resultBean.heartYValuesArray);

        resultBean.endDate = System.currentTimeMillis() / 1000;
        // Kilometres rounded to two decimals. Example: 12345 m gives 12.345, times 100 is 1234.5,
        // rounded to 1235, giving 12.35.
        resultBean.mDistanceValue = Math.round((resultBean.totalDistance / 1000) * 100) / 100f;
        // Built from the start timestamp as its yyyyMMdd date, an underscore and the start time in
        // seconds.
        resultBean.fileCount = DateUtils.getStringDate(resultBean.startTimestamp, "yyyyMMdd") + "_" + resultBean.startTimestamp / 1000;

        if (resultBean.mTotalTime != 0) {
            // Average speed in km/h. Example: 5000 m over 1800 s gives 5 / 0.5 = 10.
            resultBean.mAverageSpeedValue = (resultBean.totalDistance / 1000) / (resultBean.mTotalTime / 3600f);
        }
        if (resultBean.totalDistance != 0) {
            // Average pace in seconds per km. Example: 1800 s over 5 km gives 360.
            resultBean.mAvgPaceValue = (int) ((resultBean.mTotalTime) / (resultBean.totalDistance / 1000));
        }

        if (isStopService) {
            if (isNeed) {
                // When no upload bean is produced, nothing is stored for upload, but temporary
                // data is still deleted below.
                UploadSportBean bean = OutdoorUtils.generateUploadSportBean(this, resultBean);
                if (bean != null) {
                    OutdoorUtils.saveUploadSportData(bean);
                    //设置显示数据、清空正在存储数据
                    BPOutdoorProcessDataHelper.getInstance().setUploadSportBean(bean);
                    BPOutdoorProcessDataHelper.getInstance().setSportsResultBean(null);
                }
            }
            // Any stop, saved or not, removes the temporary record, so the session cannot be
            // resumed after this.
            OutUtils.deleteOutdoorTempData();
            BPOutdoorControlUtil.serverSendStopToView();
        } else {
            // Non-final saves overwrite the temporary record used by loadTempData.
            OutUtils.saveOutdoorTempData(resultBean);
        }
    }

    private void getSportData() {
        try {
            //内存没有则从本地读
            resultBean = BPOutdoorProcessDataHelper.getInstance().getSportsResultBean();
            if (resultBean == null) {
                boolean isSetData = BPOutdoorProcessDataHelper.getInstance().loadTempData();
                if (isSetData) {
                    resultBean = BPOutdoorProcessDataHelper.getInstance().getSportsResultBean();
                } else {
                    resultBean = new SportsResultBean();
                    // A new session starts its time base now, so onTimer counts from zero elapsed
                    // wall time.
                    resultBean.reStartStamp = System.currentTimeMillis();
                    resultBean.endDate = System.currentTimeMillis() / 1000;
                    //无本地保存则新建
                    resultBean.mCurrentSport = BPOutdoorSPreferenceHelper.getCurrentSportType(this);
                    //可以保存了
                    saveSportData(false, false);
                    //启动后，延时3.5s播报开始
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            checkStart();
                        }
                    }, 3500);
                    //存入内存
                    BPOutdoorProcessDataHelper.getInstance().setSportsResultBean(resultBean);
                    //用户数据设置
                    int age = 30;
                    try {
                        age = UIutils.userBirthdayGetAge(UserPrefHelperUtils.getInstance().getUserBirthday());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    resultBean.userAge = age;
                }
            }
            // Start fields are filled in for loaded sessions too, whenever they are still zero.
            if (resultBean.startTimestamp == 0) {
                resultBean.startTimestamp = System.currentTimeMillis();
            }
            if (resultBean.startDate == 0) {
                resultBean.startDate = System.currentTimeMillis() / 1000;
            }
            //初始化上次轨迹的经纬度
            initStartLatLng();
        } catch (Exception e) {
            //收集异常
            CrashReport.postCatchedException(new Throwable("户外运动获取缓存数据，异常：" + e.getMessage()));
        }
    }

    /**
     * 步数监听的回调
     */
    @Override
    public void onStepCounterAdd(int stepCount) {
        // stepCount is a change in steps, added to the total only while not paused.
        if (resultBean.isPauseWorkService) {// 暂停状态， 不记录数据
            return;
        }
        resultBean.mStepValue += stepCount;
    }

    /**
     * 实时监听心率改变的回调
     */
    @Override
    public void bleHeartData(int value) {
        // Stored for the three-second sampling and the view, and checked against the heart alarm
        // straight away.
        currentHeartYValue = value;
        checkHeartRate(value);
    }

    /**
     * 实时监听呼吸频率改变的回调
     */
    @Override
    public void bleBreathData(int value) {
        currentBreathYValue = value;
    }

    /**
     * 位置回调
     */
    @Override
    public void onLocationChange(BPLocationLatLng traceLocation) {
        // A single fix only goes to the map as its initial location; it is not recorded as track.
        initMapLocation(traceLocation);
    }

    /**
     * 位置列表回调
     */
    @Override
    public void onLocationChange(List<BPLocationLatLng> list) {
        // Batched fixes are processed in list order, each against the anchor left by the one
        // before.
        for (BPLocationLatLng traceLocation : list) {
            updateLocation(traceLocation);
        }
    }

    private void updateLocation(BPLocationLatLng traceLocation) {
        // Fixes are dropped while paused or before a session has loaded.
        if (resultBean == null || resultBean.isPauseWorkService) {
            return;
        }
        try {
            mapAccuracy = traceLocation.mapAccuracy;
            mapSatellites = traceLocation.mapSatellites;
            LatLng currentCallbackLatLng = new LatLng(traceLocation.latitude, traceLocation.longitude);
            currentAltitude = traceLocation.altitude;
            long currentGpsTimestamp = traceLocation.timestamp;

            // The first fix only sets the anchor and timestamp; no distance is counted.
            if (positionLatLng == null) { //初始化
                positionLatLng = currentCallbackLatLng;
                currentPace = "";
                currentSpeedHour = 0;
                lastGpsCallBackTimestamp = currentGpsTimestamp;
                return;
            }
            //1、计算距离，判断当前有没有运动
            float distance = AMapUtils.calculateLineDistance(positionLatLng, currentCallbackLatLng);
            // A move of 1 m or less is treated as standing still. The anchor position and
            // timestamp are not updated, so slow movement builds up against the same anchor until
            // it passes 1 m, and interval then spans the whole wait.
            if (distance <= 1) { //移动距离不超过1米，视为没有运动
                currentPace = "";
                currentSpeedHour = 0;
                return;
            }

            //2、gps暂停信号，不存入正常数据，存入暂停位置数据
            if (isContinueWorkService) { //继续后的第一次定位
                //isContinueWorkService置为false，数据存入暂停位置数据，不存入正常数据
                isContinueWorkService = false;

                //设置位置数据
                MyLatLng start = new MyLatLng(positionLatLng.latitude, positionLatLng.longitude);
                // The pause gap runs from the last anchor before the pause to the first moving fix
                // after it. It is stored as a two-point segment in mGpsPausePointArray and adds no
                // distance.
                MyLatLng end = new MyLatLng(currentCallbackLatLng.latitude, currentCallbackLatLng.longitude);
                end.timestamp = currentGpsTimestamp;
                end.altitude = Math.round(currentAltitude * 10) / 10f;
                end.sportTime = resultBean.mTotalTime;
                end.stepCount = resultBean.mStepValue;
                //list
                List<MyLatLng> points = new ArrayList<>();
                points.add(start);
                points.add(end);
                //存入集合
                resultBean.mGpsPausePointArray.add(points);
                //保存暂停位置数据
                saveSportData(false, false);
                //设置normalPointList
                end.isFaterPause = true;
                // The flag makes saveSportData start a new track segment with this point.
                normalPointList.add(end);

                // The anchor moves to the resumed position without counting distance, time or
                // climb.
                positionLatLng = currentCallbackLatLng;
                lastAltitude = currentAltitude;
                lastGpsCallBackTimestamp = currentGpsTimestamp;
                //一些数据重置
                currentPace = "";
                currentSpeedHour = 0;
                return;
            }
            // Time between this fix and the last recorded one, in the units of the fix timestamps.
            long interval = currentGpsTimestamp - lastGpsCallBackTimestamp;
            //第一次时，时间间隔按3秒计算
            if (lastGpsCallBackTimestamp == 0) {
                // With no earlier fix timestamp, the interval is taken as 3. The divisions below
                // treat interval as seconds.
                interval = 3;
            }

            // Fixes whose timestamp is not after the last one are ignored without moving the
            // anchor.
            if (interval <= 0) {
                currentPace = "";
                currentSpeedHour = 0;
                return;
            }

            //3、计算总里程、总高程、时速等信息
            //计算总公里数
            this.resultBean.totalDistance += distance;
            //记录时间（分），用于计算速度
            float timeMiu = interval / 60f;
            //记录时间（小时），用于计算时速
            float timeHour = interval / 3600f;
            //累加总爬升高度
            if (lastAltitude != 0d) {
                // Climb is counted only once a non-zero earlier altitude exists, and descents add
                // nothing.
                if (currentAltitude > lastAltitude) {
                    float tempAltitude = currentAltitude - lastAltitude;
                    // Climb is capped at 0.5 per fix when its rate reaches 0.5 per unit of interval.
                    // Example: a rise of 3 over interval = 3 adds only 0.5, while a rise of 1 over interval = 3
                    // adds 1.
                    if (tempAltitude / interval < 0.5f) {
                        this.resultBean.mAltitudeTotal += tempAltitude;
                    } else {
                        this.resultBean.mAltitudeTotal += 0.5f;
                    }
                }
            }

            //4、刷新运动数据纪录
            this.resultBean.mDistanceValue = Math.round((this.resultBean.totalDistance / 1000) * 100) / 100f;
            // The averages are the same as in saveSportData, updated here so the view sees current
            // values between saves.
            if (this.resultBean.mTotalTime != 0) {
                this.resultBean.mAverageSpeedValue =
                        (this.resultBean.totalDistance / 1000) / (this.resultBean.mTotalTime / 3600f);
            }
            if (this.resultBean.totalDistance != 0) {
                this.resultBean.mAvgPaceValue =
                        (int) ((this.resultBean.mTotalTime) / (this.resultBean.totalDistance / 1000));
            }
            //每1公里，记录一次数据
            if ((int) (this.resultBean.totalDistance) / 1000 - this.resultBean.paceIndex == 1) {
                // Runs when the whole kilometres covered exceed paceIndex by exactly one. By
                // default the split is the time since the last split.
                int minuteInValue = this.resultBean.mTotalTime - this.resultBean.lastPaceTime;
                //但如果大于60秒，需要进行计算，插值法
                if ((this.resultBean.mTotalTime - this.resultBean.priorPointTime) > 60) {
                    // A gap over 60 s since the previous point is interpolated to the kilometre
                    // mark. Example: previous point at 300 s and 900 m, now 400 s and 1100 m,
                    // paceIndex 0 and lastPaceTime 0 give 100 * 100 / 200 = 50, plus 300, a split
                    // of 350.
                    int diff = this.resultBean.mTotalTime - this.resultBean.priorPointTime;
                    float distanceDiff = this.resultBean.totalDistance - this.resultBean.priorPointDistance;
                    int nextKmDistance = (this.resultBean.paceIndex + 1) * 1000;//下一个公里数
                    minuteInValue = (int) (diff * (nextKmDistance - this.resultBean.priorPointDistance) / distanceDiff)
                            + (this.resultBean.priorPointTime - this.resultBean.lastPaceTime);
                }
                // The next split is timed from this fix's elapsed time, not from the interpolated
                // mark.
                this.resultBean.lastPaceTime = this.resultBean.mTotalTime;
                // Splits are stored in order, at the position of the kilometre they belong to.
                this.resultBean.spaceTimeValues.add(this.resultBean.paceIndex, minuteInValue);
                this.resultBean.paceIndex += 1;
                // Receives the split time and the new count of completed kilometres.
                checkDistance(minuteInValue, this.resultBean.paceIndex);
            }
            // Kept as the starting point for the next split interpolation.
            this.resultBean.priorPointTime = this.resultBean.mTotalTime;
            this.resultBean.priorPointDistance = this.resultBean.totalDistance;
            //记录上一次的速度变化
            currentSpeedMIN = distance / timeMiu; //当前的分速
            currentSpeedHour = ((distance / 1000f)) / (timeHour); //当前的时速
            if (currentSpeedHour > this.resultBean.mMaxVelocity) {
                this.resultBean.mMaxVelocity = currentSpeedHour;
            }
            //当前配速
            float distanceKm = ((distance / 1000f) * 100) / 100; //本次移动的距离，单位公里
            // Pace in seconds per km. Example: 10 m over interval = 3 gives distanceKm 0.01, 300 s/km, shown
            // as 05'00".
            int minute = (int) (interval / (distanceKm)) / 60;
            int second = (int) (interval / (distanceKm)) % 60;
            // Paces slower than an hour per kilometre are shown as "- -".
            if (minute > 60) { //超过1小时，就不记录了
                currentPace = "- -";
            } else {
                String minuteStr;
                String secondStr;
                // Minutes and seconds are zero-padded to two digits, for example 5 and 0 become
                // 05'00".
                if (minute > 9) {
                    minuteStr = minute + "'";
                } else {
                    minuteStr = "0" + minute + "'";
                }
                if (second > 9) {
                    secondStr = second + "\"";
                } else {
                    secondStr = "0" + second + "\"";
                }
                currentPace = minuteStr + secondStr;
            }

            //5、存入正常坐标点数据
            MyLatLng myLatLng = new MyLatLng(currentCallbackLatLng.latitude, currentCallbackLatLng.longitude);
            // Speed and altitude are stored to two decimals here, while the pause point stores
            // altitude to one decimal.
            myLatLng.speed = Math.round(currentSpeedHour * 100) / 100f; //两位小数
            myLatLng.timestamp = currentGpsTimestamp;
            myLatLng.sportTime = this.resultBean.mTotalTime;
            myLatLng.stepCount = this.resultBean.mStepValue;
            myLatLng.timeInterval = interval;
            myLatLng.altitude = Math.round(currentAltitude * 100) / 100f;
            normalPointList.add(myLatLng);

            //6、计算卡路里
            if (caloriesCalcDataBean == null) {
                // Calorie parameters are loaded once, on the first counted move.
                caloriesCalcDataBean = OutUtils.initCaloriesCalcDataBean();
            }
            // Calories are added per fix from its duration in minutes and its speeds.
            this.resultBean.mCaloriesValue += OutUtils.getCalories(timeMiu, currentSpeedMIN, currentSpeedHour,
                    this.resultBean.mCurrentSport, caloriesCalcDataBean);

            //7、重新赋值，用于下次算法区别
            positionLatLng = currentCallbackLatLng;
            // Altitude and timestamp move together with the anchor only after a move is counted.
            lastAltitude = currentAltitude;
            lastGpsCallBackTimestamp = currentGpsTimestamp;
        } catch (Exception e) {
            //收集异常
            CrashReport.postCatchedException(new Throwable("户外运动更新位置，异常：" + e.getMessage()));
            // A failed fix is reported and dropped, leaving the anchor and totals as they were.
            e.printStackTrace();
        }
    }

}
