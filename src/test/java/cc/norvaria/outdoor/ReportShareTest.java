/*
 * Records a run from a played GPS track through the live screen and the tracking service, ends it,
 * and opens the report screen the app starts. One test presses share and checks the saved picture
 * against the map size plus a fixed strip, then the chooser intent's type, stream and text. The
 * other empties the recorded route before opening a report and expects a toast with no share
 * screen. Native graphics mode gives real bitmap pixels, and the outdoorguard package is
 * instrumented by Robolectric.
 */
package cc.norvaria.outdoor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cc.norvaria.R;
import cc.norvaria.constant.OutdoorConstant;
import cc.norvaria.mvp.view.home.OutdoorGuidFragment;
import cc.norvaria.mvp.view.outdoor.activity.OutdoorSportingActivity;
import cc.norvaria.mvp.view.outdoor.activity.OutdoorSportsReportActivity;
import cc.norvaria.outdoorguard.util.OutdoorControl;
import cc.norvaria.outdoorguard.work.OutDoorMainService;
import cc.norvaria.outdoorguard.work.helper.BPOutdoorProcessDataHelper;
import cc.norvaria.utils.CacheRef;
import cc.norvaria.utils.UIutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The report's share button makes the map picture and hands it to the share. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "cc.norvaria.outdoorguard")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportShareTest {

    @Before
    public void setUp() throws Exception {
        Outdoor.prepare();
        // Clears the session and upload data the helper keeps between tests, so nothing recorded
        // earlier carries into this run.
        BPOutdoorProcessDataHelper.getInstance().setSportsResultBean(null);
        BPOutdoorProcessDataHelper.getInstance().setUploadSportBean(null);
    }

    @After
    public void tearDown() {
        Outdoor.reset();
    }

    /** A 40-second run recorded from a played track, ended; returns its report. */
    private static OutdoorSportsReportActivity runAndReport() throws Exception {
        // Forty fixes 10 m apart are played. Forty seconds of virtual time below consume only part
        // of them.
        Outdoor.playTrack(40, 10);
        OutdoorControl.startOutdoorService(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OutdoorSportingActivity.class)
                .putExtra(OutdoorGuidFragment.START_OUTDOOR_TAG, OutdoorGuidFragment.START_OUTDOOR_VALUE);
        OutdoorSportingActivity live = Robolectric.buildActivity(OutdoorSportingActivity.class, intent).setup().get();
        // The service the app asked for in startOutdoorService is only built here, after the live
        // screen exists.
        Outdoor.startedService(OutDoorMainService.class);
        Outdoor.seconds(40);
        live.findViewById(R.id.bt_pause).performClick();
        live.findViewById(R.id.bt_stop).performClick();
        // Lets the stop handling finish on the main looper until the app starts the report screen.
        Outdoor.runFor(2000);
        OutdoorSportsReportActivity report = Outdoor.next(OutdoorSportsReportActivity.class);
        Outdoor.runFor(1000);
        return report;
    }

    @Test
    public void shareMakesTheMapPictureAndHandsItOn() throws Exception {
        OutdoorSportsReportActivity report = runAndReport();
        View map = report.findViewById(R.id.map_view);
        String distance = Outdoor.text(report, R.id.tv_report_distance);
        // The map must be laid out with a real width for the picture size checks to mean anything.
        assertTrue(map.getWidth() > 1);

        report.getTitleRightImageButton().performClick();
        Outdoor.runFor(1000);

        Bitmap picture = BitmapFactory.decodeFile(OutdoorConstant.SHARE_IMG_FILE_Path);
        assertNotNull(picture);
        assertEquals(map.getWidth(), picture.getWidth());
        // The picture is the map's size plus a 260 dp strip. dip2px turns that into pixels at the
        // test density.
        assertEquals(map.getHeight() + UIutils.dip2px(260.0F), picture.getHeight());
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The share text must carry the distance shown on the report; the text itself is the
        // failure message.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).contains(distance));
        // Removes the shared picture so a later test cannot find a stale file.
        new File(OutdoorConstant.SHARE_IMG_FILE_Path).delete();
    }

    /** Error path: a report of a session without a single fix says there is no route and shares nothing. */
    @Test
    public void noRouteNoShare() throws Exception {
        runAndReport();
        // The report built next has no intent and reads this cached session, which now has no
        // route points.
        CacheRef.getInstance().getSportsResultBean().mGpsPointArray.clear();
        OutdoorSportsReportActivity report = Robolectric.buildActivity(OutdoorSportsReportActivity.class).setup().get();
        Outdoor.runFor(1000);
        report.getTitleRightImageButton().performClick();
        Outdoor.runFor(1000);
        android.widget.TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_str);
        assertEquals(report.getString(R.string.outdoor_report_share_tx3), toast.getText().toString());
        // No share dialog stays open, and the assertNull below shows that no chooser or other
        // screen was started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
