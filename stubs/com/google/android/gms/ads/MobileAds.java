// Stand-in for the Google Mobile Ads SDK entry class (com.google.android.gms.ads.MobileAds).
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Starts the SDK. The ads it serves are blank; a load is answered only when it names an ad unit
 * and a network is connected, as the real SDK fails its loads on a phone that is offline.
 */
public class MobileAds {
    /**
     * Initializes the SDK and tells the listener that it has finished.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete();
    }

    /**
     * Whether a load for this ad unit gets an ad.
     */
    public static boolean serves(Context context, String adUnitId) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return !adUnitId.isEmpty() && network != null && network.isConnected();
    }
}
