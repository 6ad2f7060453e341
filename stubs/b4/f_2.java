// Stand-in for the Google Mobile Ads SDK's AdSize.
package b4;

import android.content.Context;

public class f_2 {
    /**
     * The adaptive banner size for a width in dp.
     */
    public static f_2 a(Context context, int widthDp) {
        return new f_2();
    }
}
