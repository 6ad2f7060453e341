package com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities;

import g4.c_2;

/**
 * Initialization completion needs no action; setupAds requests ads without waiting for it.
 */
public final class MobileAdsInitListener implements c_2
{
    @Override
    public final void a() {}
}
