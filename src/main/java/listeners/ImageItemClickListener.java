/*
 * Hands the picker's current image list to the viewer through the static AppState.images, then
 * starts ImageFileViewActivity with the tapped grid position as its "position" extra.
 */
package listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities.ChooseImage_Activity;
import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities.ImageFileViewActivity;
import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.AppState;

/**
 * Opens the tapped image full screen: the viewer pages through the album's images, starting at it.
 */
public final class ImageItemClickListener implements AdapterView.OnItemClickListener {
    public final ChooseImage_Activity activity;

    public ImageItemClickListener(ChooseImage_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only a reference is stored, not a copy, so it must be set before the viewer starts; a
        // later album tap refills this same list object.
        AppState.images = activity.images;
        Intent intent = new Intent(activity, ImageFileViewActivity.class);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }
}
