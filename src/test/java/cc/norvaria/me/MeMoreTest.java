package cc.norvaria.me;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.mvp.module.login.entity.ResponseBean;
import cc.norvaria.mvp.presenter.me.ModifyPasswordPresenterimpl;
import cc.norvaria.mvp.view.me.activity.MessageSetActivity;
import cc.norvaria.mvp.view.me.activity.ModifyThreeLoginActivity;
import cc.norvaria.mvp.view.me.activity.NotificationActivity;
import cc.norvaria.mvp.view.me.activity.ProfileActivity;
import cc.norvaria.mvp.view.me.activity.UserSetActivity;
import cc.norvaria.mvp.view.me.view.ModifyPasswordView;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.stub.backend.LoginApi;
import cc.norvaria.stub.backend.MeApi;
import cc.norvaria.support.Host;
import cc.norvaria.utils.LoginUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Me jobs on screens no entry point opens, started by intent; the orphan call made, then their rules and those of the coach list. */
@RunWith(RobolectricTestRunner.class)
public class MeMoreTest {

    @Before
    public void setUp() {
        Host.useTestServer();
    }

    private static LoginApi.Store login() {
        return Host.BACKEND.store("login", LoginApi.Store.class);
    }

    private static String uid() {
        return UserPrefHelperUtils.getInstance().getUserUid();
    }

    /** A signed-in user with a WeChat sign-in linked, on the unbind screen as AccountInfoActivity opens it. */
    private static ModifyThreeLoginActivity unbindScreen() {
        String id = Host.signIn();
        login().byOpenId.put("2:wx-" + id, id);
        return Robolectric.buildActivity(ModifyThreeLoginActivity.class, new Intent().putExtra("loginType", 2)).setup().get();
    }

    private static String sendCode(ModifyThreeLoginActivity unbind) {
        MeFlow.click(unbind, R.id.tv_send_sms);
        String phone = UserPrefHelperUtils.getInstance().getUserMobile();
        Host.idleUntil(() -> Host.smsCode("4", phone) != null);
        return Host.smsCode("4", phone);
    }

    /** Rules: confirm needs four digits; a wrong code is refused, the link kept and sending allowed again. */
    @Test
    public void unbindWrongCodeKeepsLink() {
        ModifyThreeLoginActivity unbind = unbindScreen();
        String code = sendCode(unbind);
        assertFalse(unbind.findViewById(R.id.tv_send_sms).isEnabled());
        MeFlow.type(unbind, R.id.edit_sms_num, "123");
        assertFalse(unbind.findViewById(R.id.bt_login).isEnabled());
        MeFlow.type(unbind, R.id.edit_sms_num, "1234".equals(code) ? "4321" : "1234");
        assertTrue(unbind.findViewById(R.id.bt_login).isEnabled());
        MeFlow.click(unbind, R.id.bt_login);
        Host.idleUntil(() -> "wrong verification code".equals(MeFlow.toast()));
        assertFalse(unbind.isFinishing());
        assertTrue(login().byOpenId.containsValue(uid()));
        assertTrue(unbind.findViewById(R.id.tv_send_sms).isEnabled());
        // sending again counts down one second a second
        MeFlow.click(unbind, R.id.tv_send_sms);
        MeFlow.runFor(1000);
        assertEquals("58" + unbind.getString(R.string.login_resend_after_second), MeFlow.text(unbind, R.id.tv_send_sms));
    }

    /** In a debuggable build the settings switch the server; the next requests go to the one chosen. */
    @Test
    public void switchServerEnvironment() {
        UserPrefHelperUtils.getInstance().setNetBaseSet(1);
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        UserSetActivity set = Robolectric.buildActivity(UserSetActivity.class).setup().get();
        assertEquals(View.VISIBLE, set.findViewById(R.id.view_switch_net).getVisibility());
        MeFlow.click(set, R.id.view_switch_net);
        assertEquals(2, UserPrefHelperUtils.getInstance().getNetBaseSet());
        assertEquals("当前环境：阿里云测试环境", MeFlow.text(set, R.id.tv_switch_net));
        assertEquals(Host.URL, App.getBaseApiComponent().getRetrofit().baseUrl().toString());
        String phone = Host.newPhone();
        Map<String, String> form = new HashMap<>();
        form.put("smsType", "1");
        form.put("mobile", LoginUtil.encryptString(phone));
        form.put("areaCode", "86");
        App.getBaseApiComponent().getRetrofit().create(cc.norvaria.net.service.LoginApi.class)
                .getSMSCode("sms?do=smsCode", form).blockingFirst();
        assertTrue(Host.smsCode("1", phone) != null);
        MeFlow.click(set, R.id.view_switch_net);
        assertEquals(1, UserPrefHelperUtils.getInstance().getNetBaseSet());
        assertEquals("当前环境：阿里云正式环境", MeFlow.text(set, R.id.tv_switch_net));
    }

    /** Rule: a release build hides the switch. */
    @Test
    public void serverSwitchHiddenInReleaseBuild() {
        RuntimeEnvironment.getApplication().getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        UserSetActivity set = Robolectric.buildActivity(UserSetActivity.class).setup().get();
        assertEquals(View.GONE, set.findViewById(R.id.view_switch_net).getVisibility());
    }

    /** Another user's profile shows their finished trainings, lifetime totals and personal data. */
    @Test
    public void publicProfile() {
        String other = Host.signIn();
        Host.BACKEND.users.get(other).put("profile", "Trail runner");
        finished(other, "Core Basics", "600");
        finished(other, "Leg Day", "150");
        outdoor(other, "3", "5.25");
        outdoor(other, "3", "2.5");
        Host.signIn();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, new Intent()
                .putExtra("userId", other).putExtra("nick", "Tester")).setup().get();
        String finished = profile.getString(R.string.me_finished_);
        MeFlow.runFor(300); // lays the pages out; the profile is asked for 200 ms after the start
        Host.idleUntil(() -> MeFlow.find(profile, finished + "Leg Day") != null);
        assertTrue(MeFlow.find(profile, finished + "Core Basics") != null);
        Host.idleUntil(() -> MeFlow.find(profile, "Trail runner") != null);
        String km = profile.getString(R.string.me_kilometre);
        assertTrue(MeFlow.find(profile, "7.75" + km) != null);
        assertTrue(MeFlow.find(profile, 750 / 60 + 1 + profile.getString(R.string.me_minute)) != null);
        assertTrue(MeFlow.find(profile, profile.getString(R.string.me_male)) != null);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.rl_bottom).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.iv_edit).getVisibility());
    }

    /** Rules: one's own profile offers editing; with no trainings the dynamics show the empty view. */
    @Test
    public void ownProfileEmptyDynamics() {
        String me = Host.signIn();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, new Intent()
                .putExtra("userId", me)).setup().get();
        View empty = profile.findViewById(R.id.ll_empty);
        Host.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, profile.findViewById(R.id.recyclerView).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.iv_edit).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.rl_bottom).getVisibility());
    }

    /** Rule: dynamics come ten at a time; reaching the end of the list adds the next page below, newest first. */
    @Test
    public void dynamicsPaged() {
        String me = Host.signIn();
        for (int i = 1; i <= 12; i++) {
            finished(me, "T" + i, "60");
        }
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, new Intent()
                .putExtra("userId", me)).setup().get();
        MeFlow.runFor(300);
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) profile.findViewById(R.id.recyclerView);
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        // a phone-sized list, scrolled to its end by the user twice (the first time is only noted)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        list.scrollBy(0, 2000);
        list.scrollBy(0, -2000);
        list.scrollBy(0, 2000);
        String finished = profile.getString(R.string.me_finished_);
        Host.idleUntil(() -> list.getAdapter().getItemCount() == 12 && MeFlow.find(list, finished + "T1") != null);
        assertTrue(MeFlow.find(list, finished + "T12") != null);
    }

    /** A finished training of that user, as the session area keeps it. */
    @SuppressWarnings("unchecked")
    private static void finished(String userId, String name, String seconds) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("userId", userId);
        t.put("trainName", name);
        t.put("sportTime", seconds);
        t.put("doneDate", "2026-12-0" + (Host.BACKEND.store("finishedTrainings", ArrayList.class).size() % 9 + 1) + " 10:00:00");
        Host.BACKEND.store("finishedTrainings", ArrayList.class).add(t);
    }

    /** A finished outdoor session of that user, as the outdoor area keeps it. */
    private static void outdoor(String userId, String sportType, String km) {
        Map<String, String> s = new LinkedHashMap<>();
        s.put("sportType", sportType);
        s.put("distance", km);
        Host.BACKEND.store("outdoor", cc.norvaria.stub.backend.OutdoorApi.Store.class).sessions
                .computeIfAbsent(userId, k -> new ArrayList<>()).add(s);
    }

    /** The master switch shows the voice and vibrate rows, turning both on; each choice is kept. */
    @Test
    public void notificationSwitches() {
        MessageSetActivity set = Robolectric.buildActivity(MessageSetActivity.class).setup().get();
        assertFalse(set.findViewById(R.id.voice_switch_button).isShown());
        MeFlow.click(set, R.id.new_message_switch_button);
        assertTrue(UserPrefHelperUtils.getInstance().hasMessageNotifaction());
        assertTrue(set.findViewById(R.id.voice_switch_button).isShown());
        assertTrue(UserPrefHelperUtils.getInstance().hasVoiceNotifaction());
        MeFlow.click(set, R.id.vibration_switch_button);
        assertFalse(UserPrefHelperUtils.getInstance().hasVibrateNotifaction());

        MessageSetActivity again = Robolectric.buildActivity(MessageSetActivity.class).setup().get();
        assertTrue(((android.widget.Checkable) again.findViewById(R.id.voice_switch_button)).isChecked());
        assertFalse(((android.widget.Checkable) again.findViewById(R.id.vibration_switch_button)).isChecked());
        MeFlow.click(again, R.id.new_message_switch_button);
        assertFalse(UserPrefHelperUtils.getInstance().hasMessageNotifaction());
        assertFalse(again.findViewById(R.id.vibration_switch_button).isShown());
        assertTrue(UserPrefHelperUtils.getInstance().hasVoiceNotifaction()); // kept, only hidden
    }

    /**
     * The older notification screen lists the coach's comment, and on its second tab the like; its badges
     * show what Home last counted unread (the comment only, the like came later).
     */
    @Test
    public void olderNotificationTabs() {
        Host.signIn();
        notice("comment", "Keep your back straight", "Anna Lee");
        MeFlow.click(Robolectric.buildActivity(cc.norvaria.mvp.view.home.HomeActivity.class).setup().get(), R.id.tab_menu_me_view);
        Host.idleUntil(() -> cc.norvaria.mvp.view.home.HomeActivity.isNewCoachReview);
        notice("like", "Leg day", "Ben");
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_new_coach_dut).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_new_praise_dut).getVisibility());
        Host.idleUntil(() -> MeFlow.find(screen, "Keep your back straight") != null);
        ((android.support.v4.view.ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        Host.idleUntil(() -> MeFlow.find(screen, "Ben") != null);
    }

    private static void notice(String kind, String msg, String nickname) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("msg", msg);
        n.put("nickname", nickname);
        n.put("trainId", "77");
        MeApi.notice(Host.BACKEND, uid(), kind, n);
    }

    /** The view the password presenter reports to, as a screen would be. */
    private static final class PasswordView implements ModifyPasswordView {
        final List<ArrayList<ResponseBean>> done = new ArrayList<>();
        final List<String> errors = new ArrayList<>();

        @Override
        public void toFinishView(ArrayList<ResponseBean> list) {
            done.add(list);
        }

        @Override
        public void showProgress(boolean pullToRefresh) {
        }

        @Override
        public void hideProgress() {
        }

        @Override
        public void showErrorMsg(String errorMsg) {
            errors.add(errorMsg);
        }

        @Override
        public void loadData(boolean pullToRefresh) {
        }
    }

    /** Makes the change as a caller of the presenter would; returns the error shown, or null on success. */
    private static String changePassword(String oldPassword, String newPassword) {
        ModifyPasswordPresenterimpl presenter = new ModifyPasswordPresenterimpl(
                new cc.norvaria.mvp.module.me.interactor.ModifyPasswordInteractorImpl());
        PasswordView view = new PasswordView();
        presenter.onBindView(view);
        Map<String, String> form = new HashMap<>();
        form.put("oldPasswd", LoginUtil.encryptString(oldPassword));
        form.put("newPasswd", LoginUtil.encryptString(newPassword));
        presenter.modifyPassword(form, App.getBaseApiComponent().getRetrofit().create(cc.norvaria.net.service.MeApi.class));
        Host.idleUntil(() -> !view.done.isEmpty() || !view.errors.isEmpty());
        return view.errors.isEmpty() ? null : view.errors.get(0);
    }

    /** The password is changed; afterwards the new one is accepted as the account's password and the old one refused. */
    @Test
    public void changePassword() {
        Host.signIn();
        login().passwords.put(uid(), LoginUtil.encryptString("old-secret"));
        assertEquals(null, changePassword("old-secret", "new-secret"));
        assertEquals(LoginUtil.encryptString("new-secret"), login().passwords.get(uid()));
        assertEquals("wrong password", changePassword("old-secret", "other"));
        assertEquals(null, changePassword("new-secret", "third"));
    }
}
