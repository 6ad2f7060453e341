// Stand-in for AndroidX ContextCompat (its lock object and the nested helper for external files
// directories).
package d0;

import android.content.Context;

import java.io.File;

/**
 * Context helpers.
 */
public class a_2 {
    public static final Object a_5 = new Object();

    public static class b_2 {
        /**
         * The app's external files directory on each storage volume; an entry is null while its
         * volume is unavailable.
         */
        public static File[] b(Context context, String type) {
            return context.getExternalFilesDirs(type);
        }
    }
}
