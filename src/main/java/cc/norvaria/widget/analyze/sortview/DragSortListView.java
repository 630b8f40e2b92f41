package cc.norvaria.widget.analyze.sortview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView whose rows can be dragged to another place and removed. Its DragSortController
 * reads the touches and calls drop and remove here, which hand on to the listeners.
 */
public class DragSortListView extends ListView {
    private DropListener mDropListener;
    private RemoveListener mRemoveListener;
    private DragSortController mController;
    private boolean mDragEnabled = true;

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setDropListener(DropListener listener) {
        mDropListener = listener;
    }

    public void setRemoveListener(RemoveListener listener) {
        mRemoveListener = listener;
    }

    public void setFloatViewManager(DragSortController controller) {
        mController = controller;
    }

    /**
     * Moves the row at from to the position under to; rows in between shift by one.
     */
    void drop(int from, int to) {
        if (mDropListener != null && from != to) {
            mDropListener.drop(from, to);
        }
    }

    void remove(int which) {
        if (mRemoveListener != null) {
            mRemoveListener.remove(which);
        }
    }

    public interface DropListener {
        void drop(int from, int to);
    }

    public interface RemoveListener {
        void remove(int which);
    }
}
