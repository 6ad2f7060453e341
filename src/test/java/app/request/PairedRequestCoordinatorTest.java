/*
 * Exercises PairedRequestCoordinator nested one level: pair is the full request of parent, both
 * share one lock, and Load fakes record begin, clear and pause into calls. The tests check four
 * things. The thumbnail begins before the full request, and a full success completes both levels
 * and clears unfinished thumbnails. A thumbnail failure neither ends the pair nor reaches the
 * parent, and pause skips finished requests. The last test covers when each request may set its
 * image.
 */
package app.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class PairedRequestCoordinatorTest {
    private final List<String> calls = new ArrayList<>();
    private final Object lock = new Object();
    private final Load full = new Load("full");
    private final Load thumb = new Load("thumb");
    // The pair under test is the full request of a parent pair, as nested thumbnails are built.
    private final PairedRequestCoordinator parent = new PairedRequestCoordinator(lock, null);
    private final PairedRequestCoordinator pair = new PairedRequestCoordinator(lock, parent);

    /** A request as a caller hands it in; it records what its coordinator asks of it. */
    private class Load implements Request {
        final String name;
        boolean resourceSet;

        Load(String name) {
            this.name = name;
        }

        public void begin() { calls.add(name + " begin"); }
        public void clear() { calls.add(name + " clear"); }
        public void pause() { calls.add(name + " pause"); }
        /**
         * Load always reports not running, not complete and not cleared, so every state asserted
         * comes from the coordinators themselves.
         */
        public boolean isRunning() { return false; }
        public boolean isComplete() { return false; }
        public boolean isCleared() { return false; }
        /**
         * Driven by the test through resourceSet, to stand for a thumbnail that has already shown
         * its image.
         */
        public boolean isAnyResourceSet() { return resourceSet; }
        public boolean isEquivalentTo(Request other) { return other == this; }
    }

    /**
     * Wires both levels and begins only the parent, which begins its cover and then pair, which
     * begins thumb and then full. This gives the order asserted in the first test.
     */
    private void start() {
        pair.fullRequest = full;
        pair.thumbRequest = thumb;
        parent.fullRequest = pair;
        parent.thumbRequest = new Load("cover");
        parent.begin();
    }

    @Test
    public void beginsThumbnailFirstAndFullSuccessClearsUnfinishedThumbnailAndReachesParent() {
        start();
        assertEquals(Arrays.asList("cover begin", "thumb begin", "full begin"), calls);
        assertTrue(pair.isRunning());

        pair.onRequestSucceeded(full);
        assertTrue(pair.isComplete());
        assertTrue(parent.isComplete());
        // Entries 3 and 4 of calls are the clears that follow the success, the parent's cover
        // before the pair's thumb.
        assertEquals(Arrays.asList("cover clear", "thumb clear"), calls.subList(3, 5));
    }

    @Test
    public void thumbnailFailureStaysLocalAndPauseKeepsFinishedStates() {
        start();
        calls.clear();
        pair.onRequestFailed(thumb);
        // 5 is the state the thumbnail failure leaves; the pair keeps running because its full
        // request has not finished.
        assertEquals(5, pair.thumbState);
        assertTrue(pair.isRunning());
        assertTrue(parent.isRunning());

        // Pause reaches only full: the failed thumb counts as finished, is not paused, and keeps
        // its state.
        pair.pause();
        assertEquals(Arrays.asList("full pause"), calls);
        assertEquals(5, pair.thumbState);

        // A full failure is passed up and recorded in the parent's fullState. The next pause then
        // adds nothing, so calls still holds the single earlier pause.
        pair.onRequestFailed(full);
        assertEquals(5, parent.fullState);
        pair.pause();
        assertEquals(Arrays.asList("full pause"), calls);
    }

    @Test
    public void theThumbnailMaySetItsImageUntilTheFullRequestCompletesAndTheFullOneAlways() {
        start();
        // The thumbnail may set its image while full is unfinished, and full may do so even after
        // thumb has set its resource. Once full succeeds, thumb may not.
        assertTrue(pair.canSetImage(thumb));
        pair.onRequestSucceeded(thumb);
        thumb.resourceSet = true;
        assertTrue(pair.canSetImage(full));

        pair.onRequestSucceeded(full);
        assertFalse(pair.canSetImage(thumb));
    }
}
