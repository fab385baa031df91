/*
 * Writes the paging query's inputs through Apollo's InputFieldWriter, reading every value via the
 * variables wrapper's query. Required ints are written unconditionally, and each optional input is
 * written only when defined. List inputs are wrapped in the dedicated writer classes, which emit
 * their items one by one.
 */
package com.torlanix.graphql.api.telreMex

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.torlanix.graphql.api.type.ItemTagFilter

class Android_getSalePagePagingQueryVariablesMarshaller(
    private val variables: AndroidGetSalePagePagingQueryVariablesClosure
) : InputFieldMarshaller {

    override fun marshal(writer: InputFieldWriter) {
        writer.writeInt("shopId", variables.query.shopId)
        writer.writeInt("categoryId", variables.query.categoryId)
        // An input that is defined with a null value is still passed to the writer as null, and an
        // undefined one writes no field.
        if (variables.query.telreMexOrderBy.defined) writer.writeString("telreMexOrderBy", variables.query.telreMexOrderBy.value)
        if (variables.query.telreMexIsCuratorable.defined) writer.writeBoolean("telreMexIsCuratorable", variables.query.telreMexIsCuratorable.value)
        writer.writeInt("telreMexStartIndex", variables.query.telreMexStartIndex)
        writer.writeInt("telreMexCount", variables.query.telreMexCount)
        if (variables.query.locationId.defined) writer.writeInt("locationId", variables.query.locationId.value)
        // A null list skips the let, so writeList receives null instead of a ShippingTypeWriter.
        if (variables.query.shippingType.defined) writer.writeList("shippingType", variables.query.shippingType.value?.let { honeybeeList ->
            Android_getSalePagePagingQueryShippingTypeWriter(honeybeeList)
        })
        if (variables.query.serviceType.defined) writer.writeString("serviceType", variables.query.serviceType.value)
        // The value is cast to List<ItemTagFilter?>? before wrapping, so a null list again reaches
        // writeList as null.
        if (variables.query.tagFilters.defined) writer.writeList("tagFilters", (variables.query.tagFilters.value as List<ItemTagFilter?>?)?.let { honeybeeList ->
            Android_getSalePagePagingQueryTagFiltersWriter(honeybeeList)
        })
        if (variables.query.tagShowMore.defined) writer.writeBoolean("tagShowMore", variables.query.tagShowMore.value)
        // The price bounds go out through writeDouble, so a defined maxPrice of 500.0 is written
        // as the field maxPrice with 500.0.
        if (variables.query.maxPrice.defined) writer.writeDouble("maxPrice", variables.query.maxPrice.value)
        if (variables.query.minPrice.defined) writer.writeDouble("minPrice", variables.query.minPrice.value)
        if (variables.query.payType.defined) writer.writeList("payType", variables.query.payType.value?.let { honeybeeList ->
            Android_getSalePagePagingQueryPayTypeWriter(honeybeeList)
        })
    }
}
