// Stand-in for the press-effect click helper (PushDownAnim style: wrap a view, give it a press
// effect, set its click listener).
package m3;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

/**
 * Wraps a tappable view.
 */
public class d_2 {
    private final View view;

    private d_2(View view) {
        this.view = view;
    }

    public static d_2 e(View view) {
        return new d_2(view);
    }

    /**
     * Turns on the press effect: a ripple over the view while it is pressed.
     */
    public d_2 f() {
        view.setForeground(new RippleDrawable(ColorStateList.valueOf(0x33000000), null, new ColorDrawable(Color.WHITE)));
        return this;
    }

    public d_2 d(View.OnClickListener listener) {
        view.setOnClickListener(listener);
        return this;
    }
}
