package listeners;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities.ChooseImage_Activity;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps the loaded native ad in the screen's nativeAd field, releasing the one held before.
 */
public final class ChooseImageNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final ChooseImage_Activity activity;

    public ChooseImageNativeAdListener(ChooseImage_Activity activity) {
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
