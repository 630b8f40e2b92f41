/*
 * Draws the overlay by filling an offscreen bitmap of the view's size with the mask color and
 * clearing the target's area with a CLEAR paint. That bitmap is then drawn onto the canvas, so the
 * hole shows what lies below. onLayout computes the target rectangle in the overlay's own
 * coordinates and places the text box, and onDraw uses that rectangle. The overlay sits in the
 * activity's decor view from show until hide, and Builder sets the private fields before show.
 */
package cc.norvaria.caseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A dimmed overlay on the whole window with a hole (circle or rectangle) over one target view, a title
 * below or above it, and a skip label that closes it. Built and shown with {@link Builder}.
 */
public class MaterialShowcaseView extends FrameLayout implements View.OnClickListener {

    /**
     * Alpha 0xDD, about 87 percent opaque black.
     */
    private static final int MASK_COLOR = 0xDD000000;

    private View target;
    /**
     * True cuts a circle around the target, false the target's exact rectangle.
     */
    private boolean circle = true;
    private boolean fade;
    /**
     * Target bounds relative to this overlay, refreshed on each layout.
     */
    private final Rect targetRect = new Rect();
    /**
     * CLEAR mode makes whatever this paint draws erase the mask to transparent.
     */
    private final Paint erase = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<IShowcaseListener> listeners = new ArrayList<>();
    private final View contentBox;
    private final TextView titleView;
    private final TextView skipView;
    /**
     * Reused between draws while the size stays the same, and released in hide.
     */
    private Bitmap bitmap;

    public MaterialShowcaseView(Context context) {
        super(context);
        // FrameLayout skips onDraw by default; without this the mask never appears.
        setWillNotDraw(false);
        erase.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        LayoutInflater.from(context).inflate(R.layout.showcase_content, this, true);
        contentBox = findViewById(R.id.content_box);
        titleView = (TextView) findViewById(R.id.tv_title);
        skipView = (TextView) findViewById(R.id.tv_skip);
        // The skip label closes the overlay, while touches elsewhere are swallowed.
        skipView.setOnClickListener(this);
    }

    public void addShowcaseListener(IShowcaseListener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The overlay takes every touch so the screen below cannot be used while it shows.
        return true;
    }

    @Override
    public void onClick(View v) {
        hide();
    }

    private void show(Activity activity) {
        // Added to the decor view so it spans the whole window above the activity's content.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (fade) {
            setAlpha(0f);
            // Fades from transparent to opaque over 300 ms.
            animate().alpha(1f).setDuration(300).start();
        }
        // Iterates over a copy so a listener added during a callback does not break the loop.
        for (IShowcaseListener l : new ArrayList<>(listeners)) {
            l.onShowcaseDisplayed(this);
        }
    }

    /**
     * Removes the overlay and tells the listeners.
     */
    public void hide() {
        // Detaching before recycling keeps later draws from using the released bitmap.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        for (IShowcaseListener l : new ArrayList<>(listeners)) {
            l.onShowcaseDismissed(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (target == null) {
            return;
        }
        int[] t = new int[2];
        int[] me = new int[2];
        target.getLocationInWindow(t);
        getLocationInWindow(me);
        // Both positions are in window coordinates and subtracted, e.g. a 200x80 target at (100,
        // 400) over an overlay at (0, 0) gives the rect 100,400,300,480.
        targetRect.set(t[0] - me[0], t[1] - me[1], t[0] - me[0] + target.getWidth(), t[1] - me[1] + target.getHeight());
        // The text box goes below the target when it is in the upper half, else above it.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentBox.getLayoutParams();
        int margin = getResources().getDimensionPixelSize(R.dimen.content_box_margin_bottom);
        // e.g. on a 1600 px overlay, a target centred at y 440 is in the upper half, so the box's
        // top goes to the target's bottom plus margin. A target centred at 1200 puts the box above
        // the target, clamped at 0, using the box's last measured height.
        int wanted = targetRect.centerY() < getHeight() / 2
                ? targetRect.bottom + margin : Math.max(0, targetRect.top - margin - contentBox.getHeight());
        // Setting params only when the value differs avoids asking for a new layout on every pass.
        if (lp.topMargin != wanted) {
            lp.topMargin = wanted;
            contentBox.setLayoutParams(lp);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before the first layout the size is 0, and createBitmap would throw.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        // A new bitmap is made only when the view size changes, e.g. on rotation.
        if (bitmap == null || bitmap.getWidth() != getWidth() || bitmap.getHeight() != getHeight()) {
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }
        // Reset to transparent so the translucent mask gives the same shade each frame instead of
        // darkening over the last one.
        bitmap.eraseColor(Color.TRANSPARENT);
        Canvas c = new Canvas(bitmap);
        c.drawColor(MASK_COLOR);
        if (target != null) {
            if (circle) {
                // Half the longer side plus 12 px, e.g. a 200x80 target gets a circle of radius
                // 112 around its centre.
                float radius = Math.max(targetRect.width(), targetRect.height()) / 2f + 12;
                c.drawCircle(targetRect.centerX(), targetRect.centerY(), radius, erase);
            } else {
                c.drawRect(targetRect, erase);
            }
        }
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    /**
     * Builds an overlay for an activity: target view, texts, shape and animation.
     */
    public static class Builder {
        private final Activity activity;
        private final MaterialShowcaseView view;

        public Builder(Context context) {
            // The context must be an Activity, or this cast throws ClassCastException.
            this.activity = (Activity) context;
            this.view = new MaterialShowcaseView(context);
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        public Builder setTitleText(String text) {
            view.titleView.setText(text);
            return this;
        }

        public Builder setSkipText(String text) {
            view.skipView.setText(text);
            return this;
        }

        public Builder withCircleShape() {
            view.circle = true;
            return this;
        }

        public Builder withRectangleShape() {
            view.circle = false;
            return this;
        }

        public Builder useFadeAnimation() {
            view.fade = true;
            return this;
        }

        /**
         * Adds the overlay to the window at once and returns it, so the caller can hide it later.
         */
        public MaterialShowcaseView show() {
            view.show(activity);
            return view;
        }
    }
}
