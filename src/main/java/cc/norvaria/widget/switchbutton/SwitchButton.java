/*
 * Draws a CompoundButton as a pill-shaped track with a white round thumb, reading the checked
 * state on every draw; taps flip that state through CompoundButton's own click handling, which
 * also tells its listener.
 */
package cc.norvaria.widget.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * Sliding on/off switch: a rounded track with a round thumb, on at the right. A tap toggles it and
 * reports through the CompoundButton listener.
 */
public class SwitchButton extends CompoundButton {
    private static final int ON_COLOR = Color.parseColor("#FF6933");
    private static final int OFF_COLOR = Color.parseColor("#DDDDDD");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Being clickable is what lets CompoundButton toggle on a tap; clearing the background and
        // button drawable leaves only what onDraw paints.
        setClickable(true);
        setBackground(null);
        setButtonDrawable(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // resolveSize keeps an exact size from the layout, and otherwise asks for 50 by 28 dp, cut
        // down to any at-most limit.
        setMeasuredDimension(resolveSize((int) (50 * d), widthMeasureSpec), resolveSize((int) (28 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        // The track fills the view inside its padding; super.onDraw is not called, so no text is
        // drawn.
        rect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h);
        paint.setColor(isChecked() ? ON_COLOR : OFF_COLOR);
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        // The thumb is inset by a twelfth of the height, e.g. a 56 px track gets a thumb of radius
        // about 23.3 px. Its centre sits half a height in from the right end when checked, and
        // from the left end otherwise.
        float r = h / 2 - h / 12;
        float cx = isChecked() ? rect.right - h / 2 : rect.left + h / 2;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, rect.centerY(), r, paint);
    }
}
