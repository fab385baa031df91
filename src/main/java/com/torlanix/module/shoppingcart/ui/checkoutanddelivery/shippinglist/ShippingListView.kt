/*
 * Builds one vertical list of tappable shipping choices from a list of shipping wrappers,
 * rebuilding all child views on each call to setShippingList. Taps are not handled here; they go
 * to the optional ShippingViewItemClickListener with the row index, except the detail link for
 * store pickup, which opens the store list directly.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shippinglist

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import app.main.module.shoppingcart.ui.checkout.shippinglist.ShippingItemList
import app.navigation.route.NavigationRoutes
import app.shipping.ShippingProfileType
import app.shoppingcart.delivery.region.RegionFilter
import price.format.PriceFormatHelper
import com.torlanix.data.model.shoppingcart.v4.ShopShippingTypeDisplaySettingDetail
import com.torlanix.module.shoppingcart.R
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.ShippingWrapper

/**
 * Stacks its rows vertically; setShippingList must be called to fill it, since the constructor
 * adds no rows.
 */
class ShippingListView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    /**
     * Refilled with the same wrappers on each setShippingList call.
     */
    private val shippingItemList: ShippingItemList = ShippingItemList()
    var onShippingViewItemClickListener: ShippingViewItemClickListener? = null

    init {
        // Set orientation
        orientation = VERTICAL
    }

    /**
     * One row per shipping type: a tap picks it; a shipping type with more than one delivery type
     * also gets a link to the other options, and every row a link to its shipping rules (for store
     * pickup: the stores to pick up at). The shop's
     * display setting for the shipping type adds its promotion text while it runs.
     */
    fun setShippingList(list: List<ShippingWrapper>, settings: List<ShopShippingTypeDisplaySettingDetail>?) {
        // Clearing the held list and the child views first keeps repeated calls from stacking
        // duplicate rows.
        shippingItemList.clear()
        shippingItemList.addAll(list)
        removeAllViews()
        list.forEachIndexed { index, wrapper ->
            val shippingType = wrapper.displayType
            val row = RadioButton(context)
            // The first setting whose profile type matches case-insensitively and whose end time
            // is still after the current clock wins; a null settings list means no promotion text.
            val promotion = settings?.firstOrNull {
                it.shippingProfileTypeDef.equals(shippingType.shippingProfileTypeDef, ignoreCase = true) &&
                    it.displayEndDateTime.timeLong > System.currentTimeMillis()
            }
            val fee = shippingType.totalFee?.let { PriceFormatHelper.parse(it).apply { showCurrencySymbol = true }.toString() }
            // When totalFee is null the title is the name plus a trailing space, so "Home" becomes
            // "Home ".
            val title = shippingType.name + " " + (fee ?: "")
            // Promotion texts are joined with spaces onto a second line under the title.
            row.text = if (promotion != null) title + "\n" + promotion.displayText.joinToString(" ") else title
            row.isChecked = wrapper.isSelected
            row.setOnClickListener { onShippingViewItemClickListener?.onShippingItemClick(index, wrapper) }
            addView(row)
            // A null delivery type list counts as size 0, so the other-options link appears only
            // for two or more types.
            if ((shippingType.deliveryTypeList?.size ?: 0) > 1) {
                val otherOptions = TextView(context)
                // A null typeName shows as an empty segment between the " / " separators.
                otherOptions.text = shippingType.deliveryTypeList.joinToString(" / ") { it.typeName ?: "" }
                otherOptions.setOnClickListener { onShippingViewItemClickListener?.onOtherOptionClick(index, wrapper) }
                addView(otherOptions)
            }
            val detail = TextView(context)
            detail.setText(R.string.shoppingcart_shipping_type_detail)
            detail.setOnClickListener {
                // Store pickup bypasses the listener and opens the store list for all regions;
                // every other profile type reports just the row index.
                if (ShippingProfileType.from(shippingType.shippingProfileTypeDef) == ShippingProfileType.RetailStorePickup) {
                    NavigationRoutes.openShoppingCartStoreList(context, RegionFilter.All.value)
                } else {
                    onShippingViewItemClickListener?.onShippingItemDetailClick(index)
                }
            }
            addView(detail)
        }
    }
}
