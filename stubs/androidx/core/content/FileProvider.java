// Stand-in for AndroidX FileProvider (its getUriForFile, for a provider whose one root is
// <root-path name="root" path="."/>).
package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

/**
 * Content URIs that name files: content://<authority>/root<absolute path>.
 */
public class FileProvider {
    public static Uri getUriForFile(Context context, String authority, File file) {
        String path;
        try {
            path = file.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
        return new Uri.Builder().scheme("content").authority(authority)
                .encodedPath("/root" + Uri.encode(path, "/")).build();
    }
}
