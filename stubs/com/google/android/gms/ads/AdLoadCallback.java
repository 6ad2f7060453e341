// Stand-in for the Google Mobile Ads SDK's AdLoadCallback, the base of the full-screen ads' load callbacks.
package com.google.android.gms.ads;

public abstract class AdLoadCallback {
    /**
     * The ad has loaded.
     */
    public abstract void onAdLoaded(Object ad);

    /**
     * The load failed.
     */
    public abstract void onAdFailedToLoad(LoadAdError error);
}
