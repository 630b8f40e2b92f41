/*
 * Turns live run data into display values and manages the single status-bar notification that
 * shows workout progress. sendDataToUI copies the result bean, the pre-split string array and the
 * current position into a fresh OutdoorTempBean, formatting numbers with the caller's
 * DecimalFormat. The three notification methods share one channel id and one notification id.
 * startSportDataNotifycation posts a fixed-text notification, updateSportDataNotifycation replaces
 * it with a custom layout showing time, distance, heart rate and breath rate, and
 * stopSportDataNotifycation removes the channel on Android O and later or cancels the notification
 * id on older versions.
 */
package cc.norvaria.outdoorguard.work.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.widget.RemoteViews;

import cc.norvaria.R;
import cc.norvaria.mvp.module.outdoor.entity.SportsResultBean;
import cc.norvaria.outdoorguard.util.BPNotificationClickReceiver;
import cc.norvaria.outdoorguard.util.OutdoorTempBean;

import com.amap.api.maps.model.LatLng;

import java.text.DecimalFormat;

public class BPOutdoorNotifyDataHelper {
    /**
     * One channel id is used by every method below, so the channel created first fixes the
     * importance and sound settings that later calls see.
     */
    private static final String CHANNEL_ID = "cc.norvaria";
    //通知服务消息推送
    private static final int NOTIFICATION_ID = 2;
    /**
     * Request code for the click broadcast; both update branches pass the same code and intent
     * target, so they resolve to the same PendingIntent, whose extras FLAG_UPDATE_CURRENT
     * overwrites.
     */
    private static final int requestCode = 9;

    /**
     * Fills a new OutdoorTempBean field by field: totals and step count come from the result bean
     * as strings, measurements go through decimalFormat, and distance, heart and breath are taken
     * ready-made from strings.
     */
    public static void sendDataToUI(SportsResultBean sportsResultBean, DecimalFormat decimalFormat, LatLng latLng,
                                    float altitude,
                                    float speedHour, String kmPace,
                                    String[] strings) {
        OutdoorTempBean outdoorTempBean = new OutdoorTempBean();
        // Any exception in this block, such as a null sportsResultBean or decimalFormat, or a
        // strings array shorter than four entries, stops the remaining assignments; it is printed
        // and the method returns with the bean only partly filled.
        try {
            outdoorTempBean.totalTime = sportsResultBean.mTotalTime + "";
            // Indexes 1 to 3 are read and index 0 is not, so the caller's array must hold at least
            // four entries.
            outdoorTempBean.distanceKm = strings[1];
            outdoorTempBean.heart = strings[2];
            outdoorTempBean.breath = strings[3];
            outdoorTempBean.currentStepCount = sportsResultBean.mStepValue + "";

            outdoorTempBean.currentAltitude = decimalFormat.format(altitude);
            // Multiplying by 100 and dividing by 100 gives back the same value up to float
            // rounding, so 12.5 becomes 1250 and then 12.5 again; the number of decimals shown
            // comes only from decimalFormat.
            outdoorTempBean.currentSpeedHour = decimalFormat.format(speedHour * 100 / 100.0f);
            outdoorTempBean.currentPace = kmPace + "";
            outdoorTempBean.vagPace = sportsResultBean.mAvgPaceValue + "";
            outdoorTempBean.mMaxVelocity = decimalFormat.format(sportsResultBean.mMaxVelocity);
            outdoorTempBean.totalCalories = decimalFormat.format(sportsResultBean.mCaloriesValue * 100 / 100f);
            outdoorTempBean.currentAverage = decimalFormat.format(sportsResultBean.mAverageSpeedValue * 100 / 100f);
            outdoorTempBean.altitudeLine = decimalFormat.format(sportsResultBean.mAltitudeTotal);

            // With no location fix yet, latitude and longitude are stored as 0, 0 rather than left
            // unset.
            if (latLng == null) {
                outdoorTempBean.lat = 0;
                outdoorTempBean.log = 0;
            } else {
                outdoorTempBean.lat = latLng.latitude;
                outdoorTempBean.log = latLng.longitude;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /***
     * 通知栏推送
     */
    public static void startSportDataNotifycation(Context context) {
        //通知栏消息提示并推送
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        // On Android O and later a notification must name an existing channel, so the channel is
        // created here at default importance before the notification is built.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "主服务", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.setShowBadge(true);
            notificationChannel.setDescription("我是描述");
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(notificationChannel);
            Notification notification = new Notification.Builder(context, CHANNEL_ID)
                    .setContentTitle("我是通知哦哦")
                    .setContentText("我是通知内容...")
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.icon1)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon1))
                    .build();
            // Uses the same id as updateSportDataNotifycation, so a later update replaces this
            // notification instead of adding a second one.
            notificationManager.notify(NOTIFICATION_ID, notification);
        } else {
            Notification notification = new Notification.Builder(context)
                    .setContentTitle("我是通知哦哦")
                    .setContentText("我是通知内容...")
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.icon1)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon1))
                    .build();
            notificationManager.notify(NOTIFICATION_ID, notification);
        }
    }

    public static void updateSportDataNotifycation(Context context, String totalTime, String totalDis, String heart, String breath) {
        //通知栏消息提示并推送

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // The channel is created only when none with this id exists yet, so the low
            // importance, silent settings below have no effect if startSportDataNotifycation
            // already created the channel at default importance.
            NotificationChannel mNotificationChannel = notificationManager.getNotificationChannel(CHANNEL_ID);
            if (mNotificationChannel == null) {
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "主服务", NotificationManager.IMPORTANCE_LOW);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.GREEN);
                notificationChannel.setShowBadge(true);
                notificationChannel.setDescription("");
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationChannel.enableVibration(false);
                // Clearing the sound together with low importance and disabled vibration keeps
                // frequent progress updates silent.
                notificationChannel.setSound(null, null);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            // Values are shown through a custom layout; the units km and bpm are appended here, so
            // callers pass bare numbers as strings, and a null argument is shown as the text null.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.item_notification);
            views.setTextViewText(R.id.notification_time, totalTime + "");
            views.setTextViewText(R.id.notification_distance, totalDis + "km");
            views.setTextViewText(R.id.notification_heart, heart + "bpm");
            views.setTextViewText(R.id.notification_breath, breath + "bpm");

            Intent intent = new Intent(context, BPNotificationClickReceiver.class);
            // setOnlyAlertOnce means that reposting under the same id only refreshes the view, and
            // a tap sends a broadcast to BPNotificationClickReceiver rather than opening an
            // activity.
            Notification notification = new Notification.Builder(context, CHANNEL_ID)
                    .setCustomContentView(views)
                    .setOnlyAlertOnce(true)
                    .setTicker(context.getResources().getString(R.string.app_name_release))
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                    .setContentIntent(PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                    .build();
            notificationManager.notify(NOTIFICATION_ID, notification);
        } else {
            // Before Android O there are no channels, so the notification is built by setting its
            // public fields directly, with the same layout and click broadcast as the newer
            // branch.
            Notification notification = new Notification();
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.item_notification);
            views.setTextViewText(R.id.notification_time, totalTime + "");
            views.setTextViewText(R.id.notification_distance, totalDis + "km");
            views.setTextViewText(R.id.notification_heart, heart + "bpm");
            views.setTextViewText(R.id.notification_breath, breath + "bpm");
            notification.contentView = views;
            notification.tickerText = context.getResources().getString(R.string.app_name_release);
            notification.icon = R.drawable.ic_launcher;
            // FLAG_AUTO_CANCEL dismisses the notification when it is tapped; this is set only on
            // the pre-O branch.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notification.sound = null;
            Intent intent = new Intent(context, BPNotificationClickReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            notification.contentIntent = pendingIntent;
            ((NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, notification);
        }


    }

    /***
     * 停止
     */
    public static void stopSportDataNotifycation(Context context) {
        // On O and later the whole channel is deleted, and only if it exists; on older versions
        // only notification id 2 is cancelled.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager =
                    (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
            NotificationChannel mChannel = mNotificationManager.getNotificationChannel(CHANNEL_ID);
            if (mChannel != null) {
                mNotificationManager.deleteNotificationChannel(CHANNEL_ID);
            }
        } else {
            ((NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);

        }

    }
}
