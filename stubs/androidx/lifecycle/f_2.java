// Stand-in for AndroidX Lifecycle (androidx.lifecycle.Lifecycle / LifecycleRegistry).
package androidx.lifecycle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * A lifecycle that keeps its observers and runs their methods annotated with an event.
 */
public class f_2 {
    private final List<i_2> observers = new ArrayList<>();

    public enum b_2 {
        ON_START
    }

    /**
     * Adds an observer.
     */
    public void a(i_2 observer) {
        observers.add(observer);
    }

    void handleLifecycleEvent(b_2 event) {
        for (i_2 observer : new ArrayList<>(observers)) {
            for (Method method : observer.getClass().getMethods()) {
                q_2 annotation = method.getAnnotation(q_2.class);
                if (annotation != null && annotation.value() == event) {
                    try {
                        method.invoke(observer);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    }
                }
            }
        }
    }
}
