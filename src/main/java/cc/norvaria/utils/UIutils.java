/*
 * Static helpers for a fitness app: they convert units, format training dates and durations,
 * compute calorie, load and heart-rate figures, and map calorie levels to names and drawables. No
 * fields are declared, so nothing is shared between calls except the application singleton,
 * through which most text methods read localized strings. Heart-rate zones come from
 * getHeartIntervalArr, which calls getMaxHeart, which calls userBirthdayGetAge on the stored
 * birthday. The level screen runs getLevelData through getLevelBean, which uses getLevelText(int)
 * and getLevelImage. Parse failures are usually caught and replaced by a default, but several
 * methods let NumberFormatException or NullPointerException propagate.
 */
package cc.norvaria.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.mvp.module.train.entity.LevelDataBean;
import cc.norvaria.mvp.view.login.activity.MovementDetailsActivity;
import cc.norvaria.spref.UserPrefHelperUtils;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class UIutils {

    //获取手机状态栏高度
    public static int getStatusBarHeight(Context context) {
        // Reads the hidden internal dimen id by reflection and resolves it against this context's
        // resources; any failure, such as a missing class or field, is caught and 0 is returned.
        int statusBarHeight = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();

        }
        return statusBarHeight;
    }

    /**
     * Returns today's local date as yyyy-MM-dd and also prints it to standard output.
     */
    public static String getDateTime() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        System.out.println(df.format(new Date()));// new Date()为获取当前系统时间
        return df.format(new Date());
    }

    //根据生日求年龄
    public static int userBirthdayGetAge(String birthday) throws ParseException {
        // Null or empty input gives the default age of 30 before any parsing; unparseable input
        // throws ParseException to the caller.
        if (birthday == null || birthday.equalsIgnoreCase("")) {
            return 30;
        }
        Calendar cal = Calendar.getInstance();
        String mDateTime;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // Formatting the current time and parsing it back leaves a Date at local midnight today,
        // so only year, month and day take part in the comparison below.
        mDateTime = formatter.format(cal.getTime());
        Date today = formatter.parse(mDateTime);
        //定义日期格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        //定义日期对象
        Date birday;
        birday = sdf.parse(birthday);
        // Date.getYear is years since 1900 and getMonth is zero-based, so month 1 below is
        // February; since 1900 is divisible by 4, getYear() % 4 has the same result as the
        // calendar year % 4.
        int age = today.getYear() - birday.getYear();
        // Worked case: born 1990-02-28, today 2024-02-10 gives 34, no branch before the last one
        // matches, and the same month with 10 < 28 lowers it to 33.
        if (today.getMonth() < birday.getMonth()) {
            age--;
        } else if (birday.getMonth() == 1 && birday.getDate() == 29 && today.getMonth() == 1) {
            if (today.getYear() % 4 == 0) {
                if (today.getDate() < birday.getDate()) {
                    age--;
                }
            } else {
                if (today.getDate() < birday.getDate() - 1) {
                    age--;
                }
            }
        } else if (today.getMonth() == 1 && today.getDate() == 29 && birday.getMonth() == 1) {
            if (birday.getYear() % 4 == 0) {
                if (today.getDate() < birday.getDate()) {
                    age--;
                }
            } else {
                if (today.getDate() + 1 < birday.getDate()) {
                    age--;
                }
            }
        } else {
            if (today.getMonth() == birday.getMonth() && today.getDate() < birday.getDate()) {
                age--;
            }
        }

        // Ages outside 3 to 120 are treated as implausible and replaced by the same default 30
        // used for a missing birthday.
        if (age > 120 || age < 3) {
            age = 30;
        }
        return age;
    }

    /**
     * 根据手机的分辨率从 dp 转成 px(像素)
     */
    public static int dip2px(float dpValue) {
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel, e.g. 10
        // dp at density 2.75 gives 27.5 + 0.5 = 28.
        final float scale = App.getApplication().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 当前网络连接是否为wifi
     * @return true, if is wifi
     */
    public static boolean isWifi(Context mContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network, meaning no connection, also yields false.
        if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    /**
     * 获取屏幕高度(px)
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Uses the default display's reported height in pixels.
        return wm.getDefaultDisplay().getHeight();
    }

    /**
     * 获取屏幕宽度(px)
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    //训练结束时间
    public static String getDataEndTime() {
        // Local current time with seconds, the same pattern that getHoursMinSecond and
        // getDateHours parse.
        Date now = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = dateFormat.format(now);
        return time;
    }

    /**
     * 算法规则，有氧耐力素质的计算
     *
     * @param time55 r5分钟
     * @param time54 r4分钟
     * @param time53 r3分钟
     * @param time52 r2分钟
     * @param time51 r1分钟
     * @param time50 r0分钟
     * @return
     */
    public static int getLoadData(int time55, int time54, int time53, int time52, int time51, int time50) {
        // Each time is divided by 60 and weighted by its zone number 5 down to 1, and the sum is
        // rounded up; time50 is not used. Example: time55 = 90 and time51 = 30 give 7.5 + 0.5 =
        // 8.0, which stays 8. The int multiplication happens before the float division.
        float load5 = (time55 * 5) / 60f;
        float load4 = time54 * 4 / 60f;
        float load3 = time53 * 3 / 60f;
        float load2 = time52 * 2 / 60f;
        float load1 = time51 * 1 / 60f;
        //小数点向上进位法
        int load = (int) Math.ceil(load1 + load2 + load3 + load4 + load5);
        return load;
    }

    /**
     * 算法规则，有氧耐力素质的计算
     *
     * @return
     */
    public static int getLoadDataFloat(float time55, float time54, float time53, float time52, float time51) {
        // Same weighting and ceiling as getLoadData, but on float inputs and without a zero-weight
        // argument.
        float load5 = (time55 * 5) / 60f;
        float load4 = time54 * 4 / 60f;
        float load3 = time53 * 3 / 60f;
        float load2 = time52 * 2 / 60f;
        float load1 = time51 * 1 / 60f;
        //小数点向上进位法
        int load = (int) Math.ceil(load1 + load2 + load3 + load4 + load5);
        return load;
    }

    /**
     * 消耗千卡的算法
     *
     * @param Gender   性别
     * @param dataHeart 心率
     * @param W        体重
     * @param A        年龄
     * @return
     */
    public static double getkCalData(int Gender, int dataHeart, float W, int A) {
        int m;

        // m selects the formula: 2 picks the second expression and 1 or any other value picks the
        // first.
        if (Gender == 1) {
            m = 1;
        } else if (Gender == 2) {
            m = 0;
        } else {
            m = 1;
        }
        // Exactly one of the two linear expressions survives because m is 0 or 1. Example: gender
        // 1, heart rate 150, weight 70, age 30 gives -55.0969 + 94.635 + 13.916 + 6.051 = 59.5051.
        double Kj_value = m * (-55.0969 + dataHeart * 0.6309 + 0.1988 * W + 0.2017 * A)
                + (1 - m) * (-20.4022 + dataHeart * 0.4472 - 0.1263 * W + 0.074 * A);

        // 4.184 is kilojoules per kilocalorie, and the further division by 60 yields 59.5051 /
        // 251.04 ≈ 0.237 in the example above; negative results are clamped to 0.
        double kCal = Kj_value / (4.184 * 60);
        if (kCal < 0) {
            kCal = 0;
        }
        return kCal;
    }

    /**
     * 消耗千卡的算法
     * @param Gender    性别
     * @param dataHeart 心率
     * @param W         体重
     * @param A         年龄
     * @return
     */
    public static double getkCalData(int Gender, int dataHeart, Double W, int A) {
        int m;

        if (Gender == 1) {
            m = 1;
        } else if (Gender == 2) {
            m = 0;
        } else {
            m = 1;
        }
        // Same formula as the float overload; W is unboxed, so a null weight throws
        // NullPointerException.
        double Kj_value = m * (-55.0969 + dataHeart * 0.6309 + 0.1988 * W + 0.2017 * A)
                + (1 - m) * (-20.4022 + dataHeart * 0.4472 - 0.1263 * W + 0.074 * A);

        double kCal = Kj_value / (4.184 * 60);
        if (kCal < 0) {
            kCal = 0;
        }
        return kCal;
    }


    /**
     * Parses hours as an int, so non-numeric input throws NumberFormatException. Above 24 hours
     * the count is rounded up to whole days, e.g. 49 gives 2 with remainder 1, so 3 days; up to 24
     * the original string is shown with the hours suffix.
     */
    public static String getLastDays(String hours) {
        String s;
        int hourInter = Integer.valueOf(hours);
        if (hourInter > 24) {
            int day = hourInter / 24;
            if (hourInter % 24 > 0) {
                day = day + 1;
            }
            s = day + App.getInstance().getString(R.string.club_community_txt5);//天前
        } else {
            s = hours + App.getInstance().getString(R.string.club_community_txt8);//小时前
        }
        return s;
    }

    /**
     * 获取最大的心率（通过年龄来推算）
     *
     * @return
     */
    public static int getMaxHeart() {
        // 191 is returned only when the age lookup throws; the age fallback of 30 instead gives
        // ceil(216.6 - 25.2) = 192.
        int maxHeart = 191;
        try {
            maxHeart = (int) Math.ceil(216.6 - 0.84 * UIutils.userBirthdayGetAge(UserPrefHelperUtils.getInstance().getUserBirthday()));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return maxHeart;
    }

    //获取分钟，不足一分钟按1分钟计算
    public static String getMinTime(String second) {
        String s;
        // Missing input and any value up to 60 seconds, including 0 or negatives, display as one
        // minute.
        if (second == null || second.equalsIgnoreCase("")) {
            s = "1" + App.getInstance().getString(R.string.train_sport_min);
        } else {
            int secondInter = Integer.valueOf(second);
            // Above 60 the minutes are rounded up, e.g. 61 gives 1 plus 1 for the remainder, so 2;
            // 120 gives exactly 2.
            if (secondInter > 60) {
                int min = secondInter / 60;
                if (secondInter % 60 > 0) {
                    min = min + 1;
                }
                s = min + App.getInstance().getString(R.string.train_sport_min);
            } else {
                s = "1" + App.getInstance().getString(R.string.train_sport_min);
            }
        }
        return s;
    }

    //获取分钟，不足一分钟按1分钟计算
    public static String getMinTimeFloat(String second) {
        String s;
        if (second == null || second.equalsIgnoreCase("")) {
            s = "1" + App.getInstance().getString(R.string.train_sport_min);
        } else {
            // Float parsing allows fractional seconds. min keeps its fraction, then gains 1 when
            // there is a remainder and is truncated at display: 90 gives 1.5 + 1, shown as 2, and
            // 120 gives 2.0, shown as 2.
            float secondInter = Float.valueOf(second);
            if (secondInter > 60) {
                float min = secondInter / 60;
                if (secondInter % 60 > 0) {
                    min = min + 1;
                }
                s = (int) min + App.getInstance().getString(R.string.train_sport_min);
            } else {
                s = "1" + App.getInstance().getString(R.string.train_sport_min);
            }
        }
        return s;
    }

    /**
     * 获取时分秒
     *
     * @param date 输入日期
     */
    public static String getHoursMinSecond(String date) {
        try {
            // Input must match yyyy-MM-dd HH:mm:ss; on any parse failure the exception is caught
            // and the input string is returned unchanged.
            DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            DateTime dateTime = DateTime.parse(date, format);
            date = String.format("%02d:%02d:%02d", dateTime.getHourOfDay(), dateTime.getMinuteOfHour(),
                    dateTime.getSecondOfMinute());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 获取日期 时间
     *
     * @param date 输入日期
     */
    public static String getDateHours(String date) {
        try {
            DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            DateTime dateTime = DateTime.parse(date, format);
            // %02d only pads, so the year prints in full and month, day, hour and minute get two
            // digits; unparseable input is returned unchanged.
            date = String.format("%02d.%02d.%02d %02d:%02d", dateTime.getYear(), dateTime.getMonthOfYear(),
                    dateTime.getDayOfMonth(), dateTime.getHourOfDay(), dateTime.getMinuteOfHour());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }


    /**
     * 将总秒数转换为00:00:00格式的时分秒
     *
     */
    public static String generateTime(String date) {
        // The value is parsed as a float and truncated to whole seconds. Hours are not wrapped at
        // 24, e.g. 3725 gives 01:02:05 and 90000 gives 25:00:00. Non-numeric input throws
        // NumberFormatException.
        float dateFloat = Float.valueOf(date);
        int totalSeconds = (int) dateFloat;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    //获取年月日（简版）
    public static String getYearMonthStr(String date) {
        try {
            // Dates in the current year omit the year part; all parts come from localized suffix
            // strings. Unparseable input is returned as given.
            DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd");
            DateTime dateTime = DateTime.parse(date, format);
            DateTime nowDate = new DateTime();
            if (nowDate.getYear() == dateTime.getYear()) {
                date = dateTime.getMonthOfYear() + App.getInstance().getString(R.string.train_month) +
                        dateTime.getDayOfMonth() + App.getInstance().getString(R.string.train_day);
            } else {
                date = dateTime.getYear() + App.getInstance().getString(R.string.train_year) + dateTime.getMonthOfYear() +
                        App.getInstance().getString(R.string.train_month) + dateTime.getDayOfMonth() +
                        App.getInstance().getString(R.string.train_day);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    //详情里运动距离或者高度的单位转换
    public static String getOutDoorTypeDw(String type) {
        // Only type "5" selects the height unit; null, empty and every other value fall back to
        // the distance unit.
        if (type == null || type.equalsIgnoreCase("")) {
            return App.getInstance().getString(R.string.train_sport_gongli);
        } else {
            if (type.equalsIgnoreCase("5")) {//高度
                return App.getInstance().getString(R.string.train_sport_height);
            } else {
                return App.getInstance().getString(R.string.train_sport_gongli);

            }
        }
    }

    /**
     * Type "1" is minutes, "2" is kilocalories and anything else is TRIMP; a null type throws
     * NullPointerException on the equalsIgnoreCase call.
     */
    public static String getTargetTypeDw(String type) {
        if (type.equalsIgnoreCase("1")) {//时间
            return App.getInstance().getString(R.string.train_sport_min);
        } else if (type.equalsIgnoreCase("2")) {//千卡
            return App.getInstance().getString(R.string.train_sport_kcal);
        } else {//TRIMP
            return App.getInstance().getString(R.string.train_sport_trimp);
        }

    }

    //计算目标训练剩余值
    public static String getTargetSurplusValue(String doneValue, String totalValue, String type) {
        String s;
        try {
            float doneV = Float.valueOf(doneValue);
            float totalV = Float.valueOf(totalValue);
            // For time targets the remaining seconds become minutes rounded up, e.g. total 1800
            // and done 1650 give 150 / 60 = 2.5, shown as "3". When done exceeds total, ceil moves
            // toward zero, so done 1830 gives "0" and done 1900 gives "-1".
            float value = totalV - doneV;
            if (type.equalsIgnoreCase("1")) {//时间的话再除以60秒
                value = value / 60.f;

            }
            s = "" + (int) Math.ceil(value);
        } catch (Exception e) {
            e.printStackTrace();
            s = "0";
        }
        return s;
    }

    //计算目标训练剩余值百分比
    public static String getTargetSurplusPercent(String doneValue, String totalValue) {
        String s;
        try {
            float doneV = Float.valueOf(doneValue);
            float totalV = Float.valueOf(totalValue);
            // The percentage is truncated, not rounded. A zero total does not throw, because float
            // division gives Infinity or NaN and the int cast turns them into Integer.MAX_VALUE or
            // 0.
            int percent = (int) ((doneV / totalV) * 100);
            s = percent + "%";
        } catch (Exception e) {
            e.printStackTrace();
            s = "0%";
        }
        return s;
    }

    /**
     * No try block here, so a non-numeric or null value propagates the parse exception. For time
     * targets the seconds are rounded up to whole minutes, e.g. 90 gives 1 + 1 = 2; other types
     * are truncated.
     */
    public static String getTargetPlanText(String second, String type) {
        String s;
        float secondV = Float.valueOf(second);
        if (type.equalsIgnoreCase("1")) {//时间
            int minutes = (int) (secondV / 60);
            int n = 0;
            if (secondV % 60 > 0) {
                n = 1;
            }
            s = (minutes + n) + " " + App.getInstance().getString(R.string.train_sport_min);
        } else if (type.equalsIgnoreCase("2")) {//千卡
            s = (int) secondV + " " + App.getInstance().getString(R.string.train_sport_kcal);
        } else {//TRIMP
            s = (int) secondV + " " + App.getInstance().getString(R.string.train_sport_trimp);
        }
        return s;
    }

    /**
     * 计算两个日期之间相差的天数
     *
     * @param xDate
     * @param zDate
     * @return
     */
    public static int getDayTrain(String xDate, String zDate) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d1 = df.parse(xDate);
            Date d2 = df.parse(zDate);
            // Returns xDate minus zDate in whole days; integer division truncates toward zero, and
            // parse failures return 0.
            long diff = d1.getTime() - d2.getTime();
            long days = diff / (1000 * 60 * 60 * 24);
            return (int) days;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Compares the given time with now at second precision; the difference is truncated to whole
     * days, so anything less than 24 hours away, even on another calendar date, shows as HH:mm.
     */
    public static String getDayMessageTxt(String xDate) {
        String s;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d1 = df.parse(xDate);
            Date d2 = df.parse(new DateTime().toString("yyyy-MM-dd HH:mm:ss"));
            long diff = d1.getTime() - d2.getTime();
            long days = diff / (1000 * 60 * 60 * 24);
            // Example: a message from 30 hours ago gives days = -1, so it uses the month and day
            // pattern; a parse failure returns an empty string.
            if (days == 0) {
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                s = formatter.format(d1);
            } else {
                SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日");
                s = formatter.format(d1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            s = "";
        }
        return s;
    }

    //获取年月日（简版）
    public static String getDateYMD(String date) {
        try {
            DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            DateTime dateTime = DateTime.parse(date, format);
            // Same parsing as getDateHours but with slash separators and no time; unparseable
            // input is returned unchanged.
            date = String.format("%02d/%02d/%02d", dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    //获取分钟
    public static String getMinTimeString(String minStr) {
        String s;
        try {
            float value = Float.valueOf(minStr);
            // Truncates to whole seconds before the integer division, so minutes are floored for
            // positive values, e.g. 119.9 gives 119 / 60 = 1; any failure gives "0".
            int minInt = ((int) (value)) / 60;
            s = minInt + "";
        } catch (Exception e) {
            s = "0";
            e.printStackTrace();

        }
        return s;
    }

    //千卡的计算
    public static String getKcalInt(String kcal) {
        String s;
        // Blank or whitespace-only input shows "--"; other values are rounded up, e.g. "12.1"
        // gives "13", and non-numeric text throws.
        if (kcal == null || kcal.trim().equalsIgnoreCase("")) {
            s = "--";
        } else {
            int kcal_int = (int) Math.ceil(Float.valueOf(kcal));
            s = kcal_int + "";
        }
        return s;
    }

    //占位
    public static String getPlaceholderString(String string) {
        String s;
        // Only the literal strings "0" and "0.00" count as zero here; "0.0" is parsed and shows as
        // "0".
        if (string == null || string.equalsIgnoreCase("") || string.equalsIgnoreCase("0") || string.equalsIgnoreCase("0.00")) {
            s = "--";
        } else {
            s = "" + (int) Math.ceil(Float.valueOf(string));
        }
        return s;
    }

    /**
     * Blankness is checked on the trimmed string, but the untrimmed string is parsed, so
     * surrounding spaces or a decimal point make Integer.valueOf throw NumberFormatException.
     */
    public static int getIntNoNull(String string) {
        if (string == null || string.trim().equalsIgnoreCase("")) {
            return 0;
        } else {
            return Integer.valueOf(string);
        }
    }

    //获取不同等级的kcal
    public static float getLevelKcal(String level) {
        // Returns the cumulative kcal at which levels 1 to 9 end, matching the start values used
        // in getLevelData; any other level or a parse failure leaves the default 1.
        float f = 1;
        try {

            int lv = Integer.valueOf(level);
            switch (lv) {
                case 1:
                    f = 5000;
                    break;
                case 2:
                    f = 10000;
                    break;
                case 3:
                    f = 30000;
                    break;
                case 4:
                    f = 60000;
                    break;
                case 5:
                    f = 120000;
                    break;
                case 6:
                    f = 200000;
                    break;
                case 7:
                    f = 300000;
                    break;
                case 8:
                    f = 500000;
                    break;
                case 9:
                    f = 1000000;
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return f;
    }

    //获取不同等级的kcal
    public static float getKcalNum(String level) {
        // Returns the kcal width of each level, the gap between its start and end thresholds, e.g.
        // level 3 spans 10000 to 30000, so 20000; other levels give 0.
        float f = 0;
        try {

            int lv = Integer.valueOf(level);
            switch (lv) {
                case 1:
                    f = 5000;
                    break;
                case 2:
                    f = 5000;
                    break;
                case 3:
                    f = 20000;
                    break;
                case 4:
                    f = 30000;
                    break;
                case 5:
                    f = 60000;
                    break;
                case 6:
                    f = 80000;
                    break;
                case 7:
                    f = 100000;
                    break;
                case 8:
                    f = 200000;
                    break;
                case 9:
                    f = 500000;
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return f;
    }

    //获取当前等级内kcal的进度比例
    public static float getKcalNum(String level, String kcal) {
        float f = 0;
        try {

            int lv = Integer.valueOf(level);

            float k = Float.valueOf(kcal);
            // Progress is (kcal - level start) / level width and is not clamped, e.g. level 3 with
            // 20000 kcal gives 10000 / 20000 = 0.5. Level 0 stays 0, unlisted levels give 1, and a
            // parse failure leaves 0.
            switch (lv) {
                case 0:
                    break;
                case 1:
                    f = k / 5000;
                    break;
                case 2:
                    f = (k - 5000) / 5000;
                    break;
                case 3:
                    f = (k - 10000) / 20000;
                    break;
                case 4:
                    f = (k - 30000) / 30000;
                    break;
                case 5:
                    f = (k - 60000) / 60000;
                    break;
                case 6:
                    f = (k - 120000) / 80000;
                    break;
                case 7:
                    f = (k - 200000) / 100000;
                    break;
                case 8:
                    f = (k - 300000) / 200000;
                    break;
                case 9:
                    f = (k - 500000) / 500000;
                    break;
                default:
                    f = 1;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return f;
    }

    //获取不同等级的内容
    public static ArrayList<LevelDataBean> getLevelData(int level) {
        // The increment means that with the caller's level L, getLevelImage colors level types 1
        // to L red and the rest gray; e.g. L = 3 makes the first three entries red.
        level++;
        ArrayList<LevelDataBean> levelList = new ArrayList<>();

        // The ten start thresholds must match the case values in getLevelText(int); any other
        // number would map to level type 1.
        LevelDataBean levelDataBean1 = getLevelBean(0, level);
        levelList.add(levelDataBean1);
        LevelDataBean levelDataBean2 = getLevelBean(5000, level);
        levelList.add(levelDataBean2);
        LevelDataBean levelDataBean3 = getLevelBean(10000, level);
        levelList.add(levelDataBean3);
        LevelDataBean levelDataBean4 = getLevelBean(30000, level);
        levelList.add(levelDataBean4);
        LevelDataBean levelDataBean5 = getLevelBean(60000, level);
        levelList.add(levelDataBean5);
        LevelDataBean levelDataBean6 = getLevelBean(120000, level);
        levelList.add(levelDataBean6);
        LevelDataBean levelDataBean7 = getLevelBean(200000, level);
        levelList.add(levelDataBean7);
        LevelDataBean levelDataBean8 = getLevelBean(300000, level);
        levelList.add(levelDataBean8);
        LevelDataBean levelDataBean9 = getLevelBean(500000, level);
        levelList.add(levelDataBean9);
        LevelDataBean levelDataBean10 = getLevelBean(1000000, level);
        levelList.add(levelDataBean10);

        return levelList;
    }

    /**
     * Builds one entry: the kcal threshold is stored as given, converted to a level type from 1 to
     * 10, and that type picks the red or gray image.
     */
    public static LevelDataBean getLevelBean(int startKcal, int level) {
        LevelDataBean levelDataBean1 = new LevelDataBean();
        levelDataBean1.setLevelNum(startKcal);
        int levelType = getLevelText(startKcal);
        int levelImage = getLevelImage(levelType, level);
        levelDataBean1.setLevelType(levelType);
        levelDataBean1.setLevelImage(levelImage);
        return levelDataBean1;
    }

    //获取不同等级的名称
    public static String getLevelText(String level) {
        String s;
        // Switching on a null string throws NullPointerException; unknown values fall back to the
        // level 1 name.
        switch (level) {

            case "1":
                s = "初学乍练";
                break;
            case "2":
                s = "略有小成";
                break;

            case "3":
                s = "驾轻就熟";
                break;

            case "4":
                s = "渐入佳境";
                break;

            case "5":
                s = "心领神会";
                break;

            case "6":
                s = "融会贯通";
                break;

            case "7":
                s = "出类拔萃";
                break;
            case "8":
                s = "深不可测";
                break;
            case "9":
                s = "举世无双";
                break;
            case "10":
                s = "超凡入圣";
                break;
            default:
                s = "初学乍练";
                break;

        }
        return s;
    }

    //根据起始kcal获取等级序号
    public static int getLevelText(int levelNum) {
        // Only exact threshold values match; 0 and any unlisted number give level 1.
        int i = 1;
        switch (levelNum) {
            case 5000:
                i = 2;
                break;
            case 10000:
                i = 3;
                break;
            case 30000:
                i = 4;
                break;
            case 60000:
                i = 5;
                break;
            case 120000:
                i = 6;
                break;
            case 200000:
                i = 7;
                break;
            case 300000:
                i = 8;
                break;
            case 500000:
                i = 9;
                break;
            case 1000000:
                i = 10;
                break;

        }
        return i;
    }

    //已达到的等级用红色图片，其余用灰色图片
    public static int getLevelImage(int levelNum, int level) {
        // The first two branches return the same red image, so the result is red whenever levelNum
        // <= level - 1 and gray otherwise.
        if (level - 1 > levelNum) {
            return getLevelImage(levelNum);
        } else if (level - 1 == levelNum) {
            return getLevelImage(levelNum);
        } else {
            return getLevelGrayImage(levelNum);
        }

    }

    //获取不同等级的红色图片
    public static int getLevelImage(int level) {
        // Levels 1 and any value outside 2 to 10 use the first red drawable.
        int elevelImage = R.drawable.ic_img_sport_grade_red_start_1;
        switch (level) {

            case 2:
                elevelImage = R.drawable.ic_img_sport_grade_red_start_2;
                break;

            case 3:
                elevelImage = R.drawable.ic_img_sport_grade_red_start_3;
                break;

            case 4:
                elevelImage = R.drawable.ic_img_sport_grade_red_start_4;
                break;

            case 5:
                elevelImage = R.drawable.ic_img_sport_grade_red_start_5;
                break;

            case 6:
                elevelImage = R.drawable.ic_img_sport_grade_red_start_6;
                break;

            case 7:
                elevelImage = R.drawable.ic_img_sport_grade_red_start_7;
                break;
            case 8:
                elevelImage = R.drawable.ic_img_sport_grade_red_start_8;
                break;
            case 9:
                elevelImage = R.drawable.ic_img_sport_grade_red_start_9;
                break;
            case 10:
                elevelImage = R.drawable.ic_img_sport_grade_red_start_10;
                break;

        }
        return elevelImage;
    }

    //获取不同等级的灰色图片
    public static int getLevelGrayImage(int level) {
        // There is no gray drawable for level 1 here, so level 1 and unmatched values fall back to
        // the red first-level drawable.
        int elevelImage = R.drawable.ic_img_sport_grade_red_start_1;
        switch (level) {

            case 2:
                elevelImage = R.drawable.ic_img_sport_grade_gray_2;
                break;

            case 3:
                elevelImage = R.drawable.ic_img_sport_grade_gray_3;
                break;

            case 4:
                elevelImage = R.drawable.ic_img_sport_grade_gray_4;
                break;

            case 5:
                elevelImage = R.drawable.ic_img_sport_grade_gray_5;
                break;

            case 6:
                elevelImage = R.drawable.ic_img_sport_grade_gray_6;
                break;

            case 7:
                elevelImage = R.drawable.ic_img_sport_grade_gray_7;
                break;
            case 8:
                elevelImage = R.drawable.ic_img_sport_grade_gray_8;
                break;
            case 9:
                elevelImage = R.drawable.ic_img_sport_grade_gray_9;
                break;
            case 10:
                elevelImage = R.drawable.ic_img_sport_grade_gray_10;
                break;

        }
        return elevelImage;
    }

    /**
     * 禁止AppBarLayout滑动到高度
     *
     * @param appBarLayout
     * @param forbid
     */
    public static void forbidAppBarLayoutScroll(AppBarLayout appBarLayout, boolean forbid) {
        // When the view is already laid out the callback is applied immediately; otherwise it
        // waits for the first global layout pass, and the listener removes itself so it runs only
        // once.
        if (forbid) {
            if (ViewCompat.isLaidOut(appBarLayout)) {
                setAppBarDragCallback(appBarLayout, new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        // Returning false from canDrag stops the user from dragging the app bar
                        // directly.
                        return false;
                    }
                });
            } else {
                appBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        appBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        setAppBarDragCallback(appBarLayout, new AppBarLayout.Behavior.DragCallback() {
                            @Override
                            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                                return false;
                            }
                        });
                    }
                });
            }
        } else {
            if (ViewCompat.isLaidOut(appBarLayout)) {
                // Passing null clears the custom callback, so the behavior goes back to its
                // default drag check.
                setAppBarDragCallback(appBarLayout, null);
            } else {
                appBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        appBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        setAppBarDragCallback(appBarLayout, null);
                    }
                });
            }
        }
    }

    /**
     * The cast assumes the app bar's parent is a CoordinatorLayout and throws ClassCastException
     * otherwise; without an attached behavior the call does nothing.
     */
    private static void setAppBarDragCallback(AppBarLayout appBarLayout, AppBarLayout.Behavior.DragCallback callback) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        if (behavior != null) {
            behavior.setDragCallback(callback);
        }
    }

    //将秒数格式化为 分'秒''
    public static String getSportTime(Float sportTime) {
        // Seconds are split into minutes and remaining seconds, both zero-padded to two digits,
        // e.g. 125.0 gives 02'05''. Minutes are not capped, and a null Float throws on unboxing.
        int m = (int) (sportTime / 60);
        int n = (int) (sportTime % 60);
        String m_temp = "";
        String n_temp = "";
        if (m < 10) m_temp = "0";
        if (n < 10) n_temp = "0";
        return m_temp + m + "'" + n_temp + n + "''";
    }

    //获取训练报告难度文字
    public static String getGrade(String grade, Context mContext) {
        String s;
        // Codes "1" to "5" map to their difficulty labels; any other string uses the diff0 label,
        // and null throws NullPointerException.
        switch (grade) {
            case "1":
                s = mContext.getString(R.string.train_report_diff1);
                break;
            case "2":
                s = mContext.getString(R.string.train_report_diff2);
                break;

            case "3":
                s = mContext.getString(R.string.train_report_diff3);
                break;

            case "4":
                s = mContext.getString(R.string.train_report_diff4);
                break;

            case "5":
                s = mContext.getString(R.string.train_report_diff5);
                break;
            default:
                s = mContext.getString(R.string.train_report_diff0);
                break;
        }
        return s;
    }

    //获取课程难度文字
    public static String getGradeCourseTxt(String grade, Context mContext) {
        String s;
        // Only "1" to "3" have labels; every other code shows the level 1 difficulty text.
        switch (grade) {

            case "1":
                s = mContext.getString(R.string.train_difficulty1);
                break;

            case "2":
                s = mContext.getString(R.string.train_difficulty2);
                break;

            case "3":
                s = mContext.getString(R.string.train_difficulty3);
                break;
            default:
                s = mContext.getString(R.string.train_difficulty1);
                break;
        }
        return s;
    }


    /**
     * 判断字符串是否为数字
     *
     */
    public static boolean isNumeric(String str) {
        // Scans from the last character backwards. An empty string returns true, Character.isDigit
        // also accepts non-ASCII Unicode digits, and null throws NullPointerException.
        for (int i = str.length(); --i >= 0; ) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    //获取电话的替换字符串
    public static String getPhoneTxt(String userName) {

        String name = userName;
        // Only 11-character all-digit names are masked, replacing indices 3 to 6 with asterisks,
        // e.g. 12345678901 becomes 123****8901; anything else, including null, is returned
        // unchanged.
        if (userName != null && userName.length() == 11 && isNumeric(userName)) {

            StringBuilder nameText = new StringBuilder();
            for (int i = 0; i < userName.length(); i++) {
                if (i >= 3 && i < 7) {
                    nameText.append("*");
                } else {
                    nameText.append(new StringBuilder("" + userName.charAt(i)));
                }
            }

            name = nameText.toString();

        }


        return name;
    }


    public static int getIntOfString(String value) {
        if (value == null || value.equalsIgnoreCase("")) {
            return 0;
        }

        // Adding 0.5 before truncation rounds halves up for non-negative values, e.g. 2.5 gives 3.
        // For negative values the cast truncates toward zero, so -2.7 gives -2.
        Float floatValue = Float.parseFloat(value);
        int intValue = (int) (floatValue + 0.5);

        return intValue;
    }

    /**
     * 根据url获取文件名
     * @param UrlName 文件Url
     * @return 文件名
     */
    public static String getFileName(String UrlName) {
        // Blank input gets the current epoch milliseconds as its name, so two calls in the same
        // millisecond give the same name.
        String fileName = "";
        try {
            if (UrlName == null || "".equalsIgnoreCase(UrlName)) {
                fileName = "" + System.currentTimeMillis();
            } else {

                String tempName = "";
                // The name is built from the last two path segments with the slashes removed, e.g.
                // x/y/dir/f.jpg gives dirf.jpg. It stays empty when there are fewer than two
                // slashes after index 0. lastIndexOf with a negative start returns -1, so i = -1
                // cannot cause an exception.
                int i = UrlName.lastIndexOf("/");
                int m = UrlName.lastIndexOf("/", i - 1);
                if (i > 0 && m > 0) {
                    fileName = UrlName.substring(m, UrlName.length());
                    fileName = fileName.replaceAll("/", "");
                } else {
                    fileName = tempName.replaceAll("/", "");
                }
            }

        } catch (Exception e) {

        }
        return fileName;
    }


    /**
     * Opens MovementDetailsActivity with fixed "webUrl" and "title" extras.
     */
    public static void startToShop(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MovementDetailsActivity.class);
        intent.putExtra("webUrl", "http://api.shop.example/discoveryWeb/index.taobao.html");
        intent.putExtra("title", "示例商城");
        context.startActivity(intent);
    }

    //按最大心率的50%、60%、70%、80%、90%、100%划分心率区间
    public static int[] getHeartIntervalArr() {
        // Each threshold is truncated separately, e.g. a maximum of 192 gives 96, 115, 134, 153,
        // 172 and 192; the array is ascending and always has six entries.
        int maxHeart = getMaxHeart();
        int heart50 = (int) (maxHeart * 0.5F);
        int heart60 = (int) (maxHeart * 0.6F);
        int heart70 = (int) (maxHeart * 0.7F);
        int heart80 = (int) (maxHeart * 0.8F);
        int heart90 = (int) (maxHeart * 0.9F);
        return new int[]{heart50, heart60, heart70, heart80, heart90, maxHeart};
    }
}
