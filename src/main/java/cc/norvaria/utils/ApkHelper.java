package cc.norvaria.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * The installed app's version name and code.
 */
public class ApkHelper {

    /** Version name, e.g. "2.1.0"; "" when unknown. */
    public static String getVersion(Context context) {
        PackageInfo info = info(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** Version code; 0 when unknown. */
    public static int getVersionCode(Context context) {
        PackageInfo info = info(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
