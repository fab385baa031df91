/*
 * Handles three taps on a TradesOrderReminderView through its controller, chosen by the variant
 * passed to the constructor. Variant 0 reports a Dismiss action, dismisses the reminder and logs a
 * click with the close label. Variant 1 reports an Expand action and logs the expand label.
 * Variant 2 opens the shop information screen on its customer service tab from the controller's
 * activity. Any other variant throws NullPointerException.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.torlanix.shop.s039996.R;
import app.launcher.ActivityLauncher;
import app.main.retail.tradesorder.ReminderAction;
import app.main.retail.tradesorder.TradesOrderReminderView;
import com.torlanix.px.tradesorder.TradesOrderReminderController;
import com.torlanix.shopinformation.ShopInformationTabFragment;
import kotlin.jvm.internal.Intrinsics;

public final class OrderReminderClickListener implements View.OnClickListener {
    public final Object reminderView;
    public final int variant;

    public OrderReminderClickListener(int i, Object obj) {
        this.variant = i;
        this.reminderView = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        if (i != 0) {
            TradesOrderReminderController tradesOrderReminderController;
            String string;
            if (i == 1) {
                TradesOrderReminderController.onAction(((TradesOrderReminderView) this.reminderView).controller, ReminderAction.Expand);
                tradesOrderReminderController = ((TradesOrderReminderView) this.reminderView).controller;
                // The logged event name comes from a localized string resource, so the logged text
                // follows the app's current locale.
                string = tradesOrderReminderController.activity.getString(R.string.fa_retail_store_delivery_trades_order_click_to_expand);
                Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.str…es_order_click_to_expand)");
                TradesOrderReminderController.logClickEvent(tradesOrderReminderController, string);
                return;
            } else if (i == 2) {
                Bundle bundle = new Bundle();
                // The extras are assigned to the launcher before start, so the default-tab choice
                // travels with the launch.
                bundle.putString("shop_information_default_tab", "shop_information_type_customer_service");
                ActivityLauncher launcher = ActivityLauncher.of(ShopInformationTabFragment.class);
                launcher.extras = bundle;
                launcher.start(((TradesOrderReminderView) this.reminderView).controller.activity);
                return;
            } else {
                throw null;
            }
        }
        TradesOrderReminderController.onAction(((TradesOrderReminderView) this.reminderView).controller, ReminderAction.Dismiss);
        // Dismiss is reported to the controller before the reminder is dismissed, and the close
        // click is logged last.
        TradesOrderReminderController.dismiss(((TradesOrderReminderView) this.reminderView).controller);
        TradesOrderReminderController tradesOrderReminderController = ((TradesOrderReminderView) this.reminderView).controller;
        String string = tradesOrderReminderController.activity.getString(R.string.fa_retail_store_delivery_trades_order_click_to_close);
        Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.str…des_order_click_to_close)");
        TradesOrderReminderController.logClickEvent(tradesOrderReminderController, string);
    }
}
