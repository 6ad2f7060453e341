package j3;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities.DefaultStorageActivity;

/**
 * Redraws the phone chart on the UI thread once its look is set, before its slices are given.
 */
public final class PhoneChartRedraw implements Runnable {
    public final DefaultStorageActivity activity;

    public PhoneChartRedraw(DefaultStorageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.phonePieChart.invalidate();
    }
}
