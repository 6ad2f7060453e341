package adlisteners;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities.ApkFileActivity;

import p4.b_2;

/**
 * Keeps the loaded native ad in the screen's nativeAd field, releasing the one held before.
 */
public final class NativeAdLoadedListener implements b_2.OnNativeAdLoadedListener {
    public final ApkFileActivity activity;

    public NativeAdLoadedListener(ApkFileActivity activity) {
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
