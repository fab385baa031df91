package com.torlanix.data.model.shoppingcart.v4

import com.torlanix.data.model.gson.TorlanixDate

/**
 * Property names match the JSON keys directly, since there are no SerializedName annotations;
 * LinkUrl and Images may be null.
 */
data class ShopPayTypeDisplaySettingDetail(
    val ColorCode: String,
    val DisplayEndDateTime: TorlanixDate,
    val DisplayStartDateTime: TorlanixDate,
    val DisplayText: List<String>,
    val PayTypeDef: String,
    val ShopPayTypeId: Int,
    val LinkUrl: String?,
    val Images: List<BankPromotionImageDetail>?
)
