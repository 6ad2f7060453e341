/*
 * Shows phone and SD card storage use as labels and two pie charts, all filled by one background
 * scan per activity instance. The scan writes static byte counters and shared instance fields on a
 * worker thread and posts every view write through runOnUiThread, so the views must be bound
 * before it starts. The order is fixed: volume totals, MediaStore media sums, the phone doc and
 * apk walk, then a phone file pass and an SD file pass. The two file passes share fileItems,
 * extensionCounts and totalSize, and each ends in a scan-finish broadcast. The phone chart is
 * posted from the worker, and the SD chart runs only after every counter is final.
 */
package com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.AppState;
import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.R;
import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Services.FileScanService;

import app.ads.di.dw;
import app.ads.di.jt;
import app.ads.di.p20;

import i4.c3_2;
import i4.d3_2;
import i4.j_2;
import i4.n_2;
import i4.p;
import i4.u3_2;

import j3.AudioSizeUpdater;
import j3.ImageSizeUpdater;
import j3.PhoneChartRedraw;
import j3.SdChartRedraw;
import j3.StorageNativeAdLoadedListener;
import j3.VideoSizeUpdater;

import model.BigFileItem;

import storage.StorageInfo;

import util.StorageUtils;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Storage overview screen. onCreate starts ScanStorageTask for the volume totals, the MediaStore
 * media sizes, the SD card categories and the two file-list broadcasts. Tapping a category row
 * opens the matching list screen.
 */
public class DefaultStorageActivity extends AppCompatActivity {

    /**
     * These static fields are shared by every instance of this activity. onCreate sets the size
     * counters back to zero, so each new screen sums them afresh. All size counters hold bytes.
     */
    public static boolean externalStorageAvailable = false;
    /**
     * Byte total of .apk files that scanPhoneCategories finds under phoneRoot. It feeds the phone
     * apk label and the phone chart's Apk slice.
     */
    public static long phoneApkSize = 0;
    /**
     * The SD card's .apk byte total, added only by scanSdCategories and read by the SD apk label
     * and the SD chart.
     */
    public static long sdApkSize = 0;
    /**
     * audioSize, imageSize and videoSize are summed from MediaStore rows rather than a file walk.
     * Both charts use these same three values, so their media slices match.
     */
    public static long audioSize = 0;
    /**
     * Byte total of document and archive suffixes under phoneRoot; the SD card keeps its own total
     * in sdDocSize.
     */
    public static long phoneDocSize = 0;
    public static long sdDocSize = 0;
    public static long imageSize = 0;
    public static long videoSize = 0;
    /**
     * Grows by the length of every file collectPhoneFiles visits, whatever its type or size. The
     * SD pass adds to totalSize instead, so this stays the phone total used for the phone chart's
     * Big File slice.
     */
    public static long bigFileSize = 0;
    /**
     * Phone-side size labels. The worker never sets them directly; it posts runnables that read
     * the current static totals when they run.
     */
    public TextView imageSizeText;
    public TextView videoSizeText;
    public TextView audioSizeText;
    public TextView docSizeText;
    public TextView apkSizeText;
    public TextView bigFileSizeText;
    /**
     * Labels on the SD card panel, which replaces the phone panel when the SD tab is tapped.
     */
    public TextView sdAudioSizeText;
    public TextView sdVideoSizeText;
    public TextView sdImageSizeText;
    public TextView sdDocSizeText;
    public TextView sdApkSizeText;
    public TextView sdBigFileSizeText;
    /**
     * phoneCard and sdCard are the two panels. After any tab tap, the tab listeners leave exactly
     * one of them visible.
     */
    public RelativeLayout phoneCard;
    public RelativeLayout sdCard;
    public RelativeLayout storageInfoLayout;
    public RelativeLayout sdStorageInfoLayout;
    /**
     * Category rows. onCreate gives each one a click handler that opens a list screen after a
     * short delay.
     */
    public RelativeLayout imageLayout;
    public RelativeLayout videoLayout;
    public RelativeLayout audioLayout;
    public RelativeLayout docLayout;
    public RelativeLayout apkLayout;
    public RelativeLayout bigFileLayout;
    public RelativeLayout sdImageLayout;
    public RelativeLayout sdVideoLayout;
    public RelativeLayout sdAudioLayout;
    public RelativeLayout sdDocLayout;
    public RelativeLayout sdApkLayout;
    public RelativeLayout sdBigFileLayout;
    /**
     * Tab headers that switch between the phone and SD panels. sdTab is hidden when the scan finds
     * no removable volume.
     */
    public LinearLayout phoneTab;
    public LinearLayout sdTab;
    /**
     * Primary shared storage root, walked by scanPhoneCategories for the doc and apk totals.
     */
    public File phoneRoot;
    /**
     * Maps an extension with its leading dot, such as .pdf, to an Integer count of files. Each
     * collect pass starts with a fresh HashMap, which is then copied into a TreeMap ordered by
     * ExtensionCountComparator before topExtensions reads it.
     */
    public AbstractMap extensionCounts;
    /**
     * One BigFileItem per file from the current collect pass. The list is replaced before each
     * pass and sorted before the broadcast cuts it.
     */
    public ArrayList<BigFileItem> fileItems;
    /**
     * Root of the current collect pass. It is the primary storage root for the phone pass, and
     * becomes the SD root for the second pass only when storageRoots has one.
     */
    public File scanRoot;
    /**
     * resolveStorageRoots fills a slot per volume, at least two. Index 0 holds the first reported
     * volume and index 1 the second, which this class treats as the SD card.
     */
    public String[] storageRoots;
    /**
     * Set from storageRoots[1] by the SD chart and by the SD pass, each time that slot is
     * non-null.
     */
    public String sdCardPath;
    /**
     * Builds the SD chart; onCreate sets it and the scan task runs it once the sizes are summed.
     */
    public Runnable sdChart;
    /**
     * Running byte sum of the current collect pass; as a BigDecimal it has no fixed upper limit.
     * The SD pass sets it back to zero, while the phone pass relies on this initial value.
     */
    public BigDecimal totalSize = BigDecimal.ZERO;
    /**
     * Created and shown in onPreExecute; onPostExecute or onDestroy dismisses it.
     */
    public AlertDialog progressDialog;
    /**
     * phonePieChart is filled by a runnable the worker posts; sdPieChart is filled by sdChart in
     * onPostExecute.
     */
    public PieChart phonePieChart;
    public PieChart sdPieChart;
    /**
     * Total, used and free labels for each volume, written on the UI thread from StorageInfo
     * values.
     */
    public TextView totalText;
    public TextView usedText;
    public TextView freeText;
    public TextView sdTotalText;
    public TextView sdUsedText;
    public TextView sdFreeText;
    /**
     * Null until the load callback delivers an ad, and set back to null when loading fails, so
     * showInterstitialAd can test it before showing.
     */
    public InterstitialAd interstitialAd;
    /**
     * onBackPressed tests this to choose between finishing at once and showing the exit dialog.
     */
    public NativeAd nativeAd;
    /**
     * Holds the banner AdView, which setupAds creates and adds here.
     */
    public FrameLayout adContainer;
    /**
     * Banner view. onPause, onResume and onDestroy forward the lifecycle to it when it is
     * non-null.
     */
    public AdView adView;

    /**
     * Static, so posted runnables can call it with the activity. With no loaded ad it does
     * nothing, so a tap never waits for an ad; callers start the list screen first and then show
     * the ad.
     */
    public static void showInterstitialAd(DefaultStorageActivity defaultStorageActivity) {
        InterstitialAd ad = defaultStorageActivity.interstitialAd;
        if (ad != null) {
            ad.show(defaultStorageActivity);
        }
    }

    @Override
    public final void onBackPressed() {
        // With no native ad loaded, the activity closes at once. Otherwise the back press is
        // handed to i3.ExitDialog, built with that ad, and finish is not called here.
        if (this.nativeAd == null) {
            finish();
            return;
        }
        // The dialog is shown as a fragment under its own tag field.
        i3.ExitDialog exitDialog = new i3.ExitDialog(this, this.nativeAd);
        exitDialog.show(getSupportFragmentManager(), exitDialog.tag);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_storage);
        // setupAds looks up the ad container view, so it has to follow setContentView.
        setupAds();
        ImageView policyImage = (ImageView) findViewById(R.id.img_policy);
        // Every view is bound before ScanStorageTask starts, because the task's posted runnables
        // write into these fields.
        this.imageSizeText = (TextView) findViewById(R.id.txt_img_size);
        this.videoSizeText = (TextView) findViewById(R.id.txt_video_size);
        this.audioSizeText = (TextView) findViewById(R.id.txt_audio_size);
        this.docSizeText = (TextView) findViewById(R.id.txt_doc_size);
        this.apkSizeText = (TextView) findViewById(R.id.txt_apk_size);
        this.bigFileSizeText = (TextView) findViewById(R.id.txt_big_size);
        this.phoneCard = (RelativeLayout) findViewById(R.id.card_phone);
        this.sdCard = (RelativeLayout) findViewById(R.id.sd_card);
        this.sdAudioSizeText = (TextView) findViewById(R.id.txt_sd_audio_size);
        this.sdVideoSizeText = (TextView) findViewById(R.id.txt_sd_video_size);
        this.sdImageSizeText = (TextView) findViewById(R.id.txt_sd_img_size);
        this.sdDocSizeText = (TextView) findViewById(R.id.txt_sd_doc_size);
        this.sdApkSizeText = (TextView) findViewById(R.id.txt_sd_apk_size);
        this.sdBigFileSizeText = (TextView) findViewById(R.id.txt_sd_big_size);
        this.phonePieChart = (PieChart) findViewById(R.id.pie_chart_phone);
        this.sdPieChart = (PieChart) findViewById(R.id.pie_chart_sd);
        this.totalText = (TextView) findViewById(R.id.txt_total);
        this.usedText = (TextView) findViewById(R.id.txt_used);
        this.freeText = (TextView) findViewById(R.id.txt_free);
        this.sdTotalText = (TextView) findViewById(R.id.txt_sd_total);
        this.sdUsedText = (TextView) findViewById(R.id.txt_sd_used);
        this.sdFreeText = (TextView) findViewById(R.id.txt_sd_free);
        this.imageLayout = (RelativeLayout) findViewById(R.id.rl_image);
        this.videoLayout = (RelativeLayout) findViewById(R.id.rl_video);
        this.audioLayout = (RelativeLayout) findViewById(R.id.rl_audio);
        this.docLayout = (RelativeLayout) findViewById(R.id.rl_doc);
        this.apkLayout = (RelativeLayout) findViewById(R.id.rl_apk);
        this.bigFileLayout = (RelativeLayout) findViewById(R.id.rl_big_file);
        this.sdImageLayout = (RelativeLayout) findViewById(R.id.rel_sd_image);
        this.sdVideoLayout = (RelativeLayout) findViewById(R.id.rel_sd_video);
        this.sdAudioLayout = (RelativeLayout) findViewById(R.id.rl_sd_audio);
        this.sdDocLayout = (RelativeLayout) findViewById(R.id.rl_sd_doc);
        this.sdApkLayout = (RelativeLayout) findViewById(R.id.rl_sd_apk);
        this.sdBigFileLayout = (RelativeLayout) findViewById(R.id.rl_sd_big_file);
        this.phoneTab = (LinearLayout) findViewById(R.id.card_1);
        this.sdTab = (LinearLayout) findViewById(R.id.card_2);
        this.storageInfoLayout = (RelativeLayout) findViewById(R.id.rl_storage_info);
        this.sdStorageInfoLayout = (RelativeLayout) findViewById(R.id.rl_storage_sd_info);
        // Tab taps only swap panel visibility; they start no new scan.
        this.sdTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DefaultStorageActivity.this.sdCard.setVisibility(View.VISIBLE);
                DefaultStorageActivity.this.phoneCard.setVisibility(View.GONE);
            }
        });
        this.phoneTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DefaultStorageActivity.this.sdCard.setVisibility(View.GONE);
                DefaultStorageActivity.this.phoneCard.setVisibility(View.VISIBLE);
            }
        });
        // phoneRoot and scanRoot both point at primary shared storage. The task later reassigns
        // scanRoot to the SD root for its second pass.
        this.phoneRoot = new File(Environment.getExternalStorageDirectory().getPath());
        this.scanRoot = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        // bigFileSize is reset too, because collectPhoneFiles adds to it. externalStorageAvailable
        // needs no reset, since each isExternalStorageMounted call overwrites it. These resets and
        // phoneRoot must be in place before the task below is executed, because the worker reads
        // them.
        audioSize = imageSize = videoSize = bigFileSize = phoneDocSize = phoneApkSize = sdDocSize = sdApkSize = 0;
        // The task works in the background, and the SD card is walked there too, while the rest
        // of onCreate continues on the UI thread.
        new ScanStorageTask().execute(new Void[0]);

        // Fills storageRoots on the UI thread before sdChart can read it; the task fills it again
        // before the SD pass. Example: app folders /storage/emulated/0/Android/data/<pkg>/files
        // and /storage/card/Android/data/<pkg>/files give the roots /storage/emulated/0 and
        // /storage/card.
        resolveStorageRoots(ContextCompat.getExternalFilesDirs(this, null));
        // The SD chart reads the sizes that the scan sums, so the task runs this when it ends.
        this.sdChart = () -> {
            // When storage is not mounted or no second root exists, the chart gets no data and
            // sdCardPath keeps its last value.
            if (isExternalStorageMounted()) {
                // Slot 1 is taken as the SD card; on a device with one volume it stays null.
                String str = this.storageRoots[1];
                if (str != null) {
                    this.sdCardPath = str;
                    // The task has walked the card (scanSdCategories), so the SD doc and apk
                    // totals are final when the chart is drawn.
                    // Slices show their share of the total as a percentage rather than the raw
                    // megabyte values.
                    this.sdPieChart.setUsePercentValues(true);
                    this.sdPieChart.getDescription().a = false;
                    this.sdPieChart.h(5.0f, 10.0f, 5.0f, 5.0f);
                    this.sdPieChart.setDragDecelerationFrictionCoef(0.95f);
                    this.sdPieChart.h(20.0f, 0.0f, 20.0f, 0.0f);
                    this.sdPieChart.setDrawHoleEnabled(true);
                    this.sdPieChart.setHoleColor(Color.WHITE);
                    this.sdPieChart.setTransparentCircleColor(Color.WHITE);
                    this.sdPieChart.setTransparentCircleAlpha(110);
                    this.sdPieChart.setHoleRadius(58.0f);
                    this.sdPieChart.setTransparentCircleRadius(61.0f);
                    this.sdPieChart.setDrawCenterText(true);
                    this.sdPieChart.setEntryLabelTextSize(8.0f);
                    this.sdPieChart.setRotationAngle(0.0f);
                    this.sdPieChart.setRotationEnabled(true);
                    this.sdPieChart.setHighlightPerTapEnabled(true);
                    this.sdPieChart.setEntryLabelColor(Color.WHITE);
                    Legend legend = this.sdPieChart.getLegend();
                    legend.h = 1;
                    legend.g = 3;
                    legend.i = 2;
                    legend.j = false;
                    legend.a = false;
                    // This code runs on the UI thread, so runOnUiThread calls SdChartRedraw at
                    // once, before the data below is set.
                    runOnUiThread(new SdChartRedraw(this));
                    ArrayList arrayList = new ArrayList();
                    // Each slice value is bytes divided by 1048576 in long arithmetic, which
                    // truncates to whole MiB. For example, 3,500,000 bytes of images give 3, and
                    // anything under 1,048,576 bytes gives a zero slice. The six entries are in
                    // the same order as the six colors below.
                    arrayList.add(new PieEntry(imageSize / 1048576, "Image", Integer.valueOf(R.drawable.image_icon)));
                    arrayList.add(new PieEntry(videoSize / 1048576, "Video", Integer.valueOf(R.drawable.video_icon)));
                    arrayList.add(new PieEntry(audioSize / 1048576, "Audio", Integer.valueOf(R.drawable.audio_icon)));
                    arrayList.add(new PieEntry(sdDocSize / 1048576, "Doc", Integer.valueOf(R.drawable.doc_icon)));
                    arrayList.add(new PieEntry(bigFileSize / 1048576, "Big File", Integer.valueOf(R.drawable.big_file_icon)));
                    arrayList.add(new PieEntry(sdApkSize / 1048576, "Apk", Integer.valueOf(R.drawable.apk_file_icon)));
                    PieDataSet dataSet = new PieDataSet(arrayList);
                    dataSet.t = Utils.convertDpToPixel(3.0f);
                    dataSet.u = Utils.convertDpToPixel(5.0f);
                    ArrayList arrayList2 = new ArrayList();
                    // Colors are matched to entries by position, so the first color goes to Image
                    // and the last to Apk.
                    arrayList2.add(Integer.valueOf(Color.parseColor("#fb3954")));
                    arrayList2.add(Integer.valueOf(Color.parseColor("#ffc107")));
                    arrayList2.add(Integer.valueOf(Color.parseColor("#943eff")));
                    arrayList2.add(Integer.valueOf(Color.parseColor("#21b6a8")));
                    arrayList2.add(Integer.valueOf(Color.parseColor("#0091e7")));
                    arrayList2.add(Integer.valueOf(Color.parseColor("#e87a00")));
                    dataSet.a = arrayList2;
                    dataSet.z = 80.0f;
                    dataSet.A = 0.2f;
                    dataSet.B = 0.4f;
                    dataSet.w = 2;
                    // The chart's data holds this single data set.
                    ChartData pieData = new PieData(dataSet);
                    PercentFormatter valueFormatter = new PercentFormatter();

                    // Every data set in the chart data gets the PercentFormatter, to go with the
                    // percent values enabled above.
                    Iterator it3 = pieData.i.iterator();
                    while (it3.hasNext()) {
                        ((IDataSet) it3.next()).setValueFormatter(valueFormatter);
                    }
                    Iterator it5 = pieData.i.iterator();
                    while (it5.hasNext()) {
                        ((IDataSet) it5.next()).f();
                    }
                    Iterator it2 = pieData.i.iterator();
                    while (it2.hasNext()) {
                        ((IDataSet) it2.next()).D();
                    }
                    // setData replaces any earlier data, and clearing the last highlight drops a
                    // tap selection left over from before.
                    this.sdPieChart.setData(pieData);
                    this.sdPieChart.E = null;
                    this.sdPieChart.setLastHighlighted(null);
                    this.sdPieChart.invalidate();
                    this.sdPieChart.invalidate();

                }

            }
        };
        // Each row handler posts its action 500 ms later on a Handler bound to the main looper,
        // because the click arrives on the UI thread. The tap itself returns at once.
        m3.d_2 videoButton = m3.d_2.e(this.videoLayout);
        videoButton.f();
        videoButton.d(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        // The application context only names the target class; the start itself
                        // goes through this activity. An interstitial follows for this row.
                        DefaultStorageActivity.this.startActivity(new Intent(DefaultStorageActivity.this.getApplicationContext(), ChooseVideo_Activity.class));
                        DefaultStorageActivity.showInterstitialAd(DefaultStorageActivity.this);
                    }
                }, 500);
            }
        });
        m3.d_2 imageButton = m3.d_2.e(this.imageLayout);
        imageButton.f();
        imageButton.d(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        // This row opens its screen without an interstitial.
                        DefaultStorageActivity.this.startActivity(new Intent(DefaultStorageActivity.this.getApplicationContext(), ChooseImage_Activity.class));
                    }
                }, 500);
            }
        });
        m3.d_2 audioButton = m3.d_2.e(this.audioLayout);
        audioButton.f();
        audioButton.d(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        DefaultStorageActivity.this.startActivity(new Intent(DefaultStorageActivity.this.getApplicationContext(), AudioFileActivity.class));
                    }
                }, 500);
            }
        });
        m3.d_2 docButton = m3.d_2.e(this.docLayout);
        docButton.f();
        docButton.d(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        DefaultStorageActivity.this.startActivity(new Intent(DefaultStorageActivity.this.getApplicationContext(), DocumentFileActivity.class));
                    }
                }, 500);
            }
        });
        m3.d_2 apkButton = m3.d_2.e(this.apkLayout);
        apkButton.f();
        apkButton.d(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        // Apk, big-file and video rows, on the phone or SD panel, show an
                        // interstitial after starting their screen. Image, audio and doc rows do
                        // not.
                        DefaultStorageActivity.this.startActivity(new Intent(DefaultStorageActivity.this.getApplicationContext(), ApkFileActivity.class));
                        DefaultStorageActivity.showInterstitialAd(DefaultStorageActivity.this);
                    }
                }, 500);
            }
        });
        m3.d_2 bigFileButton = m3.d_2.e(this.bigFileLayout);
        bigFileButton.f();
        bigFileButton.d(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        // The phone row writes 1 to AppState.scanVolume before the start, and the
                        // SD row writes 2. The value therefore reflects the last big-file row
                        // tapped.
                        AppState.scanVolume = 1;
                        DefaultStorageActivity.this.startActivity(new Intent(DefaultStorageActivity.this.getApplicationContext(), BigFileActivity.class));
                        DefaultStorageActivity.showInterstitialAd(DefaultStorageActivity.this);
                    }
                }, 500);
            }
        });
        m3.d_2 sdApkButton = m3.d_2.e(this.sdApkLayout);
        sdApkButton.f();
        sdApkButton.d(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        // SD apk files get their own screen. SD audio, image and video reuse the
                        // phone screens instead.
                        DefaultStorageActivity.this.startActivity(new Intent(DefaultStorageActivity.this.getApplicationContext(), SDApkFileActivity.class));
                        DefaultStorageActivity.showInterstitialAd(DefaultStorageActivity.this);
                    }
                }, 500);
            }
        });
        m3.d_2 sdDocButton = m3.d_2.e(this.sdDocLayout);
        sdDocButton.f();
        sdDocButton.d(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        DefaultStorageActivity.this.startActivity(new Intent(DefaultStorageActivity.this.getApplicationContext(), SDDocumentFileActivity.class));
                    }
                }, 500);
            }
        });
        m3.d_2 sdBigFileButton = m3.d_2.e(this.sdBigFileLayout);
        sdBigFileButton.f();
        sdBigFileButton.d(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        AppState.scanVolume = 2;
                        DefaultStorageActivity.this.startActivity(new Intent(DefaultStorageActivity.this.getApplicationContext(), SDBigfileActivity.class));
                        DefaultStorageActivity.showInterstitialAd(DefaultStorageActivity.this);
                    }
                }, 500);
            }
        });
        m3.d_2 sdAudioButton = m3.d_2.e(this.sdAudioLayout);
        sdAudioButton.f();
        sdAudioButton.d(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        // Same target as the phone audio row, with nothing in the intent to say
                        // which volume was tapped.
                        DefaultStorageActivity.this.startActivity(new Intent(DefaultStorageActivity.this.getApplicationContext(), AudioFileActivity.class));
                    }
                }, 500);
            }
        });
        m3.d_2 sdImageButton = m3.d_2.e(this.sdImageLayout);
        sdImageButton.f();
        sdImageButton.d(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        DefaultStorageActivity.this.startActivity(new Intent(DefaultStorageActivity.this.getApplicationContext(), ChooseImage_Activity.class));
                    }
                }, 500);
            }
        });
        m3.d_2 sdVideoButton = m3.d_2.e(this.sdVideoLayout);
        sdVideoButton.f();
        sdVideoButton.d(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        DefaultStorageActivity.this.startActivity(new Intent(DefaultStorageActivity.this.getApplicationContext(), ChooseVideo_Activity.class));
                        DefaultStorageActivity.showInterstitialAd(DefaultStorageActivity.this);
                    }
                }, 500);
            }
        });
        // The policy icon opens its screen straight away, with no delay and no ad.
        m3.d_2 policyButton = m3.d_2.e((ImageView) findViewById(R.id.img_policy));
        policyButton.f();
        policyButton.d(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DefaultStorageActivity.this.startActivity(new Intent(DefaultStorageActivity.this.getApplicationContext(), Activity_Policy.class));
            }
        });
        // The native ad request is set up last, after every view and handler exists. Each builder
        // step that throws RemoteException is logged, and setup continues.
        String Native_ID = getString(R.string.Native_ID);
        n_2 adClientFactory = p.f.b;
        jt adapterCreator = new jt();
        adClientFactory.getClass();
        i4.g0_2 adLoaderBuilder = (i4.g0_2) new j_2(adClientFactory, this, Native_ID, adapterCreator).d(this, false);
        NativeAdListener nativeAdListener = new NativeAdListener();
        try {
            adLoaderBuilder.U2(new u3_2(nativeAdListener));
        } catch (RemoteException e2) {
            p20.h("Failed to set AdListener.", e2);
        }
        StorageNativeAdLoadedListener nativeAdLoadedListener = new StorageNativeAdLoadedListener(this);
        try {
            adLoaderBuilder.y1(new dw(nativeAdLoadedListener));
        } catch (RemoteException e3) {
            p20.h("Failed to add google native ad listener", e3);
        }
        // If building throws, a fallback loader is made so that loadAd below still has a loader to
        // call.
        AdLoader adLoader = null;
        try {
            adLoader = new AdLoader(this, adLoaderBuilder.b());
        } catch (RemoteException e4) {
            p20.e("Failed to build AdLoader.", e4);
            adLoader = new AdLoader(this, new c3_2(new d3_2()));
        }
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // The request is built from an empty builder, and the result arrives through the listeners
        // set above.
        adLoader.loadAd(new AdRequest(requestBuilder));

    }

    /**
     * Static, and reads only the primary shared storage state, not any removable card. Both
     * mounted and mounted_ro count as available. As a side effect, the result is also stored in
     * externalStorageAvailable.
     */
    public static boolean isExternalStorageMounted() {
        String externalStorageState = Environment.getExternalStorageState();
        if (externalStorageState.equals("mounted") || externalStorageState.equals("mounted")
                || externalStorageState.equals("mounted_ro")) {
            externalStorageAvailable = true;
        } else {
            externalStorageAvailable = false;
        }
        return externalStorageAvailable;
    }

    /**
     * Starts SDK initialization, then requests a banner and an interstitial right away without
     * waiting for the init callback.
     */
    public final void setupAds() {
        MobileAds.initialize(this, new MobileAdsInitListener());
        this.adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        this.adView = new AdView(this);
        this.adView.setAdUnitId(getString(R.string.Banner));
        this.adContainer.addView(this.adView);
        AdRequest.Builder bannerRequestBuilder = new AdRequest.Builder();
        AdRequest bannerRequest = new AdRequest(bannerRequestBuilder);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // The adaptive banner width is the screen width in dp. For example, 1080 pixels at density
        // 2.625 give 411.43, which the cast truncates to 411.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
        this.adView.setAdSize(adSize);
        this.adView.loadAd(bannerRequest);
        AdRequest.Builder interstitialRequestBuilder = new AdRequest.Builder();
        final AdRequest interstitialRequest = new AdRequest(interstitialRequestBuilder);
        // Called on the UI thread from onCreate, so this runnable runs at once and the
        // interstitial request starts before setupAds returns.
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                AppCompatActivity activity = DefaultStorageActivity.this;
                String string = activity.getResources().getString(R.string.Intrestial);
                InterstitialAd.load(activity, string, interstitialRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public final void onAdLoaded(Object obj) {
                        InterstitialAd loadedAd = (InterstitialAd) obj;
                        DefaultStorageActivity.this.interstitialAd = loadedAd;
                        // Inside this anonymous callback, this refers to the load callback, not
                        // the activity, and that callback is what InterstitialContentCallback
                        // receives.
                        loadedAd.setFullScreenContentCallback(new InterstitialContentCallback(this));
                    }

                    @Override
                    public final void onAdFailedToLoad(LoadAdError error) {
                        // A failed load leaves no ad, so later row taps skip the interstitial.
                        DefaultStorageActivity.this.interstitialAd = null;
                    }
                });
            }
        });
    }

    /**
     * Walks the SD card recursively, adding doc and apk byte sizes to sdDocSize and sdApkSize. The
     * background task calls it, so text updates are posted with runOnUiThread. Matching is a
     * case-sensitive suffix test on the full path, so "REPORT.PDF" falls through to the last
     * branch. The first matching branch wins, so media suffixes are checked before document ones.
     * An unreadable directory lists as null and is skipped.
     */
    public final void scanSdCategories(File file) {
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File file2 : listFiles) {
                if (file2 != null) {
                    if (file2.isDirectory()) {
                        scanSdCategories(file2);
                    } else if (file2.getAbsolutePath().endsWith(".jpg") ||
                            file2.getAbsolutePath().endsWith(".png") ||
                            file2.getAbsolutePath().endsWith(".jpeg") ||
                            file2.getAbsolutePath().endsWith(".mp4") ||
                            file2.getAbsolutePath().endsWith(".3gp") ||
                            file2.getAbsolutePath().endsWith(".mkv") ||
                            file2.getAbsolutePath().endsWith(".avi") ||
                            file2.getAbsolutePath().endsWith(".webm") ||
                            file2.getAbsolutePath().endsWith(".mp3") ||
                            file2.getAbsolutePath().endsWith(".ogg") ||
                            file2.getAbsolutePath().endsWith(".wav") ||
                            file2.getAbsolutePath().endsWith(".m4a") ||
                            file2.getAbsolutePath().endsWith(".mid") ||
                            file2.getAbsolutePath().endsWith(".aac") ||
                            file2.getAbsolutePath().endsWith(".flac")) {
                        // Media files are counted through the MediaStore
                    } else if (file2.getAbsolutePath().endsWith(".zip") ||
                            file2.getAbsolutePath().endsWith(".doc") ||
                            file2.getAbsolutePath().endsWith(".pdf") ||
                            file2.getAbsolutePath().endsWith(".rtf") ||
                            file2.getAbsolutePath().endsWith(".tex") ||
                            file2.getAbsolutePath().endsWith(".txt") ||
                            file2.getAbsolutePath().endsWith(".wks") ||
                            file2.getAbsolutePath().endsWith(".wpd") ||
                            file2.getAbsolutePath().endsWith(".jar") ||
                            file2.getAbsolutePath().endsWith(".ppt") ||
                            file2.getAbsolutePath().endsWith(".pptx") ||
                            file2.getAbsolutePath().endsWith(".xls") ||
                            file2.getAbsolutePath().endsWith(".xlsx") ||
                            file2.getAbsolutePath().endsWith(".docx") ||
                            file2.getAbsolutePath().endsWith(".rar") ||
                            file2.getAbsolutePath().endsWith(".rtf")) {
                        // sdDocSize is written on the worker thread. Each match posts one label
                        // update, which reads the total when it runs and so may already include
                        // later files.
                        sdDocSize += file2.length();
                        runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                DefaultStorageActivity.this.sdDocSizeText.setText("" + StorageUtils.formatSize(DefaultStorageActivity.sdDocSize));
                            }
                        });
                    } else if (file2.getAbsolutePath().endsWith(".apk")) {
                        // A 25,000,000-byte app.apk on the card adds 25,000,000 to sdApkSize.
                        sdApkSize += file2.length();
                        runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                DefaultStorageActivity.this.sdApkSizeText.setText("" + StorageUtils.formatSize(DefaultStorageActivity.sdApkSize));
                            }
                        });
                    } else {
                        directorySize(file2);
                    }
                }
            }
        }
    }

    /**
     * Recursively records every regular file under the given root into fileItems, extensionCounts,
     * totalSize and bigFileSize for the phone pass. When listFiles returns null or an empty array,
     * that directory is skipped.
     */
    public final void collectPhoneFiles(File file) {
        File[] listFiles = file.listFiles();
        if (listFiles != null && listFiles.length > 0) {
            for (int i = 0; i < listFiles.length; i++) {
                if (listFiles[i].isDirectory()) {
                    collectPhoneFiles(listFiles[i]);
                } else {
                    BigFileItem bigFileItem = new BigFileItem();
                    String name = listFiles[i].getName();
                    String absolutePath = listFiles[i].getAbsolutePath();
                    bigFileItem.name = name;
                    bigFileItem.path = absolutePath;
                    // The extension is the text from the last dot, keeping the dot and its case.
                    // So archive.tar.gz gives .gz, and PHOTO.JPG gives .JPG as a key separate from
                    // .jpg. A dot at index 0, as in .nomedia, gives no extension, so such a file
                    // is listed but not counted.
                    int lastIndexOf = name.lastIndexOf(".");
                    if (lastIndexOf > 0) {
                        String substring = name.substring(lastIndexOf);
                        bigFileItem.extension = substring;
                        // The first sighting stores 1; later sightings read the Integer count and
                        // store it plus one.
                        this.extensionCounts.put(substring, this.extensionCounts.containsKey(substring) ? ((Integer) this.extensionCounts.get(substring)).intValue() + 1 : 1);
                    }
                    bigFileItem.size = Long.valueOf(listFiles[i].length());
                    // In the phone pass, bigFileSize and totalSize both grow by this file's
                    // length, bigFileSize as a long and totalSize as a BigDecimal.
                    bigFileSize += listFiles[i].length();
                    // One label update is posted per file, and each shows bigFileSize as it is
                    // when the runnable runs.
                    runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            DefaultStorageActivity.this.bigFileSizeText.setText("" + StorageUtils.formatSize(DefaultStorageActivity.bigFileSize));
                        }
                    });
                    this.totalSize = this.totalSize.add(BigDecimal.valueOf(bigFileItem.size.longValue()));
                    // Items are added in walk order; sorting happens only after the whole pass.
                    this.fileItems.add(bigFileItem);
                }
            }
        }
    }

    /**
     * Same collection as collectPhoneFiles, but for the SD root. Items, counts and totalSize go
     * into the same fields, which the caller resets before the call. The SD big-file text shows
     * totalSize, and bigFileSize keeps the phone's total.
     */
    public final void collectSdFiles(File file) {
        File[] listFiles = file.listFiles();
        if (listFiles != null && listFiles.length > 0) {
            for (int i = 0; i < listFiles.length; i++) {
                if (listFiles[i].isDirectory()) {
                    collectSdFiles(listFiles[i]);
                } else {
                    BigFileItem bigFileItem = new BigFileItem();
                    String name = listFiles[i].getName();
                    String absolutePath = listFiles[i].getAbsolutePath();
                    bigFileItem.name = name;
                    bigFileItem.path = absolutePath;
                    int lastIndexOf = name.lastIndexOf(".");
                    if (lastIndexOf > 0) {
                        String substring = name.substring(lastIndexOf);
                        bigFileItem.extension = substring;
                        this.extensionCounts.put(substring, this.extensionCounts.containsKey(substring) ? ((Integer) this.extensionCounts.get(substring)).intValue() + 1 : 1);
                    }
                    bigFileItem.size = Long.valueOf(listFiles[i].length());
                    // totalSize grows before the post, so the label it shows includes at least
                    // this file.
                    this.totalSize = this.totalSize.add(BigDecimal.valueOf(bigFileItem.size.longValue()));
                    runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            // The SD big-file label shows totalSize as a long, read when the
                            // runnable runs.
                            DefaultStorageActivity.this.sdBigFileSizeText.setText("" + StorageUtils.formatSize(DefaultStorageActivity.this.totalSize.longValue()));
                        }
                    });
                    // These items share the list the caller reset, so the SD broadcast holds only
                    // card files when the root is the card.
                    this.fileItems.add(bigFileItem);
                }
            }
        }
    }

    /**
     * Returns up to six extensions in extensionCounts' iteration order, which is the
     * ExtensionCountComparator order once the caller has copied the counts into a TreeMap. Keys
     * containing 0, version or hash are skipped and do not count toward the six. Each item carries
     * the file count in its size field, not bytes: .pdf seen 42 times gives extension .pdf and
     * size 42.
     */
    public final ArrayList<BigFileItem> topExtensions() {
        ArrayList<BigFileItem> arrayList = new ArrayList<>();
        Iterator it = this.extensionCounts.entrySet().iterator();
        int i = 0;
        // i counts accepted entries. The check runs before each entry, so the loop stops once i
        // reaches 6.
        while (it.hasNext() && i <= 5) {
            Map.Entry entry = (Map.Entry) it.next();
            if (!String.valueOf(entry.getKey()).contains("0") && !String.valueOf(entry.getKey()).contains("version") && !String.valueOf(entry.getKey()).contains("hash")) {
                i++;
                BigFileItem bigFileItem = new BigFileItem();
                bigFileItem.extension = String.valueOf(entry.getKey());
                bigFileItem.size = (long) ((Integer) entry.getValue()).intValue();
                arrayList.add(bigFileItem);
            }
        }
        return arrayList;
    }

    /**
     * Static recursive byte total. A regular file gives its own length, a directory gives the sum
     * of its regular files at every depth, and anything else gives 0. For example, a folder
     * holding a.txt of 100 bytes and sub/b.bin of 50 bytes gives 150.
     */
    public static long directorySize(File file) {
        long j = 0;
        if (file.isDirectory()) {
            for (File file2 : file.listFiles()) {
                j += file2.isFile() ? file2.length() : directorySize(file2);
            }
            return j;
        } else if (file.isFile()) {
            return 0 + file.length();
        } else {
            return 0;
        }
    }

    /**
     * Each call allocates a new array, dropping the earlier roots. A null entry does not advance
     * the index, so later volumes shift down a slot. A path without /Android/data/ advances the
     * index but leaves its slot null. The kept root is the part of the path before that marker.
     */
    public final void resolveStorageRoots(File[] fileArr) {
        this.storageRoots = new String[Math.max(2, fileArr.length)];
        int i = 0;
        for (File file : fileArr) {
            if (file != null) {
                String absolutePath = file.getAbsolutePath();
                int indexOf = absolutePath.indexOf("/Android/data/");
                if (indexOf >= 0 && indexOf <= absolutePath.length()) {
                    this.storageRoots[i] = absolutePath.substring(0, indexOf);
                }
                i++;
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The banner is destroyed before super.onDestroy runs.
        AdView banner = this.adView;
        if (banner != null) {
            banner.destroy();
        }
        // A scan still running must not leave its dialog's window behind.
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The banner pauses before super.onPause, and in onResume it resumes before
        // super.onResume.
        AdView banner = this.adView;
        if (banner != null) {
            banner.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        AdView banner = this.adView;
        if (banner != null) {
            banner.resume();
        }
        super.onResume();
    }

    /**
     * Shows a blocking progress dialog, then works out the volume totals, the media sizes and both
     * file-list broadcasts. It fills the phone chart, and in onPostExecute builds the SD chart and
     * dismisses the dialog.
     */
    public final class ScanStorageTask extends AsyncTask<Void, Void, Void> {
        /**
         * Inner class, so every callback reaches the activity's fields through
         * DefaultStorageActivity.this.
         */
        public ScanStorageTask() {
        }

        /**
         * Runs on a worker thread, and every view write below goes through runOnUiThread. It
         * writes the static counters and the shared collect fields that onPostExecute and the
         * posted runnables later read.
         */
        @Override
        public Void doInBackground(Void... voidArr) {
            StorageInfo sdStorage = null;
            // Environment.isExternalStorageRemovable(File) exists only from API 21. Older devices
            // skip the removable search, so sdStorage stays null.
            if (Build.VERSION.SDK_INT >= 21) {
                // Look for a removable volume among the app's folders on each storage volume
                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                // Stays empty when no removable app folder is found, which leaves sdStorage null.
                String removablePath = "";
                if (externalStorageDirectory.exists()) {
                    // The first removable entry wins. If the check throws for one entry, the
                    // exception is logged and the search goes on. An unavailable volume has a
                    // null entry.
                    for (File file : ContextCompat.getExternalFilesDirs(DefaultStorageActivity.this, null)) {
                        if (file != null && file.exists()) {
                            try {
                                if (Environment.isExternalStorageRemovable(file)) {
                                    removablePath = file.getAbsolutePath();
                                    break;
                                }
                            } catch (Exception e) {
                                Log.e("TAG", e.toString());
                            }
                        }
                    }
                }
                if (!removablePath.isEmpty()) {
                    File removableRoot = new File(removablePath);
                    if (removableRoot.exists()) {
                        // StorageUtils is given the app folder path on the removable volume rather
                        // than the volume root.
                        sdStorage = StorageUtils.getStorageInfo(removableRoot.getPath());
                    }
                }
            }
            // The primary volume's info is read whatever the removable search found.
            StorageInfo phoneStorage = StorageUtils.getStorageInfo(Environment.getExternalStorageDirectory().getPath());
            // The views take their texts on the UI thread.
            final StorageInfo sdInfo = sdStorage;
            DefaultStorageActivity.this.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // With no removable volume the SD tab is hidden, so the SD panel cannot be
                    // reached.
                    if (sdInfo != null) {
                        long j = sdInfo.availableBytes;
                        long j2 = sdInfo.totalBytes;
                        // Used bytes are total minus available. For example, 64,000,000,000 total
                        // with 20,000,000,000 available gives 44,000,000,000 used.
                        long j3 = j2 - j;
                        DefaultStorageActivity.this.sdTotalText.setText("" + StorageUtils.formatSize(j2));
                        DefaultStorageActivity.this.sdUsedText.setText("" + StorageUtils.formatSize(j3));
                        // Free is worked out from the formatted strings rather than from
                        // availableBytes. The leading number of each string is rounded to an int,
                        // the two are subtracted, and GB is appended. If formatSize gave 59.6 GB
                        // and 41.0 GB, the label reads 19 GB, from 60 minus 41.
                        DefaultStorageActivity.this.sdFreeText.setText("" + Math.subtractExact(Math.round(Float.parseFloat(String.valueOf(StorageUtils.formatSize(j2)).split(" ")[0])), Math.round(Float.parseFloat(String.valueOf(StorageUtils.formatSize(j3)).split(" ")[0]))) + " GB");
                    } else {
                        DefaultStorageActivity.this.sdTab.setVisibility(View.GONE);
                    }
                    long j4 = phoneStorage.availableBytes;
                    long j5 = phoneStorage.totalBytes;
                    long j6 = j5 - j4;
                    DefaultStorageActivity.this.totalText.setText("" + StorageUtils.formatSize(j5));
                    DefaultStorageActivity.this.usedText.setText("" + StorageUtils.formatSize(j6));
                    Math.round(Float.parseFloat(String.valueOf(StorageUtils.formatSize(j6)).split(" ")[0]));
                    // The phone free label uses the same string arithmetic as the SD one.
                    DefaultStorageActivity.this.freeText.setText("" + Math.subtractExact(Math.round(Float.parseFloat(String.valueOf(StorageUtils.formatSize(j5)).split(" ")[0])), Math.round(Float.parseFloat(String.valueOf(StorageUtils.formatSize(j6)).split(" ")[0]))) + " GB");
                }
            });

            // Sizes of the media files known to the MediaStore
            Cursor audioCursor = DefaultStorageActivity.this.managedQuery(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_id", "title", "duration", "_size"}, null, null, "title DESC");
            for (int i = 0; i < audioCursor.getCount(); i++) {
                audioCursor.moveToPosition(i);
                DefaultStorageActivity.audioSize += new File(audioCursor.getString(audioCursor.getColumnIndex("_data"))).length();
                // One audio label update is posted per row.
                DefaultStorageActivity.this.runOnUiThread(new AudioSizeUpdater(DefaultStorageActivity.this));
            }
            // The sort order does not affect the sums; only the rows' paths matter.
            Cursor imageCursor = DefaultStorageActivity.this.managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_id"}, null, null, "datetaken DESC");
            for (int i = 0; i < imageCursor.getCount(); i++) {
                imageCursor.moveToPosition(i);
                DefaultStorageActivity.imageSize += new File(imageCursor.getString(imageCursor.getColumnIndex("_data"))).length();
                DefaultStorageActivity.this.runOnUiThread(new ImageSizeUpdater(DefaultStorageActivity.this));
            }
            Cursor videoCursor = DefaultStorageActivity.this.managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_id"}, null, null, "title DESC");
            for (int i = 0; i < videoCursor.getCount(); i++) {
                videoCursor.moveToPosition(i);
                DefaultStorageActivity.videoSize += new File(videoCursor.getString(videoCursor.getColumnIndex("_data"))).length();
                DefaultStorageActivity.this.runOnUiThread(new VideoSizeUpdater(DefaultStorageActivity.this));
            }

            DefaultStorageActivity defaultStorageActivity = DefaultStorageActivity.this;
            // Fills phoneDocSize and phoneApkSize before the phone chart is posted at the end of
            // this method.
            defaultStorageActivity.scanPhoneCategories(defaultStorageActivity.phoneRoot);

            // Phone storage: collect all files and broadcast the results
            DefaultStorageActivity.this.fileItems = new ArrayList<>();
            DefaultStorageActivity.this.extensionCounts = new HashMap();
            // scanRoot is set back to primary storage inline as the pass begins.
            DefaultStorageActivity.this.collectPhoneFiles(DefaultStorageActivity.this.scanRoot = new File(Environment.getExternalStorageDirectory().getAbsolutePath()));
            Collections.sort(DefaultStorageActivity.this.fileItems, new FileScanService.FileSizeComparator());
            // The counts are copied into a TreeMap ordered by ExtensionCountComparator, which is
            // handed the unsorted map. A TreeMap keeps only one of any keys its comparator reports
            // as equal.
            TreeMap phoneCounts = new TreeMap(new FileScanService.ExtensionCountComparator(DefaultStorageActivity.this.extensionCounts));
            phoneCounts.putAll(DefaultStorageActivity.this.extensionCounts);
            DefaultStorageActivity.this.extensionCounts = phoneCounts;
            // Average file size in MiB, with each division rounded half-up to two places. For
            // example, 10,485,760 bytes over 4 files gives 2,621,440.00, then 2.50. Math.max keeps
            // the divisor at least 1, so an empty tree gives 0.00 rather than an exception.
            BigDecimal phoneAverage = DefaultStorageActivity.this.totalSize.divide(BigDecimal.valueOf((long) Math.max(1, DefaultStorageActivity.this.fileItems.size())), 2, RoundingMode.HALF_UP).divide(BigDecimal.valueOf(1048576), 2, RoundingMode.HALF_UP);
            Intent intent = new Intent();
            intent.setAction("storage.analyzer.everjustapps.scanfinish");
            intent.putExtra("average", phoneAverage.toString());
            // Under 100 items the whole sorted list is sent; from 100 items on, only the first 20
            // are. So 99 files send 99, and 100 files send 20.
            intent.putParcelableArrayListExtra("TopFiles", DefaultStorageActivity.this.fileItems.size() < 100 ? new ArrayList<>(DefaultStorageActivity.this.fileItems) : new ArrayList<>(DefaultStorageActivity.this.fileItems.subList(0, 20)));
            intent.putParcelableArrayListExtra("TopExtension", DefaultStorageActivity.this.topExtensions());
            // Both passes broadcast the same action with the same extra keys, phone results first.
            // Nothing in the intent tells receivers which volume it describes.
            DefaultStorageActivity.this.sendBroadcast(intent);

            // SD card storage: collect all files and broadcast the results
            DefaultStorageActivity.this.fileItems = new ArrayList<>();
            DefaultStorageActivity.this.extensionCounts = new HashMap();
            DefaultStorageActivity.this.totalSize = BigDecimal.ZERO;
            // Roots are resolved again here, on the worker.
            DefaultStorageActivity.this.resolveStorageRoots(ContextCompat.getExternalFilesDirs(DefaultStorageActivity.this, null));
            // Gated on the primary storage state that isExternalStorageMounted reads.
            if (DefaultStorageActivity.isExternalStorageMounted()) {
                try {
                    // Any exception from here on, including one from the card walk, is swallowed,
                    // and scanRoot keeps whatever value it had reached.
                    if (DefaultStorageActivity.this.storageRoots[1] != null) {
                        DefaultStorageActivity defaultStorageActivity5 = DefaultStorageActivity.this;
                        defaultStorageActivity5.sdCardPath = defaultStorageActivity5.storageRoots[1];
                        DefaultStorageActivity.this.scanRoot = new File(DefaultStorageActivity.this.sdCardPath);
                        // The card's doc and apk sizes, which the SD chart reads.
                        DefaultStorageActivity.this.scanSdCategories(DefaultStorageActivity.this.scanRoot);
                    }
                } catch (Exception ignored) {
                    // Keep scanning the current root
                }
            }
            DefaultStorageActivity defaultStorageActivity6 = DefaultStorageActivity.this;
            // Runs whether or not an SD root was found. With none, scanRoot is still the primary
            // root, so this second pass and its broadcast cover phone storage again.
            defaultStorageActivity6.collectSdFiles(defaultStorageActivity6.scanRoot);
            Collections.sort(DefaultStorageActivity.this.fileItems, new FileScanService.FileSizeComparator());
            TreeMap treeMap = new TreeMap(new FileScanService.ExtensionCountComparator(DefaultStorageActivity.this.extensionCounts));
            treeMap.putAll(DefaultStorageActivity.this.extensionCounts);
            DefaultStorageActivity.this.extensionCounts = treeMap;
            BigDecimal sdAverage = DefaultStorageActivity.this.totalSize.divide(BigDecimal.valueOf((long) Math.max(1, DefaultStorageActivity.this.fileItems.size())), 2, RoundingMode.HALF_UP).divide(BigDecimal.valueOf(1048576), 2, RoundingMode.HALF_UP);
            Intent intent2 = new Intent();
            intent2.setAction("storage.analyzer.everjustapps.scanfinish");
            intent2.putExtra("average", sdAverage.toString());
            intent2.putParcelableArrayListExtra("TopFiles", DefaultStorageActivity.this.fileItems.size() < 100 ? new ArrayList<>(DefaultStorageActivity.this.fileItems) : new ArrayList<>(DefaultStorageActivity.this.fileItems.subList(0, 20)));
            intent2.putParcelableArrayListExtra("TopExtension", DefaultStorageActivity.this.topExtensions());
            DefaultStorageActivity.this.sendBroadcast(intent2);
            // The chart view is set up and drawn on the UI thread.
            DefaultStorageActivity.this.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // The phone chart gets the same setup as the SD chart, except that tapping a
                    // slice does not highlight it.
                    DefaultStorageActivity.this.phonePieChart.setUsePercentValues(true);
                    DefaultStorageActivity.this.phonePieChart.getDescription().a = false;
                    DefaultStorageActivity.this.phonePieChart.h(5.0f, 10.0f, 5.0f, 5.0f);
                    DefaultStorageActivity.this.phonePieChart.setDragDecelerationFrictionCoef(0.95f);
                    DefaultStorageActivity.this.phonePieChart.h(20.0f, 0.0f, 20.0f, 0.0f);
                    DefaultStorageActivity.this.phonePieChart.setDrawHoleEnabled(true);
                    DefaultStorageActivity.this.phonePieChart.setHoleColor(Color.WHITE);
                    DefaultStorageActivity.this.phonePieChart.setTransparentCircleColor(Color.WHITE);
                    DefaultStorageActivity.this.phonePieChart.setTransparentCircleAlpha(110);
                    DefaultStorageActivity.this.phonePieChart.setHoleRadius(58.0f);
                    DefaultStorageActivity.this.phonePieChart.setTransparentCircleRadius(61.0f);
                    DefaultStorageActivity.this.phonePieChart.setDrawCenterText(true);
                    DefaultStorageActivity.this.phonePieChart.setEntryLabelTextSize(8.0f);
                    DefaultStorageActivity.this.phonePieChart.setRotationAngle(0.0f);
                    DefaultStorageActivity.this.phonePieChart.setRotationEnabled(true);
                    DefaultStorageActivity.this.phonePieChart.setHighlightPerTapEnabled(false);
                    DefaultStorageActivity.this.phonePieChart.setEntryLabelColor(Color.WHITE);
                    Legend legend = DefaultStorageActivity.this.phonePieChart.getLegend();
                    legend.h = 1;
                    legend.g = 3;
                    legend.i = 2;
                    legend.j = false;
                    legend.a = false;
                    // Called from a runnable already on the UI thread, so PhoneChartRedraw runs at
                    // once, before the data is set.
                    DefaultStorageActivity.this.runOnUiThread(new PhoneChartRedraw(DefaultStorageActivity.this));
                    // Same MiB truncation and six-entry order as the SD chart, but with the phone doc and
                    // apk totals. bigFileSize here is the phone pass's total.
                    ArrayList arrayList = new ArrayList();
                    // Same whole-MiB truncation as the SD chart: 1,048,575 bytes of images gives a
                    // zero slice.
                    arrayList.add(new PieEntry(DefaultStorageActivity.imageSize / 1048576, "Image", Integer.valueOf(R.drawable.image_icon)));
                    arrayList.add(new PieEntry(DefaultStorageActivity.videoSize / 1048576, "Video", Integer.valueOf(R.drawable.video_icon)));
                    arrayList.add(new PieEntry(DefaultStorageActivity.audioSize / 1048576, "Audio", Integer.valueOf(R.drawable.audio_icon)));
                    arrayList.add(new PieEntry(DefaultStorageActivity.phoneDocSize / 1048576, "Doc", Integer.valueOf(R.drawable.doc_icon)));
                    arrayList.add(new PieEntry(DefaultStorageActivity.bigFileSize / 1048576, "Big File", Integer.valueOf(R.drawable.big_file_icon)));
                    arrayList.add(new PieEntry(DefaultStorageActivity.phoneApkSize / 1048576, "Apk", Integer.valueOf(R.drawable.apk_file_icon)));
                    PieDataSet dataSet = new PieDataSet(arrayList);
                    dataSet.t = Utils.convertDpToPixel(3.0f);
                    dataSet.u = Utils.convertDpToPixel(5.0f);
                    ArrayList arrayList2 = new ArrayList();
                    arrayList2.add(Integer.valueOf(Color.parseColor("#fb3954")));
                    arrayList2.add(Integer.valueOf(Color.parseColor("#ffc107")));
                    arrayList2.add(Integer.valueOf(Color.parseColor("#943eff")));
                    arrayList2.add(Integer.valueOf(Color.parseColor("#21b6a8")));
                    arrayList2.add(Integer.valueOf(Color.parseColor("#0091e7")));
                    arrayList2.add(Integer.valueOf(Color.parseColor("#e87a00")));
                    dataSet.a = arrayList2;
                    dataSet.z = 80.0f;
                    dataSet.A = 0.2f;
                    dataSet.B = 0.4f;
                    dataSet.w = 2;
                    ChartData pieData = new PieData(dataSet);
                    PercentFormatter valueFormatter = new PercentFormatter();

                    Iterator it2 = pieData.i.iterator();
                    while (it2.hasNext()) {
                        ((IDataSet) it2.next()).setValueFormatter(valueFormatter);
                    }
                    Iterator it3 = pieData.i.iterator();
                    while (it3.hasNext()) {
                        ((IDataSet) it3.next()).f();
                    }
                    Iterator it4 = pieData.i.iterator();
                    while (it4.hasNext()) {
                        ((IDataSet) it4.next()).D();
                    }
                    // The invalidate calls follow setData so the new slices get drawn.
                    DefaultStorageActivity.this.phonePieChart.setData(pieData);
                    DefaultStorageActivity.this.phonePieChart.E = null;
                    DefaultStorageActivity.this.phonePieChart.setLastHighlighted(null);
                    DefaultStorageActivity.this.phonePieChart.invalidate();
                    DefaultStorageActivity.this.phonePieChart.invalidate();
                }
            });
            // Returning hands control to onPostExecute on the UI thread.
            return null;
        }

        /**
         * Runs on the UI thread after doInBackground returns, so every counter the SD chart reads
         * is final. The dialog goes away only after that chart is built.
         */
        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            DefaultStorageActivity.this.sdChart.run();
            DefaultStorageActivity.this.progressDialog.dismiss();
        }

        /**
         * AsyncTask calls this on the UI thread from execute, before doInBackground starts, so the
         * dialog is on screen before any scanning.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            AlertDialog.Builder builder = new AlertDialog.Builder(DefaultStorageActivity.this);
            View inflate = LayoutInflater.from(DefaultStorageActivity.this).inflate(R.layout.progress_dialog, null);
            RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.rel_layout);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.gif_loading);
            RequestManager requestManager = Glide.with(DefaultStorageActivity.this);
            Integer valueOf = Integer.valueOf(R.drawable.gif_1);
            requestManager.getClass();
            // Loads the animated loading drawable into the dialog's image view through Glide.
            new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(valueOf).into(imageView);
            builder.setView(relativeLayout);
            DefaultStorageActivity.this.progressDialog = builder.create();
            // ColorDrawable(0) is fully transparent, so only the inflated layout shows.
            DefaultStorageActivity.this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            DefaultStorageActivity.this.progressDialog.setView(inflate);
            // Back presses and outside taps cannot close the dialog; only onPostExecute or
            // onDestroy dismisses it.
            DefaultStorageActivity.this.progressDialog.setCancelable(false);
            DefaultStorageActivity.this.progressDialog.show();
        }
    }

    /**
     * Same suffix tests and branch order as scanSdCategories, but run on the worker over
     * phoneRoot, writing phoneDocSize, phoneApkSize and the phone labels. For example, notes.txt
     * of 2,048 bytes adds 2,048 to phoneDocSize, while photo.jpg adds nothing here because media
     * sizes come from the MediaStore.
     */
    public final void scanPhoneCategories(File file) {
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File file2 : listFiles) {
                if (file2 != null) {
                    if (file2.isDirectory()) {
                        scanPhoneCategories(file2);
                    } else if (file2.getAbsolutePath().endsWith(".jpg") ||
                            file2.getAbsolutePath().endsWith(".png") ||
                            file2.getAbsolutePath().endsWith(".jpeg") ||
                            file2.getAbsolutePath().endsWith(".mp4") ||
                            file2.getAbsolutePath().endsWith(".3gp") ||
                            file2.getAbsolutePath().endsWith(".mkv") ||
                            file2.getAbsolutePath().endsWith(".avi") ||
                            file2.getAbsolutePath().endsWith(".webm") ||
                            file2.getAbsolutePath().endsWith(".mp3") ||
                            file2.getAbsolutePath().endsWith(".ogg") ||
                            file2.getAbsolutePath().endsWith(".wav") ||
                            file2.getAbsolutePath().endsWith(".m4a") ||
                            file2.getAbsolutePath().endsWith(".mid") ||
                            file2.getAbsolutePath().endsWith(".aac") ||
                            file2.getAbsolutePath().endsWith(".flac")) {
                        // Media files are counted through the MediaStore
                    } else if (file2.getAbsolutePath().endsWith(".zip") ||
                            file2.getAbsolutePath().endsWith(".doc") ||
                            file2.getAbsolutePath().endsWith(".pdf") ||
                            file2.getAbsolutePath().endsWith(".rtf") ||
                            file2.getAbsolutePath().endsWith(".tex") ||
                            file2.getAbsolutePath().endsWith(".txt") ||
                            file2.getAbsolutePath().endsWith(".wks") ||
                            file2.getAbsolutePath().endsWith(".wpd") ||
                            file2.getAbsolutePath().endsWith(".jar") ||
                            file2.getAbsolutePath().endsWith(".ppt") ||
                            file2.getAbsolutePath().endsWith(".pptx") ||
                            file2.getAbsolutePath().endsWith(".xls") ||
                            file2.getAbsolutePath().endsWith(".xlsx") ||
                            file2.getAbsolutePath().endsWith(".docx") ||
                            file2.getAbsolutePath().endsWith(".rar") ||
                            file2.getAbsolutePath().endsWith(".rtf")) {
                        // Each match posts one doc label update, which reads the total when it
                        // runs.
                        phoneDocSize += file2.length();
                        runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                DefaultStorageActivity.this.docSizeText.setText("" + StorageUtils.formatSize(DefaultStorageActivity.phoneDocSize));
                            }
                        });
                    } else if (file2.getAbsolutePath().endsWith(".apk")) {
                        // A 25,000,000-byte app.apk adds 25,000,000 to phoneApkSize.
                        phoneApkSize += file2.length();
                        runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                DefaultStorageActivity.this.apkSizeText.setText("" + StorageUtils.formatSize(DefaultStorageActivity.phoneApkSize));
                            }
                        });
                    } else {
                        directorySize(file2);
                    }
                }
            }
        }
    }
}
