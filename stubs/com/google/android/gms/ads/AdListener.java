// Stand-in for the Google Mobile Ads SDK's AdListener.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * The ad failed to load.
     */
    public abstract void onAdFailedToLoad(LoadAdError error);
}
