package cc.norvaria.txplayer;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags of the player screens (first-use guide steps) in a named preference file.
 */
public class SharePreferenceUtils {
    public static SharedPreferences newInstance(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(SharedPreferences sp, String key) {
        return sp.getBoolean(key, false);
    }

    public static void putBoolean(SharedPreferences sp, String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
