// Stand-in for AndroidX LifecycleObserver.
package androidx.lifecycle;

/**
 * Marks a lifecycle observer.
 */
public interface i_2 {
}
