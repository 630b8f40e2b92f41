/*
 * Keeps per-user onboarding flags in the private file "show_case", each key prefixed with the
 * current user's uid.
 */
package cc.norvaria.spref;

import android.content.Context;
import android.content.SharedPreferences;

import cc.norvaria.App;

public class ShowCasePrefHelper {
    private SharedPreferences mSharedPre;
    public static ShowCasePrefHelper mInstance;
    private static String SP_NAME = "show_case";
    private static final String LOGIN_SHOW_GUIDE = "login_show_guide";

    public ShowCasePrefHelper() {
        mSharedPre = App.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }


    public static ShowCasePrefHelper getInstance() {
        if (mInstance == null) {
            synchronized (ShowCasePrefHelper.class) {
                mInstance = new ShowCasePrefHelper();
            }
        }
        return mInstance;
    }

    /**
     * The key is the uid from UserPrefHelperUtils followed by "login_show_guide". For example, uid
     * "42" gives "42login_show_guide", so each user has a separate flag; the getter builds the
     * same key and returns false until set.
     */
    public void setLoginShowGuideStatus(boolean fromResume) {
        mSharedPre.edit().putBoolean(UserPrefHelperUtils.getInstance().getUserUid() + LOGIN_SHOW_GUIDE, fromResume)
                .apply();
    }

    public boolean getLoginShowGuideStatus() {
        return mSharedPre.getBoolean(UserPrefHelperUtils.getInstance().getUserUid() + LOGIN_SHOW_GUIDE, false);
    }
}
