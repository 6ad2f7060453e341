/*
 * Robolectric tests of pressing back on DefaultStorageActivity. With a native ad loaded, back
 * shows an i3.ExitDialog that holds the same ad: its cancel button keeps the screen open, and its
 * exit button finishes it. With no ad, back finishes the screen at once. Each test prepares the
 * phone storage with Phone.storage before building the activity, then idles the main looper before
 * checking the ad field.
 */
package com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.R;

import host.Phone;

/**
 * Back on the storage overview.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageExitTest {
    @Test
    public void withANativeAdBackShowsTheExitDialogWhoseExitClosesTheScreen() {
        Phone.storage();
        DefaultStorageActivity storage = Robolectric.buildActivity(DefaultStorageActivity.class).setup().get();
        // Runs the work posted to the main looper during setup, so the ad field is checked only
        // after that work has been handled.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(storage.nativeAd);

        storage.onBackPressed();
        // getLatestDialog gives the most recently shown dialog; the cast fails if back showed
        // anything other than the exit dialog.
        i3.ExitDialog dialog = (i3.ExitDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertSame(storage.nativeAd, dialog.nativeAd);
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(storage.isFinishing());

        // Cancelling dismissed the first dialog, so a second back press must show a dialog again,
        // and the latest one is fetched anew.
        storage.onBackPressed();
        dialog = (i3.ExitDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_exit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(storage.isFinishing());
    }

    @Test
    public void withNoAdBackClosesTheScreen() {
        // Offline, the native ad load fails.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the app.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Phone.storage();
        DefaultStorageActivity storage = Robolectric.buildActivity(DefaultStorageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(storage.nativeAd);

        storage.onBackPressed();

        assertTrue(storage.isFinishing());
        // instanceof is false for null, so this passes both when no dialog was shown and when some
        // other dialog was.
        assertFalse(ShadowDialog.getLatestDialog() instanceof i3.ExitDialog);
    }
}
