/*
 * Click listener that shows a dialog with no cancel option. Its text is the NTD detail string
 * resource, filled with text from a LanguageConfig built on the summary layout's context.
 */
package app.shoppingcart.view

import android.view.View
import app.shoppingcart.module.R
import app.settings.locale.LanguageConfig
import app.ui.theme.showNoCancelDialog
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.SummaryLayout

class NtdDetailClickListener(private val summaryLayout: SummaryLayout) : View.OnClickListener {
    override fun onClick(view: View) {
        showNoCancelDialog(
            view.context,
            view.context.getString(R.string.shopping_cart_pay_use_ntd_detail, LanguageConfig(summaryLayout.context).getNtdDetail()),
            null,
        )
    }
}
