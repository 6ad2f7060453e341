// Stand-in for AndroidX FragmentController and its FragmentHostCallback (the v.a.j chain of g.h_2).
package g;

import android.app.Activity;

/**
 * The activity's fragment controller: a leads to the host, whose j is the host activity itself.
 */
public class FragmentController {
    public final Host a;

    public FragmentController(Activity activity) {
        this.a = new Host(activity);
    }

    public static class Host {
        public final Activity j;

        public Host(Activity activity) {
            this.j = activity;
        }
    }
}
