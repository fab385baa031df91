/*
 * Handles a click on an Awoo product in the second-screen fragment. It logs a select-content event
 * that pairs the clicked sale page with the fragment's own sale page, then opens the clicked sale
 * page. Nothing is logged or opened once the fragment has no activity.
 */
package app.product.secondscreen;

import androidx.fragment.app.FragmentActivity;

import com.torlanix.product.secondscreen.ProductSecondScreenFragment;

import com.torlanix.shop.s039996.R;
import app.core.base.ui.list.ItemClickListener;
import app.productcard.model.ProductAwooModel;
import app.prompt.CoroutineUtils;
import app.tracking.AnalyticsTracker;

public class AwooItemClickHandler implements ItemClickListener {
    public final ProductSecondScreenFragment fragment;

    public AwooItemClickHandler(ProductSecondScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final Object item, final int position) {
        ProductAwooModel model = (ProductAwooModel) item;
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            // The clicked page's id and title come first and the fragment's own salePageId comes
            // last, so the event ties the clicked page to the page it was clicked from.
            AnalyticsTracker.getInstance().logSelectContent(
                fragment.getContext().getString(R.string.ga_action_product_page_click_awoo_product),
                String.valueOf(model.salePage.getSalePageId()),
                model.salePage.getTitle(),
                fragment.getContext().getString(R.string.fa_sale_page),
                String.valueOf(fragment.salePageId),
                null);
            CoroutineUtils.openNormalSalePage(activity, model.salePage.getSalePageId());
        }
    }
}
