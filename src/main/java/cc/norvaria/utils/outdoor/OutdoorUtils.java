/*
 * Turns outdoor session data into map drawings, pace text and files. At the end of a session,
 * generateUploadSportBean has OutUtils write the XML record and its zip, then builds the upload
 * summary that saveUploadSportData and removeUploadSportData keep in a per-user pending list. For
 * the report, getSportDataByFile or OutdoorDownLoadAndUnZipFile hand a file to readRecord, which
 * unzips it if needed. parseRecord then reads the tags into a SportsResultBean, which is stored in
 * CacheRef. Malformed numbers parse as 0 and bad JSON lists as empty, so a partly damaged record
 * still yields a bean.
 */
package cc.norvaria.utils.outdoor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import cc.norvaria.R;
import cc.norvaria.constant.OutdoorConstant;
import cc.norvaria.mvp.module.outdoor.entity.MyLatLng;
import cc.norvaria.mvp.module.outdoor.entity.OutdoorHistoryBean;
import cc.norvaria.mvp.module.outdoor.entity.SportsResultBean;
import cc.norvaria.mvp.view.base.BaseActivity;
import cc.norvaria.mvp.view.outdoor.activity.OutdoorSportingActivity;
import cc.norvaria.outdoorguard.util.BPOutdoorSPreferenceHelper;
import cc.norvaria.outdoorguard.util.OutUtils;
import cc.norvaria.outdoorguard.util.UploadSportBean;
import cc.norvaria.outdoorguard.work.OutDoorMainService;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.CacheRef;
import cc.norvaria.utils.ZipUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Outdoor session helpers: drawing tracks and markers on the map, pace text, the GPS switch, and
 * the session record file (written by OutUtils as XML inside a zip) from which the report's
 * SportsResultBean is read back. Sport types: 2 walk, 3 run, 4 cycle, 5 climb.
 */
public class OutdoorUtils {
    /**
     * Line width for tracks; dotted pause lines use half of it.
     */
    private static final int TRACK_WIDTH = 18;
    /**
     * End colours of the speed gradient: SLOW at share 0, FAST at share 1.
     */
    private static final int SLOW_COLOR = Color.rgb(0x2e, 0xcc, 0x71);
    private static final int FAST_COLOR = Color.rgb(0xff, 0x45, 0x3a);

    /**
     * Result of OutdoorDownLoadAndUnZipFile; exactly one of the two methods is called, on the main
     * thread.
     */
    public interface OutdoorHistoryCallBack {
        void onSucceed();

        void onError(String msg);
    }

    // ---- map drawing

    public static Polyline addPolyline(AMap aMap, List<LatLng> points, int color) {
        // Draws all the points as one line in a single colour and returns the Polyline, so the
        // caller can change or remove it.
        return aMap.addPolyline(new PolylineOptions().addAll(points).width(TRACK_WIDTH).color(color));
    }

    public static void addPath(AMap aMap, List<LatLng> points, int color) {
        // A line needs at least two points, so a null, empty or single-point list draws nothing.
        if (points != null && points.size() > 1) {
            addPolyline(aMap, points, color);
        }
    }

    /** A track whose segments each take their colour (e.g. from speedTocolor). */
    public static void addPath(AMap aMap, ArrayList<LatLng> points, ArrayList<Integer> colors) {
        if (points != null && points.size() > 1) {
            // The colour list goes to colorValues with gradient on, so colours blend along the
            // track instead of one colour covering the whole line.
            aMap.addPolyline(new PolylineOptions().addAll(points).width(TRACK_WIDTH)
                    .colorValues(colors).useGradient(true));
        }
    }

    /** Pauses are drawn dotted between the point before and after them. */
    public static void addDottedPath(AMap aMap, List<LatLng> points, int color) {
        if (points != null && points.size() > 1) {
            aMap.addPolyline(new PolylineOptions().addAll(points).width(TRACK_WIDTH / 2f).color(color).setDottedLine(true));
        }
    }

    /** Track colour for a speed share between 0 (slowest, green) and 1 (fastest, red). */
    public static Integer speedTocolor(float speedShare, int sportType) {
        // The share is clamped to 0..1, so out-of-range values give pure green or pure red.
        float t = Math.max(0f, Math.min(1f, speedShare));
        // Each channel is interpolated linearly and then truncated. For example, at t = 0.5 red is
        // 46 + 0.5 * (255 - 46) = 150.5, which gives 150.
        int r = (int) (Color.red(SLOW_COLOR) + t * (Color.red(FAST_COLOR) - Color.red(SLOW_COLOR)));
        int g = (int) (Color.green(SLOW_COLOR) + t * (Color.green(FAST_COLOR) - Color.green(SLOW_COLOR)));
        int b = (int) (Color.blue(SLOW_COLOR) + t * (Color.blue(FAST_COLOR) - Color.blue(SLOW_COLOR)));
        return Color.rgb(r, g, b);
    }

    /** A team member's marker: the marker background with the member's round picture at its top. */
    public static Bitmap creatMarker(Bitmap background, int padding, Bitmap head, int headSize) {
        // The background is copied as a mutable ARGB_8888 bitmap, so drawing on it leaves the
        // original untouched.
        Bitmap marker = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(marker);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(head, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // The head is scaled so its shorter side equals headSize, and the circle shows the scaled
        // picture's top-left headSize square. For example, a 200x100 head with headSize 50 scales
        // by 0.5 to 100x50, and only its left 50 px show.
        float scale = headSize / (float) Math.min(head.getWidth(), head.getHeight());
        // left centres the head horizontally, and padding is its distance from the top.
        float left = (marker.getWidth() - headSize) / 2f;
        matrix.setScale(scale, scale);
        matrix.postTranslate(left, padding);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawCircle(left + headSize / 2f, padding + headSize / 2f, headSize / 2f, paint);
        return marker;
    }

    public static int getCurrentStartMarkerResId(int sportType) {
        // Any type not listed here, running included, gets the running icon.
        switch (sportType) {
            case OutdoorConstant.Walking:
                return R.drawable.outdoor_guid_menu_walk_select;
            case OutdoorConstant.Cycling:
                return R.drawable.outdoor_guid_menu_cyc_select;
            case OutdoorConstant.Mountaineering:
                return R.drawable.outdoor_guid_menu_clmb_select;
            default:
                return R.drawable.outdoor_guid_menu_run_select;
        }
    }

    public static String getSportTypeName(OutdoorSportingActivity activity, int sportType) {
        // As above, any type not listed here gets the running name.
        switch (sportType) {
            case OutdoorConstant.Walking:
                return activity.getString(R.string.outdoor_type_walk);
            case OutdoorConstant.Cycling:
                return activity.getString(R.string.outdoor_type_cycle);
            case OutdoorConstant.Mountaineering:
                return activity.getString(R.string.outdoor_type_clmb);
            default:
                return activity.getString(R.string.outdoor_type_run);
        }
    }

    /** The points of a recorded track (normalLocation: a list of segments of points), in order. */
    public static List<LatLng> handlerStartLineJsonDataEx(String json) {
        // The segments are joined end to end into one list, and the points' speed, time and other
        // fields are dropped. Bad JSON gives an empty list, since parseLocations then returns no
        // segments.
        List<LatLng> points = new ArrayList<>();
        for (List<MyLatLng> segment : parseLocations(json)) {
            for (MyLatLng p : segment) {
                points.add(new LatLng(p.latitude, p.longitude));
            }
        }
        return points;
    }

    // ---- pace text

    /** Seconds per kilometre as 5'30"; no pace (0) or over 99 minutes shows as --'--". */
    public static String generatePaceUnit(int seconds) {
        // Zero or less means no pace. 6000 s is 100 minutes, the first value whose minutes would
        // need three digits.
        if (seconds <= 0 || seconds >= 6000) {
            return "--'--\"";
        }
        // For example, 330 gives 330 / 60 = 5 and 330 % 60 = 30, so 5'30"; 65 gives 1'05".
        return seconds / 60 + "'" + two(seconds % 60) + "\"";
    }

    /** Seconds as minutes'seconds'' (5'30''), the form the record file keeps. */
    public static String generatePaceUnit2(Integer seconds) {
        // Null and negative values count as 0 and give 0'00''. Minutes are not capped here, so
        // 6000 gives 100'00''.
        int s = seconds == null ? 0 : Math.max(0, seconds);
        return s / 60 + "'" + two(s % 60) + "''";
    }

    private static int paceSeconds(String text) {
        try {
            // Reads both forms made above: minutes come before the first quote, and seconds after
            // it with any quotes removed. So 5'30'' and 5'30" both give 330.
            int q = text.indexOf('\'');
            return Integer.parseInt(text.substring(0, q).trim()) * 60
                    + Integer.parseInt(text.substring(q + 1).replace("'", "").replace("\"", "").trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Pads to two digits, so 5 becomes 05.
     */
    private static String two(int n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    // ---- GPS

    public static boolean isOPenGPS(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS or the network location provider counts as on, and a missing
        // LocationManager counts as off.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static void intentOpenGPS(BaseActivity activity) {
        // This only opens the system location settings; nothing here reports whether the user
        // turned a provider on.
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    // ---- the session record and its upload

    /**
     * Writes the finished session's record (OUTDOOR_SPORT_PATH/<fileCount>.xml, zipped beside it)
     * and the summary to upload with it. A team session carries the team's id.
     */
    public static UploadSportBean generateUploadSportBean(OutDoorMainService service, SportsResultBean result) {
        File dir = new File(OutdoorConstant.OUTDOOR_SPORT_PATH);
        dir.mkdirs();
        // The file name is fileCount, or the start time in whole seconds when fileCount is null or
        // empty. For example, startTimestamp 90500 gives 90.
        String name = result.fileCount == null || result.fileCount.isEmpty()
                ? String.valueOf(result.startTimestamp / 1000) : result.fileCount;
        File xml = new File(dir, name + ".xml");
        File zip = new File(dir, name + ".zip");
        OutUtils.outdoorXmlFileCreator(xml.getAbsolutePath(), zip.getAbsolutePath(), result);
        // A missing or empty zip means the record was not written, and null is returned instead of
        // a summary.
        if (!zip.exists() || zip.length() == 0) {
            return null;
        }
        UploadSportBean bean = new UploadSportBean();
        // The team id comes from the stored sport preferences, and a solo session sends an empty
        // string.
        bean.teamId = BPOutdoorSPreferenceHelper.getCurrentIsSportTeam(service)
                ? BPOutdoorSPreferenceHelper.getCurrentSportTeamID(service) : "";
        bean.heart = String.valueOf(result.avgHeart);
        // Locale.US keeps the decimal point a dot whatever the device language, so 12.345 becomes
        // 12.35 rather than 12,35.
        bean.altitude = String.format(java.util.Locale.US, "%.2f", result.mAltitudeTotal);
        bean.sportType = String.valueOf(result.mCurrentSport);
        bean.duration = String.valueOf(result.mTotalTime);
        bean.avgSpeed = String.format(java.util.Locale.US, "%.2f", result.mAverageSpeedValue);
        bean.avgPace = String.valueOf(result.mAvgPaceValue);
        bean.kCal = String.format(java.util.Locale.US, "%.2f", result.mCaloriesValue);
        bean.sportTime = String.valueOf(result.startDate);
        bean.distance = String.valueOf(result.mDistanceValue);
        bean.pace = OutUtils.generatePaceTimeValues(result.spaceTimeValues);
        bean.steps = String.valueOf(result.mStepValue);
        // A distance of at least 0.02 marks the session valid ("1"); anything shorter is sent as
        // "0".
        bean.valid = result.mDistanceValue >= 0.02f ? "1" : "0";
        // withoutData is "1" when no heart-rate samples were recorded.
        bean.withoutData = result.heartYValuesArray.isEmpty() ? "1" : "0";
        bean.trimp = String.valueOf(trimp(result.heartTimeArray));
        bean.file = zip.getAbsolutePath();
        return bean;
    }

    /** Minutes in each heart-rate zone times the zone's weight (index 0 = over 90 %: 5 ... 4: 1). */
    private static int trimp(int[] zoneSeconds) {
        float sum = 0;
        // At most five zones are read, so any extra entries are ignored, and a null array gives 0.
        // For example, 600 s in zone 0 and 1200 s in zone 2 give 5 * 10 + 3 * 20 = 110.
        for (int i = 0; zoneSeconds != null && i < Math.min(5, zoneSeconds.length); i++) {
            sum += (5 - i) * zoneSeconds[i] / 60f;
        }
        return Math.round(sum);
    }

    /** Keeps the summary in the user's list of sessions still to upload. */
    public static void saveUploadSportData(UploadSportBean bean) {
        String uid = UserPrefHelperUtils.getInstance().getUserUid();
        // The current user's pending list is read from the cache under their uid, extended, and
        // written back whole.
        List<UploadSportBean> list = OutdoorCacheData.getUploadOutdoorSportList(uid);
        list.add(bean);
        // A fresh ArrayList is saved, whatever list type the cache read returned.
        OutdoorCacheData.saveUploadOutdoorSportList(uid, new ArrayList<>(list));
    }

    /** Drops an uploaded summary (the one with the same data file) from that list. */
    public static void removeUploadSportData(UploadSportBean bean) {
        String uid = UserPrefHelperUtils.getInstance().getUserUid();
        ArrayList<UploadSportBean> kept = new ArrayList<>();
        for (UploadSportBean b : OutdoorCacheData.getUploadOutdoorSportList(uid)) {
            // Matching is by data file path only. Entries without a file are always kept, and
            // every entry with the same path is dropped.
            if (b.file == null || !b.file.equals(bean.file)) {
                kept.add(b);
            }
        }
        OutdoorCacheData.saveUploadOutdoorSportList(uid, kept);
    }

    /**
     * Reads a session record into CacheRef for the report. filePath is the record's XML or zip, by
     * full path or by name inside OUTDOOR_SPORT_PATH. A record that cannot be read leaves null
     * there, not an earlier session, and the report then closes.
     */
    public static void getSportDataByFile(String filePath) {
        File file = new File(filePath);
        // A path that does not exist is tried again as a bare name in the sport folder, so
        // /old/dir/12.zip becomes OUTDOOR_SPORT_PATH/12.zip.
        if (!file.exists()) {
            file = new File(OutdoorConstant.OUTDOOR_SPORT_PATH, file.getName());
        }
        SportsResultBean bean = readRecord(file);
        CacheRef.getInstance().setSportsResultBean(bean);
    }

    /**
     * Downloads a history entry's record (its trainDB address), unpacks it and puts it in CacheRef
     * for the report. The callback runs on the main thread.
     */
    public static void OutdoorDownLoadAndUnZipFile(final OutdoorHistoryBean history, final OutdoorHistoryCallBack callBack) {
        // The download runs on its own plain thread, and this main-looper Handler carries the
        // result back to the main thread.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String error = null;
                try {
                    // Every failure below becomes an exception whose message goes to onError.
                    if (history.trainDB == null || history.trainDB.isEmpty()) {
                        throw new IllegalStateException("this session has no data file");
                    }
                    File dir = new File(OutdoorConstant.OUTDOOR_SPORT_PATH, "history");
                    dir.mkdirs();
                    // The local name is the URL's last path part, with .zip added when it is
                    // missing so readRecord unpacks it. For example, .../abc gives
                    // history/abc.zip.
                    String name = history.trainDB.substring(history.trainDB.lastIndexOf('/') + 1);
                    File zip = new File(dir, name.endsWith(".zip") ? name : name + ".zip");
                    // execute blocks this background thread until the response arrives, and a new
                    // OkHttpClient is made for each call.
                    Response response = new OkHttpClient().newCall(new Request.Builder().url(history.trainDB).build()).execute();
                    try {
                        if (!response.isSuccessful() || response.body() == null) {
                            throw new IllegalStateException("download failed: " + response.code());
                        }
                        InputStream in = response.body().byteStream();
                        OutputStream out = new FileOutputStream(zip);
                        try {
                            byte[] buffer = new byte[8192];
                            int n;
                            // The body streams straight into the zip in 8 KB chunks, so the whole
                            // file never sits in memory.
                            while ((n = in.read(buffer)) > 0) {
                                out.write(buffer, 0, n);
                            }
                        } finally {
                            out.close();
                        }
                    } finally {
                        // Closing the response frees the connection even when the copy fails.
                        response.close();
                    }
                    SportsResultBean bean = readRecord(zip);
                    if (bean == null) {
                        throw new IllegalStateException("the session data cannot be read");
                    }
                    CacheRef.getInstance().setSportsResultBean(bean);
                } catch (Exception e) {
                    // Some exceptions have no message, so toString supplies at least the class
                    // name.
                    error = e.getMessage() == null ? e.toString() : e.getMessage();
                }
                // A final copy lets the inner Runnable capture the outcome.
                final String message = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null message means success, and only one of the two callbacks runs.
                        if (message == null) {
                            callBack.onSucceed();
                        } else {
                            callBack.onError(message);
                        }
                    }
                });
            }
        }).start();
    }

    /** Reads an XML record, or the first XML record inside a zip (unpacked beside it). */
    private static SportsResultBean readRecord(File file) {
        try {
            File xml = file;
            if (file.getName().endsWith(".zip")) {
                // The zip unpacks into a folder named after it without .zip, so 12.zip goes into
                // 12/.
                File out = new File(file.getParentFile(), file.getName().substring(0, file.getName().length() - 4));
                ZipUtils.upZipFile(file, out.getAbsolutePath());
                xml = null;
                File[] files = out.listFiles();
                // The loop stops at the first name ending in .xml, in the order listFiles returns,
                // which is unsorted. Sub-folders are not searched.
                for (int i = 0; files != null && i < files.length && xml == null; i++) {
                    if (files[i].getName().endsWith(".xml")) {
                        xml = files[i];
                    }
                }
            }
            // A zip with no XML file at its top level, or a file that does not exist, gives null.
            if (xml == null || !xml.exists()) {
                return null;
            }
            return parseRecord(xml);
        } catch (Exception e) {
            // Any read, unzip or parse failure returns null instead of throwing.
            e.printStackTrace();
            return null;
        }
    }

    private static SportsResultBean parseRecord(File xml) throws Exception {
        SportsResultBean bean = new SportsResultBean();
        InputStream in = new FileInputStream(xml);
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Only start tags other than root are read, and each one's text is its value. So
                // the record is a flat list like <root><distance>3.2</distance>...</root>.
                if (event != XmlPullParser.START_TAG || "root".equals(parser.getName())) {
                    continue;
                }
                String tag = parser.getName();
                // nextText moves the parser to the end tag and throws if the tag holds child
                // elements; that ends the read through readRecord's catch.
                String text = parser.nextText().trim();
                switch (tag) {
                    case "startDate": bean.startDate = toLong(text); break;
                    case "endDate": bean.endDate = toLong(text); break;
                    case "sportType": bean.mCurrentSport = (int) toLong(text); break;
                    case "distance": bean.mDistanceValue = toFloat(text); break;
                    case "maxVelocity": bean.mMaxVelocity = toFloat(text); break;
                    case "sportTime": bean.mTimeValue = text; break;
                    case "timeRecord": bean.mTotalTime = (int) toLong(text); break;
                    // The average pace is stored as text like 5'30'' and turned into seconds, 330.
                    case "speedAdjust": bean.mAvgPaceValue = paceSeconds(text); break;
                    case "kcal": bean.mCaloriesValue = toFloat(text); break;
                    case "averangeSpeed": bean.mAverageSpeedValue = toFloat(text); break;
                    case "altitude": bean.mAverageAltitude = toFloat(text); break;
                    case "altitudeLine": bean.mAltitudeTotal = toFloat(text); break;
                    case "avgBreath": bean.avgBreath = (int) toLong(text); break;
                    case "avgHeart": bean.avgHeart = (int) toLong(text); break;
                    case "stepCounts": bean.mStepValue = (int) toLong(text); break;
                    // Tracks and pauses are both JSON arrays of point segments.
                    case "normalLocation": bean.mGpsPointArray = parseLocations(text); break;
                    case "stopLocation": bean.mGpsPausePointArray = parseLocations(text); break;
                    case "heartRateYValues": bean.heartYValuesArray = OutUtils.generateListData(text); break;
                    // The X values are in minutes and are kept as whole seconds, so 1.5 becomes
                    // 90.
                    case "heartRateXValues": bean.heartXValuesArray = minutesToSeconds(text); break;
                    case "breathRateYValues": bean.breathYValuesArray = OutUtils.generateListData(text); break;
                    case "breathRateXValues": bean.breathXValuesArray = minutesToSeconds(text); break;
                    // Time per heart-rate zone is kept as minute'second text and read back as
                    // seconds.
                    case "heartTimeValues": bean.heartTimeValues = paceList(text); break;
                    case "paceValues": bean.spaceTimeValues = OutUtils.generateListData(text); break;
                    case "fileCount": bean.fileCount = text; break;
                    // Unknown tags are ignored, so extra fields in a record do not stop the read.
                    default: break;
                }
            }
        } finally {
            in.close();
        }
        // totalDistance is the distance scaled by 1000, so 3.2 gives 3200.
        bean.totalDistance = bean.mDistanceValue * 1000;
        // Copies the zone times into the bean's fixed array. Values beyond its length are dropped,
        // and slots with no value keep what the bean was created with.
        for (int i = 0; i < bean.heartTimeValues.size() && i < bean.heartTimeArray.length; i++) {
            bean.heartTimeArray[i] = bean.heartTimeValues.get(i);
        }
        return bean;
    }

    private static List<List<MyLatLng>> parseLocations(String json) {
        List<List<MyLatLng>> segments = new ArrayList<>();
        try {
            // The JSON is an array of segments, each an array of point objects. Any malformed part
            // stops the read and returns the segments finished so far.
            JSONArray all = new JSONArray(json);
            for (int i = 0; i < all.length(); i++) {
                JSONArray points = all.getJSONArray(i);
                List<MyLatLng> segment = new ArrayList<>();
                for (int j = 0; j < points.length(); j++) {
                    JSONObject o = points.getJSONObject(j);
                    // A missing latitude or longitude gives NaN from optDouble, while the other
                    // fields fall back to 0.
                    MyLatLng p = new MyLatLng(o.optDouble("latitude"), o.optDouble("longitude"));
                    p.speed = (float) o.optDouble("speed", 0);
                    p.sportTime = o.optInt("timeRecord");
                    p.timestamp = o.optLong("timestamp");
                    p.stepCount = o.optInt("stepCount");
                    p.altitude = (float) o.optDouble("altitude", 0);
                    p.timeInterval = o.optLong("timeInterval");
                    segment.add(p);
                }
                segments.add(segment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return segments;
    }

    private static List<Integer> minutesToSeconds(String json) {
        List<Integer> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                // Each value is parsed from its string form, so both numbers and numeric text
                // work; 0.25 minutes becomes 15 s.
                list.add(Math.round(Float.parseFloat(array.getString(i)) * 60));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    private static List<Integer> paceList(String json) {
        List<Integer> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                // Entries that are not pace text become 0 through paceSeconds.
                list.add(paceSeconds(array.getString(i)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    private static long toLong(String s) {
        try {
            // Parsing as a double first accepts text like "12.0" and truncates toward zero, so
            // 12.9 gives 12.
            return (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            // Malformed numbers count as 0 instead of ending the read.
            return 0;
        }
    }

    private static float toFloat(String s) {
        try {
            return Float.parseFloat(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
