/*
 * Builds and immediately shows a full-width calendar dialog anchored to the bottom of the screen.
 * Its ViewPager pages through calendar views, and the picked date is passed back as a yyyy-MM-dd
 * string. The constructor inflates the layout, sets selectedDate to today, creates the page views
 * and adapter, sizes the window and shows the dialog. The pages call back through
 * CalendarDialogView.CallBack: the first draw and each date change update the year and month
 * labels, and a touched date replaces selectedDate. Tapping text_sub hands selectedDate to confirm
 * and then cancels the dialog.
 */
package cc.norvaria.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cc.norvaria.R;
import cc.norvaria.utils.UIutils;
import cc.norvaria.widget.calendar.util.CalendarViewBuilder;
import cc.norvaria.widget.calendar.util.CustomDate;
import cc.norvaria.widget.calendar.widget.CalendarDialogView;
import cc.norvaria.widget.calendar.widget.CalendarViewPagerDialogLisenter;
import cc.norvaria.widget.calendar.widget.CustomViewPagerDialogAdapter;

import org.joda.time.DateTime;

public class CalendarViewDialog implements CalendarDialogView.CallBack {
    private CalendarDialogView[] views;
    private Dialog dialog;
    private Context mContext;
    private ViewPager viewPager;
    private CalendarViewBuilder builder = new CalendarViewBuilder();
    private TextView tvShowYear;
    private TextView tvShowMonth;
    public boolean isBeforeDay = false;
    public boolean isFutureDay = false;
    private String selectedDate = "";
    public boolean isToday = false;
    private TextView text_sub;
    private DialogClickListener dialogClickListener;

    /**
     * context must be an Activity, because getScreenWidth casts it; isCancel decides whether the
     * dialog can be cancelled.
     */
    public CalendarViewDialog(Context context, boolean isCancel, String mTemplateId, DialogClickListener calendarDialogListener) {
        this.dialogClickListener = calendarDialogListener;
        this.mContext = context;
        dialog = new Dialog(context, R.style.globalDialog);
        dialog.setCancelable(isCancel);
        View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_calendar, null);
        dialog.setContentView(view);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        text_sub = (TextView) view.findViewById(R.id.text_sub);
        // Defaults to today, so confirming without touching a date returns today's date.
        selectedDate = new DateTime().toString("yyyy-MM-dd");
        text_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // confirm runs before cancel, so the listener receives the date while the dialog
                // is still open.
                addPlan();
                dialog.cancel();
            }
        });
        tvShowMonth = (TextView) view.findViewById(R.id.tv_show_month);
        tvShowYear = (TextView) view.findViewById(R.id.tv_show_year);
        // Five calendar views are built with this object as their callback, then handed to the
        // pager adapter.
        views = builder.createDialogCalendarViews(mContext, 5, this);
        setViewPager();
        Window mWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = getScreenWidth(context);
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.dialog_up_down_animation);
        mWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * 绑定适配器
     */
    private void setViewPager() {
        CustomViewPagerDialogAdapter<CalendarDialogView> viewPagerAdapter = new CustomViewPagerDialogAdapter<>(views);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setCurrentItem(498);
        viewPager.setOnPageChangeListener(new CalendarViewPagerDialogLisenter(viewPagerAdapter));
    }

    /**
     * 显示控件 年 月
     */
    private void showDateView(int year, int month) {
        // The year is followed by " -" and the month is not zero-padded, e.g. month 3 shows as
        // "3".
        tvShowYear.setText(year + " -");
        tvShowMonth.setText(month + "");
    }

    /**
     * Only confirm is invoked from this class.
     */
    public interface DialogClickListener {
        void cancel();

        void confirm(String date);
    }

    @Override
    public void onRowsNum(int rows) {

    }

    @Override
    public void clickDate(CustomDate date, CalendarDialogView.State state) {

    }

    @Override
    public void onMesureCellHeight(int cellSpace) {

    }

    @Override
    public void changeDate(CustomDate date) {
        //更新日期显示
        showDateView(date.year, date.month);
    }

    @Override
    public void firstDrawView(CustomDate date) {
        showDateView(date.year, date.month);
    }

    @Override
    public void onTouchDate(CustomDate date, CalendarDialogView.State state) {
        // Pads one-digit month and day with a leading zero, e.g. month 3 and day 7 produce
        // "-03-07" after the year.
        String trueDay = date.year + "-" + (String.valueOf(date.month).length() == 1 ? "0" + date.month : date.month) + "-" + (String.valueOf(date.day).length() == 1 ? "0" + date.day : date.day);
        UIutils.getDateTime();
        selectedDate = trueDay;
    }

    /**
     * Reads the default display's metrics through the Activity's window manager; a non-Activity
     * context makes the cast throw.
     */
    public static int getScreenWidth(Context context) {
        final DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Same lookup as getScreenWidth, returning the height in pixels.
     */
    public static int getScreenHeight(Context context) {
        final DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }


    /**
     * Requires a non-null listener from the constructor, since it is called without a check.
     */
    private void addPlan() {
        dialogClickListener.confirm(selectedDate);
    }
}
