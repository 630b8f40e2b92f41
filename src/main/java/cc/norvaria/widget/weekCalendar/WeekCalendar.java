/*
 * Holds the shown week as its Sunday in firstDay, plus a selected day. All seven cells are redrawn
 * through showWeek whenever either changes: on a day tap, on a horizontal fling, and when
 * setDataNotiaciton supplies a date and per-day done percents. Percents are kept in a map keyed by
 * date text and looked up for each shown day. Taps report the chosen day; flings move by one week,
 * select its Sunday and report it.
 */
package cc.norvaria.widget.weekCalendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.norvaria.mvp.module.train.entity.WeekBean;
import cc.norvaria.widget.weekCalendar.listener.OnDateClickListener;
import cc.norvaria.widget.weekCalendar.listener.OnWeekChangeListener;
import cc.norvaria.widget.weekCalendar.view.CalendarProgressView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * One week, Sunday to Saturday, as a row of days under a row of weekday names. A day with plan
 * data shows its done percent as a ring; the selected day is filled. A tap selects a day and
 * reports it; a horizontal swipe moves to the week before or after and reports its Sunday.
 */
public class WeekCalendar extends LinearLayout {
    private static final String[] WEEK_NAMES = {"S", "M", "T", "W", "T", "F", "S"};

    /**
     * One cell per weekday: index 0 is Sunday and 6 is Saturday, matching WEEK_NAMES and
     * firstDay.plusDays(index).
     */
    private final CalendarProgressView[] dayViews = new CalendarProgressView[7];
    /**
     * Done percent text by day, keyed by year-month-day text with two-digit month and day, the
     * form showWeek formats it in.
     */
    private final Map<String, String> percents = new HashMap<>();
    private DateTime firstDay;
    private DateTime selectedDate;
    private OnDateClickListener onDateClickListener;
    private OnWeekChangeListener onWeekChangeListener;
    private GestureDetector gestureDetector;

    public WeekCalendar(Context context) {
        this(context, null);
    }

    public WeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout names = new LinearLayout(context);
        LinearLayout days = new LinearLayout(context);
        // Each day cell is a 40 dp square centred in an equal-width column.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        for (int i = 0; i < 7; i++) {
            TextView name = new TextView(context);
            name.setText(WEEK_NAMES[i]);
            name.setGravity(Gravity.CENTER);
            name.setTextColor(Color.parseColor("#C1C1C4"));
            names.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            FrameLayout cell = new FrameLayout(context);
            dayViews[i] = new CalendarProgressView(context, null);
            // The index is copied into a final local so the click handler can use it; a tap on
            // cell 3 selects firstDay plus three days, the Wednesday.
            final int index = i;
            dayViews[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedDate = firstDay.plusDays(index);
                    showWeek();
                    if (onDateClickListener != null) {
                        onDateClickListener.onDateClick(selectedDate);
                    }
                }
            });
            cell.addView(dayViews[i], new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
            days.addView(cell, new LayoutParams(0, size, 1));
        }
        addView(names, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(days, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling with no start event, or one that moves more vertically than
                // horizontally, is left to the rest of the touch handling.
                if (e1 == null || Math.abs(e2.getX() - e1.getX()) < Math.abs(e2.getY() - e1.getY())) {
                    return false;
                }
                // A finger moving left, e.g. from x 300 to x 100, goes forward to the next week.
                moveWeek(e2.getX() < e1.getX());
                return true;
            }
        });
        // Both fields must be set before the first showWeek; starting on today at midnight makes
        // today the selected day.
        selectedDate = new DateTime().withTimeAtStartOfDay();
        firstDay = sundayOf(selectedDate);
        showWeek();
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        this.onDateClickListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        this.onWeekChangeListener = listener;
    }

    /**
     * Shows the week of dateTime with it selected, and the done percent of each day of the data.
     */
    public void setDataNotiaciton(DateTime dateTime, ArrayList<WeekBean> data) {
        selectedDate = dateTime.withTimeAtStartOfDay();
        firstDay = sundayOf(selectedDate);
        // Cleared first so percents from an earlier call don't show. For two beans with the same
        // date the later one wins, and null data leaves every day drawn without a percent.
        percents.clear();
        if (data != null) {
            for (WeekBean bean : data) {
                percents.put(bean.getTrainDate(), bean.getPercent());
            }
        }
        showWeek();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every event passes through the detector here, so a fling that starts on a day cell is
        // still seen; when the detector reports an event handled, such as a fling, the layout
        // takes the gesture over from the cells.
        return gestureDetector.onTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returning true keeps the move and up events of a gesture that began outside any cell
        // coming here, which the fling detection needs.
        return true;
    }

    private void moveWeek(boolean forward) {
        firstDay = firstDay.plusWeeks(forward ? 1 : -1);
        // Selecting the new Sunday keeps the selected day inside the shown week.
        selectedDate = firstDay;
        showWeek();
        if (onWeekChangeListener != null) {
            onWeekChangeListener.onWeekChange(firstDay, forward);
        }
    }

    /**
     * A Wednesday, day 3, goes back three days; a Sunday, day 7, gives 7 % 7 = 0 and stays.
     */
    private static DateTime sundayOf(DateTime date) {
        // Joda counts Monday as 1 and Sunday as 7.
        return date.minusDays(date.getDayOfWeek() % 7).withTimeAtStartOfDay();
    }

    private void showWeek() {
        for (int i = 0; i < 7; i++) {
            DateTime day = firstDay.plusDays(i);
            String month = String.valueOf(day.getMonthOfYear());
            String content = String.valueOf(day.getDayOfMonth());
            String percent = percents.get(day.toString("yyyy-MM-dd"));
            // The selected day shows as selected even when it has a percent; isEqual matches
            // because both dates are at the start of the day.
            if (day.isEqual(selectedDate)) {
                dayViews[i].setTextClick(month, content, 1);
            } else if (percent != null) {
                dayViews[i].setTextProgress(month, content, toFraction(percent));
            } else {
                dayViews[i].setTextProgress(month, content);
            }
        }
    }

    /**
     * The percent comes as text from 0 to 100; anything unreadable counts as nothing done.
     */
    private static float toFraction(String percent) {
        try {
            // "45" gives 0.45, and "150" is capped at 1.
            return Math.min(1f, Float.parseFloat(percent) / 100f);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
