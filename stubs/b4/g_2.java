// Stand-in for the Google Mobile Ads SDK's AdView (the banner).
package b4;

import com.google.android.gms.ads.AdRequest;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A banner that stays empty: a container with no content, so it takes no room.
 */
public class g_2 extends FrameLayout {
    public g_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(f_2 adSize) {
    }

    /**
     * Loads the banner; the blank ad shows nothing.
     */
    public void b(AdRequest request) {
    }

    /**
     * Pause.
     */
    public void c() {
    }

    /**
     * Resume.
     */
    public void d() {
    }

    /**
     * Destroy.
     */
    public void a() {
    }
}
