package cc.norvaria.login;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cc.norvaria.R;
import cc.norvaria.caseview.MaterialShowcaseView;
import cc.norvaria.mvp.view.home.HomeActivity;
import cc.norvaria.mvp.view.login.activity.AdWebActivity;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.support.Host;
import cc.norvaria.utils.train.TrainCacheData;
import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Home shell jobs with a signed-in user against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {

    private String userId;

    @Before
    public void setUp() {
        Flow.prepare();
        userId = Host.signIn();
    }

    private static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Flow.runFor(100);
        return home;
    }

    /** Each bottom tab selects itself and shows its own page; Club is the first one shown. */
    @Test
    public void tabsSwitch() {
        HomeActivity home = home();
        assertTrue(home.findViewById(R.id.tab_menu_equipment_view).isSelected());
        int[] tabs = {R.id.tab_menu_find_view, R.id.tab_menu_plan_view, R.id.tab_menu_me_view, R.id.tab_menu_equipment_view};
        String[] pages = {"FindFragmentH5", "PlanHomeFragment", "MeFragment", "ClubFragment"};
        for (int i = 0; i < tabs.length; i++) {
            Flow.click(home, tabs[i]);
            Flow.runFor(100);
            assertTrue(home.findViewById(tabs[i]).isSelected());
            Fragment page = home.getSupportFragmentManager().findFragmentByTag(pages[i]);
            assertTrue(pages[i], page != null && !page.isHidden());
        }
    }

    /** At start Home fetches the unread counts (and ads) and shows the red dot on Me. */
    @Test
    public void unreadNoticesShowTheBadge() {
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("kind", "like");
        notice.put("msg", "Someone liked your training");
        notice.put("datetime", "2026-01-01 10:00:00");
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(notice);
        Host.BACKEND.store("notify", HashMap.class).put(userId, list);
        HomeActivity home = home();
        Flow.waitUntil(() -> home.findViewById(R.id.tab_menu_message_num).getVisibility() == View.VISIBLE);
        assertEquals("1", TrainCacheData.getNotifyOrderNumData(userId).getLikeNotify().getTotal());
        Flow.waitUntil(() -> !TrainCacheData.getSplashAdData().isEmpty());
    }

    /** A link that started the app is opened in the app once Home is up. */
    @Test
    public void deepLinkOpensItsPage() {
        Flow.launch("norvaria://m.example.com/club/7");
        Flow.next(HomeActivity.class);
        assertEquals("http://m.example.com/club/7", Flow.nextIntent(AdWebActivity.class).getStringExtra("webUrl"));
    }

    /** The first back only warns; a second one within two seconds stops push and closes Home. */
    @Test
    public void doubleBackExits() {
        HomeActivity home = home();
        // other keys, such as volume, are left to the system
        assertFalse(home.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("Press back again to exit", Flow.toast());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
        assertTrue(JPushInterface.isPushStopped(home));
    }

    /** A destroyed Home (closed or recreated) no longer takes the app's events. */
    @Test
    public void destroyedHomeLeavesTheAppEvents() {
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        Flow.runFor(100);
        home.pause().stop().destroy();
        List<?> actions = Host.field(cc.norvaria.App.getInstance(), "actions");
        assertFalse(actions.contains(Host.field(home.get(), "mAction")));
    }

    /** The first tap on Train shows the feature guide, later taps do not. */
    @Test
    public void showcaseShowsOnce() {
        HomeActivity home = home();
        Flow.click(home, R.id.tab_menu_train_view);
        Flow.runFor(100);
        MaterialShowcaseView first = showcase(home);
        assertNotNull(first);
        first.findViewById(R.id.tv_skip).performClick();
        MaterialShowcaseView second = showcase(home);
        assertNotNull(second);
        second.findViewById(R.id.tv_skip).performClick();
        Flow.click(home, R.id.tab_menu_plan_view);
        Flow.click(home, R.id.tab_menu_train_view);
        Flow.runFor(100);
        assertNull(showcase(home));
        assertEquals(userId, UserPrefHelperUtils.getInstance().getUserUid());
    }

    private static MaterialShowcaseView showcase(HomeActivity home) {
        ViewGroup decor = (ViewGroup) home.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof MaterialShowcaseView) {
                return (MaterialShowcaseView) decor.getChildAt(i);
            }
        }
        return null;
    }
}
