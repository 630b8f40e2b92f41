/*
 * Places a list of sub-action views around a main view. open computes a point on an arc for each
 * item and adds the item to the main view's parent FrameLayout; close removes the items from
 * whatever parent they have. The open flag is the state shared by toggle, open, close and the
 * deferred placement. Builder supplies defaults of 180 to 270 degrees and a radius of 72 dp in
 * pixels.
 */
package cc.norvaria.widget.outdoor.FloatingActionBar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Radial menu of a floating button: a tap on the button opens it, placing the sub-action views on
 * an arc of the given radius around the button's centre, spread evenly from startAngle to
 * endAngle (degrees, 0 = right, clockwise); toggle opens or closes it. The state listener hears
 * each change.
 */
public class FloatingActionMenu {
    private final View mainActionView;
    private final List<View> subActionViews;
    private final int radius;
    private final int startAngle;
    private final int endAngle;
    private boolean open;
    private MenuStateChangeListener stateChangeListener;

    public FloatingActionMenu(View mainActionView, int startAngle, int endAngle, int radius, List<View> subActionViews) {
        this.mainActionView = mainActionView;
        this.startAngle = startAngle;
        this.endAngle = endAngle;
        this.radius = radius;
        this.subActionViews = subActionViews;
        // This replaces any click listener the main view already had.
        mainActionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(true);
            }
        });
    }

    public boolean isOpen() {
        return open;
    }

    public void toggle(boolean animated) {
        if (open) {
            close(animated);
        } else {
            open(animated);
        }
    }

    public void open(boolean animated) {
        // The flag is set first, so the posted placement can see whether close ran before layout.
        open = true;
        if (mainActionView.getWidth() == 0) {
            // not laid out yet: place the items once it is
            mainActionView.post(new Runnable() {
                @Override
                public void run() {
                    if (open) {
                        placeItems();
                    }
                }
            });
        } else {
            placeItems();
        }
        // The listener hears the open at once, even when placement is deferred.
        if (stateChangeListener != null) {
            stateChangeListener.onMenuOpened(this);
        }
    }

    public void close(boolean animated) {
        open = false;
        // Items are removed from any parent they have, not only from the menu's container.
        for (View item : subActionViews) {
            if (item.getParent() != null) {
                ((ViewGroup) item.getParent()).removeView(item);
            }
        }
        if (stateChangeListener != null) {
            stateChangeListener.onMenuClosed(this);
        }
    }

    private void placeItems() {
        // Placement works through FrameLayout margins, so a main view in any other kind of parent
        // gets no items placed.
        if (!(mainActionView.getParent() instanceof FrameLayout)) {
            return;
        }
        FrameLayout container = (FrameLayout) mainActionView.getParent();
        // Centre of the main view in its parent's coordinates.
        float cx = mainActionView.getLeft() + mainActionView.getWidth() / 2f;
        float cy = mainActionView.getTop() + mainActionView.getHeight() / 2f;
        int n = subActionViews.size();
        boolean fullCircle = Math.abs(endAngle - startAngle) >= 360;
        // Example: 3 items from 180 to 270 use divisor 2, giving 180, 225 and 270, so both ends
        // get an item. On a full circle the divisor is n, so the last item does not land on the
        // first: 4 items from 0 to 360 get 0, 90, 180 and 270. A single item sits at startAngle.
        int divisor = fullCircle || n < 2 ? Math.max(1, n) : n - 1;
        for (int i = 0; i < n; i++) {
            View item = subActionViews.get(i);
            // Android's y axis points down, so growing angles run clockwise on screen.
            double angle = Math.toRadians(startAngle + (endAngle - startAngle) * i / (double) divisor);
            // The raw UNSPECIFIED constant is a spec of size 0 with mode UNSPECIFIED, so the item
            // reports its natural size.
            item.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int w = item.getMeasuredWidth();
            int h = item.getMeasuredHeight();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
            // The margins put the item's centre on the arc. Example: with centre (500, 800),
            // radius 200, angle 180 and a 60 by 60 item, leftMargin is 500 - 200 - 30 = 270 and
            // topMargin is 800 + 0 - 30 = 770.
            params.leftMargin = (int) (cx + radius * Math.cos(angle) - w / 2f);
            params.topMargin = (int) (cy + radius * Math.sin(angle) - h / 2f);
            // Detaching first is needed because addView rejects a view that already has a parent.
            if (item.getParent() != null) {
                ((ViewGroup) item.getParent()).removeView(item);
            }
            container.addView(item, params);
        }
    }

    public void setStateChangeListener(MenuStateChangeListener listener) {
        this.stateChangeListener = listener;
    }

    public interface MenuStateChangeListener {
        void onMenuOpened(FloatingActionMenu menu);

        void onMenuClosed(FloatingActionMenu menu);
    }

    public static class Builder {
        private final List<View> subActionViews = new ArrayList<>();
        private int radius;
        private int startAngle = 180;
        private int endAngle = 270;
        private View mainActionView;

        public Builder(Context context) {
            // Converts 72 dp to pixels: on a density of 3 this gives 216.
            radius = (int) (72 * context.getResources().getDisplayMetrics().density);
        }

        public Builder addSubActionView(View subActionView) {
            subActionViews.add(subActionView);
            return this;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder setStartAngle(int startAngle) {
            this.startAngle = startAngle;
            return this;
        }

        public Builder setEndAngle(int endAngle) {
            this.endAngle = endAngle;
            return this;
        }

        public Builder attachTo(View mainActionView) {
            this.mainActionView = mainActionView;
            return this;
        }

        public FloatingActionMenu build() {
            // The menu keeps this builder's list itself, so later addSubActionView calls change
            // the items of a menu already built.
            return new FloatingActionMenu(mainActionView, startAngle, endAngle, radius, subActionViews);
        }
    }
}
