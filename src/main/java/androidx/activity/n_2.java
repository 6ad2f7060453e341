package androidx.activity;

import util.StorageUtils;

/**
 * Holds the size label used by the storage overview.
 */
public class n_2 {
    /**
     * A byte count as the overview shows it, in the same form as StorageUtils.formatSize.
     */
    public static String p(long bytes) {
        return StorageUtils.formatSize(bytes);
    }
}
