/*
 * Shows a splash image and starts an interstitial ad load. After a fixed delay it either shows
 * that ad or opens StartActivity and finishes. The native library is loaded when the class is
 * initialized, which fusionpolicy depends on.
 */
package com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.AdRequest;

import callbacks.SplashAdsInitListener;
import callbacks.SplashInterstitialLoader;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.R;
import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {
    /**
     * Read once when the delay ends; nothing in this class assigns it beyond its null start.
     */
    public InterstitialAd adHelper = null;
    public ImageView splashImage;
    public Handler handler;
    static {
        // Runs once when the class is initialized, before any call to the native fusionpolicy
        // method.
        System.loadLibrary("native-lib");
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        splashImage = findViewById(R.id.img_splash);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new SplashAdsInitListener());
        //Ad Loading
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);

        // Posted to the UI thread, and the loader receives this activity and the shared request.
        runOnUiThread(new SplashInterstitialLoader(this, adRequest));
        // Glide's retriever gives the RequestManager for this activity, and the splash drawable is
        // loaded into img_splash as a Drawable.
        RequestManager requestManager = Glide.getRetriever(SplashActivity.this).get(SplashActivity.this);
        new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(R.drawable.splash).into(splashImage);


        // Created on the main thread in onCreate, so the delayed task runs on the main thread.
        handler = new Handler();
        // The wait is 8000 ms, even if the ad has loaded sooner.
        handler.postDelayed(
                () -> {

                    // When an ad is present it is shown and the splash is not finished here.
                    // Otherwise StartActivity opens and the splash finishes so that Back does not
                    // return to it.
                    if (adHelper != null) adHelper.show(SplashActivity.this);
                    else {
                        Intent startIntent = new Intent(getApplicationContext(), StartActivity.class);
                        startActivity(startIntent);
                        finish();
                    }
                }, 8000
        );
    }

    @Override
    public final void onDestroy() {
        // A splash that is closed before the delay ends hands over to nothing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

   /**
    * Implemented in native code from the library loaded in the static block.
    */
   public native static String fusionpolicy();
}
