/*
 * Holds the phase a chart multiplies its drawing by: it starts at 1, so a chart shows in full
 * before any animation, and each animateX runs a new 0-to-1 animator that stores each value and
 * then calls the listener.
 */
package cc.norvaria.widget.analyze;

import android.animation.ValueAnimator;

/**
 * Drives a chart's drawing phase from 0 to 1; the listener redraws the chart on each step.
 */
public class ChartAnimator {
    private final ValueAnimator.AnimatorUpdateListener mListener;
    private float mPhaseX = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        mListener = listener;
    }

    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Stored before the listener runs, so the redraw it asks for reads the new phase.
                mPhaseX = (float) animation.getAnimatedValue();
                if (mListener != null) {
                    mListener.onAnimationUpdate(animation);
                }
            }
        });
        animator.start();
    }

    public float getPhaseX() {
        return mPhaseX;
    }
}
