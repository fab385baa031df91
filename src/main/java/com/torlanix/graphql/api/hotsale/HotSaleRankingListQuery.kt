package com.torlanix.graphql.api.hotsale

import i.d.a.h.l
import i.d.a.h.m
import i.d.a.h.n
import i.d.a.h.o
import i.d.a.h.p
import i.d.a.h.r
import i.d.a.h.u.i_2
import i.d.a.h.u.q
import i.d.a.h.u.w
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class HotSaleRankingListQuery(val shopId: Int, val maxCount: Int, val period: String) : n<HotSaleRankingListQuery.Data, HotSaleRankingListQuery.Data, l.b> {
    companion object {
        /**
         * Hash sent in place of the query text when queries are auto-persisted; it must change
         * whenever QUERY_DOCUMENT changes or the server will resolve a different document.
         */
        const val OPERATION_ID = "b1f8bd2fe7c166f0a0ea5a2b7c3d425df0fc03a81f1e8d953da7dfe85581b4b9"

        /**
         * Field order here must match RESPONSE_FIELDS below, since readers and writers index those
         * arrays by position.
         */
        val QUERY_DOCUMENT: String = i.d.a.h.u.l.a("query HotSaleRankingList(\$shopId: Int!, \$maxCount: Int!, \$period: String!) {\n" +
            "  hotSaleRankingList(shopId: \$shopId, maxCount: \$maxCount, period: \$period) {\n" +
            "    __typename\n" +
            "    salePageId\n" +
            "    salePageTitle\n" +
            "    picUrl\n" +
            "    price\n" +
            "    suggestPrice\n" +
            "  }\n" +
            "}")

        val OPERATION_NAME: m = object : m {
            override fun name() = "HotSaleRankingList"
        }
    }

    /**
     * Transient keeps the variables closure out of serialization; it only wraps this query and is
     * rebuilt with it.
     */
    @Transient
    private val variables: l.b = HotSaleRankingListQueryVariablesClosure(this)

    override fun operationId() = OPERATION_ID

    override fun queryDocument() = QUERY_DOCUMENT

    override fun name() = OPERATION_NAME

    override fun variables() = variables

    override fun responseFieldMapper(): i.d.a.h.u.n<Data> = i.d.a.h.u.n { responseReader -> Data(responseReader) }

    override fun wrapData(data: HotSaleRankingListQuery.Data) = data

    /**
     * Sends the full document without persisted-query hashing, using the default scalar adapters.
     */
    fun composeRequestBody(): ByteString = i_2.a(this, false, true, r.c_3)

    override fun composeRequestBody(scalarTypeAdapters: r): ByteString = i_2.a(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: r): ByteString
            = i_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    @Throws(IOException::class)
    fun parse(byteString: ByteString, scalarTypeAdapters: r): o<Data> {
        // Copies the bytes into a buffer so the stream-based overload can do the actual parsing.
        val buffer = Buffer()
        buffer.write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    fun parse(byteString: ByteString): o<Data> = parse(byteString, r.c_3)

    @Throws(IOException::class)
    fun parse(source: BufferedSource, scalarTypeAdapters: r): o<Data> = w.b(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    fun parse(source: BufferedSource): o<Data> = parse(source, r.c_3)

    /**
     * Every field but __typename is nullable, so a ranking entry may arrive with any of its data
     * missing.
     */
    data class HotSaleRankingList(
        val __typename: String = "HotSaleRankingResult",
        val salePageId: Int?,
        val salePageTitle: String?,
        val picUrl: String?,
        val price: Double?,
        val suggestPrice: Double?
    ) {
        companion object {
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                p(p.d.INT, "salePageId", "salePageId", emptyMap(), true, emptyList()),
                p(p.d.STRING, "salePageTitle", "salePageTitle", emptyMap(), true, emptyList()),
                p(p.d.STRING, "picUrl", "picUrl", emptyMap(), true, emptyList()),
                p(p.d.DOUBLE, "price", "price", emptyMap(), true, emptyList()),
                p(p.d.DOUBLE, "suggestPrice", "suggestPrice", emptyMap(), true, emptyList())
            )

            fun Mapper(): i.d.a.h.u.n<HotSaleRankingList> {
                return i.d.a.h.u.n { HotSaleRankingList(it) }
            }

            operator fun invoke(reader: q): HotSaleRankingList {
                // __typename is declared non-null in RESPONSE_FIELDS, so a missing value fails
                // here instead of yielding a null.
                val __typename = reader.g(RESPONSE_FIELDS[0])!!
                val salePageId = reader.b(RESPONSE_FIELDS[1])
                val salePageTitle = reader.g(RESPONSE_FIELDS[2])
                val picUrl = reader.g(RESPONSE_FIELDS[3])
                // Prices are read as Double; a maintainer must not assume integer amounts.
                val price = reader.f(RESPONSE_FIELDS[4])
                val suggestPrice = reader.f(RESPONSE_FIELDS[5])
                return HotSaleRankingList(__typename, salePageId, salePageTitle, picUrl, price, suggestPrice)
            }
        }

        // Writes fields in the same order and with the same types as the reader, so a written
        // entry can be read back unchanged.
        fun marshaller(): i.d.a.h.u.o {
            return i.d.a.h.u.o { writer ->
                writer.c(RESPONSE_FIELDS[0], this@HotSaleRankingList.__typename)
                writer.e(RESPONSE_FIELDS[1], this@HotSaleRankingList.salePageId)
                writer.c(RESPONSE_FIELDS[2], this@HotSaleRankingList.salePageTitle)
                writer.c(RESPONSE_FIELDS[3], this@HotSaleRankingList.picUrl)
                writer.h(RESPONSE_FIELDS[4], this@HotSaleRankingList.price)
                writer.h(RESPONSE_FIELDS[5], this@HotSaleRankingList.suggestPrice)
            }
        }

    }

    data class Data(val hotSaleRankingList: List<HotSaleRankingList?>?) : l.a {
        companion object {
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                p(p.d.LIST, "hotSaleRankingList", "hotSaleRankingList",
                    mapOf(Pair("shopId", mapOf(Pair("kind", "Variable"), Pair("variableName", "shopId"))),
                        Pair("maxCount", mapOf(Pair("kind", "Variable"), Pair("variableName", "maxCount"))),
                        Pair("period", mapOf(Pair("kind", "Variable"), Pair("variableName", "period")))
                    ), true, emptyList())
            )

            fun Mapper(): i.d.a.h.u.n<Data> {
                return i.d.a.h.u.n { Data(it) }
            }

            operator fun invoke(reader: q): Data {
                // Both the list and each of its items may be null; a null item is kept in place
                // rather than dropped.
                val hotSaleRankingList = reader.h(RESPONSE_FIELDS[0]) { reader ->
                    reader.b { reader ->
                       HotSaleRankingList(reader)
                    }
                }
                return Data(hotSaleRankingList)
            }
        }

        override fun marshaller(): i.d.a.h.u.o {
            return i.d.a.h.u.o { writer -> writer.b(RESPONSE_FIELDS[0], this@Data.hotSaleRankingList) { hotSaleRankingList, listItemWriter ->
                hotSaleRankingList?.forEach { listItemWriter.d(it?.marshaller()) }
            } }
        }
    }
}
