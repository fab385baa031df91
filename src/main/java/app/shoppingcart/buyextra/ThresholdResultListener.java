/*
 * Stores each fetch result into the threshold presenter, so a failure leaves null data and a false
 * flag. On success it fires onThresholdUpdated, which requires cartActions to be set, and binds
 * the view with the presenter's threshold as it stands at that moment.
 */
package app.shoppingcart.buyextra;

import com.torlanix.data.model.shoppingcart.buyextra.BuyExtraData;

public class ThresholdResultListener implements BuyExtraPresenter.BuyExtraResultCallback {

    public final ThresholdBuyExtraPresenter thresholdPresenter;

    public ThresholdResultListener(ThresholdBuyExtraPresenter presenter) {
        this.thresholdPresenter = presenter;
    }

    @Override public void onBuyExtraResult(BuyExtraData buyExtraData, boolean success) {
        thresholdPresenter.buyExtraData = buyExtraData;
        thresholdPresenter.hasLoaded = success;
        if (success) {
            thresholdPresenter.cartActions.onThresholdUpdated();
            if (thresholdPresenter.view != null) {
                thresholdPresenter.view.bindDataWithThreshold(buyExtraData, thresholdPresenter.threshold);
            }
        }
    }
}
