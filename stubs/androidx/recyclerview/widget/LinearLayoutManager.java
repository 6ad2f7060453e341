// Stand-in for AndroidX LinearLayoutManager.
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Lays rows out one per line, top to bottom (the only orientation the app asks for).
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = RecyclerView.VERTICAL;

    public LinearLayoutManager(int orientation) {
    }

    public LinearLayoutManager(Context context) {
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }
}
