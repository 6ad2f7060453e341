// Stand-in for Glide's RequestManager.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Starts image requests; g is the Glide instance, h the context.
 */
public class m_2 {
    public final b_2 g;
    public final Context h;

    m_2(b_2 glide, Context context) {
        this.g = glide;
        this.h = context;
    }

    /**
     * A request for the animated form of a GIF.
     */
    public l_2<Drawable> k() {
        l_2<Drawable> request = new l_2<>(g, this, Drawable.class, h);
        request.animated = true;
        return request;
    }

    public l_2<Drawable> load(int resourceId) {
        return new l_2<>(g, this, Drawable.class, h).A(resourceId);
    }

    public l_2<Drawable> load(String path) {
        return new l_2<>(g, this, Drawable.class, h).B(path);
    }
}
