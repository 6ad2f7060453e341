// Stand-in for MPAndroidChart's PieDataSet.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.List;

/**
 * The slices of a pie and how they look: a holds one colour per slice by position, t the space
 * between slices and u the selection shift (px), z, A and B the value line's offset and lengths,
 * w where values go.
 */
public class PieDataSet implements IDataSet {
    private final List<PieEntry> entries;
    public List<Integer> a = new ArrayList<>();
    public float t;
    public float u;
    public float z;
    public float A;
    public float B;
    public int w;
    private PercentFormatter formatter;

    public PieDataSet(List<PieEntry> entries) {
        this.entries = entries;
    }

    public List<PieEntry> getValues() {
        return entries;
    }

    @Override
    public void setValueFormatter(PercentFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public void f() {
        // A value-text setting that this chart does not draw.
    }

    @Override
    public void D() {
        // A value-text setting that this chart does not draw.
    }
}
