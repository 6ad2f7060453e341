// Stand-in for AndroidX ContextCompat (its getExternalFilesDirs).
package androidx.core.content;

import android.content.Context;

import java.io.File;

public class ContextCompat {
    public static File[] getExternalFilesDirs(Context context, String type) {
        return context.getExternalFilesDirs(type);
    }
}
