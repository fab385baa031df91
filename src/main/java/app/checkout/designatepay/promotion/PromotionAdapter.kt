/*
 * Binds promotion rows into inflated item views. Each bind attaches a click listener tied to that
 * row's item, shows the title, rewrites currency amounts in the content through ParsedPriceMapper,
 * and styles the row by its selection flag. Neither items nor onItemClickListener notifies the
 * adapter when assigned, so a change shows only on rows bound after the caller asks the list to
 * refresh.
 */
package app.checkout.designatepay.promotion

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.shoppingcart.module.R
import price.format.ParsedPriceMapper

internal class PromotionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClickListener: ((itemId: Long) -> Unit)? = null

    var items: List<DesignatePaymentPromotionItemWrapper> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only PromotionViewHolder instances.
        val viewHolder: PromotionViewHolder = (holder as PromotionViewHolder)

        val item: DesignatePaymentPromotionItemWrapper = this.items[position]

        // Read at bind time, so a listener assigned later reaches only rows bound afterwards; a
        // null listener falls back to NoOpLongConsumer and taps do nothing.
        val clickListener: (Long) -> Unit = this.onItemClickListener ?: NoOpLongConsumer
        // A new listener is built on each bind and captures the current item, so a recycled view
        // reports the item it now shows.
        viewHolder.layout.setOnClickListener(PromotionClickListener(item, clickListener))
        viewHolder.title.text = item.title

        // format the prices found in the content
        val content = if (item.content.isNotEmpty()) {
            try {
                // Matches an NT$, RM or HK$ prefix, then an optional space and digits, commas or
                // dots ending in a digit: in "RM 30." it matches "RM 30", with group 1 "RM" and
                // group 2 " 30", leaving the final dot outside the match.
                val moneyRegex = Regex("(NT\\$|RM|HK\\$)( ?[\\d,.]*[\\d])")
                moneyRegex.replace(item.content, ParsedPriceMapper)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        } else {
            ""
        }

        viewHolder.content.text = content

        // Both branches set the background and the icon colour, so a recycled view never keeps the
        // previous row's styling.
        if (item.isSelected) {
            viewHolder.layout.setBackgroundResource(R.drawable.bg_shoppingcart_designate_payment_promotion_selected)
            viewHolder.selectedIcon.setBackgroundColor(ContextCompat.getColor(viewHolder.itemView.context, R.color.cms_color_regularBlue))
        } else {
            viewHolder.layout.setBackgroundResource(R.drawable.bg_shoppingcart_designate_payment_promotion)
            viewHolder.selectedIcon.setBackgroundColor(ContextCompat.getColor(viewHolder.itemView.context, R.color.cms_color_black_865))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(
                R.layout.shoppingcart_checkout_designate_payment_promotion_item_layout,
                parent,
                false
        )
        return PromotionViewHolder(view)
    }
}
