/*
 * Holds a coupon row plus a direct reference to its arrow TextView, passed in by whoever creates
 * the holder, so binding code can turn the arrow without looking it up.
 */
package app.base.module.shoppingcart.ui.checkout.couponlist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One coupon row of the checkout's coupon list; its arrow (an icon-font text) points down while
 * the row is folded and up while it is open.
 */
public class CouponItemViewHolder extends RecyclerView.ViewHolder {

    public final TextView arrowIcon;

    public CouponItemViewHolder(View itemView, TextView arrowIcon) {
        super(itemView);
        this.arrowIcon = arrowIcon;
    }
}
