package com.torlanix.graphql.api.fragment

import app.graphql.scalar.BackInStockSubscription
import com.torlanix.graphql.api.type.CustomType
import i.d.a.h.p
import i.d.a.h.u.n
import i.d.a.h.u.o
import i.d.a.h.u.q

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
    fun marshaller(): o = o.invoke { writer ->
        writer.c(RESPONSE_FIELDS[0], __typename)
        writer.c(RESPONSE_FIELDS[1], salePageId)
        writer.c(RESPONSE_FIELDS[2], title)
        writer.h(RESPONSE_FIELDS[3], price)
        writer.g(RESPONSE_FIELDS[4], isDynamicPic)
        writer.c(RESPONSE_FIELDS[5], dynamicPicUrl)
        writer.b(RESPONSE_FIELDS[6], picList) { values, listItemWriter ->
            values?.forEach { listItemWriter.a(it) }
        }
        writer.c(RESPONSE_FIELDS[7], picUrl)
        writer.h(RESPONSE_FIELDS[8], suggestPrice)
        writer.a(RESPONSE_FIELDS[9] as p.c, sellingStartDateTime)
        writer.g(RESPONSE_FIELDS[10], isSoldOut)
        writer.g(RESPONSE_FIELDS[11], isComingSoon)
        writer.c(RESPONSE_FIELDS[12], soldOutActionType)
    }

    companion object {
        @JvmField
        val RESPONSE_FIELDS: Array<p> = arrayOf(
            p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
            p(p.d.STRING, "salePageId", "salePageId", emptyMap(), true, emptyList()),
            p(p.d.STRING, "title", "title", emptyMap(), true, emptyList()),
            p(p.d.DOUBLE, "price", "price", emptyMap(), true, emptyList()),
            p(p.d.BOOLEAN, "isDynamicPic", "isDynamicPic", emptyMap(), true, emptyList()),
            p(p.d.STRING, "dynamicPicUrl", "dynamicPicUrl", emptyMap(), true, emptyList()),
            p(p.d.LIST, "picList", "picList", emptyMap(), true, emptyList()),
            p(p.d.STRING, "picUrl", "picUrl", emptyMap(), true, emptyList()),
            p(p.d.DOUBLE, "suggestPrice", "suggestPrice", emptyMap(), true, emptyList()),
            p.c("sellingStartDateTime", "sellingStartDateTime", emptyMap(), true, emptyList(), CustomType.TIMESTAMP),
            p(p.d.BOOLEAN, "isSoldOut", "isSoldOut", emptyMap(), true, emptyList()),
            p(p.d.BOOLEAN, "isComingSoon", "isComingSoon", emptyMap(), true, emptyList()),
            p(p.d.STRING, "soldOutActionType", "soldOutActionType", emptyMap(), true, emptyList())
        )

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

        fun Mapper(): n<SalePage> = n.invoke { invoke(it) }

        operator fun invoke(reader: q): SalePage = SalePage(
            __typename = reader.g(RESPONSE_FIELDS[0])!!,
            salePageId = reader.g(RESPONSE_FIELDS[1]),
            title = reader.g(RESPONSE_FIELDS[2]),
            price = reader.f(RESPONSE_FIELDS[3]),
            isDynamicPic = reader.c(RESPONSE_FIELDS[4]),
            dynamicPicUrl = reader.g(RESPONSE_FIELDS[5]),
            picList = reader.h(RESPONSE_FIELDS[6]) { it.readString() },
            picUrl = reader.g(RESPONSE_FIELDS[7]),
            suggestPrice = reader.f(RESPONSE_FIELDS[8]),
            sellingStartDateTime = reader.d<BackInStockSubscription>(RESPONSE_FIELDS[9] as p.c),
            isSoldOut = reader.c(RESPONSE_FIELDS[10]),
            isComingSoon = reader.c(RESPONSE_FIELDS[11]),
            soldOutActionType = reader.g(RESPONSE_FIELDS[12])
        )
    }
}
