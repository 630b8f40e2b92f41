/*
 * Shows a ruler whose marks sit gap pixels apart and one step of value apart, centred on the
 * current value. Touch moves turn finger travel into whole steps, snap and clamp the new value
 * through clamp, redraw and tell the listener, while setValue sets range, step and value without
 * notifying anyone. onDraw paints only marks inside min..max and labels every tenth mark counted
 * from min.
 */
package cc.norvaria.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal scale picker (height, weight): a ruler with a fixed centre mark; dragging moves the
 * scale and reports the value under the mark, rounded to the step.
 */
public class HorizontalSelectorView extends View {

    /** Told the value under the centre mark whenever it changes. */
    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    private float value;
    private float min = 0;
    private float max = 100;
    private float step = 1;
    private final float gap;
    private float lastX;
    private OnValueChangeListener listener;
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mark = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizontalSelectorView(Context context) {
        this(context, null);
    }

    public HorizontalSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Ten density-independent pixels of finger travel make one step, and the same distance
        // separates the marks on screen.
        gap = 10 * density;
        line.setColor(Color.GRAY);
        line.setStrokeWidth(density);
        mark.setColor(0xFF2BB9A1);
        mark.setStrokeWidth(3 * density);
        text.setColor(Color.GRAY);
        text.setTextSize(12 * density);
        text.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    /** Sets the shown value, the range and the step between two scale marks. */
    public void setValue(float value, float min, float max, float step) {
        this.min = min;
        this.max = max;
        // A step of zero or less would divide by zero in clamp and onDraw, so it falls back to 1.
        this.step = step <= 0 ? 1 : step;
        this.value = clamp(value);
        invalidate();
    }

    public float getValue() {
        return value;
    }

    private float clamp(float v) {
        // Snaps to the nearest multiple of step counted from min, then keeps it in range: min 0,
        // step 0.5, v 1.3 gives round(2.6) = 3, so 1.5; with max 1 it becomes 1.
        float snapped = min + Math.round((v - min) / step) * step;
        return Math.max(min, Math.min(max, snapped));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                // Keeps the parent, such as a scroll view, from taking over the sideways drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises the value; the int cast drops part steps toward
                // zero.
                int steps = (int) ((lastX - event.getX()) / gap);
                if (steps != 0) {
                    // Only whole steps are used up, so the remainder carries over: gap 30, lastX
                    // 100, x 35 gives 65 / 30 = 2 steps and lastX 40.
                    lastX -= steps * gap;
                    float next = clamp(value + steps * step);
                    // No redraw or callback when the clamp holds the value at an end of the range.
                    if (next != value) {
                        value = next;
                        invalidate();
                        if (listener != null) {
                            listener.onValueChange(value);
                        }
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centre = getWidth() / 2f;
        int h = getHeight();
        // Enough marks on each side of the centre to reach both edges, plus one.
        int count = (int) (getWidth() / gap / 2) + 1;
        for (int i = -count; i <= count; i++) {
            float v = value + i * step;
            if (v < min || v > max) {
                continue;
            }
            long index = Math.round((v - min) / step);
            float x = centre + i * gap;
            // index counts steps from min, so big marks fall at min, min + 10 * step and so on,
            // wherever the current value is.
            boolean big = index % 10 == 0;
            canvas.drawLine(x, 0, x, big ? h / 2f : h / 4f, line);
            if (big) {
                canvas.drawText(String.valueOf(Math.round(v)), x, h * 0.85f, text);
            }
        }
        canvas.drawLine(centre, 0, centre, h * 0.6f, mark);
    }
}
