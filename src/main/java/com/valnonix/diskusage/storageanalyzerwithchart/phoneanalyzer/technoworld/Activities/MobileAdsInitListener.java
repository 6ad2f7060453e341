/*
 * Receives the ads SDK's initialization-complete callback that setupAds registers, and ignores it.
 */
package com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAdsInitListener implements OnInitializationCompleteListener
{
    @Override
    public final void onInitializationComplete() {}
}
