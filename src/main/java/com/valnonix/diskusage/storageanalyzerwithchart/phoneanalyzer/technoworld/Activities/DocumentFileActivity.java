/*
 * Finds document and archive files under external storage and shows their absolute paths in a
 * RecyclerView, either as a list or as a grid. onCreate sets up an adaptive banner and then starts
 * ScanTask, which shows a loading dialog, walks storage with collectDocuments on a background
 * thread and, back on the UI thread, binds a DocumentAdapter in the layout chosen by the static
 * AppState.documentViewMode. The grid and list icons write that same mode and rebind the adapter
 * over the current files list, so the choice also holds for later scans. The banner is paused,
 * resumed and destroyed along with the activity.
 */
package com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.bumptech.glide.Glide;
import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.AppState;
import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.R;
import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import listeners.DocumentAdsInitListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import filebrowser.DocumentAdapter;

public class DocumentFileActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public DocumentAdapter adapter;
    /**
     * Holds absolute path Strings typed as Object; ScanTask replaces this reference when the scan
     * ends.
     */
    public List<Object> files = new ArrayList<>();
    public ImageView grid_img, list_img;
    public FrameLayout adContainer;
    public AdView bannerAd;
    /**
     * Created in ScanTask.onPreExecute and dismissed when the scan ends or in onDestroy.
     */
    public AlertDialog loadingDialog;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_file);


        MobileAds.initialize(this, new DocumentAdsInitListener());
        adContainer = findViewById(R.id.ad_view_container);

        this.bannerAd = new AdView(this);
        this.bannerAd.setAdUnitId(getString(R.string.Banner));
        adContainer.addView(this.bannerAd);
        AdRequest.Builder bannerRequestBuilder = new AdRequest.Builder();
        AdRequest bannerAdRequest = new AdRequest(bannerRequestBuilder);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Converts the screen width to dp for the adaptive banner size; e.g. 1080 px at density
        // 2.625 gives 411.4, cast down to 411 dp.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(DocumentFileActivity.this, (int) ((widthPixels / density)));
        // The size is set before loadAd because an AdView needs a size in order to load.
        bannerAd.setAdSize(adSize);
        bannerAd.loadAd(bannerAdRequest);

        recyclerView = (RecyclerView) findViewById(R.id.doc_recycle_list);
        grid_img = (ImageView) findViewById(R.id.grid_img);
        list_img = (ImageView) findViewById(R.id.list_img);

        ImageView img_back = (ImageView) findViewById(R.id.img_back);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The scan fills a list of its own, which replaces this one when the scan ends.
        files.clear();
        new ScanTask().execute();
        // A toggle tapped before the scan ends binds the list as it is at that moment, which is
        // still empty here.
        grid_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Mode 2 means grid and 1 means list; the same values are read in onPostExecute.
                AppState.documentViewMode = 2;
                recyclerView.setLayoutManager(new GridLayoutManager());
                adapter = new DocumentAdapter(DocumentFileActivity.this, files);
                recyclerView.setAdapter(adapter);

                list_img.setVisibility(View.VISIBLE);
                grid_img.setVisibility(View.GONE);
            }
        });

        // Showing only the icon for the other layout keeps exactly one toggle visible after a tap.
        list_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppState.documentViewMode = 1;
                recyclerView.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
                adapter = new DocumentAdapter(DocumentFileActivity.this, files);
                recyclerView.setAdapter(adapter);
                list_img.setVisibility(View.GONE);
                grid_img.setVisibility(View.VISIBLE);

            }
        });


    }


    /**
     * Runs the storage walk off the UI thread, with a loading dialog shown from start to end.
     */
    public final class ScanTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DocumentFileActivity.this);
            LayoutInflater layoutInflater = LayoutInflater.from(DocumentFileActivity.this);
            View dialogView = layoutInflater.inflate(R.layout.progress_dialog, null);
            RelativeLayout rel = dialogView.findViewById(R.id.rel_layout);
            ImageView gifImageView = (ImageView) dialogView.findViewById(R.id.gif_loading);
            Glide.with(DocumentFileActivity.this).load(R.drawable.gif_1).into(gifImageView);
            alertDialogBuilder.setView(rel);
            loadingDialog = alertDialogBuilder.create();
            // The transparent window background leaves only the inflated layout with its animated
            // image visible.
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadingDialog.setView(dialogView);
            loadingDialog.show();

        }

        @Override
        protected Void doInBackground(Void... v) {
            // The scan appends to a new list, not to the files list that a toggle may have bound
            // meanwhile; collectDocuments returns that new list.
            files = collectDocuments(Environment.getExternalStorageDirectory(), new ArrayList<>());
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Binds a new adapter over the freshly scanned list in the layout stored in the shared
            // mode.
            if (AppState.documentViewMode == 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
                adapter = new DocumentAdapter(DocumentFileActivity.this, files);
                recyclerView.setAdapter(adapter);

                list_img.setVisibility(View.GONE);
                grid_img.setVisibility(View.VISIBLE);
            } else if (AppState.documentViewMode == 2) {
                recyclerView.setLayoutManager(new GridLayoutManager());
                adapter = new DocumentAdapter(DocumentFileActivity.this, files);
                recyclerView.setAdapter(adapter);

                list_img.setVisibility(View.VISIBLE);
                grid_img.setVisibility(View.GONE);
            }
            else {
                recyclerView.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
                adapter = new DocumentAdapter(DocumentFileActivity.this, files);
                recyclerView.setAdapter(adapter);
            }
            // Dismissed only after the adapter is bound.
            loadingDialog.dismiss();
        }
    }


    /**
     * Walks the tree depth-first and appends every match to the given files list. Nested calls
     * return that same list, so their results need no merging. A directory whose listFiles() is
     * null is skipped. Matching is case-sensitive: "report.PDF" is not collected.
     */
    public static List<Object> collectDocuments(File file, List<Object> files) {
        File[] fileNames = file.listFiles();
        if (fileNames != null) {
            // Subdirectories are recursed into at once, so files are added in depth-first order.
            for (int i = 0; i < fileNames.length; i++) {
                if (fileNames[i].isDirectory()) {
                    collectDocuments(fileNames[i], files);
                } else {
                    if (fileNames[i].getName().endsWith(".zip") || fileNames[i].getName().endsWith(".doc") || fileNames[i].getName().endsWith(".pdf")
                            || fileNames[i].getName().endsWith(".rtf") || fileNames[i].getName().endsWith(".tex") || fileNames[i].getName().endsWith(".txt")
                            || fileNames[i].getName().endsWith(".wks") || fileNames[i].getName().endsWith(".wpd") || fileNames[i].getName().endsWith(".jar")
                            || fileNames[i].getName().endsWith(".ppt") || fileNames[i].getName().endsWith(".pptx")
                            || fileNames[i].getName().endsWith(".xls")
                            || fileNames[i].getName().endsWith(".xlsx") || fileNames[i].getName().endsWith(".docx")
                            || fileNames[i].getName().endsWith(".rar")
                            || fileNames[i].getName().endsWith(".rtf")
                    ) {
                        // The stored item is the full absolute path as a String.
                        files.add(fileNames[i].getAbsolutePath().toString());
                    }
                }
            }
        }
        return files;
    }

    @Override
    public final void onDestroy() {
        // A scan still running must not leave its dialog's window behind.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Pauses the banner's ad activity while the screen is not in the foreground.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Resumes the banner paused in onPause.
        if (bannerAd != null) {
            bannerAd.resume();
        }
        super.onResume();
    }
}
