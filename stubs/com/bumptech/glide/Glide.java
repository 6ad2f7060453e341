// Stand-in for Glide's Glide.with entry point.
package com.bumptech.glide;

import android.content.Context;

/**
 * Glide.with(context).load(model).into(view).
 */
public class Glide {
    public static m_2 with(Context context) {
        return b_2.e(context);
    }
}
