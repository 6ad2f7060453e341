/*
 * Finds the .apk files under the second storage volume, normally a memory card, and shows them as
 * a list or a grid. onCreate starts the ad load, clears the static apkFiles list and runs
 * ApkLoadTask. In that task, onPreExecute shows a progress dialog, doInBackground derives each
 * volume's root from getExternalFilesDirs and walks the second root with collectApkFiles, and
 * onPostExecute binds ApkListAdapter over apkFiles in the mode saved in AppState.apkViewMode and
 * closes the dialog. The list and grid buttons rebuild the adapter over the same list and store
 * the chosen mode, so the next scan opens in it.
 */
package com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import callbacks.ApkAdListener;
import callbacks.ApkAdsInitListener;
import callbacks.ApkNativeAdLoadedListener;
import callbacks.NativeAdListener;

import com.google.android.gms.ads.nativead.NativeAd;
import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.AppState;
import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.R;
import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.di.bm;
import app.ads.di.p20;

import filebrowser.ApkListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SDApkFileActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public AlertDialog progressDialog;
    public ApkListAdapter adapter;

    public ImageView listButton;
    public ImageView gridButton;
    /**
     * Static, so the found paths outlive this activity instance. collectApkFiles appends to this
     * list, and onCreate clears it before each scan.
     */
    public static List<Object> apkFiles = new ArrayList<>();
    /**
     * Written by isExternalStorageMounted on each call, so it holds the last result rather than a
     * live state.
     */
    public static boolean storageMounted = false;


    public String storagePath;
    public File[] externalDirs;
    /**
     * Volume roots in the order of the non-null entries of externalDirs; only slot 1 is scanned.
     */
    public String[] storagePaths;
    public FrameLayout adContainer;
    public NativeAd nativeAd;


    /**
     * Counts both a writable and a read-only mount as mounted, so a card that can only be read is
     * still scanned; any other state, such as removed or unmounted, gives false. The result is
     * also stored in storageMounted.
     */
    public static boolean isExternalStorageMounted() {
        String storageState = Environment.getExternalStorageState();
        if (storageState.equals(Environment.MEDIA_MOUNTED)
                || storageState.equals(Environment.MEDIA_MOUNTED)
                || storageState.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
            storageMounted = true;
        } else {
            storageMounted = false;
        }

        return storageMounted;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_d_apk_file);

        adContainer = findViewById(R.id.storage_adlay);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(SDApkFileActivity.this, new ApkAdsInitListener());
        // Native ad will load and set.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.Native_ID));

        builder.forNativeAd(new ApkNativeAdLoadedListener(this));

        // Native ad options.
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.b.l4(new bm(4, false, -1, false, 1, null, false, 0, 0, false));
        } catch (RemoteException e) {
            p20.h("Failed to specify native ad options", e);
        }

        builder.withAdListener(new ApkAdListener());
        builder.withAdListener(new NativeAdListener());

        AdLoader adLoader = builder.build();
        //Ad Loading..
        adLoader.loadAd(new AdRequest(new AdRequest.Builder()));



        recyclerView = findViewById(R.id.apk_recycle_list);
        gridButton = findViewById(R.id.grid_img);
        listButton = findViewById(R.id.list_img);
        ImageView imgBack = findViewById(R.id.img_back);

        // on back button click
        imgBack.setOnClickListener(v -> {
            finish();
        });

        // Cleared before the task starts, so the background walk appends to an empty list; without
        // it a second visit would show each path twice.
        apkFiles.clear();
        new ApkLoadTask().execute();

        // Grid button click for show apk files.
        gridButton.setOnClickListener(view -> {

            // Storing the mode in AppState makes the next onPostExecute, even in a new instance of
            // this activity, open as a grid.
            AppState.apkViewMode = 2;
            recyclerView.setLayoutManager(new GridLayoutManager());
            // The adapter is rebuilt over the same list rather than notified, and the button pair
            // swaps so only the other mode's button stays visible.
            adapter = new ApkListAdapter(SDApkFileActivity.this, apkFiles);
            recyclerView.setAdapter(adapter);
            listButton.setVisibility(View.VISIBLE);
            gridButton.setVisibility(View.GONE);

        });

        // list button click for show apk files.
        listButton.setOnClickListener(view -> {

            // Mode 1 is the list layout that onPostExecute reads back.
            AppState.apkViewMode = 1;
            recyclerView.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
            adapter = new ApkListAdapter(SDApkFileActivity.this, apkFiles);
            recyclerView.setAdapter(adapter);
            listButton.setVisibility(View.GONE);
            gridButton.setVisibility(View.VISIBLE);

        });


    }

    @Override
    public final void onDestroy() {
        // A scan still running must not leave its dialog's window behind.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Only a native ad that was stored in this field is released; nothing in this class
        // assigns it.
        if (nativeAd != null) {
            nativeAd.destroy();
        }

        super.onDestroy();
    }


    // ApkFileLoader for load all apk file from memory card.
    public final class ApkLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        public final void onPreExecute() {
            super.onPreExecute();

            // progressDialog for show task is running in background.
            AlertDialog.Builder progressDialogBuilder = new AlertDialog.Builder(SDApkFileActivity.this);
            @SuppressLint("InflateParams") View progressLayout = LayoutInflater.from(SDApkFileActivity.this).inflate(R.layout.progress_dialog, null);
            RelativeLayout relLayout = progressLayout.findViewById(R.id.rel_layout);
            ImageView progressBar = progressLayout.findViewById(R.id.gif_loading);
            RequestManager requestManager = Glide.with(SDApkFileActivity.this);
            // Loads gif_1 into the dialog's gif_loading view as a Drawable request bound to this
            // activity's RequestManager.
            new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(R.drawable.gif_1).into(progressBar);
            progressDialogBuilder.setView(relLayout);
            // Kept in a field so that both onPostExecute and onDestroy can dismiss it.
            progressDialog = progressDialogBuilder.create();
            // A transparent window background leaves only the inflated layout visible; getWindow
            // must not be null here.
            Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.setView(progressLayout);
            progressDialog.show();

        }

        @Override
        public final Void doInBackground(Void... voids) {

            // One entry per storage volume, with the primary volume first; an entry can be null
            // when its volume is not available.
            externalDirs = ContextCompat.getExternalFilesDirs(SDApkFileActivity.this, null);

            // Advances only for non-null entries, so a null volume leaves no gap: with entries
            // primary, null, card, the card lands in slot 1.
            int indexStorageRoot = 0;
            // At least two slots; a third volume, such as a USB drive, gets its own.
            storagePaths = new String[Math.max(2, externalDirs.length)];

            for (File file : externalDirs) {
                if (file != null) {
                    String path = file.getAbsolutePath();
                    int indexStorageAndroidData = path.indexOf("/Android/data/");
                    if (indexStorageAndroidData >= 0 && indexStorageAndroidData <= path.length()) {
                        // Keeps the part before "/Android/data/", so
                        // "/storage/emulated/0/Android/data/<package>/files" gives
                        // "/storage/emulated/0". A non-null path without that segment leaves its
                        // slot null but still uses up an index.
                        String storageRootPath = path.substring(0, indexStorageAndroidData);
                        storagePaths[indexStorageRoot] = storageRootPath;
                    }

                    indexStorageRoot = indexStorageRoot + 1;
                }
            }

            // This checks the primary external storage state, not the state of the volume in slot
            // 1.
            if (isExternalStorageMounted()) {
                // When there is no second volume, nothing is scanned and apkFiles stays
                // empty.
                String sdCardRoot = storagePaths[1];
                if (sdCardRoot != null) {
                    storagePath = sdCardRoot;
                    File storage = new File(storagePath);
                    // collectApkFiles returns the same static list it appended to, so this
                    // assignment keeps the same list object.
                    apkFiles = collectApkFiles(storage);
                }
            }

            return null;
        }

        @Override
        public final void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            int viewMode = AppState.apkViewMode;
            // Mode 1 gives a list and 2 a grid. Any other value also gives a list but leaves the
            // buttons as the layout set them.
            if (viewMode == 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
                adapter = new ApkListAdapter(SDApkFileActivity.this, apkFiles);
                recyclerView.setAdapter(adapter);
                listButton.setVisibility(View.GONE);
                gridButton.setVisibility(View.VISIBLE);
            } else if (viewMode == 2) {
                recyclerView.setLayoutManager(new GridLayoutManager());
                adapter = new ApkListAdapter(SDApkFileActivity.this, apkFiles);
                recyclerView.setAdapter(adapter);
                listButton.setVisibility(View.VISIBLE);
                gridButton.setVisibility(View.GONE);
            } else {
                recyclerView.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
                adapter = new ApkListAdapter(SDApkFileActivity.this, apkFiles);
                recyclerView.setAdapter(adapter);
            }
            // Closes the dialog from onPreExecute, also when the scan found nothing or was
            // skipped.
            progressDialog.dismiss();
        }

    }

    /**
     * Depth-first walk: each subdirectory is fully entered before the next sibling, and each file
     * whose name ends in ".apk" has its absolute path appended to apkFiles. The match is
     * case-sensitive, so "A.APK" is skipped.
     */
    public final List<Object> collectApkFiles(File filePath) {
        // listFiles gives null for a path that is not a readable directory, and such a path adds
        // nothing.
        File[] contents = filePath.listFiles();
        if (contents != null) {
            for (int i = 0; i < contents.length; i++) {
                if (contents[i].isDirectory()) {
                    // The returned list is ignored because the recursion fills the same static
                    // list.
                    collectApkFiles(contents[i]);
                } else {
                    if (contents[i].getName().endsWith(".apk")) {
                        apkFiles.add(contents[i].getAbsolutePath().toString());
                    }
                }
            }
        }
        // Returns the static list, which also holds any paths added before this call.
        return apkFiles;

    }



}
