/*
 * Observer for a discount result. When a callback was supplied, it hides the fragment's loading
 * view and passes the discount and the callback's reload flag to the fragment's result handler.
 */
package app.promotion.list.ui;

import com.torlanix.data.model.promotion.discount.PromotionDiscount;
import com.torlanix.module.promotion.ui.list.PromotionDiscountDataFragment;

import app.rx.BaseObserver;

public class DiscountSubscriber extends BaseObserver<PromotionDiscount> {

    public final PromotionCallback callback;

    /**
     * The fragment argument is not stored; the fragment is reached later through the callback,
     * which onNext casts to PromotionDiscountDataFragment.Callback.
     */
    public DiscountSubscriber(PromotionDiscountDataFragment fragment, PromotionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(PromotionDiscount discount) {
        if (this.callback != null) {
            PromotionDiscountDataFragment.Callback callback0 = (PromotionDiscountDataFragment.Callback)this.callback;
            callback0.fragment.hideLoading();
            PromotionDiscountDataFragment.handleDiscountResult(
                callback0.fragment,
                discount,
                callback0.reload
            );
        }
    }
}
