/*
 * Shows the valid-point tab's balance batches and reuses the record tab's RowHolder, so both tabs
 * look alike; setItems replaces the whole list.
 */
package app.transaction.model

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util2.PriceFormats
import com.torlanix.data.model.brivanor.LoyaltyPointInfo
import com.torlanix.shop.s039996.R

/** The valid-point tab's rows: each batch of usable points with the date it expires. */
class ValidPointAdapter : RecyclerView.Adapter<TransactionListAdapter.RowHolder>() {
    private val items = ArrayList<LoyaltyPointInfo>()

    fun setItems(points: List<LoyaltyPointInfo>) {
        items.clear()
        items.addAll(points)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TransactionListAdapter.RowHolder(parent)

    override fun onBindViewHolder(holder: TransactionListAdapter.RowHolder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        val expireDate = item.getExpireDate()
        // No expiry date gives an empty text, a permanent date gives the permanent-validity
        // string, and any other date gives the expiry message with the formatted date.
        holder.info.text = when {
            expireDate == null -> ""
            ExpireDateUtil.isPermanent(expireDate) -> context.getString(R.string.member_loyalty_point_permanent_validity)
            else -> context.getString(R.string.member_loyalty_point_expire_date, LoyaltyPointViewImpl.formatDate(expireDate))
        }
        // Unlike the record tab, no sign is added to the balance.
        holder.points.text = PriceFormats.formatPrice(item.getBalancePoint())
    }
}
