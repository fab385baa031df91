/*
 * Click listener that opens the point exchange for the ExchangeEntryLayout held in target; branch
 * 0 and branch 1 make the same call.
 */
package unnamed;

import android.view.View;

import app.coupon.pager.exchange.ExchangeEntryLayout;

public final class ActionClickListener implements View.OnClickListener {
   public final int branch;
   public final Object target;

   public ActionClickListener(int branch, Object target) {
      this.branch = branch;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      int branch = this.branch;
      if (branch != 0) {
         if (branch != 1) {
            // Any branch other than 0 or 1 throws a NullPointerException, so only the first two
            // values are usable.
            throw null;
         }

         ExchangeEntryLayout.Companion.openPointExchange((ExchangeEntryLayout)this.target);
      } else {
         ExchangeEntryLayout.Companion.openPointExchange((ExchangeEntryLayout)this.target);
      }

   }
}
