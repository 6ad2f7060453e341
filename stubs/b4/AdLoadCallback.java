// Stand-in for the Google Mobile Ads SDK's AdLoadCallback, the base of the full-screen ads' load callbacks.
package b4;

import com.google.android.gms.ads.LoadAdError;

public abstract class AdLoadCallback {
    /**
     * The ad has loaded.
     */
    public abstract void g(Object ad);

    /**
     * The load failed.
     */
    public abstract void f(LoadAdError error);
}
