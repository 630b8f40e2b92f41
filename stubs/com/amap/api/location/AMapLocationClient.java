// Stand-in for the location SDK com.amap.api.location (3.8.0): GPS fixes come from a device, so here the
// client plays a track given as input (see AMapLocationClient) and the app computes everything from it.
package com.amap.api.location;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Location client that plays a track: the file named by the system property "norvaria.gpsTrack"
 * (one fix per line: "latitude,longitude[,altitude[,satellites]]", '#' starts a comment). After
 * startLocation it hands the next fix to the listener on the main thread every interval of the
 * option, as GPS fixes with 12 satellites unless the line says otherwise; at the end of the track
 * no more fixes come. Without a track there are no fixes, as indoors.
 */
public class AMapLocationClient {
    public static final String TRACK_PROPERTY = "norvaria.gpsTrack";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<double[]> track;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private int next;
    private boolean started;

    public AMapLocationClient(Context context) {
        track = readTrack(System.getProperty(TRACK_PROPERTY));
    }

    private static List<double[]> readTrack(String path) {
        List<double[]> points = new ArrayList<>();
        if (path == null || path.isEmpty()) {
            return points;
        }
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                int hash = line.indexOf('#');
                if (hash >= 0) {
                    line = line.substring(0, hash);
                }
                line = line.trim();
                if (line.isEmpty()) {
                    continue;
                }
                String[] parts = line.split("\\s*,\\s*");
                points.add(new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1]),
                        parts.length > 2 ? Double.parseDouble(parts[2]) : 0,
                        parts.length > 3 ? Double.parseDouble(parts[3]) : 12});
            }
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("cannot read GPS track " + path, e);
        }
        return points;
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started || next >= track.size()) {
                return;
            }
            double[] p = track.get(next++);
            AMapLocation location = new AMapLocation("gps");
            location.setLatitude(p[0]);
            location.setLongitude(p[1]);
            location.setAltitude(p[2]);
            location.setSatellites((int) p[3]);
            location.setAccuracy(5f);
            location.setTime(System.currentTimeMillis());
            if (listener != null) {
                listener.onLocationChanged(location);
            }
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
        }
    };

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** Starts playing; while playing, a further call changes nothing. */
    public void startLocation() {
        if (!started) {
            started = true;
            handler.postDelayed(tick, option.getInterval());
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    public void enableBackgroundLocation(int notificationId, Notification notification) {
        // fixes keep coming in the background; nothing to do
    }

    public void disableBackgroundLocation(boolean removeNotification) {
        // see enableBackgroundLocation
    }
}
