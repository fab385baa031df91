/*
 * Shows pay promotions in a horizontal RecyclerView inside an inflated layout, capped at 20 items.
 * The public adapter opens tapped links with CoroutineUtils.openWebViewWithControls, passing the
 * constructor's context. init sets vertical orientation and attaches the adapter, layout manager
 * and item decoration. setUpList passes the list, cut to its first 20 entries, to the adapter's
 * submitList.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.promotionpayment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.module.shoppingcart.R
import app.checkout.paypromotion.list.PayPromotionAdapter
import app.checkout.paypromotion.list.PayPromotionItemDecoration
import app.checkout.paypromotion.list.PayPromotionItemWrapper
import app.prompt.CoroutineUtils

class PayPromotionListView(val mContext: Context, mAttr: AttributeSet?) : LinearLayout(mContext, mAttr) {

    private val rootView = View.inflate(mContext, R.layout.shoppingcart_checkout_pay_promotion_list_layout, this)
    /**
     * The lookup is lazy; it first runs in init, after rootView has been inflated by the
     * initializer above it.
     */
    private val payPromotionListRecycler by lazy { rootView.findViewById<RecyclerView>(R.id.checkout_bank_payment_promotion_recycler_view) }
    /**
     * Link taps are forwarded to CoroutineUtils.openWebViewWithControls with the view's own context.
     */
    val adapter = PayPromotionAdapter(object: PayPromotionAdapter.OnLinkClickListener{
        override fun onLinkClick(url: String) {
            CoroutineUtils.openWebViewWithControls(mContext, url, true)
        }
    })

    init {
        orientation = VERTICAL
        payPromotionListRecycler.adapter = adapter
        payPromotionListRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        payPromotionListRecycler.addItemDecoration(PayPromotionItemDecoration(context))
    }

    fun setUpList(promotionList: List<PayPromotionItemWrapper>) {
        // Show at most 20 promotions
        if (promotionList.size > 20) {
            // For example, 25 promotions submit entries 0 through 19. A list of exactly 20 goes to
            // the else branch and is submitted whole.
            adapter.submitList(promotionList.subList(0, 20))
        } else {
            adapter.submitList(promotionList)
        }
    }

}
