// Stand-in for MPAndroidChart's PieDataSet.
package s3;

import java.util.ArrayList;
import java.util.List;

/**
 * The slices of a pie and how they look: a holds one colour per slice by position, t the space
 * between slices and u the selection shift (px), z, A and B the value line's offset and lengths,
 * w where values go.
 */
public class g_2 implements v3.d_2 {
    private final List<h_2> entries;
    public List<Integer> a = new ArrayList<>();
    public float t;
    public float u;
    public float z;
    public float A;
    public float B;
    public int w;
    private t3.c_2 formatter;

    public g_2(List<h_2> entries) {
        this.entries = entries;
    }

    public List<h_2> getValues() {
        return entries;
    }

    @Override
    public void f0(t3.c_2 formatter) {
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
