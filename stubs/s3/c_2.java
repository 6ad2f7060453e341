// Stand-in for MPAndroidChart's ChartData.
package s3;

import java.util.ArrayList;
import java.util.List;

/**
 * Chart data: i holds the data sets.
 */
public class c_2 {
    public final List<v3.d_2> i = new ArrayList<>();
}
