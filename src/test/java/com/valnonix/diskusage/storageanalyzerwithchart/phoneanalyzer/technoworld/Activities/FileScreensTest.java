/*
 * Robolectric tests for the document and APK screens. Each test makes files with Phone, sets the
 * static view mode in AppState where the layout matters, and reaches the screen through open,
 * which taps the overview row and runs the screen's scan. It then clicks rows and dialog buttons
 * through press and checks the started intents, size labels and row orientation. press consumes
 * the started intent, so each dialog action here starts with a fresh row click.
 */
package com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities;

import static com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities.MediaScreensTest.open;
import static com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities.MediaScreensTest.press;
import static com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities.MediaScreensTest.row;
import static com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities.MediaScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.AppState;
import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.R;

import host.Phone;

/**
 * Documents, SD documents, APKs, SD APKs, each opened from its row of the storage
 * overview.
 */
@RunWith(RobolectricTestRunner.class)
public class FileScreensTest {
    /**
     * MIME type the APK screens must put on the view intent; assertOpens compares it with the
     * intent's type.
     */
    private static final String APK = "application/vnd.android.package-archive";

    /**
     * The row whose name text is the given file name.
     */
    private static View named(RecyclerView list, int nameId, String name) {
        // Walks adapter positions in order and returns the first row whose name field matches
        // exactly; row needs a bound holder at each position it checks.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text(row(list, i), nameId).equals(name)) {
                return row(list, i);
            }
        }
        // A missing name fails with the name in the message instead of a null row further on.
        throw new AssertionError(name + " not listed");
    }

    /**
     * Requires exactly the read-grant flag, so any extra flag fails; only the file name of the
     * data path is compared because the URI is a content URI, whose path carries a provider prefix
     * (see the video test in MediaScreensTest).
     */
    private static void assertOpens(Intent intent, String type, File file) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(type, intent.getType());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.getFlags());
        assertEquals(file.getName(), new File(intent.getData().getPath()).getName());
    }

    private static void assertShares(Intent chooser, File file) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("*/*", send.getType());
        assertEquals(file.getName(), new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).getName());
    }

    /**
     * A grid row is laid out top to bottom, a list row side by side.
     */
    private static int orientation(RecyclerView list) {
        // Reads row 0, so the list needs at least one row; the cast assumes each row's root is a
        // LinearLayout.
        return ((LinearLayout) row(list, 0)).getOrientation();
    }

    @Test
    public void documentsOpenByTypeShareAndSwitchToAGrid() {
        // Two rows means both the PDF under Documents and the ZIP under Download are listed; 2048
        // bytes shows as 2.0 KB, keeping the decimal even when it is zero.
        File phone = Phone.storage();
        File pdf = Phone.file(phone, "Documents/report.pdf", 2048);
        Phone.file(phone, "Download/archive.zip", 100);
        AppState.documentViewMode = 1;
        DocumentFileActivity docs = open(R.id.rl_doc, DocumentFileActivity.class);
        assertEquals(2, docs.recyclerView.getAdapter().getItemCount());
        assertEquals("2.0 KB", text(named(docs.recyclerView, R.id.txt_doc_text, "report.pdf"), R.id.txt_doc_size_text));

        named(docs.recyclerView, R.id.txt_doc_text, "report.pdf").performClick();
        assertOpens(press(docs, R.id.button_open), "application/pdf", pdf);
        named(docs.recyclerView, R.id.txt_doc_text, "report.pdf").performClick();
        assertShares(press(docs, R.id.button_share), pdf);
        // A ZIP has no viewer type, so open starts no activity and shows a toast instead.
        named(docs.recyclerView, R.id.txt_doc_text, "archive.zip").performClick();
        assertNull(press(docs, R.id.button_open));
        assertEquals("cant open this file", ShadowToast.getTextOfLatestToast());

        // Mode 1 puts rows side by side; the grid button stacks them and swaps which toggle button
        // is visible.
        assertEquals(LinearLayout.HORIZONTAL, orientation(docs.recyclerView));
        docs.grid_img.performClick();
        assertEquals(LinearLayout.VERTICAL, orientation(docs.recyclerView));
        assertEquals(View.VISIBLE, docs.list_img.getVisibility());
        assertEquals(View.GONE, docs.grid_img.getVisibility());
    }

    @Test
    public void aToggleDuringTheDocumentScanShowsAListTheScanLeavesAndLeavingClosesTheDialog() {
        Phone.file(Phone.storage(), "Documents/report.pdf", 100);
        // The paused executor holds each scan until runAll, so the grid toggle and the later
        // destroy both happen while a scan is pending.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        DocumentFileActivity docs = Robolectric.buildActivity(DocumentFileActivity.class).setup().get();
        docs.loadingDialog.cancel();
        docs.grid_img.performClick();
        // The list the toggle installed stays empty after the scan, while the current adapter
        // holds the one scanned file.
        List<Object> shown = docs.adapter.items;
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shown.size());
        assertEquals(1, docs.adapter.getItemCount());

        // A screen left before its scan runs must have closed its loading dialog; running the
        // queued scan afterwards fails the test on any exception.
        ActivityController<DocumentFileActivity> left = Robolectric.buildActivity(DocumentFileActivity.class).setup();
        left.pause().stop().destroy();
        assertFalse(left.get().loadingDialog.isShowing());
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sdDocumentsListTheCardsFilesInTheSavedMode() {
        File phone = Phone.storage();
        File card = Phone.card();
        Phone.file(phone, "Documents/phone.pdf", 100);
        File txt = Phone.file(card, "Docs/card.txt", 100);
        AppState.documentViewMode = 2;
        SDDocumentFileActivity docs = open(R.id.rl_sd_doc, SDDocumentFileActivity.class);
        assertEquals(1, docs.recyclerView.getAdapter().getItemCount());
        assertEquals(LinearLayout.VERTICAL, orientation(docs.recyclerView));
        assertEquals(View.VISIBLE, docs.listButton.getVisibility());

        named(docs.recyclerView, R.id.txt_doc_text, "card.txt").performClick();
        assertOpens(press(docs, R.id.button_open), "text/*", txt);
        docs.listButton.performClick();
        assertEquals(LinearLayout.HORIZONTAL, orientation(docs.recyclerView));
    }

    @Test
    public void eachDocumentTypeOpensInItsViewer() {
        File phone = Phone.storage();
        // Each file name is paired with the MIME type open must use; null means no activity
        // starts, as for rtf. pptx, docx and xlsx get the same types as ppt, doc and xls.
        String[][] types = {{"a.xls", "application/vnd.ms-excel"}, {"b.doc", "application/msword"},
                {"c.ppt", "application/vnd.ms-powerpoint"}, {"d.pptx", "application/vnd.ms-powerpoint"},
                {"e.txt", "text/*"}, {"f.rtf", null}, {"g.docx", "application/msword"},
                {"h.xlsx", "application/vnd.ms-excel"}};
        for (String[] type : types) {
            Phone.file(phone, "Documents/" + type[0], 100);
        }
        DocumentFileActivity docs = open(R.id.rl_doc, DocumentFileActivity.class);
        for (String[] type : types) {
            named(docs.recyclerView, R.id.txt_doc_text, type[0]).performClick();
            Intent intent = press(docs, R.id.button_open);
            // The file name is the failure message, so a mismatch names the type that broke.
            assertEquals(type[0], type[1], intent == null ? null : intent.getType());
        }
    }

    @Test
    public void apksOpenInTheInstallerShareAndAreListedOncePerVisit() {
        // The screen is opened twice and still shows one row. 1,500,000 / 1,048,576 ≈ 1.43, shown
        // as 1.4 MB.
        File phone = Phone.storage();
        File apk = Phone.file(phone, "Download/app.apk", 1_500_000);
        AppState.apkViewMode = 1;
        open(R.id.rl_apk, ApkFileActivity.class);
        ApkFileActivity apks = open(R.id.rl_apk, ApkFileActivity.class);
        assertEquals(1, apks.apkList.getAdapter().getItemCount());
        View row = row(apks.apkList, 0);
        assertEquals("app.apk", text(row, R.id.txt_apk_text));
        assertEquals("1.4 MB", text(row, R.id.txt_apk_size_text));

        row.performClick();
        assertOpens(press(apks, R.id.button_open), APK, apk);
        row.performClick();
        assertShares(press(apks, R.id.button_share), apk);
        apks.grid.performClick();
        assertEquals(LinearLayout.VERTICAL, orientation(apks.apkList));
        assertEquals(View.VISIBLE, apks.list.getVisibility());
    }

    @Test
    public void sdApksListTheCardsFilesOncePerVisitBesideADrive() {
        // Phone.removable adds another volume; the SD APK screen lists only the card's APK, once
        // after two visits.
        File phone = Phone.storage();
        File card = Phone.card();
        Phone.removable("drive");
        Phone.file(phone, "Download/phone.apk", 100);
        File apk = Phone.file(card, "Apps/card.apk", 100);
        AppState.apkViewMode = 1;
        open(R.id.rl_sd_apk, SDApkFileActivity.class);
        SDApkFileActivity apks = open(R.id.rl_sd_apk, SDApkFileActivity.class);
        assertEquals(1, apks.recyclerView.getAdapter().getItemCount());

        row(apks.recyclerView, 0).performClick();
        assertOpens(press(apks, R.id.button_open), APK, apk);
        row(apks.recyclerView, 0).performClick();
        assertShares(press(apks, R.id.button_share), apk);
        apks.gridButton.performClick();
        assertEquals(LinearLayout.VERTICAL, orientation(apks.recyclerView));
    }

    @Test
    public void apkSizesShowOneDecimalInTheLargestWholeUnit() {
        // 0 bytes shows a bare 0; 500 stays in bytes; 2048 / 1024 = 2 shows as 2 KB with no
        // decimal, unlike the documents screen's 2.0 KB; 1,500,000 bytes gives 1.4 MB.
        File phone = Phone.storage();
        Phone.file(phone, "a/empty.apk", 0);
        Phone.file(phone, "b/small.apk", 500);
        Phone.file(phone, "c/kilo.apk", 2048);
        Phone.file(phone, "d/mega.apk", 1_500_000);
        ApkFileActivity apks = open(R.id.rl_apk, ApkFileActivity.class);
        assertEquals("0", text(named(apks.apkList, R.id.txt_apk_text, "empty.apk"), R.id.txt_apk_size_text));
        assertEquals("500 B", text(named(apks.apkList, R.id.txt_apk_text, "small.apk"), R.id.txt_apk_size_text));
        assertEquals("2 KB", text(named(apks.apkList, R.id.txt_apk_text, "kilo.apk"), R.id.txt_apk_size_text));
        assertEquals("1.4 MB", text(named(apks.apkList, R.id.txt_apk_text, "mega.apk"), R.id.txt_apk_size_text));
    }
}
