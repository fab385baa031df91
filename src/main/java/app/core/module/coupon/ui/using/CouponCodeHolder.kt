/*
 * Puts serial_number1 in the code text only when the origin type is the code kind. For any other
 * type, or a missing number, the text is blanked. The hint hides when the screen was opened from a
 * link.
 */
package app.core.module.coupon.ui.using

import android.view.View
import android.widget.TextView
import app.core.R
import app.core.module.coupon.CouponTypeHelper
import com.torlanix.data.model.php.PhpCouponUseStatus

/**
 * The code banner of a used coupon: the coupon code to show at the counter. Opened from a link,
 * the banner only shows the code without the "show to staff" hint.
 */
class CouponCodeHolder(view: View) {
    private val codeText: TextView = view.requireViewById(R.id.coupon_using_code_text)
    private val hintText: TextView = view.requireViewById(R.id.coupon_using_code_hint)

    fun bind(useStatus: PhpCouponUseStatus, typeHelper: CouponTypeHelper, isFromLink: Boolean) {
        val coupon = useStatus.coupon
        // The text is blanked rather than hidden, so a barcode-type number is never shown as a
        // code.
        codeText.text = if (typeHelper.isCodeType(coupon?.serial_number_origin_type)) coupon?.serial_number1 ?: "" else ""
        hintText.visibility = if (isFromLink) View.GONE else View.VISIBLE
    }
}
