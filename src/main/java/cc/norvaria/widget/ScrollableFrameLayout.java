package cc.norvaria.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Top block (banner) of a scrolling page: while a finger is on it, the page around does not take
 * the gesture over, so the banner can be swiped sideways.
 */
public class ScrollableFrameLayout extends FrameLayout {

    public ScrollableFrameLayout(Context context) {
        super(context);
    }

    public ScrollableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
