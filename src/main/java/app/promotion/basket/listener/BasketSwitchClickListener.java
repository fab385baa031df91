/*
 * Performs the same toggle as the summary-area listener but for the switch button. It reports the
 * click as "basketSwitch", disables both controls, and opens or closes the list according to its
 * current visibility.
 */
package app.promotion.basket.listener;

import android.view.View;

import com.torlanix.module.promotion.ui.basket.view.BasketLayout;
import com.torlanix.module.promotion.ui.v2.PromoteDetailFragment;

public class BasketSwitchClickListener implements View.OnClickListener {

    public final BasketLayout basketLayout;

    public BasketSwitchClickListener(BasketLayout basketLayout) {
        this.basketLayout = basketLayout;
    }

    @Override
    public void onClick(View view) {
        ((PromoteDetailFragment.Callback) this.basketLayout.listener).onBasketClick("basketSwitch");
        // Disabling both controls first blocks overlapping toggles while the state switch runs.
        this.basketLayout.switchButton.setEnabled(false);
        this.basketLayout.calculateLayout.setEnabled(false);

        if (this.basketLayout.basketListLayout.getVisibility() != View.VISIBLE) {
            this.basketLayout.switchBasketState(BasketLayout.BasketState.OpenBasket);
        } else {
            this.basketLayout.switchBasketState(BasketLayout.BasketState.CloseBasket);
        }
    }
}
