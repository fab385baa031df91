/*
 * Keeps the basket as the item list inside a PromotionEngineCalculateRequest built for the shop
 * and member. addItem finds an item by sale page and SKU, then changes its quantity in place or
 * appends a new item.
 */
package app.main.module.promotion.ui.engine.basket

import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateRequest
import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateSalePage
import java.math.BigDecimal

/**
 * The basket of the promotion page: its items, one per sale page and SKU, in the form that the
 * promotion engine calculates.
 */
class SkuButtonClickListener(shopId: Int, memberId: Int) {
    val mBasketItem = PromotionEngineCalculateRequest(shopId, memberId)

    fun getItemList(): List<PromotionEngineCalculateSalePage> = mBasketItem.telreMex

    /**
     * Adds [qty] (negative: takes off) of a SKU; an item that reaches 0 leaves the basket. [tagId]
     * is the promotion group the item is counted in.
     */
    fun addItem(
        salePageId: Int, skuId: Int, qty: Int, price: BigDecimal, imageUrl: String, skuProperty: String,
        title: String, maxQty: Int, tagId: String,
    ) {
        val items = mBasketItem.telreMex
        // Ids arrive as Int and are widened to Long to compare with the stored ones.
        val item = items.find { it.salePageId == salePageId.toLong() && it.saleProductSKUId == skuId.toLong() }
        // An existing item keeps its price, title and tag, and only its quantity and max change.
        // For example, qty 2 plus -2 gives 0, which removes it.
        if (item != null) {
            item.qty += qty
            item.setMaxQty(maxQty)
            if (item.qty <= 0) items.remove(item)
        } else if (qty > 0) {
            items.add(
                PromotionEngineCalculateSalePage(
                    salePageId.toLong(), skuId.toLong(), qty, price, imageUrl, skuProperty, title,
                    if (tagId.isEmpty()) null else listOf(tagId),
                ).apply { setMaxQty(maxQty) }
            )
        }
    }
}
