/*
 * Maps one search-result card between Apollo's response reader and writer and an immutable Kotlin
 * value. RESPONSE_FIELDS is the one schema that both directions share: marshaller() writes and
 * invoke() reads each property through the same array slot. Slot i, the constructor argument and
 * the field order in FRAGMENT_DEFINITION must therefore stay in step. Mapper() wraps invoke() for
 * callers that expect a ResponseFieldMapper.
 */
package com.torlanix.graphql.api.fragment

import app.graphql.scalar.BackInStockSubscription
import com.torlanix.graphql.api.type.CustomType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The SalePageFromSearch fragment: one product card of a keyword search (pictures as host paths
 * without scheme).
 */
data class SalePageFromSearch(
    val __typename: String = "SalePageFromSearch",
    val salePageId: Int?,
    val title: String?,
    val price: Double?,
    val picUrl: String?,
    val picList: List<String?>?,
    val suggestPrice: Double?,
    val isSoldOut: Boolean?,
    val sellingStartDateTime: BackInStockSubscription?,
    val soldOutActionType: String?
) {
    /**
     * Each property goes to the slot that invoke() reads it back from. A new field has to be added
     * here, in RESPONSE_FIELDS, in FRAGMENT_DEFINITION and in invoke(), all at the same position.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], salePageId)
        writer.writeString(RESPONSE_FIELDS[2], title)
        writer.writeDouble(RESPONSE_FIELDS[3], price)
        writer.writeString(RESPONSE_FIELDS[4], picUrl)
        // A null picList skips the lambda body, so no items are written. Null entries inside the
        // list are passed to writeString as null.
        writer.writeList(RESPONSE_FIELDS[5], picList) { values, listItemWriter ->
            values?.forEach { listItemWriter.writeString(it) }
        }
        writer.writeDouble(RESPONSE_FIELDS[6], suggestPrice)
        writer.writeBoolean(RESPONSE_FIELDS[7], isSoldOut)
        // The cast holds only because slot 8 is built with forCustomType. Putting any other kind
        // of field into that slot would fail here, and in invoke(), with ClassCastException.
        writer.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, sellingStartDateTime)
        writer.writeString(RESPONSE_FIELDS[9], soldOutActionType)
    }

    companion object {
        /**
         * JvmField exposes the array to Java callers as a plain static field instead of through a
         * companion getter.
         */
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
            ResponseField.forInt("salePageId", "salePageId", emptyMap(), true, emptyList()),
            ResponseField.forString("title", "title", emptyMap(), true, emptyList()),
            ResponseField.forDouble("price", "price", emptyMap(), true, emptyList()),
            ResponseField.forString("picUrl", "picUrl", emptyMap(), true, emptyList()),
            ResponseField.forList("picList", "picList", emptyMap(), true, emptyList()),
            ResponseField.forDouble("suggestPrice", "suggestPrice", emptyMap(), true, emptyList()),
            ResponseField.forBoolean("isSoldOut", "isSoldOut", emptyMap(), true, emptyList()),
            ResponseField.forCustomType("sellingStartDateTime", "sellingStartDateTime", emptyMap(), true, CustomType.TIMESTAMP, emptyList()),
            ResponseField.forString("soldOutActionType", "soldOutActionType", emptyMap(), true, emptyList())
        )

        /**
         * Constant text of the fragment, with one line per property in the same order as
         * RESPONSE_FIELDS.
         */
        const val FRAGMENT_DEFINITION: String = "fragment SalePageFromSearch on SalePageFromSearch {\n" +
            "  __typename\n" +
            "  salePageId\n" +
            "  title\n" +
            "  price\n" +
            "  picUrl\n" +
            "  picList\n" +
            "  suggestPrice\n" +
            "  isSoldOut\n" +
            "  sellingStartDateTime\n" +
            "  soldOutActionType\n" +
            "}"

        /**
         * Named like a type so callers can write Mapper() as if it were a constructor. Each call
         * returns a new mapper that forwards every reader to invoke().
         */
        fun Mapper(): ResponseFieldMapper<SalePageFromSearch> = ResponseFieldMapper.invoke { invoke(it) }

        /**
         * __typename is the only slot declared non-optional, and the !! throws
         * NullPointerException when the reader yields null for it; every other property may come
         * back null. sellingStartDateTime is produced by whatever adapter the reader holds for
         * CustomType.TIMESTAMP, and it is typed as BackInStockSubscription.
         */
        operator fun invoke(reader: ResponseReader): SalePageFromSearch = SalePageFromSearch(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            salePageId = reader.readInt(RESPONSE_FIELDS[1]),
            title = reader.readString(RESPONSE_FIELDS[2]),
            price = reader.readDouble(RESPONSE_FIELDS[3]),
            picUrl = reader.readString(RESPONSE_FIELDS[4]),
            picList = reader.readList(RESPONSE_FIELDS[5]) { it.readString() },
            suggestPrice = reader.readDouble(RESPONSE_FIELDS[6]),
            isSoldOut = reader.readBoolean(RESPONSE_FIELDS[7]),
            sellingStartDateTime = reader.readCustomType<BackInStockSubscription>(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField),
            soldOutActionType = reader.readString(RESPONSE_FIELDS[9])
        )
    }
}
