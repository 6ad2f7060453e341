/*
 * Robolectric tests of the big-file screens and of FileScanService's scan, over files that Phone
 * creates on a fake phone storage and card. scan starts the service with an intent and drains its
 * background work on a paused executor. It then idles the main looper, checks that the service
 * stopped itself and returns the last broadcast. Screens request that scan when opened, so each
 * test opens a screen, runs the requested scan and reads rows from its RecyclerView. Static
 * AppState fields are set before each scan.
 */
package com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities;

import static com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities.MediaScreensTest.open;
import static com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities.MediaScreensTest.press;
import static com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities.MediaScreensTest.row;
import static com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities.MediaScreensTest.text;
import static com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities.StorageOverviewTest.MB;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.AppState;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import model.BigFileItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.R;
import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Services.FileScanService;

import host.Phone;

/**
 * The big-file rows, SDBigfileActivity, and the scan of FileScanService they show.
 */
@RunWith(RobolectricTestRunner.class)
public class BigFilesTest {
    /**
     * Starts the service as asked (by a screen, or with the given action) and runs its scan to the
     * end; gives what it broadcast.
     */
    private static Intent scan(Intent start) {
        // The paused executor holds the scan's AsyncTask work until runAll, so the test decides
        // when the scan finishes.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        FileScanService service = Robolectric.buildService(FileScanService.class, start).create().startCommand(0, 1).get();
        background.runAll();
        // Idling the main looper runs the main-thread callbacks the background work posted, so the
        // broadcast and the service's stop have happened before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
        // Only the last broadcast is returned, so results of earlier scans in the same test don't
        // mix in.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }

    private static void scan(Activity screen) {
        // Screens start the service themselves; the scan runs with exactly the intent the screen
        // sent.
        scan(shadowOf(screen).getNextStartedService());
    }

    private static String rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // The loop stops at the first position with no view holder, so only rows laid out are
        // read, each as "name size", joined by ", ".
        for (int i = 0; list.findViewHolderForAdapterPosition(i) != null; i++) {
            rows.add(text(row(list, i), R.id.txt_file_text) + " " + text(row(list, i), R.id.txt_size_text));
        }
        return String.join(", ", rows);
    }

    private static Intent openRow(Activity screen, RecyclerView list, int position, int button) {
        // Clicking the row brings up its buttons; press returns the activity intent that followed,
        // or null when none started, as in the no-app case below.
        row(list, position).performClick();
        return press(screen, button);
    }

    @Test
    public void bigFileRowsListTheirVolumeLargestFirstAndOpenOrShareAFile() {
        File phone = Phone.storage();
        File card = Phone.card();
        Phone.file(phone, "Music/song.mp3", 3 * MB);
        Phone.file(phone, "Documents/report.pdf", 5 * MB + 1000);
        Phone.file(phone, "small.txt", 10);
        Phone.file(card, "Movies/film.mp4", 7 * MB);
        Phone.file(card, "notes.txt", 2 * MB);
        AppState.bigFileViewMode = 1;

        BigFileActivity phoneFiles = open(R.id.rl_big_file, BigFileActivity.class);
        scan(phoneFiles);
        assertEquals(View.GONE, phoneFiles.spinner.getVisibility());
        // Rows are largest first with whole-MB sizes: 5 MB plus 1000 bytes shows 5 MB, and 10
        // bytes shows 0 MB; the card's files are not on this list.
        assertEquals("report.pdf 5 MB, song.mp3 3 MB, small.txt 0 MB", rows(phoneFiles.recyclerView));
        assertEquals("application/pdf", openRow(phoneFiles, phoneFiles.recyclerView, 0, R.id.button_open).getType());
        assertEquals("audio/*", openRow(phoneFiles, phoneFiles.recyclerView, 1, R.id.button_open).getType());
        // Share wraps an ACTION_SEND, whose stream URI ends with the file name, in a chooser.
        Intent chooser = openRow(phoneFiles, phoneFiles.recyclerView, 2, R.id.button_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/small.txt"));
        // With no app for the type, a toast says so and the screen stays.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities(true), starting an intent no activity resolves throws
        // ActivityNotFoundException. The screen answers with the toast, and press returns null.
        assertNull(openRow(phoneFiles, phoneFiles.recyclerView, 0, R.id.button_open));
        assertEquals("cant open this file", ShadowToast.getTextOfLatestToast());
        // Turned off again so the card screen's open intent is recorded rather than rejected.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        SDBigfileActivity cardFiles = open(R.id.rl_sd_big_file, SDBigfileActivity.class);
        scan(cardFiles);
        assertEquals(View.GONE, cardFiles.loadingLayout.getVisibility());
        // The card screen lists only card files, 7 MB before 2 MB.
        assertEquals("film.mp4 7 MB, notes.txt 2 MB", rows(cardFiles.recyclerView));
        Intent view = openRow(cardFiles, cardFiles.recyclerView, 0, R.id.button_open);
        assertEquals("video/*", view.getType());
        // The URI path ends with the card directory's name plus the file's relative path.
        assertTrue(view.getData().getPath().endsWith(card.getName() + "/Movies/film.mp4"));
    }

    /**
     * Each switch shows the loading layout and asks for a new scan. Grid rows are vertical
     * LinearLayouts and list rows horizontal, and the button for the other mode becomes visible.
     */
    @Test
    public void sdBigFilesSwitchBetweenListAndGridByScanningAgain() {
        Phone.storage();
        Phone.file(Phone.card(), "a.bin", 2 * MB);
        AppState.bigFileViewMode = 1;
        SDBigfileActivity cardFiles = open(R.id.rl_sd_big_file, SDBigfileActivity.class);
        scan(cardFiles);

        cardFiles.gridButton.performClick();
        // The loading layout stays visible until the fresh scan ends, then goes.
        assertEquals(View.VISIBLE, cardFiles.loadingLayout.getVisibility());
        scan(cardFiles);
        assertEquals(View.GONE, cardFiles.loadingLayout.getVisibility());
        assertEquals(View.VISIBLE, cardFiles.listButton.getVisibility());
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) row(cardFiles.recyclerView, 0)).getOrientation());

        cardFiles.listButton.performClick();
        scan(cardFiles);
        assertEquals(View.VISIBLE, cardFiles.gridButton.getVisibility());
        assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) row(cardFiles.recyclerView, 0)).getOrientation());
        assertEquals("a.bin 2 MB", rows(cardFiles.recyclerView));
    }

    @Test
    public void theScanSendsAllFilesUnder100ElseThe20LargestAndTheSixCommonestExtensions() {
        File phone = Phone.storage();
        // 99 files: 30 .a, 20 .b, 15 .c, 10 .d, 10 .e, and ".mp0", ".version", ".hash", which are
        // not counted as extensions, 5, 4 and 3 times, then one .f and one .g.
        String[] extensions = {".a", ".b", ".c", ".d", ".e", ".mp0", ".version", ".hash", ".f", ".g"};
        int[] counts = {30, 20, 15, 10, 10, 5, 4, 3, 1, 1};
        // size counts up from 1, so file sizes run 1 to 99 in creation order: the 30 .a files are
        // 1 to 30, .f is 98 and .g is 99.
        int size = 1;
        for (int e = 0; e < extensions.length; e++) {
            for (int i = 0; i < counts[e]; i++) {
                Phone.file(phone, "files/x" + size + extensions[e], size++);
            }
        }
        AppState.scanVolume = 1;
        Intent start = new Intent("storage.analyzer.everjustapps.action.startforeground");
        Intent result = scan(start);
        assertEquals("storage.analyzer.everjustapps.scanfinish", result.getAction());
        ArrayList<BigFileItem> top = result.getParcelableArrayListExtra("TopFiles");
        // Under 100 files, all 99 are sent, the largest (99 bytes) first and the smallest (1)
        // last.
        assertEquals(99, top.size());
        assertEquals(Long.valueOf(99), top.get(0).size);
        assertEquals(Long.valueOf(1), top.get(98).size);
        List<String> common = new ArrayList<>();
        for (BigFileItem item : result.<BigFileItem>getParcelableArrayListExtra("TopExtension")) {
            common.add(item.extension + " " + item.size);
        }
        // size holds each extension's file count. The five commonest come first; of the tied .f
        // and .g only .f is sent, and the three skipped suffixes are left out though they
        // outnumber .f.
        assertEquals("[.a 30, .b 20, .c 15, .d 10, .e 10, .f 1]", common.toString());

        // One more file makes 100, so only the 20 largest are sent: big.bin first, then sizes 99
        // down to 81.
        Phone.file(phone, "big.bin", MB);
        top = scan(start).getParcelableArrayListExtra("TopFiles");
        assertEquals(20, top.size());
        assertEquals("big.bin", top.get(0).name);
        assertEquals(Long.valueOf(81), top.get(19).size);

        // The card's family answers under its own action; with no card nothing is found.
        AppState.scanVolume = 2;
        // This test made no card, so TopFiles is empty and the average string is "0.00".
        result = scan(new Intent("storage.analyzer.examplestudio.action.startforeground"));
        assertEquals("storage.analyzer.examplestudio.scanfinish", result.getAction());
        assertEquals(0, result.getParcelableArrayListExtra("TopFiles").size());
        assertEquals("0.00", result.getStringExtra("average"));
    }
}
