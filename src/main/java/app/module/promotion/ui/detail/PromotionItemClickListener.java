/*
 * Holds the fragment rather than its activity and asks for the activity on each tap, so it always
 * uses the activity the fragment is attached to at that moment.
 */
package app.module.promotion.ui.detail;

import androidx.fragment.app.Fragment;

import com.torlanix.data.model.salepage.SalePageShort;

import app.prompt.CoroutineUtils;
import app.promotion.gift.PromotionItemAdapter;

/** Opens the sale page of a tapped grid item from the promotion detail screen. */
public class PromotionItemClickListener implements PromotionItemAdapter.OnSalePageClickListener {

    public Fragment fragment;

    public PromotionItemClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSalePageClick(SalePageShort salePage) {
        // A detached fragment has no activity, and the tap is then ignored.
        if (fragment.getActivity() != null) {
            CoroutineUtils.openNormalSalePage(fragment.getActivity(), salePage.SalePageId);
        }
    }
}
