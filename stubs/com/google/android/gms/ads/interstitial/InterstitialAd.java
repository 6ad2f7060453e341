// Stand-in for the Google Mobile Ads SDK's InterstitialAd.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.AdRequest;

/**
 * A blank interstitial.
 */
public class InterstitialAd extends FullScreenAd {
    /**
     * Loads an interstitial; the callback hears on the main looper.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        load(context, adUnitId, new InterstitialAd(), loadCallback);
    }

    /**
     * Shows the interstitial over the activity.
     */}
