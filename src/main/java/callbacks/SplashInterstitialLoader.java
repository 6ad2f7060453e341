/*
 * Runs one interstitial load for SplashActivity and hands the loaded ad over through
 * splash.adHelper. Closing the ad and failing to show it both lead to openStart, the single exit
 * into StartActivity.
 */
package callbacks;

import android.content.Intent;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities.SplashActivity;
import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities.StartActivity;
import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.R;

/**
 * Loads the splash interstitial. A loaded ad goes into splash.adHelper, which the splash shows
 * after its delay; closing the ad (or its failing to show) opens StartActivity. After a failed
 * load adHelper stays null, and the splash opens StartActivity itself.
 */
public final class SplashInterstitialLoader implements Runnable {
    public final SplashActivity splash;
    public final AdRequest adRequest;

    public SplashInterstitialLoader(SplashActivity splash, AdRequest adRequest) {
        this.splash = splash;
        this.adRequest = adRequest;
    }

    @Override
    public final void run() {
        // The ad unit id comes from a string resource, and the AdRequest is the one given to the
        // constructor. The callback is an anonymous class so that it can reach splash and
        // openStart.
        InterstitialAd.load(splash, splash.getString(R.string.Intrestial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public final void onAdLoaded(Object obj) {
                // The loaded ad arrives as Object and is cast before its content callback is
                // attached.
                InterstitialAd loadedAd = (InterstitialAd) obj;
                // The callback is set before the ad is stored. Whenever the splash shows the ad,
                // closing it or a show failure therefore leads to StartActivity.
                loadedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public final void onAdDismissedFullScreenContent() {
                        openStart();
                    }

                    @Override
                    public final void onAdFailedToShowFullScreenContent(LoadAdError error) {
                        openStart();
                    }
                });
                // adHelper changes only on a successful load, and only after the callback above is
                // in place.
                splash.adHelper = loadedAd;
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError error) {
            }
        });
    }

    /**
     * Finishing the splash takes it off the back stack, so pressing back in StartActivity does not
     * return to the splash.
     */
    public final void openStart() {
        splash.startActivity(new Intent(splash.getApplicationContext(), StartActivity.class));
        splash.finish();
    }
}
