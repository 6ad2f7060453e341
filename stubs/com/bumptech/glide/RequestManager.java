// Stand-in for Glide's RequestManager.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class RequestManager {
    public final Glide glide;
    public final Context context;

    RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }

    /**
     * Gives a Drawable request marked animated, where Glide returns a GifDrawable request.
     */
    public RequestBuilder<Drawable> asGif() {
        RequestBuilder<Drawable> request = new RequestBuilder<>(glide, this, Drawable.class, context);
        request.animated = true;
        return request;
    }

    public RequestBuilder<Drawable> load(int resourceId) {
        return new RequestBuilder<>(glide, this, Drawable.class, context).load(resourceId);
    }

    public RequestBuilder<Drawable> load(String path) {
        return new RequestBuilder<>(glide, this, Drawable.class, context).load(path);
    }
}
