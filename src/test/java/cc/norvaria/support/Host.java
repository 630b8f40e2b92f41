package cc.norvaria.support;

import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import cc.norvaria.App;
import cc.norvaria.mvp.module.login.entity.UserBean;
import cc.norvaria.net.service.LoginApi;
import cc.norvaria.net.service.MeApi;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.stub.backend.Backend;
import cc.norvaria.utils.LoginDataUtils;
import cc.norvaria.utils.LoginUtil;

import static org.robolectric.Shadows.shadowOf;

/** Test support: one backend stand-in on loopback per test JVM, the app pointed at it, and waiting. */
public final class Host {
    public static final Backend BACKEND = new Backend();
    public static final String URL;

    static {
        try {
            URL = BACKEND.start(0);
        } catch (java.io.IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("norvaria.testServer", URL);
    }

    private static final AtomicInteger PHONES = new AtomicInteger();

    private Host() {
    }

    /** A phone number no test has used yet in this JVM. */
    public static String newPhone() {
        return String.format("139%08d", PHONES.incrementAndGet());
    }

    /** The SMS code the stand-in last issued for this phone (smsType "1" login, "4" bind). */
    public static String smsCode(String smsType, String phone) {
        return BACKEND.store("login", cc.norvaria.stub.backend.LoginApi.Store.class).codes
                .get(smsType + ":86:" + LoginUtil.encryptString(phone));
    }

    /**
     * Gives the app a new signed-in user with a completed profile, through the app's own calls: SMS code and
     * phone login (saved as LoginDataUtils/BPLoginRouter save it), then the first-login profile. Returns the id.
     */
    public static String signIn() {
        useTestServer();
        String phone = newPhone();
        LoginApi login = App.getBaseApiComponent().getRetrofit().create(LoginApi.class);
        Map<String, String> form = new HashMap<>();
        form.put("smsType", "1");
        form.put("mobile", LoginUtil.encryptString(phone));
        form.put("areaCode", "86");
        login.getSMSCode("sms?do=smsCode", form).blockingFirst();
        form.clear();
        form.put("loginType", "1");
        form.put("username", LoginUtil.encryptString(phone));
        form.put("smsCode", smsCode("1", phone));
        form.put("areaCode", "86");
        UserBean user = login.toLogin("users?do=login", form).blockingFirst();
        LoginDataUtils.saveLoginData(user);
        UserPrefHelperUtils.getInstance().setAppLoginType("1");
        UserPrefHelperUtils.getInstance().setUserAccount(phone);
        UserPrefHelperUtils.getInstance().setIsFirstOpenApp(false);
        form.clear();
        form.put("nickname", "Tester " + phone.substring(7));
        form.put("gender", "1");
        form.put("birth", "1990-06-01");
        form.put("height", "175");
        form.put("weight", "70.0");
        form.put("province", "");
        form.put("city", "");
        form.put("profile", "");
        MeApi me = App.getBaseApiComponent().getRetrofit().create(MeApi.class);
        LoginDataUtils.saveLoginData(me.fillBodyDataInfo2("users?do=basicInfo", form).blockingFirst());
        return user.user.userId;
    }

    /** Points the app's test-server setting (2) at the stand-in; call in @Before, after the app started. */
    public static void useTestServer() {
        // ToastUtil knows the UI thread by the name Android gives it
        Thread.currentThread().setName("main");
        // the app's tap guard keeps the last tap's time in a static field; a new test starts with no recent tap
        try {
            java.lang.reflect.Field last = cc.norvaria.utils.FastClickUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // the singleton would keep the previous test's preferences
        UserPrefHelperUtils.mInstance = null;
        UserPrefHelperUtils.getInstance().setNetBaseSet(2);
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // runs the tasks due now, at most a bounded number, so that a task re-posting itself can't hang the test
            org.robolectric.shadows.ShadowLooper looper = shadowOf(Looper.getMainLooper());
            for (int i = 0; i < 5000 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A private field of o, read by reflection. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts an xRecyclerView's load-more, as a scroll to its end does. */
    public static void loadMore(Object list) {
        try {
            java.lang.reflect.Method m = list.getClass().getDeclaredMethod("startLoadingMore");
            m.setAccessible(true);
            m.invoke(list);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
