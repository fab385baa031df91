/*
 * Contract shared by the plain and threshold buy-extra presenters; views and cards call it to open
 * sale pages, report scroll progress, decide whether add-to-cart is shown and dismiss all
 * buy-extra UI.
 */
package app.shoppingcart.buyextra;

import com.torlanix.data.model.shoppingcart.buyextra.BuyExtraData;
import com.torlanix.data.model.shoppingcart.buyextra.SalePage;

import app.home.ui.ProductItemInfo;

public interface BuyExtraPresenter {

    ProductItemInfo createPresenterLoader();

    void openSalePage(SalePage salePage);

    boolean isBuyExtraLoaded();

    void updateLastVisiblePosition(int currentLastVisiblePosition);

    boolean hasBuyExtraData();

    boolean isThresholdMet();

    void dismissAll();

    interface BuyExtraResultCallback {

        void onBuyExtraResult(BuyExtraData buyExtraData ,boolean loaded);

    }

    interface DismissListener {

        void onDismiss();

    }

}
