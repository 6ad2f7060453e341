/*
 * Stand-in for Glide's ImageHeaderParser: reads an image's orientation and type from its header.
 * ImageHeaderParserUtils asks a list of them in turn.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageHeaderParser {
    /** The orientation read from the stream, or -1 when this parser cannot tell. */
    int getOrientation(InputStream is, ArrayPool arrayPool) throws IOException;

    ImageType getType(ByteBuffer buffer) throws IOException;

    ImageType getType(InputStream is) throws IOException;

    enum ImageType {
        JPEG, PNG, UNKNOWN
    }
}
