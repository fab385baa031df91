/*
 * Toggles the basket panel when the summary area is tapped. It reports the click to the fragment
 * callback and disables both toggle controls. It then opens the list if it is not visible and
 * closes it otherwise.
 */
package app.promotion.basket.listener;

import android.view.View;

import com.torlanix.module.promotion.ui.basket.view.BasketLayout;
import com.torlanix.module.promotion.ui.v2.PromoteDetailFragment;

public class BasketCalculateClickListener implements View.OnClickListener {

    public final BasketLayout basketLayout;

    public BasketCalculateClickListener(BasketLayout basketLayout) {
        this.basketLayout = basketLayout;
    }

    @Override
    public void onClick(View view) {
        ((PromoteDetailFragment.Callback) this.basketLayout.listener).onBasketClick("basketCalculateLayout");
        // Both controls are disabled before the state switch so a quick second tap cannot start
        // another toggle; nothing in this listener enables them again.
        this.basketLayout.switchButton.setEnabled(false);
        this.basketLayout.calculateLayout.setEnabled(false);
        // Any visibility other than VISIBLE, whether INVISIBLE or GONE, counts as closed and leads
        // to opening.
        if (this.basketLayout.basketListLayout.getVisibility() != View.VISIBLE) {
            this.basketLayout.switchBasketState(BasketLayout.BasketState.OpenBasket);
        } else {
            this.basketLayout.switchBasketState(BasketLayout.BasketState.CloseBasket);
        }
    }
}
