// Stand-in for the Google Mobile Ads SDK's InterstitialAd.
package l4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import b4.FullScreenContentCallback;
import b4.e_2;
import b4.j_2;

import com.google.android.gms.ads.MobileAds;

/**
 * A blank interstitial: showing it reports shown, and the user's dismissal follows on the main
 * looper. With no activity to show in, it fails to show.
 */
public class a_2 {
    private FullScreenContentCallback callback;

    /**
     * Loads an interstitial; the callback hears on the main looper.
     */
    public static void b(Context context, String adUnitId, e_2 request, final b_2 loadCallback) {
        final boolean served = MobileAds.serves(context, adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (served) {
                loadCallback.g(new a_2());
            } else {
                loadCallback.f(new j_2());
            }
        });
    }

    public void c(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows the interstitial over the activity.
     */
    public void e(Activity activity) {
        final FullScreenContentCallback shown = callback;
        if (activity == null) {
            shown.onAdFailedToShowFullScreenContent(new j_2());
            return;
        }
        shown.onAdShowedFullScreenContent();
        new Handler(Looper.getMainLooper()).post(shown::onAdDismissedFullScreenContent);
    }
}
