package com.torlanix.graphql.api.fragment

import app.graphql.scalar.BackInStockSubscription
import com.torlanix.graphql.api.type.CustomType
import i.d.a.h.p
import i.d.a.h.u.n
import i.d.a.h.u.o
import i.d.a.h.u.q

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
    fun marshaller(): o = o.invoke { writer ->
        writer.c(RESPONSE_FIELDS[0], __typename)
        writer.e(RESPONSE_FIELDS[1], salePageId)
        writer.c(RESPONSE_FIELDS[2], title)
        writer.h(RESPONSE_FIELDS[3], price)
        writer.c(RESPONSE_FIELDS[4], picUrl)
        writer.b(RESPONSE_FIELDS[5], picList) { values, listItemWriter ->
            values?.forEach { listItemWriter.a(it) }
        }
        writer.h(RESPONSE_FIELDS[6], suggestPrice)
        writer.g(RESPONSE_FIELDS[7], isSoldOut)
        writer.a(RESPONSE_FIELDS[8] as p.c, sellingStartDateTime)
        writer.c(RESPONSE_FIELDS[9], soldOutActionType)
    }

    companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<p> = arrayOf(
            p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
            p(p.d.INT, "salePageId", "salePageId", emptyMap(), true, emptyList()),
            p(p.d.STRING, "title", "title", emptyMap(), true, emptyList()),
            p(p.d.DOUBLE, "price", "price", emptyMap(), true, emptyList()),
            p(p.d.STRING, "picUrl", "picUrl", emptyMap(), true, emptyList()),
            p(p.d.LIST, "picList", "picList", emptyMap(), true, emptyList()),
            p(p.d.DOUBLE, "suggestPrice", "suggestPrice", emptyMap(), true, emptyList()),
            p(p.d.BOOLEAN, "isSoldOut", "isSoldOut", emptyMap(), true, emptyList()),
            p.c("sellingStartDateTime", "sellingStartDateTime", emptyMap(), true, emptyList(), CustomType.TIMESTAMP),
            p(p.d.STRING, "soldOutActionType", "soldOutActionType", emptyMap(), true, emptyList())
        )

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

        fun Mapper(): n<SalePageFromSearch> = n.invoke { invoke(it) }

        operator fun invoke(reader: q): SalePageFromSearch = SalePageFromSearch(
            __typename = reader.g(RESPONSE_FIELDS[0])!!,
            salePageId = reader.b(RESPONSE_FIELDS[1]),
            title = reader.g(RESPONSE_FIELDS[2]),
            price = reader.f(RESPONSE_FIELDS[3]),
            picUrl = reader.g(RESPONSE_FIELDS[4]),
            picList = reader.h(RESPONSE_FIELDS[5]) { it.readString() },
            suggestPrice = reader.f(RESPONSE_FIELDS[6]),
            isSoldOut = reader.c(RESPONSE_FIELDS[7]),
            sellingStartDateTime = reader.d<BackInStockSubscription>(RESPONSE_FIELDS[8] as p.c),
            soldOutActionType = reader.g(RESPONSE_FIELDS[9])
        )
    }
}
