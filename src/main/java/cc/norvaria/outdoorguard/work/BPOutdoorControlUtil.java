package cc.norvaria.outdoorguard.work;

import cc.norvaria.mvp.module.outdoor.entity.SportsResultBean;
import cc.norvaria.outdoorguard.util.BPLocationLatLng;
import cc.norvaria.outdoorguard.util.OutdoorTempBean;
import cc.norvaria.outdoorguard.work.helper.BPOutdoorNotifyDataHelper;
import cc.norvaria.outdoorguard.work.helper.BPOutdoorProcessDataHelper;

import com.amap.api.maps.model.LatLng;

import java.text.DecimalFormat;

/**
 * The link between the tracking service and the live screen of an outdoor session. "server..."
 * calls carry the service's data to the screen registered in BPOutdoorProcessDataHelper (none
 * when the screen is closed); "view..." calls carry the screen's pause, continue and settings to
 * the running service (none when it is not running).
 */
public class BPOutdoorControlUtil {

    private static BPOutdoorProcessDataView view() {
        return BPOutdoorProcessDataHelper.getInstance().getBpOutdoorProcessDataView();
    }

    private static BPOutdoorProcessDataServer server() {
        return BPOutdoorProcessDataHelper.getInstance().getBpOutdoorProcessDataServer();
    }

    /**
     * Sends the live values of the session to the screen, and every map refresh (5 s) also to the
     * ongoing notification. Distance goes out in km with the service's format.
     */
    public static void serverSendDataToView(OutDoorMainService service, DecimalFormat decimalFormat,
                                            SportsResultBean resultBean, LatLng positionLatLng,
                                            float currentAltitude, float currentSpeedHour, String currentPace,
                                            int mapAccuracy, int mapSatellites, String heart, String breath,
                                            boolean isRefreshMap) {
        String distanceKm = decimalFormat.format(resultBean.totalDistance / 1000);
        String timeStr = resultBean.mTimeValue == null ? "" : resultBean.mTimeValue;
        if (isRefreshMap) {
            BPOutdoorNotifyDataHelper.updateSportDataNotifycation(service, timeStr, distanceKm, heart, breath);
        }
        BPOutdoorProcessDataView view = view();
        if (view == null) {
            return;
        }
        OutdoorTempBean bean = new OutdoorTempBean();
        bean.totalTime = timeStr;
        bean.distanceKm = distanceKm;
        bean.heart = heart;
        bean.breath = breath;
        bean.mapAccuracy = mapAccuracy;
        bean.mapSatellites = mapSatellites;
        bean.currentStepCount = resultBean.mStepValue + "";
        bean.currentAltitude = decimalFormat.format(currentAltitude);
        bean.currentSpeedHour = decimalFormat.format(currentSpeedHour);
        bean.currentPace = currentPace == null ? "" : currentPace;
        bean.vagPace = resultBean.mAvgPaceValue + "";
        bean.mMaxVelocity = decimalFormat.format(resultBean.mMaxVelocity);
        bean.totalCalories = decimalFormat.format(resultBean.mCaloriesValue);
        bean.currentAverage = decimalFormat.format(resultBean.mAverageSpeedValue);
        bean.altitudeLine = decimalFormat.format(resultBean.mAltitudeTotal);
        if (positionLatLng != null) {
            bean.lat = positionLatLng.latitude;
            bean.log = positionLatLng.longitude;
        }
        view.updateUI(bean);
    }

    public static void serverSendInitLocation(BPLocationLatLng traceLocation) {
        BPOutdoorProcessDataView view = view();
        if (view != null) {
            view.initLocation(traceLocation);
        }
    }

    public static void serverSendStopToView() {
        BPOutdoorProcessDataView view = view();
        if (view != null) {
            view.stopFromServer();
        }
    }

    /** Returns whether a live screen was there to start the single-pixel screen. */
    public static boolean serverStartSinglePixelActivity() {
        BPOutdoorProcessDataView view = view();
        if (view == null) {
            return false;
        }
        view.startSinglePixelActivity();
        return true;
    }

    public static void viewPauseWorkToServer() {
        BPOutdoorProcessDataServer server = server();
        if (server != null) {
            server.pauseWork();
        }
    }

    public static void viewContinueWorkToServer() {
        BPOutdoorProcessDataServer server = server();
        if (server != null) {
            server.continueWork();
        }
    }

    public static void viewInitSpeechToServer(boolean isNeed) {
        BPOutdoorProcessDataServer server = server();
        if (server != null) {
            server.initSpeech(isNeed, false);
        }
    }

    public static void viewInitHeartAlarmToServer(boolean isHeartAlert) {
        BPOutdoorProcessDataServer server = server();
        if (server != null) {
            server.initHeartAlarm(isHeartAlert);
        }
    }
}
