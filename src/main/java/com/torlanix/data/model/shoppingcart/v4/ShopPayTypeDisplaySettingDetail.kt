package com.torlanix.data.model.shoppingcart.v4

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.gson.TorlanixDate

/**
 * Properties are read from the JSON keys named in their SerializedName annotations;
 * LinkUrl and Images may be null.
 */
data class ShopPayTypeDisplaySettingDetail(
    @SerializedName("ColorCode") val colorCode: String,
    @SerializedName("DisplayEndDateTime") val displayEndDateTime: TorlanixDate,
    @SerializedName("DisplayStartDateTime") val displayStartDateTime: TorlanixDate,
    @SerializedName("DisplayText") val displayText: List<String>,
    @SerializedName("PayTypeDef") val payTypeDef: String,
    @SerializedName("ShopPayTypeId") val shopPayTypeId: Int,
    @SerializedName("LinkUrl") val linkUrl: String?,
    @SerializedName("Images") val images: List<BankPromotionImageDetail>?
)
