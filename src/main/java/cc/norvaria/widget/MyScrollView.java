/*
 * Passes each vertical scroll change to one listener: onScrollChanged lets ScrollView do its own
 * work first, then hands over the new and old vertical offsets; horizontal positions are dropped.
 */
package cc.norvaria.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that tells a listener where it has scrolled to.
 */
public class MyScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScroll(int scrollY, int oldScrollY);
    }

    private OnScrollListener onScrollListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set the view scrolls as a plain ScrollView.
        if (onScrollListener != null) {
            onScrollListener.onScroll(t, oldt);
        }
    }
}
