// Stand-in for the chart library com.github.mikephil.charting (MPAndroidChart 2.x API, not served by any
// registry): only the members the app calls; charts draw their data on a Canvas.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

/** A y axis: its range (fixed or from the data) and labels. */
public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private final AxisDependency side;
    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private Float axisMax;
    private Float axisMin;
    private boolean startAtZero = true;
    private int labelCount = 6;
    private boolean forceLabels;
    private boolean showOnlyMinMax;
    private float spaceTop = 10f;
    private YAxisValueFormatter valueFormatter;

    public YAxis(AxisDependency side) {
        this.side = side;
    }

    public AxisDependency getAxisDependency() {
        return side;
    }

    public void setPosition(YAxisLabelPosition pos) {
        position = pos;
    }

    public YAxisLabelPosition getLabelPosition() {
        return position;
    }

    public void setAxisMaxValue(float max) {
        axisMax = max;
    }

    public void setAxisMinValue(float min) {
        axisMin = min;
    }

    public void setStartAtZero(boolean startAtZero) {
        this.startAtZero = startAtZero;
    }

    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setShowOnlyMinMax(boolean enabled) {
        showOnlyMinMax = enabled;
    }

    public boolean isShowOnlyMinMaxEnabled() {
        return showOnlyMinMax;
    }

    /** Space above the highest value, in percent of the range. */
    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public void setYOffset(float offset) {
        // labels sit centred on their grid line in this stand-in
    }

    public void setValueFormatter(YAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public String getFormattedLabel(float value) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value, this);
        }
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.format("%.1f", value);
    }

    /** The range drawn for data between dataMin and dataMax: {min, max}. */
    public float[] range(float dataMin, float dataMax) {
        float min = axisMin != null ? axisMin : (startAtZero ? Math.min(0f, dataMin) : dataMin);
        float max = axisMax != null ? axisMax : dataMax;
        if (axisMax == null) {
            max += Math.abs(max - min) * spaceTop / 100f;
        }
        if (max <= min) {
            max = min + 1f;
        }
        return new float[]{min, max};
    }
}
