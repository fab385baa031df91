/*
 * Sets the text of a coupon item's arrow icon: type 0 shows the down icon and type 1 the top icon,
 * and invoke returns Unit so the object can serve as a Kotlin no-argument callback.
 */
package unnamed;

import com.torlanix.shop.s039996.R;
import app.base.module.shoppingcart.ui.checkout.couponlist.CouponItemViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CouponArrowIconUpdater extends Lambda implements Function0 {

    // Selects which icon this instance sets.
    public final int type;
    public final Object viewHolder;

    public CouponArrowIconUpdater(int type, Object viewHolder) {
        super(0);
        this.type = type;
        this.viewHolder = viewHolder;
    }

    @Override // Function0
    public final Object invoke() {
        // Other types throw a NullPointerException before any text is set.
        switch (this.type) {
            case 0:
                ((CouponItemViewHolder) this.viewHolder).arrowIcon.setText(R.string.icon_common_down);
                return Unit.INSTANCE;
            case 1:
                ((CouponItemViewHolder) this.viewHolder).arrowIcon.setText(R.string.icon_common_top);
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
