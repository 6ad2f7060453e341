// Stand-in for the Google Mobile Ads SDK's AdView (the banner).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A banner that stays empty: a container with no content, so it takes no room.
 */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * Loads the banner; the blank ad shows nothing.
     */
    public void loadAd(AdRequest request) {
    }

    /**
     * Pause.
     */
    public void pause() {
    }

    /**
     * Resume.
     */
    public void resume() {
    }

    /**
     * Destroy.
     */
    public void destroy() {
    }
}
