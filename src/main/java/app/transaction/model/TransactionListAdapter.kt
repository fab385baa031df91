/*
 * Shows the record tab's point records in rows built in code, with no layout file. The screen
 * fills the list with setItems for the first page and addItems for each later page; both also
 * store the server total. A tap on a row goes to clickListener, which is read when the tap
 * happens, so a listener set later still applies.
 */
package app.transaction.model

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.PriceFormats

/**
 * The record tab's rows: date, kind and description of each point transaction on the left, the
 * signed points on the right. [totalCount] is the server's total, so more pages remain while
 * fewer rows are shown.
 */
class TransactionListAdapter : RecyclerView.Adapter<TransactionListAdapter.RowHolder>() {
    /**
     * Null until the screen sets it; taps on rows are ignored until then.
     */
    var clickListener: TransactionClickListener? = null
    private val items = ArrayList<TransactionInfoWrapper>()
    var totalCount: Int = 0
        private set

    fun setItems(transactions: List<TransactionInfoWrapper>, total: Int) {
        items.clear()
        items.addAll(transactions)
        totalCount = total
        notifyDataSetChanged()
    }

    /**
     * Appends one page. start is taken before adding, so only the new range is announced: e.g. 20
     * rows plus 10 gives inserted(20, 10), and the rows already shown are not rebound.
     */
    fun addItems(transactions: List<TransactionInfoWrapper>, total: Int) {
        val start = items.size
        items.addAll(transactions)
        totalCount = total
        notifyItemRangeInserted(start, transactions.size)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder = RowHolder(parent)

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        // listOfNotNull drops missing parts and the filter drops empty ones, so a record with only
        // a date and a description shows exactly two lines.
        holder.info.text = listOfNotNull(
            LoyaltyPointViewImpl.formatDate(item.date),
            item.displayForOccurType,
            item.displayForOrderId,
            item.description,
            item.displayForOccurInfo
        ).filter { it.isNotEmpty() }.joinToString("\n")
        // Only positive amounts get a "+" in front; zero and negative amounts are shown as the
        // formatter writes them.
        val sign = if (item.points.signum() > 0) "+" else ""
        holder.points.text = sign + PriceFormats.formatPrice(item.points)
        holder.itemView.setOnClickListener { clickListener?.onClick(item) }
    }

    /** One row, laid out in code: the text block fills the width, the points sit at its end. */
    class RowHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LinearLayout(parent.context)) {
        val info = TextView(parent.context)
        val points = TextView(parent.context)

        init {
            val row = itemView as LinearLayout
            // 16 dp in pixels, e.g. 32 on a screen of density 2; toInt truncates any fraction.
            val padding = (16 * parent.resources.displayMetrics.density).toInt()
            row.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            row.orientation = LinearLayout.HORIZONTAL
            row.setPadding(padding, padding, padding, padding)
            // Zero width with weight 1 lets the text take all the width that the points column
            // leaves.
            row.addView(info, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            points.gravity = Gravity.END
            row.addView(points, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
    }
}
