// Stand-in for the chart library com.github.mikephil.charting (MPAndroidChart 2.x API, not served by any
// registry): only the members the app calls; charts draw their data on a Canvas.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    public BarData(List<String> xVals, List<IBarDataSet> dataSets) {
        super(xVals, dataSets);
    }
}
