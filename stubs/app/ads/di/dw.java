// Stand-in for the Google Mobile Ads SDK's internal native-ad-loaded listener wrapper.
package app.ads.di;

import p4.b_2;

public class dw {
    public final b_2.OnNativeAdLoadedListener a;

    public dw(b_2.OnNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
