// Stand-in for the share/sign-in SDK (ShareSDK): one third-party platform. No outside sign-in service
// is reachable here; showUser reports that the user cancelled (the listener's onCancel), so the app's
// own flow stays as it is when a user backs out of the platform's page.
// [P1] showUser now completes the sign-in with this device's account on the platform (an id kept in the
// app's preferences, made on first use), so the third-party login, bind-phone and verify flows run.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

public abstract class Platform {

    public static final int ACTION_USER_INFOR = 8;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
    }

    /** Drops the stored account, so the next sign-in asks again. */
    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    /** Signs in with this device's account on the platform and reports it to the listener's onComplete. */
    public void showUser(String account) {
        final PlatformActionListener l = listener;
        String id;
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            SharedPreferences sp = app.getSharedPreferences("platform_accounts", Context.MODE_PRIVATE);
            id = sp.getString(getName(), null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString(getName(), id).apply();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        db.put("userID", id);
        db.put("unionid", id);
        db.put("token", UUID.randomUUID().toString().replace("-", ""));
        db.put("nickname", getName() + " user");
        db.put("icon", "");
        db.put("gender", "m");
        db.put("expiresTime", String.valueOf(System.currentTimeMillis() + 7200 * 1000L));
        if (l != null) {
            final HashMap<String, Object> res = new HashMap<>();
            res.put("id", id);
            res.put("nickname", getName() + " user");
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    l.onComplete(Platform.this, ACTION_USER_INFOR, res);
                }
            });
        }
    }
}
