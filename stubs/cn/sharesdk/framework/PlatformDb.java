// Stand-in for the share/sign-in SDK (ShareSDK): what a platform keeps about the signed-in account.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps account values in memory only, by string key; getExpiresTime gives 0 when unset.
 */
public class PlatformDb {

    private final Map<String, String> values = new HashMap<>();

    public String get(String key) {
        return values.get(key);
    }

    public String getUserId() {
        return get("userID");
    }

    public String getToken() {
        return get("token");
    }

    public String getUserName() {
        return get("nickname");
    }

    public String getUserIcon() {
        return get("icon");
    }

    public String getUserGender() {
        return get("gender");
    }

    public long getExpiresTime() {
        String v = get("expiresTime");
        return v == null ? 0 : Long.parseLong(v);
    }

    void put(String key, String value) {
        values.put(key, value);
    }

    void clear() {
        values.clear();
    }
}
