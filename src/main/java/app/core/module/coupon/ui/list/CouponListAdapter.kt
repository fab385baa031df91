/*
 * RecyclerView adapter over a list that callers fill directly. It inflates a single row layout and
 * binds each coupon's name, store and date range. For the member list it also binds a used or
 * not-used label. Taps are forwarded to the optional click listener.
 */
package app.core.module.coupon.ui.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.R
import app.coupon.main.CouponMainViewModel
import com.torlanix.data.model.php.PhpCouponItem

/**
 * Rows of the store coupon list: the coupon's name, its store and its dates. A row tap goes to
 * clickListener. couponType 1 (the member's coupons) shows whether the coupon was used.
 */
class CouponListAdapter(
    private val context: Context,
    private val mainViewModel: CouponMainViewModel
) : RecyclerView.Adapter<CouponListAdapter.Holder>() {

    interface ClickListener {
        fun onItemClick(couponItem: PhpCouponItem)
    }

    /**
     * Any value other than 1 hides the status label.
     */
    var couponType = 0
    var clickListener: ClickListener? = null
    /**
     * Callers change this list themselves, so they must also call the adapter's notify methods for
     * the rows to update.
     */
    val items: MutableList<PhpCouponItem> = ArrayList()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.requireViewById(R.id.coupon_store_item_title)
        val store: TextView = view.requireViewById(R.id.coupon_store_item_store)
        val period: TextView = view.requireViewById(R.id.coupon_store_item_period)
        val status: TextView = view.requireViewById(R.id.coupon_store_item_status)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.coupon_store_list_item, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.text = item.coupon?.name
        // The shop's title comes first; the coupon's own store name is used when the shop or its
        // title is null.
        holder.store.text = item.shop?.title ?: item.coupon?.store
        // Null dates become empty strings, so the formatted period never contains the word null.
        holder.period.text = context.getString(R.string.coupon_store_item_period, item.start_date ?: "", item.end_date ?: "")
        if (couponType == 1) {
            holder.status.visibility = View.VISIBLE
            holder.status.setText(
                if (item.coupon?.user_usage_status == true) R.string.coupon_store_item_used
                else R.string.coupon_store_item_not_used
            )
        } else {
            // Reset to GONE because holders are reused; a holder that earlier showed the label
            // would otherwise keep it.
            holder.status.visibility = View.GONE
        }
        // The item is captured at bind time, so a tap reports the coupon this holder last showed.
        holder.itemView.setOnClickListener { clickListener?.onItemClick(item) }
    }
}
