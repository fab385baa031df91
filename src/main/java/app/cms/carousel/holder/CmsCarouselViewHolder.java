/*
 * Binds a header item to a carousel with two side images. The carousel height is taken from the
 * tallest banner once each is scaled to screen width. A new pager adapter with the click listener
 * is then attached before the indicator is linked to the pager. The first two entries of the side
 * banner list fill the left and right images, and each one loads its picture and gets its own
 * click handler.
 */
package app.cms.carousel.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.torlanix.base.views.overflowindicator.OverflowIndicator;
import com.torlanix.data.model.cms.model.data.CmsBannerMaterial;
import com.torlanix.shopapp.theme.view.InfiniteAutoScrollViewPager;
import com.torlanix.ui.SquareImageView;

import com.torlanix.shop.s039996.R;
import app.cms.CmsPageAdapter.BannerClickListener;
import app.cms.carousel.adapter.CarouselPagerAdapter;
import app.cms.item.HeaderBItem;
import app.util2.ImageLoader;

import java.util.List;

public class CmsCarouselViewHolder extends BannerViewHolderBase {
    public BannerClickListener listener;
    public InfiniteAutoScrollViewPager carouselPager;
    public OverflowIndicator indicator;
    public SquareImageView leftImage;
    public SquareImageView rightImage;

    public CmsCarouselViewHolder(View itemView, BannerClickListener listener) {
        super(itemView);
        this.listener = listener;
        // All four views come from the item layout. bind assumes these ids exist there.
        carouselPager = itemView.findViewById(R.id.cms_item_view_carousel_view);
        indicator = itemView.findViewById(R.id.cms_item_view_carousel_indicator);
        leftImage = itemView.findViewById(R.id.cms_item_view_carousel_img_left);
        rightImage = itemView.findViewById(R.id.cms_item_view_carousel_img_right);
    }

    @Override
    public void bind(Object data) {
        HeaderBItem item = (HeaderBItem) data;

        List<CmsBannerMaterial> carousel = item.header.getCarouselItems();
        int screenWidth = itemView.getResources().getDisplayMetrics().widthPixels;
        int maxHeight = 0;
        for (CmsBannerMaterial c : carousel) {
            int height = c.getImgHeight();
            int width = c.getImgWidth();
            // For example, a 750×400 banner on a 1080 px screen becomes 1080 × 400 / 750 = 576 px.
            // A banner with width 0 keeps its raw height.
            if (width > 0) {
                height = (int) (screenWidth * ((double) height / width));
            }
            if (height > maxHeight) {
                maxHeight = height;
            }
        }
        // Used when no banner gives a positive height. On a 1080 px screen this gives (int) 615.6
        // = 615 px.
        if (maxHeight == 0) {
            maxHeight = (int) (screenWidth * 0.57);
        }
        CarouselPagerAdapter adapter = new CarouselPagerAdapter(
                itemView.getContext(), carousel, maxHeight);
        // The adapter reads this field only when a page is tapped, so setting it after
        // construction is enough.
        adapter.listener = listener;

        carouselPager.setIsShowTransform(false);
        carouselPager.setPagerHeight(maxHeight);
        carouselPager.setAdapter(adapter);
        // Linked after setAdapter so the indicator can see the adapter's page count.
        indicator.setupWithViewPager(carouselPager);

        List<CmsBannerMaterial> banner = item.header.getBanner();
        // True when the list has at least one entry, which is the same as it being non-empty.
        boolean hasL = banner.size() - 1 >= 0;
        if (hasL) {
            final CmsBannerMaterial left = banner.get(0);
            leftImage.setTag(left);
            // The click handler is built with this holder and the left banner, so a tap reports
            // that banner.
            leftImage.setOnClickListener(new TitleClickListenerA(this, left));

            Context context = itemView.getContext();
            String imgUrl = left.getImgUrl();
            ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
            // Side images use FIT_XY when a URL exists. A missing URL falls back to centred
            // scaling with ic_cms_nodata as the last drawable.
            if (imgUrl != null) {
                leftImage.setScaleType(scaleType);
                ImageLoader imageLoader = ImageLoader.getInstance(context);
                int placeholder = R.drawable.bg_default;
                imageLoader.loadImage(imgUrl, leftImage, placeholder, placeholder);
            } else {
                leftImage.setScaleType(ImageView.ScaleType.CENTER);
                ImageLoader.getInstance(context).loadImage(imgUrl, leftImage, R.drawable.bg_default, R.drawable.ic_cms_nodata);
            }
        }
        // True only with at least two entries. A third or later banner is never shown.
        boolean hasR = banner.size() - 1 >= 1;
        if (hasR) {
            final CmsBannerMaterial right = banner.get(1);
            rightImage.setTag(right);
            rightImage.setOnClickListener(new TitleClickListenerB(this, right));

            Context context = itemView.getContext();
            String imgUrl = right.getImgUrl();
            ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
            if (imgUrl != null) {
                rightImage.setScaleType(scaleType);
                ImageLoader imageLoader = ImageLoader.getInstance(context);
                int placeholder = R.drawable.bg_default;
                imageLoader.loadImage(imgUrl, rightImage, placeholder, placeholder);
            } else {
                rightImage.setScaleType(ImageView.ScaleType.CENTER);
                ImageLoader.getInstance(context).loadImage(imgUrl, rightImage, R.drawable.bg_default, R.drawable.ic_cms_nodata);
            }
        }
    }
}
