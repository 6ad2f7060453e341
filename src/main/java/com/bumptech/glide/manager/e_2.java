package com.bumptech.glide.manager;

import java.util.ArrayList;

import gallery.ImageItem;

/**
 * App state shared between screens. The view modes hold 1 for list and 2 for grid; any other value
 * shows the list.
 */
public class e_2 {
    /**
     * The images that ImageFileViewActivity pages through, set by the image picker.
     */
    public static ArrayList<ImageItem> k;
    /**
     * APK view mode.
     */
    public static int l;
    /**
     * Document view mode.
     */
    public static int m;
    /**
     * Big-file view mode.
     */
    public static int n;
    /**
     * Audio view mode.
     */
    public static int o;
    /**
     * Volume that FileScanService scans: 1 the phone, 2 the SD card.
     */
    public static int p;
}
