/*
 * Click listener for the quantity stepper of a SkuAddCartView. Branch 0 steps the quantity up and
 * branch 1 steps it down, both through the view's qty layout.
 */
package unnamed;

import android.view.View;

import com.torlanix.shop.s039996.R;
import app.cart.dialog.SkuAddCartView;
import app.prompt.AppUtils;

public final class QtyStepperClickListener implements View.OnClickListener {
   public final int branch;
   public final Object view;

   public QtyStepperClickListener(int branch, Object view) {
      this.branch = branch;
      this.view = view;
   }

   @Override
   public final void onClick(View clickedView) {
      int branch = this.branch;
      if (branch != 0) {
         if (branch != 1) {
            throw null;
         }

         // The quantity never drops below 1: at 1 the tap does nothing, and at 3 it becomes 2.
         if (SkuAddCartView.qtyLayoutOf((SkuAddCartView)this.view).getQty() > 1) {
            SkuAddCartView.qtyLayoutOf((SkuAddCartView)this.view).setQty(SkuAddCartView.qtyLayoutOf((SkuAddCartView)this.view).getQty() - 1);
         }
      } else {
         int maxQty = SkuAddCartView.qtyLayoutOf((SkuAddCartView)this.view).getMaxQty();
         // Below maxQty the quantity rises by one. At or above it, a short toast shows the limit;
         // for example, qty 5 with maxQty 5 stays 5 and the message is formatted with "5".
         if (SkuAddCartView.qtyLayoutOf((SkuAddCartView)this.view).getQty() < maxQty) {
            SkuAddCartView.qtyLayoutOf((SkuAddCartView)this.view).setQty(SkuAddCartView.qtyLayoutOf((SkuAddCartView)this.view).getQty() + 1);
         } else {
            AppUtils.showShortToast(((SkuAddCartView)this.view).getContext(), ((SkuAddCartView)this.view).getContext().getString(R.string.add_cart_supply_equals_max_quantity, new Object[]{String.valueOf(maxQty)}));
         }
      }

   }
}
