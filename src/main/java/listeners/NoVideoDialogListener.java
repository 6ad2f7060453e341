/*
 * Dismisses the dialog and then finishes the video picker, so a picker with no videos closes
 * instead of staying open empty.
 */
package listeners;

import android.content.DialogInterface;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities.ChooseVideo_Activity;

/**
 * The button of the "no videos" dialog: closes the screen.
 */
public final class NoVideoDialogListener implements DialogInterface.OnClickListener {
    public final ChooseVideo_Activity activity;

    public NoVideoDialogListener(ChooseVideo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before finish so its window goes before the activity does.
        dialog.dismiss();
        activity.finish();
    }
}
