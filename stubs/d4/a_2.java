// Stand-in for the Google Mobile Ads SDK's AppOpenAd and its AppOpenAdLoadCallback.
package d4;

import android.app.Activity;
import android.content.Context;

import b4.AdLoadCallback;
import b4.FullScreenAd;
import com.google.android.gms.ads.AdRequest;

/**
 * A blank app-open ad.
 */
public class a_2 extends FullScreenAd {
    /**
     * Loads an ad; the callback hears on the main looper.
     */
    public static void b(Context context, String adUnitId, AdRequest request, a_3 loadCallback) {
        load(context, adUnitId, new a_2(), loadCallback);
    }

    /**
     * Shows the ad over the activity.
     */
    public void d(Activity activity) {
        show(activity);
    }

    public abstract static class a_3 extends AdLoadCallback {
    }
}
