/*
 * Binds each path in items to a row inflated as grid or list by AppState.documentViewMode. The
 * name and size are read from the file at bind time, and a FileTypeClickListener is attached that
 * carries the adapter, the position and the extension.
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
import java.util.List;
import util.StorageUtils;

/**
 * Adapter over a list of document paths, each shown with its name and size. A tap opens the
 * Open/Share dialog, which picks the viewer by the file's extension.
 */
public final class DocumentAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Holds only the most recently inflated row, because each onCreateViewHolder call overwrites
     * it.
     */
    public View view;
    /**
     * Every element must be a String path, because onBindViewHolder casts each one to String.
     */
    public List<Object> items;

    public final class DocumentViewHolder extends RecyclerView.ViewHolder {
        public TextView nameTextView;
        public TextView sizeTextView;

        public DocumentViewHolder(View itemView) {
            super(itemView);
            this.nameTextView = (TextView) itemView.findViewById(R.id.txt_doc_text);
            this.sizeTextView = (TextView) itemView.findViewById(R.id.txt_doc_size_text);
        }
    }

    public DocumentAdapter(AppCompatActivity context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent) {
        int layoutResId = AppState.documentViewMode == 2 ? R.layout.grid_item_doc : R.layout.doc_item_list;
        this.view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new DocumentViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DocumentViewHolder viewHolder = (DocumentViewHolder) holder;
        // Size comes from disk on each bind; a missing file reports length 0.
        File file = new File((String) items.get(position));
        viewHolder.nameTextView.setText(file.getName());
        viewHolder.sizeTextView.setText(StorageUtils.formatSize(file.length()));
        // The extension without its dot, e.g. "pdf" for "report.pdf".
        String extension = file.getName().substring(file.getName().lastIndexOf('.') + 1);
        // A name with no dot makes lastIndexOf return -1, so the whole name becomes the extension,
        // e.g. "README".
        viewHolder.itemView.setOnClickListener(new FileTypeClickListener(this, position, extension));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
