/*
 * Lists the device's video albums, one row per MediaStore bucket, each with its newest video that
 * still exists on disk as its thumbnail and a video count. onCreate starts a native ad load, then
 * queries MediaStore on the calling thread, builds AlbumItem rows into albums and binds them to
 * listView through AlbumAdapter. If no album is kept, or the query returns no cursor, a dialog
 * that cannot be cancelled is shown. Clicks on the list, the grid and the back button go to
 * listener objects that are handed this activity, so its public fields are the state they share.
 * onBackPressed compares the title text with the default title to choose between showing the album
 * list and leaving.
 */
package com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAd;
import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.R;
import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import listeners.AlbumItemClickListener;
import listeners.ChooseVideoAdListener;
import listeners.ChooseVideoAdsInitListener;
import listeners.ChooseVideoBackClickListener;
import listeners.ChooseVideoExtraAdListener;
import listeners.ChooseVideoNativeAdLoadedListener;
import listeners.NoVideoDialogListener;
import listeners.SdCardErrorDialogListener;
import listeners.VideoItemClickListener;

import app.ads.di.bm;
import app.ads.di.p20;

import model.AlbumItem;
import model.MediaFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class ChooseVideo_Activity extends AppCompatActivity {

    public ImageView backButton;
    public TextView titleView;
    public GridView gridView;
    public ListView listView;
    /**
     * Reference to this activity, used as the context of the alert dialogs.
     */
    public ChooseVideo_Activity self = this;
    public FrameLayout adContainer;

    /**
     * Backing list of the AlbumAdapter; onCreate clears and refills this same list object, so the
     * adapter sees the new rows.
     */
    public ArrayList<AlbumItem> albums = new ArrayList<>();
    public ArrayList<MediaFile> videos = new ArrayList<>();
    /**
     * onDestroy calls destroy() on this ad when it is not null.
     */
    public NativeAd nativeAdLoader;
    /**
     * Column order matters: index 0 is read as the bucket id, 1 as the bucket name and 2 as the
     * file path that serves as the thumbnail.
     */
    public final String[] projection = new String[]{MediaStore.Video.Media.BUCKET_ID, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DATA};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_choose_activity);

        adContainer = findViewById(R.id.storage_adlay);

        MobileAds.initialize(this, new ChooseVideoAdsInitListener());
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.Native_ID));
        // Loaded native ads are delivered to this listener, which receives this activity.
        builder.forNativeAd(new ChooseVideoNativeAdLoadedListener(this));
        // native ad options
        try {
            // A RemoteException here is only logged, and the ad load goes on.
            builder.b.l4(new bm(4, false, -1, false, 1, null, false, 0, 0, false));
        } catch (RemoteException e) {
            p20.h("Failed to specify native ad options", e);
        }
        builder.withAdListener(new ChooseVideoAdListener());
        builder.withAdListener(new ChooseVideoExtraAdListener());

        AdLoader adLoader = builder.build();
        // loadAd returns at once; results arrive later through the listeners registered above.
        adLoader.loadAd(new AdRequest(new AdRequest.Builder()));


        titleView = (TextView) findViewById(R.id.tvTitleName);
        backButton = (ImageView) findViewById(R.id.btnBack);

        gridView = (GridView) findViewById(R.id.gridView);
        listView = (ListView) findViewById(R.id.listView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RecyclerView.VERTICAL);
        // The albums are read at background priority; the UI thread gets its own back after.
        int uiPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

        Cursor cursor;
        // Rows are sorted by date_added ascending, and the loop below walks from the last row
        // backwards, so it sees the newest video first. Example: rows A(t=1, bucket X), B(t=2, Y),
        // C(t=3, X) are read as C, B, A; X gets C as its thumbnail, Y gets B, A is skipped, and
        // albums is ordered X, Y.
        cursor = getApplicationContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, this.projection, null, null, "date_added");
        if (cursor != null) {
            // The row count is only an upper bound on the number of albums.
            ArrayList<AlbumItem> buckets = new ArrayList<>(cursor.getCount());
            Set<Long> albumSet = new HashSet<>();
            boolean hasVideos;
            try {
                // moveToLast is false on an empty cursor, so the loop is skipped and the no-video
                // dialog follows.
                hasVideos = cursor.moveToLast();
                if (hasVideos) {
                    do {
                        long albumId = cursor.getLong(cursor.getColumnIndex(this.projection[0]));
                        String albumName = cursor.getString(cursor.getColumnIndex(this.projection[1]));
                        String albumArt = cursor.getString(cursor.getColumnIndex(this.projection[2]));
                        // Rows with a null bucket name are dropped; buckets are de-duplicated by
                        // id, not by name.
                        if (albumName != null && !albumSet.contains(albumId)) {
                            File f = new File(albumArt);
                            // A bucket is marked as seen only once a row's file exists, so a
                            // missing newest file lets an older file of the same bucket become its
                            // thumbnail.
                            if (f.exists()) {
                                // The count matches rows by bucket display name, not bucket id, so
                                // it includes every row whose bucket has this name, whether or not
                                // its file exists.
                                Cursor cursorAlbum = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, this.projection, "bucket_display_name =?", new String[]{albumName}, "date_added");
                                buckets.add(new AlbumItem(albumName, albumArt, String.valueOf(cursorAlbum.getCount())));
                                albumSet.add(albumId);
                                cursorAlbum.close();
                            }
                        }
                    } while (cursor.moveToPrevious());
                }
            } finally {
                // The outer cursor is closed even if reading a row throws.
                cursor.close();
            }
            if (albums == null) {
                albums = new ArrayList<>();
            }
            albums.clear();
            albums.addAll(buckets);
            AlbumAdapter albumAdapter = new AlbumAdapter(getApplicationContext(), albums);
            listView.setAdapter(albumAdapter);
            // No album was kept: the query returned no rows, or every name was null or every
            // file was missing.
            if (albums.size() == 0) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(self);
                alertDialogBuilder.setMessage(getResources().getString(R.string.no_image));
                alertDialogBuilder.setPositiveButton(new NoVideoDialogListener(this));
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.show();
            }
        } else {
            // A null cursor means the provider could not be queried; this dialog replaces the
            // album list.
            AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(self);
            alertDialogBuilder2.setMessage(getResources().getString(R.string.sdcard_error));
            alertDialogBuilder2.setPositiveButton(new SdCardErrorDialogListener(this));
            alertDialogBuilder2.setCancelable(false);
            alertDialogBuilder2.show();
        }
        // Restored after both branches, so later work on this thread runs at its earlier priority.
        android.os.Process.setThreadPriority(uiPriority);
        this.listView.setOnItemClickListener(new AlbumItemClickListener(this));

        this.gridView.setOnItemClickListener(new VideoItemClickListener(this));

        this.backButton.setOnClickListener(new ChooseVideoBackClickListener(this));


    }

    @Override
    public final void onBackPressed() {
        // Any title other than the default means another view replaced the album list; the first
        // back press restores the title and list, and only a second press with the default title
        // finishes.
        if (!this.titleView.getText().equals(getResources().getString(R.string.ImageSelectionActivity_Title))) {
            this.titleView.setText(getResources().getString(R.string.ImageSelectionActivity_Title));
            this.listView.setVisibility(View.VISIBLE);
        } else {
            finish();
            // The slide-out animation is set right after finish() so that it applies to this
            // activity's exit.
            overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
            super.onBackPressed();
        }
    }

    /**
     * Grid adapter that shows one thumbnail per MediaFile, loaded by Glide from its path.
     */
    public final class VideoThumbAdapter extends BaseAdapter {
        public Context context;
        public ArrayList<MediaFile> videos;

        public VideoThumbAdapter(Context context, ArrayList<MediaFile> videos) {
            this.videos = videos;
            this.context = context;
        }

        @Override
        public final int getCount() {
            return this.videos.size();
        }

        @Override
        public final Object getItem(int i) {
            // Returns the position itself, boxed, rather than the MediaFile.
            return i;
        }

        @Override
        public final long getItemId(int i) {
            return i;
        }

        @Override
        public final View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a new row on every call; the view passed in is not reused.
            View inflate = LayoutInflater.from(this.context).inflate(R.layout.final_photo_adapter, viewGroup, false);
            ImageView thumbnail = (ImageView) inflate.findViewById(R.id.imageView);
            Glide.with(this.context).load(videos.get(i).path).centerCrop().into(thumbnail);
            return inflate;
        }
    }

    /**
     * List adapter for the album rows: thumbnail, name and count per AlbumItem.
     */
    public final class AlbumAdapter extends BaseAdapter {
        public Context context;
        public ArrayList<AlbumItem> albums;

        public AlbumAdapter(Context context, ArrayList<AlbumItem> albums) {
            this.albums = albums;
            this.context = context;
        }

        @Override
        public final int getCount() {
            return this.albums.size();
        }

        @Override
        public final Object getItem(int i) {
            return i;
        }

        @Override
        public final long getItemId(int i) {
            return i;
        }

        @Override
        public final View getView(int i, View view, ViewGroup viewGroup) {
            View inflate = LayoutInflater.from(this.context).inflate(R.layout.photo_select_editor_adapter, viewGroup, false);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.album_img);
            TextView albumName = (TextView) inflate.findViewById(R.id.album_name);
            TextView albumSize = (TextView) inflate.findViewById(R.id.album_total);
            albumName.setText(this.albums.get(i).name);
            Glide.with(this.context).load(this.albums.get(i).path).centerCrop().into(imageView);
            // The count string is wrapped in parentheses, e.g. "12" is shown as "(12)".
            albumSize.setText("(" + this.albums.get(i).total + ")");
            return inflate;
        }
    }

    @Override
    public final void onDestroy()
    {
        // Null when no ad was stored, so the check avoids destroying nothing.
        if (nativeAdLoader != null) {
            nativeAdLoader.destroy();
        }
        super.onDestroy();
    }
}
