package cc.norvaria.widget.flowtag;

import android.view.View;

/**
 * Callback fired when a tag view is clicked, with its position.
 */
public interface OnTagClickListener {

    /**
     * Notify tag click event by callback
     *
     * @param parent
     *              FlowTagLayout
     * @param view
     *              click tag view
     * @param position
     *              Current click position
     */
    public void onItemClick(FlowTagLayout parent, View view, int position);
}
