// Stand-in for Glide's entry class and its RequestManagerRetriever.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public class Glide {
    private static final Glide glide = new Glide();

    public static RequestManagerRetriever getRetriever(Context context) {
        return new RequestManagerRetriever();
    }

    /**
     * Each call makes a new manager; Glide reuses one per context.
     */
    public static RequestManager with(Context context) {
        return new RequestManager(glide, context);
    }

    public static RequestManager with(Activity activity) {
        return new RequestManager(glide, activity);
    }

    public static class RequestManagerRetriever {
        public RequestManager get(Activity activity) {
            return new RequestManager(glide, activity);
        }
    }
}
