/*
 * On a zoom click, passes the fragment's current HTML content and YouTube URL back through
 * setHtmlContent and logs a zoom event.
 */
package app.product.secondscreen;

import android.app.Activity;
import android.view.View;

import com.torlanix.product.secondscreen.ProductSecondScreenFragment;

import com.torlanix.shop.s039996.R;
import app.tracking.AnalyticsTracker;

public class ProductZoomClickListener implements View.OnClickListener {
    public final ProductSecondScreenFragment fragment;
    public final Activity activity;

    public ProductZoomClickListener(ProductSecondScreenFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ProductSecondScreenFragment fragment = this.fragment;
        // Nothing happens until the fragment holds HTML. The activity was fixed when the listener
        // was built, so this check does not show whether the fragment is still attached.
        if (fragment.htmlContent != null && activity != null) {
            fragment.setHtmlContent(fragment.htmlContent, fragment.youtubeUrl);
            AnalyticsTracker.getInstance().sendEvent(
                fragment.getContext().getString(R.string.ga_category_product_page),
                fragment.getContext().getString(R.string.ga_action_product_page_click_zoom));
        }
    }
}
