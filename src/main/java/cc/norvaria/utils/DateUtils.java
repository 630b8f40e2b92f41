package cc.norvaria.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date parsing, formatting and arithmetic on "yyyy-MM-dd" strings.
 */
public class DateUtils {

    private static final String DAY = "yyyy-MM-dd";

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /** A "yyyy-MM-dd" string as a Date, or now when it does not parse. */
    public static Date ConverToDate(String strDate) {
        Date date = strToDate(strDate);
        return date == null ? new Date() : date;
    }

    /** A "yyyy-MM-dd" string as a Date, or null when it does not parse. */
    public static Date strToDate(String strDate) {
        try {
            return format(DAY).parse(strDate);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static Date strToDateLong(String strDate, String pattern) {
        try {
            return format(pattern).parse(strDate);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static String dateToStr(Date date) {
        return format(DAY).format(date);
    }

    /** Full years from a "yyyy-MM-dd" birthday to today; negative for a future date, -1 when unreadable. */
    public static int getAge(String birth) {
        Date date = strToDate(birth);
        if (date == null) {
            return -1;
        }
        Calendar born = Calendar.getInstance();
        born.setTime(date);
        Calendar now = Calendar.getInstance();
        if (born.after(now)) {
            return -1;
        }
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /** How long ago a "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") time was, in short words. */
    public static String dateDiff(String time) {
        Date date = strToDateLong(time, "yyyy-MM-dd HH:mm:ss");
        if (date == null) {
            date = strToDate(time);
        }
        if (date == null) {
            return time == null ? "" : time;
        }
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return "just now";
        } else if (minutes < 60) {
            return minutes + " min ago";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + " h ago";
        } else if (minutes < 30L * 24 * 60) {
            return minutes / (24 * 60) + " days ago";
        }
        return dateToStr(date);
    }

    public static String getCurrMonthFirst() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        return dateToStr(c.getTime());
    }

    public static String getCurrYearFirst() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_YEAR, 1);
        return dateToStr(c.getTime());
    }

    /** The current hour of day, "00" to "23". */
    public static String getHour() {
        return format("HH").format(new Date());
    }

    /** The current minute, "00" to "59". */
    public static String getTime() {
        return format("mm").format(new Date());
    }

    /** Today as "yyyy-MM-dd". */
    public static String getStringDateShort() {
        return dateToStr(new Date());
    }

    public static String getStringDate(long millis, String pattern) {
        return format(pattern).format(new Date(millis));
    }

    /** Number of days in the month of a "yyyy-MM-dd" date. */
    public static int getMonthMaxDay(String date) {
        Calendar c = Calendar.getInstance();
        c.setTime(ConverToDate(date));
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static String getNextDay(String date, int days) {
        return add(date, Calendar.DAY_OF_MONTH, days);
    }

    public static String getNextMonth(String date, int months) {
        return add(date, Calendar.MONTH, months);
    }

    public static String getNextYear(String date, int years) {
        return add(date, Calendar.YEAR, years);
    }

    private static String add(String date, int field, int amount) {
        Calendar c = Calendar.getInstance();
        c.setTime(ConverToDate(date));
        c.add(field, amount);
        return dateToStr(c.getTime());
    }

    /** A duration in milliseconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String showTimeCount(long millis) {
        long seconds = millis / 1000;
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
