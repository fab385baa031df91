/*
 * The basket screen feeds a prepared list of items through setItems, and each row binds one sale
 * page plus, for a header item, its group's title. Each row's buttons get a
 * PromotionBasketItemClickListener carrying an action number, the holder and the page, and the
 * holder gets the basket listener. Because that listener is lateinit, binding a row before it is
 * set throws.
 */
package app.main.module.promotion.ui.engine.basket

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateSalePage
import com.torlanix.data.model.promotion.v3.PromotionEngineGroup
import com.torlanix.module.promotion.ui.v3.basket.PromotionBasketLayout
import price.format.PriceFormatHelper
import unnamed.PromotionBasketItemClickListener

/**
 * The rows of the promotion basket: each item with its SKU, price and quantity, "-" and "+" to
 * change the quantity and "x" to take it out; the first item of each promotion group carries the
 * group's title above it.
 */
class BasketAdapter : RecyclerView.Adapter<PromotionBasketItemViewHolder>() {
    lateinit var listener: PromotionBasketLayout.BasketListener
    private var items: List<Item> = emptyList()

    data class Item(
        val salePage: PromotionEngineCalculateSalePage,
        val promoteGroup: PromotionEngineGroup?,
        val isGroupHeader: Boolean,
    )

    fun setItems(items: List<Item>) {
        this.items = items
        // The list is replaced, not merged, and every row is redrawn.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PromotionBasketItemViewHolder(LinearLayout(parent.context))

    override fun onBindViewHolder(holder: PromotionBasketItemViewHolder, position: Int) {
        val item = items[position]
        val page = item.salePage
        val title = page.saleProductTitle ?: ""
        holder.group.text = item.promoteGroup?.title ?: ""
        // The title shows only on a header item with a non-empty group title; every other row
        // hides it, which matters because rows are reused.
        holder.group.visibility = if (item.isGroupHeader && !item.promoteGroup?.title.isNullOrEmpty()) android.view.View.VISIBLE else android.view.View.GONE
        holder.title.text = title
        holder.sku.text = page.skuDisplayTitle
        // The price is formatted with the currency symbol turned on.
        holder.price.text = PriceFormatHelper.parse(page.price).apply { showCurrencySymbol = true }.toString()
        holder.qty.text = page.qty.toString()
        holder.basketListener = listener
        // The holder's cartItem field receives the page's maximum quantity.
        holder.cartItem = page.maxQty
        // "+" adds one while the quantity is under the most the shopper can take
        holder.selectButton.isActivated = page.qty < page.maxQty
        // The action numbers follow the buttons they are set on: 0 for minus, 1 for plus and 2 for
        // delete.
        holder.minus.setOnClickListener(PromotionBasketItemClickListener(0, holder, page))
        holder.selectButton.setOnClickListener(PromotionBasketItemClickListener(1, holder, page))
        holder.delete.setOnClickListener(PromotionBasketItemClickListener(2, holder, page))
    }
}
