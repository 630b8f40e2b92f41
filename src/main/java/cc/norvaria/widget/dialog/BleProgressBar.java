/*
 * Draws a pill-shaped grey track and a coloured fill over it, sized to the ratio currentCount /
 * maxCount.
 */
package cc.norvaria.widget.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rounded horizontal bar filled to currentCount of maxCount.
 */
public class BleProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float maxCount = 100f;
    private float currentCount;

    public BleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(float currentCount) {
        // The value is clamped to 0..maxCount: with a max of 100, 130 is stored as 100 and -5 as
        // 0.
        this.currentCount = Math.max(0, Math.min(currentCount, maxCount));
        invalidate();
    }

    public float getCurrentCount() {
        return currentCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        // A corner radius of half the height gives round ends.
        float r = h / 2;
        paint.setColor(Color.parseColor("#E0E0E0"));
        rect.set(0, 0, getWidth(), h);
        canvas.drawRoundRect(rect, r, r, paint);
        // maxCount > 0 keeps the width out of a division by zero; a zero count draws no fill.
        if (maxCount > 0 && currentCount > 0) {
            paint.setColor(Color.parseColor("#2EC7C9"));
            // The fill's width scales with the count: 25 of 100 on a 200px bar gives 50px.
            rect.set(0, 0, getWidth() * currentCount / maxCount, h);
            canvas.drawRoundRect(rect, r, r, paint);
        }
    }
}
