// Stand-in for MPAndroidChart's Legend.
package com.github.mikephil.charting.components;

/**
 * Legend settings: h vertical and g horizontal alignment, i orientation, j whether it is drawn
 * inside the chart.
 */
public class Legend extends ComponentBase {
    public int g;
    public int h;
    public int i;
    public boolean j;
}
