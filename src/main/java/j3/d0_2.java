package j3;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities.DefaultStorageActivity;
import util.StorageUtils;

/**
 * Shows the running video total on the storage screen; posted to the UI thread by the scan.
 */
public final class d0_2 implements Runnable {
    public final DefaultStorageActivity activity;

    public d0_2(DefaultStorageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.videoSizeText.setText("" + StorageUtils.formatSize(DefaultStorageActivity.videoSize));
    }
}
