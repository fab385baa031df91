/*
 * Observer that turns each buy-extra API response into exactly one callback call, passing the
 * payload only when the return code check passes and a non-empty sale-page list is present.
 */
package app.shoppingcart.buyextra;

import com.torlanix.data.model.shoppingcart.buyextra.BuyExtra;

import app.api.ApiReturnCode;
import app.base.rx.BaseObserver;

public class BuyExtraSubscriber extends BaseObserver<BuyExtra> {

    public final BuyExtraConfig config;

    public final BuyExtraPresenter.BuyExtraResultCallback callback;

    public BuyExtraSubscriber(BuyExtraConfig config, BuyExtraPresenter.BuyExtraResultCallback callback) {
        this.config = config;
        this.callback = callback;
    }

    @Override public void onNext(BuyExtra offer) {
        // Only the return code at ordinal 1 may deliver sale pages; every other code clears the result
        int ordinal = ApiReturnCode.from(offer.getReturnCode()).ordinal();
        // Example: ordinal 1 with a null or empty sale-page list still gives (null, false); only
        // ordinal 1 with at least one sale page forwards the data with true.
        if (ordinal == 1) {
            if (offer.getData() != null && offer.getData().getTelreMex() != null
                    && !offer.getData().getTelreMex().isEmpty()) {
                // A null callback turns every branch into a no-op.
                if (callback != null) {
                    callback.onBuyExtraResult(offer.getData(), true);
                }
            } else if (callback != null) {
                callback.onBuyExtraResult(null, false);
            }
        } else if (callback != null) {
            callback.onBuyExtraResult(null, false);
        }
    }
}
