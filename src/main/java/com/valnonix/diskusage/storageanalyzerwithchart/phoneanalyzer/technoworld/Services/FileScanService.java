package com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Services;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.IBinder;

import androidx.core.content.ContextCompat;
import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.AppState;
import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import model.BigFileItem;

/**
 * Scans one volume for the big-file screens: the SD card when AppState.scanVolume is 2, else the phone. In the
 * background it lists every file largest first and counts the extensions, then answers under the
 * scanfinish action of the start action's family ("storage.analyzer.everjustapps." or
 * "storage.analyzer.examplestudio.") with the extras of DefaultStorageActivity.ScanStorageTask,
 * and stops.
 */
public class FileScanService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getAction();
        new ScanTask(AppState.scanVolume, action.substring(0, action.indexOf("action.")) + "scanfinish", startId).execute();
        return START_NOT_STICKY;
    }

    /**
     * The second volume's root, cut before "/Android/data/" as
     * DefaultStorageActivity.resolveStorageRoots does, or null without a card.
     */
    public final File sdCardRoot() {
        int i = 0;
        for (File file : ContextCompat.getExternalFilesDirs(this, null)) {
            if (file != null) {
                String absolutePath = file.getAbsolutePath();
                int indexOf = absolutePath.indexOf("/Android/data/");
                if (i == 1 && indexOf >= 0) {
                    return new File(absolutePath.substring(0, indexOf));
                }
                i++;
            }
        }
        return null;
    }

    /**
     * Adds every file under dir to items and counts its extension, from the last dot on (a name
     * whose only dot comes first has none). Returns the bytes added.
     */
    public static long collectFiles(File dir, ArrayList<BigFileItem> items, Map<String, Integer> counts) {
        long bytes = 0;
        File[] listFiles = dir.listFiles();
        if (listFiles != null) {
            for (File file : listFiles) {
                if (file.isDirectory()) {
                    bytes += collectFiles(file, items, counts);
                } else {
                    BigFileItem item = new BigFileItem();
                    item.name = file.getName();
                    item.path = file.getAbsolutePath();
                    int lastIndexOf = item.name.lastIndexOf(".");
                    if (lastIndexOf > 0) {
                        item.extension = item.name.substring(lastIndexOf);
                        counts.put(item.extension, counts.containsKey(item.extension) ? counts.get(item.extension) + 1 : 1);
                    }
                    item.size = file.length();
                    bytes += file.length();
                    items.add(item);
                }
            }
        }
        return bytes;
    }

    /**
     * Up to six extensions in the order of counts, skipping those that contain "0", "version" or
     * "hash", each with its file count in size, as DefaultStorageActivity.topExtensions builds them.
     */
    public static ArrayList<BigFileItem> topExtensions(Map<String, Integer> counts) {
        ArrayList<BigFileItem> list = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            String extension = entry.getKey();
            if (list.size() < 6 && !extension.contains("0") && !extension.contains("version") && !extension.contains("hash")) {
                BigFileItem item = new BigFileItem();
                item.extension = extension;
                item.size = (long) entry.getValue();
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Walks the volume, broadcasts the result and stops the service for this start.
     */
    public final class ScanTask extends AsyncTask<Void, Void, Void> {
        public final int volume;
        public final String finishAction;
        public final int startId;

        public ScanTask(int volume, String finishAction, int startId) {
            this.volume = volume;
            this.finishAction = finishAction;
            this.startId = startId;
        }

        @Override
        public Void doInBackground(Void... voids) {
            ArrayList<BigFileItem> fileItems = new ArrayList<>();
            HashMap<String, Integer> extensionCounts = new HashMap<>();
            File root = volume == 2 ? sdCardRoot() : Environment.getExternalStorageDirectory();
            long totalSize = root == null ? 0 : collectFiles(root, fileItems, extensionCounts);
            Collections.sort(fileItems, new FileSizeComparator());
            TreeMap<String, Integer> sortedCounts = new TreeMap<>(new ExtensionCountComparator(extensionCounts));
            sortedCounts.putAll(extensionCounts);
            // Average file size in MiB to two places, 0.00 with no files.
            BigDecimal average = BigDecimal.valueOf(totalSize).divide(BigDecimal.valueOf(Math.max(1, fileItems.size())), 2, RoundingMode.HALF_UP).divide(BigDecimal.valueOf(1048576), 2, RoundingMode.HALF_UP);
            Intent intent = new Intent(finishAction);
            intent.putExtra("average", average.toString());
            // Under 100 files all are sent, else the 20 largest.
            intent.putParcelableArrayListExtra("TopFiles", fileItems.size() < 100 ? fileItems : new ArrayList<>(fileItems.subList(0, 20)));
            intent.putParcelableArrayListExtra("TopExtension", topExtensions(sortedCounts));
            sendBroadcast(intent);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            stopSelf(startId);
        }
    }

    /**
     * Orders files largest first.
     */
    public static class FileSizeComparator implements Comparator<BigFileItem> {
        @Override
        public int compare(BigFileItem a, BigFileItem b) {
            return b.size.compareTo(a.size);
        }
    }

    /**
     * Orders extensions by their count, most frequent first, and equal counts by name, so that a
     * TreeMap sorted with it keeps every extension.
     */
    public static class ExtensionCountComparator implements Comparator<String> {
        public final Map<String, Integer> counts;

        public ExtensionCountComparator(Map<String, Integer> counts) {
            this.counts = counts;
        }

        @Override
        public int compare(String a, String b) {
            int order = counts.get(b).compareTo(counts.get(a));
            return order != 0 ? order : a.compareTo(b);
        }
    }
}
