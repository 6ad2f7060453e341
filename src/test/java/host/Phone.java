package host;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The phone's storage as Robolectric can model it, set up by the start and the tests: the emulated
 * external storage with its media index, and on demand a removable card or drive.
 */
public final class Phone {
    /**
     * 64 GiB volumes of 4 KiB blocks: the phone has 40 GiB free, the card 30 GiB.
     */
    public static final int BLOCKS = 16777216;
    public static final int PHONE_FREE_BLOCKS = 10485760;
    public static final int CARD_FREE_BLOCKS = 7864320;

    private Phone() {
    }

    /**
     * A fresh folder as the emulated external storage (the first volume), with the media index.
     */
    public static File storage() {
        File root;
        try {
            root = RuntimeEnvironment.getTempDirectory().create("phone").toFile().getCanonicalFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir(root.getAbsolutePath());
        ShadowStatFs.registerStats(root, BLOCKS, PHONE_FREE_BLOCKS, PHONE_FREE_BLOCKS);
        Robolectric.setupContentProvider(MediaIndex.class, "media");
        return root;
    }

    /**
     * A removable card: a volume of its own beside the phone's storage, as a phone mounts it.
     */
    public static File card() {
        return removable("card");
    }

    /**
     * A further removable volume of 64 GiB with 30 GiB free, such as a card or a USB drive. A
     * phone tells for any path on it that it is removable; here the app's folder on it says so.
     */
    public static File removable(String name) {
        File root;
        try {
            root = RuntimeEnvironment.getTempDirectory().create(name).toFile().getCanonicalFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ShadowEnvironment.addExternalDir(root.getAbsolutePath());
        File[] appFolders = RuntimeEnvironment.getApplication().getExternalFilesDirs(null);
        ShadowEnvironment.setExternalStorageRemovable(appFolders[appFolders.length - 1], true);
        ShadowStatFs.registerStats(root, BLOCKS, CARD_FREE_BLOCKS, CARD_FREE_BLOCKS);
        return root;
    }

    /**
     * Writes a file of the given size under dir, making its folders.
     */
    public static File file(File dir, String relativePath, int bytes) {
        File file = new File(dir, relativePath);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }
}
