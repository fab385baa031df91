/*
 * Renders each posted InviteCodeDetailDataWrapper into the detail screen's text views. The title
 * and description go through price formatting, and the date text is shown unchanged. Both rule
 * lists become checked list text, built by ListTextBuilder with a fixed colour resource and the
 * fragment's display metrics.
 */
package invitecode.detail

import android.widget.TextView
import androidx.lifecycle.Observer
import com.torlanix.shop.s039996.R
import app.util2.ListTextBuilder
import app.util2.RuleItem
import price.format.ParsedPriceMapper
import com.torlanix.invitecode.detail.InviteCodeDetailFragment

class InviteCodeDetailObserver(
    private val fragment: InviteCodeDetailFragment,
    private val title: TextView,
    private val dateRange: TextView,
    private val description: TextView,
    private val rules: TextView,
    private val inviterRules: TextView
) : Observer<InviteCodeDetailDataWrapper> {

    override fun onChanged(it: InviteCodeDetailDataWrapper) {
        title.text = it.title.formatPrices()
        dateRange.text = it.dateTime
        description.text = it.description.formatPrices()
        rules.text = ListTextBuilder().build(
                it.rules.map { rule -> RuleItem(rule.formatPrices(), null, isChecked = true) },
                fragment.resources.getColor(R.color.cms_color_black_20, null),
                fragment.resources.displayMetrics
        )
        inviterRules.text = ListTextBuilder().build(
                it.inviterRules.map { description -> RuleItem(description.formatPrices(), null, isChecked = true) },
                fragment.resources.getColor(R.color.cms_color_black_20, null),
                fragment.resources.displayMetrics
        )
    }

    // Rewrites currency amounts through ParsedPriceMapper; empty input or a failure gives "".
    private fun String.formatPrices(): String {
        // Empty strings skip the regex. Any exception from the mapper blanks the whole text
        // instead of leaving the raw string.
        return when {
            isNotEmpty() -> {
                try {
                    priceRegex.replace(this, ParsedPriceMapper.instance)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            }
            else -> ""
        }
    }

    private companion object {
        /**
         * Matches NT$, RM or HK$, then an optional space and an amount ending in a digit. For
         * example, "NT$ 1,200" yields the groups "NT$" and " 1,200".
         */
        val priceRegex = "(NT\\$|RM|HK\\$)( ?[\\d,.]*[\\d])".toRegex()
    }

}
