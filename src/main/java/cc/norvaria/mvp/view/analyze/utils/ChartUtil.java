/*
 * Turns training chart entries and raw numeric strings into the values and labels the analysis
 * charts display: per-point lists for load, time, distance and calories, axis labels for days,
 * months and years, and formatted pace, speed, duration and calorie text. Most methods return a
 * zero placeholder, either a single 0f point or a text such as "0'0''", when input is null, empty
 * or non-positive. Number strings are parsed with Float or Double, so non-numeric text throws.
 */
package cc.norvaria.mvp.view.analyze.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cc.norvaria.mvp.module.analyze.entity.ChartData;
import cc.norvaria.utils.DateUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ChartUtil {

    /**
     * Unlike the other list builders, a null or empty input gives an empty list, not a single zero
     * point.
     */
    public static List<Float> getLoadVerList(List<ChartData.TrainChartData> trimpChart) {
        List<Float> dataList = new ArrayList<>();
        if (!AnalyzeUtil.isEmpty(trimpChart)) {
            for (int i = 0; i < trimpChart.size(); i++) {
                float oneDayTrimp = Float.parseFloat(trimpChart.get(i).trimp);
                dataList.add(oneDayTrimp);
            }
        }
        return dataList;
    }

    /**
     * 时间（分钟）或距离数据
     */
    public static List<Float> getTimeList(List<ChartData.TrainChartData> trainChart, int currentType) {
        List<Float> dataList = new ArrayList<>();
        // Types 1 to 3 plot time converted from seconds to minutes, e.g. "1800" gives 30.0; types
        // 4 to 7 plot distance unchanged; any other type returns an empty list, and no data gives
        // one 0f point.
        switch (currentType) {
            case 1:
                if (trainChart != null && trainChart.size() > 0) {
                    for (ChartData.TrainChartData chartData : trainChart) {
                        Float time = Float.valueOf(chartData.time);
                        dataList.add(time / 60);
                    }
                } else dataList.add(0f);
                break;
            case 2:
                if (trainChart != null && trainChart.size() > 0) {
                    for (ChartData.TrainChartData chartData : trainChart) {
                        Float time = Float.valueOf(chartData.time);
                        dataList.add(time / 60);
                    }
                } else dataList.add(0f);
                break;
            case 3:
                if (trainChart != null && trainChart.size() > 0) {
                    for (ChartData.TrainChartData chartData : trainChart) {
                        Float time = Float.valueOf(chartData.time);
                        dataList.add(time / 60);
                    }
                } else dataList.add(0f);
                break;
            case 4:
                if (trainChart != null && trainChart.size() > 0) {
                    for (ChartData.TrainChartData chartData : trainChart) {
                        Float distance = Float.valueOf(chartData.distance);
                        dataList.add(distance);
                    }
                } else dataList.add(0f);
                break;
            case 5:
                if (trainChart != null && trainChart.size() > 0) {
                    for (ChartData.TrainChartData chartData : trainChart) {
                        Float distance = Float.valueOf(chartData.distance);
                        dataList.add(distance);
                    }
                } else dataList.add(0f);
                break;
            case 6:
                if (trainChart != null && trainChart.size() > 0) {
                    for (ChartData.TrainChartData chartData : trainChart) {
                        Float distance = Float.valueOf(chartData.distance);
                        dataList.add(distance);
                    }
                } else dataList.add(0f);
                break;
            case 7:
                if (trainChart != null && trainChart.size() > 0) {
                    for (ChartData.TrainChartData chartData : trainChart) {
                        Float distance = Float.valueOf(chartData.distance);
                        dataList.add(distance);
                    }
                } else dataList.add(0f);
                break;
        }
        return dataList;
    }

    /**
     * 卡路里
     */
    public static List<Float> getkCalList(List<ChartData.TrainChartData> trainChart) {
        // Each entry's kCal string is parsed as-is; no data gives a single 0f point so the chart
        // still has something to draw.
        List<Float> dataList = new ArrayList<>();
        if (trainChart != null && trainChart.size() > 0) {
            for (ChartData.TrainChartData chartData : trainChart) {
                dataList.add(Float.valueOf(chartData.kCal));
            }
        } else dataList.add(0f);
        return dataList;
    }

    /**
     * 当前月份天数
     */
    public static List<String> getMonth(String curret_monthPre) {
        // Produces day labels "1" up to the month length DateUtils.getMonthMaxDay reports, e.g.
        // "1" through "30" for a 30-day month.
        List<String> monthList = new ArrayList<>();
        int currentMonthDay = DateUtils.getMonthMaxDay(curret_monthPre);
        for (int i = 0; i < currentMonthDay; i++) {
            monthList.add("" + (i + 1));
        }
        return monthList;
    }

    /**
     * 获取月份
     */
    public static List<String> getYear() {
        // Twelve month labels, "1" to "12".
        List<String> yearList = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            yearList.add("" + (i + 1));
        }
        return yearList;
    }

    /**
     * 获取所有年份组合
     */
    public static List<String> allYear(List<ChartData.TrainChartData> chartDatas) {
        // Uses each entry's date text as its label; with no data the single label is the current
        // year.
        List<String> allList = new ArrayList<>();
        if (chartDatas != null && chartDatas.size() > 0) {
            for (ChartData.TrainChartData chartData : chartDatas) {
                allList.add(chartData.date);
            }
        } else {
            int thisYear = Calendar.getInstance().get(Calendar.YEAR);
            allList.add("" + thisYear);
        }
        return allList;
    }

    /**
     * 全部平均配速
     */
    public static String getAveragePace(String trainTime, String distance) {
        String s;
        if (checkNull(distance, trainTime)) {
            // Seconds per distance unit, e.g. 1530 s over 5 units gives 306, which becomes 5
            // minutes and 6 seconds, shown as 5'06''; fractional seconds are truncated.
            double secondSpeed = Double.valueOf(trainTime) / Double.valueOf(distance);
            double minute = secondSpeed / 60;
            double second = (secondSpeed % 60);
            String secondString;
            if (second >= 10) {
                secondString = ((int) second) + "''";
            } else {
                secondString = "0" + ((int) second) + "''";
            }
            s = (int) Math.floor(minute) + "'" + secondString;
        } else {
            s = "0'0''";
        }
        return s;
    }

    /**
     * 全部平均速度
     */
    public static String getAverageSpeed(String distance, String trainTime) {
        String s;
        if (checkNull(distance, trainTime)) {
            // Seconds become hours, so distance 5 over 1800 s is 5 / 0.5, shown as "10.0" by
            // formatDouble.
            double time = (Double.valueOf(trainTime) / 60) / 60;
            s = formatDouble(Double.valueOf(distance) / time);
        } else {
            s = "0";
        }
        return s;
    }

    /**
     * 判断数据是否有效（非空且大于0）
     */
    public static boolean checkNull(String distance, String trainTime) {
        // Emptiness is checked before parsing, so an empty string returns false without a parse
        // error; a non-numeric string still throws.
        return !TextUtils.isEmpty(trainTime) && !TextUtils.isEmpty(distance) && Double.valueOf(distance) > 0 && Double.valueOf(trainTime) > 0;
    }

    /**
     * 判断数据是否有效（非空且大于0）
     */
    public static boolean checkNull(String trainTime) {
        // True only for a non-empty string whose value is above zero.
        return !TextUtils.isEmpty(trainTime) && Double.valueOf(trainTime) > 0;
    }

    /**
     * 最快配速
     */
    public static String getFastPace(String fasePace) {
        String s;
        if (checkNull(fasePace)) {
            // Minutes come from a Double parse but seconds from Integer.valueOf, so the input must
            // be a whole number, e.g. "125" gives 2'05''; a decimal such as "125.5" passes
            // checkNull yet throws NumberFormatException.
            String minute = "" + (int) Math.floor((Double.valueOf(fasePace) / 60));
            int second = (Integer.valueOf(fasePace) % 60);
            String secondString;
            if (second >= 10) {
                secondString = second + "''";
            } else {
                secondString = "0" + second + "''";
            }
            s = minute + "'" + secondString;
        } else {
            s = "0'0''";
        }
        return s;
    }

    /**
     * 获取当月天数
     */
    public static int getCurrentMonthDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, 1);//把日期设置为当月第一天
        // roll changes only the day field and wraps within the month, so from day 1 it moves to
        // the last day without changing the month, e.g. 28 in a non-leap February.
        calendar.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
        int maxDate = calendar.get(Calendar.DATE);
        return maxDate;
    }

    /**
     * 时间格式转换
     */
    public static String getTime(String trainTime) {
        String s;
        if (checkNull(trainTime)) {
            // Splits seconds into hours, minutes and remaining seconds, e.g. 3725 gives 1, 2 and
            // 5, shown as "01:02:05"; fractional seconds are truncated, and hours of 100 or more
            // print in full.
            double hour = Math.floor(Double.valueOf(trainTime) / 60 / 60);
            double minute = Math.floor((Double.valueOf(trainTime) - 3600 * hour) / 60);
            double second = Double.valueOf(trainTime) - hour * 3600 - minute * 60;

            String hourString = "00";
            if (hour != 0) {
                if (hour >= 10) {
                    hourString = "" + (int) hour;
                } else {
                    hourString = "0" + (int) hour;
                }
            }
            String minuteString = "00";
            if (minute != 0) {
                if (minute >= 10) {
                    minuteString = "" + (int) minute;
                } else {
                    minuteString = "0" + (int) minute;
                }
            }
            String secondString = "00";
            if (second != 0) {
                if (second >= 10) {
                    secondString = "" + (int) second;
                } else {
                    secondString = "0" + (int) second;
                }
            }
            s = hourString + ":" + minuteString + ":" + secondString;
        } else {
            s = "00:00:00";
        }
        return s;
    }

    /**
     * 保留一位小数
     */
    public static String formatDouble(double d) {
        // Keeps one decimal but drops a zero integer part, e.g. 12.34 gives "12.3" and 0.5 gives
        // ".5".
        DecimalFormat format = new DecimalFormat("###.0");
        return format.format(d);
    }

    /**
     * One-element list holding the current four-digit year, used as a single label.
     */
    public static List<String> getThisYear() {
        List<String> timeList = new ArrayList<>();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        timeList.add(formatter.format(curDate));
        return timeList;
    }

    /**
     * 创建默认全零数组
     */
    public static List<Float> getDefultY(int many) {
        // A count of zero or less returns an empty list.
        List<Float> defultList = new ArrayList<>();
        for (int i = 0; i < many; i++) {
            defultList.add(0f);
        }
        return defultList;
    }

    /**
     * 获取卡路里
     */
    public static String getKcal(String kcal) {
        String s;
        if (!TextUtils.isEmpty(kcal)) {
            // Rounds up to a whole number, e.g. "12.1" gives "13"; an empty string gives "0".
            double ceil = Math.ceil(Double.valueOf(kcal));
            s = (int) ceil + "";
        } else
            s = "0";
        return s;
    }

    /**
     * 按区间加权计算trimp：第i个值除以60后乘以(5 - i)，不含最后一个值
     */
    public static List<Float> calculateTrimp(List<Float> heart) {
        List<Float> trimpList = new ArrayList<>();
        Float trimp;
        // An empty list makes the bound -1 and null makes it 0, so both give an empty result; e.g.
        // [60, 120, 180] gives [5, 8], the last value not being used.
        for (int i = 0; i < (heart != null ? heart.size() - 1 : 0); i++) {
            trimp = (heart.get(i) / 60) * (5 - i);
            trimpList.add(trimp);
        }
        return trimpList;
    }

    /**
     * Same weighting as calculateTrimp but includes every value, e.g. [60, 120, 180] gives [5, 8,
     * 9]; the weight reaches 0 at the sixth value.
     */
    public static List<Float> calculateTrimp5(List<Float> heart) {
        List<Float> trimpList = new ArrayList<>();
        Float trimp;
        for (int i = 0; i < (heart != null ? heart.size() : 0); i++) {
            trimp = (heart.get(i) / 60) * (5 - i);
            trimpList.add(trimp);
        }
        return trimpList;
    }

    /**
     * 计算高度
     */
    public static float calculateTriHeight(int index, List<Float> trimpList, float size, String max) {
        float height = 0f;
        for (int i = 0; i < trimpList.size(); i++) {
            if (index == i) {
                // Value as a percentage of max, scaled by size, e.g. 50 with max "200" and size 2
                // gives 50; an index outside the list leaves the height at 0.
                height = (100 * (trimpList.get(i) / Float.valueOf(max))) * size;
            }
        }
        return height;
    }


    /**
     * Rounds up, e.g. "3.2" gives 4; null or empty text gives 0.
     */
    public static int ceilToInt(String num) {
        if (TextUtils.isEmpty(num)) return 0;
        return (int) Math.ceil(Float.valueOf(num));
    }

    /**
     * Builds "MM.dd - MM.dd" from the first and last entries, whose dates must have at least three
     * dash-separated parts; no entries give an empty string.
     */
    public static String getWeekDate(List<ChartData.TrainChartData> date) {
        String s;
        if (date != null && date.size() > 0) {
            String date1 = date.get(0).date;
            String date2 = date.get(date.size() - 1).date;
            String[] split1 = date1.split("-");
            String[] split2 = date2.split("-");
            s = split1[1] + "." + split1[2] + " - " + split2[1] + "." + split2[2];
        } else {
            s = "";
        }
        return s;
    }

    /**
     * The image is made unclickable while the spinner shows, so it cannot be tapped again before
     * stopLoading restores it.
     */
    public static void showLoadingView(ProgressBar loading, ImageView imageView) {
        imageView.setVisibility(View.GONE);
        imageView.setClickable(false);
        loading.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses showLoadingView: hides the spinner and shows the image clickable again.
     */
    public static void stopLoading(ProgressBar loading, ImageView imageView) {
        loading.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        imageView.setClickable(true);
    }
}
