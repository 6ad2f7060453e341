// Stand-in for MPAndroidChart's IDataSet.
package v3;

/**
 * A data set of a chart.
 */
public interface d_2 {
    void f0(t3.c_2 formatter);

    void f();

    void D();
}
