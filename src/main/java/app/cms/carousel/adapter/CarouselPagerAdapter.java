/*
 * Builds the carousel pages for a list of CMS banners. The pager asks for a page count, then calls
 * instantiateItem for each visible page, which maps the page position back onto the banner list,
 * builds a full-width image view of the fixed height and starts the image load. It returns that
 * same view as the page key, which isViewFromObject and destroyItem rely on. Taps are passed to
 * the listener, which the caller sets after construction.
 */
package app.cms.carousel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.torlanix.data.model.cms.model.data.CmsBannerMaterial;

import com.torlanix.shop.s039996.R;
import app.cms.CmsPageAdapter.BannerClickHandler;
import app.cms.CmsPageAdapter.BannerClickListener;
import app.ui.product.ItemCountProvider;
import app.util2.ImageLoader;

import java.util.List;

public class CarouselPagerAdapter extends PagerAdapter implements ItemCountProvider {
    public BannerClickListener listener;
    public Context context;
    public int imageHeight;
    /**
     * Read for every page and never copied, so the list is indexed modulo its size each time a
     * page is built.
     */
    public List<CmsBannerMaterial> banners;

    public CarouselPagerAdapter(Context context, List<CmsBannerMaterial> banners, int imageHeight) {
        this.context = context;
        this.imageHeight = imageHeight;
        this.banners = banners;
    }

    @Override
    public int getBannerCount() {
        return banners.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * With 0 or 1 banners the real count is returned, so one banner never wraps. With 3 banners
     * the pager sees 30000 pages that cycle through the same three.
     */
    @Override
    public int getCount() {
        // A large page count lets the carousel scroll endlessly.
        return getBannerCount() <= 1 ? getBannerCount() : 30000;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // For example, with 3 banners page 7 shows banner 1. The count is never 0 here, because
        // getCount returns 0 pages for an empty list.
        position = position % getBannerCount();
        final CmsBannerMaterial material = banners.get(position);
        FitWidthImageView view = new FitWidthImageView(context);
        // The banner is kept on the view so other code reading the tag can find which material the
        // page shows.
        view.setTag(material);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BannerClickHandler) listener).handleClick(material);
            }
        });
        String imgUrl = material.getImgUrl();
        ImageView.ScaleType scaleType = ImageView.ScaleType.MATRIX;
        // With a URL the page uses MATRIX scaling and bg_default for both drawables. Without one
        // it centres the image and passes ic_cms_nodata as the last drawable instead.
        if (imgUrl != null) {
            view.setScaleType(scaleType);
            ImageLoader imageLoader = ImageLoader.getInstance(context);
            int placeholder = R.drawable.bg_default;
            imageLoader.loadImage(imgUrl, view, placeholder, placeholder);
        } else {
            view.setScaleType(ImageView.ScaleType.CENTER);
            ImageLoader.getInstance(context).loadImage(imgUrl, view, R.drawable.bg_default, R.drawable.ic_cms_nodata);
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every page gets the same height, chosen by the caller, so banners of different sizes
        // line up.
        layoutParams.height = imageHeight;
        view.setLayoutParams(layoutParams);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page's key is the view returned by instantiateItem, so identity with the view is
        // enough.
        return view.equals(object);
    }
}
