package j3;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities.DefaultStorageActivity;
import util.StorageUtils;

/**
 * Shows the running video total on the storage screen; posted to the UI thread by the scan.
 */
public final class VideoSizeUpdater implements Runnable {
    public final DefaultStorageActivity activity;

    public VideoSizeUpdater(DefaultStorageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.videoSizeText.setText("" + StorageUtils.formatSize(DefaultStorageActivity.videoSize));
    }
}
