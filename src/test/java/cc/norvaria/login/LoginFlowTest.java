package cc.norvaria.login;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.constant.Config;
import cc.norvaria.mvp.module.login.entity.LocalMediaBean;
import cc.norvaria.mvp.view.home.HomeActivity;
import cc.norvaria.mvp.view.login.activity.GuideActivity;
import cc.norvaria.mvp.view.login.activity.LoginActivity;
import cc.norvaria.mvp.view.login.activity.LoginPhoneActivity;
import cc.norvaria.mvp.view.login.activity.MovementDetailsActivity;
import cc.norvaria.mvp.view.login.activity.SplashActivity;
import cc.norvaria.mvp.view.login.activity.VerifyPhoneActivity;
import cc.norvaria.mvp.view.me.activity.PerfectingBodyDataActivity;
import cc.norvaria.mvp.view.me.activity.PerfectingInfoDataActivity;
import cc.norvaria.net.service.TrainService;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.stub.backend.LoginApi;
import cc.norvaria.support.Host;
import cc.norvaria.utils.FileUtils;
import cc.norvaria.utils.train.TrainCacheData;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Login jobs from the launcher against the backend stand-in, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    @Before
    public void setUp() {
        Flow.prepare();
    }

    private static Map<String, Object> backendUser() {
        return Host.BACKEND.users.get(UserPrefHelperUtils.getInstance().getUserUid());
    }

    /** Types the phone, asks for the code, types the code the stand-in issued and presses the button. */
    private static void enterPhoneAndCode(LoginPhoneActivity screen, String smsType, String phone) {
        Flow.type(screen, R.id.edit_phone_num, phone);
        Flow.click(screen, R.id.tv_send_sms);
        Host.idleUntil(() -> Host.smsCode(smsType, phone) != null);
        Flow.type(screen, R.id.edit_sms_num, Host.smsCode(smsType, phone));
        Flow.click(screen, R.id.bt_login);
    }

    /** First start shows the guide, then phone login, profile completion and Home. */
    @Test
    public void firstStartGuidePhoneLoginProfileHome() {
        Flow.launch(null);
        Flow.click(Flow.next(GuideActivity.class), R.id.btn_guide_finish);
        Flow.click(Flow.next(LoginActivity.class), R.id.bt_login);
        enterPhoneAndCode(Flow.next(LoginPhoneActivity.class), "1", Host.newPhone());
        PerfectingInfoDataActivity info = Flow.next(PerfectingInfoDataActivity.class);
        assertEquals("0", backendUser().get("isPerfect"));
        Flow.type(info, R.id.et_name, "Ann");
        Flow.click(info, R.id.bt_confirm);
        PerfectingBodyDataActivity body = Flow.next(PerfectingBodyDataActivity.class);
        assertEquals("170", Flow.text(body, R.id.tv_info_height_value));
        Flow.click(body, R.id.bt_confirm);
        Flow.nextIntent(HomeActivity.class);
        assertEquals("1", backendUser().get("isPerfect"));
        assertEquals("Ann", UserPrefHelperUtils.getInstance().getUserName());
        assertEquals(170, UserPrefHelperUtils.getInstance().getBodyHeight());
    }

    /** Rule: a wrong code shows the server's message and the screen stays; first-run flag: no guide again. */
    @Test
    public void wrongCodeStaysAndGuideShowsOnlyOnce() {
        UserPrefHelperUtils.getInstance().setIsFirstOpenApp(false);
        Flow.launch(null);
        Flow.click(Flow.next(LoginActivity.class), R.id.bt_login);
        LoginPhoneActivity screen = Flow.next(LoginPhoneActivity.class);
        String phone = Host.newPhone();
        Flow.type(screen, R.id.edit_phone_num, phone);
        Flow.click(screen, R.id.tv_send_sms);
        Host.idleUntil(() -> Host.smsCode("1", phone) != null);
        Flow.type(screen, R.id.edit_sms_num, Host.smsCode("1", phone).equals("1234") ? "4321" : "1234");
        Flow.click(screen, R.id.bt_login);
        Host.idleUntil(() -> Flow.toast() != null);
        assertEquals("wrong verification code", Flow.toast());
        assertFalse(screen.isFinishing());
        assertFalse(UserPrefHelperUtils.getInstance().getAppIsLogin());
        assertTrue(Flow.noneStarted(PerfectingInfoDataActivity.class));
        assertTrue(Flow.noneStarted(GuideActivity.class));
    }

    /** The next start logs in with the stored token and goes straight to Home. */
    @Test
    public void nextStartAutoLogsIn() {
        String id = Host.signIn();
        String before = String.valueOf(Host.BACKEND.users.get(id).get("authToken"));
        Flow.launch(null);
        Flow.nextIntent(HomeActivity.class);
        assertFalse(before.equals(UserPrefHelperUtils.getInstance().getUserAccountToken()));
    }

    /** Rule: a token the server no longer accepts sends the user to the login screen. */
    @Test
    public void expiredTokenGoesToLogin() {
        String id = Host.signIn();
        Host.BACKEND.store("login", LoginApi.Store.class).rawTokens.put(id, "expired");
        Flow.launch(null);
        Flow.next(LoginActivity.class);
        assertTrue(Flow.noneStarted(HomeActivity.class));
    }

    /**
     * The splash ads and the club's start-up images fetched at Home's start are each cached with their own
     * file, and shown on the next start with the skip countdown.
     */
    @Test
    public void cachedAdShowsWithSkipCountdown() throws IOException {
        Host.signIn();
        App.getBaseApiComponent().getRetrofit().create(TrainService.class)
                .toAddClub("club?do=join", Collections.singletonMap("clubId", "1")).blockingFirst().close();
        FileUtils.deleteFile(Config.SPLASH_AD_SAVE_PATH);
        FileUtils.deleteFile(Config.CLUB_AD_SAVE_PATH);
        org.robolectric.Robolectric.buildActivity(HomeActivity.class).setup();
        Host.idleUntil(() -> !TrainCacheData.getSplashAdData().isEmpty() && !TrainCacheData.getClubAdData().isEmpty());
        assertCached("ad-splash-1.png", TrainCacheData.getSplashAdData());
        assertCached("ad-club-1.png", TrainCacheData.getClubAdData());
        SplashActivity splash = Flow.launch(null);
        Flow.runFor(500);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.iv_advertising).getVisibility());
        assertTrue(Flow.text(splash, R.id.tv_Ad).startsWith("Skip "));
        assertTrue(Flow.noneStarted(HomeActivity.class));
        Flow.click(splash, R.id.tv_Ad);
        // a second tap on skip sends no second auto-login, which would open Home again or the login screen
        Flow.runFor(100);
        Flow.click(splash, R.id.tv_Ad);
        Flow.waitUntil(() -> Flow.app().peekNextStartedActivity() != null);
        long settled = System.currentTimeMillis() + 1000;
        Flow.waitUntil(() -> System.currentTimeMillis() > settled);
        assertEquals(HomeActivity.class.getName(), Flow.app().getNextStartedActivity().getComponent().getClassName());
        assertNull(Flow.app().getNextStartedActivity());
    }

    /** Rule: an ad whose picture fails to download is passed over, and the ads after it are still cached. */
    @Test
    public void failedAdPictureSkipsToTheNext() throws IOException {
        Host.signIn();
        App.getBaseApiComponent().getRetrofit().create(TrainService.class)
                .toAddClub("club?do=join", Collections.singletonMap("clubId", "1")).blockingFirst().close();
        cc.norvaria.net.service.LoginApi api = App.getBaseApiComponent().getRetrofit().create(cc.norvaria.net.service.LoginApi.class);
        List<Object> splash = new ArrayList<>(Collections.singletonList(Collections.singletonMap("image", Host.URL + "files/gone-1.png")));
        splash.addAll(api.checkNeedSplashAd("advert?do=getAdvert", Collections.singletonMap("type", "1")).blockingFirst());
        List<Object> club = new ArrayList<>(Collections.singletonList(Collections.singletonMap("image", Host.URL + "files/gone-2.png")));
        club.addAll(api.checkNeedClubAd("club?do=startUp", Collections.singletonMap("", "")).blockingFirst());
        Host.BACKEND.on("advert", "getAdvert", c -> splash);
        Host.BACKEND.on("club", "startUp", c -> club);
        FileUtils.deleteFile(Config.SPLASH_AD_SAVE_PATH);
        FileUtils.deleteFile(Config.CLUB_AD_SAVE_PATH);
        try {
            org.robolectric.Robolectric.buildActivity(HomeActivity.class).setup();
            Host.idleUntil(() -> !TrainCacheData.getSplashAdData().isEmpty() && !TrainCacheData.getClubAdData().isEmpty());
            assertCached("ad-splash-1.png", TrainCacheData.getSplashAdData());
            assertCached("ad-club-1.png", TrainCacheData.getClubAdData());
        } finally {
            new LoginApi().register(Host.BACKEND);
        }
    }

    /** One cached ad whose file holds the stand-in's picture of that name. */
    private static void assertCached(String picture, List<LocalMediaBean> ads) throws IOException {
        assertEquals(1, ads.size());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/seed", picture)),
                Files.readAllBytes(Paths.get(ads.get(0).getLocalAddress())));
    }

    /** Third-party sign-in of a new identity asks for a phone, binds it and creates the account. */
    @Test
    public void thirdPartyLoginThenBindPhone() {
        UserPrefHelperUtils.getInstance().setIsFirstOpenApp(false);
        Flow.launch(null);
        Flow.click(Flow.next(LoginActivity.class), R.id.ig_wechat);
        enterPhoneAndCode(Flow.next(LoginPhoneActivity.class), "4", Host.newPhone());
        Flow.next(PerfectingInfoDataActivity.class);
        String openId = UserPrefHelperUtils.getInstance().getUserOpenId();
        assertEquals(UserPrefHelperUtils.getInstance().getUserUid(),
                Host.BACKEND.store("login", LoginApi.Store.class).byOpenId.get("2:" + openId));
    }

    /** Binding a phone that has its own account asks first, then joins the identity to that account. */
    @Test
    public void phoneAlreadyBoundIsConfirmedThenJoined() {
        String existing = Host.signIn();
        String phone = UserPrefHelperUtils.getInstance().getUserAccount();
        LoginActivity login = org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup().get();
        Flow.click(login, R.id.ig_qq);
        enterPhoneAndCode(Flow.next(LoginPhoneActivity.class), "4", phone);
        VerifyPhoneActivity verify = Flow.next(VerifyPhoneActivity.class);
        assertEquals(phone, Flow.text(verify, R.id.tv_verify_phone1));
        Flow.click(verify, R.id.tv_to_bindphone);
        enterPhoneAndCode(Flow.next(LoginPhoneActivity.class), "4", phone);
        Flow.nextIntent(HomeActivity.class);
        assertEquals(existing, UserPrefHelperUtils.getInstance().getUserUid());
    }

    /** The agreement link opens the in-app web page. */
    @Test
    public void agreementOpensInAppPage() {
        UserPrefHelperUtils.getInstance().setIsFirstOpenApp(false);
        Flow.launch(null);
        Flow.click(Flow.next(LoginActivity.class), R.id.bt_login);
        Flow.click(Flow.next(LoginPhoneActivity.class), R.id.tv_secret);
        MovementDetailsActivity page = Flow.next(MovementDetailsActivity.class);
        assertTrue(page.getIntent().getStringExtra("webUrl").endsWith("/agreement/v2"));
    }
}
