/*
 * Holds the list of per-category search results found under the response's data field.
 */
package com.torlanix.data.model.home.productlist

data class Data(
    val searchComposeByCategoryId: List<SearchComposeByCategoryId>,
)
