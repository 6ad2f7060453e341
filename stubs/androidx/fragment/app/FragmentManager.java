// Stand-in for AndroidX FragmentManager: the exit dialog is shown over the activity that built it,
// so it asks nothing of its manager.
package androidx.fragment.app;

public class FragmentManager {
}
