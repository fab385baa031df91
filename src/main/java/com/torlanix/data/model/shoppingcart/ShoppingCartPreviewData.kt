/*
 * Gson fills the nested lists from the answer. Every field is nullable, so callers check each
 * level from data down to picUrl.
 */
package com.torlanix.data.model.shoppingcart

import com.google.gson.annotations.SerializedName

/**
 * Answer of ShoppingCartV4/GetShoppingCartPreviewTypeMapping: the cart's items grouped by how they
 * are delivered (normal, pre-order, store pickup ...), with their pictures.
 */
data class ShoppingCartPreviewData(
    @SerializedName("ReturnCode")
    val returnCode: String?,
    @SerializedName("Data")
    val data: List<PreviewDetail>?,
    @SerializedName("Message")
    val message: String?
) {
    /**
     * One delivery group: its type as text and the products in it, under the TelreMex key.
     */
    data class PreviewDetail(
        @SerializedName("PreviewType")
        val previewType: String?,
        @SerializedName("TelreMex")
        val telreMex: List<ProductDetail>?
    )

    /**
     * Only the product's picture path is mapped; Gson ignores the other product keys.
     */
    data class ProductDetail(
        @SerializedName("PicUrl")
        val picUrl: String?
    )
}
