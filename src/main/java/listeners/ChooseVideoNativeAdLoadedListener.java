package listeners;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities.ChooseVideo_Activity;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps the loaded native ad in the screen's nativeAdLoader field, releasing the one held before.
 */
public final class ChooseVideoNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final ChooseVideo_Activity activity;

    public ChooseVideoNativeAdLoadedListener(ChooseVideo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        if (activity.nativeAdLoader != null) {
            activity.nativeAdLoader.destroy();
        }
        activity.nativeAdLoader = nativeAd;
    }
}
