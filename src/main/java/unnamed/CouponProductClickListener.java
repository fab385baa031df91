/*
 * Click listener for a CouponProductFragment: branch 0 asks the fragment's presenter to reload
 * with false, and branch 1 opens the homepage using the fragment's context.
 */
package unnamed;

import android.view.View;

import app.navigation.route.NavigationRoutes;

import com.torlanix.module.coupon.ui.product.CouponProductFragment;

public final class CouponProductClickListener implements View.OnClickListener {
   public final int branch;
   public final Object fragment;

   public CouponProductClickListener(int branch, Object fragment) {
      this.branch = branch;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      int branch = this.branch;
      if (branch != 0) {
         if (branch != 1) {
            // Any branch other than 0 or 1 throws a NullPointerException before the fragment is
            // touched.
            throw null;
         }

         NavigationRoutes.openHomepage(((CouponProductFragment)this.fragment).getContext());
      } else {
         ((CouponProductFragment)this.fragment).getPresenter().reload(false);
      }

   }
}
