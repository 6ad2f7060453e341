/*
 * Lists the audio files in the device's shared media store with a name, path and size label, and
 * lets the user switch between a one-column linear layout and a one-column grid layout. onCreate
 * first sends a native ad request, then queries the store, builds AudioItem rows and hands the
 * list to a new AudioListAdapter. The layout choice is kept in AppState.audioViewMode, so it
 * outlasts this screen. Each toggle stores the mode, stops playback on the current adapter and
 * replaces the adapter. Back and destroy both stop playback, and destroy also frees any native ad
 * stored in nativeAd.
 */
package com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities;

import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.AppState;
import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.R;
import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import listeners.AudioAdCallback;
import listeners.AudioAdListener;
import listeners.AudioAdsInitListener;
import listeners.AudioNativeAdListener;

import app.ads.di.bm;
import app.ads.di.p20;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import filebrowser.AudioListAdapter;
import model.AudioItem;

public class AudioFileActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    /**
     * Scratch value reused by every row of the query loop: it holds bytes, then whole KB, then
     * whole MB once there are 1024 KB or more. Because it is a field, its last value stays after
     * the loop ends.
     */
    public long fileSize;
    public AudioListAdapter adapter;
    public ArrayList<AudioItem> audioList;
    public ImageView gridImg,listImg;
    /**
     * This stays null unless it is set from outside this class, and onDestroy destroys it only
     * when it is non-null.
     */
    public NativeAd nativeAd;
    public FrameLayout adLayout;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_file);
        adLayout = (FrameLayout) findViewById(R.id.storage_adlay);
        // The ads SDK is initialised and the native ad request goes out before any list work. The
        // loader gets this activity through AudioNativeAdListener.
        MobileAds.initialize(this, new AudioAdsInitListener());
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.Native_ID));
        builder.forNativeAd(new AudioNativeAdListener(this));
        // native ad options
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.b.l4(new bm(4, false, -1, false, 1, null, false, 0, 0, false));
        } catch (RemoteException e) {
            p20.h("Failed to specify native ad options", e);
        }
        builder.withAdListener(new AudioAdListener());
        builder.withAdListener(new AudioAdCallback());
        AdLoader adLoader = builder.build();
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        adLoader.loadAd(new AdRequest(requestBuilder));
        recyclerView = findViewById(R.id.audio_recycle_list);
        gridImg = findViewById(R.id.grid_img);
        listImg = findViewById(R.id.list_img);
        final ImageView imageView = findViewById(R.id.img_back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        audioList = new ArrayList<>();
        final MediaPlayer mediaPlayer = new MediaPlayer();
        String[] projection = {MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA};

        // DATA supplies the file path used for the size. Sorting on LOWER(TITLE) ignores case, so
        // "beta" sorts before "Gamma". TITLE is used only in the sort and is not read from the
        // cursor.
        Cursor cursor = getApplicationContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null, "LOWER(" + MediaStore.Audio.Media.TITLE + ") ASC");
        if (cursor != null) {
            // Visibility depends only on the raw row count. If rows exist but all of them are
            // dropped below, the list stays visible and empty.
            if (cursor.getCount() == 0) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
            }

            if (cursor.moveToFirst()) {
                do {
                    AudioItem audioModel = new AudioItem();
                    String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                    audioModel.name = name;
                    audioModel.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));


                    try {

                        String filepath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                        File file = new File(filepath);
                        // File.length() returns 0 for a path that does not exist, so such rows get
                        // a size of 0 and are skipped below.
                        fileSize = file.length();

                        // Integer division truncates. 1,572,864 bytes gives 1536 KB, which is at
                        // least 1024, so the label is 1536/1024 = "1 MB". 900,000 bytes gives 878
                        // KB and the label "878 KB".
                        long fileSizeInKB = fileSize / 1024;
                        fileSize = fileSizeInKB;
                        // Convert the KB to MegaBytes (1 MB = 1024 KBytes)
                        long fileSizeInMB = fileSize;
                        if (fileSizeInMB >= 1024) {
                            fileSize = fileSizeInMB / 1024;
                            audioModel.size = fileSize + " MB";

                        } else {
                            audioModel.size = fileSize + " KB";
                        }

                        Date lastModDate = new Date(file.lastModified());
                        String lastModifiedDate = lastModDate.toString();


                    } catch (Exception e) {
                        // If reading the file throws, the item is kept and its size is labelled
                        // unknown; -1, not the previous row's size, reaches the check below.
                        audioModel.size = "unknown";
                        fileSize = -1;
                    }
                    // Rows whose size truncates to 0 KB are left out, which covers files under
                    // 1024 bytes and missing files. Rows whose read failed carry -1 and are kept.
                    if (fileSize != 0) {
                        audioList.add(audioModel);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        // saved view mode: 1 = list, 2 = grid
        if(AppState.audioViewMode == 1){
            adapter = new AudioListAdapter(AudioFileActivity.this, audioList);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(AudioFileActivity.this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);
            listImg.setVisibility(View.GONE);
            gridImg.setVisibility(View.VISIBLE);
        }else if(AppState.audioViewMode == 2){
            adapter = new AudioListAdapter(AudioFileActivity.this, audioList);
            recyclerView.setHasFixedSize(true);
            // Grid mode uses a single span, so each row still fills the width. Only the layout
            // manager and the toggle icons differ from list mode.
            recyclerView.setLayoutManager(new GridLayoutManager(AudioFileActivity.this,1));
            recyclerView.setAdapter(adapter);
            listImg.setVisibility(View.VISIBLE);
            gridImg.setVisibility(View.GONE);
        }else {
            adapter = new AudioListAdapter(AudioFileActivity.this, audioList);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(AudioFileActivity.this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);

        }
        // The mode is written to AppState first, so the next visit opens in this layout. Playback
        // on the old adapter is stopped before it is replaced, because the new adapter is built
        // from the same list with no player state.
        gridImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppState.audioViewMode = 2;
                adapter.stopPlayback();
                adapter = new AudioListAdapter(AudioFileActivity.this, audioList);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new GridLayoutManager(AudioFileActivity.this,1));
                recyclerView.setAdapter(adapter);
                listImg.setVisibility(View.VISIBLE);
                gridImg.setVisibility(View.GONE);
            }
        });
        // This mirrors the grid toggle: it stores mode 1, stops playback, installs a fresh adapter
        // with a linear layout and swaps which icon is shown.
        listImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppState.audioViewMode = 1;
                adapter.stopPlayback();
                adapter = new AudioListAdapter(AudioFileActivity.this, audioList);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(AudioFileActivity.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(adapter);
                listImg.setVisibility(View.GONE);
                gridImg.setVisibility(View.VISIBLE);
            }
        });
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed() runs first and finishes the screen. Playback is then stopped here,
        // and onDestroy stops it again later.
        adapter.stopPlayback();
    }

    @Override
    public final void onDestroy() {
        // However the screen is left, playback stops with it.
        adapter.stopPlayback();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
