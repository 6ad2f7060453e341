package j3;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities.DefaultStorageActivity;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps the loaded native ad in the storage screen's nativeAd field, releasing the one held
 * before; the exit dialog shows it on back.
 */
public final class StorageNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final DefaultStorageActivity activity;

    public StorageNativeAdLoadedListener(DefaultStorageActivity activity) {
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
