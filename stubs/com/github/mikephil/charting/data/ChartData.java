// Stand-in for MPAndroidChart's ChartData.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.List;

/**
 * Chart data: i holds the data sets.
 */
public class ChartData {
    public final List<IDataSet> i = new ArrayList<>();
}
