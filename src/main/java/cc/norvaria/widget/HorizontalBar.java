/*
 * Draws a pill-shaped bar: setProgress stores a clamped fraction and asks for a redraw, and onDraw
 * paints the grey track over the full width, then the coloured fill from the left edge to the
 * width times that fraction.
 */
package cc.norvaria.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cc.norvaria.R;

/**
 * Horizontal progress bar: a rounded track filled from the left by the given fraction (0..1).
 */
public class HorizontalBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;

    public HorizontalBar(Context context) {
        this(context, null);
    }

    public HorizontalBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFFE6E6E6);
        barPaint.setColor(getResources().getColor(R.color.appColor));
    }

    /** Fraction filled, 0..1; values outside are clamped. */
    public void setProgress(float progress) {
        // Needed because Math.min and Math.max return NaN when either argument is NaN, so the
        // clamp below would let NaN through.
        if (Float.isNaN(progress)) {
            progress = 0;
        }
        this.progress = Math.max(0, Math.min(1, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        // Half the height as corner radius makes both ends round; the fill uses the same radius so
        // its left end matches the track.
        float r = h / 2;
        rect.set(0, 0, getWidth(), h);
        canvas.drawRoundRect(rect, r, r, trackPaint);
        // Nothing is filled at 0; at 0.25 on a 400 px wide view the fill ends at 100 px.
        if (progress > 0) {
            rect.set(0, 0, getWidth() * progress, h);
            canvas.drawRoundRect(rect, r, r, barPaint);
        }
    }
}
