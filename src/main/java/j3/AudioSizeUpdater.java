package j3;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities.DefaultStorageActivity;
import util.StorageUtils;

/**
 * Shows the running audio total on the storage screen; posted to the UI thread by the scan.
 */
public final class AudioSizeUpdater implements Runnable {
    public final DefaultStorageActivity activity;

    public AudioSizeUpdater(DefaultStorageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.audioSizeText.setText("" + StorageUtils.formatSize(DefaultStorageActivity.audioSize));
    }
}
