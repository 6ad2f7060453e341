/*
 * Stand-in for Glide's ImageHeaderParser: reads an image's orientation and type from its header.
 * com.bumptech.glide.load.a_2 asks a list of them in turn.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageHeaderParser {
    /** The orientation read from the stream, or -1 when this parser cannot tell. */
    int b(InputStream is, o2.b_2 arrayPool) throws IOException;

    ImageType a(ByteBuffer buffer) throws IOException;

    ImageType d(InputStream is) throws IOException;

    enum ImageType {
        JPEG, PNG, UNKNOWN
    }
}
