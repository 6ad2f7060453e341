// Stand-in for the Google Mobile Ads SDK's NativeAd and its OnNativeAdLoadedListener.
package p4;

/**
 * A blank native ad.
 */
public class b_2 {
    /**
     * Destroys the ad.
     */
    public void a() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(b_2 nativeAd);
    }
}
