package listeners;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities.ChooseVideo_Activity;

import p4.b_2;

/**
 * Keeps the loaded native ad in the screen's nativeAdLoader field, releasing the one held before.
 */
public final class ChooseVideoNativeAdLoadedListener implements b_2.OnNativeAdLoadedListener {
    public final ChooseVideo_Activity activity;

    public ChooseVideoNativeAdLoadedListener(ChooseVideo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(b_2 nativeAd) {
        if (activity.nativeAdLoader != null) {
            activity.nativeAdLoader.a();
        }
        activity.nativeAdLoader = nativeAd;
    }
}
