// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback.
package l4;

import b4.j_2;

public abstract class b_2 {
    /**
     * The interstitial (an l4.a_2) has loaded.
     */
    public abstract void g(Object ad);

    /**
     * The load failed.
     */
    public abstract void f(j_2 error);
}
