/*
 * Converts the SalePage fragment between Apollo's reader and writer and the SalePage data class.
 * The public RESPONSE_FIELDS table is indexed the same way by the marshaller and by invoke, from 0
 * for __typename to 12 for soldOutActionType, so moving an entry means changing both lists and
 * FRAGMENT_DEFINITION together. picList is written and read item by item as strings, and
 * sellingStartDateTime passes through the adapter for CustomType.TIMESTAMP as a
 * BackInStockSubscription.
 */
package com.torlanix.graphql.api.fragment

import app.graphql.scalar.BackInStockSubscription
import com.torlanix.graphql.api.type.CustomType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The SalePage fragment: one product card of a category listing (pictures as host paths without
 * scheme); a dynamic picture replaces the main one while the product is promoted.
 */
data class SalePage(
    val __typename: String = "SalePage",
    val salePageId: String?,
    val title: String?,
    val price: Double?,
    val isDynamicPic: Boolean?,
    val dynamicPicUrl: String?,
    val picList: List<String?>?,
    val picUrl: String?,
    val suggestPrice: Double?,
    val sellingStartDateTime: BackInStockSubscription?,
    val isSoldOut: Boolean?,
    val isComingSoon: Boolean?,
    val soldOutActionType: String?
) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], salePageId)
        writer.writeString(RESPONSE_FIELDS[2], title)
        writer.writeDouble(RESPONSE_FIELDS[3], price)
        // isDynamicPic is nullable, so three states reach the writer: true, false or null.
        writer.writeBoolean(RESPONSE_FIELDS[4], isDynamicPic)
        writer.writeString(RESPONSE_FIELDS[5], dynamicPicUrl)
        // Each picture path is written as its own string; a null entry is written as null and a
        // null list yields no items.
        writer.writeList(RESPONSE_FIELDS[6], picList) { values, listItemWriter ->
            values?.forEach { listItemWriter.writeString(it) }
        }
        writer.writeString(RESPONSE_FIELDS[7], picUrl)
        writer.writeDouble(RESPONSE_FIELDS[8], suggestPrice)
        // The cast works only while index 9 is built with forCustomType; writeCustom then turns
        // the value back into its wire form through the TIMESTAMP adapter.
        writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, sellingStartDateTime)
        // isSoldOut and isComingSoon are separate flags at indices 10 and 11; each may be null on
        // its own.
        writer.writeBoolean(RESPONSE_FIELDS[10], isSoldOut)
        writer.writeBoolean(RESPONSE_FIELDS[11], isComingSoon)
        writer.writeString(RESPONSE_FIELDS[12], soldOutActionType)
    }

    companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
            ResponseField.forString("salePageId", "salePageId", emptyMap(), true, emptyList()),
            ResponseField.forString("title", "title", emptyMap(), true, emptyList()),
            ResponseField.forDouble("price", "price", emptyMap(), true, emptyList()),
            ResponseField.forBoolean("isDynamicPic", "isDynamicPic", emptyMap(), true, emptyList()),
            ResponseField.forString("dynamicPicUrl", "dynamicPicUrl", emptyMap(), true, emptyList()),
            ResponseField.forList("picList", "picList", emptyMap(), true, emptyList()),
            ResponseField.forString("picUrl", "picUrl", emptyMap(), true, emptyList()),
            ResponseField.forDouble("suggestPrice", "suggestPrice", emptyMap(), true, emptyList()),
            ResponseField.forCustomType("sellingStartDateTime", "sellingStartDateTime", emptyMap(), true, CustomType.TIMESTAMP, emptyList()),
            ResponseField.forBoolean("isSoldOut", "isSoldOut", emptyMap(), true, emptyList()),
            ResponseField.forBoolean("isComingSoon", "isComingSoon", emptyMap(), true, emptyList()),
            ResponseField.forString("soldOutActionType", "soldOutActionType", emptyMap(), true, emptyList())
        )

        /**
         * Kept as a const val: the joined literals fold into one compile-time string, with the
         * fields in the same order as the table.
         */
        const val FRAGMENT_DEFINITION: String = "fragment SalePage on SalePage {\n" +
            "  __typename\n" +
            "  salePageId\n" +
            "  title\n" +
            "  price\n" +
            "  isDynamicPic\n" +
            "  dynamicPicUrl\n" +
            "  picList\n" +
            "  picUrl\n" +
            "  suggestPrice\n" +
            "  sellingStartDateTime\n" +
            "  isSoldOut\n" +
            "  isComingSoon\n" +
            "  soldOutActionType\n" +
            "}"

        /**
         * Wraps invoke as the ResponseFieldMapper Apollo calls to parse this fragment.
         */
        fun Mapper(): ResponseFieldMapper<SalePage> = ResponseFieldMapper.invoke { invoke(it) }

        /**
         * Only __typename is required and throws NullPointerException at the !! when absent;
         * picList comes back as a List<String?>, and sellingStartDateTime is null when the
         * response has none.
         */
        operator fun invoke(reader: ResponseReader): SalePage = SalePage(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            salePageId = reader.readString(RESPONSE_FIELDS[1]),
            title = reader.readString(RESPONSE_FIELDS[2]),
            price = reader.readDouble(RESPONSE_FIELDS[3]),
            isDynamicPic = reader.readBoolean(RESPONSE_FIELDS[4]),
            dynamicPicUrl = reader.readString(RESPONSE_FIELDS[5]),
            picList = reader.readList(RESPONSE_FIELDS[6]) { it.readString() },
            picUrl = reader.readString(RESPONSE_FIELDS[7]),
            suggestPrice = reader.readDouble(RESPONSE_FIELDS[8]),
            sellingStartDateTime = reader.readCustomType<BackInStockSubscription>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField),
            isSoldOut = reader.readBoolean(RESPONSE_FIELDS[10]),
            isComingSoon = reader.readBoolean(RESPONSE_FIELDS[11]),
            soldOutActionType = reader.readString(RESPONSE_FIELDS[12])
        )
    }
}
