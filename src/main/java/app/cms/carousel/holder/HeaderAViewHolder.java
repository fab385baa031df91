/*
 * Binds a HeaderAItem to an auto-scrolling pager. Every page is sized to the tallest header
 * material scaled to the full screen width. On each bind a new CarouselPagerAdapter gets the
 * holder's listener, and the indicator is attached after the adapter is set.
 */
package app.cms.carousel.holder;

import android.view.View;

import com.torlanix.base.views.overflowindicator.OverflowIndicator;
import com.torlanix.data.model.cms.model.data.CmsBannerMaterial;
import com.torlanix.shopapp.theme.view.InfiniteAutoScrollViewPager;

import com.torlanix.shop.s039996.R;
import app.cms.CmsPageAdapter.BannerClickListener;
import app.cms.carousel.adapter.CarouselPagerAdapter;
import app.cms.item.HeaderAItem;

import java.util.List;

public class HeaderAViewHolder extends BannerViewHolderBase {

    public BannerClickListener listener;

    public InfiniteAutoScrollViewPager viewPager;

    public OverflowIndicator indicator;

    public HeaderAViewHolder(View itemView, BannerClickListener listener) {
        super(itemView);
        this.listener = listener;

        viewPager = (InfiniteAutoScrollViewPager)  itemView.findViewById(R.id.cms_item_view_carousel_view);
        indicator = (OverflowIndicator)  itemView.findViewById(R.id.cms_item_view_carousel_indicator);
    }

    @Override
    public void bind(Object data) {
        // Materials come from the header's getList(), not from a CmsBanner.
        HeaderAItem item = (HeaderAItem) data;
        List<CmsBannerMaterial> list = item.header.getList();

        int width = itemView.getResources().getDisplayMetrics().widthPixels;

        int maxHeight = 0;
        for (CmsBannerMaterial material : list) {
            int itemHeight = material.getImgHeight();
            // Scaled height is width * imgHeight / imgWidth; a zero image height gives 0 here
            // rather than a per-item default.
            itemHeight = (material.getImgWidth() > 0) ?
                    (int) (width * ((double) itemHeight / ((double) (material.getImgWidth())))) : itemHeight;
            if (itemHeight > maxHeight) {
                maxHeight = itemHeight;
            }
        }

        // Only when no material yields a positive height, an empty list included, does the page
        // fall back to 57% of the width, e.g. 615 for 1080.
        if (maxHeight == 0) {
            maxHeight = (int) (width * 0.57);
        }

        CarouselPagerAdapter adapter = new CarouselPagerAdapter(itemView.getContext(), list, maxHeight);
        adapter.listener = this.listener;
        viewPager.setIsShowTransform(false);
        viewPager.setPagerHeight(maxHeight);
        viewPager.setAdapter(adapter);

        indicator.attachViewPager(viewPager);
    }

}
