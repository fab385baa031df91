package com.torlanix.graphql.api

import i.d.a.h.l
import i.d.a.h.m
import i.d.a.h.n
import i.d.a.h.o
import i.d.a.h.p
import i.d.a.h.r
import i.d.a.h.u.f
import i.d.a.h.u.i_2
import i.d.a.h.u.q
import i.d.a.h.u.w
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class FavoriteListQuery(val shopId: Int)
    : n<FavoriteListQuery.Data, FavoriteListQuery.Data, l.b> {

    override fun operationId(): String = OPERATION_ID
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun name(): m = OPERATION_NAME

    @Transient
    private val variables: l.b = object : l.b() {
        override fun valueMap(): Map<String, Any> {
            val result: MutableMap<String, Any> = LinkedHashMap()
            // The map key must match the `$shopId` variable name in the query document; the server
            // binds the value by this name.
            result["shopId"] = shopId
            return result
        }

        override fun marshaller(): f = f.invoke { writer ->
            writer.d("shopId", shopId)
        }
    }

    override fun variables(): l.b = variables

    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): i.d.a.h.u.n<Data> = i.d.a.h.u.n.invoke { Data(it) }

    @Throws(IOException::class)
    fun parse(source: BufferedSource, scalarTypeAdapters: r): o<Data> = w.b(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    fun parse(byteString: ByteString, scalarTypeAdapters: r): o<Data> {
        // The bytes are copied into a buffer so that byte-string input shares the streaming parse
        // path.
        val buffer = Buffer()
        buffer.write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    fun parse(source: BufferedSource): o<Data> = parse(source, r.c_3)

    @Throws(IOException::class)
    fun parse(byteString: ByteString): o<Data> = parse(byteString, r.c_3)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: r
    ): ByteString = i_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * This overload and the next always send the full document text and never use the persisted ID
     * alone.
     */
    override fun composeRequestBody(scalarTypeAdapters: r): ByteString = i_2.a(this, false, true, scalarTypeAdapters)

    fun composeRequestBody(): ByteString = i_2.a(this, false, true, r.c_3)

    data class Data(val favorite: List<Favorite?>?): l.a {
        companion object {

            /**
             * The argument map passes the operation's `shopId` variable to the `favorite` field
             * instead of a fixed value, so one field definition serves every shop.
             */
            private val RESPONSE_FIELDS = arrayOf(p(p.d.LIST, "favorite", "favorite", mapOf<String, Any>("shopId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "shopId")), true, emptyList()))

            operator fun invoke(reader: q): Data = Data(
                    favorite = reader.h<Favorite>(RESPONSE_FIELDS[0]) { listItemReader -> listItemReader.b { reader -> Favorite(reader) } }
            )

            fun Mapper(): i.d.a.h.u.n<Data> = i.d.a.h.u.n.invoke { Data(it) }
        }

        override fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o.invoke { writer -> writer.b(RESPONSE_FIELDS[0], favorite) { value, listItemWriter -> value?.forEach { listItemWriter.d(it?.marshaller()) } } }
    }

    data class Favorite(
        val __typename: String = "FavoriteResult",
        val salePageId: Int?,
        val title: String?,
        val picUrl: String?,
        val suggestPrice: Double?,
        val price: Double?,
        val shopId: Int?) {

        companion object {

            private val RESPONSE_FIELDS = arrayOf(p(p.d.STRING, "__typename", "__typename", emptyMap<String, Any>(), false, emptyList()), p(p.d.INT, "salePageId", "salePageId", emptyMap<String, Any>(), true, emptyList()), p(p.d.STRING, "title", "title", emptyMap<String, Any>(), true, emptyList()), p(p.d.STRING, "picUrl", "picUrl", emptyMap<String, Any>(), true, emptyList()), p(p.d.DOUBLE, "suggestPrice", "suggestPrice", emptyMap<String, Any>(), true, emptyList()), p(p.d.DOUBLE, "price", "price", emptyMap<String, Any>(), true, emptyList()), p(p.d.INT, "shopId", "shopId", emptyMap<String, Any>(), true, emptyList()))

            operator fun invoke(reader: q): Favorite = Favorite(
                    __typename = reader.g(RESPONSE_FIELDS[0])!!,
                    salePageId = reader.b(RESPONSE_FIELDS[1]),
                    title = reader.g(RESPONSE_FIELDS[2]),
                    picUrl = reader.g(RESPONSE_FIELDS[3]),
                    suggestPrice = reader.f(RESPONSE_FIELDS[4]),
                    price = reader.f(RESPONSE_FIELDS[5]),
                    shopId = reader.b(RESPONSE_FIELDS[6])
            )

            fun Mapper(): i.d.a.h.u.n<Favorite> = i.d.a.h.u.n.invoke { Favorite(it) }
        }

        fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o.invoke { writer ->
            writer.c(RESPONSE_FIELDS[0], __typename)
            writer.e(RESPONSE_FIELDS[1], salePageId)
            writer.c(RESPONSE_FIELDS[2], title)
            writer.c(RESPONSE_FIELDS[3], picUrl)
            writer.h(RESPONSE_FIELDS[4], suggestPrice)
            writer.h(RESPONSE_FIELDS[5], price)
            writer.e(RESPONSE_FIELDS[6], shopId)
        }
    }

    companion object {

        /**
         * This hash identifies the query document for persisted-query requests; it must be
         * regenerated whenever `QUERY_DOCUMENT` changes, or the ID and the text will describe
         * different queries.
         */
        const val OPERATION_ID: String = "a035b693fcb5263d74c83dd62fdf2009eb12ba7918059b6ec3a2116014553dab"

        /**
         * The document text here and the field definitions below must agree field for field, since
         * responses are read by response name.
         */
        val QUERY_DOCUMENT: String = i.d.a.h.u.l.a("query FavoriteList(\$shopId: Int!) {\n"
                + "  favorite(shopId: \$shopId) {\n"
                + "    __typename\n"
                + "    salePageId\n"
                + "    title\n"
                + "    picUrl\n"
                + "    suggestPrice\n"
                + "    price\n"
                + "    shopId\n"
                + "  }\n"
                + "}")

        val OPERATION_NAME: m = object : m {
            override fun name(): String = "FavoriteList"
        }
    }
}
