package appopen;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.AppManager;

/**
 * Marks the app-open ad as showing while it is on screen. Once it is closed, or could not be
 * shown, the used ad is dropped and the next one is loaded.
 */
public final class AppOpenContentCallback extends FullScreenContentCallback {
    public final AppManager appManager;

    public AppOpenContentCallback(AppManager appManager) {
        this.appManager = appManager;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AppManager.isShowingAd = true;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        reload();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(LoadAdError error) {
        reload();
    }

    public final void reload() {
        AppManager.isShowingAd = false;
        appManager.appOpenAd = null;
        appManager.loadAd();
    }
}
