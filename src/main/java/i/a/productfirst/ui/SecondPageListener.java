/*
 * Handles a tap on the pull-up item by asking the fragment's activity listener to refresh and then
 * sending a page-change analytics event.
 */
package i.a.productfirst.ui;

import com.torlanix.product.firstscreen.ProductFirstScreenFragment;

import com.torlanix.shop.s039996.R;
import app.shop.base.view.adapter.ItemClickListener;
import app.ixrorix.model.PullUpItem;
import app.tracking.AnalyticsTracker;

/**
 * Click listener for the "go-to-second-page" item. It notifies the activity listener of the
 * ProductFirstScreenFragment and tracks the page change.
 */

public class SecondPageListener implements ItemClickListener {
    public final ProductFirstScreenFragment fragment;

    public SecondPageListener(ProductFirstScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Object o, int i) {
        // The clicked object must be a PullUpItem, or the cast throws.
        PullUpItem pullUpItem = (PullUpItem)o;
        // Both the refresh and the event need an activity listener; without one the tap has no
        // effect.
        if (this.fragment.activityListener != null) {
            this.fragment.activityListener.onRefresh();

            AnalyticsTracker instance = AnalyticsTracker.getInstance();
            // Category, action and label all come from string resources read through the
            // fragment's context.
            instance.sendEventParts(this.fragment.getContext().getString(R.string.ga_category_product_page),
                    this.fragment.getContext().getString(R.string.ga_action_product_page_page_change),
                    this.fragment.getContext().getString(R.string.ga_label_product_page_page_change_click_to_second));
        }
    }
}
