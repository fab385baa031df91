/*
 * Buy-extra presenter for the threshold variant. ThresholdResultListener writes the fetched data
 * and load flag, and ThresholdLinearLayoutManager updates lastVisiblePosition directly. The
 * threshold field decides both the add-to-cart visibility on cards and which header
 * ThresholdBuyExtraView shows.
 */
package app.shoppingcart.buyextra;

import android.app.Activity;

import androidx.annotation.VisibleForTesting;

import com.torlanix.data.model.shoppingcart.buyextra.BuyExtraData;
import com.torlanix.data.model.shoppingcart.buyextra.SalePage;

import app.home.ui.ProductItemInfo;
import app.home.ui.ThresholdBuyExtraProductItemInfo;

import java.math.BigDecimal;

public class ThresholdBuyExtraPresenter implements BuyExtraPresenter {

    public final Activity activity;

    public final BuyExtraConfig config;

    public CartActions cartActions;

    public BuyExtraRouter navigator;

    @VisibleForTesting
    public BuyExtraData buyExtraData;

    @VisibleForTesting
    public boolean hasLoaded;

    public ThresholdBuyExtraView view;

    /**
     * Starts at -1 so that position 0 is recorded; it only grows.
     */
    public int lastVisiblePosition = -1;

    /**
     * Zero by default, which counts as met until another amount is assigned.
     */
    public BigDecimal threshold = BigDecimal.ZERO;

    public ThresholdBuyExtraPresenter(Activity activity, BuyExtraConfig config, BuyExtraRouter navigator) {
        this.activity = activity;
        this.config = config;
        this.navigator = navigator;
    }

    @Override
    public ProductItemInfo createPresenterLoader() {
        return new ThresholdBuyExtraProductItemInfo();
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
    public boolean isThresholdMet() {
        // compareTo ignores scale, so 0.00 counts as met; any non-zero amount, such as 150 or -1,
        // gives false, and SalePageAdapter then hides the add-to-cart button.
        return threshold.compareTo(BigDecimal.ZERO) == 0;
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
    public void dismissAll() {
        navigator.notifyDismiss();
    }

}
