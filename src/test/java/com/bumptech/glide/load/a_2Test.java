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
import o2.b_2;
import org.junit.Test;

public class a_2Test {
    private final b_2 pool = new b_2() {
    };
    private final List<Integer> firstBytes = new ArrayList<>();
    private final byte[] header = {7, 8, 9};

    /** A parser as a caller registers it: it notes the first byte it reads, moves on, then answers what it was given. */
    private class Parser implements ImageHeaderParser {
        final int orientation;
        final ImageType type;

        Parser(int orientation, ImageType type) {
            this.orientation = orientation;
            this.type = type;
        }

        public int b(InputStream is, b_2 arrayPool) throws IOException {
            read(is);
            return orientation;
        }

        public ImageType a(ByteBuffer buffer) {
            firstBytes.add((int) buffer.get());
            buffer.get();
            return type;
        }

        public ImageType d(InputStream is) throws IOException {
            read(is);
            return type;
        }

        private void read(InputStream is) throws IOException {
            firstBytes.add(is.read());
            is.read();
        }
    }

    // A file or network stream, which has no mark support of its own.
    private InputStream stream() {
        return new PushbackInputStream(new ByteArrayInputStream(header));
    }

    @Test
    public void firstKnownOrientationWinsAndEachParserReadsFromTheStart() throws IOException {
        List<ImageHeaderParser> parsers = Arrays.asList(new Parser(-1, ImageType.UNKNOWN), new Parser(6, ImageType.UNKNOWN), new Parser(3, ImageType.UNKNOWN));
        assertEquals(6, a_2.a(pool, stream(), parsers));
        assertEquals(Arrays.asList(7, 7), firstBytes);
        assertEquals(-1, a_2.a(pool, null, parsers));
        assertEquals(-1, a_2.a(pool, stream(), Arrays.asList(new Parser(-1, ImageType.UNKNOWN))));
    }

    @Test
    public void firstKnownTypeWinsForBuffersAndStreams() throws IOException {
        List<ImageHeaderParser> parsers = Arrays.asList(new Parser(-1, ImageType.UNKNOWN), new Parser(-1, ImageType.JPEG), new Parser(-1, ImageType.PNG));
        assertEquals(ImageType.JPEG, a_2.b(parsers, ByteBuffer.wrap(header)));
        assertEquals(ImageType.JPEG, a_2.c(pool, stream(), parsers));
        assertEquals(Arrays.asList(7, 7, 7, 7), firstBytes);
        assertEquals(ImageType.UNKNOWN, a_2.b(parsers, null));
        assertEquals(ImageType.UNKNOWN, a_2.c(pool, null, parsers));
        assertEquals(ImageType.UNKNOWN, a_2.c(pool, stream(), parsers.subList(0, 1)));
    }
}
