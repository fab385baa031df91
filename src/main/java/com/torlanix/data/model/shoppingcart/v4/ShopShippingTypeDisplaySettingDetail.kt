package com.torlanix.data.model.shoppingcart.v4

import com.torlanix.data.model.gson.TorlanixDate

/**
 * Names match the JSON keys without annotations; every field here is non-null.
 */
data class ShopShippingTypeDisplaySettingDetail(
    val ColorCode: String,
    val DisplayEndDateTime: TorlanixDate,
    val DisplayStartDateTime: TorlanixDate,
    val DisplayText: List<String>,
    val ShippingProfileTypeDef: String,
    val ShopShippingTypeId: Int
)
