/*
 * Binds a BannerCarouselItem to an auto-scrolling pager with an indicator. bind reads the banner's
 * materials and space info, paints the container background and sets padding from fixed defaults
 * or from percentages of the screen. It then sizes every page to the tallest material, scaled to
 * the width left inside the padding. A new CarouselPagerAdapter is built on each bind and given
 * the holder's click listener before it is set on the pager, and the indicator is attached last,
 * once the pager has its adapter.
 */
package app.cms.carousel.holder;

import android.graphics.Color;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torlanix.base.views.overflowindicator.OverflowIndicator;
import com.torlanix.data.model.cms.model.data.CmsBannerMaterial;
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo;
import com.torlanix.shopapp.theme.view.InfiniteAutoScrollViewPager;

import com.torlanix.shop.s039996.R;
import app.cms.CmsPageAdapter.BannerClickListener;
import app.cms.carousel.adapter.CarouselPagerAdapter;
import app.cms.item.BannerCarouselItem;
import app.util3.CommonHelpers;

import java.util.List;

public class BannerCarouselViewHolder extends BannerViewHolderBase {

    /**
     * Handed to every adapter built in bind; the constructor sets it.
     */
    public BannerClickListener listener;

    public InfiniteAutoScrollViewPager viewPager;

    public OverflowIndicator indicator;

    public ConstraintLayout container;

    public BannerCarouselViewHolder(View itemView, BannerClickListener listener) {
        super(itemView);
        this.listener = listener;

        // The three views are looked up once here and reused each time RecyclerView rebinds this
        // holder to a new item.
        viewPager = (InfiniteAutoScrollViewPager)  itemView.findViewById(R.id.cms_item_view_carousel_view);
        indicator = (OverflowIndicator)  itemView.findViewById(R.id.cms_item_view_carousel_indicator);
        container = (ConstraintLayout)  itemView.findViewById(R.id.cms_item_view_carousel);
    }

    @Override
    public void bind(Object data) {
        // data is the item itself, not its getData() result; any other type throws
        // ClassCastException.
        BannerCarouselItem item = (BannerCarouselItem) data;
        List<CmsBannerMaterial> list = item.banner.getCmsBannerMaterial();
        CmsSpaceInfo spaceInfo = item.banner.getCmsSpaceInfo();

        // Full screen size in pixels: width drives side padding and page height, and height drives
        // top and bottom padding.
        int width = itemView.getResources().getDisplayMetrics().widthPixels;
        int height = itemView.getResources().getDisplayMetrics().heightPixels;

        // parseColor throws IllegalArgumentException on a string it cannot parse, so the
        // background color must be a valid color string.
        container.setBackgroundColor(Color.parseColor(spaceInfo.getBackgroundColor()));

        int paddingLeft = 0;
        int paddingRight = 0;
        // Defaults are no side padding and the helper's 5.0F value above and below.
        int paddingTop = CommonHelpers.viewDpToPixels(itemView, 5.0F);
        int paddingBottom = CommonHelpers.viewDpToPixels(itemView, 5.0F);

        // Custom values are percentages of the screen, e.g. paddingLeft 5 on a 1080-pixel width
        // gives 5 * 1080 / 100 = 54; a null value keeps the default.
        if (spaceInfo.getSpacingSetting().equalsIgnoreCase("custom")) {
            if (spaceInfo.getPaddingLeft() != null) {
                paddingLeft = (spaceInfo.getPaddingLeft() * width) / 100;
            }
            if (spaceInfo.getPaddingRight() != null) {
                paddingRight = (spaceInfo.getPaddingRight() * width) / 100;
            }
            if (spaceInfo.getPaddingBottom() != null) {
                paddingBottom = (spaceInfo.getPaddingBottom() * height) / 100;
            }
            // The top percentage applies only while the banner's title is off; with a title shown,
            // the default top padding stays.
            if (!item.banner.getCmsTitle().isTurnOn() && spaceInfo.getPaddingTop() != null) {
                paddingTop = (spaceInfo.getPaddingTop() * height) / 100;
            }
        }

        container.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        // Pages fill the width left inside the side padding, e.g. 1080 - 54 - 54 = 972.
        width = (spaceInfo.getSpacingSetting().equalsIgnoreCase("custom")) ? width - paddingLeft - paddingRight : width;

        int maxHeight = 0;

        for (CmsBannerMaterial material : list) {
            int itemHeight;

            if (material.getImgHeight() == 0) {
                // no image height: default to 57% of the width
                itemHeight = (int) (width * 0.57);
            } else {
                // Scales to the page width keeping the aspect ratio, e.g. a 750 x 400 image at
                // width 1080 gives 1080 * 400 / 750 = 576; with no positive image width the raw
                // height is used unscaled.
                itemHeight = material.getImgHeight();
                itemHeight = (material.getImgWidth() > 0) ?
                        (int) (width * ((double) itemHeight / ((double) material.getImgWidth())))
                        :
                        itemHeight;
            }

            // All pages share the tallest height; an empty list leaves maxHeight at 0.
            if (itemHeight > maxHeight) {
                maxHeight = itemHeight;
            }
        }

        CarouselPagerAdapter adapter = new CarouselPagerAdapter(itemView.getContext(), list, maxHeight);
        // Page taps go to the same listener this holder was built with.
        adapter.listener = this.listener;
        viewPager.setIsShowTransform(false);
        viewPager.setPagerHeight(maxHeight);
        viewPager.setAdapter(adapter);

        indicator.attachViewPager(viewPager);
    }

}
