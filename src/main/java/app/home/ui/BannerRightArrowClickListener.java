/*
 * Click handler for a banner's right arrow. It reads the banner's click action at click time, so
 * an action set later still applies, and asks it to show the next item.
 */
package app.home.ui;

import android.view.View;

import app.promotion.ecoupon.PromotionClickAction;

public class BannerRightArrowClickListener implements View.OnClickListener {
    public final ShopHomeBannerView banner;

    public BannerRightArrowClickListener(ShopHomeBannerView shopHomeBannerView) {
        this.banner = shopHomeBannerView;
    }

    @Override
    public void onClick(View v) {
        PromotionClickAction action = this.banner.clickStrategy;
        // With no action set yet, the click does nothing.
        if (action != null) {
            action.showNext();
        }
    }
}
