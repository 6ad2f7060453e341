/*
 * Walks the app from its launcher activity through up to five screens, on files copied from the
 * folders named by -Dstorage and -Dcard. Each screen is built from the intent its predecessor
 * started, then the main looper runs until that screen starts another or ten seconds pass. Each
 * screen is printed and saved as a PNG. When a screen has started nothing, its first shown Button
 * is clicked and the looper runs for up to one more second. Robolectric's started-activity queue
 * carries control from one screen to the next.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a phone would, on the files of -Dstorage (and of -Dcard, a removable card):
 * the manifest's launcher activity, then each activity it starts. Each screen reached is printed
 * (class and visible texts) and saved as target/screens/N-Class.png. Where a screen starts nothing
 * by itself, its button is pressed, as a user leaves the start screen.
 * Run: mvn test -Dtest=Start -Dstorage=FOLDER [-Dcard=FOLDER]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // The phone folder must be set up before the card, since Phone.removable reads the app's
        // external folders per volume.
        copy(System.getProperty("storage"), Phone.storage());
        if (System.getProperty("card") != null) {
            copy(System.getProperty("card"), Phone.card());
        }
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Stops after five screens or when a screen starts nothing, even after its button is
        // pressed.
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            run(10_000, activity);
            show(screen, activity);
            // getNextStartedActivity takes the intent off the queue, unlike peek in run, so each
            // intent is followed once.
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null && button(activity.getWindow().getDecorView()) != null) {
                button(activity.getWindow().getDecorView()).performClick();
                run(1_000, activity);
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    private static void copy(String from, File to) throws Exception {
        Path source = new File(from).toPath();
        try (Stream<Path> paths = Files.walk(source)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                // The relative path is resolved as a string, so the source folder's contents land
                // directly under the storage root.
                Path target = to.toPath().resolve(source.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * Runs the main looper for the given time, letting background work finish, until the activity
     * has started another one.
     */
    private static void run(long millis, Activity activity) throws InterruptedException {
        // peekNextStartedActivity leaves the intent queued for start to take. At 100 ms a step,
        // 10,000 ms gives at most 100 steps.
        for (long waited = 0; waited < millis && shadowOf(activity).peekNextStartedActivity() == null; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            // The short real sleep lets background threads finish work that the looper idling does
            // not run.
            Thread.sleep(20);
        }
    }

    private static void show(int screen, Activity activity) throws Exception {
        System.out.println("== Screen " + screen + ": " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        texts(root);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The decor view is measured and laid out at the screen's size before drawing; without
        // this it may have no size to draw.
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file.getAbsolutePath());
    }

    private static void texts(View view) {
        // Hidden or gone views are skipped with their whole subtree, so only text a user could see
        // is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static View button(View view) {
        // isShown also requires every ancestor to be visible. The search is depth-first and
        // returns the first such Button in view order.
        if (view instanceof Button && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = button(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
