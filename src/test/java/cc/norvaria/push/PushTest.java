package cc.norvaria.push;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.jpush.MyPushReceiver;
import cc.norvaria.mvp.module.train.listener.Action;
import cc.norvaria.mvp.view.home.HomeActivity;
import cc.norvaria.mvp.view.train.activity.FindWebActivity;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.support.Host;
import cc.norvaria.utils.ToastUtil;
import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push jobs: registration at login and stop on exit; the push broadcasts the receiver turns into app events. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final List<Integer> events = Collections.synchronizedList(new ArrayList<>());
    private final Action recorder = new Action() {
        @Override
        public boolean callBack(int type, Object value) {
            events.add(type);
            return false;
        }
    };

    @Before
    public void setUp() {
        // the app tells the main thread by its name (ToastUtil); Robolectric's has another one
        Thread.currentThread().setName("main");
        ToastUtil.cancle();
        Host.useTestServer();
        App.getInstance().regeditAction(recorder);
    }

    /** The push service's broadcast to the app, as the platform delivers it. */
    private void push(String action, String extra) {
        events.clear();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action)
                .addCategory("cc.norvaria").putExtra("cn.jpush.android.EXTRA", extra));
        Host.idleUntil(() -> true);
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The client registered at start takes the alias (the user id) at login and resumes push; leaving Home by double back stops it. */
    @Test
    public void aliasAtLoginStopOnExit() {
        JPushInterface.stopPush(RuntimeEnvironment.getApplication());
        String userId = Host.signIn();
        Host.idleUntil(() -> userId.equals(JPushInterface.getAlias()));
        assertTrue(!JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(!JPushInterface.isPushStopped(home));
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(JPushInterface.isPushStopped(home));
    }

    /** A custom message of type 6 (new coach) raises event 23 and the red dot on Me; type 8 raises 24 and 28. */
    @Test
    public void customMessageRaisesEventsAndBadge() {
        Host.signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View meDot = home.findViewById(R.id.tab_menu_message_num);
        assertEquals(View.GONE, meDot.getVisibility());
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "{\"extras\":{\"type\":\"6\"}}");
        assertTrue(events.contains(23));
        assertEquals(View.VISIBLE, meDot.getVisibility());

        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "{\"extras\":{\"type\":\"8\"}}");
        assertEquals(java.util.Arrays.asList(24, 28), events);
    }

    /** A received notification of type 9 switches the default club; type 1 raises 28 and 17; unknown types nothing. */
    @Test
    public void receivedNotificationRoutesByType() {
        Host.signIn();
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED",
                "{\"extras\":{\"type\":\"9\",\"defClubId\":\"77\",\"defClubName\":\"River Club\"}}");
        assertEquals("77", UserPrefHelperUtils.getInstance().getDefClubId());
        assertEquals("River Club", UserPrefHelperUtils.getInstance().getClubName());
        assertEquals(Collections.singletonList(18), events);

        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"extras\":{\"type\":\"1\"}}");
        assertEquals(java.util.Arrays.asList(28, 17), events);
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"extras\":{\"type\":\"99\"}}");
        assertTrue(events.isEmpty());
    }

    /** Opening a type 3 notification opens its page; another type brings Home up only when the app is in the background. */
    @Test
    public void openedNotificationRoutesToWebOrHome() {
        Host.signIn();
        while (started() != null) {
            // drop screens started before
        }
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"type\":3,\"url\":\"http://127.0.0.1/news\"}");
        Intent web = started();
        assertEquals(FindWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/news", web.getStringExtra("webUrl"));

        ActivityManager.RunningTaskInfo own = new ActivityManager.RunningTaskInfo();
        own.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), HomeActivity.class);
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(own));
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"type\":5}");
        assertNull(started());

        ActivityManager.RunningTaskInfo other = new ActivityManager.RunningTaskInfo();
        other.topActivity = new ComponentName("com.example.launcher", "com.example.launcher.Main");
        shadowOf(am).setTasks(Collections.singletonList(other));
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"type\":5}");
        Intent home = started();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(5, home.getIntExtra(MyPushReceiver.NOTIFICATION_TYPE, 0));
        assertEquals(MyPushReceiver.LOGIN_DATA, home.getIntExtra(MyPushReceiver.NOTIFICATION_LOGIN, 0));

        // the type under the nested extras, as the other broadcasts carry it
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"extras\":{\"type\":\"5\"}}");
        assertEquals(5, started().getIntExtra(MyPushReceiver.NOTIFICATION_TYPE, 0));
    }
}
