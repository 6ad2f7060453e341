/*
 * Opens a dialog for one APK row of ApkListAdapter, titled with the file name, with Open and Share
 * buttons. The path is read from the adapter's items at the position captured when the row was
 * bound. Each button reads that path again when pressed, turns it into a content URI through
 * FileProvider, starts an activity and then dismisses the dialog.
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

public final class ApkItemClickListener implements View.OnClickListener {
    public final ApkListAdapter adapter;
    /**
     * Index into adapter.items fixed at bind time; the item at this index is looked up only when a
     * click happens.
     */
    public final int position;

    public ApkItemClickListener(ApkListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        View view = LayoutInflater.from(adapter.context).inflate(R.layout.dialog_file, null);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.card_dialog);

        TextView apkNameTextView = (TextView) view.findViewById(R.id.apk_name);
        // Items hold path strings, so the cast and getName show only the last path segment, e.g.
        // "/sdcard/Download/app.apk" shows "app.apk".
        apkNameTextView.setText(new File((String) adapter.items.get(position)).getName());

        RelativeLayout share = (RelativeLayout) view.findViewById(R.id.button_share);
        RelativeLayout open = (RelativeLayout) view.findViewById(R.id.button_open);

        builder.setView(relativeLayout);
        android.app.AlertDialog dialog = builder.create();
        // Clears the default window background so only the inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setView(view);  // Set the custom dialog view here
        dialog.show();

        open.setOnClickListener(new View.OnClickListener() {
            final ApkListAdapter outer = adapter;

            @Override
            public final void onClick(View v) {
                // The authority is the package name plus ".provider", which must match a
                // FileProvider the app declares; getUriForFile throws IllegalArgumentException for
                // a file outside that provider's configured paths.
                Uri uri = FileProvider.getUriForFile(outer.context, outer.context.getApplicationContext().getPackageName() + ".provider", new File(String.valueOf(outer.items.get(position))));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The APK archive type sends the file to whatever app handles package installs.
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                // Grants the receiving app read access to this one content URI; setFlags replaces
                // any flags set before.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                outer.context.startActivity(intent);
                dialog.dismiss();
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            final ApkListAdapter outer = adapter;

            @Override
            public final void onClick(View v) {
                Uri uri = FileProvider.getUriForFile(outer.context, outer.context.getApplicationContext().getPackageName() + ".provider", new File(String.valueOf(outer.items.get(position))));
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                // A wildcard type, so the chooser lists any app that accepts a sent stream.
                sendIntent.setType("*/*");
                sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                outer.context.startActivity(Intent.createChooser(sendIntent, "Share app via"));
                dialog.dismiss();
            }
        });
    }
}
