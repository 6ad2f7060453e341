/*
 * Shows the largest files found by a background service, as a list or a grid. onCreate registers
 * ScanFinishReceiver for the scan-finish action and only then calls startScan, which starts
 * FileScanService with the start-foreground action and loads the loading gif. When the finish
 * broadcast arrives, the receiver builds a BigFileAdapter from its "TopFiles" extra in the mode
 * saved in AppState.bigFileViewMode and hides the loading layout. Switching between list and grid
 * stores the new mode and starts a fresh scan instead of rebinding the current results. onDestroy
 * unregisters the receiver and releases any native ad.
 */
package com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.BigFileAdListener;
import callbacks.BigFileAdsInitListener;
import callbacks.BigFileNativeAdLoadedListener;
import callbacks.NativeAdEventListener;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.AppState;
import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.R;
import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Services.FileScanService;
import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.di.bm;
import app.ads.di.p20;

import java.util.ArrayList;

import filebrowser.BigFileAdapter;

public class SDBigfileActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public BigFileAdapter adapter;
    public ImageView gridButton;
    public ImageView listButton;
    public ImageView backButton;

    public ImageView loadingGif;
    // IntentFilter instance
    public IntentFilter filter = new IntentFilter();
    // Instantiate BroadcastReceiver
    public ScanFinishReceiver scanReceiver = new ScanFinishReceiver();


    public RelativeLayout loadingLayout;
    public NativeAd nativeAd;
    public FrameLayout adContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_d_bigfile);

        adContainer = findViewById(R.id.storage_adlay);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(SDBigfileActivity.this, new BigFileAdsInitListener());
        // Native ad will load and set.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.Native_ID));

        builder.forNativeAd(new BigFileNativeAdLoadedListener(this));

        // Native ad options.
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.b.l4(new bm(4, false, -1, false, 1, null, false, 0, 0, false));
        } catch (RemoteException e) {
            p20.h("Failed to specify native ad options", e);
        }

        builder.withAdListener(new BigFileAdListener());

        builder.withAdListener(new NativeAdEventListener());

        AdLoader adLoader = builder.build();

        //Ad Loading..
        adLoader.loadAd(new AdRequest(new AdRequest.Builder()));


        recyclerView = findViewById(R.id.big_file_recycle_list);
        gridButton = findViewById(R.id.grid_img);
        listButton = findViewById(R.id.list_img);
        backButton = findViewById(R.id.img_back);
        loadingLayout = findViewById(R.id.spinner);
        loadingGif = findViewById(R.id.gif_loading);

        backButton.setOnClickListener(v -> {
            finish();
        });

        filter.addAction("storage.analyzer.examplestudio.scanfinish");
        // Registered before startScan, so a finish broadcast sent soon after the service starts is
        // not missed.
        registerReceiver(scanReceiver, filter);

        startScan();

        // onCreate already runs on the UI thread, so this load runs at once and repeats the gif
        // load that startScan just made.
        runOnUiThread(() -> Glide.with(getApplicationContext()).asGif().load(R.drawable.gif_1).centerCrop().into(loadingGif));

        // Grid button click for show big file.
        gridButton.setOnClickListener(v -> {
            // The loading layout shows again until ScanFinishReceiver hides it when new results
            // arrive.
            loadingLayout.setVisibility(View.VISIBLE);
            AppState.bigFileViewMode = 2;
            // The mode is stored before the scan starts, so the receiver lays out the next result
            // as a grid.
            startScan();
            // The buttons swap at once, and the receiver sets the same pair again for mode 2.
            listButton.setVisibility(View.VISIBLE);
            gridButton.setVisibility(View.GONE);

        });

        // list button click for show big files.
        listButton.setOnClickListener(v -> {
            loadingLayout.setVisibility(View.VISIBLE);
            // Mode 1 makes the receiver lay out the next result as a vertical list.
            AppState.bigFileViewMode = 1;
            startScan();
            Glide.with(getApplicationContext()).asGif().load(R.drawable.gif_1).centerCrop().into(loadingGif);
            listButton.setVisibility(View.GONE);
            gridButton.setVisibility(View.VISIBLE);
        });


    }


    // Method for start file scan in background using service.
    public final void startScan() {
        // Each call sends a new start request to FileScanService with this action, even while an
        // earlier scan is running.
        Intent intent = new Intent(this, FileScanService.class);
        intent.setAction("storage.analyzer.examplestudio.action.startforeground");
        startService(intent);
        Glide.with(getApplicationContext()).asGif().load(R.drawable.gif_1).centerCrop().into(loadingGif);
    }

    @Override
    public final void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
        // catching it lets onDestroy still release the ad and call super.
        try {
            //Unregister the ScanFinishReceiver
            unregisterReceiver(scanReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        if (nativeAd != null) {
            nativeAd.destroy();
        }

        super.onDestroy();
    }


    // BroadcastReceiver to receive list of top big files from storage.
    public final class ScanFinishReceiver extends BroadcastReceiver {

        @SuppressLint("WrongConstant")
        @Override
        public final void onReceive(Context context, Intent intent) {
            // A raw list read from the broadcast, null when the intent has no "TopFiles" extra; in
            // that case nothing is bound and the loading layout stays visible.
            ArrayList topFiles = intent.getParcelableArrayListExtra("TopFiles");

            // The gif is loaded again on each broadcast, whatever the list holds.
            Glide.with(SDBigfileActivity.this).asGif().load(R.drawable.gif_1).into(loadingGif);

            if (topFiles != null && recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
                int viewMode = AppState.bigFileViewMode;
                // Same mode rule as the toggles: 1 gives a list, 2 a grid, and anything else a
                // list with button visibility left unchanged.
                if (viewMode == 1) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
                    adapter = new BigFileAdapter(SDBigfileActivity.this, topFiles);
                    recyclerView.setAdapter(adapter);
                    listButton.setVisibility(View.GONE);
                    gridButton.setVisibility(View.VISIBLE);
                } else if (viewMode == 2) {
                    recyclerView.setLayoutManager(new GridLayoutManager());
                    adapter = new BigFileAdapter(SDBigfileActivity.this, topFiles);
                    recyclerView.setAdapter(adapter);
                    listButton.setVisibility(View.VISIBLE);
                    gridButton.setVisibility(View.GONE);
                } else {
                    recyclerView.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
                    adapter = new BigFileAdapter(SDBigfileActivity.this, topFiles);
                    recyclerView.setAdapter(adapter);
                }
                // Hidden only once a list has been bound, so the spinner covers the wait for each
                // new scan.
                loadingLayout.setVisibility(View.GONE);
            }
        }

    }
}
