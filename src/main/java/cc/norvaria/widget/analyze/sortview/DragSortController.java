/*
 * Set as the list's touch listener, it decides on each press whether the finger is on a row's
 * remove view or drag handle and remembers that row's position; returning true then keeps the rest
 * of the gesture. On lift it calls remove or drop on the list with the stored position, and on
 * cancel it forgets it. Only the press and lift positions count; no view is moved here while
 * dragging.
 */
package cc.norvaria.widget.analyze.sortview;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Touch controller of a DragSortListView: a row pressed on its drag handle follows the finger
 * and is dropped where the finger is lifted; a tap on a row's remove view removes the row.
 */
public class DragSortController implements View.OnTouchListener {
    private final DragSortListView mListView;
    private int mDragHandleId;
    private int mClickRemoveId;
    private boolean mRemoveEnabled;
    private boolean mSortEnabled = true;
    private int mRemoveMode;
    /**
     * Row positions pressed at ACTION_DOWN, INVALID_POSITION when none; a press sets at most one
     * of the two.
     */
    private int mDragFrom = AdapterView.INVALID_POSITION;
    private int mRemoveAt = AdapterView.INVALID_POSITION;

    public DragSortController(DragSortListView listView) {
        mListView = listView;
    }

    public void setDragHandleId(int id) {
        mDragHandleId = id;
    }

    public void setClickRemoveId(int id) {
        mClickRemoveId = id;
    }

    public void setRemoveEnabled(boolean enabled) {
        mRemoveEnabled = enabled;
    }

    public void setSortEnabled(boolean enabled) {
        mSortEnabled = enabled;
    }

    /**
     * 0 removes on a click of the remove view; that is the only mode the list offers.
     */
    public void setRemoveMode(int mode) {
        mRemoveMode = mode;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                int position = mListView.pointToPosition(x, y);
                // Both are reset first, so a gesture never acts on a position left from an earlier
                // one.
                mDragFrom = AdapterView.INVALID_POSITION;
                mRemoveAt = AdapterView.INVALID_POSITION;
                if (position == AdapterView.INVALID_POSITION) {
                    return false;
                }
                // pointToPosition gives an adapter position; subtracting the first visible
                // position gives the index among the list's child views.
                View row = mListView.getChildAt(position - mListView.getFirstVisiblePosition());
                // Checked before the handle, so a press on a view that is both counts as a remove.
                if (mRemoveEnabled && mRemoveMode == 0 && hit(row, mClickRemoveId, x, y)) {
                    mRemoveAt = position;
                    return true;
                }
                if (mSortEnabled && mListView.isDragEnabled() && hit(row, mDragHandleId, x, y)) {
                    mDragFrom = position;
                    return true;
                }
                // false leaves the press to the list, so ordinary taps and scrolls still work.
                return false;
            case MotionEvent.ACTION_MOVE:
                // While a press is tracked the move is consumed, so the list does not act on it.
                return mDragFrom != AdapterView.INVALID_POSITION || mRemoveAt != AdapterView.INVALID_POSITION;
            case MotionEvent.ACTION_UP:
                if (mRemoveAt != AdapterView.INVALID_POSITION) {
                    int at = mRemoveAt;
                    // Cleared before the call, so the next gesture starts with nothing tracked.
                    mRemoveAt = AdapterView.INVALID_POSITION;
                    mListView.remove(at);
                    return true;
                }
                if (mDragFrom != AdapterView.INVALID_POSITION) {
                    int from = mDragFrom;
                    mDragFrom = AdapterView.INVALID_POSITION;
                    int to = mListView.pointToPosition(x, y);
                    if (to == AdapterView.INVALID_POSITION) {
                        // Lifted above or below the rows: the first or the last place.
                        to = y < 0 ? 0 : mListView.getCount() - 1;
                    }
                    mListView.drop(from, to);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_CANCEL:
                mDragFrom = AdapterView.INVALID_POSITION;
                mRemoveAt = AdapterView.INVALID_POSITION;
                return false;
            default:
                return false;
        }
    }

    /**
     * Whether the list point x, y lies on the view with the given id inside row.
     */
    private boolean hit(View row, int id, int x, int y) {
        // Id 0 means no id was set, so nothing matches.
        if (row == null || id == 0) {
            return false;
        }
        View target = row.findViewById(id);
        if (target == null || target.getVisibility() != View.VISIBLE) {
            return false;
        }
        Rect rect = new Rect();
        // getHitRect is in the coordinates of the target's parent; adding each ancestor's offset
        // up to the row, then the row's own, brings it to list coordinates: a rect at 10,5 inside
        // a layout at 200,0 in a row whose top is 300 ends at 210,305.
        target.getHitRect(rect);
        View parent = (View) target.getParent();
        while (parent != null && parent != row) {
            rect.offset(parent.getLeft(), parent.getTop());
            // Stops once the chain leaves the view tree, since a parent that is not a View has no
            // position to add.
            parent = parent.getParent() instanceof View ? (View) parent.getParent() : null;
        }
        rect.offset(row.getLeft(), row.getTop());
        return rect.contains(x, y);
    }
}
