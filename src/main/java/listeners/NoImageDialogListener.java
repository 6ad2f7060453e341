/*
 * Dismisses the dialog and then finishes the image picker, so a picker with no images closes
 * instead of staying open empty.
 */
package listeners;

import android.content.DialogInterface;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities.ChooseImage_Activity;

/**
 * The button of the "no images" dialog: closes the screen.
 */
public final class NoImageDialogListener implements DialogInterface.OnClickListener {
    public final ChooseImage_Activity activity;

    public NoImageDialogListener(ChooseImage_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before finish so its window goes before the activity does.
        dialog.dismiss();
        activity.finish();
    }
}
