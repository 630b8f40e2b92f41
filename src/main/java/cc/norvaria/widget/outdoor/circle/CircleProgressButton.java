/*
 * Drives a progress value from 0 to 1 with a ValueAnimator while the view is held, and back to 0
 * when it is released, redrawing a ring and a padlock on each frame. onTouchEvent picks the
 * target, and runTo replaces any running animation, starting from the current progress. The
 * animator's end callback sets the finished flag and calls the listener. Once finished, touches
 * are ignored until reInitView resets the state.
 */
package cc.norvaria.widget.outdoor.circle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Round button that must be held down: while pressed a ring fills in FILL_MILLIS; a full ring
 * reports onFinished. Letting go earlier reports onCancel and the ring runs back, then onCancelOk.
 * Pressing again while it runs back reports onReStart.
 */
public class CircleProgressButton extends View {
    private static final long FILL_MILLIS = 1500;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private float progress; // 0..1
    private ValueAnimator animator;
    /**
     * Set when a fill reaches 1. While it is true, onTouchEvent returns false.
     */
    private boolean finished;
    private CircleProcessListener listener;

    public CircleProgressButton(Context context) {
        this(context, null);
    }

    public CircleProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setCircleProcessListener(CircleProcessListener listener) {
        this.listener = listener;
    }

    /** Back to an empty ring, ready for the next hold. */
    public void reInitView() {
        // The running animation is cancelled first, so its end callback cannot mark the view
        // finished after the reset.
        cancelAnimator();
        finished = false;
        progress = 0;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || finished) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A progress above 0 on a press means the ring is still running back from an
                // earlier release.
                if (progress > 0 && listener != null) {
                    listener.onReStart();
                }
                runTo(1f);
                // Returning true on down is needed to receive the later up or cancel event.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!finished) {
                    if (listener != null) {
                        listener.onCancel();
                    }
                    runTo(0f);
                }
                return true;
            default:
                return true;
        }
    }

    private void runTo(final float target) {
        cancelAnimator();
        animator = ValueAnimator.ofFloat(progress, target);
        // Duration is proportional to the distance left. A fill from 0 takes 1500 ms and a fill
        // from 0.4 takes 900 ms. Running back is three times faster, so 0.6 back to 0 takes 300
        // ms.
        animator.setDuration((long) (FILL_MILLIS * Math.abs(target - progress) / (target > 0 ? 1f : 3f)));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                // progress follows the animated value, so a new runTo starts from wherever this
                // animation stopped.
                progress = (Float) a.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancelled animation, whether replaced by runTo or stopped by reInitView or
                // detaching, reports nothing. Without a listener, a completed fill still sets
                // finished.
                if (cancelled || listener == null) {
                    finished = !cancelled && target > 0;
                    return;
                }
                if (target > 0) {
                    finished = true;
                    listener.onFinished();
                } else {
                    listener.onCancelOk();
                }
            }
        });
        animator.start();
    }

    private void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimator();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Every size is derived from the smaller side, so the drawing stays round in a non-square
        // view.
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 14f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The ring is inset by one stroke width, so the stroke lies fully inside the view.
        ring.set(cx - size / 2 + stroke, cy - size / 2 + stroke, cx + size / 2 - stroke, cy + size / 2 - stroke);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#FF6933"));
        // The disc's radius is two strokes less than half the size, which leaves half a stroke of
        // gap inside the ring.
        canvas.drawCircle(cx, cy, size / 2 - stroke * 2, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#55FFFFFF"));
        canvas.drawArc(ring, 0, 360, false, paint);
        paint.setColor(Color.WHITE);
        // The progress arc starts at -90 degrees, the top, and sweeps clockwise through 360 times
        // progress.
        canvas.drawArc(ring, -90, 360 * progress, false, paint);
        // a padlock in the middle
        paint.setStrokeWidth(stroke / 1.5f);
        float u = size / 10f;
        // The shackle is the upper half of an ellipse above the centre, drawn with the stroke
        // style.
        canvas.drawArc(new RectF(cx - u * 0.8f, cy - u * 1.8f, cx + u * 0.8f, cy - u * 0.2f), 180, 180, false, paint);
        paint.setStyle(Paint.Style.FILL);
        // The body of the padlock is a filled rectangle centred on the view.
        canvas.drawRect(cx - u * 1.2f, cy - u, cx + u * 1.2f, cy + u, paint);
    }

    public interface CircleProcessListener {
        void onCancel();

        void onFinished();

        void onCancelOk();

        void onReStart();
    }
}
