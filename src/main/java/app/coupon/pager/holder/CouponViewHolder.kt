/*
 * Holds a coupon item view. It places the presenter's view inside the container and shows the
 * currency disclaimer only when isTorraRioEnable is false.
 */
package app.coupon.pager.holder

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.torlanix.shop.s039996.R
import app.coupon.pager.CouponPresenter
import app.settings.locale.LanguageConfig
import app.util.locale.LocaleUtils

class CouponViewHolder(
    private val couponView: View,
    private val presenter: CouponPresenter
) : BaseCouponViewHolder(couponView) {

    private var disclaimerView: ConstraintLayout

    init {
        // Runs once per holder. The presenter's view must have no parent yet, or addView throws.
        itemView.findViewById<LinearLayout>(R.id.container).addView(presenter.view())
        disclaimerView = itemView.findViewById(R.id.coupon_list_currency_disclaimer)
        disclaimerView.visibility =
            if (LanguageConfig(itemView.context).isTorraRioEnable) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }
}
