/*
 * Reports a tap on a promotion row: an unselected row passes its id, and the selected row passes 0
 * instead. The selection state is the one captured when the listener was built at bind time.
 */
package app.checkout.designatepay.promotion

import android.view.View

class PromotionClickListener(
    private val wrapper: DesignatePaymentPromotionItemWrapper,
    private val onClickListener: (id: Long) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (this.wrapper.isSelected) {
            this.onClickListener(0)
        } else {
            this.onClickListener(this.wrapper.id)
        }
    }
}
