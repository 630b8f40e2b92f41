/*
 * Counts a number up on screen: setNumber and setNumberString choose an int or float animator from
 * 0, and start cancels any running count, runs the new one for one second and writes each frame's
 * value as text. The decimals field is shared with the frame listener and sets how many decimal
 * places float frames show.
 */
package cc.norvaria.widget.analyze;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that counts up from 0 to the number it is given.
 */
public class NumberTextView extends TextView {
    private static final long DURATION = 1000;
    private ValueAnimator animator;
    private int decimals;

    public NumberTextView(Context context) {
        super(context);
    }

    public NumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNumber(int number) {
        start(ValueAnimator.ofInt(0, number), false);
    }

    /**
     * A whole or decimal number counts up (keeping its decimals); any other text shows as it is.
     */
    public void setNumberString(String number) {
        if (number == null) {
            setText("");
            return;
        }
        try {
            if (number.contains(".")) {
                float value = Float.parseFloat(number);
                // Keeps the given precision: "12.50" has its point at index 2 of length 5, so 2
                // decimals, and the count ends on 12.50.
                decimals = number.length() - number.indexOf('.') - 1;
                start(ValueAnimator.ofFloat(0f, value), true);
            } else {
                start(ValueAnimator.ofInt(0, Integer.parseInt(number.trim())), false);
            }
        } catch (NumberFormatException e) {
            // Stops a running count so its next frame does not overwrite the plain text.
            cancel();
            setText(number);
        }
    }

    private void start(ValueAnimator next, final boolean decimal) {
        cancel();
        animator = next;
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Object v = animation.getAnimatedValue();
                // Locale.US keeps a point as the decimal sign whatever the device language is.
                setText(decimal ? String.format(java.util.Locale.US, "%." + decimals + "f", (Float) v) : String.valueOf(v));
            }
        });
        animator.start();
    }

    private void cancel() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
