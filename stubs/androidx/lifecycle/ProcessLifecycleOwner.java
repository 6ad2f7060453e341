// Stand-in for AndroidX ProcessLifecycleOwner (lifecycle-process, served only as an AAR). Its
// observers get their events through lifecycle-common's Lifecycling, as in the library.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The lifecycle of the whole app: ON_START when its first activity starts, that is when none was
 * started before or all have stopped since. Another Application (a new process, as under a test
 * host) gets an owner of its own, with no observers and no started activity.
 */
public class ProcessLifecycleOwner implements LifecycleOwner {
    private static ProcessLifecycleOwner instance;

    private final ProcessLifecycle lifecycle = new ProcessLifecycle();
    private Application application;
    private int started;

    public static ProcessLifecycleOwner get() {
        Application current = ActivityThread.currentApplication();
        if (instance == null || instance.application != current) {
            instance = new ProcessLifecycleOwner();
            instance.application = current;
        }
        return instance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public void activityStarted(Activity activity) {
        started++;
        if (started == 1) {
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
    }

    public void activityStopped(Activity activity) {
        if (started > 0) {
            started--;
        }
    }

    /**
     * Keeps its observers and hands each event on to them.
     */
    private final class ProcessLifecycle extends Lifecycle {
        private final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();
        private Lifecycle.State state = Lifecycle.State.INITIALIZED;

        @Override
        public void addObserver(LifecycleObserver observer) {
            observers.put(observer, Lifecycling.lifecycleEventObserver(observer));
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public Lifecycle.State getCurrentState() {
            return state;
        }

        void handleLifecycleEvent(Lifecycle.Event event) {
            state = event.getTargetState();
            for (LifecycleEventObserver observer : observers.values().toArray(new LifecycleEventObserver[0])) {
                observer.onStateChanged(ProcessLifecycleOwner.this, event);
            }
        }
    }
}
