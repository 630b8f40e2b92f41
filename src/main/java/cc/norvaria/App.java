package cc.norvaria;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import cc.norvaria.di.component.base.BaseApiComponent;
import cc.norvaria.di.component.base.DaggerBaseApiComponent;
import cc.norvaria.di.module.api.BaseApiModule;
import cc.norvaria.di.module.base.ApplicationModule;
import cc.norvaria.mvp.module.train.listener.Action;
import cc.norvaria.mvp.view.base.BaseActivity;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.utils.BPDfuListener;
import cc.norvaria.utils.train.proxy.receiver.AppForeBackgroundListener;
import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The application: holds the app context, the API component, the stored request token, the
 * activity stack, the current base activity and the in-app callbacks (Action) that screens
 * register to hear about each other's events.
 */
public class App extends Application {

    /** Screen size in pixels, read when the app starts. */
    public static int PHONE_WIDTH;
    public static int PHONE_HEIGHT;
    /** Unix second of the last token refresh; the interceptor refreshes at most every 30 s. */
    public static long lastAuthorizationTime;

    private static App mInstance;
    private static String authorization;

    private BaseApiComponent baseApiComponent;
    private final List<Activity> activityStack = new ArrayList<>();
    private final List<Action> actions = new CopyOnWriteArrayList<>();
    private final AppForeBackgroundListener foreBackgroundListener = new AppForeBackgroundListener();
    private BaseActivity baseActivity;
    private BPDfuListener bpDfuListener;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        authorization = null;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        PHONE_WIDTH = dm.widthPixels;
        PHONE_HEIGHT = dm.heightPixels;
        JPushInterface.init(this);
        registerActivityLifecycleCallbacks(foreBackgroundListener);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                if (activity instanceof BaseActivity) {
                    baseActivity = (BaseActivity) activity;
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (activityStack) {
                    activityStack.remove(activity);
                }
                if (activity == baseActivity) {
                    baseActivity = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static App getInstance() {
        return mInstance;
    }

    public static App getApplication() {
        return mInstance;
    }

    public static Context getAppContext() {
        return mInstance.getApplicationContext();
    }

    /** Built once per process; its Retrofit reads the server setting when first asked for. */
    public static synchronized BaseApiComponent getBaseApiComponent() {
        if (mInstance.baseApiComponent == null) {
            mInstance.baseApiComponent = DaggerBaseApiComponent.builder()
                    .applicationModule(new ApplicationModule(mInstance))
                    .baseApiModule(new BaseApiModule())
                    .build();
        }
        return mInstance.baseApiComponent;
    }

    /** The request token the server last sent, kept in the net_work_token setting. */
    public static String getAuthorization() {
        if (authorization == null) {
            authorization = UserPrefHelperUtils.getInstance().getNetWorkToken();
        }
        return authorization;
    }

    public static void setAuthorization(String token) {
        authorization = token;
        UserPrefHelperUtils.getInstance().setNetWorkToken(token);
    }

    /** Language of the device, e.g. "en" or "zh". */
    public static String getLanguageType() {
        return Locale.getDefault().getLanguage();
    }

    /** Time-zone id of the device, e.g. "Asia/Shanghai". */
    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    /** The app's version name, or "" when the package manager does not know it. */
    public static String getAppVersion() {
        try {
            String name = mInstance.getPackageManager().getPackageInfo(mInstance.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    public static void addActivityToStack(Activity activity) {
        synchronized (mInstance.activityStack) {
            if (!mInstance.activityStack.contains(activity)) {
                mInstance.activityStack.add(activity);
            }
        }
    }

    /**
     * Finishes every activity on the stack except the given one and empties the stack; the given
     * one is finished too when finishSelf is true.
     */
    public static void finishAllActivitiesFromStack(Activity keep, boolean finishSelf) {
        List<Activity> all;
        synchronized (mInstance.activityStack) {
            all = new ArrayList<>(mInstance.activityStack);
            mInstance.activityStack.clear();
        }
        for (Activity activity : all) {
            if (activity != keep && !activity.isFinishing()) {
                activity.finish();
            }
        }
        if (finishSelf && keep != null) {
            keep.finish();
        }
    }

    /** Finishes every activity and ends the process. */
    public void exitJVM() {
        finishAllActivitiesFromStack(null, false);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /** The one listener that BLE firmware updates report to. */
    public synchronized BPDfuListener getBPDfuListener() {
        if (bpDfuListener == null) {
            bpDfuListener = new BPDfuListener();
        }
        return bpDfuListener;
    }

    public BaseActivity getActivity() {
        return baseActivity;
    }

    public void setBaseActivity(BaseActivity activity) {
        this.baseActivity = activity;
    }

    public void regeditAction(Action action) {
        if (action != null && !actions.contains(action)) {
            actions.add(action);
        }
    }

    public void removeAction(Action action) {
        actions.remove(action);
    }

    /** Hands the event to every registered callback. */
    public void execCallBack(int type, Object value) {
        for (Action action : actions) {
            action.callBack(type, value);
        }
    }

    public boolean isAppBackground() {
        return foreBackgroundListener.isAppBackground();
    }

    public void setAppForeBackgroundStatusListener(AppForeBackgroundListener.OnAppStatusListener listener) {
        foreBackgroundListener.setOnAppStatusListener(listener);
    }

    /**
     * Opens a web link inside the app on top of the running screens. Returns false, and opens
     * nothing, when there is no link or no screen of the app is open yet to show it over.
     */
    public boolean showActivityFromWebUrl(String url) {
        BaseActivity activity = baseActivity;
        if (TextUtils.isEmpty(url) || activity == null || activity.isFinishing()) {
            return false;
        }
        Intent intent = new Intent();
        intent.setClassName(this, "cc.norvaria.mvp.view.login.activity.AdWebActivity");
        intent.putExtra("webUrl", url);
        activity.startActivity(intent);
        return true;
    }
}
