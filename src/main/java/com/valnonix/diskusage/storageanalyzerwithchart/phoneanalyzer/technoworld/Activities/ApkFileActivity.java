/*
 * Lists the .apk files found under external storage, with a toggle between a vertical list and a
 * grid, and requests a native ad. onCreate starts the ad load and a ScanApkTask; the task shows a
 * progress dialog, walks the storage tree on a background thread into apk_paths, then on the UI
 * thread builds an ApkListAdapter over that list in the layout chosen by AppState.apkViewMode. The
 * grid and list buttons rebuild the adapter the same way and store their mode in
 * AppState.apkViewMode, so a later scan opens in it. onDestroy dismisses the dialog and destroys
 * the native ad.
 */
package com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities;

import android.app.AlertDialog;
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adlisteners.AdFailedListener;
import adlisteners.AdImpressionListener;
import adlisteners.NativeAdLoadedListener;
import adlisteners.InitializationListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.nativead.NativeAd;
import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.AppState;
import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.R;
import com.google.android.gms.ads.MobileAds;

import filebrowser.ApkListAdapter;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.di.bm;
import app.ads.di.p20;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ApkFileActivity extends AppCompatActivity {
    public ImageView apkBackBtn;
    public RecyclerView apkList;
    public FrameLayout adLayout;
    /**
     * Holds absolute path strings added by collectApkFiles; the scan task reassigns it to that
     * method's result, which is this same list.
     */
    public List<Object> apk_paths = new ArrayList();
    public ApkListAdapter appListAdapter;
    /**
     * After a toggle, only the icon that switches to the other layout stays visible.
     */
    public ImageView grid, list;
    /**
     * Created in ScanApkTask.onPreExecute and dismissed in onPostExecute or onDestroy; null until
     * a scan starts.
     */
    public AlertDialog progressDialog;
    /**
     * onDestroy destroys it when it is non-null.
     */
    public NativeAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView((int) R.layout.activity_apk_file);
        adLayout = (FrameLayout) findViewById(R.id.storage_adlay);
        // The ads SDK is initialized before the native ad is requested below; completion goes to
        // InitializationListener.
        MobileAds.initialize(this, new InitializationListener());
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.Native_ID));

        builder.forNativeAd(new NativeAdLoadedListener(this));

        try {
            // A RemoteException from this call is passed to p20.h with a message, and the ad load
            // below still goes ahead.
            builder.b.l4(new bm(4, false, -1, false, 1, null, false, 0, 0, false));
        } catch (RemoteException e) {
            p20.h("Failed to specify native ad options", e);
        }
        builder.withAdListener(new AdFailedListener());
        builder.withAdListener(new AdImpressionListener());


        // The load result arrives through the listeners registered on the builder above.
        builder.build().loadAd(new AdRequest(new AdRequest.Builder()));
        this.apkList = (RecyclerView) findViewById(R.id.apk_recycle_list);
        this.grid = (ImageView) findViewById(R.id.grid_img);
        this.list = (ImageView) findViewById(R.id.list_img);
        this.apkBackBtn = (ImageView) findViewById(R.id.img_back);
        // Emptying the list before the scan keeps collectApkFiles from appending to leftover
        // entries.
        this.apk_paths.clear();
        this.apkBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApkFileActivity.this.finish();
            }
        });
        // The scan starts before the toggle listeners are set, but its results reach the screen
        // only in onPostExecute on the UI thread, after onCreate has returned.
        new ScanApkTask().execute(new Void[0]);
        this.grid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storing mode 2 makes a later scan's onPostExecute open in the grid layout as
                // well.
                AppState.apkViewMode = 2;
                ApkFileActivity.this.apkList.setLayoutManager(new GridLayoutManager());
                ApkFileActivity apkFileActivity = ApkFileActivity.this;
                apkFileActivity.appListAdapter = new ApkListAdapter(apkFileActivity, apkFileActivity.apk_paths);
                ApkFileActivity.this.apkList.setAdapter(ApkFileActivity.this.appListAdapter);
                // The list icon appears and the grid icon hides, so the visible icon offers the
                // other layout.
                ApkFileActivity.this.list.setVisibility(View.VISIBLE);
                ApkFileActivity.this.grid.setVisibility(View.GONE);
            }
        });
        this.list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the grid handler: mode 1 is stored and a vertical LinearLayoutManager
                // with a fresh adapter replaces the grid.
                AppState.apkViewMode = 1;
                ApkFileActivity.this.apkList.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
                ApkFileActivity apkFileActivity = ApkFileActivity.this;
                apkFileActivity.appListAdapter = new ApkListAdapter(apkFileActivity, apkFileActivity.apk_paths);
                ApkFileActivity.this.apkList.setAdapter(ApkFileActivity.this.appListAdapter);
                ApkFileActivity.this.list.setVisibility(View.GONE);
                ApkFileActivity.this.grid.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onDestroy() {
        // A scan still running must not leave its dialog's window behind.
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        NativeAd nativeAd2 = this.nativeAd;
        if (nativeAd2 != null) {
            nativeAd2.destroy();
        }
        super.onDestroy();
    }

    public final class ScanApkTask extends AsyncTask<Void, Void, Void> {

        public ScanApkTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog content is inflated here and the animated drawable is loaded into it with
            // Glide, through a RequestBuilder built from the RequestManager's fields.
            AlertDialog.Builder builder = new AlertDialog.Builder(ApkFileActivity.this);
            View view = LayoutInflater.from(ApkFileActivity.this).inflate(R.layout.progress_dialog, null);
            RelativeLayout rel_layout = view.findViewById(R.id.rel_layout);
            ImageView image = view.findViewById(R.id.gif_loading);
            RequestManager requestManager = Glide.with(ApkFileActivity.this);
            new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(Integer.valueOf(R.drawable.gif_1)).into(image);
            builder.setView(rel_layout);
            ApkFileActivity.this.progressDialog = builder.create();
            // A transparent background lets only the inflated layout show around the dialog
            // content.
            ApkFileActivity.this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            ApkFileActivity.this.progressDialog.setView(view);
            ApkFileActivity.this.progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... params) {
            ApkFileActivity apkFileActivity = ApkFileActivity.this;
            // The recursive walk runs here, off the UI thread, while the dialog from onPreExecute
            // stays up.
            apkFileActivity.apk_paths = apkFileActivity.collectApkFiles(Environment.getExternalStorageDirectory());
            return null;
        }

        // view mode 1 is list, 2 is grid; anything else shows the list without toggling icons
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            int i = AppState.apkViewMode;
            if (i == 1) {
                ApkFileActivity.this.apkList.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
                ApkFileActivity apkFileActivity = ApkFileActivity.this;
                apkFileActivity.appListAdapter = new ApkListAdapter(apkFileActivity, apkFileActivity.apk_paths);
                ApkFileActivity.this.apkList.setAdapter(ApkFileActivity.this.appListAdapter);
                ApkFileActivity.this.list.setVisibility(View.GONE);
                ApkFileActivity.this.grid.setVisibility(View.VISIBLE);
            } else if (i == 2) {
                ApkFileActivity.this.apkList.setLayoutManager(new GridLayoutManager());
                ApkFileActivity apkFileActivity2 = ApkFileActivity.this;
                apkFileActivity2.appListAdapter = new ApkListAdapter(apkFileActivity2, apkFileActivity2.apk_paths);
                ApkFileActivity.this.apkList.setAdapter(ApkFileActivity.this.appListAdapter);
                ApkFileActivity.this.list.setVisibility(View.VISIBLE);
                ApkFileActivity.this.grid.setVisibility(View.GONE);
            } else {
                ApkFileActivity.this.apkList.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
                ApkFileActivity apkFileActivity3 = ApkFileActivity.this;
                apkFileActivity3.appListAdapter = new ApkListAdapter(apkFileActivity3, apkFileActivity3.apk_paths);
                ApkFileActivity.this.apkList.setAdapter(ApkFileActivity.this.appListAdapter);
            }
            // The dialog closes only after the adapter is in place.
            ApkFileActivity.this.progressDialog.dismiss();
        }
    }

    /**
     * Depth-first walk that adds the absolute path of each file whose name ends in lowercase .apk
     * to apk_paths and returns that same list; the recursive call's return is ignored because it
     * writes into the same field. A directory whose listFiles returns null is skipped. For
     * example, /a/x.apk and /a/b/y.apk both end up in the list, in listing order, while X.APK does
     * not match.
     */
    public List<Object> collectApkFiles(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    collectApkFiles(files[i]);
                } else if (files[i].getName().endsWith(".apk")) {
                    this.apk_paths.add(files[i].getAbsolutePath().toString());
                }

            }


        }

        return this.apk_paths;
    }
}
