package util;

import android.os.StatFs;

import java.util.Locale;

import storage.StorageInfo;

public class StorageUtils {
    /**
     * Total and available bytes of the volume that holds path.
     */
    public static StorageInfo getStorageInfo(String path) {
        StatFs statFs = new StatFs(path);
        StorageInfo info = new StorageInfo();
        info.totalBytes = statFs.getTotalBytes();
        info.availableBytes = statFs.getAvailableBytes();
        return info;
    }

    /**
     * "<number> <unit>" with one decimal and a point whatever the locale, such as "64.0 GB", so
     * that the number before the space parses as a float.
     */
    public static String formatSize(long bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }
}
