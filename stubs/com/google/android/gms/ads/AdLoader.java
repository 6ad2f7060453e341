// Stand-in for the Google Mobile Ads SDK's AdLoader (native ads) and its Builder.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import i4.g0_2;

public class AdLoader {
    private final g0_2 loader;

    public AdLoader(Context context, g0_2 loader) {
        this.loader = loader;
    }

    /**
     * Loads a native ad for the listeners the loader was built with.
     */
    public void loadAd(AdRequest request) {
        loader.load(request);
    }

    public static class Builder {
        /**
         * The loader being built; it takes the native ad options.
         */
        public final g0_2 b;
        private final Context context;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.b = new g0_2(context, adUnitId);
        }

        /**
         * Sets the listener that gets the loaded native ad.
         */
        public void forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            b.loadedListener = listener;
        }

        /**
         * Sets the ad listener; a later call replaces an earlier one.
         */
        public void withAdListener(AdListener listener) {
            b.adListener = listener;
        }

        public AdLoader build() {
            return new AdLoader(context, b);
        }
    }
}
