// Stand-in for MPAndroidChart's IDataSet.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.formatter.PercentFormatter;

/**
 * A data set of a chart.
 */
public interface IDataSet {
    void setValueFormatter(PercentFormatter formatter);

    void f();

    void D();
}
