package cc.norvaria.widget.teamView;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Gauge of a live value (the heart rate): a 270 degree track with the share of the maximum drawn
 * over it in the zone colour. The colour may be given as a colour resource id or a colour.
 */
public class BPVelocimeterView extends View {
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 200;
    private int value;

    public BPVelocimeterView(Context context) {
        this(context, null);
    }

    public BPVelocimeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 10 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(Color.argb(60, 255, 255, 255));
        progressPaint.set(trackPaint);
        progressPaint.setColor(Color.WHITE);
    }

    public void setMax(int max) {
        this.max = max > 0 ? max : 200;
        invalidate();
    }

    /**
     * Moves the gauge to value. The gauge draws no text, so unit is not shown; it moves at once.
     */
    public void setValue(int value, String unit, boolean animate) {
        this.value = Math.max(0, value);
        invalidate();
    }

    public void setProgressColor(int color) {
        if ((color >>> 24) == 0x7f) {
            try {
                color = getResources().getColor(color);
            } catch (Resources.NotFoundException e) {
                // not a resource id: a plain colour with alpha 0x7f, used as given
            }
        }
        progressPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = trackPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f + inset;
        float top = (getHeight() - size) / 2f + inset;
        oval.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        float share = Math.min(1f, value / (float) max);
        if (share > 0) {
            canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE * share, false, progressPaint);
        }
    }
}
