package j3;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities.DefaultStorageActivity;

/**
 * Redraws the SD chart on the UI thread once its look is set, before its slices are given.
 */
public final class SdChartRedraw implements Runnable {
    public final DefaultStorageActivity activity;

    public SdChartRedraw(DefaultStorageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.sdPieChart.invalidate();
    }
}
