/*
 * Opens a tapped album in either picker by asking MediaStore for the files whose bucket name
 * equals the album's name, newest first. It then refills the activity's own list, sets a new grid
 * adapter over that list, shows the name as the title and hides the album list. The constructor
 * used sets one of the two activity fields, and onItemClick takes the image branch whenever
 * imageActivity is non-null.
 */
package listeners;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities.ChooseImage_Activity;
import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities.ChooseVideo_Activity;

import java.util.ArrayList;

import gallery.ImageItem;
import model.MediaFile;

/**
 * Opens the tapped album of either picker: its files fill the grid, the title becomes the album
 * name and the album list is hidden, which is what onBackPressed undoes.
 */
public final class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    public ChooseImage_Activity imageActivity;
    public ChooseVideo_Activity videoActivity;

    public AlbumItemClickListener(ChooseImage_Activity activity) {
        this.imageActivity = activity;
    }

    public AlbumItemClickListener(ChooseVideo_Activity activity) {
        this.videoActivity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A listener built for the video picker leaves imageActivity null and so falls to the else
        // branch, which reads videoActivity.
        if (imageActivity != null) {
            ChooseImage_Activity activity = imageActivity;
            String name = activity.albums.get(position).name;
            // The list is cleared in place rather than replaced, so everything holding this list
            // object sees only the tapped album. That includes the full-screen viewer, which takes
            // activity.images.
            activity.images.clear();
            for (String path : albumPaths(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, name)) {
                activity.images.add(new ImageItem(path));
            }
            // A fresh adapter is set on every tap so the grid redraws from the refilled list;
            // ImageAdapter is an inner class, hence activity.new.
            activity.gridView.setAdapter(activity.new ImageAdapter(activity, activity.images));
            showAlbum(activity.titleView, activity.listView, name);
        } else {
            ChooseVideo_Activity activity = videoActivity;
            String name = activity.albums.get(position).name;
            activity.videos.clear();
            for (String path : albumPaths(activity, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, name)) {
                activity.videos.add(new MediaFile(path));
            }
            activity.gridView.setAdapter(activity.new VideoThumbAdapter(activity, activity.videos));
            showAlbum(activity.titleView, activity.listView, name);
        }
    }

    private static void showAlbum(TextView titleView, ListView listView, String name) {
        titleView.setText(name);
        listView.setVisibility(View.GONE);
    }

    /**
     * The album's file paths, newest first. Like the album counts, it matches the bucket name.
     */
    private static ArrayList<String> albumPaths(Context context, Uri uri, String album) {
        ArrayList<String> paths = new ArrayList<>();
        // Only the DATA column, the file path, is requested, so column 0 below is that path; the
        // album name goes in as a bound selection argument.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                "bucket_display_name =?", new String[]{album}, "date_added DESC");
        // A null cursor yields an empty list, so the grid simply shows no files.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        return paths;
    }
}
