package app.cms.carousel.holder;

import android.view.View;

import com.torlanix.data.model.cms.model.data.CmsBannerMaterial;

import app.cms.CmsPageAdapter.BannerClickHandler;

/**
 * Forwards a tap to the holder's listener, which must implement BannerClickHandler or
 * the cast throws.
 */
public class TitleClickListenerA implements View.OnClickListener {

    public final CmsCarouselViewHolder holder;
    public final CmsBannerMaterial material;

    public TitleClickListenerA(CmsCarouselViewHolder holder, CmsBannerMaterial material) {
        this.holder = holder;
        this.material = material;
    }

    @Override
    public void onClick(View view) {
        ((BannerClickHandler) holder.listener).onBannerClick(material);
    }

}
