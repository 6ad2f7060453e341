package host;

import android.os.Environment;

import java.io.File;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Gives the app one external files folder per storage volume, from the volumes that Phone
 * registers, and makes them as a phone does; Robolectric's own answer holds only one. Registered
 * in robolectric.properties.
 */
@Implements(className = "android.app.ContextImpl")
public class Volumes extends ShadowContextImpl {
    @Implementation
    protected File[] getExternalFilesDirs(String type) {
        File[] dirs = Environment.buildExternalStorageAppFilesDirs(RuntimeEnvironment.getApplication().getPackageName());
        for (int i = 0; i < dirs.length; i++) {
            if (type != null) {
                dirs[i] = new File(dirs[i], type);
            }
            // As on a phone, the folders are made when the app asks for them.
            dirs[i].mkdirs();
        }
        return dirs;
    }
}
