// Stand-in for MPAndroidChart's Utils.
package y3;

import android.content.res.Resources;

/**
 * Unit helpers.
 */
public class e_2 {
    /**
     * Density-independent pixels to pixels.
     */
    public static float c(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
