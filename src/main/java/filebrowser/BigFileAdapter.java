/*
 * Binds BigFileItem entries to rows showing each file's name and its size in whole megabytes. Rows
 * use a grid layout when AppState.bigFileViewMode is 2 and a list layout otherwise. Each bound row
 * gets a BigFileClickListener holding this adapter and the row's position.
 */
package filebrowser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.AppState;
import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.R;

import java.util.ArrayList;
import java.util.List;

import model.BigFileItem;

public final class BigFileAdapter extends RecyclerView.Adapter {
    public Context context;

    public List<BigFileItem> items;
    /**
     * The last inflated row, overwritten on each onCreateViewHolder call.
     */
    public View itemView;

    public final class BigFileViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView sizeView;

        public BigFileViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.txt_file_text);
            this.sizeView = (TextView) view.findViewById(R.id.txt_size_text);
            ImageView iconImage = (ImageView) view.findViewById(R.id.icon_image);
        }
    }

    public BigFileAdapter(AppCompatActivity context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent) {
        this.itemView = LayoutInflater.from(parent.getContext()).inflate(AppState.bigFileViewMode == 2 ? R.layout.grid_item_big_file : R.layout.big_file_item_list, parent, false);
        return new BigFileAdapter.BigFileViewHolder(this.itemView);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BigFileViewHolder holder = (BigFileViewHolder) viewHolder;
        holder.nameView.setText(items.get(position).name);
        // Integer division by 1,048,576 drops the fraction: 5,500,000 bytes shows "5 MB", and
        // anything under 1 MiB shows "0 MB". size is a boxed Long, so it must not be null here.
        holder.sizeView.setText(String.valueOf(items.get(position).size.longValue() / 1048576L) + " MB");

        // Attach click listener to each list item
        holder.itemView.setOnClickListener(new BigFileClickListener(this, position));
    }

}
