package unnamed;

import app.base.module.shoppingcart.CartStringRes;
import app.base.module.shoppingcart.ui.checkout.couponlist.CouponItemViewHolder;

/**
 * Sets the coupon arrow icon to point down for type 0 or up for type 1, and returns Unit.
 */
public final class CouponArrowIconUpdater extends m0.w.c.s implements m0.w.b.a {

    // Selects which icon this instance sets.
    public final int type;
    public final Object viewHolder;

    public CouponArrowIconUpdater(int type, Object viewHolder) {
        super(0);
        this.type = type;
        this.viewHolder = viewHolder;
    }

    @Override // m0.w.b.a
    public final Object invoke() {
        switch (this.type) {
            case 0:
                ((CouponItemViewHolder) this.viewHolder).arrowIcon.setText(CartStringRes.icon_common_down);
                return m0.o.a;
            case 1:
                ((CouponItemViewHolder) this.viewHolder).arrowIcon.setText(CartStringRes.icon_common_top);
                return m0.o.a;
            default:
                throw null;
        }
    }
}
