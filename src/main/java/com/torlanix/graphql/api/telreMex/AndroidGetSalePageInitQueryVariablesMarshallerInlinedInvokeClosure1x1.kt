/*
 * Writes the sale page query's input variables into an Apollo InputFieldWriter, reading every
 * value from the query held by the wrapped variables object. Four integers are sent with no check,
 * and each optional input is guarded by its defined flag. A defined input whose value is null is
 * still passed to the writer as null rather than skipped. List inputs go through ListWriter
 * lambdas that visit their elements in order.
 */
package com.torlanix.graphql.api.telreMex

import com.torlanix.graphql.api.type.ItemTagFilter
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Holds the variables wrapper whose query property supplies every value, and that property is read
 * only when marshal runs, so the values written are those present at that moment.
 */
class AndroidGetSalePageInitQueryVariablesMarshallerInlinedInvokeClosure1x1(
    private val variables: AndroidGetSalePageInitQueryVariablesClosure
) : InputFieldMarshaller {
    // Optional inputs are written only when they were defined by the caller.
    override fun marshal(writer: InputFieldWriter) {
        // shopId, categoryId, telreMexStartIndex and telreMexCount are always written
        // because they are not optional inputs.
        writer.writeInt("shopId", variables.query.shopId)
        writer.writeInt("categoryId", variables.query.categoryId)
        if (variables.query.telreMexOrderBy.defined) {
            writer.writeString("telreMexOrderBy",
                variables.query.telreMexOrderBy.value)
        }
        if (variables.query.telreMexIsCuratorable.defined) {
            writer.writeBoolean("telreMexIsCuratorable",
                variables.query.telreMexIsCuratorable.value)
        }
        writer.writeInt("telreMexStartIndex", variables.query.telreMexStartIndex)
        writer.writeInt("telreMexCount", variables.query.telreMexCount)
        if (variables.query.templateTargetId.defined) {
            writer.writeString("templateTargetId", variables.query.templateTargetId.value)
        }
        if (variables.query.locationId.defined) {
            writer.writeInt("locationId", variables.query.locationId.value)
        }
        if (variables.query.shippingType.defined) {
            val shippingType = variables.query.shippingType.value
            // A defined but null list is passed as a null ListWriter. A non-null list gets a
            // writer that emits each string in order, so ["A","B"] writes two items.
            writer.writeList("shippingType", shippingType?.let {
                InputFieldWriter.ListWriter { listItemWriter ->
                    it.forEach { value -> listItemWriter.writeString(value) }
                }
            })
        }
        if (variables.query.serviceType.defined) {
            writer.writeString("serviceType", variables.query.serviceType.value)
        }
        if (variables.query.tagFilters.defined) {
            val tagFilters: List<ItemTagFilter?>? = variables.query.tagFilters.value
            // Each tag filter is written as a nested object through its own marshaller, and a null
            // entry gives writeObject a null marshaller.
            writer.writeList("tagFilters", tagFilters?.let {
                InputFieldWriter.ListWriter { listItemWriter ->
                    it.forEach { value ->
                        listItemWriter.writeObject(value?.marshaller())
                    }
                }
            })
        }
        if (variables.query.tagShowMore.defined) {
            writer.writeBoolean("tagShowMore", variables.query.tagShowMore.value)
        }
        // maxPrice and minPrice are checked independently, so either can be sent without the
        // other.
        if (variables.query.maxPrice.defined) {
            writer.writeDouble("maxPrice", variables.query.maxPrice.value)
        }
        if (variables.query.minPrice.defined) {
            writer.writeDouble("minPrice", variables.query.minPrice.value)
        }
        if (variables.query.payType.defined) {
            val payType = variables.query.payType.value
            // Written the same way as shippingType.
            writer.writeList("payType", payType?.let {
                InputFieldWriter.ListWriter { listItemWriter ->
                    it.forEach { value -> listItemWriter.writeString(value) }
                }
            })
        }
    }
}
