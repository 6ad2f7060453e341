/*
 * Supplies ViewPager pages for a list of image paths. Each page is a new ImageView that Glide
 * fills, and that view also serves as the page's key object for the pager.
 */
package filebrowser;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import gallery.ImageItem;

/**
 * One full-screen page per image, loaded from the image's path.
 */
public final class ImagePagerAdapter extends PagerAdapter {
    public Context context;
    public ArrayList<ImageItem> images;

    public ImagePagerAdapter(Context context, ArrayList<ImageItem> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public final int getCount() {
        return images.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // This identity check works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // Glide loads from the path asynchronously, so the view is added empty and filled in
        // later.
        Glide.with(context).load(images.get(position).path).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
