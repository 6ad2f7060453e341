/*
 * Shows a dialog for one audio row with a single Share action. The title comes from the AudioItem
 * captured at bind time. The share button instead reads the path from adapter.items at the
 * captured position when pressed. It turns that path into a content URI through FileProvider,
 * opens a system chooser and dismisses the dialog.
 */
package filebrowser;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.R;

import java.io.File;

import model.AudioItem;

public final class AudioShareClickListener implements View.OnClickListener {
    public final AudioListAdapter adapter;
    public final AudioItem item;
    public final int position;

    public AudioShareClickListener(AudioListAdapter adapter, AudioItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {

        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        View view = LayoutInflater.from(adapter.context).inflate(R.layout.dialog_audio, null);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.card_dialog);

        TextView apkNameTextView = (TextView) view.findViewById(R.id.apk_name);
        // Concatenating a File with "" yields its path string, which here is just item.name
        // unchanged.
        apkNameTextView.setText(""+new File(item.name));

        RelativeLayout share = (RelativeLayout) view.findViewById(R.id.button_share);

        builder.setView(relativeLayout);
        android.app.AlertDialog dialog = builder.create();
        // Clears the default window background so only the inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setView(view);  // Set the custom dialog view here
        dialog.show();



        share.setOnClickListener(new View.OnClickListener() {
            final AudioShareClickListener outer = AudioShareClickListener.this;

            @Override
            public final void onClick(View v) {
                // The authority must match a FileProvider the app declares; getUriForFile throws
                // IllegalArgumentException for a path outside its configured roots.
                Uri uri = FileProvider.getUriForFile(outer.adapter.context, outer.adapter.context.getApplicationContext().getPackageName() + ".provider", new File(String.valueOf(outer.adapter.items.get(position).path)));
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                // A wildcard type, so the chooser lists any app that accepts a sent stream.
                sendIntent.setType("*/*");
                sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                outer.adapter.context.startActivity(Intent.createChooser(sendIntent, "Share app via"));
                dialog.dismiss();
            }
        });
    }

}
