/*
 * Application start-up that initializes the ads SDK and creates an AppManager, which registers
 * itself for lifecycle events.
 */
package com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, new AdInitListener());
        new AppManager(this);
    }
}
