// Stand-in for AndroidX RecyclerView (with its Adapter, ViewHolder and LayoutManager).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling list that creates and binds a row for every item of its adapter, one row per line,
 * or in columns under a GridLayoutManager.
 */
public class RecyclerView extends ScrollView {
    public static final int VERTICAL = 1;

    private final LinearLayout content;
    private final List<ViewHolder> holders = new ArrayList<>();
    private LayoutManager layoutManager;
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        // Rows are laid out by the framework; the hint changes nothing here.
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        populate();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.view = this;
        }
        populate();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /**
     * The holder of the row that shows the item at this position, or null.
     */
    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    /**
     * Creates a holder for every item, binds it and puts its row in place.
     */
    void populate() {
        content.removeAllViews();
        holders.clear();
        if (adapter == null) {
            return;
        }
        int spans = layoutManager == null ? 1 : Math.max(1, layoutManager.spans);
        int count = adapter.getItemCount();
        LinearLayout line = null;
        for (int i = 0; i < count; i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this);
            adapter.onBindViewHolder(holder, i);
            holders.add(holder);
            View row = holder.itemView;
            ViewGroup.LayoutParams params = row.getLayoutParams();
            int height = params == null ? LayoutParams.WRAP_CONTENT : params.height;
            LinearLayout.LayoutParams rowParams;
            if (spans == 1) {
                line = content;
                rowParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
            } else {
                if (i % spans == 0) {
                    line = new LinearLayout(getContext());
                    line.setWeightSum(spans);
                    content.addView(line, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                rowParams = new LinearLayout.LayoutParams(0, height, 1f);
            }
            if (params instanceof MarginLayoutParams) {
                MarginLayoutParams margins = (MarginLayoutParams) params;
                rowParams.setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
            }
            line.addView(row, rowParams);
        }
    }

    /**
     * Binds the existing rows again, or builds them anew when the item count has changed.
     */
    void rebind() {
        if (adapter == null) {
            return;
        }
        if (adapter.getItemCount() != holders.size()) {
            populate();
            return;
        }
        for (int i = 0; i < holders.size(); i++) {
            adapter.onBindViewHolder(holders.get(i), i);
        }
    }

    /**
     * Lays rows out; spans is the number of columns.
     */
    public abstract static class LayoutManager {
        int spans = 1;
    }

    /**
     * The adapter: it creates a row holder, binds it to a position and gives the item count.
     */
    public abstract static class Adapter {
        RecyclerView view;

        public abstract ViewHolder onCreateViewHolder(RecyclerView parent);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();

        /**
         * Tells the list showing the adapter that its data changed.
         */
        public final void notifyDataSetChanged() {
            if (view != null) {
                view.rebind();
            }
        }
    }

    /**
     * Holds a row and its root view.
     */
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
