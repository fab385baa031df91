/*
 * Shows a list of CouponItemWrapper rows and sends every row tap and detail tap to the selector
 * callback. setItems replaces the list and redraws every row, so a change to one check mark still
 * rebinds them all.
 */
package coupon.selector.viewmodel.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.shoppingcart.module.R
import coupon.selector.viewmodel.CouponSelectorCallback
import coupon.selector.viewmodel.data.model.CouponItem
import coupon.selector.viewmodel.item.CouponItemWrapper

/** The coupon selector's rows: one check mark, a title, a note and, for e-coupons, a detail link. */
class CouponAdapter(private val callback: CouponSelectorCallback) : RecyclerView.Adapter<CouponAdapter.CouponViewHolder>() {
    private var items: List<CouponItem> = emptyList()

    fun setItems(list: List<CouponItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder =
        CouponViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.shoppingcart_coupon_selector_item, parent, false))

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        // The cast fails with ClassCastException for any CouponItem that is not a
        // CouponItemWrapper.
        val item = items[position] as CouponItemWrapper
        holder.itemView.setOnClickListener { callback.onItemClick(item) }
        // Holders are reused, so the detail link is hidden on every bind and shown again only for
        // e-coupon rows. Otherwise a shipping or points row could keep the link of an earlier
        // e-coupon.
        holder.detail.visibility = View.GONE
        when (item) {
            is CouponItemWrapper.SelectableCouponItem -> {
                holder.bind(item.title, item.description, item.isSelected)
                // Enabled is set in every branch for the same reuse reason; the callback also
                // ignores a disabled e-coupon.
                holder.itemView.isEnabled = item.isEnabled
                holder.detail.visibility = View.VISIBLE
                holder.detail.setOnClickListener { callback.onDetailClick(item) }
            }
            is CouponItemWrapper.CouponCodeItem -> {
                holder.bind(item.title, item.description, item.isSelected)
                holder.itemView.isEnabled = true
            }
            is CouponItemWrapper.CouponPointsItem -> {
                // The points row has no note, so the empty text hides the description.
                holder.bind(item.title, "", item.isChecked)
                holder.itemView.isEnabled = true
            }
        }
    }

    class CouponViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val check: CompoundButton = view.findViewById(R.id.cart_coupon_selector_item_check)
        private val title: TextView = view.findViewById(R.id.cart_coupon_selector_item_title)
        private val description: TextView = view.findViewById(R.id.cart_coupon_selector_item_description)
        val detail: TextView = view.findViewById(R.id.cart_coupon_selector_item_detail)

        fun bind(titleText: String, descriptionText: String, checked: Boolean) {
            title.text = titleText
            description.text = descriptionText
            // An empty note is hidden with GONE, so the row does not keep a blank line.
            description.visibility = if (descriptionText.isEmpty()) View.GONE else View.VISIBLE
            check.isChecked = checked
        }
    }
}
