/*
 * LiveData observer that copies a string into the trades-order reminder binding of a
 * TradesOrderReminderController. Branch 0 writes the status message to both the expanded and the
 * collapsed view so they stay in step. Branch 1 sets the delivery address, and branch 2 sets the
 * order-list button label.
 */
package unnamed;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.torlanix.px.tradesorder.TradesOrderReminderController;

import kotlin.jvm.internal.Intrinsics;

public final class TradesOrderReminderObserver<T> implements Observer {
   public final int branch;
   public final Object reminderController;

   public TradesOrderReminderObserver(int branch, Object reminderController) {
      this.branch = branch;
      this.reminderController = reminderController;
   }

   @Override
   public final void onChanged(Object value) {
      int branch = this.branch;
      String text;
      if (branch != 0) {
         if (branch != 1) {
            if (branch != 2) {
               throw null;
            }

            // The value is cast to String, so a non-string value throws ClassCastException, while
            // null is passed on to setText.
            text = (String)value;
            TextView orderListButton = TradesOrderReminderController.accessBinding((TradesOrderReminderController)this.reminderController).orderListBtn;
            // Each binding view is null-checked with a message that names its field, so a missing
            // view fails with that name instead of at setText.
            Intrinsics.checkNotNullExpressionValue(orderListButton, "binding.orderListBtn");
            orderListButton.setText(text);
         } else {
            text = (String)value;
            TextView deliveryAddressView = TradesOrderReminderController.accessBinding((TradesOrderReminderController)this.reminderController).deliveryAddress;
            Intrinsics.checkNotNullExpressionValue(deliveryAddressView, "binding.deliveryAddress");
            deliveryAddressView.setText(text);
         }
      } else {
         text = (String)value;
         TextView expandStatusView = TradesOrderReminderController.accessBinding((TradesOrderReminderController)this.reminderController).expandStatusMessage;
         Intrinsics.checkNotNullExpressionValue(expandStatusView, "binding.expandStatusMessage");
         expandStatusView.setText(text);
         // The binding is fetched again for the collapsed view; both views get the same text, so a
         // status of "Shipped" appears in the expanded and collapsed layouts alike.
         TextView collapseStatusView = TradesOrderReminderController.accessBinding((TradesOrderReminderController)this.reminderController).collapseStatusMessage;
         Intrinsics.checkNotNullExpressionValue(collapseStatusView, "binding.collapseStatusMessage");
         collapseStatusView.setText(text);
      }

   }
}
