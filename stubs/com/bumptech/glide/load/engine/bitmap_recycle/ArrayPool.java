/* Stand-in for Glide's ArrayPool, the pool of byte arrays handed to header parsers and stream wrappers. */
package com.bumptech.glide.load.engine.bitmap_recycle;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public interface ArrayPool {
}
