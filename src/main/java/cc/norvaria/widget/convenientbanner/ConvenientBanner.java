/*
 * Builds an image banner in code: a full-size pager with a row of dots laid over its bottom edge.
 * setPages installs the adapter and setPageIndicator builds one dot per page; both read the
 * adapter's page count, so setPages re-runs the dot set-up whenever dot images were given earlier.
 * A page change in the pager repaints the dots. startTurning posts a task that moves to the next
 * page and reposts itself until stopTurning or detaching removes it.
 */
package cc.norvaria.widget.convenientbanner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner: a pager of pages made by holders, dots showing the current page, and optional
 * automatic turning to the next page.
 */
public class ConvenientBanner extends RelativeLayout {
    private final ViewPager viewPager;
    private final LinearLayout indicatorGroup;
    private final List<ImageView> dots = new ArrayList<>();
    private int[] indicatorRes;
    /**
     * turning gates the reposting and turningTime is its delay in milliseconds.
     */
    private boolean turning;
    private long turningTime;

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    public enum Transformer {
        DefaultTransformer
    }

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (turning && viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 1) {
                // The modulo wraps the last page back to the first: with 3 pages, page 2 moves to
                // (2 + 1) % 3 = 0.
                int next = (viewPager.getCurrentItem() + 1) % viewPager.getAdapter().getCount();
                viewPager.setCurrentItem(next, true);
                postDelayed(turnTask, turningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorGroup = new LinearLayout(context);
        indicatorGroup.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        // The dot row sits 8dp above the bottom edge and is centred until setPageIndicatorAlign
        // changes the rules.
        lp.bottomMargin = dp(8);
        addView(indicatorGroup, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List datas) {
        viewPager.setAdapter(new CBPageAdapter(holderCreator, datas));
        if (indicatorRes != null) {
            // Dots depend on the page count, so they are rebuilt here for the new adapter with the
            // images stored before.
            setPageIndicator(indicatorRes);
        }
        return this;
    }

    /** Dots for the pages: [0] a page not shown, [1] the page shown. */
    public ConvenientBanner setPageIndicator(int[] pageIndicatorId) {
        indicatorRes = pageIndicatorId;
        indicatorGroup.removeAllViews();
        dots.clear();
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        // With one page or none the loop does not run, so no dots are shown.
        for (int i = 0; i < count && count > 1; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(dp(4), 0, dp(4), 0);
            dots.add(dot);
            indicatorGroup.addView(dot);
        }
        showDot(viewPager.getCurrentItem());
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) indicatorGroup.getLayoutParams();
        // Passing 0 removes a rule, so exactly one of the three horizontal rules stays set,
        // replacing the centring set in the constructor.
        lp.addRule(ALIGN_PARENT_LEFT, align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? TRUE : 0);
        lp.addRule(ALIGN_PARENT_RIGHT, align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? TRUE : 0);
        lp.addRule(CENTER_HORIZONTAL, align == PageIndicatorAlign.CENTER_HORIZONTAL ? TRUE : 0);
        lp.rightMargin = align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? dp(12) : 0;
        indicatorGroup.setLayoutParams(lp);
        indicatorGroup.setGravity(Gravity.CENTER);
        return this;
    }

    /** Only the plain slide is offered. */
    public ConvenientBanner setPageTransformer(Transformer transformer) {
        // The argument is not read; a null transformer leaves the pager's default slide.
        viewPager.setPageTransformer(true, null);
        return this;
    }

    public ConvenientBanner startTurning(long autoTurningTime) {
        // Clearing the pending task first means repeated calls never leave two turn tasks posted.
        stopTurning();
        turning = true;
        turningTime = autoTurningTime;
        postDelayed(turnTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }

    public boolean isTurning() {
        return turning;
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the posted turn so it cannot run after the banner has left the window.
        removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    private void showDot(int position) {
        if (indicatorRes == null) {
            return;
        }
        for (int i = 0; i < dots.size(); i++) {
            // Index 1 of the images marks the shown page and index 0 every other one.
            dots.get(i).setImageResource(indicatorRes[i == position ? 1 : 0]);
        }
    }

    private int dp(int v) {
        // Converts dp to pixels and rounds to the nearest pixel: 8dp at density 2.75 gives 22.5,
        // stored as 22.
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }
}
