/*
 * Click listener that reports one fixed material for a triple-banner cell. onClick casts the
 * holder's listener to BannerClickHandler, so that listener must implement it or the tap throws
 * ClassCastException.
 */
package app.cms.carousel.holder;

import android.view.View;

import com.torlanix.data.model.cms.model.data.CmsBannerMaterial;

import app.cms.CmsPageAdapter.BannerClickHandler;

public class TripleBannerClickListener implements View.OnClickListener {

    public final TripleBannerViewHolder holder;
    public final CmsBannerMaterial material;

    public TripleBannerClickListener(TripleBannerViewHolder holder, CmsBannerMaterial material) {
        this.holder = holder;
        this.material = material;
    }

    @Override
    public void onClick(View view) {
        ((BannerClickHandler) holder.listener).onBannerClick(material);
    }

}
