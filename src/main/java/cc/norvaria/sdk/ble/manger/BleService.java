package cc.norvaria.sdk.ble.manger;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

/**
 * Keeps the link to the core alive while the app is in the background (a foreground service with
 * an ongoing notification, started by BleConnectionManger.enableBleSerBackground) and holds the
 * flag that the core is connected.
 */
public class BleService extends Service {
    /** True while a core is connected and identified. */
    public static boolean isDeviceConnection = false;

    static final String EXTRA_ICON = "icon";
    static final String EXTRA_TITLE = "title";
    private static final String CHANNEL = "ble_link";
    private static final int NOTIFICATION_ID = 0x0B1E;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            startForeground(NOTIFICATION_ID, buildNotification(intent.getIntExtra(EXTRA_ICON, 0),
                    intent.getStringExtra(EXTRA_TITLE)));
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private Notification buildNotification(int icon, String title) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, title == null ? "" : title,
                    NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL);
        } else {
            builder = new Notification.Builder(this);
        }
        return builder.setSmallIcon(icon != 0 ? icon : getApplicationInfo().icon)
                .setContentTitle(title)
                .setOngoing(true)
                .build();
    }
}
