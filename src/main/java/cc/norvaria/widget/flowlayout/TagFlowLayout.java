/*
 * Builds one child view per adapter item and rebuilds all of them whenever the adapter's
 * notifyDataChanged runs.
 */
package cc.norvaria.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A FlowLayout whose tag views come from a TagAdapter.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // The adapter must not be null here. The callback is registered before the first build, so
        // later notifyDataChanged calls rebuild this layout.
        mTagAdapter.setOnDataChanged(new Runnable() {
            @Override
            public void run() {
                changeAdapter();
            }
        });
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Each rebuild discards all current children and asks the adapter for fresh views, in item
        // order.
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            addView(mTagAdapter.getView(this, i, mTagAdapter.getItem(i)));
        }
    }
}
