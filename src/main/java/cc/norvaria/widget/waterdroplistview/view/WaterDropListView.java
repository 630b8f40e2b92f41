/*
 * Asks its listener to refresh when a touch goes down at the top of the list and is released far
 * enough below. It asks for more items when scrolling stops at the last position or when the
 * footer is tapped. Two flags block repeated requests until the owner calls stopRefresh or
 * stopLoadMore, and the footer text shows whether a load is under way.
 */
package cc.norvaria.widget.waterdroplistview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import cc.norvaria.R;

/**
 * A ListView that refreshes when pulled down from its top and, while load-more is enabled, loads
 * the next page when scrolled to its end or when its footer is tapped. The owner says when each
 * load is over with stopRefresh and stopLoadMore.
 */
public class WaterDropListView extends ListView implements AbsListView.OnScrollListener {
    private IWaterDropListViewListener mListener;
    private final TextView mFooter;
    private boolean mPullLoadEnable;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    /**
     * Y of the last down event, or -1 while no gesture is tracked.
     */
    private float mDownY = -1;
    private final int mPullDistance;

    public WaterDropListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPullDistance = (int) (60 * getResources().getDisplayMetrics().density);
        mFooter = new TextView(context);
        mFooter.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        mFooter.setPadding(pad, pad, pad, pad);
        mFooter.setText(R.string.list_load_more);
        mFooter.setVisibility(View.GONE);
        mFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // The footer is added before any adapter can be set and is not selectable;
        // setPullLoadEnable later shows or hides it.
        addFooterView(mFooter, null, false);
        setOnScrollListener(this);
    }

    public void setWaterDropListViewListener(IWaterDropListViewListener listener) {
        mListener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
        mFooter.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void stopRefresh() {
        mRefreshing = false;
    }

    public void stopLoadMore() {
        mLoadingMore = false;
        mFooter.setText(R.string.list_load_more);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Recorded here as well as in onTouchEvent, so the start point is known even when a child
        // view takes the down event and onTouchEvent never sees it.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // At the top means the first item is shown and not scrolled above the top padding,
                // or the list is empty.
                boolean atTop = getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
                // The pull distance is 60 dp, 120 px at density 2: a down at y 100 released at y
                // 250 passes and starts one refresh.
                if (mDownY >= 0 && atTop && ev.getY() - mDownY > mPullDistance && !mRefreshing && mListener != null) {
                    mRefreshing = true;
                    mListener.onRefresh();
                }
                mDownY = -1;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the footer view, so this fires when scrolling stops with that last
        // position in view.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    private void startLoadMore() {
        if (mPullLoadEnable && !mLoadingMore && mListener != null) {
            // The flag stays set until stopLoadMore, so later scroll stops or footer taps start no
            // second load.
            mLoadingMore = true;
            mFooter.setText(R.string.list_loading);
            mListener.onLoadMore();
        }
    }

    public interface IWaterDropListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
