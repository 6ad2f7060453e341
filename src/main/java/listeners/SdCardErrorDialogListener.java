/*
 * Typed as AppCompatActivity so either picker can pass itself in; the dialog is dismissed first,
 * then whichever screen built the listener is finished.
 */
package listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The button of either picker's sdcard_error dialog: closes the screen.
 */
public final class SdCardErrorDialogListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;

    public SdCardErrorDialogListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
