package cc.norvaria.sdk.ble.utils;

/**
 * Version helpers: the core reports each version as a string of decimal digits.
 */
public class BleUtils {
    /** "120" gives "1.2.0"; anything that is not only digits is returned as it is. */
    public static String generateVersion(String version) {
        if (version == null || !version.matches("\\d+")) {
            return version;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < version.length(); i++) {
            if (i > 0) {
                sb.append('.');
            }
            sb.append(version.charAt(i));
        }
        return sb.toString();
    }

    /** True when version a is higher than b (digit strings compared as numbers). */
    public static boolean isNewer(String a, String b) {
        try {
            return Long.parseLong(a.trim()) > Long.parseLong(b.trim());
        } catch (RuntimeException e) {
            return false;
        }
    }
}
