// Stand-in for the Google Mobile Ads SDK's NativeAd and its OnNativeAdLoadedListener.
package com.google.android.gms.ads.nativead;

/**
 * A blank native ad.
 */
public class NativeAd {
    /**
     * Destroys the ad.
     */
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
