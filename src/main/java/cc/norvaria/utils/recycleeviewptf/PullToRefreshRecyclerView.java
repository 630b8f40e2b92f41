/*
 * Extends RecyclerView with three behaviours that share the listener. A downward drag from the
 * top, measured between finger down and finger up in onTouchEvent, asks for a refresh. A scroll
 * that brings the last row into view asks once for more rows, then waits until
 * setLoadMoreComplete. An adapter observer swaps the empty view and the list by row count.
 * setAdapter moves the observer to each new adapter, and checkEmpty runs after every change to the
 * adapter or the empty view.
 */
package cc.norvaria.utils.recycleeviewptf;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cc.norvaria.utils.recycleeviewptf.callback.PullToRefreshListener;

/**
 * RecyclerView that asks its listener for a refresh when pulled down at the top and for more rows
 * when scrolled to the end, and shows an empty view while it has no rows.
 */
public class PullToRefreshRecyclerView extends RecyclerView {
    private PullToRefreshListener listener;
    private View emptyView;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean loadingMore;
    /**
     * Y of the last finger-down; -1 means none is pending, so an up without a recorded down is
     * ignored.
     */
    private float downY = -1;

    /**
     * Only these three callbacks are overridden, and each can change the row count that checkEmpty
     * tests.
     */
    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkEmpty();
        }
    };

    public PullToRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Fires on downward scrolls only. With 20 rows, a last visible index of 19
                // satisfies 19 >= 19. loadingMore then blocks further calls until
                // setLoadMoreComplete clears it.
                if (dy > 0 && loadingMoreEnabled && !loadingMore && listener != null
                        && getLayoutManager() instanceof LinearLayoutManager && getAdapter() != null
                        && ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition()
                        >= getAdapter().getItemCount() - 1) {
                    loadingMore = true;
                    listener.onLoadMore();
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (pullRefreshEnabled && listener != null) {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                downY = e.getY();
            } else if (e.getAction() == MotionEvent.ACTION_UP && downY >= 0) {
                // A refresh needs the list already at its top and a pull longer than a fifth of
                // its height: a list 1000 px tall needs more than 200 px.
                if (!canScrollVertically(-1) && e.getY() - downY > getHeight() / 5f) {
                    listener.onRefresh();
                }
                downY = -1;
            }
        }
        // The gesture is only watched; the event still goes on to normal scrolling.
        return super.onTouchEvent(e);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        // Detaching from the old adapter first keeps its later changes from toggling this list's
        // empty view.
        if (old != null) {
            old.unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        checkEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        // a view inflated on its own is shown in this list's parent, where the list stands
        if (emptyView.getParent() == null && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).addView(emptyView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        checkEmpty();
    }

    public void setPullToRefreshListener(PullToRefreshListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        this.pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        this.loadingMoreEnabled = enabled;
    }

    public void setLoadMoreComplete() {
        loadingMore = false;
    }

    /** This list shows no "last refreshed" line; kept for callers that switch it off. */
    public void displayLastRefreshTime(boolean display) {
    }

    /**
     * With no adapter or zero rows, the empty view is shown and the list itself is hidden, and the
     * reverse otherwise. Nothing happens until an empty view is set.
     */
    private void checkEmpty() {
        if (emptyView == null) {
            return;
        }
        boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }
}
