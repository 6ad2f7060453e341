package listeners;

import android.view.View;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities.ChooseImage_Activity;

/**
 * The image picker's back button: the same as the back key.
 */
public final class BackClickListener implements View.OnClickListener {
    public final ChooseImage_Activity activity;

    public BackClickListener(ChooseImage_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
