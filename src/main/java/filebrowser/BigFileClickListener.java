/*
 * Shows a dialog for one large file with Share and Open actions. Share sends the file's content
 * URI through a system chooser. Open picks a MIME type from substrings of that URI and starts a
 * VIEW activity; it shows a toast instead for zip files or when no app handles the type. Both
 * actions read the item from adapter.items at the position captured at bind time, and both dismiss
 * the dialog when done. Activities start from the adapter's context, which BigFileAdapter's
 * constructor takes as an AppCompatActivity, so no new-task flag is set.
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

public final class BigFileClickListener implements View.OnClickListener {
    /**
     * Source of both context and items, which are only read here.
     */
    public final BigFileAdapter adapter;
    /**
     * Index into adapter.items read at click time, not a copy of the item.
     */
    public final int position;

    public BigFileClickListener(BigFileAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        View view = LayoutInflater.from(adapter.context).inflate(R.layout.dialog_file, null);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.card_dialog);

        TextView apkNameTextView = (TextView) view.findViewById(R.id.apk_name);
        // Concatenating a File with "" gives its path string, which is item.name as stored.
        apkNameTextView.setText(""+new File(adapter.items.get(position).name));

        RelativeLayout share = (RelativeLayout) view.findViewById(R.id.button_share);
        RelativeLayout open = (RelativeLayout) view.findViewById(R.id.button_open);

        builder.setView(relativeLayout);
        android.app.AlertDialog dialog = builder.create();
        // Clears the default window background so only the inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setView(view);  // Set the custom dialog view here
        dialog.show();


        share.setOnClickListener(new View.OnClickListener() {
            final BigFileClickListener outer = BigFileClickListener.this;

            @Override
            public final void onClick(View v) {
                // The authority must match a FileProvider the app declares; getUriForFile throws
                // IllegalArgumentException for a path outside its configured roots.
                Uri uri = FileProvider.getUriForFile(outer.adapter.context, outer.adapter.context.getApplicationContext().getPackageName() + ".provider", new File(String.valueOf(outer.adapter.items.get(position).path)));
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("*/*");
                // The stream goes out as an extra with a wildcard type, so the chooser lists any
                // app that accepts a send.
                sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                outer.adapter.context.startActivity(Intent.createChooser(sendIntent, "Share app via"));
                // Dismissed once the chooser has been started.
                dialog.dismiss();
            }
        });

        open.setOnClickListener(new View.OnClickListener() {
            final BigFileClickListener outer = BigFileClickListener.this;

            @Override
            public final void onClick(View v) {
                Uri uri = FileProvider.getUriForFile(outer.adapter.context, outer.adapter.context.getApplicationContext().getPackageName() + ".provider", new File(outer.adapter.items.get(position).path));
                Intent sendIntent;
                // Types are chosen by substring match on the whole content URI, tried in order, so
                // the first extension found anywhere in the URI wins. For example, a name
                // containing ".xlsx" is already caught by the ".xls" test, and a folder named
                // "a.pdf" sends every file in it to a PDF viewer. When no installed app handles
                // the type, a toast says so.
                try {
                    // Matches against uri.toString(), the content URI text, not the raw file path.
                    if (uri.toString().contains(".pdf")) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setDataAndType(uri, "application/pdf");
                        // setFlags replaces all flags with read permission for this URI; the media
                        // and image branches use addFlags, which on a fresh Intent gives the same
                        // result.
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        outer.adapter.context.startActivity(intent);
                    } else if (uri.toString().contains(".xls") || uri.toString().contains(".xlsx")) {
                        sendIntent = new Intent("android.intent.action.VIEW");
                        sendIntent.setDataAndType(uri, "application/vnd.ms-excel");
                        sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        outer.adapter.context.startActivity(sendIntent);
                    } else if (uri.toString().contains(".doc") || uri.toString().contains(".docx")) {
                        sendIntent = new Intent("android.intent.action.VIEW");
                        sendIntent.setDataAndType(uri, "application/msword");
                        sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        outer.adapter.context.startActivity(sendIntent);
                    } else if (uri.toString().contains(".ppt") || uri.toString().contains(".pptx")) {
                        sendIntent = new Intent("android.intent.action.VIEW");
                        sendIntent.setDataAndType(uri, "application/vnd.ms-powerpoint");
                        sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        outer.adapter.context.startActivity(sendIntent);
                    } else if (uri.toString().contains(".apk")) {
                        sendIntent = new Intent("android.intent.action.VIEW");
                        sendIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                        sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        outer.adapter.context.startActivity(sendIntent);
                    } else if (uri.toString().contains(".zip")) {
                        // Zip files are never launched; the toast matches the one shown when no
                        // viewer exists.
                        Toast.makeText(outer.adapter.context, "cant open this file", Toast.LENGTH_SHORT).show();
                    } else if (uri.toString().contains(".txt")) {
                        sendIntent = new Intent("android.intent.action.VIEW");
                        sendIntent.setDataAndType(uri, "text/*");
                        sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        outer.adapter.context.startActivity(sendIntent);
                    } else if (uri.toString().contains(".mp4") || uri.toString().contains(".wav") || uri.toString().contains(".mp3") || uri.toString().contains(".mpg") || uri.toString().contains(".avi")) {
                        sendIntent = new Intent("android.intent.action.VIEW");
                        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        sendIntent.setDataAndType(uri, uri.toString().contains(".wav") || uri.toString().contains(".mp3") ? "audio/*" : "video/*");
                        outer.adapter.context.startActivity(sendIntent);
                    } else if (uri.toString().contains(".jpeg") || uri.toString().contains(".jpg") || uri.toString().contains(".png")) {
                        sendIntent = new Intent("android.intent.action.VIEW");
                        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        sendIntent.setDataAndType(uri, "image/*");
                        outer.adapter.context.startActivity(sendIntent);
                    } else {
                        sendIntent = new Intent("android.intent.action.VIEW");
                        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        sendIntent.setDataAndType(uri, "*/*");
                        outer.adapter.context.startActivity(sendIntent);
                    }
                } catch (ActivityNotFoundException e) {
                    // No installed app views this type.
                    Toast.makeText(outer.adapter.context, "cant open this file", Toast.LENGTH_SHORT).show();
                }
                // Runs after any branch or the toast, so the dialog closes whether or not a viewer
                // opened.
                dialog.dismiss();
            }
        });
    }

}
