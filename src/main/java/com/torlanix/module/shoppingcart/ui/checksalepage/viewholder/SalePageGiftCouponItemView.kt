package com.torlanix.module.shoppingcart.ui.checksalepage.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.shoppingcart.checksalepage.adapter.CartSalePageListener
import app.shoppingcart.checksalepage.viewholder.GiftCouponSalePageWrapper
import com.squareup.picasso.Picasso

/**
 * Row of a gift coupon sale page: picture, title with its SKU, quantity and price. A tap opens the
 * sale page through the listener.
 */
class SalePageGiftCouponItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val imageView = ImageView(context)
    private val titleView = TextView(context)
    private val detailView = TextView(context)
    private var listener: CartSalePageListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val size = (72 * resources.displayMetrics.density).toInt()
        addView(imageView, LayoutParams(size, size))
        val texts = LinearLayout(context)
        texts.orientation = VERTICAL
        texts.setPadding(size / 6, 0, 0, 0)
        texts.addView(titleView)
        texts.addView(detailView)
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setOnItemClickListener(listener: CartSalePageListener) {
        this.listener = listener
    }

    fun setupView(wrapper: GiftCouponSalePageWrapper) {
        val salePage = wrapper.telreMex
        titleView.text = listOfNotNull(salePage.title, salePage.skuPropertyDisplay?.takeIf { it.isNotEmpty() })
            .joinToString("\n")
        detailView.text = "x${salePage.qty ?: 0}  ${salePage.price?.toPlainString() ?: ""}"
        if (!salePage.picUrl.isNullOrEmpty()) {
            Picasso.get().load(salePage.picUrl).into(imageView)
        } else {
            imageView.setImageDrawable(null)
        }
        setOnClickListener { listener?.onSalePageClick(salePage) }
    }
}
