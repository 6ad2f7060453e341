/*
 * Shows the largest files on the device, which FileScanService finds and sends back by broadcast,
 * with an adaptive banner ad above them. onCreate loads the banner, shows a loading GIF, registers
 * FileScanReceiver for the scan-finished action and starts the service. When the broadcast
 * arrives, the receiver hides the spinner and builds a new BigFileAdapter from the TopFiles list,
 * using the layout stored in AppState.bigFileViewMode. Switching layout stores the new mode and
 * starts a fresh scan instead of reusing the last list. The banner is paused, resumed and
 * destroyed with the activity, and the receiver is unregistered on destroy.
 */
package com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdSize;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.AppState;
import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.R;
import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Services.FileScanService;
import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import listeners.BigFileAdsInitListener;

import java.util.ArrayList;

import filebrowser.BigFileAdapter;

public class BigFileActivity extends AppCompatActivity {
    public AdView bannerAdView;
    public RecyclerView recyclerView;
    /**
     * The filter and the receiver are created with the activity and reused by every registration,
     * so onDestroy unregisters this same receiver instance.
     */
    public IntentFilter intentFilter = new IntentFilter();
    public RelativeLayout spinner;
    public ImageView gridImg,backImg,gifLoading;
    public ImageView listImg;
    public FileScanReceiver receiver = new FileScanReceiver();
    public BigFileAdapter adapter;
    public FrameLayout adContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_file);
        MobileAds.initialize(this, new BigFileAdsInitListener());
        adContainer = findViewById(R.id.ad_view_container);
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getString(R.string.Banner));
        adContainer.addView(bannerAdView);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(requestBuilder);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // The banner width is the screen width in dp. For example, 1080 px at a density of 2.75
        // gives 392.7, which the cast truncates to 392.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        // The adaptive size must be set before the ad is loaded, so setAdSize comes ahead of
        // loadAd.
        bannerAdView.setAdSize(adSize);
        bannerAdView.loadAd(adRequest);

        recyclerView = findViewById(R.id.big_file_recycle_list);

        gridImg = findViewById(R.id.grid_img);
        listImg = findViewById(R.id.list_img);
        backImg = findViewById(R.id.img_back);
        spinner = findViewById(R.id.spinner);
        gifLoading = findViewById(R.id.gif_loading);
        // onCreate already runs on the UI thread, so the GIF load starts at once.
        // Glide.with(activity) ties the load to this activity's lifecycle.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Glide.with(BigFileActivity.this).asGif().load(R.drawable.gif_1).into(gifLoading);
            }
        });
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The scan result arrives as a broadcast with this action. The receiver is registered
        // before the service is started so that an early result is not missed.
        intentFilter.addAction("storage.analyzer.everjustapps.scanfinish");
        registerReceiver(receiver, intentFilter);
        startFileScan();
        gridImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner covers the screen until the next broadcast. The list itself changes
                // only when the receiver runs.
                spinner.setVisibility(View.VISIBLE);
                AppState.bigFileViewMode =2;
                startFileScan();
                listImg.setVisibility(View.VISIBLE);
                gridImg.setVisibility(View.GONE);
            }
        });
        listImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinner.setVisibility(View.VISIBLE);
                AppState.bigFileViewMode =1;
                startFileScan();
                listImg.setVisibility(View.GONE);
                gridImg.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public final void onDestroy() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered. That case is logged and destruction continues.
            unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public final void onPause() {
        // The banner is paused before the activity pauses and resumed before it resumes, so it
        // does not refresh while the screen is hidden.
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
        super.onResume();
    }
    /**
     * Registers the receiver, then asks FileScanService to start with the foreground-start action.
     * onCreate and both layout toggles call this.
     */
    public final void startFileScan() {
        Intent intent = new Intent(BigFileActivity.this, FileScanService.class);
        intent.setAction("storage.analyzer.everjustapps.action.startforeground");
        registerReceiver(receiver, intentFilter);
        startService(intent);
    }

    /**
     * This receiver runs on the main thread for each scan-finished broadcast. The spinner is
     * hidden even when no payload came. The list is rebuilt only when the TopFiles extra and the
     * RecyclerView are both present.
     */
    public final class FileScanReceiver extends BroadcastReceiver {
        @Override
        @SuppressLint({"WrongConstant"})
        public final void onReceive(Context context, Intent intent) {
            spinner.setVisibility(View.GONE);
            // This is a raw list: whatever the service put under TopFiles is passed unchanged to
            // BigFileAdapter.
            ArrayList FullList = intent.getParcelableArrayListExtra("TopFiles");
            if (FullList != null && recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);

                // saved view mode: 1 = list, 2 = grid
                if(AppState.bigFileViewMode == 1){
                    recyclerView.setLayoutManager(new LinearLayoutManager(BigFileActivity.this,LinearLayoutManager.VERTICAL,false));
                    adapter = new BigFileAdapter(BigFileActivity.this,FullList);
                    recyclerView.setAdapter(adapter);
                    listImg.setVisibility(View.GONE);
                    gridImg.setVisibility(View.VISIBLE);
                }else if(AppState.bigFileViewMode==2){
                    // Grid mode uses a single span, so it differs from list mode only in the
                    // layout manager and the icons shown.
                    recyclerView.setLayoutManager(new GridLayoutManager(BigFileActivity.this,1));
                    adapter = new BigFileAdapter(BigFileActivity.this,FullList);
                    recyclerView.setAdapter(adapter);
                    listImg.setVisibility(View.VISIBLE);
                    gridImg.setVisibility(View.GONE);
                }else {
                    recyclerView.setLayoutManager(new LinearLayoutManager(BigFileActivity.this,LinearLayoutManager.VERTICAL,false));
                    adapter = new BigFileAdapter(BigFileActivity.this, FullList);
                    recyclerView.setAdapter(adapter);
                }
            }
        }
    }

}
