package cc.norvaria.widget.analyze;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * Training-load bars of one week; drawn as {@link BarChart} in the load colour.
 */
public class LoadChart extends BarChart {
    public LoadChart(Context context) {
        super(context);
    }

    public LoadChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int barColor() {
        return Color.parseColor("#FFB14A");
    }
}
