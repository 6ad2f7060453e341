/*
 * Shows a dialog for one document row with Open and Share actions. Open chooses a MIME type by
 * exact match on the extension passed in at bind time and starts a VIEW activity for the file's
 * content URI. Share sends that URI through a system chooser. Both read the path from the
 * adapter's items at the captured position when pressed, and both dismiss the dialog afterward.
 */
package filebrowser;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.R;

import java.io.File;

public final class FileTypeClickListener implements View.OnClickListener {
    public final DocumentAdapter adapter;
    public final int position;
    /**
     * Compared with equals, so it must be non-null and match case and form exactly: "pdf" works,
     * but "PDF" and ".pdf" match no branch.
     */
    public final String extension;

    public FileTypeClickListener(DocumentAdapter adapter, int position, String extension) {
        this.adapter = adapter;
        this.position = position;
        this.extension = extension;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        View view = LayoutInflater.from(adapter.context).inflate(R.layout.dialog_file, null);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.card_dialog);

        TextView apkNameTextView = (TextView) view.findViewById(R.id.apk_name);
        // Items are path strings; only the last segment is shown, e.g.
        // "/sdcard/Documents/notes.txt" shows "notes.txt".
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
            final FileTypeClickListener outer = FileTypeClickListener.this;

            @Override
            public final void onClick(View v) {
                // The authority must match a FileProvider the app declares; getUriForFile throws
                // IllegalArgumentException for a path outside its configured roots.
                Uri uri = FileProvider.getUriForFile(outer.adapter.context, outer.adapter.context.getApplicationContext().getPackageName() + ".provider", new File(String.valueOf(outer.adapter.items.get(position))));
                Intent sendIntent;
                try {
                    // Unlike the big-file dialog, the type comes from extension alone and never
                    // from the URI text, so folder names play no part.
                    if (outer.extension.equals("pdf")) {
                        sendIntent = new Intent("android.intent.action.VIEW");
                        sendIntent.setDataAndType(uri, "application/pdf");
                        // setFlags leaves only read permission on the intent, granted for this one
                        // URI to the app that opens it.
                        sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        outer.adapter.context.startActivity(sendIntent);
                    } else if (outer.extension.equals("xls") || outer.extension.equals("xlsx")) {
                        sendIntent = new Intent("android.intent.action.VIEW");
                        sendIntent.setDataAndType(uri, "application/vnd.ms-excel");
                        sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        outer.adapter.context.startActivity(sendIntent);
                    } else if (outer.extension.equals("doc") || outer.extension.equals("docx")) {
                        sendIntent = new Intent("android.intent.action.VIEW");
                        sendIntent.setDataAndType(uri, "application/msword");
                        sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        outer.adapter.context.startActivity(sendIntent);
                    } else if (outer.extension.equals("ppt") || outer.extension.equals("pptx")) {
                        sendIntent = new Intent("android.intent.action.VIEW");
                        sendIntent.setDataAndType(uri, "application/vnd.ms-powerpoint");
                        sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        outer.adapter.context.startActivity(sendIntent);
                    } else if (outer.extension.equals("zip")) {
                        // Zip files are never launched; the toast matches the one shown when no
                        // viewer exists.
                        Toast.makeText(outer.adapter.context, "cant open this file", Toast.LENGTH_SHORT).show();
                    } else if (outer.extension.equals("txt")) {
                        sendIntent = new Intent("android.intent.action.VIEW");
                        sendIntent.setDataAndType(uri, "text/*");
                        sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        outer.adapter.context.startActivity(sendIntent);
                    }
                } catch (ActivityNotFoundException e) {
                    // No installed app views this type.
                    Toast.makeText(outer.adapter.context, "cant open this file", Toast.LENGTH_SHORT).show();
                }
                // Runs after any branch, so the dialog closes whether a viewer opened, a toast
                // showed, or the extension matched none of the six groups.
                dialog.dismiss();
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            final FileTypeClickListener outer = FileTypeClickListener.this;

            @Override
            public final void onClick(View v) {
                Uri uri = FileProvider.getUriForFile(outer.adapter.context, outer.adapter.context.getApplicationContext().getPackageName() + ".provider", new File(String.valueOf(outer.adapter.items.get(position))));
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                // Share ignores the extension and sends with a wildcard type, so the chooser lists
                // any app that accepts a stream.
                sendIntent.setType("*/*");
                sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                outer.adapter.context.startActivity(Intent.createChooser(sendIntent, "Share app via"));
                // Dismissed once the chooser has been started.
                dialog.dismiss();
            }
        });

    }

}
