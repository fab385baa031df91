@file:JvmName("SalePageNununiDataKt")

package com.torlanix.data.model.salepage

/**
 * 可放置的 Nununi tag 最大數目。
 */
const val SALE_PAGE_NUNUNI_TAG_MAX_COUNT = 10
