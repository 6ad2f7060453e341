/* Stand-in for Glide's ByteBufferUtil: rewind(buffer) puts the buffer back at its start. */
package com.bumptech.glide.util;

import com.bumptech.glide.util.ByteBufferUtil;

import java.nio.ByteBuffer;

public final class ByteBufferUtil {
    public static void rewind(ByteBuffer buffer) {
        buffer.rewind();
    }
}
