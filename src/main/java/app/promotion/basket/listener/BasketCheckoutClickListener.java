/*
 * Starts checkout from the basket. After reporting the click and showing the fragment's progress
 * bar, it streams every basket item through BasketItemCheckFunction and collects the results in
 * BasketCheckSubscriber. Both share one BackInStockCoroutine callback, and the subscriber also
 * gets the presenter's disposables. In onCheckoutComplete the callback refreshes the cart count,
 * hides the progress bar, hands the items to the layout and logs one add-to-cart event per item.
 * It then goes to the shopping cart, first showing a non-cancellable dialog when an error message
 * is present.
 */
package app.promotion.basket.listener;

import android.content.DialogInterface;
import android.view.View;

import com.torlanix.data.model.promotion.basket.item.BasicBasketTelreMex;
import com.torlanix.module.promotion.ui.basket.view.BasketLayout;
import com.torlanix.module.promotion.ui.v2.PromoteDetailFragment;

import com.torlanix.shop.s039996.R;
import app.promotion.basket.BackInStockCoroutine;
import app.promotion.basket.BasketCheckSubscriber;
import app.promotion.basket.BasketItemCheckFunction;
import app.promotion.basket.BasketPresenter;
import app.tracking.AnalyticsTracker;
import app.ui.theme.UiUtilsKt;
import app.util.ShoppingCartCounter;

import io.reactivex.Flowable;

import java.util.List;

public class BasketCheckoutClickListener implements View.OnClickListener {

    public final BasketLayout basketLayout;

    public BasketCheckoutClickListener(BasketLayout basketLayout) {
        this.basketLayout = basketLayout;
    }

    @Override
    public void onClick(View view) {
        // An empty basket does nothing at all: no click report, no progress bar and no item
        // checks.
        if (BasketLayout.getBasketList(this.basketLayout).isEmpty()) {
            return;
        }

        ((PromoteDetailFragment.Callback) this.basketLayout.listener).onBasketClick("basketGoToShoppingCart");

        // The progress bar shown here is hidden only inside onCheckoutComplete, so it stays up
        // until that callback runs.
        PromoteDetailFragment.showProgressBar(((PromoteDetailFragment.Callback) this.basketLayout.listener).fragment);

        BasketPresenter presenter = this.basketLayout.presenter;
        BackInStockCoroutine callback = new BackInStockCoroutine() {
            @Override
            public void onCheckoutComplete(String errorMsg) {

                ShoppingCartCounter.INSTANCE.loadShoppingCartCount(null);

                PromoteDetailFragment.hideProgressBarFromFragment(
                        ((PromoteDetailFragment.Callback) basketLayout.listener).fragment);

                // The list is read from the layout again at completion time rather than reusing
                // the one captured when the click started.
                List<BasicBasketTelreMex> basketItems = BasketLayout.getBasketList(basketLayout);
                basketLayout.handleCheckoutItems(basketItems);

                for (BasicBasketTelreMex item : basketItems) {
                    AnalyticsTracker.getInstance().logAddToCart(
                        item.getQty(),
                        String.valueOf(item.getSalePageId()),
                        item.getTitle(),
                        item.getPrice().doubleValue(),
                        String.valueOf(item.getSaleProductSKUId()),
                        item.getSkuProperty(),
                        basketLayout.getContext().getString(R.string.fa_promotion_detail),
                        null,
                        item.getSalePageImageUrl()
                    );
                }

                // errorMsg must be non-null. A non-empty message delays navigation until the
                // dialog button is pressed, while an empty one navigates at once.
                if (!errorMsg.isEmpty()) {
                    DialogInterface.OnClickListener mDialogOnclick = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            BasketLayout.goToShoppingCart(basketLayout);
                        }
                    };
                    UiUtilsKt.showNoCancelDialog(basketLayout.getContext(), errorMsg, mDialogOnclick);
                } else {
                    BasketLayout.goToShoppingCart(basketLayout);
                }
            }

            @Override
            public void onBuyNow(long NO) {
                if (basketLayout.isShoppingCart) {
                    AnalyticsTracker.getInstance().sendEventParts(basketLayout.getContext().getString(R.string.ga_category_promotepagev2_shoppingcart)
                            , basketLayout.getContext().getString(R.string.ga_action_buynow), String.valueOf(NO));
                } else {
                    AnalyticsTracker.getInstance().sendEventParts(basketLayout.getContext().getString(R.string.ga_category_promotepagev2)
                            , basketLayout.getContext().getString(R.string.ga_action_buynow), String.valueOf(NO));
                }
            }

        };

        // Check every basket item, then report the outcome to the callback
        List<BasicBasketTelreMex> basketList = BasketLayout.getBasketList(this.basketLayout);
        Flowable.fromIterable(basketList)
                .flatMap(new BasketItemCheckFunction(presenter, callback))
                .subscribeWith(new BasketCheckSubscriber(presenter.disposables, callback));
    }
}
