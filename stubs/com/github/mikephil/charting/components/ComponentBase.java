// Stand-in for the chart library com.github.mikephil.charting (MPAndroidChart 2.x API, not served by any
// registry): only the members the app calls; charts draw their data on a Canvas.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** Enabled flag, text size and colour shared by axes and legend. */
public abstract class ComponentBase {
    protected boolean enabled = true;
    protected float textSize = 10f;
    protected int textColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Text size in dp. */
    public void setTextSize(float size) {
        textSize = Math.max(0f, Math.min(24f, size));
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }
}
