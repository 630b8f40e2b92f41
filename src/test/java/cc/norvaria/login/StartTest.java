/*
 * Drives the app start from the manifest's launch intent through the splash screen to the guide or
 * the login screen, and checks the network core that calls through App's Retrofit rely on. setUp
 * clears the shared UserPrefHelperUtils instance, points the app at the test server through Host
 * and grants storage permissions before every test. startFromLauncher returns the intent the
 * splash started, and the tests build that screen from it. The last two tests register handlers on
 * Host.BACKEND under the path p0 and call them through the app's own Retrofit interfaces.
 */
package cc.norvaria.login;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.mvp.module.login.entity.ResponseBean;
import cc.norvaria.mvp.view.login.activity.GuideActivity;
import cc.norvaria.mvp.view.login.activity.LoginActivity;
import cc.norvaria.net.service.AuthorizationService;
import cc.norvaria.net.service.LoginApi;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.stub.backend.Backend;
import cc.norvaria.support.Host;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start through the manifest's launcher and App; and the net core the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // Dropping the cached instance means this test's getInstance calls do not hand back the
        // object an earlier test used, with its first-open flag.
        UserPrefHelperUtils.mInstance = null;
        Host.useTestServer();
        // Both storage permissions are granted on the application's shadow, so permission checks
        // during start see them granted.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Starts the launcher of the manifest, lets the logo animation run, returns the screen it opens. */
    static Intent startFromLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        // Using the package manager's launch intent makes the test start whatever activity the
        // manifest declares as launcher, instead of naming one.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        // Advancing the main looper by two seconds runs posts delayed up to that long; the splash
        // must have finished and started its next screen within that time for the assertion below
        // to pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Loads the component's class by name; a class that is not an Activity makes
            // asSubclass throw ClassCastException, and a missing class becomes an AssertionError
            // so the test fails without a checked exception.
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void firstStartShowsGuideWhoseLastPageLeadsToLogin() {
        Intent next = startFromLauncher();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        View finish = guide.findViewById(R.id.btn_guide_finish);
        assertEquals(View.GONE, finish.getVisibility());
        ((ViewPager) guide.findViewById(R.id.vp_guide)).setCurrentItem(2);
        assertEquals(View.VISIBLE, finish.getVisibility());
        finish.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertFalse(UserPrefHelperUtils.getInstance().getIsFirstOpenApp());
    }

    @Test
    public void laterStartWithoutLoginGoesToLogin() {
        UserPrefHelperUtils.getInstance().setIsFirstOpenApp(false);
        Intent next = startFromLauncher();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertTrue(login.findViewById(R.id.bt_login).isShown());
    }

    /** Typed calls get the reply's data, or fail with the bare msg; raw calls get the whole envelope. */
    @Test
    public void repliesAreUnwrappedOrFailWithTheirMessage() throws Exception {
        // The codes handler answers with a one-element list of maps holding msg, which getSMSCode
        // receives as an ArrayList of ResponseBean of size 1.
        Host.BACKEND.on("p0", "codes", new Backend.Handler() {
            @Override
            public Object handle(Backend.Call call) {
                Map<String, String> one = new LinkedHashMap<>();
                one.put("msg", "sent to " + call.get("mobile"));
                return java.util.Collections.singletonList(one);
            }
        });
        Host.BACKEND.on("p0", "done", new Backend.Handler() {
            @Override
            public Object handle(Backend.Call call) throws Exception {
                // ApiError carries status 300 and a message; the typed call below must fail with
                // that message alone, both as getMessage and as toString, with no exception class
                // name in front.
                throw new Backend.ApiError(300, "该运动项已完成");
            }
        });
        Retrofit retrofit = App.getBaseApiComponent().getRetrofit();
        Map<String, String> form = new HashMap<>();
        form.put("mobile", "123");

        ArrayList<ResponseBean> data = retrofit.create(LoginApi.class).getSMSCode("p0?do=codes", form).blockingFirst();
        assertEquals(1, data.size());

        Throwable error = retrofit.create(LoginApi.class).getSMSCode("p0?do=done", form)
                .materialize().blockingFirst().getError();
        assertEquals("该运动项已完成", error.getMessage());
        assertEquals("该运动项已完成", error.toString());

        // AuthorizationService hands back the raw body, so the same failing handler comes through
        // as a normal reply whose envelope shows status 300 and the message.
        String raw = retrofit.create(AuthorizationService.class).getAuthorization("p0?do=done", form)
                .blockingFirst().string();
        assertTrue(raw, raw.contains("\"status\":300") && raw.contains("该运动项已完成"));
    }

    /** The token a reply carries is kept (also across restarts) and sent with the next call. */
    @Test
    public void tokenFromReplyIsStoredAndSent() throws Exception {
        Map<String, Object> user = new HashMap<>();
        user.put("userId", "p0-user");
        Host.BACKEND.users.put("p0-user", user);
        Host.BACKEND.on("p0", "signIn", new Backend.Handler() {
            @Override
            public Object handle(Backend.Call call) {
                call.signIn("p0-user");
                return null;
            }
        });
        Host.BACKEND.on("p0", "whoAmI", new Backend.Handler() {
            @Override
            public Object handle(Backend.Call call) throws Exception {
                return call.user();
            }
        });
        AuthorizationService api = App.getBaseApiComponent().getRetrofit().create(AuthorizationService.class);
        Map<String, String> form = new HashMap<>();

        api.getAuthorization("p0?do=signIn", form).blockingFirst().close();
        String token = App.getAuthorization();
        assertFalse(token.isEmpty());
        // The token App holds must equal the one saved in preferences, which is what lets it
        // survive a restart.
        assertEquals(token, UserPrefHelperUtils.getInstance().getNetWorkToken());

        // whoAmI answers with call.user(), so p0-user appears in the reply only if this second
        // call carried the stored token and was matched to that user.
        String reply = api.getAuthorization("p0?do=whoAmI", form).blockingFirst().string();
        assertTrue(reply, reply.contains("\"status\":200") && reply.contains("p0-user"));
    }
}
