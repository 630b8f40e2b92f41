/*
 * Wraps a content view in a clickable frame with the given layout params, detaching the content
 * from any former parent first. On build, Builder copies only width and height into new params, so
 * each button gets its own params object.
 */
package cc.norvaria.widget.outdoor.FloatingActionBar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * One item of a FloatingActionMenu: a frame holding its content view. It is placed over the
 * activity's content by the menu when the menu opens.
 */
public class SubActionButton extends FrameLayout {

    public SubActionButton(Context context, FrameLayout.LayoutParams layoutParams, View contentView,
                           FrameLayout.LayoutParams contentParams) {
        super(context);
        setClickable(true);
        setLayoutParams(layoutParams);
        if (contentView != null) {
            // A view can have only one parent, so the content is removed from the old one before
            // being added here.
            if (contentView.getParent() != null) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            // Without content params, the content is added at its wrap-content size with no
            // gravity set.
            addView(contentView, contentParams == null ? new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) : contentParams);
        }
    }

    public static class Builder {
        private final Context context;
        private FrameLayout.LayoutParams layoutParams;
        private View contentView;
        private FrameLayout.LayoutParams contentParams;

        public Builder(Context context) {
            this.context = context;
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        public Builder setLayoutParams(FrameLayout.LayoutParams layoutParams) {
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder setContentView(View contentView, FrameLayout.LayoutParams contentParams) {
            this.contentView = contentView;
            this.contentParams = contentParams;
            return this;
        }

        public SubActionButton build() {
            // Only width and height are copied, so margins and gravity of the given params are
            // dropped. FloatingActionMenu sets its own params when it places the button.
            FrameLayout.LayoutParams own = new FrameLayout.LayoutParams(layoutParams.width, layoutParams.height);
            return new SubActionButton(context, own, contentView, contentParams);
        }
    }
}
