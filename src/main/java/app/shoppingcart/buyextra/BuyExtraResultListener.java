/*
 * Stores each fetch result into the plain presenter, even a failed one, which resets the data to
 * null. On success it notifies cartActions, which therefore must be set, and binds the view when
 * one is attached.
 */
package app.shoppingcart.buyextra;

import com.torlanix.data.model.shoppingcart.buyextra.BuyExtraData;

public class BuyExtraResultListener implements BuyExtraPresenter.BuyExtraResultCallback {

    public final BuyExtraPresenterImpl presenter;

    public BuyExtraResultListener(BuyExtraPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override public void onBuyExtraResult(BuyExtraData buyExtraData, boolean success) {
        presenter.buyExtraData = buyExtraData;
        presenter.hasLoaded = success;
        if (success) {
            presenter.cartActions.onCartUpdated();
            if (presenter.view != null) {
                presenter.view.bindData(buyExtraData);
            }
        }
    }
}
