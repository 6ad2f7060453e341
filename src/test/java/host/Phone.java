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
 * external storage with its media index, and on demand a removable card.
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
     * A removable second volume: the folder sdcard1 in the phone's storage root, where the app's
     * look for a removable entry finds it.
     */
    public static File card() {
        File card = new File(Environment.getExternalStorageDirectory(), "sdcard1");
        ShadowEnvironment.addExternalDir(card.getAbsolutePath());
        ShadowEnvironment.setExternalStorageRemovable(card, true);
        ShadowStatFs.registerStats(card, BLOCKS, CARD_FREE_BLOCKS, CARD_FREE_BLOCKS);
        return card;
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
