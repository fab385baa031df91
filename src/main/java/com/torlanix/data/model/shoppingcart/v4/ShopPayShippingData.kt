/*
 * Pairs the pay-type and shipping-type display setting lists; either may be null.
 */
package com.torlanix.data.model.shoppingcart.v4

data class ShopPayShippingData(
    val ShopPayTypeDisplaySettingDetailList: List<ShopPayTypeDisplaySettingDetail>?,
    val ShopShippingTypeDisplaySettingDetailList: List<ShopShippingTypeDisplaySettingDetail>?
)
