package j3;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities.DefaultStorageActivity;

import p4.b_2;

/**
 * Keeps the loaded native ad in the storage screen's nativeAd field, releasing the one held
 * before; the exit dialog shows it on back.
 */
public final class StorageNativeAdLoadedListener implements b_2.OnNativeAdLoadedListener {
    public final DefaultStorageActivity activity;

    public StorageNativeAdLoadedListener(DefaultStorageActivity activity) {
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
