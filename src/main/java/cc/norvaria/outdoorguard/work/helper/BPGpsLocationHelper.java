/*
 * Collects AMap location fixes during an outdoor activity, drops jumps that are faster than a
 * per-sport speed limit, and hands accepted track points to a BPGpsLocationProxyListener.
 * startWork creates the location client, registers for foreground and background changes, and
 * starts a repeating alarm whose broadcast calls startLocation again every 5 seconds; stopWork
 * undoes all three. The listener callback only queues successful fixes of GPS type or of types 5
 * and 6, in a lock-free queue. onTimer, called from outside this class, takes one queued fix per
 * call and runs it through filterPos. filterPos keeps two smoothed anchors, weight1 for the
 * trusted track and weight2 for a candidate track after a jump, each with its own pending list.
 */
package cc.norvaria.outdoorguard.work.helper;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.constant.OutdoorConstant;
import cc.norvaria.outdoorguard.util.BPLocationLatLng;
import cc.norvaria.outdoorguard.work.AmapLLLLUtils;
import cc.norvaria.outdoorguard.work.BPOutdoorLocationLogUtils;
import cc.norvaria.outdoorguard.work.listener.BPGpsLocationProxyListener;
import cc.norvaria.sdk.ble.manger.BleConnectionManger;
import cc.norvaria.utils.LogUtil;
import cc.norvaria.utils.train.proxy.receiver.AppForeBackgroundListener;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.AMapLocationQualityReport;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * @ClassName: BPGpsLocationHelper
 * @Description: 高德定位辅助类
 */
public class BPGpsLocationHelper implements AppForeBackgroundListener.OnAppStatusListener {
    /**
     * Identifier sent with the foreground notification each time background location is enabled.
     */
    private static final int NOTIFICATION_ID = 0x1;

    /**
     * User-visible channel name on API 26 and later; the channel id is the package name.
     */
    private static final String NOTIFICATION_CHANNEL_NAME = "定位服务";
    private AMapLocationClient mLocationClient;
    private PendingIntent alarmPi = null;
    /**
     * Guards unregisterReceiver in stopAlarm, which throws if the receiver is not currently
     * registered.
     */
    private boolean alarmRegistered = false;
    private AlarmManager alarm = null;
    /**
     * Written on the AMap callback thread and drained by onTimer; the concurrent queue lets both
     * sides run without a shared lock.
     */
    private ConcurrentLinkedQueue<AMapLocation> locationQueue;//定位上来的数据队列
    private AMapLocationListener mLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // An error code of 0 means the fix succeeded; any other code is only logged and
                // the fix is dropped.
                if (amapLocation.getErrorCode() == 0) {
                    //解析定位结果
                    if (amapLocation.getLocationType() == AMapLocation.LOCATION_TYPE_GPS
                            || amapLocation.getLocationType() == 5
                            || amapLocation.getLocationType() == 6) {
                        // Creates the queue if a fix arrives while the field is still null.
                        if (locationQueue == null) {
                            locationQueue = new ConcurrentLinkedQueue<>();
                        }
                        locationQueue.offer(amapLocation);//存入队列, 队列无锁
                    }
                } else {
                    LogUtil.wshLog().d("AmapError : location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    private Context mContext;
    /**
     * Seconds since the epoch; saveLocationLog uses it as the key for log data.
     */
    private long startStamp;//开始时间的时间戳
    /**
     * Meters per second; filterPos multiplies it by the seconds since the last anchor to get the
     * largest distance a new fix may be from that anchor.
     */
    private int SPORT_MAX_SPEED = 10;//运动的最大速度(米/秒)

    private BPGpsLocationProxyListener locationProxyListener;

    /**
     * Only picks the speed limit from sportType; nothing starts until startWork is called.
     */
    public BPGpsLocationHelper(Context mContext, int sportType, BPGpsLocationProxyListener locationProxyListener) {
        this.mContext = mContext;
        this.locationProxyListener = locationProxyListener;
        initSportType(sportType);
    }

    /**
     * Starts the location client first, then the app state listener and the alarm, and finally
     * sets the start time and a fresh queue.
     */
    public void startWork() {
        initLocationClient();
        App.getInstance().setAppForeBackgroundStatusListener(this);
        startAlarm();

        // Stored in seconds, the same unit filterPos uses for its timestamps.
        startStamp = System.currentTimeMillis()/1000;
        locationQueue = new ConcurrentLinkedQueue<>();
    }

    /**
     * Turns off background mode before stopping and destroying the client, then clears the field
     * so the next startWork builds a new client. The filter state in filterPos is not reset here,
     * so a restart continues from the previous anchors and counters.
     */
    public void stopWork() {
        if (null != mLocationClient) {
            mLocationClient.disableBackgroundLocation(true);
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        App.getInstance().setAppForeBackgroundStatusListener(null);
        stopAlarm();
    }

    /**
     * Builds a client only when none exists, so a second startWork without stopWork keeps the
     * running client. If the app is already in the background at this point, background mode is
     * turned on here, because onBack only fires on the next transition.
     */
    private void initLocationClient() {
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(mContext);
            mLocationClient.setLocationListener(mLocationListener);
            AMapLocationClientOption option = getDefaultOption();
            mLocationClient.setLocationOption(option);
            mLocationClient.startLocation();
            if (App.getInstance().isAppBackground()) {
                // NOTIFICATION_ID is passed as the first argument, which is also used by onBack.
                mLocationClient.enableBackgroundLocation(NOTIFICATION_ID, buildNotification(mContext));
            }
        }
    }

    /**
     * Handles only the oldest queued fix per call, so a backlog shrinks by at most one fix each
     * time. filterPos returns null for most fixes, and the listener is then not called.
     */
    public void onTimer() {
        if (locationQueue != null && !locationQueue.isEmpty()) {
            AMapLocation aMapLocation = locationQueue.poll();
            List<BPLocationLatLng> locationLatLngList = filterPos(aMapLocation);
            if (null != locationLatLngList && null != locationProxyListener) {
                locationProxyListener.onLocationChange(locationLatLngList);
            }
        }
    }

    /**
     * The second fix of a session goes out through the single-point overload of onLocationChange,
     * ahead of any batch.
     */
    private void notifyFirstLocation(BPLocationLatLng locationLatLng) {
        if (null != locationLatLng && null != locationProxyListener) {
            locationProxyListener.onLocationChange(locationLatLng);
        }
    }

    /**
     * Drops the background notification and turns off the BLE background service, passing an empty
     * icon id and text.
     */
    @Override
    public void onFront() {//应用前台运行
        if (mLocationClient != null) {
            mLocationClient.disableBackgroundLocation(true);
        }
        BleConnectionManger.getInstance().enableBleSerBackground(0, "", false);
    }

    /**
     * Shows the location notification and keeps the BLE service running in the background with the
     * app icon and name.
     */
    @Override
    public void onBack() {//应用后台运行
        if (mLocationClient != null) {
            mLocationClient.enableBackgroundLocation(NOTIFICATION_ID, buildNotification(mContext));
        }
        BleConnectionManger.getInstance().enableBleSerBackground(R.drawable.ic_launcher, mContext.getResources().getString(R.string.app_name_release), true);
    }

    /**
     * 运动类型对应可用的最大速度, 更新成新速度
     *
     * @param sportType 运动类型
     */
    private void initSportType(int sportType) {
        // Walking and mountaineering allow 5 m/s, cycling 30 m/s, and running or any other value
        // 10 m/s. For example, when cycling with 5 s between fixes, a fix up to 150 m away is
        // accepted.
        switch (sportType) {
            case OutdoorConstant.Walking:
                SPORT_MAX_SPEED = 5;
                break;
            case OutdoorConstant.Running:
                SPORT_MAX_SPEED = 10;
                break;
            case OutdoorConstant.Cycling:
                SPORT_MAX_SPEED = 30;
                break;
            case OutdoorConstant.Mountaineering:
                SPORT_MAX_SPEED = 5;
                break;
            case 0:
            default:
                SPORT_MAX_SPEED = 10;
                break;
        }
    }

    /**
     * weight1 is the smoothed anchor of the trusted track; weight2 is non-null only while a
     * candidate track after a jump is being checked.
     */
    private BPLocationLatLng weight1, weight2;

    /**
     * Counts the first two fixes, which skip the satellite check.
     */
    private int firstFixCount = 0;

    /**
     * Pending trusted points not yet returned; w2TempList holds the candidate points gathered
     * after a jump.
     */
    private List<BPLocationLatLng> w1TempList = new ArrayList<>();
    private List<BPLocationLatLng> w2TempList = new ArrayList<>();

    /**
     * Counts points ever added to w1TempList and is never reset. Trace: the second fix makes it 1,
     * and the fifth fix in range makes it 4, which returns four points. After that, each fix in
     * range is returned alone.
     */
    private int w1Count = 0;

    /**
     * 过滤坐标
     *
     * @param aMapLocation 高德返回的定位对象
     * @return 过滤后的可用于计算的集合
     */
    private List<BPLocationLatLng> filterPos(AMapLocation aMapLocation) {
        List<BPLocationLatLng> result = null;
        long stamp = System.currentTimeMillis()/1000;
        // The first two fixes of any queued type are used as they come: the first only seeds
        // weight1, and the second reseeds it, starts w1TempList and is reported through
        // notifyFirstLocation.
        if (firstFixCount < 2) {
            firstFixCount++;
            if (firstFixCount < 2) {// 第一次记录的定位点作为初始化值
                weight1 = getLocation(aMapLocation, stamp);
            } else { //　第二次取值作为默认值
                AMapUtils.calculateLineDistance(new LatLng(weight1.latitude, weight1.longitude), new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                weight1 = getLocation(aMapLocation, stamp);//初始化默认值为一次定位点
                BPLocationLatLng locationLatLng = getLocation(aMapLocation, stamp);
                w1TempList.add(locationLatLng);
                w1Count++;//对默认值零时集合不作容错处理
                notifyFirstLocation(locationLatLng);
            }
        } else if (aMapLocation.getLocationType() == AMapLocation.LOCATION_TYPE_GPS && aMapLocation.getSatellites() >= 8) {//星数大于等于8的gps坐标
            if (weight2 == null) {
                // Timestamps are whole seconds, so two fixes in the same second give 0 and the new
                // fix is dropped, since the allowed distance would be 0.
                long offsetTime = (stamp - weight1.timestamp);
                if (0 == offsetTime) {
                    return result;
                }
                // Example: running at 10 m/s with 3 s since weight1 allows 30 m, so a fix 45 m
                // away starts a candidate track.
                long MaxDistance = offsetTime * SPORT_MAX_SPEED;
                float distance = AMapUtils.calculateLineDistance(new LatLng(weight1.latitude, weight1.longitude), new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                // A jump leaves weight1 and w1TempList untouched and starts a candidate track from
                // this fix.
                if (distance > MaxDistance){//将新增的集合作为待验证的集合
                    // Separate objects are needed because weight2 is later moved by smoothing
                    // while the list entry must keep the raw position.
                    weight2 = getLocation(aMapLocation, stamp);
                    w2TempList.add(getLocation(aMapLocation, stamp));
                }else{
                    BPLocationLatLng locationLatLng = getLocation(aMapLocation, stamp);
                    w1TempList.add(locationLatLng);
                    w1Count++;
                    // Moves the anchor 80% of the way toward the new fix; for example, an old
                    // latitude of 30.0000 and a new one of 30.0010 give 30.0008. The timestamp
                    // update means the next limit is measured from this fix.
                    weight1.latitude = 0.2 * weight1.latitude + 0.8 * aMapLocation.getLatitude();
                    weight1.longitude = 0.2 * weight1.longitude + 0.8 * aMapLocation.getLongitude();
                    weight1.timestamp = stamp;
                    if(w1Count > 3){
                        result = new ArrayList<>(w1TempList);//有容错数据时, 返回
                        w1TempList.clear();
                    }
                }
            } else { //出现跳点情况
                // While a candidate exists, new fixes are compared only with weight2, never with
                // weight1.
                long offsetTime = (stamp - weight2.timestamp);
                if (0 == offsetTime) {
                    return result;
                }
                long MaxDistance = offsetTime * SPORT_MAX_SPEED;
                float distance = AMapUtils.calculateLineDistance(new LatLng(weight2.latitude, weight2.longitude), new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                // A further jump discards the candidate points and restarts the candidate track
                // with this fix alone.
                if (distance > MaxDistance) { //跳点情况的集合中, 继续出现跳点
                    w2TempList.clear();
                    weight2 = getLocation(aMapLocation, stamp);
                    w2TempList.add(getLocation(aMapLocation, stamp));
                } else {//跳点集合可以使用
                    BPLocationLatLng locationLatLng = getLocation(aMapLocation, stamp);
                    w2TempList.add(locationLatLng);
                    weight2.latitude = 0.2 * weight2.latitude + 0.8 * aMapLocation.getLatitude();//待验证的集合变动坐标
                    weight2.longitude = 0.2 * weight2.longitude + 0.8 * aMapLocation.getLongitude();
                    weight2.timestamp = stamp;
                    // The candidate is accepted once it holds five points, the first point plus
                    // four in range. The pending trusted points are included only when w1Count is
                    // above 4; otherwise they are discarded.
                    if (w2TempList.size() > 4) {//跳点集合符合了容错条件
                        result = new ArrayList<>();
                        if(w1Count > 4){
                            result.addAll(w1TempList);
                        }else{
                            w1TempList.clear();
                        }
                        result.addAll(w2TempList);
                        w2TempList.clear();
                        // The candidate anchor becomes the trusted anchor, and clearing weight2
                        // returns the filter to normal mode.
                        weight1 = weight2;
                        weight2 = null;
                    }
                }
            }
        } else {
            // Logs the type of each fix that fails the GPS or satellite check after the first two
            // fixes.
            LogUtil.wshLog().d(  "定位成功, 类型：" + aMapLocation.getLocationType() + "  ----- 丢弃当前定位点 ---");
        }

        return result;
    }

    /**
     * 将高德定位点转换成轨迹定位点
     *
     * @param aMapLocation 当前定位点
     * @param stamp        当前定位点的时间戳
     * @return 转换后的定位点
     */
    private BPLocationLatLng getLocation(AMapLocation aMapLocation, long stamp) {
        // Returns a new object on each call, so anchors and list entries never share state. The
        // timestamp is the time of processing, not the fix time. Accuracy is rounded half up, so
        // 12.6 m becomes 13.
        BPLocationLatLng locationLatLng = new BPLocationLatLng();
        locationLatLng.latitude = aMapLocation.getLatitude();
        locationLatLng.longitude = aMapLocation.getLongitude();
        locationLatLng.altitude = (float) aMapLocation.getAltitude();
        locationLatLng.timestamp = stamp;
        locationLatLng.mapAccuracy = (int)(aMapLocation.getAccuracy() + 0.5f);
        locationLatLng.mapSatellites = aMapLocation.getSatellites();
        return locationLatLng;
    }

    /**
     * 保持唤醒 wakeLock
     */
    PowerManager.WakeLock wakeLock = null;//锁屏唤醒
    /**
     * Acquires the lock on the main looper after 2 s. A new partial wake lock times out after 10
     * minutes, and an existing one that is no longer held is acquired again with the same timeout.
     */
    private void acquireWakeLock() {
        Handler mHandler = new Handler(mContext.getMainLooper());
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (wakeLock == null) {
                    PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
                    wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "BP:OutDoorMainService");
                    if (wakeLock != null) {
                        wakeLock.acquire(10 * 60 * 1000L);
                    }
                } else if (!wakeLock.isHeld()) {
                    wakeLock.acquire(10 * 60 * 1000L);
                }
            }
        }, 2 * 1000);
    }

    /**
     * 释放 wakeLock
     */
    private void releaseWakeLock() {
        // Clears the field only when the lock is still held; a lock that has timed out stays in
        // the field for reuse.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    /**
     * 启动发送广播和接收广播
     */
    private void startAlarm() {
        // The broadcast uses the action "LOCATION" and is received by alarmReceiver, which is
        // registered on mContext.
        Intent alarmIntent = new Intent();
        alarmIntent.setAction("LOCATION");
        alarmPi = PendingIntent.getBroadcast(mContext, 0, alarmIntent, 0);
        alarm = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        IntentFilter intent = new IntentFilter();
        intent.addAction("LOCATION");
        mContext.registerReceiver(alarmReceiver, intent);
        alarmRegistered = true;
        if (alarm != null) {
            // ELAPSED_REALTIME_WAKEUP wakes the device for each broadcast. Repeating alarms are
            // inexact on newer Android releases, so the 5 s period may stretch.
            alarm.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 2 * 1000, 5 * 1000, alarmPi);// 2秒后开始, 每5秒发送一次广播
        }
    }

    /**
     * 停止发送广播和接收广播
     */
    private void stopAlarm() {
        if (alarm != null) {
            alarm.cancel(alarmPi);
        }
        if (alarmRegistered) {
            mContext.unregisterReceiver(alarmReceiver);
            // Clearing the flag prevents unregistering it twice when stopAlarm runs again.
            alarmRegistered = false;
        }
    }

    /**
     * Calls startLocation again on the existing client each time the alarm fires; after stopWork
     * clears the client, it does nothing.
     */
    private BroadcastReceiver alarmReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("LOCATION".equals(intent.getAction())) {
                if (null != mLocationClient) {
                    mLocationClient.startLocation();
                }
            }
        }
    };

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Requests continuous high-accuracy fixes every 2 s with no address lookup and no cached
        // results, so old cached positions are not delivered. setLocationProtocol is static and
        // applies to every AMap client in the process.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mOption.setGpsFirst(false);// 设置是否优先返回GPS定位结果，如果30秒内GPS没有返回定位结果则进行网络定位
        mOption.setHttpTimeOut(10000);// 设置网络请求超时时间
        mOption.setInterval(2000);// 设置定位间隔
        mOption.setNeedAddress(false);// 设置是否返回地址信息
        mOption.setOnceLocation(false);// 设置是否只定位一次
        mOption.setOnceLocationLatest(false);// 设置是否返回最近3s内精度最高的一次定位结果
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);// 设置定位协议类型
        mOption.setSensorEnable(false);// 设置是否使用传感器
        mOption.setWifiScan(true);// 设置是否开启wifi扫描，如果设置为false时同时会停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mOption.setLocationCacheEnable(false);//关闭高德地图的缓存
        return mOption;
    }

    /**
     * 创建通知
     */
    @SuppressLint("NewApi")
    private Notification buildNotification(Context context) {
        // Called on each switch to the background. On API 26 and later it creates the channel each
        // time; creating a channel with an existing id does not make a second channel.
        Notification.Builder builder = null;
        if (Build.VERSION.SDK_INT >= 26) {
            //Android O上对Notification进行了修改，如果设置的targetSDKVersion>=26建议使用此种方式创建通知栏
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String channelId = context.getPackageName();
            NotificationChannel notificationChannel = new NotificationChannel(channelId, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setShowBadge(true);
            mNotificationManager.createNotificationChannel(notificationChannel);

            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
        }

        builder = builder.setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name_release))
                .setContentText("正在后台运行")
                .setSmallIcon(R.drawable.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                .setWhen(System.currentTimeMillis());

        return builder.build();
    }

    /**
     * 保存定位日志
     */
    private void saveLocationLog(AMapLocation location) {
        // Formats either the fix details or the error details, then the quality report and the
        // time of the callback. The text goes to the debug log and to BPOutdoorLocationLogUtils,
        // keyed by the start time in seconds.
        StringBuffer sb = new StringBuffer();
        if (location.getErrorCode() == 0) {
            sb.append("定位成功, ");
            sb.append("定位类型: " + location.getLocationType() + ", ");
            sb.append("经度: " + location.getLongitude() + ", ");
            sb.append("纬度: " + location.getLatitude() + ", ");
            sb.append("精度: " + location.getAccuracy() + "米, ");
            sb.append("提供者 " + location.getProvider() + ", ");
            sb.append("速度: " + location.getSpeed() + "米/秒, ");
            sb.append("角度: " + location.getBearing() + ", ");
            // 获取当前提供定位服务的卫星个数
            sb.append("星数: " + location.getSatellites() + ", ");
            sb.append("定位时间: " + AmapLLLLUtils.formatUTC(location.getTime(), "yyyy-MM-dd HH:mm:ss") + ", ");
        } else {
            //定位失败
            sb.append("定位失败, ");
            sb.append("错误码:" + location.getErrorCode() + ", ");
            sb.append("错误信息:" + location.getErrorInfo() + ", ");
            sb.append("错误描述:" + location.getLocationDetail() + ", ");
        }
        sb.append("***定位质量报告***").append(", ");
        sb.append("* WIFI开关：").append(location.getLocationQualityReport().isWifiAble() ? "开启" : "关闭").append(", ");
        sb.append("* GPS状态：").append(getGPSStatusString(location.getLocationQualityReport().getGPSStatus())).append(", ");
        sb.append("* GPS星数：").append(location.getLocationQualityReport().getGPSSatellites()).append(", ");
        sb.append("* 网络类型：" + location.getLocationQualityReport().getNetworkType()).append(", ");
        sb.append("* 网络耗时：" + location.getLocationQualityReport().getNetUseTime()).append(", ");
        sb.append("****************").append(", ");
        //定位之后的回调时间
        sb.append("回调时间: " + AmapLLLLUtils.formatUTC(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + ", ");

        String result = sb.toString();
        LogUtil.wshLog().d(result);
        BPOutdoorLocationLogUtils.handleLogData(String.valueOf(startStamp), result);
    }

    /**
     * 获取GPS状态的字符串
     *
     * @param statusCode GPS状态码
     */
    private String getGPSStatusString(int statusCode) {
        // Returns an empty string for any status code not listed.
        String str = "";
        switch (statusCode) {
            case AMapLocationQualityReport.GPS_STATUS_OK:
                str = "GPS状态正常";
                break;
            case AMapLocationQualityReport.GPS_STATUS_NOGPSPROVIDER:
                str = "手机中没有GPS Provider，无法进行GPS定位";
                break;
            case AMapLocationQualityReport.GPS_STATUS_OFF:
                str = "GPS关闭，建议开启GPS，提高定位质量";
                break;
            case AMapLocationQualityReport.GPS_STATUS_MODE_SAVING:
                str = "选择的定位模式中不包含GPS定位，建议选择包含GPS定位的模式，提高定位质量";
                break;
            case AMapLocationQualityReport.GPS_STATUS_NOGPSPERMISSION:
                str = "没有GPS定位权限，建议开启gps定位权限";
                break;
        }
        return str;
    }
}
