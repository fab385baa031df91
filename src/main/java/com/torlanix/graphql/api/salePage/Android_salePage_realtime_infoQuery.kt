package com.torlanix.graphql.api.salePage

import com.torlanix.graphql.api.type.SalePageSourceType
import i.d.a.h.l
import i.d.a.h.m
import i.d.a.h.n
import i.d.a.h.o
import i.d.a.h.p
import i.d.a.h.r
import i.d.a.h.u.q
import i.d.a.h.u.w
import okio.Buffer

/**
 * "Android 商品頁面 即時資訊": the sale page's current prices and status, and its stock quantity.
 */
data class Android_salePage_realtime_infoQuery(
    val shopId: Int,
    val salePageId: String,
    val source: SalePageSourceType
) : n<
        Android_salePage_realtime_infoQuery.Data,
        Android_salePage_realtime_infoQuery.Data,
        l.b
        > {
    @Transient
    private val variablesField: l.b = object : l.b() {
        // Keys match the variable names declared in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any?> = mapOf(
            "shopId" to this@Android_salePage_realtime_infoQuery.shopId,
            "salePageId" to this@Android_salePage_realtime_infoQuery.salePageId,
            "source" to this@Android_salePage_realtime_infoQuery.source.rawValue
        )
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): m = OPERATION_NAME

    override fun wrapData(data: Data?): Data? = data

    override fun variables(): l.b = variablesField

    override fun responseFieldMapper(): i.d.a.h.u.n<Data> = Data.Mapper()

    @Throws(java.io.IOException::class)
    fun parse(source: okio.BufferedSource): o<Data> {
        return parse(source, r.c_3)
    }

    @Throws(java.io.IOException::class)
    fun parse(source: okio.BufferedSource, scalarTypeAdapters: r): o<Data> {
        return w.b(source, this, scalarTypeAdapters)
    }

    @Throws(java.io.IOException::class)
    fun parse(byteString: okio.ByteString): o<Data> {
        return parse(byteString, r.c_3)
    }

    @Throws(java.io.IOException::class)
    fun parse(byteString: okio.ByteString, scalarTypeAdapters: r): o<Data> {
        val okBuffer = Buffer().apply { write(byteString) }
        return parse(okBuffer, scalarTypeAdapters)
    }

    fun composeRequestBody(): okio.ByteString {
        return composeRequestBody(r.c_3)
    }

    override fun composeRequestBody(scalarTypeAdapters: r): okio.ByteString {
        return composeRequestBody(false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: r
    ): okio.ByteString {
        return i.d.a.h.u.i_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    data class Data(
        val salePage: SalePage?
    ) : l.a {
        override fun marshaller(): i.d.a.h.u.o {
            return i.d.a.h.u.o { writer ->
                writer.f(RESPONSE_FIELDS[0], salePage?.marshaller())
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                p(
                    p.d.OBJECT, "salePage", "salePage",
                    mapOf(
                        "shopId" to mapOf("kind" to "Variable", "variableName" to "shopId"),
                        "salePageId" to mapOf("kind" to "Variable", "variableName" to "salePageId"),
                        "source" to mapOf("kind" to "Variable", "variableName" to "source")
                    ),
                    true, emptyList()
                )
            )

            operator fun invoke(reader: q) = Data(
                salePage = reader.e(RESPONSE_FIELDS[0]) { reader -> SalePage.invoke(reader) }
            )

            fun Mapper() = i.d.a.h.u.n { responseReader ->
                invoke(responseReader)
            }
        }
    }

    data class SalePage(
        val __typename: String = "SalePage",
        val realTimeData: RealTimeData?,
        val sellingQty: List<SellingQty?>?
    ) {
        fun marshaller(): i.d.a.h.u.o {
            return i.d.a.h.u.o { writer ->
                writer.c(RESPONSE_FIELDS[0], __typename)
                writer.f(RESPONSE_FIELDS[1], realTimeData?.marshaller())
                writer.b(RESPONSE_FIELDS[2], sellingQty) { list, itemWriter -> list?.forEach { itemWriter.d(it?.marshaller()) } }
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                p(p.d.OBJECT, "realTimeData", "realTimeData", emptyMap(), true, emptyList()),
                p(p.d.LIST, "sellingQty", "sellingQty", emptyMap(), true, emptyList())
            )

            operator fun invoke(reader: q) = SalePage(
                __typename = reader.g(RESPONSE_FIELDS[0])!!,
                realTimeData = reader.e(RESPONSE_FIELDS[1]) { reader -> RealTimeData.invoke(reader) },
                sellingQty = reader.h(RESPONSE_FIELDS[2]) { item -> item.b { SellingQty.invoke(it) } }
            )
        }
    }

    /** Current prices (price ranges over the SKUs) and the sale status name. */
    data class RealTimeData(
        val __typename: String = "SalePageRealTimeData",
        val price: Double?,
        val suggestPrice: Double?,
        val minPrice: Double?,
        val maxPrice: Double?,
        val minSuggestPrice: Double?,
        val maxSuggestPrice: Double?,
        val statusDef: String?
    ) {
        fun marshaller(): i.d.a.h.u.o {
            return i.d.a.h.u.o { writer ->
                writer.c(RESPONSE_FIELDS[0], __typename)
                writer.h(RESPONSE_FIELDS[1], price)
                writer.h(RESPONSE_FIELDS[2], suggestPrice)
                writer.h(RESPONSE_FIELDS[3], minPrice)
                writer.h(RESPONSE_FIELDS[4], maxPrice)
                writer.h(RESPONSE_FIELDS[5], minSuggestPrice)
                writer.h(RESPONSE_FIELDS[6], maxSuggestPrice)
                writer.c(RESPONSE_FIELDS[7], statusDef)
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                p(p.d.DOUBLE, "price", "price", emptyMap(), true, emptyList()),
                p(p.d.DOUBLE, "suggestPrice", "suggestPrice", emptyMap(), true, emptyList()),
                p(p.d.DOUBLE, "minPrice", "minPrice", emptyMap(), true, emptyList()),
                p(p.d.DOUBLE, "maxPrice", "maxPrice", emptyMap(), true, emptyList()),
                p(p.d.DOUBLE, "minSuggestPrice", "minSuggestPrice", emptyMap(), true, emptyList()),
                p(p.d.DOUBLE, "maxSuggestPrice", "maxSuggestPrice", emptyMap(), true, emptyList()),
                p(p.d.STRING, "statusDef", "statusDef", emptyMap(), true, emptyList())
            )

            operator fun invoke(reader: q) = RealTimeData(
                __typename = reader.g(RESPONSE_FIELDS[0])!!,
                price = reader.f(RESPONSE_FIELDS[1]),
                suggestPrice = reader.f(RESPONSE_FIELDS[2]),
                minPrice = reader.f(RESPONSE_FIELDS[3]),
                maxPrice = reader.f(RESPONSE_FIELDS[4]),
                minSuggestPrice = reader.f(RESPONSE_FIELDS[5]),
                maxSuggestPrice = reader.f(RESPONSE_FIELDS[6]),
                statusDef = reader.g(RESPONSE_FIELDS[7])
            )
        }
    }

    /** Stock of one SKU; the sale page's first entry is the page's stock. */
    data class SellingQty(
        val __typename: String = "SellingQty",
        val saleProductSKUId: Int?,
        val stockQty: Int?
    ) {
        fun marshaller(): i.d.a.h.u.o {
            return i.d.a.h.u.o { writer ->
                writer.c(RESPONSE_FIELDS[0], __typename)
                writer.e(RESPONSE_FIELDS[1], saleProductSKUId)
                writer.e(RESPONSE_FIELDS[2], stockQty)
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                p(p.d.INT, "saleProductSKUId", "saleProductSKUId", emptyMap(), true, emptyList()),
                p(p.d.INT, "stockQty", "stockQty", emptyMap(), true, emptyList())
            )

            operator fun invoke(reader: q) = SellingQty(
                __typename = reader.g(RESPONSE_FIELDS[0])!!,
                saleProductSKUId = reader.b(RESPONSE_FIELDS[1]),
                stockQty = reader.b(RESPONSE_FIELDS[2])
            )
        }
    }

    override fun toString(): String {
        return "Android_salePage_realtime_infoQuery(shopId=${shopId}, salePageId=${salePageId}, source=${source})"
    }

    companion object {
        /** SHA-256 of the minified QUERY_DOCUMENT, the id of its persisted form; regenerate it with the text. */
        const val OPERATION_ID: String =
            "1b8482d00b1ca678a1f90e37c7ba7e301e7b52ccf32c0487adc0c2bc2f15b803"

        val QUERY_DOCUMENT: String = i.d.a.h.u.l.a(
            "query android_salePage_realtime_info(${'$'}shopId: Int!, ${'$'}salePageId: String!, ${'$'}source: SalePageSourceType!) {\n" +
                "  salePage(shopId: ${'$'}shopId, salePageId: ${'$'}salePageId, source: ${'$'}source) {\n" +
                "    __typename\n" +
                "    realTimeData {\n" +
                "      __typename\n" +
                "      price\n" +
                "      suggestPrice\n" +
                "      minPrice\n" +
                "      maxPrice\n" +
                "      minSuggestPrice\n" +
                "      maxSuggestPrice\n" +
                "      statusDef\n" +
                "    }\n" +
                "    sellingQty {\n" +
                "      __typename\n" +
                "      saleProductSKUId\n" +
                "      stockQty\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )

        val OPERATION_NAME: m = object : m {
            override fun name(): String = "android_salePage_realtime_info"
        }
    }
}
