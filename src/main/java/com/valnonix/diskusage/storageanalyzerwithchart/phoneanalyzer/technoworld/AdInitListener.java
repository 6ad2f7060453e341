/*
 * Receives the ads SDK's initialization-complete callback and does nothing with it; App passes it
 * to MobileAds.initialize.
 */
package com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete() {
    }
}
