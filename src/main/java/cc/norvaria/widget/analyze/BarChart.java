/*
 * Lays out one slot per entry across the width, the count being the longer of the label and value
 * lists. Bars stand on a baseline 40 px above the bottom, their heights proportional to value over
 * the largest value and multiplied by the animator's phase; labels sit under the baseline.
 * setVerticalList restarts the grow animation, whose updates post redraws, while setHorizontalList
 * only redraws. barColor is read once in the constructor, so a subclass sets the colour by
 * overriding it.
 */
package cc.norvaria.widget.analyze;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Bar chart of the statistics pages: one bar a label, scaled to the largest value, grown by an animation.
 */
public class BarChart extends View {
    private final List<String> horizontalList = new ArrayList<>();
    private final List<Float> verticalList = new ArrayList<>();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ChartAnimator mAnimator;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barPaint.setColor(barColor());
        textPaint.setColor(Color.parseColor("#FFC1C1C4"));
        textPaint.setTextSize(24);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#E4E5E6"));
        mAnimator = new ChartAnimator(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                postInvalidate();
            }
        });
    }

    protected int barColor() {
        return Color.parseColor("#FE6F61");
    }

    public void setHorizontalList(List<String> list) {
        horizontalList.clear();
        if (list != null) {
            horizontalList.addAll(list);
        }
        invalidate();
    }

    public void setVerticalList(List<Float> list) {
        verticalList.clear();
        if (list != null) {
            verticalList.addAll(list);
        }
        // Each new value list regrows the bars from zero over one second.
        mAnimator.animateX(1000);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = Math.max(horizontalList.size(), verticalList.size());
        // Leaves a 40 px band at the bottom for the labels, whose baseline is 10 px above the
        // bottom edge.
        float bottom = getHeight() - 40;
        canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
        if (count == 0) {
            return;
        }
        // The largest value sets the scale; when the list is empty or no value is above 0, no bars
        // are drawn but labels still are.
        float max = verticalList.isEmpty() ? 0 : Collections.max(verticalList);
        float slot = (float) getWidth() / count;
        for (int i = 0; i < count; i++) {
            float center = slot * i + slot / 2;
            if (i < verticalList.size() && max > 0) {
                // 20 px are kept free above the tallest bar: a height of 240 gives bottom 200, so
                // value 25 of max 50 at phase 1 is 180 * 0.5 = 90 px tall.
                float height = (bottom - 20) * verticalList.get(i) / max * mAnimator.getPhaseX();
                // Each bar is 70% of its slot wide, centred in the slot.
                canvas.drawRect(center - slot * 0.35f, bottom - height, center + slot * 0.35f, bottom, barPaint);
            }
            // from 13 labels on (a month) only every fourth is drawn, as the load line chart does
            if (i < horizontalList.size() && (count < 13 || i % 4 == 0)) {
                canvas.drawText(horizontalList.get(i), center, getHeight() - 10, textPaint);
            }
        }
    }
}
