package app.main.module.promotion.ui.engine.basket

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateSalePage
import com.torlanix.data.model.promotion.v3.PromotionEngineGroup
import com.torlanix.module.promotion.ui.v3.basket.PromotionBasketLayout
import price.format.PriceFormatHelper

/**
 * The rows of the promotion basket: each item with its SKU, price and quantity, "-" and "+" to
 * change the quantity and "x" to take it out; the first item of each promotion group carries the
 * group's title above it.
 */
class BasketAdapter : RecyclerView.Adapter<BasketAdapter.ViewHolder>() {
    lateinit var listener: PromotionBasketLayout.BasketListener
    private var items: List<Item> = emptyList()

    data class Item(
        val salePage: PromotionEngineCalculateSalePage,
        val promoteGroup: PromotionEngineGroup?,
        val isGroupHeader: Boolean,
    )

    fun setItems(items: List<Item>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(LinearLayout(parent.context))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val page = item.salePage
        val title = page.saleProductTitle ?: ""
        holder.group.text = item.promoteGroup?.title ?: ""
        holder.group.visibility = if (item.isGroupHeader && !item.promoteGroup?.title.isNullOrEmpty()) android.view.View.VISIBLE else android.view.View.GONE
        holder.title.text = title
        holder.sku.text = page.skuDisplayTitle
        holder.price.text = PriceFormatHelper.parse(page.price).apply { showCurrencySymbol = true }.toString()
        holder.qty.text = page.qty.toString()
        holder.minus.setOnClickListener {
            val at = holder.adapterPosition
            if (page.qty == 1) {
                listener.onItemChanged(page.salePageId, page.saleProductSKUId, title, at)
            } else {
                listener.onItemAddRequest(page.salePageId.toInt(), page.saleProductSKUId.toInt(), page.skuDisplayTitle, page.price, page.salePageImageUrl, title, page.maxQty)
            }
        }
        holder.plus.setOnClickListener {
            if (page.qty < page.maxQty) {
                listener.onItemUpdate(page.salePageId.toInt(), page.saleProductSKUId.toInt(), page.skuDisplayTitle, page.price, page.salePageImageUrl, title, page.maxQty)
            } else {
                listener.onItemRemoved(page.maxQty)
            }
        }
        holder.delete.setOnClickListener {
            listener.onItemQtyChanged(page.salePageId, page.saleProductSKUId, holder.adapterPosition, title)
        }
    }

    class ViewHolder(root: LinearLayout) : RecyclerView.ViewHolder(root) {
        val group = TextView(root.context)
        val title = TextView(root.context)
        val sku = TextView(root.context)
        val price = TextView(root.context)
        val minus = TextView(root.context).apply { text = "-" }
        val qty = TextView(root.context)
        val plus = TextView(root.context).apply { text = "+" }
        val delete = TextView(root.context).apply { text = "x" }

        init {
            root.orientation = LinearLayout.VERTICAL
            root.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            val row = LinearLayout(root.context).apply { gravity = Gravity.CENTER_VERTICAL }
            val text = LinearLayout(root.context).apply { orientation = LinearLayout.VERTICAL }
            listOf(title, sku, price).forEach { text.addView(it) }
            row.addView(text, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            listOf(minus, qty, plus, delete).forEach {
                it.setPadding(16, 8, 16, 8)
                row.addView(it)
            }
            root.addView(group)
            root.addView(row)
        }
    }
}
