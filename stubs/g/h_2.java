// Stand-in for the AndroidX activity base class (AppCompatActivity / FragmentActivity).
package g;

import android.app.Activity;

import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Activity base. Its only field is v, so it hides no package or type that subclasses name.
 * It reports starts and stops to the process lifecycle.
 */
public class h_2 extends Activity {
    public final FragmentController v = new FragmentController(this);

    @Override
    protected void onStart() {
        super.onStart();
        ProcessLifecycleOwner.get().activityStarted(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ProcessLifecycleOwner.get().activityStopped(this);
    }
}
