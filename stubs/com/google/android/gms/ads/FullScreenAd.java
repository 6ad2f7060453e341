// Stand-in for what the Google Mobile Ads SDK's full-screen ads (interstitial, app-open) share.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A blank full-screen ad: showing it reports shown, and the user's dismissal follows on the main
 * looper. With no activity to show in, it fails to show.
 */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    /**
     * Answers a load on the main looper, with the ad when one is served.
     */
    protected static void load(Context context, String adUnitId, final FullScreenAd ad, final AdLoadCallback loadCallback) {
        final boolean served = MobileAds.serves(context, adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (served) {
                loadCallback.onAdLoaded(ad);
            } else {
                loadCallback.onAdFailedToLoad(new LoadAdError());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        final FullScreenContentCallback shown = callback;
        if (activity == null) {
            shown.onAdFailedToShowFullScreenContent(new LoadAdError());
            return;
        }
        shown.onAdShowedFullScreenContent();
        new Handler(Looper.getMainLooper()).post(shown::onAdDismissedFullScreenContent);
    }
}
