package listeners;

import android.view.View;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities.ChooseVideo_Activity;

/**
 * The video picker's back button: the same as the back key.
 */
public final class ChooseVideoBackClickListener implements View.OnClickListener {
    public final ChooseVideo_Activity activity;

    public ChooseVideoBackClickListener(ChooseVideo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
