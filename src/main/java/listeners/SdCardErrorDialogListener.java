package listeners;

import android.content.DialogInterface;

import g.h_2;

/**
 * The button of either picker's sdcard_error dialog: closes the screen.
 */
public final class SdCardErrorDialogListener implements DialogInterface.OnClickListener {
    public final h_2 activity;

    public SdCardErrorDialogListener(h_2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
