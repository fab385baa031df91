/*
 * Builds the sale page Nununi block from a GraphQL query result: the secondary constructor keeps
 * non-null tags up to the tag limit and turns each non-null product into a SalePageShort.
 */
package com.torlanix.data.model.salepage

import com.torlanix.graphql.api.Android_nununiDataQuery
import java.math.BigDecimal

/**
 * 商品頁 Nununi 區塊的資訊
 *
 * @property tags Nununi 的標籤，用來表示商品的屬性；最多取 [SALE_PAGE_NUNUNI_TAG_MAX_COUNT] 個。
 * @property productList 關聯商品清單
 */
data class SalePageNununiData(
    val tags: List<Android_nununiDataQuery.Tag>,
    val productList: List<SalePageShort>,
) {

    constructor(data: Android_nununiDataQuery.NununiInfo) : this(
        tags = (data.tags?.filterNotNull() ?: emptyList()).take(SALE_PAGE_NUNUNI_TAG_MAX_COUNT),
        productList = productsOf(data)
    )

    private companion object {

        private fun productsOf(data: Android_nununiDataQuery.NununiInfo): List<SalePageShort> {
            // A missing product info or product list gives an empty list, and null entries are
            // dropped.
            return data.productInfo?.productList?.filterNotNull()?.map {
                val sps = SalePageShort()
                // A missing id becomes 0.
                sps.SalePageId = it.id?.toInt() ?: 0
                sps.Title = it.title
                sps.PicUrl = it.imageSrc
                // The price is converted through its string form, so 12.5 becomes BigDecimal 12.5;
                // a missing price becomes zero, and so does a missing suggested price below.
                sps.Price = it.price?.toString()?.let(::BigDecimal) ?: BigDecimal.ZERO
                sps.SuggestPrice = it.suggestPrice?.toString()?.let(::BigDecimal) ?: BigDecimal.ZERO
                sps.IsFav = it.isFav ?: false
                sps.IsSoldOut = it.isSoldOut ?: false
                sps
            } ?: emptyList()
        }
    }
}
