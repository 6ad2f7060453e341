// Stand-in for the Google Mobile Ads SDK's internal call that creates a native ad loader builder.
package i4;

import android.content.Context;

import app.ads.di.jt;

public class j_2 {
    private final String adUnitId;

    public j_2(n_2 clientFactory, Context context, String adUnitId, jt adapterCreator) {
        this.adUnitId = adUnitId;
    }

    /**
     * Creates the loader builder.
     */
    public g0_2 d(Context context, boolean remote) {
        return new g0_2(context, adUnitId);
    }
}
