// Stand-in for Glide's entry class (com.bumptech.glide.Glide) and its RequestManagerRetriever.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

/**
 * Hands out request managers, which load images into ImageViews.
 */
public class b_2 {
    private static final b_2 glide = new b_2();

    public static RequestManagerRetriever b(Context context) {
        return new RequestManagerRetriever();
    }

    public static m_2 e(Context context) {
        return new m_2(glide, context);
    }

    public static m_2 f(Activity activity) {
        return new m_2(glide, activity);
    }

    public static class RequestManagerRetriever {
        public m_2 c(Activity activity) {
            return new m_2(glide, activity);
        }
    }
}
