// Stand-in for AndroidX ProcessLifecycleOwner.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;

/**
 * The lifecycle of the whole app: ON_START when its first activity starts, that is when none was
 * started before or all have stopped since. Activities of another Application (a new process, as
 * under a test host) start the count afresh.
 */
public class r_2 {
    public static final r_2 o = new r_2();

    public final f_2 l = new f_2();
    private Application application;
    private int started;

    public void activityStarted(Activity activity) {
        if (activity.getApplication() != application) {
            application = activity.getApplication();
            started = 0;
        }
        started++;
        if (started == 1) {
            l.handleLifecycleEvent(f_2.b_2.ON_START);
        }
    }

    public void activityStopped(Activity activity) {
        if (activity.getApplication() == application && started > 0) {
            started--;
        }
    }
}
