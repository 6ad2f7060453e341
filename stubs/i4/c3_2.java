// Stand-in for the Google Mobile Ads SDK's internal fallback ad loader (used when building the loader fails).
package i4;

import com.google.android.gms.ads.AdRequest;

/**
 * A loader with no listeners: its loads reach nobody.
 */
public class c3_2 extends g0_2 {
    public c3_2(d3_2 part) {
        super(null, "");
    }

    @Override
    public void load(AdRequest request) {
    }
}
