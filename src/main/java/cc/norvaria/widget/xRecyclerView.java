/*
 * Wraps a vertical RecyclerView in a swipe-refresh layout and ties both to one listener: a pull
 * calls startRefresh, and scrolling down onto the footer calls startLoadMore. The adapter base
 * class adds that footer as an extra last row while showFooter is on, so its item count and view
 * types include it. The base class also turns row clicks into listener calls with the row's
 * current position. The owner ends each request with stopRefreshing or stopLoadingMore.
 */
package cc.norvaria.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.norvaria.R;

/**
 * Vertical list with pull-to-refresh and a "load more" footer shown while more pages may follow.
 * Rows come from an {@link xAdapter}; the listener is told when the user pulls or reaches the end.
 */
public class xRecyclerView extends SwipeRefreshLayout {
    private final RecyclerView recyclerView;
    private xAdapterListener listener;
    private xAdapter<?> adapter;
    /**
     * True from a load-more request until stopLoadingMore; while it is set, no further request is
     * made.
     */
    private boolean loadingMore;

    public xRecyclerView(Context context) {
        this(context, null);
    }

    public xRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no listener the spinner is stopped at once; otherwise it stays until
                // stopRefreshing.
                if (listener != null) {
                    listener.startRefresh();
                } else {
                    setRefreshing(false);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
                // Only downward scrolls count. getItemCount includes the footer, so with 20 rows
                // the count is 21, and the check passes once position 20, the footer, is visible.
                if (dy > 0 && adapter != null && adapter.showFooter && lm.findLastVisibleItemPosition()
                        >= adapter.getItemCount() - 1) {
                    startLoadingMore();
                }
            }
        });
    }

    public void setAdapter(xAdapter<?> adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public void setListener(xAdapterListener listener) {
        this.listener = listener;
    }

    /** Shows the footer while more pages may follow; reaching it asks the listener for the next page. */
    public void setShowFooterMore(boolean show) {
        // Before setAdapter this does nothing, and setting the value it already has causes no
        // rebind.
        if (adapter != null && adapter.showFooter != show) {
            adapter.showFooter = show;
            adapter.notifyDataSetChanged();
        }
    }

    /** Shows the refresh spinner; the caller sends the request itself. */
    public void startRefreshing() {
        setRefreshing(true);
    }

    public void stopRefreshing() {
        setRefreshing(false);
    }

    public void stopLoadingMore() {
        loadingMore = false;
    }

    private void startLoadingMore() {
        // No load-more starts during a refresh, and stopLoadingMore must be called before the next
        // one can start.
        if (!loadingMore && !isRefreshing() && listener != null) {
            loadingMore = true;
            listener.startLoadMore();
        }
    }

    public interface xAdapterListener {
        void startRefresh();

        void startLoadMore();
    }

    /**
     * Adapter whose rows are counted, made and filled by the x-methods; a footer row follows them
     * while the list shows "load more".
     */
    public abstract static class xAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * A view type kept apart from 0, the type getItemViewType gives every normal row.
         */
        private static final int TYPE_FOOTER = Integer.MIN_VALUE + 7;
        /**
         * Package-visible so xRecyclerView can read and switch it; owners set it through
         * setShowFooterMore.
         */
        boolean showFooter;
        private OnItemClickListener onItemClickListener;
        private OnLongItemClickListener onLongItemClickListener;

        protected abstract int getxItemCount();

        protected abstract VH onCreatexViewHolder(android.view.ViewGroup viewGroup, int itemType);

        protected abstract void onBindxViewHolder(VH holder, int position);

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.onItemClickListener = listener;
        }

        public void setonLongItemClickListener(OnLongItemClickListener listener) {
            this.onLongItemClickListener = listener;
        }

        @Override
        public final int getItemCount() {
            // Final so that subclasses give only their row count through getxItemCount and the
            // footer row is always counted.
            return getxItemCount() + (showFooter ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            // The footer sits at index getxItemCount, right after the last row. Normal rows get
            // type 0 unless a subclass overrides this method, and that type is what
            // onCreatexViewHolder receives.
            return showFooter && position == getxItemCount() ? TYPE_FOOTER : 0;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                TextView footer = new TextView(parent.getContext());
                footer.setGravity(Gravity.CENTER);
                // The padding values are in pixels.
                footer.setPadding(0, 24, 0, 24);
                footer.setText(R.string.x_load_more);
                footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                // ViewHolder is abstract, hence the empty anonymous subclass.
                return new RecyclerView.ViewHolder(footer) {
                };
            }
            return onCreatexViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            // Footer holders get no click handlers and are never passed to onBindxViewHolder.
            if (getItemViewType(position) == TYPE_FOOTER) {
                return;
            }
            if (onItemClickListener != null) {
                // Handlers are set again at every bind and read the position at click time, so a
                // row moved after binding reports where it is now. NO_POSITION, as for a row being
                // removed, is ignored.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int current = holder.getAdapterPosition();
                        if (current == RecyclerView.NO_POSITION) {
                            return;
                        }
                        onItemClickListener.onClick(v, holder, current);
                    }
                });
            }
            if (onLongItemClickListener != null) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int current = holder.getAdapterPosition();
                        if (current == RecyclerView.NO_POSITION) {
                            return false;
                        }
                        // The listener's return value decides whether the long press counts as
                        // handled; a row without a position reports false.
                        return onLongItemClickListener.onItemLongClick(v, holder, current);
                    }
                });
            }
            // The cast holds because every holder that is not the footer was made by
            // onCreatexViewHolder.
            onBindxViewHolder((VH) holder, position);
        }

        public interface OnItemClickListener {
            void onClick(View view, RecyclerView.ViewHolder holder, int position);
        }

        public interface OnLongItemClickListener {
            boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
        }
    }
}
