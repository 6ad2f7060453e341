// Stand-in for the Google Mobile Ads SDK's AdLoader (native ads) and its Builder.
package b4;

import com.google.android.gms.ads.AdListener;

import com.google.android.gms.ads.AdRequest;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import i4.g0_2;

public class d_2 {
    private final g0_2 loader;

    public d_2(Context context, g0_2 loader) {
        this.loader = loader;
    }

    /**
     * Loads a native ad for the listeners the loader was built with.
     */
    public void a(AdRequest request) {
        loader.load(request);
    }

    public static class a_2 {
        /**
         * The loader being built; it takes the native ad options.
         */
        public final g0_2 b;
        private final Context context;

        public a_2(Context context, String adUnitId) {
            this.context = context;
            this.b = new g0_2(context, adUnitId);
        }

        /**
         * Sets the listener that gets the loaded native ad.
         */
        public void b(NativeAd.OnNativeAdLoadedListener listener) {
            b.loadedListener = listener;
        }

        /**
         * Sets the ad listener; a later call replaces an earlier one.
         */
        public void c(AdListener listener) {
            b.adListener = listener;
        }

        public d_2 a() {
            return new d_2(context, b);
        }
    }
}
