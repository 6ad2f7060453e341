package com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities;

import b4.FullScreenContentCallback;

/**
 * Once the interstitial is closed, the used ad is dropped through its load callback, whose f
 * clears interstitialAd, so the same ad is not shown twice.
 */
public final class InterstitialContentCallback extends FullScreenContentCallback {
    public final l4.b_2 loadCallback;

    public InterstitialContentCallback(l4.b_2 loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        loadCallback.f(null);
    }
}
