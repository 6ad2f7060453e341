/*
 * Asks each parser in a list, in order, for an image's orientation or type and returns the first
 * definite answer: an orientation other than -1 or a type other than UNKNOWN. Between parsers the
 * input is rewound, by mark and reset for streams or ByteBufferUtil.rewind for buffers, so each
 * parser reads from the same start. A null input or an empty list yields -1 or UNKNOWN.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

public final class ImageHeaderParserUtils {
    public static int getOrientation(ArrayPool arrayPool, InputStream is, List list) throws IOException {
        if (is == null) {
            return -1;
        }
        // reset needs mark support, so a stream without it is wrapped in a
        // RecyclableBufferedInputStream built with the array pool.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, arrayPool);
        }
        // The mark limit bounds how far a parser may read before reset can no longer return to the
        // start.
        is.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) list.get(i);
            int b;
            try {
                b = imageHeaderParser.getOrientation(is, arrayPool);
            } finally {
                // Resetting in finally rewinds the stream even when a parser throws, and before
                // the next parser reads.
                is.reset();
            }
            if (b != -1) {
                return b;
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            ImageHeaderParser.ImageType a;
            try {
                a = imageHeaderParser.getType(byteBuffer);
            } finally {
                // Rewinding in finally, even on an exception, gives the next parser the buffer's
                // data from its start.
                ByteBufferUtil.rewind(byteBuffer);
            }
            if (a != ImageHeaderParser.ImageType.UNKNOWN) {
                return a;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType getType(ArrayPool arrayPool, InputStream is, List list) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, arrayPool);
        }
        // Same mark and reset scheme as getOrientation, so each parser sees the stream from the
        // marked start.
        is.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) list.get(i);
            ImageHeaderParser.ImageType d;
            try {
                d = imageHeaderParser.getType(is);
            } finally {
                is.reset();
            }
            if (d != ImageHeaderParser.ImageType.UNKNOWN) {
                return d;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
