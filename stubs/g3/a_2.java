/* Stand-in for Glide's ByteBufferUtil: rewind(buffer) puts the buffer back at its start. */
package g3;

import java.nio.ByteBuffer;

public final class a_2 {
    public static void c(ByteBuffer buffer) {
        buffer.rewind();
    }
}
