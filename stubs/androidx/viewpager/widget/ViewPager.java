// Stand-in for AndroidX ViewPager.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Shows one page of its adapter at a time. A horizontal drag of at least 25 dp moves to the next
 * page (drag to the left) or the previous one (drag to the right).
 */
public class ViewPager extends FrameLayout {
    private final int touchSlop;
    private final float swipeDistance;
    private PagerAdapter adapter;
    private int current;
    private Object page;
    private float downX;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        swipeDistance = 25 * context.getResources().getDisplayMetrics().density;
    }

    public void setAdapter(PagerAdapter adapter) {
        removePage();
        this.adapter = adapter;
        current = 0;
        showPage();
    }

    public void setCurrentItem(int item) {
        // Out-of-range items are ignored here, unlike AndroidX ViewPager, which clamps them to the
        // first or last page.
        if (adapter == null || item < 0 || item >= adapter.getCount() || (item == current && page != null)) {
            return;
        }
        removePage();
        current = item;
        showPage();
    }

    public int getCurrentItem() {
        return current;
    }

    private void removePage() {
        if (adapter != null && page != null) {
            adapter.destroyItem(this, current, page);
        }
        page = null;
    }

    private void showPage() {
        if (adapter != null && current < adapter.getCount()) {
            // Only the current page is instantiated here, while AndroidX ViewPager by default also
            // keeps one neighbouring page on each side.
            page = adapter.instantiateItem(this, current);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (dx <= -swipeDistance) {
                setCurrentItem(current + 1);
            } else if (dx >= swipeDistance) {
                setCurrentItem(current - 1);
            }
        }
        return true;
    }
}
