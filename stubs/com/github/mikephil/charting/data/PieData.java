// Stand-in for MPAndroidChart's PieData.
package com.github.mikephil.charting.data;

/**
 * Pie data holding one data set.
 */
public class PieData extends ChartData {
    public PieData(PieDataSet dataSet) {
        i.add(dataSet);
    }
}
