/*
 * Supplies calendar data for course booking. It holds a fixed table from slot indexes 0-31 to
 * half-hour times, static fields for the selected day's timer and the calendar columns, and builds
 * the seven days starting today. Each day carries its year, an MM-dd label and a weekday label
 * from string resources, with today given its own label.
 */
package cc.norvaria.utils;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.DayReserveTimer;
import cc.norvaria.mvp.module.train.entity.TagCalendarBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;

public class CourseCalendarHelper {

    /** 用以存储选择的日期使用的实时时间数据 */
    public static DayReserveTimer selectDayReserveTimer;

    /** 用以存储返回的 列 时间数据使用的实时时间数据 */
    public static ArrayList<ArrayList<TagCalendarBean>> courseCalendarData;

    /** 预约日期对照表 key 代表索引，value 代表一天中的时间段 */
    public static Map<Integer, String> DayTimerMap = new HashMap<>();
    
    static {
        DayTimerMap.put(0, "06:00");
        DayTimerMap.put(1, "06:30");
        DayTimerMap.put(2, "07:00");
        DayTimerMap.put(3, "07:30");
        DayTimerMap.put(4, "08:00");
        DayTimerMap.put(5, "08:30");
        DayTimerMap.put(6, "09:00");
        DayTimerMap.put(7, "09:30");
        DayTimerMap.put(8, "10:00");
        DayTimerMap.put(9, "10:30");
        DayTimerMap.put(10, "11:00");
        DayTimerMap.put(11, "11:30");
        DayTimerMap.put(12, "12:00");
        DayTimerMap.put(13, "12:30");
        DayTimerMap.put(14, "13:00");
        DayTimerMap.put(15, "13:30");
        DayTimerMap.put(16, "14:00");
        DayTimerMap.put(17, "14:30");
        DayTimerMap.put(18, "15:00");
        DayTimerMap.put(19, "15:30");
        DayTimerMap.put(20, "16:00");
        DayTimerMap.put(21, "16:30");
        DayTimerMap.put(22, "17:00");
        DayTimerMap.put(23, "17:30");
        DayTimerMap.put(24, "18:00");
        DayTimerMap.put(25, "18:30");
        DayTimerMap.put(26, "19:00");
        DayTimerMap.put(27, "19:30");
        DayTimerMap.put(28, "20:00");
        DayTimerMap.put(29, "20:30");
        DayTimerMap.put(30, "21:00");
        DayTimerMap.put(31, "21:30");
    }

    /**
     * 得到未来的 Week Day
     */
    public static ArrayList<DayAndWeek> getNetSevenDayCalendar() {
        ArrayList<DayAndWeek> dayAndWeeks = new ArrayList<>();
        // Read once, so all seven days derive from the same instant; plusDays crosses month and
        // year ends, e.g. from Dec 30 the labels run 12-30, 12-31, 01-01 with the next year.
        DateTime dateTime = new DateTime();
        for (int i = 0; i < 7; i++) {
            DayAndWeek dayAndWeek = new DayAndWeek();
            DateTime dd = dateTime.plusDays(i);
            int year = dd.getYear();
            int day = dd.getDayOfMonth();
            int month = dd.getMonthOfYear();
            // Joda numbers weekdays 1 for Monday through 7 for Sunday.
            int week = dd.getDayOfWeek();
            String dayStr = String.valueOf(day);
            String monthStr = String.valueOf(month);
            // Single-digit values get a leading zero, so 3 March gives "03-03".
            if (dayStr.length() < 2) {
                dayStr = "0" + dayStr;
            }
            if (monthStr.length() < 2) {
                monthStr = "0" + monthStr;
            }

            dayAndWeek.year = String.valueOf(year);
            dayAndWeek.day = monthStr + "-" + dayStr;
            // Index 0 is today and uses course_Cal_8 instead of its weekday name.
            if (i == 0) {
                dayAndWeek.week = App.getInstance().getResources().getString(R.string.course_Cal_8);
            } else {
                dayAndWeek.week = parseIntToWeek(week);
            }
            dayAndWeeks.add(dayAndWeek);
        }
        
        return dayAndWeeks;
    }

    /**
     * 将 数字付转为 周
     */
    private static String parseIntToWeek(int week) {
        // Maps 1-7 to course_Cal_1 through course_Cal_7; any other value falls back to
        // course_Cal_1, the same as 1.
        String result;
        switch (week) {
            case 1:
                result = App.getInstance().getResources().getString(R.string.course_Cal_1);
                break;
            case 2:
                result = App.getInstance().getResources().getString(R.string.course_Cal_2);
                break;
            case 3:
                result = App.getInstance().getResources().getString(R.string.course_Cal_3);
                break;
            case 4:
                result = App.getInstance().getResources().getString(R.string.course_Cal_4);
                break;
            case 5:
                result = App.getInstance().getResources().getString(R.string.course_Cal_5);
                break;
            case 6:
                result = App.getInstance().getResources().getString(R.string.course_Cal_6);
                break;
            case 7:
                result = App.getInstance().getResources().getString(R.string.course_Cal_7);
                break;
            default:
                result = App.getInstance().getResources().getString(R.string.course_Cal_1);
                break;
        }
       
        return result;
    }

    
    /**
     * 得到 周 和 天
     * 
     */
    public static class DayAndWeek {
        public String year;
        /**
         * Holds the MM-dd label; the year is kept separately in year.
         */
        public String day;
        public String week;
    }
}
