package callbacks;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities.SDBigfileActivity;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps the loaded native ad in the screen's nativeAd field, releasing the one held before.
 */
public final class BigFileNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final SDBigfileActivity activity;

    public BigFileNativeAdLoadedListener(SDBigfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = nativeAd;
    }
}
