// Stand-in for the Google Mobile Ads SDK's internal AdListener wrapper.
package i4;

import com.google.android.gms.ads.AdListener;

public class u3_2 {
    public final AdListener a;

    public u3_2(AdListener listener) {
        this.a = listener;
    }
}
