/*
 * Handles a click on a related product. It sends a category/action event, logs a select-content
 * event for the clicked sale page against the current one, and then opens the clicked sale page.
 * All of this runs only while the fragment has an activity.
 */
package app.product.secondscreen;

import androidx.fragment.app.FragmentActivity;

import com.torlanix.product.secondscreen.ProductSecondScreenFragment;

import com.torlanix.shop.s039996.R;
import app.core.base.ui.list.ItemClickListener;
import app.productcard.model.ProductRelateModel;
import app.prompt.CoroutineUtils;
import app.tracking.AnalyticsTracker;

public class RelatedItemClickHandler implements ItemClickListener {
    public final ProductSecondScreenFragment fragment;

    public RelatedItemClickHandler(ProductSecondScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final Object item, final int position) {
        ProductRelateModel model = (ProductRelateModel) item;
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            AnalyticsTracker.getInstance().sendEvent(
                fragment.getContext().getString(R.string.ga_category_product_page),
                fragment.getContext().getString(R.string.ga_action_product_page_click_related));

            // The event uses the fa_category_hot_sale_ranking label, with the clicked page's id
            // and title and the fragment's own salePageId as the origin.
            AnalyticsTracker.getInstance().logSelectContent(
                fragment.getString(R.string.fa_category_hot_sale_ranking),
                String.valueOf(model.salePage.getSalePageId()),
                model.salePage.getTitle(),
                fragment.getString(R.string.fa_sale_page),
                String.valueOf(fragment.salePageId),
                null);

            // Navigation starts only after both analytics events have been sent.
            CoroutineUtils.openNormalSalePage(activity, model.salePage.getSalePageId());
        }
    }
}
