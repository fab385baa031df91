/*
 * One product sale page, with its images, prices, identifiers, selling quantity and status;
 * BigDecimal keeps both prices exact.
 */
package com.torlanix.data.model.home.productlist

import java.math.BigDecimal

data class SalePage(
    val dynamicPicUrl: String,
    val isDynamicPic: Boolean,
    val picList: List<String>,
    val picUrl: String,
    val price: BigDecimal,
    val salePageCode: String,
    val salePageId: Int,
    val sellingQty: Int,
    val statusDef: String,
    val suggestPrice: BigDecimal,
    val title: String,
)
