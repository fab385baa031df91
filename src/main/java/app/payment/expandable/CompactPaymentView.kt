/*
 * Changes the base row so expanding only lifts the description's one-line limit: expand re-hides
 * the expandable content after the base call, and collapse restores maxLines to 1.
 */
package app.payment.expandable

import android.content.Context
import android.util.AttributeSet
import android.view.View

class CompactPaymentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BasePaymentView(context, attrs, defStyleAttr) {

    override fun collapse() {
        super.collapse()
        descriptionText.maxLines = 1
    }

    override fun expand() {
        super.expand()
        expandableContent.visibility = View.GONE
        descriptionText.maxLines = Int.MAX_VALUE
    }
}
