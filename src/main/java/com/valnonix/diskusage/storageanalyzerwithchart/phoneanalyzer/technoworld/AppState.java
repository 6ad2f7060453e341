package com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld;

import java.util.ArrayList;

import gallery.ImageItem;

/**
 * App state shared between screens. The view modes hold 1 for list and 2 for grid; any other value
 * shows the list.
 */
public class AppState {
    /**
     * The images that ImageFileViewActivity pages through, set by the image picker.
     */
    public static ArrayList<ImageItem> images;
    /**
     * APK view mode.
     */
    public static int apkViewMode;
    /**
     * Document view mode.
     */
    public static int documentViewMode;
    /**
     * Big-file view mode.
     */
    public static int bigFileViewMode;
    /**
     * Audio view mode.
     */
    public static int audioViewMode;
    /**
     * Volume that FileScanService scans: 1 the phone, 2 the SD card.
     */
    public static int scanVolume;
}
