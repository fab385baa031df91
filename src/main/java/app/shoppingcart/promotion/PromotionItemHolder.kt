/*
 * Fills a reward-point promotion row from a RewardPointPromotionWrapper: the tag, a
 * price-formatted description, and a sub-description and hint that are hidden when empty. The
 * divider is kept off the last row. Each bind sets a new click listener, so a reused holder
 * reports its current wrapper.
 */
package app.shoppingcart.promotion

import android.view.View
import android.widget.TextView
import app.navi.cart.CartItem
import app.shoppingcart.checksalepage.CartViewHolderBase
import app.shoppingcart.listener.CartSalePageListener
import app.shoppingcart.module.R
import app.common.view.binding.bindView
import price.format.ParsedPriceMapper

class PromotionItemHolder(
    view: View,
    val listener: CartSalePageListener
) : CartViewHolderBase<CartItem>(view) {

    private val promotionTypeTag by view.bindView<TextView>(R.id.promotion_type_tag)
    private val promotionDescription by view.bindView<TextView>(R.id.promotion_description)
    private val promotionSubDescription by view.bindView<TextView>(R.id.promotion_sub_description)
    private val promotionHint by view.bindView<TextView>(R.id.promotion_hint)
    private val promotionDivider by view.bindView<View>(R.id.promotion_divider)

    override fun bind(item: CartItem) {
        // Only wrappers may be bound here; any other CartItem throws ClassCastException.
        val wrapper = item as RewardPointPromotionWrapper

        promotionTypeTag.text = wrapper.tagText
        promotionDescription.text = wrapper.description.takeIf { it.isNotEmpty() }?.let {
            try {
                // Matches an NT$, RM or HK$ prefix plus an amount that must end in a digit, so in
                // "NT$ 1,000." the groups are "NT$" and " 1,000", without the trailing period;
                // ParsedPriceMapper rewrites each match.
                val pattern = Regex("(NT\\$|RM|HK\\$)( ?[\\d,.]*[\\d])")
                pattern.replace(
                    input = it,
                    transform = ParsedPriceMapper.instance
                )
            } catch (e: Exception) {
                // On any failure the description is blanked rather than shown unformatted.
                e.printStackTrace()
                ""
            }
        } ?: ""


        if (wrapper.subDescription.isEmpty()) {
            getSubDescription().visibility = View.GONE
        } else {
            getSubDescription().text = wrapper.subDescription
            getSubDescription().visibility = View.VISIBLE
        }

        if (wrapper.hint.isEmpty()) {
            getHint().visibility = View.GONE
        } else {
            getHint().text = wrapper.hint
            getHint().visibility = View.VISIBLE
        }

        if (wrapper.isLast) {
            // INVISIBLE, unlike GONE, keeps the divider's space in the layout.
            promotionDivider.visibility = View.INVISIBLE
        } else {
            promotionDivider.visibility = View.VISIBLE
        }

        itemView.setOnClickListener(PromotionClickListener(this, wrapper))
    }

    fun getHint(): TextView {
        return promotionHint
    }

    fun getSubDescription(): TextView {
        return promotionSubDescription
    }
}
