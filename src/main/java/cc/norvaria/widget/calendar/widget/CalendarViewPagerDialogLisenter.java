package cc.norvaria.widget.calendar.widget;

import android.support.v4.view.ViewPager;

/**
 * Turns the month of the calendar dialog when its pager moves a page: forward for the next
 * month, back for the one before.
 */
public class CalendarViewPagerDialogLisenter implements ViewPager.OnPageChangeListener {
    private CalendarDialogView[] mViews;
    private int mCurrIndex = 498;

    public CalendarViewPagerDialogLisenter(CustomViewPagerDialogAdapter<CalendarDialogView> viewAdapter) {
        mViews = viewAdapter.getAllItems();
    }

    @Override
    public void onPageSelected(int position) {
        CalendarDialogView view = mViews[position % mViews.length];
        if (position > mCurrIndex) {
            view.rightSilde();
        } else if (position < mCurrIndex) {
            view.leftSilde();
        }
        mCurrIndex = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
