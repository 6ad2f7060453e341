package callbacks;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Initialization completion needs no action; the screen requests its ad without waiting for it.
 */
public final class SplashAdsInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete() {
    }
}
