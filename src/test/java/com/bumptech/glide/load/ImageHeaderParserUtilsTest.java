/*
 * Tests ImageHeaderParserUtils' loops over registered parsers. Orientation and type come from the
 * first parser with a known answer (not -1, not UNKNOWN), and later parsers are not asked. A null
 * source, or no known answer, gives -1 or UNKNOWN. The fake Parser records the first byte each
 * read sees and then consumes one more, so firstBytes shows whether each parser started at the
 * beginning.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import org.junit.Test;

public class ImageHeaderParserUtilsTest {
    /**
     * Passed through to the utilities; the fake parsers never touch it.
     */
    private final ArrayPool pool = new ArrayPool() {
    };
    private final List<Integer> firstBytes = new ArrayList<>();
    /**
     * Every parser should read 7 first if the utilities reset the position between parsers.
     */
    private final byte[] header = {7, 8, 9};

    /** A parser as a caller registers it: it notes the first byte it reads, moves on, then answers what it was given. */
    private class Parser implements ImageHeaderParser {
        final int orientation;
        final ImageType type;

        Parser(int orientation, ImageType type) {
            this.orientation = orientation;
            this.type = type;
        }

        public int getOrientation(InputStream is, ArrayPool arrayPool) throws IOException {
            read(is);
            return orientation;
        }

        public ImageType getType(ByteBuffer buffer) {
            firstBytes.add((int) buffer.get());
            // Reading a second byte moves the position, so a utility that did not reset it would
            // hand the next parser 8 instead of 7.
            buffer.get();
            return type;
        }

        public ImageType getType(InputStream is) throws IOException {
            read(is);
            return type;
        }

        private void read(InputStream is) throws IOException {
            firstBytes.add(is.read());
            // Same two-byte read as for buffers: the first byte is recorded, the second only
            // advances the stream.
            is.read();
        }
    }

    // A file or network stream, which has no mark support of its own.
    private InputStream stream() {
        // Because it cannot mark and reset itself, the utilities must buffer it to rewind between
        // parsers.
        return new PushbackInputStream(new ByteArrayInputStream(header));
    }

    @Test
    public void firstKnownOrientationWinsAndEachParserReadsFromTheStart() throws IOException {
        List<ImageHeaderParser> parsers = Arrays.asList(new Parser(-1, ImageType.UNKNOWN), new Parser(6, ImageType.UNKNOWN), new Parser(3, ImageType.UNKNOWN));
        // The first parser answers -1 and is skipped, the second answers 6, so two reads give [7,
        // 7] and the parser giving 3 is never asked.
        assertEquals(6, ImageHeaderParserUtils.getOrientation(pool, stream(), parsers));
        assertEquals(Arrays.asList(7, 7), firstBytes);
        // A null stream gives -1 without any parser reading.
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(pool, null, parsers));
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(pool, stream(), Arrays.asList(new Parser(-1, ImageType.UNKNOWN))));
    }

    @Test
    public void firstKnownTypeWinsForBuffersAndStreams() throws IOException {
        List<ImageHeaderParser> parsers = Arrays.asList(new Parser(-1, ImageType.UNKNOWN), new Parser(-1, ImageType.JPEG), new Parser(-1, ImageType.PNG));
        // The buffer pass asks UNKNOWN then JPEG, two reads. The stream pass adds two more, each
        // starting at 7, giving four 7s; PNG is never asked.
        assertEquals(ImageType.JPEG, ImageHeaderParserUtils.getType(parsers, ByteBuffer.wrap(header)));
        assertEquals(ImageType.JPEG, ImageHeaderParserUtils.getType(pool, stream(), parsers));
        assertEquals(Arrays.asList(7, 7, 7, 7), firstBytes);
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getType(parsers, null));
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getType(pool, null, parsers));
        // With only the UNKNOWN parser no known type exists, so the stream gives UNKNOWN.
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getType(pool, stream(), parsers.subList(0, 1)));
    }
}
