/*
 * Builds a clickable frame with an optional background resource and a centred content view, and
 * sets its gravity from one of eight position constants. When the context is an Activity, the
 * button adds itself to the activity's content frame. Builder collects these settings, defaulting
 * to bottom right and wrap-content size, and passes them to the constructor.
 */
package cc.norvaria.widget.outdoor.FloatingActionBar;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Round floating button placed over the activity's content (at one of eight positions); a tap
 * opens or closes the FloatingActionMenu attached to it.
 */
public class FloatingActionButton extends FrameLayout {
    public static final int POSITION_TOP_CENTER = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_RIGHT_CENTER = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_BOTTOM_CENTER = 5;
    public static final int POSITION_BOTTOM_LEFT = 6;
    public static final int POSITION_LEFT_CENTER = 7;
    public static final int POSITION_TOP_LEFT = 8;

    public FloatingActionButton(Context context, FrameLayout.LayoutParams layoutParams, int position,
                                int backgroundResId, View contentView) {
        super(context);
        setClickable(true);
        // A resource id of 0 means no background.
        if (backgroundResId != 0) {
            setBackgroundResource(backgroundResId);
        }
        if (contentView != null) {
            // The content is centred inside the button at its own wrap-content size.
            FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            addView(contentView, contentParams);
        }
        // The gravity is written into the given params object itself, so params shared between
        // buttons change for all of them.
        layoutParams.gravity = gravityOf(position);
        setLayoutParams(layoutParams);
        // With a non-Activity context the button is not added anywhere, and the caller must add
        // it.
        if (context instanceof Activity) {
            // android.R.id.content is the frame holding the activity's layout, so the gravity set
            // above positions the button within that frame.
            ViewGroup root = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
            root.addView(this);
        }
    }

    private static int gravityOf(int position) {
        switch (position) {
            case POSITION_TOP_CENTER:
                return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            case POSITION_TOP_RIGHT:
                return Gravity.TOP | Gravity.RIGHT;
            case POSITION_RIGHT_CENTER:
                return Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            case POSITION_BOTTOM_CENTER:
                return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            case POSITION_BOTTOM_LEFT:
                return Gravity.BOTTOM | Gravity.LEFT;
            case POSITION_LEFT_CENTER:
                return Gravity.LEFT | Gravity.CENTER_VERTICAL;
            case POSITION_TOP_LEFT:
                return Gravity.TOP | Gravity.LEFT;
            case POSITION_BOTTOM_RIGHT:
            // Unknown positions fall through to bottom right, the same as the Builder default.
            default:
                return Gravity.BOTTOM | Gravity.RIGHT;
        }
    }

    /**
     * Each build creates and attaches a new button, and every button from one builder shares this
     * builder's layout params object.
     */
    public static class Builder {
        private final Context context;
        private FrameLayout.LayoutParams layoutParams;
        private int position = POSITION_BOTTOM_RIGHT;
        private int backgroundResId;
        private View contentView;

        public Builder(Context context) {
            this.context = context;
            // The default size is wrap-content, so the button takes the size of its background and
            // content.
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setBackgroundDrawable(int backgroundResId) {
            this.backgroundResId = backgroundResId;
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setLayoutParams(FrameLayout.LayoutParams layoutParams) {
            this.layoutParams = layoutParams;
            return this;
        }

        public FloatingActionButton build() {
            return new FloatingActionButton(context, layoutParams, position, backgroundResId, contentView);
        }
    }
}
