package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.FileProvider;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities.ChooseVideo_Activity;

import java.io.File;

/**
 * Opens the tapped video in a player app.
 */
public final class VideoItemClickListener implements AdapterView.OnItemClickListener {
    public final ChooseVideo_Activity activity;

    public VideoItemClickListener(ChooseVideo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes activity.videos, the list the grid adapter was built from, so the two
        // must stay in step. The file must also lie under a path configured for that provider, or
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", new File(activity.videos.get(position).path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/*");
        // Grants the player read access to the content URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
