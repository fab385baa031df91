/*
 * Each page is a freshly made ImageView that serves both as the page view and as the key object
 * the pager tracks. So isViewFromObject compares identity, and destroyItem removes that same view.
 * The adapter keeps the caller's list itself: the page count follows the list, and changes to it
 * need notifyDataSetChanged.
 */
package s1.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.util2.ImageLoader;

import java.util.List;

/**
 * The app's full-screen picture pager adapter (shortened name): one page per picture URL, the
 * picture fitted inside the page; a tap on any page goes to the given click listener.
 */
public class e extends PagerAdapter {
    private final Context context;
    private final List<String> imageUrls;
    private final View.OnClickListener onClickListener;

    public e(Context context, List<String> imageUrls, View.OnClickListener onClickListener) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.onClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // All pages share the one listener passed in.
        imageView.setOnClickListener(onClickListener);
        String url = imageUrls.get(position);
        // A null or empty URL leaves the page blank but still present and clickable.
        if (url != null && !url.isEmpty()) {
            ImageLoader.getInstance(context).load(url, imageView);
        }
        // Added at full size, with MATCH_PARENT in both directions, because the new ImageView has
        // no layout params of its own.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the ImageView returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }
}
