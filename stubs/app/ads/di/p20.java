// Stand-in for the Google Mobile Ads SDK's internal logger.
package app.ads.di;

import android.util.Log;

public class p20 {
    private static final String TAG = "Ads";

    public static void h(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void e(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
