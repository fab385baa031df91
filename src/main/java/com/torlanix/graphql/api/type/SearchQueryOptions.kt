/*
 * Carries optional search query options and writes them into a GraphQL input object through an
 * Apollo marshaller. Every field defaults to Input.absent(), and the marshaller checks defined
 * before each write, so only the options a caller sets reach the request. Tag filters are nested
 * input objects, and each list element is written through its own marshaller.
 */
package com.torlanix.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class SearchQueryOptions(
    val order: Input<String?> = Input.absent(),
    val shopCategoryId: Input<Int?> = Input.absent(),
    val minPrice: Input<Double?> = Input.absent(),
    val maxPrice: Input<Double?> = Input.absent(),
    val payType: Input<String?> = Input.absent(),
    val shippingType: Input<String?> = Input.absent(),
    val scoreThreshold: Input<Double?> = Input.absent(),
    val isResearch: Input<Boolean?> = Input.absent(),
    val isPreciseSearch: Input<Boolean?> = Input.absent(),
    val locationId: Input<Int?> = Input.absent(),
    val tagFilters: Input<List<ItemTagFilter?>?> = Input.absent(),
    val tagShowMore: Input<Boolean?> = Input.absent(),
    val isSearchResearch: Input<Boolean?> = Input.absent()
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        if (order.defined) writer.writeString("order", order.value)
        if (shopCategoryId.defined) writer.writeInt("shopCategoryId", shopCategoryId.value)
        if (minPrice.defined) writer.writeDouble("minPrice", minPrice.value)
        if (maxPrice.defined) writer.writeDouble("maxPrice", maxPrice.value)
        if (payType.defined) writer.writeString("payType", payType.value)
        if (shippingType.defined) writer.writeString("shippingType", shippingType.value)
        if (scoreThreshold.defined) writer.writeDouble("scoreThreshold", scoreThreshold.value)
        if (isResearch.defined) writer.writeBoolean("isResearch", isResearch.value)
        if (isPreciseSearch.defined) writer.writeBoolean("isPreciseSearch", isPreciseSearch.value)
        if (locationId.defined) writer.writeInt("locationId", locationId.value)
        // When tagFilters is defined but its list is null, writeList receives null instead of a
        // ListWriter. Otherwise each element is written as an object, and a null element passes a
        // null marshaller.
        if (tagFilters.defined) writer.writeList("tagFilters",
        tagFilters.value?.let { it1 -> InputFieldWriter.ListWriter { listItemWriter ->
        it1.forEach { it2 -> listItemWriter.writeObject(it2?.marshaller()) }
      } })
        if (tagShowMore.defined) writer.writeBoolean("tagShowMore", tagShowMore.value)
        if (isSearchResearch.defined) writer.writeBoolean("isSearchResearch", isSearchResearch.value)
    }
}
