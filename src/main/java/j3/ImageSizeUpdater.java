package j3;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities.DefaultStorageActivity;
import util.StorageUtils;

/**
 * Shows the running image total on the storage screen; posted to the UI thread by the scan.
 */
public final class ImageSizeUpdater implements Runnable {
    public final DefaultStorageActivity activity;

    public ImageSizeUpdater(DefaultStorageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.imageSizeText.setText("" + StorageUtils.formatSize(DefaultStorageActivity.imageSize));
    }
}
