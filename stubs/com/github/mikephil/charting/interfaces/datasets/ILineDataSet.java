// Stand-in for the chart library com.github.mikephil.charting (MPAndroidChart 2.x API, not served by any
// registry): only the members the app calls; charts draw their data on a Canvas.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet extends IDataSet {
}
