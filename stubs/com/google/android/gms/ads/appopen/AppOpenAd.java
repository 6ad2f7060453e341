// Stand-in for the Google Mobile Ads SDK's AppOpenAd and its AppOpenAdLoadCallback.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.AdRequest;

/**
 * A blank app-open ad.
 */
public class AppOpenAd extends FullScreenAd {
    /**
     * Loads an ad; the callback hears on the main looper.
     */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        load(context, adUnitId, new AppOpenAd(), loadCallback);
    }

    /**
     * Shows the ad over the activity.
     */
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback {
    }
}
