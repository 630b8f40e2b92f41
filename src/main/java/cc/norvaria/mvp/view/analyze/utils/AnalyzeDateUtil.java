/*
 * Static helpers that produce the current date or time as strings for analysis screens: a compact
 * day stamp, the current epoch milliseconds, a minutes:seconds label from a seconds count, and the
 * Sunday or Saturday of the current week. Each call creates its own formatter and reads the clock
 * at call time.
 */
package cc.norvaria.mvp.view.analyze.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AnalyzeDateUtil {

    /**
     * 当前日期
     * yyyyMMdd
     */
    public static String getToday() {
        // Uses the device's default time zone; the result is eight digits, year then month then
        // day.
        Date now = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");//可以方便地修改日期格式
        String time = dateFormat.format(now);
        return time;
    }

    /**
     * Formats the current time to text and parses it back with a matching space-padded pattern, so
     * the result is the current moment in epoch milliseconds as a decimal string; a parse failure
     * returns "0".
     */
    public static String getDayTime() {
        Date now = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss SSS");//可以方便地修改日期格式
        String time = dateFormat.format(now);
        long nowTime = 0;
        try {
            SimpleDateFormat format = new SimpleDateFormat(" yyyyMMddHHmmss SSS ");
            Date date = null;
            date = format.parse(" " + time + " ");
            nowTime = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return String.valueOf(nowTime);
    }

    /**
     * Converts a whole-number seconds string to m:ss, e.g. "5" gives "0:05", "45" gives "0:45" and
     * "125" gives "2:05"; a non-integer string throws NumberFormatException.
     */
    public static String getDate(String time) {
        String s;
        int totalSeconds = Integer.parseInt(time);
        if (totalSeconds >= 10 && totalSeconds < 60) {
            s = "0:" + totalSeconds;
        } else if (totalSeconds >= 60) {
            int min = totalSeconds / 60;
            int seconds = totalSeconds % 60;
            if (seconds < 10) {
                s = min + ":0" + seconds;
            } else {
                s = min + ":" + seconds;
            }
        } else {
            s = "0:0" + totalSeconds;
        }
        return s;
    }

    /**
     * 获取本周日的日期的yyyy-MM-dd格式
     */
    public static String getSundayOfThisWeek() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        // Re-maps Sunday from 1 to 7 so the week runs Monday to Sunday, e.g. Wednesday gives 3 and
        // adding 4 days reaches Sunday, while on Sunday itself 0 days are added.
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0)
            day_of_week = 7;
        c.add(Calendar.DATE, -day_of_week + 7);
        String sunday = format.format(c.getTime());
        return sunday;
    }

    /**
     * 获取本周日的日期的yyyy-MM-dd格式
     */
    public static String getSunday() {
        // Unlike getSundayOfThisWeek, which Sunday results depends on the default Calendar's first
        // day of the week, because set(DAY_OF_WEEK) stays within that calendar's week.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        //获取本周周日的时间
        c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        String sunday = format.format(c.getTime());
        return sunday;
    }

    /**
     * 获取本周六的日期的yyyy-MM-dd格式
     */
    public static String getSaturday() {
        // Moves to Saturday within the default Calendar's week, keeping the current time of day,
        // and formats only the date part.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        //获取本周周六的时间
        c.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);

        String saturday = format.format(c.getTime());

        return saturday;
    }

}
