// Stand-in for the Google Mobile Ads SDK's internal native-ad-loaded listener wrapper.
package app.ads.di;

import com.google.android.gms.ads.nativead.NativeAd;

public class dw {
    public final NativeAd.OnNativeAdLoadedListener a;

    public dw(NativeAd.OnNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
