// Stand-in for the Google Mobile Ads SDK's InterstitialAd.
package l4;

import android.app.Activity;
import android.content.Context;

import b4.FullScreenAd;
import com.google.android.gms.ads.AdRequest;

/**
 * A blank interstitial.
 */
public class a_2 extends FullScreenAd {
    /**
     * Loads an interstitial; the callback hears on the main looper.
     */
    public static void b(Context context, String adUnitId, AdRequest request, b_2 loadCallback) {
        load(context, adUnitId, new a_2(), loadCallback);
    }

    /**
     * Shows the interstitial over the activity.
     */
    public void e(Activity activity) {
        show(activity);
    }
}
