package cc.norvaria.widget.analyze;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The chart pages' name for the app's horizontal progress bar; same view.
 */
public class HorizontalBar extends cc.norvaria.widget.HorizontalBar {

    public HorizontalBar(Context context) {
        super(context);
    }

    public HorizontalBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
