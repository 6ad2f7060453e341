// Stand-in for MPAndroidChart's PieData.
package s3;

/**
 * Pie data holding one data set.
 */
public class f_2 extends c_2 {
    public f_2(g_2 dataSet) {
        i.add(dataSet);
    }
}
