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
import java.io.IOException

data class ECouponListQuery(
    val shopId: Int
) : n<ECouponListQuery.Data, ECouponListQuery.Data, l.b> {

    // Exposes shopId as the query's variable map
    @Transient
    private val variables: l.b = object : l.b() {
        override fun valueMap(): Map<String, Any> {
            return mapOf(
                "shopId" to shopId
            )
        }
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun wrapData(data: ECouponListQuery.Data): ECouponListQuery.Data {
        return data
    }

    override fun name(): m {
        return OPERATION_NAME
    }

    override fun variables(): l.b {
        return variables
    }

    /**
     * With no arguments, the body carries the operation id but not the document and uses the
     * default adapters r.c_3, which include no mapping for TIMESTAMP beyond the library defaults.
     */
    fun composeRequestBody(): ByteString {
        return this.composeRequestBody(false, true, r.c_3)
    }

    override fun composeRequestBody(scalarTypeAdapters: r): ByteString {
        return this.composeRequestBody(false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(
        includeQueryDocument: Boolean,
        includeOperationId: Boolean,
        scalarTypeAdapters: r
    ): ByteString {
        return i_2.a(this, includeQueryDocument, includeOperationId, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    fun parse(source: BufferedSource): i.d.a.h.o<ECouponListQuery.Data> {
        return this.parse(source, r.c_3)
    }

    @Throws(IOException::class)
    fun parse(source: BufferedSource, scalarTypeAdapters: r): i.d.a.h.o<ECouponListQuery.Data> {
        return w.b(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    fun parse(byteString: ByteString): i.d.a.h.o<ECouponListQuery.Data> {
        return this.parse(byteString, r.c_3)
    }

    @Throws(IOException::class)
    fun parse(byteString: ByteString, scalarTypeAdapters: r): i.d.a.h.o<ECouponListQuery.Data> {
        // The bytes are copied into a fresh buffer so the source-based parser can consume them;
        // the caller's byte string is never read from directly.
        val d = Buffer()
        d.write(byteString)
        return this.parse(d, scalarTypeAdapters)
    }

    override fun responseFieldMapper(): i.d.a.h.u.n<ECouponListQuery.Data> {
        // Both this mapper and Data.Mapper build Data from a reader in the same way, so either can
        // be used when parsing a response.
        return i.d.a.h.u.n { Data(it) }
    }

    data class Data(
        val shopECouponList: List<ShopECouponList?>?
    ) : l.a {
        override fun marshaller(): o {
            // Null list entries are kept as null positions instead of being dropped, so a list
            // written here reads back with the same length.
            return o { writer -> writer.b(RESPONSE_FIELDS[0], shopECouponList) { _items_, _writer_ -> _items_?.forEach { _item_ -> _writer_.b(_item_?.marshaller()) } } }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                p(
                    p.d.LIST,
                    "shopECouponList",
                    "shopECouponList",
                    mapOf("shopId" to mapOf("kind" to "Variable", "variableName" to "shopId")),
                    true,
                    emptyList()
                )
            )

            fun Mapper(): i.d.a.h.u.n<ECouponListQuery.Data> {
                return i.d.a.h.u.n { invoke(it) }
            }

            operator fun invoke(reader: q): ECouponListQuery.Data {
                return ECouponListQuery.Data(
                    shopECouponList = reader.h(RESPONSE_FIELDS[0]) { it.b { r -> ShopECouponList.Mapper().map(r) } }
                )
            }
        }
    }

    data class ShopECouponList(
        val __typename: String = "ShopECouponList",
        val eCouponList: List<ECouponList?>?
    ) {
        fun marshaller(): o {
            return o { writer ->
                writer.c(RESPONSE_FIELDS[0], __typename)
                // __typename is written first to follow the order of RESPONSE_FIELDS, which the
                // reader relies on when it maps fields by index.
                writer.b(RESPONSE_FIELDS[1], eCouponList) { _items_, _writer_ -> _items_?.forEach { _item_ -> _writer_.b(_item_?.marshaller()) } }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                p(
                    p.d.LIST,
                    "eCouponList",
                    "eCouponList",
                    emptyMap(),
                    true,
                    emptyList()
                )
            )

            fun Mapper(): i.d.a.h.u.n<ShopECouponList> {
                return i.d.a.h.u.n { invoke(it) }
            }

            operator fun invoke(reader: q): ShopECouponList {
                return ShopECouponList(
                    __typename = reader.g(RESPONSE_FIELDS[0])!!,
                    eCouponList = reader.h(RESPONSE_FIELDS[1]) { it.b { r -> ECouponList.Mapper().map(r) } }
                )
            }
        }
    }

    data class ECouponList(
        val __typename: String = "ECoupon",
        val id: Int?,
        val typeDef: String?,
        val discountTypeDef: String?,
        val discountPercent: Double?,
        val discountPrice: Double?,
        val startDateTime: BackInStockSubscription?,
        val endDateTime: BackInStockSubscription?
    ) {
        fun marshaller(): o {
            return o { writer ->
                writer.c(RESPONSE_FIELDS[0], __typename)
                writer.e(RESPONSE_FIELDS[1], id)
                writer.c(RESPONSE_FIELDS[2], typeDef)
                writer.c(RESPONSE_FIELDS[3], discountTypeDef)
                writer.h(RESPONSE_FIELDS[4], discountPercent)
                writer.h(RESPONSE_FIELDS[5], discountPrice)
                writer.a(RESPONSE_FIELDS[6] as p.c, startDateTime)
                writer.a(RESPONSE_FIELDS[7] as p.c, endDateTime)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                p(p.d.INT, "id", "id", emptyMap(), true, emptyList()),
                p(p.d.STRING, "typeDef", "typeDef", emptyMap(), true, emptyList()),
                p(
                    p.d.STRING,
                    "discountTypeDef",
                    "discountTypeDef",
                    emptyMap(),
                    true,
                    emptyList()
                ),
                p(p.d.DOUBLE, "discountPercent", "discountPercent", emptyMap(), true, emptyList()),
                p(p.d.DOUBLE, "discountPrice", "discountPrice", emptyMap(), true, emptyList()),
                p.c(
                    "startDateTime",
                    "startDateTime",
                    emptyMap(),
                    true,
                    emptyList(),
                    CustomType.TIMESTAMP
                ),
                p.c(
                    "endDateTime",
                    "endDateTime",
                    emptyMap(),
                    true,
                    emptyList(),
                    CustomType.TIMESTAMP
                )
            )

            fun Mapper(): i.d.a.h.u.n<ECouponList> {
                return i.d.a.h.u.n { invoke(it) }
            }

            operator fun invoke(reader: q): ECouponList {
                // RESPONSE_FIELDS is read by index, so its order must match the constructor
                // arguments here and the writes in marshaller; __typename is declared non-null,
                // and a missing value fails at the !! instead of producing a partial coupon.
                return ECouponList(
                    __typename = reader.g(RESPONSE_FIELDS[0])!!,
                    id = reader.b(RESPONSE_FIELDS[1]),
                    typeDef = reader.g(RESPONSE_FIELDS[2]),
                    discountTypeDef = reader.g(RESPONSE_FIELDS[3]),
                    discountPercent = reader.f(RESPONSE_FIELDS[4]),
                    discountPrice = reader.f(RESPONSE_FIELDS[5]),
                    startDateTime = reader.d(RESPONSE_FIELDS[6] as p.c) as BackInStockSubscription?,
                    endDateTime = reader.d(RESPONSE_FIELDS[7] as p.c) as BackInStockSubscription?
                )
            }
        }
    }

    companion object {
        /**
         * The operation id is sent alongside or instead of the document depending on the
         * composeRequestBody flags, so changing QUERY_DOCUMENT without changing this id makes the
         * two describe different operations.
         */
        const val OPERATION_ID: String = "a7f068babfb08ad420ae7cc79f35c4ae8fa6d5a8ac743076848aeff4dd8f267d"

        /**
         * The raw text is passed through i.d.a.h.u.l.a before use, so the stored document is that
         * function's output rather than the literal as written.
         */
        val QUERY_DOCUMENT: String = i.d.a.h.u.l.a(
            """
                query ECouponList(${'$'}shopId: Int!) {
                  shopECouponList(shopId: ${'$'}shopId) {
                    __typename
                    eCouponList {
                      __typename
                      id
                      typeDef
                      discountTypeDef
                      discountPercent
                      discountPrice
                      startDateTime
                      endDateTime
                    }
                  }
                }
            """.trimIndent()
        )

        val OPERATION_NAME: m = object : m {
            override fun name(): String {
                return "ECouponList"
            }
        }
    }
}
