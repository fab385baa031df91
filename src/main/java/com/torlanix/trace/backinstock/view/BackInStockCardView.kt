/*
 * Builds a product card row for the back-in-stock list by inflating the product card layout and
 * exposing its child views as public properties for callers to fill. Property initializers run
 * before the init block, so the binding and its views already exist when init attaches the layout
 * and styles the two prices.
 */
package com.torlanix.trace.backinstock.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import app.core.R
import app.base.ui.setting.CustomSetting
import app.util.PointsPriceBinder
import app.util2.ImageLoader
import app.ui.theme.CmsColor
import app.ui.theme.setStrikeThrough
import app.core.databinding.ProductCardBinding

import com.torlanix.base.mvvm.customview.LifecycleLinearLayout

class BackInStockCardView(context: Context, attrs: AttributeSet? = null) :
    LifecycleLinearLayout(context, attrs) {

    /**
     * Inflated without attaching so that init can add the root itself; every view field below
     * reads from this binding.
     */
    val rootCard = ProductCardBinding.inflate(LayoutInflater.from(context), this, false)
    val productImage = rootCard.productCardProductImg
    val productTitle = rootCard.productCardTitle
    val suggestPrice = rootCard.productCardSuggestPrice
    val price = rootCard.productCardPrice
    val addToCartButton = rootCard.productCardAddToShoppingCart
    val addTime = rootCard.productCardAddTime
    val sku = rootCard.productCardSku
    val notForSaleTag = rootCard.productNotForSaleTag
    val deleteButton = rootCard.backInStockDelete
    val priceDisplay = PointsPriceBinder(price, suggestPrice)
    val themeHelper = CmsColor.getInstance()

    init {

        this.addView(rootCard.root)
        suggestPrice.setStrikeThrough(true)

        price.setTextColor(themeHelper.colorStateList(context.getColor(R.color.font_price)))
    }

    fun setImage(picLink: String) {
        if (picLink.isNotEmpty()) {
            ImageLoader.getInstance(context).load("https:$picLink", productImage)
        }
        productImage.setCustomSetting(CustomSetting().apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        })
    }
}
