/*
 * Binds a list of APK file paths to rows that show each file's name and a human-readable size.
 * Rows use a grid layout when AppState.apkViewMode is 2 and a list layout otherwise. Each bound
 * row gets an ApkItemClickListener holding this adapter and the row's position, and that listener
 * later reads the same items list.
 */
package filebrowser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.AppState;
import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.R;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public final class ApkListAdapter extends RecyclerView.Adapter {
    public Context context;
    public View view;
    /**
     * Holds path strings; binding and the click listener cast each entry to String.
     */
    public List<Object> items;

    // Define the ViewHolder for your items
    public final class ApkViewHolder extends RecyclerView.ViewHolder {
        public TextView nameTextView;
        public TextView sizeTextView;

        // Constructor for the ViewHolder
        public ApkViewHolder(View itemView) {
            super(itemView);
            // Get references to the views
            this.nameTextView = (TextView) itemView.findViewById(R.id.txt_apk_text);
            this.sizeTextView = (TextView) itemView.findViewById(R.id.txt_apk_size_text);
        }
    }

    // Constructor for the adapter
    public ApkListAdapter(AppCompatActivity context, List items) {
        this.context = context;
        this.items = items;
    }

    // Override the necessary methods
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent) {
        int layoutResId = AppState.apkViewMode == 2 ? R.layout.grid_item_apk : R.layout.apk_item_list;
        // The last inflated row is kept in the view field, which each call overwrites.
        this.view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new ApkViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ApkViewHolder viewHolder = (ApkViewHolder) holder;
        String path = (String) items.get(position);
        // File.length returns 0 for a missing file, so missing and empty files both show "0" with
        // no unit.
        long downloadedSize = new File((String) this.items.get(position)).length();
        viewHolder.nameTextView.setText(new File((String) this.items.get(position)).getName());
        String sizeText;
        if (downloadedSize <= 0) {
            sizeText = "0";
        } else {
            // Picks the unit as floor(log base 1024 of the size): 1,500,000 bytes gives 6.18 /
            // 3.01 = 2.05, so index 2, which is "MB".
            int unitIndex = (int) (Math.log10((double) downloadedSize) / Math.log10(1024.0d));
            NumberFormat format = new DecimalFormat("#,##0.#");
            // Divides by 1024 to that power and keeps at most one decimal: 1,500,000 / 1,048,576 =
            // 1.43, shown as "1.4 MB".
            sizeText = format.format(downloadedSize / Math.pow(1024.0d, unitIndex)) + " " + new String[]{"B", "KB", "MB", "GB", "TB"}[unitIndex];
        }
        viewHolder.sizeTextView.setText(sizeText);

        // A new listener on each bind ties the click to the position this row shows now.
        viewHolder.itemView.setOnClickListener(new ApkItemClickListener(this, position));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
