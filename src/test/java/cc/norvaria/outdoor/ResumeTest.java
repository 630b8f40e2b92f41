/*
 * Records a session from a played track through a directly started tracking service. It checks
 * that the ongoing notification leads back to the live screen. It then simulates the system
 * destroying the service and clearing in-memory state, and expects a new HomeActivity to resume
 * the same session. The resumed session must keep the distance and time recorded before and count
 * further time on a fresh timer. Helper data is cleared before each test, and the RxJava hooks are
 * undone after it.
 */
package cc.norvaria.outdoor;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import cc.norvaria.mvp.module.outdoor.entity.SportsResultBean;
import cc.norvaria.mvp.view.home.HomeActivity;
import cc.norvaria.mvp.view.outdoor.activity.OutdoorSportingActivity;
import cc.norvaria.outdoorguard.util.OutdoorControl;
import cc.norvaria.outdoorguard.work.OutDoorMainService;
import cc.norvaria.outdoorguard.work.helper.BPOutdoorProcessDataHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Background tracking with its ongoing notification; resuming after the app was killed. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "cc.norvaria.outdoorguard")
public class ResumeTest {

    @Before
    public void setUp() throws Exception {
        Outdoor.prepare();
        BPOutdoorProcessDataHelper.getInstance().setSportsResultBean(null);
        BPOutdoorProcessDataHelper.getInstance().setUploadSportBean(null);
    }

    @After
    public void tearDown() {
        Outdoor.reset();
    }

    @Test
    public void notificationTapOpensTheLiveScreenAndAKilledSessionResumesAtHome() throws Exception {
        Outdoor.playTrack(40, 10);
        OutdoorControl.startOutdoorService(RuntimeEnvironment.getApplication());
        OutDoorMainService service = Outdoor.startedService(OutDoorMainService.class);
        Outdoor.seconds(40);
        // Read through reflection from the service's field. This object is the one the service
        // keeps updating.
        SportsResultBean before = Outdoor.session(service);
        // More than 100 m shows the played fixes were counted before anything is checked.
        assertTrue(before.totalDistance > 100);

        // The ongoing notification leads back to the live screen while the app runs
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        // A task with HomeActivity on top tells the app, through the ActivityManager shadow, that
        // it is still running when the notification is tapped.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName("cc.norvaria", HomeActivity.class.getName());
        task.baseActivity = task.topActivity;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        // Fires the notification's pending intent as a tap would.
        n.contentIntent.send();
        Outdoor.runFor(100);
        assertNotNull(Outdoor.nextIntent(OutdoorSportingActivity.class));

        // The system kills the service and the process; the next Home start resumes the session
        float distance = before.totalDistance;
        int time = before.mTotalTime;
        // Calls the service's teardown directly to stand for the system stopping it.
        service.onDestroy();
        Outdoor.timer = new io.reactivex.schedulers.TestScheduler(); // the old process' timer is gone
        // Clearing the helper's data stands for the lost process memory, so the resume below must
        // rebuild the session from what was saved.
        BPOutdoorProcessDataHelper.getInstance().setSportsResultBean(null);
        BPOutdoorProcessDataHelper.getInstance().setUploadSportBean(null);
        // Starting Home without any extras is enough to trigger the resume of the unfinished
        // session.
        Robolectric.buildActivity(HomeActivity.class).setup();
        Outdoor.runFor(1500);
        assertNotNull(Outdoor.nextIntent(OutdoorSportingActivity.class));
        OutDoorMainService again = Outdoor.startedService(OutDoorMainService.class);
        SportsResultBean resumed = Outdoor.session(again);
        // Distance and time must match what was recorded before the kill, within 0.01 m for
        // distance.
        assertEquals(distance, resumed.totalDistance, 0.01);
        assertEquals(time, resumed.mTotalTime);
        Outdoor.seconds(10);
        // The new scheduler drives the resumed service, so time grows again after ten virtual
        // seconds.
        assertTrue(resumed.mTotalTime > time);
    }
}
