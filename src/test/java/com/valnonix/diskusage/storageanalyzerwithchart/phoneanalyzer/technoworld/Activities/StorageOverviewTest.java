/*
 * Robolectric tests of DefaultStorageActivity's overview. They check its phone and SD totals, the
 * per-category sizes and pie charts after the background scan, the delayed navigation from each
 * row, and StorageUtils.formatSize. Storage comes from Phone, whose volumes are 64 GiB: the phone
 * has 40 GiB free and a card 30 GiB. The overview helper pauses the AsyncTask executor, so tests
 * control when the scan runs. It then runs the scan and drains the main looper before anything is
 * asserted. The scan also sends a broadcast with its result, which the first test reads.
 */
package com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.AppState;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import model.BigFileItem;

import util.StorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.R;

import host.Phone;

/**
 * The storage overview and its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageOverviewTest {
    /**
     * One MiB in bytes; the test files are written as whole multiples of it, so each size reads as
     * "N.0 MB".
     */
    static final int MB = 1048576;

    /**
     * Opens the overview and runs its scan to the end while the screen is shown.
     */
    static DefaultStorageActivity overview() {
        // A paused executor holds the scan's background work until runAll. The scan therefore runs
        // after setup, while the activity is on screen, and its posted results are then drained by
        // idling the main looper.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        DefaultStorageActivity storage = Robolectric.buildActivity(DefaultStorageActivity.class).setup().get();
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        return storage;
    }

    private static String text(DefaultStorageActivity storage, int id) {
        return ((TextView) storage.findViewById(id)).getText().toString();
    }

    /**
     * The chart's slices as "label value" in their order.
     */
    private static String slices(PieChart chart) {
        List<String> slices = new ArrayList<>();
        // Reads the first data set of the chart's data through its field i, keeping the entries in
        // the order the activity added them.
        for (PieEntry entry : ((PieDataSet) chart.getData().i.get(0)).getValues()) {
            // Values are cast to int, so 3.0 becomes "3"; the slice values here are in MiB.
            slices.add(entry.getLabel() + " " + (int) entry.getValue());
        }
        return String.join(", ", slices);
    }

    @Test
    public void thePhoneFiguresAndChartMatchItsFilesAndStayOnReopening() {
        File phone = Phone.storage();
        Phone.file(phone, "DCIM/a.jpg", 3 * MB);
        Phone.file(phone, "Movies/b.mp4", 2 * MB);
        Phone.file(phone, "Music/c.mp3", MB);
        Phone.file(phone, "Documents/d.pdf", 3 * MB);
        Phone.file(phone, "Documents/w.docx", MB);
        Phone.file(phone, "Download/e.apk", 5 * MB);

        // Opens the overview twice on the same files, so the figures must not add up again on a
        // second scan.
        for (int open = 0; open < 2; open++) {
            DefaultStorageActivity storage = overview();
            assertFalse(storage.progressDialog.isShowing());
            // Phone.storage registers 16777216 blocks of 4 KiB with 10485760 free: 64 GiB in total
            // and 40 GiB free, so 24 GiB is used.
            assertEquals("64.0 GB", text(storage, R.id.txt_total));
            assertEquals("24.0 GB", text(storage, R.id.txt_used));
            assertEquals("40 GB", text(storage, R.id.txt_free));
            assertEquals("3.0 MB", text(storage, R.id.txt_img_size));
            assertEquals("2.0 MB", text(storage, R.id.txt_video_size));
            assertEquals("1.0 MB", text(storage, R.id.txt_audio_size));
            // Documents holds d.pdf of 3 MiB and w.docx of 1 MiB, so the document figure is 4.0
            // MB.
            assertEquals("4.0 MB", text(storage, R.id.txt_doc_size));
            assertEquals("5.0 MB", text(storage, R.id.txt_apk_size));
            // The big-file figure covers all six files: 3+2+1+3+1+5 = 15 MiB.
            assertEquals("15.0 MB", text(storage, R.id.txt_big_size));
            assertEquals("Image 3, Video 2, Audio 1, Doc 4, Big File 15, Apk 5", slices(storage.phonePieChart));
            // With no removable volume registered, the SD tab stays hidden.
            assertEquals(View.GONE, storage.findViewById(R.id.card_2).getVisibility());
        }

        // The phone's result goes out first: its files largest first, the average in MiB.
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("storage.analyzer.everjustapps.scanfinish", result.getAction());
        // 15 MiB over 6 files gives an average of 2.50 MiB, formatted with two decimals.
        assertEquals("2.50", result.getStringExtra("average"));
        ArrayList<BigFileItem> top = result.getParcelableArrayListExtra("TopFiles");
        // e.apk, at 5 MiB, is the largest file, so it comes first.
        assertEquals("e.apk", top.get(0).name);
        assertEquals(6, top.size());
    }

    @Test
    public void withACardAndADriveTheSdTabShowsTheCardsFiguresOnceTheScanHasSummedThem() {
        File phone = Phone.storage();
        File card = Phone.card();
        // A second removable volume sits beside the card; the SD tab must still show the card's
        // files, 2 and 3 MiB.
        Phone.removable("drive");
        Phone.file(phone, "DCIM/a.jpg", 3 * MB);
        Phone.file(card, "Docs/f.pdf", 2 * MB);
        Phone.file(card, "Apps/g.apk", 3 * MB);
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        DefaultStorageActivity storage = Robolectric.buildActivity(DefaultStorageActivity.class).setup().get();
        // The card is walked by the background scan, not while the screen is created.
        assertEquals(0, DefaultStorageActivity.sdDocSize);
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();

        View sdTab = storage.findViewById(R.id.card_2);
        assertEquals(View.VISIBLE, sdTab.getVisibility());
        sdTab.performClick();
        assertEquals(View.VISIBLE, storage.sdCard.getVisibility());
        assertEquals(View.GONE, storage.phoneCard.getVisibility());
        assertEquals("64.0 GB", text(storage, R.id.txt_sd_total));
        // The card volume also has 64 GiB with 30 GiB free, so 34 GiB is used.
        assertEquals("34.0 GB", text(storage, R.id.txt_sd_used));
        assertEquals("30 GB", text(storage, R.id.txt_sd_free));
        assertEquals("2.0 MB", text(storage, R.id.txt_sd_doc_size));
        assertEquals("3.0 MB", text(storage, R.id.txt_sd_apk_size));
        assertEquals("5.0 MB", text(storage, R.id.txt_sd_big_size));
        String chart = slices(storage.sdPieChart);
        // Checked with contains, so only these three slices are fixed and not their order or the
        // other slices.
        assertTrue(chart, chart.contains("Image 3") && chart.contains("Doc 2") && chart.contains("Apk 3"));

        storage.findViewById(R.id.card_1).performClick();
        assertEquals(View.GONE, storage.sdCard.getVisibility());
        assertEquals(View.VISIBLE, storage.phoneCard.getVisibility());
    }

    @Test
    public void eachRowStartsItsScreenHalfASecondLater() {
        Phone.storage();
        DefaultStorageActivity storage = overview();
        // rows and screens are paired by index; the SD image and video rows open the same screens
        // as the phone rows.
        int[] rows = {R.id.rl_image, R.id.rl_audio, R.id.rl_doc, R.id.rel_sd_image, R.id.rl_sd_audio, R.id.rl_sd_doc,
                R.id.rl_video, R.id.rl_apk, R.id.rl_big_file, R.id.rl_sd_apk, R.id.rl_sd_big_file, R.id.rel_sd_video};
        Class<?>[] screens = {ChooseImage_Activity.class, AudioFileActivity.class, DocumentFileActivity.class,
                ChooseImage_Activity.class, AudioFileActivity.class, SDDocumentFileActivity.class,
                ChooseVideo_Activity.class, ApkFileActivity.class, BigFileActivity.class, SDApkFileActivity.class,
                SDBigfileActivity.class, ChooseVideo_Activity.class};
        for (int i = 0; i < rows.length; i++) {
            storage.findViewById(rows[i]).performClick();
            // Idling 499 ms and then 1 ms more proves that the screen starts at exactly 500 ms and
            // not before.
            ShadowLooper.idleMainLooper(499, TimeUnit.MILLISECONDS);
            assertNull(shadowOf(storage).getNextStartedActivity());
            ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
            assertEquals(screens[i].getName(), shadowOf(storage).getNextStartedActivity().getComponent().getClassName());
            if (screens[i] == BigFileActivity.class || screens[i] == SDBigfileActivity.class) {
                // Big-file screens are told which volume to scan through the static scanVolume: 1
                // for the phone and 2 for the SD card.
                assertEquals(screens[i] == BigFileActivity.class ? 1 : 2, AppState.scanVolume);
            }
            // The first six rows leave the interstitial; the video row shows it, and it is gone.
            if (i == 5) {
                assertNotNull(storage.interstitialAd);
            }
            if (i == 6) {
                assertNull(storage.interstitialAd);
            }
        }
        storage.findViewById(R.id.img_policy).performClick();
        assertEquals(Activity_Policy.class.getName(), shadowOf(storage).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sizesReadAsANumberAPointAndAUnitWhateverTheLocale() {
        Locale before = Locale.getDefault();
        // German formatting uses a comma as the decimal mark, so the dotted results show that
        // formatSize ignores the default locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("0.0 B", StorageUtils.formatSize(0));
            // 1023 bytes stays in bytes, one short of a KiB.
            assertEquals("1023.0 B", StorageUtils.formatSize(1023));
            // 1536 / 1024 = 1.5, so the value reads in KB.
            assertEquals("1.5 KB", StorageUtils.formatSize(1536));
            // 64L << 30 is 64 GiB; the long shift avoids int overflow.
            assertEquals("64.0 GB", StorageUtils.formatSize(64L << 30));
            assertEquals("2.0 TB", StorageUtils.formatSize(2L << 40));
        } finally {
            // Restores the default locale so that later tests in the same JVM are unaffected.
            Locale.setDefault(before);
        }
    }
}
