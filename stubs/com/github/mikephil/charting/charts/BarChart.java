// Stand-in for the chart library com.github.mikephil.charting (MPAndroidChart 2.x API, not served by any
// registry): only the members the app calls; charts draw their data on a Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** Draws each bar data set as bars side by side in their x slot, with their values. */
public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    @Override
    protected float slotOffset() {
        return 0.5f;
    }

    @Override
    protected void drawData(Canvas canvas, RectF r) {
        List<IBarDataSet> sets = data.getDataSets();
        float slot = r.width() / visibleCount();
        Highlight h = getHighlight();
        for (int s = 0; s < sets.size(); s++) {
            IBarDataSet set = sets.get(s);
            if (!set.isVisible()) {
                continue;
            }
            float space = set instanceof BarDataSet ? ((BarDataSet) set).getBarSpace() : 0.15f;
            float barWidth = slot / sets.size() / (1f + space);
            float[] range = yRange(set.getAxisDependency() == axisLeft.getAxisDependency() ? axisLeft : axisRight);
            for (Entry e : set.getEntries()) {
                float left = xPixel(r, e.getXIndex()) - slot / 2f + slot * s / sets.size() + barWidth * space / 2f;
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, r.top, left + barWidth, r.bottom, paint);
                }
                float top = yPixel(r, range, e.getVal());
                float zero = yPixel(r, range, Math.max(range[0], 0f));
                boolean picked = h != null && h.getXIndex() == e.getXIndex() && h.getDataSetIndex() == s;
                // A picked bar is filled with the set's highlight colour at full opacity in place
                // of its own colour; the library keeps the bar and draws the highlight colour over
                // it with the set's highlight alpha.
                paint.setColor(picked && set instanceof BarDataSet ? ((BarDataSet) set).getHighLightColor() : set.getColor());
                canvas.drawRect(left, Math.min(top, zero), left + barWidth, Math.max(top, zero), paint);
                if (set.isDrawValuesEnabled() && drawValuesAllowed()) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(dp(set.getValueTextSize()));
                    paint.setTextAlign(Paint.Align.CENTER);
                    // The value sits above or inside the top end of the bar whatever its sign; the
                    // library flips these offsets for negative values, so their labels land below
                    // the bar there.
                    float y = drawValueAboveBar ? top - dp(3) : top + paint.getTextSize() + dp(2);
                    canvas.drawText(formatValue(set, e, s), left + barWidth / 2f, y, paint);
                }
            }
        }
    }
}
