// Stand-in for MPAndroidChart's Legend.
package r3;

/**
 * Legend settings: h vertical and g horizontal alignment, i orientation, j whether it is drawn
 * inside the chart.
 */
public class e_2 extends ComponentBase {
    public int g;
    public int h;
    public int i;
    public boolean j;
}
