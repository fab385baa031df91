/*
 * Shows a horizontal strip of designate-payment promotions in a RecyclerView inflated into this
 * layout at construction. init attaches the adapter, a horizontal layout manager and
 * PromotionItemDecoration, and in the layout editor it shows one sample item. setPromotions swaps
 * in new items and a click listener, redraws the list and scrolls to the first selected promotion.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.designatepayment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.module.shoppingcart.R
import app.checkout.designatepay.promotion.PromotionAdapter
import app.checkout.designatepay.promotion.PromotionItemDecoration
import app.checkout.designatepay.promotion.DesignatePaymentPromotionItemWrapper as PromotionItemWrapper
import app.prompt.CoroutineUtils

class DesignatePaymentPromotionView(context: Context, attr: AttributeSet?) : ConstraintLayout(context, attr, 0) {

    private val rootView = View.inflate(context, R.layout.shoppingcart_checkout_designate_payment_promotion_layout, this)
    /**
     * The lookup is lazy but first runs in init. That works because property initializers and init
     * blocks run in declaration order, and rootView is inflated above.
     */
    private val recyclerView by lazy { rootView.findViewById<RecyclerView>(R.id.checkout_designate_payment_promotion_recycler_view) }
    private val adapter: PromotionAdapter = PromotionAdapter()

    init {
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.addItemDecoration(PromotionItemDecoration(context))

        if (isInEditMode) {
            // Sample entry for the layout editor preview
            adapter.items = CoroutineUtils.createList(PromotionItemWrapper(123, "展示用", "很短的內容"))
        }
    }

    fun setPromotions(data: List<PromotionItemWrapper>, listener: (Long) -> Unit) {
        adapter.items = data
        adapter.onItemClickListener = listener
        // Redraws every row; there is no diff between the old and new items.
        adapter.notifyDataSetChanged()

        // Scroll to the first selected promotion, or to the start when none is selected
        val firstSelectedIndex = adapter.items.indexOfFirst { item -> item.isSelected }.takeIf { item -> item >= 0 } ?: 0
        // For example, isSelected flags false, true, true scroll to index 1. With none selected,
        // indexOfFirst returns -1, which takeIf turns into null and the elvis into 0.
        recyclerView.scrollToPosition(firstSelectedIndex)
    }
}
