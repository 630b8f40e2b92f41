// Stand-in for the chart library com.github.mikephil.charting (MPAndroidChart 2.x API, not served by any
// registry): only the members the app calls; charts draw their data on a Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** Draws each line data set as a (smoothed when cubic) line with optional circles, fill and values. */
public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float slotOffset() {
        return 0f;
    }

    @Override
    protected float visibleCount() {
        // a line spans from the first to the last index
        return Math.max(1f, super.visibleCount() - 1f);
    }

    @Override
    protected void drawData(Canvas canvas, RectF r) {
        List<ILineDataSet> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            ILineDataSet set = sets.get(s);
            if (!set.isVisible() || set.getEntries().isEmpty()) {
                continue;
            }
            LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
            float[] range = yRange(set.getAxisDependency() == axisLeft.getAxisDependency() ? axisLeft : axisRight);
            List<? extends Entry> entries = set.getEntries();
            int shown = Math.max(1, (int) Math.ceil(entries.size() * phaseX));
            Path path = new Path();
            float px = 0;
            float py = 0;
            for (int i = 0; i < shown; i++) {
                Entry e = entries.get(i);
                float x = xPixel(r, e.getXIndex());
                float y = yPixel(r, range, e.getVal());
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (line != null && line.isDrawCubicEnabled()) {
                    // Both control points sit level with their own end point, so the curve is flat
                    // at every entry; the library's cubic mode instead takes each control point's
                    // slope from the neighbouring entries.
                    float dx = (x - px) * line.getCubicIntensity();
                    path.cubicTo(px + dx, py, x - dx, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                px = x;
                py = y;
            }
            if (line != null && line.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                // The fill always closes along the bottom of the content area here, while the
                // library asks its fill formatter where the filled area should end.
                fill.lineTo(px, r.bottom);
                fill.lineTo(xPixel(r, entries.get(0).getXIndex()), r.bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(line.getFillColor());
                paint.setAlpha(line.getFillAlpha());
                canvas.drawPath(fill, paint);
            }
            float width = line == null ? 1f : line.getLineWidth();
            if (width > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(set.getColor());
                paint.setStrokeWidth(dp(width));
                paint.setPathEffect(line == null ? null : line.getDashPathEffect());
                canvas.drawPath(path, paint);
                paint.setPathEffect(null);
            }
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < shown; i++) {
                Entry e = entries.get(i);
                float x = xPixel(r, e.getXIndex());
                float y = yPixel(r, range, e.getVal());
                if (line != null && line.isDrawCirclesEnabled()) {
                    paint.setColor(line.getCircleColor());
                    canvas.drawCircle(x, y, dp(line.getCircleSize()), paint);
                    if (line.isDrawCircleHoleEnabled()) {
                        paint.setColor(line.getCircleColorHole());
                        canvas.drawCircle(x, y, dp(line.getCircleSize()) / 2f, paint);
                    }
                }
                if (set.isDrawValuesEnabled() && drawValuesAllowed() && set.getValueTextColor() != Color.TRANSPARENT) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(dp(set.getValueTextSize()));
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(formatValue(set, e, s), x, y - dp(6), paint);
                }
            }
        }
    }
}
