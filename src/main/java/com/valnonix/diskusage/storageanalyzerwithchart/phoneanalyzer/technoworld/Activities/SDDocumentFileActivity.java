package com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import callbacks.DocumentAdsInitListener;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.AppState;
import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.R;
import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;

import filebrowser.DocumentAdapter;

/**
 * Shows the SD card's documents in a list or a grid, with a banner ad sized to the screen width.
 */
public class SDDocumentFileActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ArrayList documents = new ArrayList<>();
    public DocumentAdapter adapter;
    public ImageView listButton;
    public ImageView gridButton;
    public FrameLayout adContainer;
    // The banner ad view
    public AdView bannerAd;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_d_document_file);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(SDDocumentFileActivity.this, new DocumentAdsInitListener());
        adContainer = findViewById(R.id.ad_view_container);
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.Banner));
        // The banner is added to its container first. Its size is then set before the request is
        // loaded.
        adContainer.addView(bannerAd);
        // Ad Loading
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);

        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Get adaptive ad size.
        int adWidth = (int) (adWidthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        // Set the adaptive ad size on the ad view.
        bannerAd.setAdSize(adSize);

        // Start loading the ad in the background.
        bannerAd.loadAd(adRequest);

        recyclerView = findViewById(R.id.doc_recycle_list);
        gridButton = findViewById(R.id.grid_img);
        listButton = findViewById(R.id.list_img);
        ImageView imgBack = findViewById(R.id.img_back);

        // on back button click
        imgBack.setOnClickListener(v -> {
            finish();
        });


        // Grid button click for show document files.
        gridButton.setOnClickListener(view -> {

            // 2 selects the grid and 1 the vertical list, kept in a static field.
            AppState.documentViewMode = 2;
            recyclerView.setLayoutManager(new GridLayoutManager());
            adapter = new DocumentAdapter(SDDocumentFileActivity.this, documents);
            recyclerView.setAdapter(adapter);
            listButton.setVisibility(View.VISIBLE);
            gridButton.setVisibility(View.GONE);

        });

        // list button click for show document files.
        listButton.setOnClickListener(view -> {

            AppState.documentViewMode = 1;
            recyclerView.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
            adapter = new DocumentAdapter(SDDocumentFileActivity.this, documents);
            recyclerView.setAdapter(adapter);
            listButton.setVisibility(View.GONE);
            gridButton.setVisibility(View.VISIBLE);

        });

        // The card is the second storage root, cut before "/Android/data/" as SDApkFileActivity
        // finds it. Its documents are shown in the saved view mode, as a toggle shows them.
        File[] externalDirs = ContextCompat.getExternalFilesDirs(this, null);
        if (externalDirs.length > 1 && externalDirs[1] != null && externalDirs[1].getAbsolutePath().contains("/Android/data/")) {
            String path = externalDirs[1].getAbsolutePath();
            DocumentFileActivity.collectDocuments(new File(path.substring(0, path.indexOf("/Android/data/"))), documents);
        }
        if (AppState.documentViewMode == 2) {
            gridButton.performClick();
        } else {
            listButton.performClick();
        }

    }

    @Override
    public final void onPause() {
        // Each lifecycle step is passed on to the banner before the superclass call. The null
        // checks cover a banner that was never created.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (bannerAd != null) {
            bannerAd.resume();
        }
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

}
