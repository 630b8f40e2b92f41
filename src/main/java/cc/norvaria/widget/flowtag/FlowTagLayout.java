/*
 * Shows one child per ListAdapter item and observes the adapter, so any data change rebuilds all
 * children. Each child gets a click handler that applies the check mode to the children's selected
 * state and then passes the item position to the click listener.
 */
package cc.norvaria.widget.flowtag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import cc.norvaria.widget.flowlayout.FlowLayout;

/**
 * Wrapping row of tags taken from a ListAdapter; rebuilt whenever the adapter's data changes.
 * A click on a tag goes to the OnTagClickListener. Check mode 0 leaves selection to the caller.
 */
public class FlowTagLayout extends FlowLayout {
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private ListAdapter mAdapter;
    private OnTagClickListener mOnTagClickListener;
    /**
     * Holds one of the three FLOW_TAG_CHECKED constants. It is read at click time, so changing it
     * also affects tags already shown.
     */
    private int mTagCheckMode = FLOW_TAG_CHECKED_NONE;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setTagCheckedMode(int tagMode) {
        mTagCheckMode = tagMode;
    }

    public void setAdapter(ListAdapter adapter) {
        // The observer moves from the old adapter to the new one, so only the current adapter's
        // changes trigger reloads.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(observer);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(observer);
        }
        reloadData();
    }

    private void reloadData() {
        // Selection is stored on the child views, so a reload drops every selected state.
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            // No convertView is passed, so the adapter must create a new view for each item.
            final View child = mAdapter.getView(i, null, this);
            addView(child);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
                        // Single mode: every other tag is cleared, so at most one stays selected.
                        for (int j = 0; j < getChildCount(); j++) {
                            if (getChildAt(j) != child) {
                                getChildAt(j).setSelected(false);
                            }
                        }
                    }
                    // In single mode the clicked tag is toggled after the others are cleared, so
                    // clicking the selected tag leaves none selected. Multi mode toggles only the
                    // clicked tag.
                    if (mTagCheckMode != FLOW_TAG_CHECKED_NONE) {
                        child.setSelected(!child.isSelected());
                    }
                    if (mOnTagClickListener != null) {
                        // position is the adapter index captured when this view was built.
                        mOnTagClickListener.onItemClick(FlowTagLayout.this, child, position);
                    }
                }
            });
        }
    }
}
