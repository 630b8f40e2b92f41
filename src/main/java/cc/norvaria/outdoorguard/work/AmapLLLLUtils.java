package cc.norvaria.outdoorguard.work;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats location-fix and callback times for the location log.
 */
public class AmapLLLLUtils {

    /** Formats a time in milliseconds with the pattern, or "yyyy-MM-dd HH:mm:ss" when it is empty. */
    public static String formatUTC(long time, String pattern) {
        if (pattern == null || pattern.isEmpty()) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
