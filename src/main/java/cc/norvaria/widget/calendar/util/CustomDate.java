package cc.norvaria.widget.calendar.util;

import java.io.Serializable;

/**
 * A calendar day: year, month (1-12), day of month and the column (0 = Sunday) it is drawn in.
 * toString gives yyyy-MM-dd, which Joda-Time parses.
 */
public class CustomDate implements Serializable {
    public int year;
    public int month;
    public int day;
    public int week;

    public CustomDate(int year, int month, int day) {
        // Months one past either end of the year (0 and 13) wrap into the neighbouring year.
        if (month > 12) {
            month = 1;
            year++;
        } else if (month < 1) {
            month = 12;
            year--;
        }
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * Today.
     */
    public CustomDate() {
        this(DateUtil.getYear(), DateUtil.getMonth(), DateUtil.getCurrentMonthDay());
    }

    /**
     * A copy of date moved to the given day of its month.
     */
    public static CustomDate modifiDayForObject(CustomDate date, int day) {
        return new CustomDate(date.year, date.month, day);
    }

    /**
     * As above, and drawn in column week.
     */
    public static CustomDate modifiDayForObject(CustomDate date, int day, int week) {
        CustomDate modifiDate = new CustomDate(date.year, date.month, day);
        modifiDate.week = week;
        return modifiDate;
    }

    @Override
    public String toString() {
        return year + "-" + (month < 10 ? "0" + month : "" + month) + "-" + (day < 10 ? "0" + day : "" + day);
    }
}
