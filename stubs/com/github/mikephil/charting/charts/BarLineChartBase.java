// Stand-in for the chart library com.github.mikephil.charting (MPAndroidChart 2.x API, not served by any
// registry): only the members the app calls; charts draw their data on a Canvas.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/** A chart with x and y axes: lays out the axes and grid, then lets the subclass draw the data sets. */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet>> extends View {
    protected T data;
    protected final XAxis xAxis = new XAxis();
    protected final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Legend legend = new Legend();
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    private String noDataText = "No chart data available.";
    private String noDataTextDescription;
    private String description = "Description";
    private int descriptionColor = Color.BLACK;
    private boolean drawGridBackground = true;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean drawBorders;
    private boolean touchEnabled = true;
    /**
     * This flag and the scale, pinch-zoom and auto-scale flags below are only stored. No gesture
     * here pans or zooms, and yRange always spans every entry, whereas the library pans and zooms
     * on touch when these are on and can refit y to the visible range.
     */
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    private boolean autoScaleMinMax;
    private int maxVisibleValueCount = 100;
    private float visibleXMax = Float.MAX_VALUE;
    private float visibleXMin = 1f;
    private float scaleX = 1f;
    private float firstX;
    private final float[] extraOffsets = new float[4];
    private OnChartValueSelectedListener selectedListener;
    private Highlight highlight;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextDescription(String text) {
        noDataTextDescription = text;
    }

    public void setDescription(String desc) {
        description = desc;
    }

    public void setDescriptionColor(int color) {
        descriptionColor = color;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        autoScaleMinMax = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    /** At most this many x values are shown at once. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXMax = Math.max(1f, maxXRange);
        invalidate();
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        visibleXMin = Math.max(1f, minXRange);
        invalidate();
    }

    /** Zooms the x axis by scaleX (y is not scaled by this stand-in), keeping the left edge. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        this.scaleX = Math.max(1f, this.scaleX * scaleX);
        invalidate();
    }

    /** Scrolls so that the given x index is the first one shown. */
    public void moveViewToX(float xIndex) {
        firstX = Math.max(0f, xIndex);
        invalidate();
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        selectedListener = l;
    }

    public void animateX(int durationMillis) {
        animate(true, durationMillis);
    }

    public void animateY(int durationMillis) {
        animate(false, durationMillis);
    }

    private void animate(final boolean x, int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                if (x) {
                    phaseX = (Float) a.getAnimatedValue();
                } else {
                    phaseY = (Float) a.getAnimatedValue();
                }
                invalidate();
            }
        });
        animator.start();
    }

    protected float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    /** Number of x values in the data. */
    protected int xCount() {
        return Math.max(1, data.getXValCount());
    }

    /** Number of x values shown at once. */
    protected float visibleCount() {
        float n = xCount() / scaleX;
        n = Math.min(n, visibleXMax);
        return Math.max(Math.min(n, xCount()), Math.min(visibleXMin, xCount()));
    }

    protected float firstVisibleX() {
        return Math.max(0f, Math.min(firstX, xCount() - visibleCount()));
    }

    /** The y range {min, max} of the data sets drawn against the given axis. */
    protected float[] yRange(YAxis axis) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (IDataSet set : data.getDataSets()) {
            if (set.getAxisDependency() == axis.getAxisDependency() && !set.getEntries().isEmpty()) {
                min = Math.min(min, set.getYMin());
                max = Math.max(max, set.getYMax());
            }
        }
        if (min > max) {
            min = 0f;
            max = 1f;
        }
        return axis.range(min, max);
    }

    /** The x position of the middle of an x slot. */
    protected float xPixel(RectF r, float xIndex) {
        return r.left + (xIndex - firstVisibleX() + slotOffset()) * r.width() / visibleCount();
    }

    /** Where in its slot a value is drawn: 0 for lines (on the index), 0.5 for bars (centred). */
    protected abstract float slotOffset();

    protected float yPixel(RectF r, float[] range, float value) {
        return r.bottom - (value - range[0]) / (range[1] - range[0]) * r.height() * phaseY;
    }

    protected abstract void drawData(Canvas canvas, RectF content);

    protected String formatValue(IDataSet set, Entry e, int dataSetIndex) {
        if (set.getValueFormatter() != null) {
            return set.getValueFormatter().getFormattedValue(e.getVal(), e, dataSetIndex, viewPortHandler);
        }
        return e.getVal() == Math.round(e.getVal()) ? String.valueOf(Math.round(e.getVal()))
                : String.format("%.1f", e.getVal());
    }

    protected boolean drawValuesAllowed() {
        return data.getEntryCount() <= maxVisibleValueCount * scaleX;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            if (noDataText != null) {
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            }
            if (noDataTextDescription != null && !noDataTextDescription.isEmpty()) {
                canvas.drawText(noDataTextDescription, getWidth() / 2f, getHeight() / 2f + dp(16), paint);
            }
            return;
        }
        float leftLabel = labelWidth(axisLeft);
        float rightLabel = labelWidth(axisRight);
        float xLabel = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? dp(xAxis.getTextSize()) + dp(6) : 0f;
        boolean xTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP
                || xAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
        RectF r = new RectF(getPaddingLeft() + dp(extraOffsets[0]) + leftLabel + dp(4),
                getPaddingTop() + dp(extraOffsets[1]) + dp(6) + (xTop ? xLabel : 0f),
                getWidth() - getPaddingRight() - dp(extraOffsets[2]) - rightLabel - dp(4),
                getHeight() - getPaddingBottom() - dp(extraOffsets[3]) - dp(6) - (xTop ? 0f : xLabel));
        if (r.width() <= 0 || r.height() <= 0) {
            return;
        }
        viewPortHandler.restrainViewPort(r.left, r.top, r.right, r.bottom);
        if (drawGridBackground) {
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(r, paint);
        }
        drawYAxis(canvas, r, axisLeft, true);
        drawYAxis(canvas, r, axisRight, false);
        drawXAxis(canvas, r, xTop);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            canvas.drawRect(r, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        canvas.save();
        canvas.clipRect(r.left - dp(2), getPaddingTop(), r.right + dp(2), r.bottom + dp(1));
        drawData(canvas, r);
        canvas.restore();
        if (description != null && !description.trim().isEmpty()) {
            paint.setColor(descriptionColor);
            paint.setTextSize(dp(9));
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - getPaddingRight() - dp(4), getHeight() - getPaddingBottom() - dp(4), paint);
        }
    }

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled() || axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART) {
            return 0f;
        }
        paint.setTextSize(dp(axis.getTextSize()));
        float[] range = yRange(axis);
        return Math.max(paint.measureText(axis.getFormattedLabel(range[0])), paint.measureText(axis.getFormattedLabel(range[1])));
    }

    private void drawYAxis(Canvas canvas, RectF r, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        float[] range = yRange(axis);
        int count = axis.isShowOnlyMinMaxEnabled() ? 2 : axis.getLabelCount();
        paint.setTextSize(dp(axis.getTextSize()));
        boolean inside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
        paint.setTextAlign(left != inside ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = left ? (inside ? r.left + dp(2) : r.left - dp(4)) : (inside ? r.right - dp(2) : r.right + dp(4));
        for (int i = 0; i < count; i++) {
            // Labels split the axis range into exactly count - 1 equal steps from min to max: with
            // range 0..100 and 6 labels, i = 0..5 gives 0, 20, 40, 60, 80, 100. The library rounds
            // the step to a readable interval, so its labels can differ in number and value.
            float value = range[0] + (range[1] - range[0]) * i / (count - 1);
            float y = r.bottom - (value - range[0]) / (range[1] - range[0]) * r.height();
            if (axis.isDrawGridLinesEnabled() && axis.getGridLineWidth() > 0) {
                paint.setColor(axis.getGridColor());
                paint.setStrokeWidth(dp(axis.getGridLineWidth()));
                canvas.drawLine(r.left, y, r.right, y, paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                paint.setColor(axis.getTextColor());
                canvas.drawText(axis.getFormattedLabel(value), x, y + paint.getTextSize() / 3f, paint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(axis.getGridColor());
            paint.setStrokeWidth(dp(1));
            float ax = left ? r.left : r.right;
            canvas.drawLine(ax, r.top, ax, r.bottom, paint);
        }
    }

    private void drawXAxis(Canvas canvas, RectF r, boolean top) {
        if (!xAxis.isEnabled()) {
            return;
        }
        List<String> labels = data.getXVals();
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        int step = xAxis.getSpaceBetweenLabels() + 1;
        int first = (int) firstVisibleX();
        int last = (int) Math.ceil(firstVisibleX() + visibleCount());
        for (int i = first; i < Math.min(last, labels.size()); i++) {
            if (i % step != 0) {
                continue;
            }
            float x = xPixel(r, i);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(xAxis.getGridColor());
                paint.setStrokeWidth(dp(xAxis.getGridLineWidth()));
                canvas.drawLine(x, r.top, x, r.bottom, paint);
            }
            if (xAxis.isDrawLabelsEnabled() && labels.get(i) != null) {
                paint.setColor(xAxis.getTextColor());
                float y = top ? r.top - dp(4) : r.bottom + paint.getTextSize() + dp(2);
                canvas.drawText(labels.get(i), x, y, paint);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getGridColor());
            paint.setStrokeWidth(dp(1));
            float y = top ? r.top : r.bottom;
            canvas.drawLine(r.left, y, r.right, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || data.getEntryCount() == 0) {
            return super.onTouchEvent(event);
        }
        // Only a finger lift is acted on, and it is always taken as a tap that picks an x slot;
        // there is no dragging or pinch zoom by touch, unlike the library.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            RectF r = viewPortHandler.getContentRect();
            int x = (int) Math.floor(firstVisibleX() + (event.getX() - r.left) * visibleCount() / Math.max(1f, r.width()) + 0.5f - slotOffset());
            Highlight h = null;
            Entry hit = null;
            // The first data set with an entry at that x index wins, whatever the touch's y; the
            // library picks the set whose value lies nearest the touched y.
            for (int s = 0; s < data.getDataSets().size() && hit == null; s++) {
                for (Entry e : data.getDataSets().get(s).getEntries()) {
                    if (e.getXIndex() == x) {
                        hit = e;
                        h = new Highlight(x, s);
                        break;
                    }
                }
            }
            highlight = hit == null || (highlight != null && highlight.getXIndex() == x) ? null : h;
            if (selectedListener != null) {
                if (highlight == null) {
                    selectedListener.onNothingSelected();
                } else {
                    selectedListener.onValueSelected(hit, highlight.getDataSetIndex(), highlight);
                }
            }
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    protected Highlight getHighlight() {
        return highlight;
    }
}
