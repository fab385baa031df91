package com.torlanix.graphql.api

import app.graphql.scalar.BackInStockSubscription
import com.torlanix.graphql.api.type.CustomType
import i.d.a.h.l
import i.d.a.h.m
import i.d.a.h.n
import i.d.a.h.p
import i.d.a.h.r
import i.d.a.h.u.i_2
import i.d.a.h.u.o
import i.d.a.h.u.q
import i.d.a.h.u.w
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class CouponListQuery(val shopId: Int, val type: String) : n<CouponListQuery.Data, CouponListQuery.Data, l.b> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): m = OPERATION_NAME

    /**
     * Defaults to sending the full document without the persisted-query hash.
     */
    override fun composeRequestBody(scalarTypeAdapters: r): ByteString = i_2.a(this, false, true, scalarTypeAdapters)

    /**
     * Uses the default scalar adapters, so custom TIMESTAMP values need registering elsewhere for
     * parsing.
     */
    fun composeRequestBody(): ByteString = i_2.a(this, false, true, r.c_3)

    override fun wrapData(data: Data): Data = data

    fun parse(source: BufferedSource): i.d.a.h.o<Data> = parse(source, r.c_3)

    fun parse(source: BufferedSource, scalarTypeAdapters: r): i.d.a.h.o<Data> = w.b(source, this, scalarTypeAdapters)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: r): ByteString = i_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun responseFieldMapper(): i.d.a.h.u.n<Data> = i.d.a.h.u.n { reader ->
        Data(reader)
    }

    @Transient
    private val variables: l.b = object : l.b() {
        // Keys must match the $shopId and $type variable names declared in QUERY_DOCUMENT, since
        // the server binds arguments by name.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["shopId"] = this@CouponListQuery.shopId
            this["type"] = this@CouponListQuery.type
        }
    }

    override fun variables(): l.b = variables

    fun parse(byteString: ByteString): i.d.a.h.o<Data> = parse(byteString, r.c_3)

    fun parse(byteString: ByteString, scalarTypeAdapters: r): i.d.a.h.o<Data> {
        val buffer = Buffer()
        // The raw bytes are copied into a fresh buffer so they go through the same source-based
        // parse path as network responses.
        buffer.write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    /**
     * CouponList graphql query data
     */
    data class Data(val couponList: CouponList?) : l.a {
        override fun marshaller(): o = o { writer ->
            writer.f(RESPONSE_FIELDS[0], couponList?.marshaller())
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<p> = arrayOf(
                    p(p.d.OBJECT, "couponList", "couponList", mapOf(Pair("shopId", mapOf(Pair("kind", "Variable"), Pair("variableName", "shopId"))), Pair("type", mapOf(Pair("kind", "Variable"), Pair("variableName", "type")))), true, emptyList())
            )

            operator fun invoke(reader: q): Data = reader.run {
                Data(
                        e(RESPONSE_FIELDS[0]) { reader2 ->
                            CouponList(reader2)
                        }
                )
            }

            fun Mapper(): i.d.a.h.u.n<Data> = i.d.a.h.u.n { reader ->
                Data.invoke(reader)
            }
        }
    }

    data class CouponList(
            val __typename: String = "CouponList",
            val feed: List<Feed>?
    ) {
        fun marshaller(): o = o { writer ->
            writer.c(RESPONSE_FIELDS[0], __typename)
            // A null feed is passed through as null; an empty list writes an empty array, keeping
            // the two distinguishable.
            writer.b(RESPONSE_FIELDS[1], feed) { value, listItemWriter ->
                value?.forEach { value2 ->
                    listItemWriter.c(value2.marshaller())
                }
            }
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<p> = arrayOf(
                    p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                    p(p.d.LIST, "feed", "feed", emptyMap(), true, emptyList())
            )

            operator fun invoke(reader: q): CouponList = reader.run {
                CouponList(
                        g(RESPONSE_FIELDS[0])!!,
                        h(RESPONSE_FIELDS[1]) { reader2 ->
                            reader2.a { reader3 ->
                                Feed(reader3)
                            }
                        }
                )
            }

            fun Mapper(): i.d.a.h.u.n<CouponList> = i.d.a.h.u.n { reader ->
                CouponList.invoke(reader)
            }
        }
    }

    data class Feed(
            val __typename: String = "Feed",
            val coupon: Coupon?
    ) {
        fun marshaller(): o = o { writer ->
            writer.c(RESPONSE_FIELDS[0], __typename)
            writer.f(RESPONSE_FIELDS[1], coupon?.marshaller())
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<p> = arrayOf(
                    p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                    p(p.d.OBJECT, "coupon", "coupon", emptyMap(), true, emptyList())
            )

            operator fun invoke(reader: q): Feed = reader.run {
                Feed(
                        g(RESPONSE_FIELDS[0])!!,
                        e(RESPONSE_FIELDS[1]) { reader2 ->
                            Coupon(reader2)
                        }
                )
            }

            fun Mapper(): i.d.a.h.u.n<Feed> = i.d.a.h.u.n { reader ->
                Feed.invoke(reader)
            }
        }
    }

    data class Coupon(
            val __typename: String = "Coupon",
            val id: String?,
            val useStartDate: BackInStockSubscription?,
            val useEndDate: BackInStockSubscription?,
            val kind: String?
    ) {
        fun marshaller(): o = o { writer ->
            writer.c(RESPONSE_FIELDS[0], __typename)
            writer.c(RESPONSE_FIELDS[1], id)
            // The cast to p.c is required because custom scalars are written through the
            // custom-type overload; these entries are built with p.c, so it cannot fail.
            writer.a(RESPONSE_FIELDS[2] as p.c, useStartDate)
            writer.a(RESPONSE_FIELDS[3] as p.c, useEndDate)
            writer.c(RESPONSE_FIELDS[4], kind)
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<p> = arrayOf(
                    p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                    p(p.d.STRING, "id", "id", emptyMap(), true, emptyList()),
                    p.c("useStartDate", "useStartDate", emptyMap(), true, emptyList(), CustomType.TIMESTAMP),
                    p.c("useEndDate", "useEndDate", emptyMap(), true, emptyList(), CustomType.TIMESTAMP),
                    p(p.d.STRING, "kind", "kind", emptyMap(), true, emptyList())
            )

            operator fun invoke(reader: q): Coupon = reader.run {
                Coupon(
                        g(RESPONSE_FIELDS[0])!!,
                        g(RESPONSE_FIELDS[1]),
                        d(RESPONSE_FIELDS[2] as p.c) as BackInStockSubscription?,
                        d(RESPONSE_FIELDS[3] as p.c) as BackInStockSubscription?,
                        g(RESPONSE_FIELDS[4])
                )
            }

            fun Mapper(): i.d.a.h.u.n<Coupon> = i.d.a.h.u.n { reader ->
                Coupon.invoke(reader)
            }
        }
    }

    companion object {
        /**
         * Hash sent in place of the document when persisted queries are used; it must change
         * whenever QUERY_DOCUMENT changes or the server resolves the wrong query.
         */
        const val OPERATION_ID: String = "722b3daa6a7eddc4920726c8adf9ded8a5a043f964d24dc190fd37a5fc6fbd14"

        /**
         * The document text is passed through the minifier before being sent; field order here
         * must match RESPONSE_FIELDS indices used by the readers and marshallers.
         */
        val QUERY_DOCUMENT: String = i.d.a.h.u.l.a("query CouponList(\$shopId: Int!, \$type: String!) {\n" +
                "  couponList(shopId: \$shopId, type: \$type) {\n" +
                "    __typename\n" +
                "    feed {\n" +
                "      __typename\n" +
                "      coupon {\n" +
                "        __typename\n" +
                "        id\n" +
                "        useStartDate\n" +
                "        useEndDate\n" +
                "        kind\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}")

        val OPERATION_NAME: m = object : m {
            override fun name(): String = "CouponList"
        }
    }
}
