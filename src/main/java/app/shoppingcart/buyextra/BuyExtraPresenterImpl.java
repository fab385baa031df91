/*
 * Plain buy-extra presenter that sends sale-page opening and dismissal to BuyExtraRouter.
 * BuyExtraResultListener writes the loaded data and flag into its fields, and
 * BuyExtraLinearLayoutManager feeds it scroll positions.
 */
package app.shoppingcart.buyextra;

import android.app.Activity;

import com.torlanix.data.model.shoppingcart.buyextra.BuyExtraData;
import com.torlanix.data.model.shoppingcart.buyextra.SalePage;

import app.home.ui.BuyExtraProductItemInfo;
import app.home.ui.ProductItemInfo;

public class BuyExtraPresenterImpl implements BuyExtraPresenter {

    public final Activity activity;

    public final BuyExtraConfig config;

    public CartActions cartActions;

    public BuyExtraData buyExtraData;

    public BuyExtraRouter navigator;

    /**
     * Starts at -1 so that the first reported position, including 0, is recorded.
     */
    public int lastVisiblePosition = -1;

    public boolean hasLoaded;

    public BuyExtraView view;

    public BuyExtraPresenterImpl(Activity activity, BuyExtraConfig config, BuyExtraRouter navigator) {
        this.activity = activity;
        this.config = config;
        this.navigator = navigator;
    }

    @Override
    public ProductItemInfo createPresenterLoader() {
        // Each call builds a new item info, which SalePageItemView hands to its
        // AddToCartPresenter.
        return new BuyExtraProductItemInfo();
    }

    @Override
    public void openSalePage(SalePage salePage) {
        navigator.openSalePage(activity, salePage);
    }

    @Override
    public boolean isBuyExtraLoaded() {
        return hasLoaded;
    }

    @Override
    public void updateLastVisiblePosition(int currentLastVisiblePosition) {
        if (currentLastVisiblePosition > lastVisiblePosition) {
            lastVisiblePosition = currentLastVisiblePosition;
        }
    }

    @Override
    public boolean hasBuyExtraData() {
        return buyExtraData != null;
    }

    @Override
    public boolean isThresholdMet() {
        // Always true, so SalePageAdapter shows the add-to-cart button on every card in this
        // variant.
        return true;
    }

    @Override
    public void dismissAll() {
        navigator.notifyDismiss();
    }
}
