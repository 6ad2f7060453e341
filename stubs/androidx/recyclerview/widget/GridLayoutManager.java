// Stand-in for AndroidX GridLayoutManager.
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Lays rows out in columns: three without arguments, else the given span count.
 */
public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager() {
        this(null, 3);
    }

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        spans = spanCount;
    }
}
