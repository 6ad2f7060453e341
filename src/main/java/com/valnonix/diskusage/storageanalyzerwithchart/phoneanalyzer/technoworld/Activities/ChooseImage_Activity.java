/*
 * Shows the device's image folders as a list of albums, each with a cover image and an image
 * count, read from the media store when the screen opens; a native ad is requested at the same
 * time. Album clicks, image clicks and the back button are handled by listener classes that
 * receive this activity. The back key closes the screen only while the title shows the default
 * album-list text. AlbumAdapter draws the album rows from the albums field, and ImageAdapter draws
 * one centre-cropped thumbnail per ImageItem path. If no album is found, or the media query
 * returns no cursor, a dialog that cannot be cancelled is shown.
 */
package com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities;

import static android.os.Process.THREAD_PRIORITY_BACKGROUND;
import static android.provider.MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME;
import static android.provider.MediaStore.Images.ImageColumns.BUCKET_ID;
import static android.provider.MediaStore.MediaColumns.DATA;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Process;
import android.os.RemoteException;
import android.provider.MediaStore.Images.Media;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.nativead.NativeAd;
import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.R;
import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import gallery.Album;
import gallery.ImageItem;

import listeners.AlbumItemClickListener;
import listeners.BackClickListener;
import listeners.ChooseImageAdCallback;
import listeners.ChooseImageAdListener;
import listeners.ChooseImageAdsInitListener;
import listeners.ChooseImageNativeAdListener;
import listeners.ImageItemClickListener;
import listeners.NoImageDialogListener;
import listeners.SdCardErrorDialogListener;

import app.ads.di.bm;
import app.ads.di.p20;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

public class ChooseImage_Activity extends AppCompatActivity {
    /**
     * Filled once in onCreate. AlbumAdapter holds this same list object, so changing its contents
     * changes what the list shows.
     */
    public ArrayList<Album> albums = new ArrayList<>();
    /**
     * The order matters: index 0 is the bucket id, 1 is the bucket name and 2 is the file path,
     * and onCreate reads them by these indices.
     */
    public final String[] projection = new String[]{BUCKET_ID, BUCKET_DISPLAY_NAME, DATA};
    /**
     * A reference to this activity, passed to the dialog builders.
     */
    public ChooseImage_Activity activity = this;
    public ImageView backButton;
    public ArrayList<ImageItem> images = new ArrayList<>();
    /**
     * This stays null unless it is set from outside this class, and onDestroy destroys it only
     * when it is non-null.
     */
    public NativeAd nativeAd;
    public GridView gridView;
    public ListView listView;
    public TextView titleView;
    public FrameLayout adLayout;

    public ChooseImage_Activity() {
        new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_choose_activity);

        adLayout = (FrameLayout) findViewById(R.id.storage_adlay);
        // The ads SDK is initialised and a native ad request is sent before the album query. The
        // loader gets this activity through ChooseImageNativeAdListener.
        MobileAds.initialize(this, new ChooseImageAdsInitListener());
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.Native_ID));
        builder.forNativeAd(new ChooseImageNativeAdListener(this));
        // native ad options
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.b.l4(new bm(4, false, -1, false, 1, null, false, 0, 0, false));
        } catch (RemoteException e) {
            p20.h("Failed to specify native ad options", e);
        }
        builder.withAdListener(new ChooseImageAdListener());
        builder.withAdListener(new ChooseImageAdCallback());
        AdLoader adLoader = builder.build();
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        adLoader.loadAd(new AdRequest(requestBuilder));

        titleView = findViewById(R.id.tvTitleName);
        backButton = findViewById(R.id.btnBack);
        gridView = findViewById(R.id.gridView);
        listView = findViewById(R.id.listView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        // The albums are read at background priority; the UI thread gets its own back after.
        int uiPriority = Process.getThreadPriority(Process.myTid());
        Process.setThreadPriority(THREAD_PRIORITY_BACKGROUND);
        // Rows are sorted by DATE_ADDED ascending, and the loop below walks from the last row
        // back. The newest image of each bucket is therefore seen first and becomes its cover.
        Cursor cursor = this.getApplicationContext().getContentResolver().query(
                Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                Media.DATE_ADDED);
        if (cursor != null) {
            // The capacity is the row count, which is an upper bound on the number of albums.
            ArrayList<Album> temp = new ArrayList<Album>(cursor.getCount());
            HashSet<Long> albumSet = new HashSet<>();
            File file;
            try {
                if (cursor.moveToLast()) {
                    do {
                        long albumId = cursor.getLong(cursor.getColumnIndex(projection[0]));
                        String albumName = cursor.getString(cursor.getColumnIndex(projection[1]));
                        String album_art = cursor.getString(cursor.getColumnIndex(projection[2]));
                        // Each bucket id is kept once, at its first row that has a name and a file
                        // that exists. Rows with a null name are skipped. If the newest file is
                        // missing, the next older row of that bucket gets its turn.
                        if (albumName != null && !albumSet.contains(albumId)) {
                            file = new File(album_art);
                            if (file.exists()) {
                                // A second query for each album counts every row with the same
                                // bucket display name. A folder named Camera holding 42 images is
                                // stored with the count "42" and shown as "(42)".
                                Cursor countCursor = getContentResolver().query(Media.EXTERNAL_CONTENT_URI,
                                        projection,
                                        BUCKET_DISPLAY_NAME + " =?",
                                        new String[]{albumName},
                                        Media.DATE_ADDED);
                                temp.add(new Album(albumName, album_art, "" + countCursor.getCount()));
                                albumSet.add(albumId);
                                countCursor.close();
                            }
                        }
                    } while (cursor.moveToPrevious());
                }
            } finally {
                // The finally block closes the main cursor even if a column lookup or a count
                // query throws.
                cursor.close();
            }
            if (albums == null) {
                albums = new ArrayList<>();
            }

            // The list is cleared and refilled rather than replaced, so the field keeps pointing
            // at the same object.
            albums.clear();
            albums.addAll(temp);
            AlbumAdapter albumAdapter = new AlbumAdapter(getApplicationContext(), albums);
            listView.setAdapter(albumAdapter);
            // An empty result still leaves the empty adapter in place. The dialog's only button is
            // handled by NoImageDialogListener.
            if (albums.size() == 0) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                dialogBuilder.setMessage(getResources().getString(R.string.no_image));
                DialogInterface.OnClickListener listener = new NoImageDialogListener(this);
                dialogBuilder.setPositiveButton(listener);
                dialogBuilder.setCancelable(false);
                dialogBuilder.show();

            }
        } else {
            // A null cursor means the media store could not be read. SdCardErrorDialogListener
            // handles the only button.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setMessage(getResources().getString(R.string.sdcard_error));
            DialogInterface.OnClickListener listener = new SdCardErrorDialogListener(this);
            dialogBuilder.setPositiveButton(listener);
            dialogBuilder.setCancelable(false);
            dialogBuilder.show();

        }
        // The priority saved before the query is restored on both paths, before the listeners are
        // attached.
        Process.setThreadPriority(uiPriority);
        listView.setOnItemClickListener(new AlbumItemClickListener(this));
        gridView.setOnItemClickListener(new ImageItemClickListener(this));
        backButton.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public final void onBackPressed() {
        // The text is compared with the default title string, and any other title is treated as a
        // sub-view.
        if (titleView.getText().equals(getResources().getString(R.string.ImageSelectionActivity_Title))) {
            finish();
            super.onBackPressed();
            return;
        }
        // With any other title, the default title and the album list are restored, and the screen
        // stays.
        titleView.setText(getResources().getString(R.string.ImageSelectionActivity_Title));
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * A GridView adapter for images. getItem and getItemId both return the position rather than
     * the ImageItem, so callers must index images themselves.
     */
    public final class ImageAdapter extends BaseAdapter {
        public Context context;
        public ArrayList<ImageItem> images;

        public ImageAdapter(Context context, ArrayList<ImageItem> images) {
            this.images = images;
            this.context = context;
        }

        @Override
        public final int getCount() {
            return this.images.size();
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
        public final View getView(int position, View view, ViewGroup viewGroup) {
            // A new row view is inflated on every call, and the recycled view passed in is
            // ignored. Glide then loads the file path into it with centre cropping.
            LayoutInflater inflater = LayoutInflater.from(this.context);
            view = inflater.inflate(R.layout.final_photo_adapter, viewGroup, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
            RequestManager requestManager = Glide.with(this.context);
            String path = this.images.get(position).path;
            requestManager.getClass();
            new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(path).centerCrop()
                    .into(imageView);
            return view;
        }
    }

    /**
     * The album-list adapter follows the same pattern. Each row shows the album name, the cover
     * loaded by Glide from coverPath, and the count in parentheses, for example "(7)". getItem
     * again returns the position.
     */
    public final class AlbumAdapter extends BaseAdapter {
        public Context context;
        public ArrayList<Album> albums;

        public AlbumAdapter(Context context, ArrayList<Album> albums) {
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
        public final View getView(int position, View view, ViewGroup viewGroup) {
            // Like ImageAdapter, this inflates a new row each time, so scrolling a long album list
            // creates a view per row it shows.
            LayoutInflater inflater = LayoutInflater.from(this.context);
            view = inflater.inflate(R.layout.photo_select_editor_adapter, viewGroup, false);
            ImageView albumImage = view.findViewById(R.id.album_img);
            TextView albumName = view.findViewById(R.id.album_name);
            TextView albumTotal = view.findViewById(R.id.album_total);
            albumName.setText(this.albums.get(position).name);
            RequestManager requestManager = Glide.with(this.context);
            String path = this.albums.get(position).coverPath;
            requestManager.getClass();
            new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(path).centerCrop().into(albumImage);
            albumTotal.setText("(" + this.albums.get(position).count + ")");
            return view;
        }
    }
}
