/*
 * Stand-in for Glide's RecyclableBufferedInputStream: a buffering wrapper that supports mark and
 * reset. java.io.BufferedInputStream does the work; the array pool is not needed for that.
 */
package u2;

import java.io.BufferedInputStream;
import java.io.InputStream;

public class w_2 extends BufferedInputStream {
    public w_2(InputStream in, o2.b_2 arrayPool) {
        super(in);
    }
}
