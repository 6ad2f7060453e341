package listeners;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities.ChooseImage_Activity;

import p4.b_2;

/**
 * Keeps the loaded native ad in the screen's nativeAd field, releasing the one held before.
 */
public final class ChooseImageNativeAdListener implements b_2.OnNativeAdLoadedListener {
    public final ChooseImage_Activity activity;

    public ChooseImageNativeAdListener(ChooseImage_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(b_2 nativeAd) {
        if (activity.nativeAd != null) {
            activity.nativeAd.a();
        }
        activity.nativeAd = nativeAd;
    }
}
