/*
 * Click handler for the second brand entry. It uses the configured proxy host as the target, logs
 * a select-content analytics event with the brand and home labels, and opens that address through
 * the brand view.
 */
package app.home.ui;

import android.view.View;

import com.torlanix.ui.ShopBrandView;

import com.torlanix.shop.s039996.R;
import app.config.AppConfig;
import app.tracking.AnalyticsTracker;

public class ShopBrandSecondClickListener implements View.OnClickListener {

    public final ShopBrandView brandView;

    public ShopBrandSecondClickListener(ShopBrandView shopBrandView) {
        this.brandView = shopBrandView;
    }

    @Override
    public void onClick(View v) {
        String url = AppConfig.getProxyHost();
        // An empty value means there is no link, so nothing is logged or opened.
        if (!url.isEmpty()) {
            AnalyticsTracker.getInstance().logSelectContent(this.brandView.getContext().getString(R.string.fa_app_brand_002), null, null, this.brandView.getContext().getString(R.string.fa_home), null, url);
            ShopBrandView.openLink(this.brandView, url);
        }
    }
}
