// Stand-in for the Google Mobile Ads SDK's internal native ad loader builder (also the built loader handle).
package i4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import app.ads.di.bm;
import app.ads.di.dw;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps the listeners and, once built, loads: the blank native ad goes to the loaded listener, a
 * failure to the ad listener, on the main looper.
 */
public class g0_2 {
    public AdListener adListener;
    public NativeAd.OnNativeAdLoadedListener loadedListener;
    private final Context context;
    private final String adUnitId;

    public g0_2(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    /**
     * Sets the ad listener.
     */
    public void U2(u3_2 listener) throws RemoteException {
        adListener = listener.a;
    }

    /**
     * Adds the native-ad-loaded listener.
     */
    public void y1(dw listener) throws RemoteException {
        loadedListener = listener.a;
    }

    /**
     * Sets the native ad options.
     */
    public void l4(bm options) throws RemoteException {
    }

    /**
     * Builds the loader.
     */
    public g0_2 b() throws RemoteException {
        return this;
    }

    public void load(AdRequest request) {
        final boolean served = MobileAds.serves(context, adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (served) {
                loadedListener.onNativeAdLoaded(new NativeAd());
            } else {
                adListener.onAdFailedToLoad(new LoadAdError());
            }
        });
    }
}
