/*
 * Handles clicks on the trades order reminder: types 0 and 3 collapse and dismiss it, type 1
 * expands it, and type 2 opens the order list through CoroutineUtils. Each branch ends by calling
 * trackClick with its own label string taken from the controller's activity, so tracking happens
 * after the state change or navigation.
 */
package unnamed;

import android.view.View;

import com.torlanix.px.tradesorder.TradesOrderReminderController;

import com.torlanix.shop.s039996.R;
import app.prompt.CoroutineUtils;
import app.base.retail.tradesorder.ReminderState;

public final class TradesOrderReminderClickListener implements View.OnClickListener {

    // Selects which of the merged click handlers this instance runs.
    public final int type;
    public final Object controller;

    public TradesOrderReminderClickListener(int type, Object controller) {
        this.type = type;
        this.controller = controller;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // The state is set to Collapse before dismissReminder, so the reminder is already
                // collapsed when it goes away.
                TradesOrderReminderController.changeState((TradesOrderReminderController) this.controller, ReminderState.Collapse);
                TradesOrderReminderController.dismissReminder((TradesOrderReminderController) this.controller);
                TradesOrderReminderController controller = (TradesOrderReminderController) this.controller;
                TradesOrderReminderController.trackClick(controller, controller.activity.getString(R.string.fa_retail_store_delivery_trades_order_click_to_collapse));
                break;
            case 1:
                // Expanding does not dismiss, so the reminder stays shown.
                TradesOrderReminderController.changeState((TradesOrderReminderController) this.controller, ReminderState.Expand);
                TradesOrderReminderController controller1 = (TradesOrderReminderController) this.controller;
                TradesOrderReminderController.trackClick(controller1, controller1.activity.getString(R.string.fa_retail_store_delivery_trades_order_click_to_expand));
                break;
            case 2:
                // The controller's activity is both the launch context here and the source of the
                // tracking string.
                CoroutineUtils.openMyTradesOrders(((TradesOrderReminderController) this.controller).activity);
                TradesOrderReminderController controller2 = (TradesOrderReminderController) this.controller;
                TradesOrderReminderController.trackClick(controller2, controller2.activity.getString(R.string.fa_retail_store_delivery_trades_order_list));
                break;
            case 3:
                // Same steps as type 0; only the tracked label differs, which separates the
                // confirm button from the collapse control in analytics.
                TradesOrderReminderController.changeState((TradesOrderReminderController) this.controller, ReminderState.Collapse);
                TradesOrderReminderController.dismissReminder((TradesOrderReminderController) this.controller);
                TradesOrderReminderController controller3 = (TradesOrderReminderController) this.controller;
                TradesOrderReminderController.trackClick(controller3, controller3.activity.getString(R.string.fa_retail_store_delivery_trades_order_confirm));
                break;
            default:
                throw null;
        }
    }
}
