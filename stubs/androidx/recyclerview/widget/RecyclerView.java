// Stand-in for AndroidX RecyclerView (with its Adapter, ViewHolder, LayoutManager and the
// adapter's data observable).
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
    private final List<z> holders = new ArrayList<>();
    private LayoutManager layoutManager;
    private d_2 adapter;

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

    public void setAdapter(d_2 adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.a.view = this;
        }
        populate();
    }

    public d_2 getAdapter() {
        return adapter;
    }

    /**
     * The holder of the row that shows the item at this position, or null.
     */
    public z findViewHolderForAdapterPosition(int position) {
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
        int count = adapter.a();
        LinearLayout line = null;
        for (int i = 0; i < count; i++) {
            z holder = adapter.d(this);
            adapter.c(holder, i);
            holders.add(holder);
            View row = holder.a;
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
        if (adapter.a() != holders.size()) {
            populate();
            return;
        }
        for (int i = 0; i < holders.size(); i++) {
            adapter.c(holders.get(i), i);
        }
    }

    /**
     * Lays rows out; spans is the number of columns.
     */
    public abstract static class LayoutManager {
        int spans = 1;
    }

    /**
     * The adapter: d creates a row holder, c binds it to a position, a gives the item count.
     */
    public abstract static class d_2 {
        public final AdapterDataObservable a = new AdapterDataObservable();

        public abstract z d(RecyclerView parent);

        public abstract void c(z holder, int position);

        public abstract int a();
    }

    /**
     * Tells the list showing the adapter that its data changed.
     */
    public static class AdapterDataObservable {
        RecyclerView view;

        public void b() {
            if (view != null) {
                view.rebind();
            }
        }
    }

    /**
     * Holds a row; a is its root view.
     */
    public abstract static class z {
        public final View a;

        public z(View itemView) {
            this.a = itemView;
        }
    }
}
