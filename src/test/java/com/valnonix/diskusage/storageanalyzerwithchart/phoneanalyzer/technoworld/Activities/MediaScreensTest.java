/*
 * Robolectric tests for the image, video and audio screens, plus the helpers FileScreensTest
 * imports. open reaches a screen from the storage overview and finishes its scan, row and text
 * read bound RecyclerView rows, and press taps a dialog button and returns the intent it started.
 * Tests give media files an ordering through their modified time and register ShadowMediaPlayer
 * data so audio can play. The executor override is static, so open installs a fresh paused
 * executor before each activity it builds.
 */
package com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.AppState;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.R;

import host.Phone;

/**
 * Image albums, video albums, audio, each opened from its row of the storage overview.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest {
    /**
     * Taps a row of the storage overview and starts the screen it asks for 500 ms later, running
     * that screen's background scan to the end. The overview's own scan is left queued.
     */
    static <T extends Activity> T open(int row, Class<T> screen) {
        // Installed before the overview is built, so the overview's scan lands in an executor that
        // is never run.
        ShadowPausedAsyncTask.overrideExecutor(new PausedExecutorService());
        DefaultStorageActivity overview = Robolectric.buildActivity(DefaultStorageActivity.class).setup().get();
        overview.findViewById(row).performClick();
        // The overview starts the screen after a 500 ms delay, so the clock must pass that point
        // before the started intent is read.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Intent intent = shadowOf(overview).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // A separate executor, installed before the screen is built so its scan goes here; runAll
        // finishes the background part and idling the main looper delivers the result to the
        // views.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String text(View row, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position with no bound holder, so
        // only laid-out rows can be read.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Taps a button of the latest dialog and gives the activity it started, if any.
     */
    static Intent press(Activity activity, int button) {
        // Idling runs click work posted to the main thread; getNextStartedActivity removes the
        // intent it returns and gives null when nothing started, so a later call sees only newer
        // starts.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * A media file; one with a higher order is newer.
     */
    private static File media(File phone, String path, long order) {
        // Every media file is 1000 bytes; order × 1,000,000 ms becomes its modified time, so order
        // 2 gives 2,000,000 ms, later than order 1.
        File file = Phone.file(phone, path, 1000);
        file.setLastModified(order * 1_000_000);
        return file;
    }

    private static View album(ListView list, int position) {
        // Builds the album view from the adapter with no recycled view, so no layout pass is
        // needed.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void albumsOpenTheirImagesAndTheViewerPagesThroughThem() {
        File phone = Phone.storage();
        // Albums are ordered by their newest image: Shots holds c.png (order 3) and comes before
        // Camera, whose newest is b.jpg (order 2).
        media(phone, "DCIM/Camera/a.jpg", 1);
        File b = media(phone, "DCIM/Camera/b.jpg", 2);
        media(phone, "Pictures/Shots/c.png", 3);
        ChooseImage_Activity picker = open(R.id.rl_image, ChooseImage_Activity.class);

        assertEquals("Shots", text(album(picker.listView, 0), R.id.album_name));
        assertEquals("(1)", text(album(picker.listView, 0), R.id.album_total));
        assertEquals("Camera", text(album(picker.listView, 1), R.id.album_name));
        assertEquals("(2)", text(album(picker.listView, 1), R.id.album_total));

        picker.listView.performItemClick(null, 1, 1);
        assertEquals("Camera", picker.titleView.getText().toString());
        assertEquals(View.GONE, picker.listView.getVisibility());
        assertEquals(2, picker.gridView.getAdapter().getCount());

        // Inside Camera the newest image comes first, so position 1 is a.jpg; the viewer opens on
        // page 1, and a rightward swipe returns to page 0, which must be decoded from b.jpg.
        picker.gridView.performItemClick(null, 1, 1);
        ImageFileViewActivity viewer = Robolectric.buildActivity(ImageFileViewActivity.class,
                shadowOf(picker).getNextStartedActivity()).setup().get();
        assertEquals(1, viewer.viewPager.getCurrentItem());
        swipe(viewer.viewPager, 20, 300);
        assertEquals(0, viewer.viewPager.getCurrentItem());
        ImageView page = (ImageView) viewer.viewPager.getChildAt(0);
        assertEquals(b.getPath(), shadowOf(((BitmapDrawable) page.getDrawable()).getBitmap()).getCreatedFromPath());
        viewer.backArrow.performClick();
        assertTrue(viewer.isFinishing());

        // Back inside an album returns to the album list; back there closes the screen.
        picker.backButton.performClick();
        assertEquals(View.VISIBLE, picker.listView.getVisibility());
        assertEquals(picker.getString(R.string.ImageSelectionActivity_Title), picker.titleView.getText().toString());
        assertFalse(picker.isFinishing());
        picker.backButton.performClick();
        assertTrue(picker.isFinishing());
    }

    private static void swipe(View view, float fromX, float toX) {
        // Down, move and up at height 50, 50 ms apart; dragging from x=20 to x=300 moves the pager
        // toward the previous page.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, toX, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, toX, 50, 0));
    }

    @Test
    public void pickersWithoutMediaShowADialogWhoseButtonClosesThem() {
        // A phone without a media index (Robolectric installs a fake one) answers with no cursor.
        ShadowContentResolver.registerProviderInternal("media", null);
        // With no cursor the image picker shows the sdcard_error dialog.
        ChooseImage_Activity images = Robolectric.buildActivity(ChooseImage_Activity.class).setup().get();
        assertDialogCloses(images, R.string.sdcard_error);

        // With storage present but no media files, both pickers show no_image instead.
        Phone.storage();
        images = Robolectric.buildActivity(ChooseImage_Activity.class).setup().get();
        assertDialogCloses(images, R.string.no_image);
        ChooseVideo_Activity videos = Robolectric.buildActivity(ChooseVideo_Activity.class).setup().get();
        assertDialogCloses(videos, R.string.no_image);
    }

    private static void assertDialogCloses(Activity screen, int message) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(message), shadowOf(dialog).getMessage().toString());
        // The positive button must finish the screen once the main looper runs its click work.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aVideoOfAnAlbumOpensInAPlayer() {
        File phone = Phone.storage();
        media(phone, "DCIM/Camera/a.mp4", 1);
        File trip = media(phone, "Movies/Trip/b.mp4", 2);
        int priority = Process.getThreadPriority(Process.myTid());
        ChooseVideo_Activity picker = open(R.id.rl_video, ChooseVideo_Activity.class);
        // The albums are read at background priority; the UI thread gets its own back.
        assertEquals(priority, Process.getThreadPriority(Process.myTid()));
        // Trip holds the newer video (order 2), so it is album 0; Camera, album 1, holds one
        // video.
        assertEquals("Trip", text(album(picker.listView, 0), R.id.album_name));
        assertEquals("(1)", text(album(picker.listView, 1), R.id.album_total));

        picker.listView.performItemClick(null, 0, 0);
        assertEquals("Trip", picker.titleView.getText().toString());
        picker.gridView.performItemClick(null, 0, 0);

        Intent player = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, player.getAction());
        assertEquals("video/*", player.getType());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, player.getFlags());
        // The URI joins the package name's provider authority, a root segment and the file's
        // absolute path.
        assertEquals(Uri.parse("content://" + picker.getPackageName() + ".provider/root" + trip.getPath()), player.getData());
        // Back inside an album shows the album list again without finishing the screen.
        picker.onBackPressed();
        assertEquals(View.VISIBLE, picker.listView.getVisibility());
        assertFalse(picker.isFinishing());
    }

    @Test
    public void audioRowsShowSizesPlayAndShare() {
        File phone = Phone.storage();
        File song = Phone.file(phone, "Music/song.mp3", 3_500_000);
        // Registers a 60,000 ms duration for the song's path so ShadowMediaPlayer can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        AppState.audioViewMode = 1;
        AudioFileActivity audio = open(R.id.rl_audio, AudioFileActivity.class);
        View row = row(audio.recyclerView, 0);
        assertEquals("song.mp3", text(row, R.id.txt_file_name));
        // 3,500,000 / 1,048,576 ≈ 3.34, shown as 3 MB with no decimal.
        assertEquals("3 MB", text(row, R.id.txt_file_size));

        // Each tap flips the button's background between the pause and play icons.
        View play = row.findViewById(R.id.img_play_pause);
        play.performClick();
        assertEquals(R.drawable.ic_pause, shadowOf(play.getBackground()).getCreatedFromResId());
        play.performClick();
        assertEquals(R.drawable.ic_play, shadowOf(play.getBackground()).getCreatedFromResId());

        row.performClick();
        Intent chooser = press(audio, R.id.button_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("*/*", send.getType());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/Music/song.mp3"));

        // Switching to grid saves mode 2 in AppState, and the rebuilt row still shows the song.
        audio.gridImg.performClick();
        assertEquals(2, AppState.audioViewMode);
        assertEquals(View.VISIBLE, audio.listImg.getVisibility());
        assertEquals(View.GONE, audio.gridImg.getVisibility());
        assertEquals("song.mp3", text(row(audio.recyclerView, 0), R.id.txt_file_name));
    }

    @Test
    public void anUnreadableTrackPlaysNothingAndLeavingTheScreenStopsPlayback() {
        File phone = Phone.storage();
        File song = Phone.file(phone, "Music/a.mp3", 3_500_000);
        File broken = Phone.file(phone, "Music/b.mp3", 3_500_000);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // b.mp3 throws IOException on load, giving one playable and one unreadable track.
        ShadowMediaPlayer.addException(DataSource.toDataSource(broken.getPath()), new IOException("unreadable"));
        AppState.audioViewMode = 1;
        ActivityController<AudioFileActivity> screen = Robolectric.buildActivity(AudioFileActivity.class).setup();
        AudioFileActivity audio = screen.get();
        // Starting row 0 and then tapping the unreadable row 1 leaves nothing playing: the flag
        // clears, playingPosition is -1, and row 0 shows the play icon again.
        row(audio.recyclerView, 0).findViewById(R.id.img_play_pause).performClick();
        row(audio.recyclerView, 1).findViewById(R.id.img_play_pause).performClick();
        assertFalse(audio.adapter.playing);
        assertEquals(-1, audio.adapter.playingPosition);
        View play = row(audio.recyclerView, 0).findViewById(R.id.img_play_pause);
        assertEquals(R.drawable.ic_play, shadowOf(play.getBackground()).getCreatedFromResId());

        // Playing row 0 again, then leaving through the back arrow and destroying the screen, must
        // release the player into the END state.
        play.performClick();
        MediaPlayer player = audio.adapter.player;
        assertTrue(player.isPlaying());
        audio.findViewById(R.id.img_back).performClick();
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void audioSizesRoundDownToWholeUnitsAndFilesUnder1KbAreLeftOut() {
        File phone = Phone.storage();
        // 1,048,576 bytes is exactly 1 MB; 800,000 / 1024 = 781.25 rounds down to 781 KB; 1000
        // bytes is under 1024, so c.mp3 is left out and the count is 2.
        Phone.file(phone, "Music/a.mp3", 1_048_576);
        Phone.file(phone, "Music/b.mp3", 800_000);
        Phone.file(phone, "Music/c.mp3", 1000);
        AppState.audioViewMode = 1;
        AudioFileActivity audio = Robolectric.buildActivity(AudioFileActivity.class).setup().get();
        assertEquals(2, audio.recyclerView.getAdapter().getItemCount());
        assertEquals("1 MB", text(row(audio.recyclerView, 0), R.id.txt_file_size));
        assertEquals("781 KB", text(row(audio.recyclerView, 1), R.id.txt_file_size));
    }
}
