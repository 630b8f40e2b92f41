/*
 * Draws a line chart as a custom view: five evenly spaced grid lines, y labels for zero, middle
 * and maximum, x labels in a band under the plot, and a polyline through one point per value with
 * a ringed dot at each. Callers set the labels with setHorizontalList and then the values with
 * setVerticalList. setVerticalList pads the values to match the labels, picks the short or spread
 * layout and the y scale, and then invalidates. onLayout recomputes slot geometry from the real
 * width, and onDraw steps x labels and points from the same first slot centre, so each point sits
 * above its label.
 */
package cc.norvaria.widget.analyze;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import cc.norvaria.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoadLineChart extends View {
    private static final String TAG = LoadLineChart.class.getSimpleName();

    public LoadLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LoadLineChart(Context context) {
        this(context, null);
        init();
    }

    public LoadLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    private List<String> horizontalList = new ArrayList<>();

    /**
     * Left margin in pixels for the y labels. outSpace and startChart are initialised from it,
     * which works because field initialisers run in declaration order, so both start at 100.
     */
    private float verticalWidth = 100;
    private float outSpace = verticalWidth;
    private float allChartWidth;
    private float barWidth;
    private float chartWidth;
    private float allBarwidth;
    private float allInteval;
    private float textStart;
    private float interval;
    private float startChart = verticalWidth;
    /**
     * Height in pixels of the band under the plot that holds the x labels. Both the zero line and
     * the x label baseline are measured from it.
     */
    private float bottomHeight = 100;
    /**
     * Top and middle y labels are kept as strings because they are drawn as text. calculatePoint
     * parses maxValue back with Float.valueOf to scale points, so it must stay a number.
     */
    private String maxValue = "2";
    private String middleValue = "1";
    /**
     * Gap above the top grid line. mHeight excludes it, and y coordinates add it back.
     */
    private int paddingTop = 20;
    private float chartHeight = 10;
    private String noDataColor = "#66FE6F61";
    private String textColor = "#FFC1C1C4";
    private String lineColor = "#E4E5E6";
    private String chartColor = "#FE6F61";
    private int mDuriation = 1000;
    /**
     * Set only by measureWidthShort or measureWidth. onLayout, drawXtext and calculatePoint branch
     * on it: centred fixed-width slots versus slots dividing the full width.
     */
    private boolean isShort = false;
    /**
     * Short-mode fractions of chartWidth: each slot is 10% wide with 4% gaps.
     */
    private float barPercent = 0.1f;
    private float intevalPercent = 0.04f;
    private Rect mBound;
    private Paint mChartPaint;
    private Paint textXpaint;
    private Paint textYpaint;
    private Paint linePaint;
    private Paint noDataPaint;
    private ChartAnimator mAnimator;
    private Paint brokenPaint;
    private Path mPath;
    private int mWidth;
    private int mHeight;
    /**
     * Spread-mode slot width (bar plus gap). Labels and points advance by this much.
     */
    private float preBarWidth;
    private List<PointF> mPoints = new ArrayList<>();
    private List<Float> verticalList = new ArrayList<>();
    private Paint pointPaint;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Redoes the geometry that setVerticalList computed, now from the view's real size, since
        // chartWidth is still 0 if values were set before the first layout.
        mWidth = getWidth();
        mHeight = getHeight() - paddingTop;
        chartWidth = mWidth - outSpace;
        // Worked case: width 1100 gives chartWidth 1000, bars of 100 and gaps of 40. Three labels
        // take 380, so startChart = 100 + 500 - 190 = 410 and the first centre is 460.
        if (isShort) {
            barWidth = (int) (chartWidth * barPercent);
            interval = (int) (chartWidth * intevalPercent);
            allBarwidth = horizontalList.size() * barWidth;
            allInteval = (horizontalList.size() - 1) * interval;
            allChartWidth = allBarwidth + allInteval;
            startChart = outSpace + ((chartWidth / 2) - (allChartWidth / 2));
        } else {
            try {
                // Divides by the value count, which setVerticalList has padded to the label count.
                // For example, chartWidth 1000 and 10 values give slots of 100, a gap of 30 and a
                // bar of 70, so the first centre is 135.
                preBarWidth = chartWidth / verticalList.size();
            } catch (Exception e) {
            }
            interval = preBarWidth / 10 * 3;
            barWidth = preBarWidth - interval;
            startChart = verticalWidth;
        }
        // Centre of the first slot. x labels and points both start from here.
        textStart = startChart + (barWidth / 2);
    }

    private void init() {
        // Each animation frame only requests a redraw, which postInvalidate allows from any
        // thread. All positions are recomputed in onDraw.
        mAnimator = new ChartAnimator(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                postInvalidate();
            }
        });
        mBound = new Rect();
        mPath = new Path();
        mChartPaint = new Paint();
        mChartPaint.setAntiAlias(true);
        mChartPaint.setColor(Color.parseColor(chartColor));
        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setStrokeWidth(2);
        pointPaint.setColor(getResources().getColor(R.color.color_line_chart));
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.parseColor(lineColor));
        brokenPaint = new Paint();
        brokenPaint.setAntiAlias(true);
        brokenPaint.setColor(getResources().getColor(R.color.color_line_chart));
        brokenPaint.setStyle(Paint.Style.STROKE);
        brokenPaint.setStrokeWidth(2);
        brokenPaint.setStrokeCap(Paint.Cap.ROUND);
        textXpaint = new Paint();
        textXpaint.setAntiAlias(true);
        textXpaint.setTextSize(27f);
        textXpaint.setTextAlign(Paint.Align.CENTER);
        textXpaint.setColor(Color.parseColor(textColor));
        textYpaint = new Paint();
        textYpaint.setAntiAlias(true);
        textYpaint.setTextSize(30f);
        textYpaint.setTextAlign(Paint.Align.LEFT);
        textYpaint.setColor(Color.parseColor(textColor));
        noDataPaint = new Paint();
        noDataPaint.setAntiAlias(true);
        noDataPaint.setColor(Color.parseColor(noDataColor));
        noDataPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Worked case: height 520 gives mHeight 500. The zero line (textHeight) is at 420 and grid
        // lines are 100 apart, with the top one at 20, which equals paddingTop.
        float lineInterval = (mHeight - bottomHeight) / 4;
        float textHeight = ((mHeight + paddingTop) - bottomHeight);
        drawLine(canvas, lineInterval, textHeight);
        drawYtext(canvas, lineInterval, textHeight);
        // The x labels and the points receive the same starting x, and each advances its own copy.
        float textTempStart = textStart;
        drawXtext(canvas, textTempStart);
        // Points are rebuilt on every draw, so they follow new values or a new size without extra
        // calls.
        calculatePoint(textTempStart);
        if (!mPoints.isEmpty()) {
            drawBroken(canvas);
            drawPoint(canvas);
        }
    }

    private void drawPoint(Canvas canvas) {
        for (int i = 0; i < mPoints.size(); i++) {
            // The shared paint switches between a white fill (radius 5) and a line-coloured ring
            // (radius 7) for every point. Each ring is drawn over its fill, and the paint ends
            // each pass in stroke style.
            pointPaint.setColor(Color.WHITE);
            pointPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(mPoints.get(i).x, mPoints.get(i).y, 5, pointPaint);
            pointPaint.setStyle(Paint.Style.STROKE);
            pointPaint.setColor(getResources().getColor(R.color.color_line_chart));
            canvas.drawCircle(mPoints.get(i).x, mPoints.get(i).y, 7, pointPaint);
        }
    }

    private void drawBroken(Canvas canvas) {
        mPath.reset();
        // The path starts at the first point, and the loop then lines to every point, the first
        // included, which adds only a zero-length segment. get(0) needs a non-empty list, which
        // onDraw checks first.
        mPath.moveTo(mPoints.get(0).x, mPoints.get(0).y);
        for (int i = 0; i < mPoints.size(); i++) {
            PointF pointF = mPoints.get(i);
            mPath.lineTo(pointF.x, pointF.y);
        }
        canvas.drawPath(mPath, brokenPaint);
    }

    private void drawXtext(Canvas canvas, float textTempStart) {
        // Steps by bar plus gap, matching calculatePoint. The loop counts values but reads labels,
        // so it relies on dealNullData having made both lists the same length.
        if (isShort) {
            for (int i = 0; i < verticalList.size(); i++) {
                textXpaint.getTextBounds(horizontalList.get(i), 0, horizontalList.get(i).length(), mBound);
                Paint.FontMetricsInt fontMetrics = textXpaint.getFontMetricsInt();
                // FontMetrics top is negative, so half of (bottomHeight minus text height) minus
                // top centres the glyph box vertically in the band that starts at the zero line.
                int baseline = (int) (((mHeight + paddingTop) - bottomHeight) + (((bottomHeight - fontMetrics.bottom + fontMetrics.top) / 2) - fontMetrics.top));
                canvas.drawText(horizontalList.get(i), textTempStart, baseline, textXpaint);
                textTempStart += (barWidth + interval);
            }
        } else {
            // Up to 12 labels are all drawn. From 13 on, only indices 0, 4, 8 and so on are drawn,
            // but x still advances every slot so labels stay over their points.
            if (horizontalList.size() < 13) {
                for (int i = 0; i < horizontalList.size(); i++) {
                    textXpaint.getTextBounds(horizontalList.get(i), 0, horizontalList.get(i).length(), mBound);
                    Paint.FontMetricsInt fontMetrics = textXpaint.getFontMetricsInt();
                    int baseline = (int) (((mHeight + paddingTop) - bottomHeight) + (((bottomHeight - fontMetrics.bottom + fontMetrics.top) / 2) - fontMetrics.top));
                    canvas.drawText(horizontalList.get(i), textTempStart, baseline, textXpaint);
                    textTempStart += (preBarWidth);
                }
            } else {
                for (int i = 0; i < horizontalList.size(); i++) {
                    if (i % 4 == 0) {
                        textXpaint.getTextBounds(horizontalList.get(i), 0, horizontalList.get(i).length(), mBound);
                        Paint.FontMetricsInt fontMetrics = textXpaint.getFontMetricsInt();
                        int baseline = (int) (((mHeight + paddingTop) - bottomHeight) + (((bottomHeight - fontMetrics.bottom + fontMetrics.top) / 2) - fontMetrics.top));
                        canvas.drawText(horizontalList.get(i), textTempStart, baseline, textXpaint);
                    }
                    textTempStart += (preBarWidth);
                }
            }
        }
    }

    private void drawYtext(Canvas canvas, float lineInterval, float textHeight) {
        // Labels are left-aligned at x 0 inside the left margin. The middle and top labels are
        // lowered 10 pixels relative to their grid lines, while 0 sits on the zero line.
        canvas.drawText("0", 0, textHeight, textYpaint);
        canvas.drawText(middleValue, 0, textHeight - (2 * lineInterval) + 10, textYpaint);
        canvas.drawText(maxValue, 0, textHeight - (4 * lineInterval) + 10, textYpaint);
    }

    private void drawLine(Canvas canvas, float lineInterval, float textHeight) {
        // Five lines run from the zero line up to the top of the plot. Each starts 10 pixels left
        // of the chart area and runs to the right edge.
        canvas.drawLine(outSpace - 10, textHeight, mWidth, textHeight, linePaint);
        canvas.drawLine(outSpace - 10, textHeight - (1 * lineInterval), mWidth, textHeight - (1 * lineInterval), linePaint);
        canvas.drawLine(outSpace - 10, textHeight - (2 * lineInterval), mWidth, textHeight - (2 * lineInterval), linePaint);
        canvas.drawLine(outSpace - 10, textHeight - (3 * lineInterval), mWidth, textHeight - (3 * lineInterval), linePaint);
        canvas.drawLine(outSpace - 10, textHeight - (4 * lineInterval), mWidth, textHeight - (4 * lineInterval), linePaint);
    }

    private void measureWidthShort(int xCount) {
        // Mirrors the short branch of onLayout using the given label count. It also sets isShort,
        // which onLayout only reads.
        isShort = true;
        barWidth = (int) (chartWidth * barPercent);
        interval = (int) (chartWidth * intevalPercent);
        allBarwidth = xCount * barWidth;
        allInteval = (xCount - 1) * interval;
        allChartWidth = allBarwidth + allInteval;
        startChart = outSpace + ((chartWidth / 2) - (allChartWidth / 2));
        textStart = startChart + (barWidth / 2);
    }

    private void measureWidth(int xCount) {
        isShort = false;
        try {
            // Same split as the spread branch of onLayout, but divided by the label count.
            preBarWidth = chartWidth / xCount;
        } catch (Exception e) {
            e.printStackTrace();
        }
        interval = preBarWidth / 10 * 3;
        barWidth = preBarWidth - interval;
        startChart = verticalWidth;
        textStart = startChart + (barWidth / 2);
    }

    public void setVerticalList(List<Float> verticalList) {
        // The list is kept by reference, and dealNullData may clear and refill it, so the caller's
        // list changes too and must be modifiable when its size differs from the labels. Call
        // setHorizontalList first, because padding and the layout choice both read the current
        // labels.
        if (verticalList != null) {
            this.verticalList = verticalList;
            dealNullData(verticalList);
            // Fewer than six labels use centred slots. Six or more spread across the width.
            if (horizontalList.size() < 6) {
                measureWidthShort(horizontalList.size());
            } else {
                measureWidth(horizontalList.size());
            }
            calculateMax(verticalList);
            invalidate();
        } else {
            // A null list keeps the old values and labels and only resets the y scale to 0, 1, 2.
            maxValue = "2";
            middleValue = "1";
            invalidate();
        }
    }

    public void setHorizontalList(List<String> horizontalList) {
        if (horizontalList != null) {
            // Null is ignored. Nothing is redrawn here, so new labels show only after
            // setVerticalList or another redraw.
            this.horizontalList = horizontalList;
        }
    }

    private void calculatePoint(float textTempStart) {
        // size is pixels per percent of plot height, so barHeight is value / max of the plot
        // height. Worked case: plot height 400, max 2 and value 1.5 give 300, so y = 420 - 300 =
        // 120 from the view top.
        float size = (mHeight - bottomHeight) / 100;
        mPoints.clear();
        if (isShort) {
            for (Float value : verticalList) {
                float barHeight = (value / Float.valueOf(maxValue)) * 100 * size;
                PointF pointF = new PointF();
                pointF.x = textTempStart;
                pointF.y = ((mHeight - bottomHeight) + paddingTop) - barHeight;
                textTempStart += (barWidth + interval);
                mPoints.add(pointF);
            }
        } else {
            for (Float value : verticalList) {
                float barHeight = (value / Float.valueOf(maxValue)) * 100 * size;
                PointF pointF = new PointF();
                pointF.x = textTempStart;
                pointF.y = ((mHeight - bottomHeight) + paddingTop) - barHeight;
                textTempStart += (preBarWidth);
                mPoints.add(pointF);
            }
        }
    }

    // Replaces missing or mismatched values with zeros, one per horizontal label
    private void dealNullData(List<Float> verticalList) {
        // Any mismatch discards every given value. For example, 5 labels with 3 values leaves five
        // zeros, drawn on the zero line. With no labels, the list ends up empty.
        if (verticalList.isEmpty() || verticalList.size() != horizontalList.size()) {
            verticalList.clear();
            for (int i = 0; i < horizontalList.size(); i++) {
                verticalList.add(0f);
            }
        }
    }

    private void calculateMax(List<Float> verticalList) {
        // The empty check comes first because Collections.max throws on an empty list. A peak of 2
        // or less keeps the default 0, 1, 2 scale.
        if (verticalList.isEmpty() || Collections.max(verticalList) <= 2) {
            maxValue = "2";
            middleValue = "1";
        } else {
            // The top label comes from Util.getMaxValue, and the middle is its integer half, so a
            // top of 5 gives a middle label of 2.
            int tempMax = Util.getMaxValue(Collections.max(verticalList));
            int middle = tempMax / 2;
            maxValue = String.valueOf(tempMax);
            middleValue = String.valueOf(middle);
        }
    }

}
