package com.torlanix.graphql.api.sidebar

import app.graphql.scalar.BackInStockSubscription
import com.torlanix.graphql.api.type.CustomType
import i.d.a.h.l
import i.d.a.h.m
import i.d.a.h.p
import i.d.a.h.r
import i.d.a.h.u.i_2
import i.d.a.h.u.n
import i.d.a.h.u.o
import i.d.a.h.u.q
import i.d.a.h.u.w
import java.io.IOException
import o1.d
import o1.g
import o1.h

/**
 * The sidebar query. The flags tell which sidebar parts are still to load; the coupon list is the
 * part whose fields the app reads (PhpCouponList / PhpCouponItem / PhpCouponElement).
 */
data class Android_getSidebarQuery(
    val shopId: Int,
    val storeId: Int,
    val locationId: String?,
    val isCrmCodeExist: Boolean,
    val isEventEnable: Boolean,
    val isCsFailover: Boolean,
    val isDebug: Boolean,
    val isRecommendActivityEnable: Boolean,
    val isReceiveAbleEcoupon: Boolean
) : i.d.a.h.n<Android_getSidebarQuery.Data, Android_getSidebarQuery.Data, l.b> {
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): m = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    @Transient
    private val variables: l.b = object : l.b() {
        // Only the variables QUERY_DOCUMENT declares.
        override fun valueMap(): Map<String, Any?> = mapOf("shopId" to this@Android_getSidebarQuery.shopId)
    }

    override fun variables(): l.b = variables

    override fun wrapData(data: Data): Data = data

    override fun responseFieldMapper(): n<Data> = n { reader -> Data(reader) }

    fun composeRequestBody(): h = i_2.a(this, false, true, r.c_3)

    override fun composeRequestBody(scalarTypeAdapters: r): h = i_2.a(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(value: Boolean, clear: Boolean, scalarTypeAdapters: r): h = i_2.a(this, value, clear, scalarTypeAdapters)

    @Throws(IOException::class)
    fun parse(byteString: h): i.d.a.h.o<Data> = parse(byteString, r.c_3)

    @Throws(IOException::class)
    fun parse(byteString: h, scalarTypeAdapters: r): i.d.a.h.o<Data> {
        val source = d()
        source.Z(byteString)
        return parse(source, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    fun parse(source: g): i.d.a.h.o<Data> = parse(source, r.c_3)

    @Throws(IOException::class)
    fun parse(source: g, scalarTypeAdapters: r): i.d.a.h.o<Data> = w.b(source, this, scalarTypeAdapters)

    data class Coupon(
        val __typename: String = "Coupon",
        val kind: String?,
        val countLimit: String?,
        val usageLimit: String?,
        val isEnabled: String?
    ) {
        fun marshaller(): o = o { writer ->
            writer.c(RESPONSE_FIELDS[0], __typename)
            writer.c(RESPONSE_FIELDS[1], kind)
            writer.c(RESPONSE_FIELDS[2], countLimit)
            writer.c(RESPONSE_FIELDS[3], usageLimit)
            writer.c(RESPONSE_FIELDS[4], isEnabled)
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                p(p.d.STRING,  "__typename",  "__typename",  emptyMap(),  false,  emptyList()),
                p(p.d.STRING,  "kind",  "kind",  emptyMap(),  true,  emptyList()),
                p(p.d.STRING,  "countLimit",  "countLimit",  emptyMap(),  true,  emptyList()),
                p(p.d.STRING,  "usageLimit",  "usageLimit",  emptyMap(),  true,  emptyList()),
                p(p.d.STRING,  "isEnabled",  "isEnabled",  emptyMap(),  true,  emptyList())
            )

            operator fun invoke(reader: q): Coupon {
                val __typename = reader.g(RESPONSE_FIELDS[0])!!
                val kind = reader.g(RESPONSE_FIELDS[1])
                val countLimit = reader.g(RESPONSE_FIELDS[2])
                val usageLimit = reader.g(RESPONSE_FIELDS[3])
                val isEnabled = reader.g(RESPONSE_FIELDS[4])
                return Coupon(
                    __typename = __typename,
                    kind = kind,
                    countLimit = countLimit,
                    usageLimit = usageLimit,
                    isEnabled = isEnabled
                )
            }

            fun Mapper(): n<Coupon> = n { reader -> Coupon(reader) }
        }
    }

    data class Feed(
        val __typename: String = "CouponFeed",
        val startDate: BackInStockSubscription?,
        val endDate: BackInStockSubscription?,
        val coupon: Coupon?
    ) {
        fun marshaller(): o = o { writer ->
            writer.c(RESPONSE_FIELDS[0], __typename)
            writer.a(RESPONSE_FIELDS[1] as p.c, startDate)
            writer.a(RESPONSE_FIELDS[2] as p.c, endDate)
            writer.f(RESPONSE_FIELDS[3], coupon?.marshaller())
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                p(p.d.STRING,  "__typename",  "__typename",  emptyMap(),  false,  emptyList()),
                p.c(
                    responseName = "startDate",
                    fieldName = "startDate",
                    arguments = emptyMap(),
                    optional = true,
                    conditions = emptyList(),
                    scalarType = CustomType.TIMESTAMP
                ),
                p.c(
                    responseName = "endDate",
                    fieldName = "endDate",
                    arguments = emptyMap(),
                    optional = true,
                    conditions = emptyList(),
                    scalarType = CustomType.TIMESTAMP
                ),
                p(p.d.OBJECT,  "coupon",  "coupon",  emptyMap(),  true,  emptyList())
            )

            operator fun invoke(reader: q): Feed {
                val __typename = reader.g(RESPONSE_FIELDS[0])!!
                val startDate = reader.d<BackInStockSubscription>(RESPONSE_FIELDS[1] as p.c)
                val endDate = reader.d<BackInStockSubscription>(RESPONSE_FIELDS[2] as p.c)
                val coupon = reader.e(RESPONSE_FIELDS[3]) { reader ->
                    Coupon(reader)
                }
                return Feed(
                    __typename = __typename,
                    startDate = startDate,
                    endDate = endDate,
                    coupon = coupon
                )
            }

            fun Mapper(): n<Feed> = n { reader -> Feed(reader) }
        }
    }

    data class CouponList(
        val __typename: String = "CouponList",
        val feed: List<Feed?>?
    ) {
        fun marshaller(): o = o { writer ->
            writer.c(RESPONSE_FIELDS[0], __typename)
            writer.b(RESPONSE_FIELDS[1], feed) { value, listItemWriter ->
                value?.forEach { value -> listItemWriter.a(value?.marshaller()) }
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                p(p.d.STRING,  "__typename",  "__typename",  emptyMap(),  false,  emptyList()),
                p(p.d.LIST,  "feed",  "feed",  emptyMap(),  true,  emptyList())
            )

            operator fun invoke(reader: q): CouponList {
                val __typename = reader.g(RESPONSE_FIELDS[0])!!
                val feed = reader.h(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.b { reader ->
                        Feed(reader)
                    }
                }
                return CouponList(
                    __typename = __typename,
                    feed = feed
                )
            }

            fun Mapper(): n<CouponList> = n { reader -> CouponList(reader) }
        }
    }

    data class Data(
        val couponList: CouponList?
    ) : l.a {
        override fun marshaller(): o = o { writer ->
            writer.f(RESPONSE_FIELDS[0], couponList?.marshaller())
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                p(
                    p.d.OBJECT,
                    "couponList",
                    "couponList",
                    mapOf(
                        "shopId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "shopId"
                        )
                    ),
                    true,
                    emptyList()
                )
            )

            operator fun invoke(reader: q): Data {
                val couponList = reader.e(RESPONSE_FIELDS[0]) { reader ->
                    CouponList(reader)
                }
                return Data(
                    couponList = couponList
                )
            }

            fun Mapper(): n<Data> = n { reader -> Data(reader) }
        }
    }

    companion object {
        /** sha256 of the minified QUERY_DOCUMENT. */
        const val OPERATION_ID: String = "1ff2d2305af42a0aab0ac4897608e739cb32e0a7baf7f5dcc2e66efba9da5b75"

        val QUERY_DOCUMENT: String = i.d.a.h.u.l.a("query Android_getSidebar(\$shopId: Int!) {\n  couponList(shopId: \$shopId) {\n    __typename\n    feed {\n      __typename\n      startDate\n      endDate\n      coupon {\n        __typename\n        kind\n        countLimit\n        usageLimit\n        isEnabled\n      }\n    }\n  }\n}")

        val OPERATION_NAME: m = object : m {
            override fun name(): String = "Android_getSidebar"
        }
    }
}
