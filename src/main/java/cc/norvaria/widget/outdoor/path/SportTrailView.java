/*
 * Copies the given screen points, decodes the two images and animates a fractional segment count
 * from 0 to the number of segments. On each frame, onDraw draws the line through every fully
 * covered point, plus the covered fraction of the next segment, and puts the moving image at that
 * head. Starting a new drawing or detaching removes the listeners before cancelling, so onFinish
 * is reported only for a track that ran to its end.
 */
package cc.norvaria.widget.outdoor.path;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a recorded track (screen points) step by step: the start image at the first point, the
 * line growing along the points with the moving-point image at its head. When the whole track is
 * drawn the listener's onFinish runs.
 */
public class SportTrailView extends View {
    private static final long FRAME_MILLIS = 16;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Point> points = new ArrayList<>();
    private Bitmap startBitmap;
    private Bitmap pointBitmap;
    private float drawn; // number of segments drawn, fractional
    private ValueAnimator animator;
    private OnTrailChangeListener onTrailChangeListener;

    public SportTrailView(Context context) {
        this(context, null);
    }

    public SportTrailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setColor(Color.parseColor("#FF6933"));
        linePaint.setStrokeWidth(5 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnTrailChangeListener(OnTrailChangeListener onTrailChangeListener) {
        this.onTrailChangeListener = onTrailChangeListener;
    }

    /**
     * Starts drawing the track. speed is the number of segments drawn per frame (at least 1).
     */
    public void drawSportLine(ArrayList<Point> screenPoints, int startResId, int pointResId, int speed) {
        // The points are copied into this view's own list, so later changes to the caller's list
        // do not affect the drawing.
        points.clear();
        if (screenPoints != null) {
            points.addAll(screenPoints);
        }
        startBitmap = BitmapFactory.decodeResource(getResources(), startResId);
        pointBitmap = BitmapFactory.decodeResource(getResources(), pointResId);
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        // A track of n points has n - 1 segments. An empty or single-point track animates from 0
        // to 0.
        int segments = Math.max(0, points.size() - 1);
        drawn = 0;
        animator = ValueAnimator.ofFloat(0, segments);
        // Integer division: 100 segments at speed 3 give 33 frames, or 528 ms. A speed of 0 or
        // below counts as 1, and at least one frame is always used.
        animator.setDuration(Math.max(1, segments / Math.max(1, speed)) * FRAME_MILLIS);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                drawn = (Float) a.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (onTrailChangeListener != null) {
                    onTrailChangeListener.onFinish();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (points.isEmpty()) {
            return;
        }
        // The whole part counts fully drawn segments, and the fraction is how far along the next
        // segment the head is. Example: drawn 2.25 draws to point 2, then a quarter of the way to
        // point 3.
        int whole = (int) drawn;
        Path path = new Path();
        path.moveTo(points.get(0).x, points.get(0).y);
        for (int i = 1; i <= whole && i < points.size(); i++) {
            path.lineTo(points.get(i).x, points.get(i).y);
        }
        // The min keeps the index valid once drawn reaches the last point.
        float headX = points.get(Math.min(whole, points.size() - 1)).x;
        float headY = points.get(Math.min(whole, points.size() - 1)).y;
        // At the end of the track there is no next segment, so the head stays on the last point.
        if (whole + 1 < points.size()) {
            float f = drawn - whole;
            headX += (points.get(whole + 1).x - headX) * f;
            headY += (points.get(whole + 1).y - headY) * f;
            path.lineTo(headX, headY);
        }
        canvas.drawPath(path, linePaint);
        if (startBitmap != null) {
            // Both images are centred on their points.
            canvas.drawBitmap(startBitmap, points.get(0).x - startBitmap.getWidth() / 2f,
                    points.get(0).y - startBitmap.getHeight() / 2f, bitmapPaint);
        }
        if (pointBitmap != null) {
            canvas.drawBitmap(pointBitmap, headX - pointBitmap.getWidth() / 2f, headY - pointBitmap.getHeight() / 2f, bitmapPaint);
        }
    }

    public interface OnTrailChangeListener {
        void onFinish();
    }
}
