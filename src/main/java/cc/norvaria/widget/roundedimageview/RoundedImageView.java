/*
 * Clips the image view's normal drawing to a rounded rectangle or an oval the size of the view,
 * with the shape read from layout attributes at construction. Each draw rebuilds the clip path
 * from the current width and height, so size changes need no extra handling.
 */
package cc.norvaria.widget.roundedimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import cc.norvaria.R;

/**
 * ImageView drawn inside rounded corners (riv_corner_radius) or an oval (riv_oval).
 */
public class RoundedImageView extends ImageView {
    private final Path clip = new Path();
    private final RectF rect = new RectF();
    private float cornerRadius;
    private boolean oval;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        // Without the attribute the radius is 6 dp, e.g. 12 px at density 2.
        cornerRadius = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius,
                6 * getResources().getDisplayMetrics().density);
        oval = a.getBoolean(R.styleable.RoundedImageView_riv_oval, false);
        a.recycle();
        // ImageView starts as FIT_CENTER, so unless the layout picks another scale type the
        // picture is cropped to fill the clip; an explicit fitCenter is replaced as well.
        if (getScaleType() == ScaleType.FIT_CENTER) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        rect.set(0, 0, getWidth(), getHeight());
        if (oval) {
            clip.addOval(rect, Path.Direction.CW);
        } else {
            clip.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        // Saving and restoring around the parent draw keeps the clip off anything drawn on this
        // canvas afterwards.
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
