// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback.
package l4;

import b4.AdLoadCallback;

public abstract class b_2 extends AdLoadCallback {
}
