package com.torlanix.graphql.api.coupon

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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class CouponListPageQuery(
    val shopId: Int
) : i.d.a.h.n<CouponListPageQuery.Data, CouponListPageQuery.Data, l.b> {
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): m = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    /**
     * Marked transient so the anonymous holder, which captures this query, is left out of Java
     * serialization of the data class; valueMap reads shopId at call time rather than copying it.
     */
    @Transient
    private val variables: l.b = object : l.b() {
        // The key must match the "$shopId" variable declared in QUERY_DOCUMENT and the
        // variableName used in Page.RESPONSE_FIELDS, or the server receives no value for a
        // non-null Int.
        override fun valueMap(): Map<String, Any?> = mapOf("shopId" to this@CouponListPageQuery.shopId)
    }

    override fun variables(): l.b = variables

    /**
     * Data is both the raw and the wrapped result type, so no conversion is needed.
     */
    override fun wrapData(data: Data): Data = data

    override fun responseFieldMapper(): n<Data> = n { reader -> Data(reader) }

    /**
     * The no-adapter overload falls back to the default scalar adapters r.c_3, with the same two
     * flags as the two-argument form.
     */
    fun composeRequestBody(): ByteString = i_2.a(this, false, true, r.c_3)

    override fun composeRequestBody(scalarTypeAdapters: r): ByteString = i_2.a(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(value: Boolean, clear: Boolean, scalarTypeAdapters: r): ByteString = i_2.a(this, value, clear, scalarTypeAdapters)

    /**
     * Convenience overload that uses the default scalar adapters; custom scalars such as TIMESTAMP
     * need a matching adapter in whatever r is passed.
     */
    @Throws(IOException::class)
    fun parse(byteString: ByteString): i.d.a.h.o<Data> = parse(byteString, r.c_3)

    @Throws(IOException::class)
    fun parse(byteString: ByteString, scalarTypeAdapters: r): i.d.a.h.o<Data> {
        // Copies the byte string into a buffer so the source-based overload does the actual
        // parsing.
        val source = Buffer()
        source.write(byteString)
        return parse(source, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    fun parse(source: BufferedSource): i.d.a.h.o<Data> = parse(source, r.c_3)

    @Throws(IOException::class)
    fun parse(source: BufferedSource, scalarTypeAdapters: r): i.d.a.h.o<Data> = w.b(source, this, scalarTypeAdapters)

    /**
     * Each nested class mirrors one selection set of QUERY_DOCUMENT; the index of each entry in
     * RESPONSE_FIELDS is what marshaller and invoke use, so reordering the array breaks both.
     */
    data class Shop(
        val __typename: String = "Shop",
        val title: String?
    ) {
        // Writes fields in RESPONSE_FIELDS order; title may be null since its field is optional.
        fun marshaller(): o = o { writer ->
            writer.c(RESPONSE_FIELDS[0], __typename)
            writer.c(RESPONSE_FIELDS[1], title)
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                p(p.d.STRING,  "__typename",  "__typename",  emptyMap(),  false,  emptyList()),
                p(p.d.STRING,  "title",  "title",  emptyMap(),  true,  emptyList())
            )

            operator fun invoke(reader: q): Shop {
                // __typename is declared non-optional, so a response missing it fails here with a
                // NullPointerException instead of producing a Shop.
                val __typename = reader.g(RESPONSE_FIELDS[0])!!
                val title = reader.g(RESPONSE_FIELDS[1])
                return Shop(
                    __typename = __typename,
                    title = title
                )
            }

            fun Mapper(): n<Shop> = n { reader -> Shop(reader) }
        }
    }

    /**
     * All coupon fields except __typename are optional, so any of them may be null even when the
     * coupon object itself is present.
     */
    data class Coupon(
        val __typename: String = "Coupon",
        val name: String?,
        val isEnabled: String?,
        val countLimit: String?,
        val usageLimit: String?,
        val type: String?,
        val kind: String?,
        val useStartDate: BackInStockSubscription?,
        val useEndDate: BackInStockSubscription?,
        val userTakeStatus: Boolean?,
        val userUsageStatus: Boolean?
    ) {
        fun marshaller(): o = o { writer ->
            writer.c(RESPONSE_FIELDS[0], __typename)
            writer.c(RESPONSE_FIELDS[1], name)
            writer.c(RESPONSE_FIELDS[2], isEnabled)
            writer.c(RESPONSE_FIELDS[3], countLimit)
            writer.c(RESPONSE_FIELDS[4], usageLimit)
            writer.c(RESPONSE_FIELDS[5], type)
            writer.c(RESPONSE_FIELDS[6], kind)
            // The cast is needed because entries 7 and 8 are built with p.c to carry the TIMESTAMP
            // scalar type; changing either entry to a plain p would make this cast throw.
            writer.a(RESPONSE_FIELDS[7] as p.c, useStartDate)
            writer.a(RESPONSE_FIELDS[8] as p.c, useEndDate)
            writer.g(RESPONSE_FIELDS[9], userTakeStatus)
            writer.g(RESPONSE_FIELDS[10], userUsageStatus)
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                p(p.d.STRING,  "__typename",  "__typename",  emptyMap(),  false,  emptyList()),
                p(p.d.STRING,  "name",  "name",  emptyMap(),  true,  emptyList()),
                p(p.d.STRING,  "isEnabled",  "isEnabled",  emptyMap(),  true,  emptyList()),
                p(p.d.STRING,  "countLimit",  "countLimit",  emptyMap(),  true,  emptyList()),
                p(p.d.STRING,  "usageLimit",  "usageLimit",  emptyMap(),  true,  emptyList()),
                p(p.d.STRING,  "type",  "type",  emptyMap(),  true,  emptyList()),
                p(p.d.STRING,  "kind",  "kind",  emptyMap(),  true,  emptyList()),
                p.c(
                    responseName = "useStartDate", 
                    fieldName = "useStartDate", 
                    arguments = emptyMap(), 
                    optional = true, 
                    conditions = emptyList(), 
                    scalarType = CustomType.TIMESTAMP
                ),
                p.c(
                    responseName = "useEndDate", 
                    fieldName = "useEndDate", 
                    arguments = emptyMap(), 
                    optional = true, 
                    conditions = emptyList(), 
                    scalarType = CustomType.TIMESTAMP
                ),
                p(p.d.BOOLEAN,  "userTakeStatus",  "userTakeStatus",  emptyMap(),  true,  emptyList()),
                p(p.d.BOOLEAN,  "userUsageStatus",  "userUsageStatus",  emptyMap(),  true,  emptyList())
            )

            operator fun invoke(reader: q): Coupon {
                val __typename = reader.g(RESPONSE_FIELDS[0])!!
                val name = reader.g(RESPONSE_FIELDS[1])
                val isEnabled = reader.g(RESPONSE_FIELDS[2])
                val countLimit = reader.g(RESPONSE_FIELDS[3])
                val usageLimit = reader.g(RESPONSE_FIELDS[4])
                val type = reader.g(RESPONSE_FIELDS[5])
                val kind = reader.g(RESPONSE_FIELDS[6])
                // Custom-scalar fields go through the typed reader with the TIMESTAMP mapping,
                // producing BackInStockSubscription values rather than raw strings.
                val useStartDate = reader.d<BackInStockSubscription>(RESPONSE_FIELDS[7] as p.c)
                val useEndDate = reader.d<BackInStockSubscription>(RESPONSE_FIELDS[8] as p.c)
                // Boolean fields use a different reader call than the string fields; the call must
                // match the p.d type declared for the entry.
                val userTakeStatus = reader.c(RESPONSE_FIELDS[9])
                val userUsageStatus = reader.c(RESPONSE_FIELDS[10])
                return Coupon(
                    __typename = __typename,
                    name = name,
                    isEnabled = isEnabled,
                    countLimit = countLimit,
                    usageLimit = usageLimit,
                    type = type,
                    kind = kind,
                    useStartDate = useStartDate,
                    useEndDate = useEndDate,
                    userTakeStatus = userTakeStatus,
                    userUsageStatus = userUsageStatus
                )
            }

            fun Mapper(): n<Coupon> = n { reader -> Coupon(reader) }
        }
    }

    /**
     * The default __typename differs from the class name because the server type is named
     * FeedContent.
     */
    data class Content(
        val __typename: String = "FeedContent",
        val uuid: String?
    ) {
        fun marshaller(): o = o { writer ->
            writer.c(RESPONSE_FIELDS[0], __typename)
            writer.c(RESPONSE_FIELDS[1], uuid)
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                p(p.d.STRING,  "__typename",  "__typename",  emptyMap(),  false,  emptyList()),
                p(p.d.STRING,  "uuid",  "uuid",  emptyMap(),  true,  emptyList())
            )

            operator fun invoke(reader: q): Content {
                val __typename = reader.g(RESPONSE_FIELDS[0])!!
                val uuid = reader.g(RESPONSE_FIELDS[1])
                return Content(
                    __typename = __typename,
                    uuid = uuid
                )
            }

            fun Mapper(): n<Content> = n { reader -> Content(reader) }
        }
    }

    /**
     * shop, coupon and content are each read as a nested object and are null when the response
     * omits them or sends null.
     */
    data class Feed(
        val __typename: String = "Feed",
        val startDate: BackInStockSubscription?,
        val endDate: BackInStockSubscription?,
        val id: String?,
        val shop: Shop?,
        val coupon: Coupon?,
        val content: Content?
    ) {
        fun marshaller(): o = o { writer ->
            writer.c(RESPONSE_FIELDS[0], __typename)
            writer.a(RESPONSE_FIELDS[1] as p.c, startDate)
            writer.a(RESPONSE_FIELDS[2] as p.c, endDate)
            writer.c(RESPONSE_FIELDS[3], id)
            writer.f(RESPONSE_FIELDS[4], shop?.marshaller())
            writer.f(RESPONSE_FIELDS[5], coupon?.marshaller())
            writer.f(RESPONSE_FIELDS[6], content?.marshaller())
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
                p(p.d.STRING,  "id",  "id",  emptyMap(),  true,  emptyList()),
                p(p.d.OBJECT,  "shop",  "shop",  emptyMap(),  true,  emptyList()),
                p(p.d.OBJECT,  "coupon",  "coupon",  emptyMap(),  true,  emptyList()),
                p(p.d.OBJECT,  "content",  "content",  emptyMap(),  true,  emptyList())
            )

            operator fun invoke(reader: q): Feed {
                val __typename = reader.g(RESPONSE_FIELDS[0])!!
                // Same TIMESTAMP handling as the coupon use dates, relying on entries 1 and 2
                // being built with p.c.
                val startDate = reader.d<BackInStockSubscription>(RESPONSE_FIELDS[1] as p.c)
                val endDate = reader.d<BackInStockSubscription>(RESPONSE_FIELDS[2] as p.c)
                val id = reader.g(RESPONSE_FIELDS[3])
                val shop = reader.e(RESPONSE_FIELDS[4]) { reader ->
                    Shop(reader)
                }
                val coupon = reader.e(RESPONSE_FIELDS[5]) { reader ->
                    Coupon(reader)
                }
                val content = reader.e(RESPONSE_FIELDS[6]) { reader ->
                    Content(reader)
                }
                return Feed(
                    __typename = __typename,
                    startDate = startDate,
                    endDate = endDate,
                    id = id,
                    shop = shop,
                    coupon = coupon,
                    content = content
                )
            }

            fun Mapper(): n<Feed> = n { reader -> Feed(reader) }
        }
    }

    data class CouponListPage(
        val __typename: String = "CouponListPage",
        val feed: List<Feed?>?
    ) {
        fun marshaller(): o = o { writer ->
            writer.c(RESPONSE_FIELDS[0], __typename)
            // Both the list and each element may be null; a null element is written as a null
            // entry so positions in the list are kept.
            writer.b(RESPONSE_FIELDS[1], feed) { value, listItemWriter ->
                value?.forEach { value -> listItemWriter.a(value?.marshaller()) }
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                p(p.d.STRING,  "__typename",  "__typename",  emptyMap(),  false,  emptyList()),
                p(p.d.LIST,  "feed",  "feed",  emptyMap(),  true,  emptyList())
            )

            operator fun invoke(reader: q): CouponListPage {
                val __typename = reader.g(RESPONSE_FIELDS[0])!!
                // Each list item is read as an object and turned into a Feed, so the result is a
                // List<Feed?> whose elements can be null.
                val feed = reader.h(RESPONSE_FIELDS[1]) { listItemReader -> 
                    listItemReader.b { reader ->
                        Feed(reader)
                    }
                }
                return CouponListPage(
                    __typename = __typename,
                    feed = feed
                )
            }

            fun Mapper(): n<CouponListPage> = n { reader -> CouponListPage(reader) }
        }
    }

    data class Page(
        val __typename: String = "Page",
        val couponListPage: CouponListPage?
    ) {
        fun marshaller(): o = o { writer ->
            writer.c(RESPONSE_FIELDS[0], __typename)
            writer.f(RESPONSE_FIELDS[1], couponListPage?.marshaller())
        }

        companion object {
            /**
             * The couponListPage argument refers to the query variable by name rather than holding
             * a value, so the shopId given to the query is substituted when the request is built.
             */
            val RESPONSE_FIELDS = arrayOf(
                p(p.d.STRING,  "__typename",  "__typename",  emptyMap(),  false,  emptyList()),
                p(
                    p.d.OBJECT, 
                    "couponListPage", 
                    "couponListPage", 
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

            operator fun invoke(reader: q): Page {
                val __typename = reader.g(RESPONSE_FIELDS[0])!!
                val couponListPage = reader.e(RESPONSE_FIELDS[1]) { reader ->
                    CouponListPage(reader)
                }
                return Page(
                    __typename = __typename,
                    couponListPage = couponListPage
                )
            }

            fun Mapper(): n<Page> = n { reader -> Page(reader) }
        }
    }

    /**
     * Root of the response; page is optional, so a missing or null page yields Data with page ==
     * null rather than an error.
     */
    data class Data(
        val page: Page?
    ) : l.a {
        override fun marshaller(): o = o { writer ->
            writer.f(RESPONSE_FIELDS[0], page?.marshaller())
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                p(p.d.OBJECT,  "page",  "page",  emptyMap(),  true,  emptyList())
            )

            operator fun invoke(reader: q): Data {
                val page = reader.e(RESPONSE_FIELDS[0]) { reader ->
                    Page(reader)
                }
                return Data(
                    page = page
                )
            }

            fun Mapper(): n<Data> = n { reader -> Data(reader) }
        }
    }

    companion object {
        /**
         * Sent alongside the document to identify the operation, so it has to change whenever
         * QUERY_DOCUMENT changes or the operation will no longer match the query text.
         */
        const val OPERATION_ID: String = "2a30d9278bfdc934157a1887a54b29f85c4557166aff3fb838c48f29ff7d754f"

        /**
         * The text must stay in step with every RESPONSE_FIELDS array below: each selected field
         * here has a matching entry read and written in the same order, so adding or removing a
         * field means editing both places.
         */
        val QUERY_DOCUMENT: String = i.d.a.h.u.l.a("query CouponListPage(\$shopId: Int!) {\n  page {\n    __typename\n    couponListPage(shopId: \$shopId) {\n      __typename\n      feed {\n        __typename\n        startDate\n        endDate\n        id\n        shop {\n          __typename\n          title\n        }\n        coupon {\n          __typename\n          name\n          isEnabled\n          countLimit\n          usageLimit\n          type\n          kind\n          useStartDate\n          useEndDate\n          userTakeStatus\n          userUsageStatus\n        }\n        content {\n          __typename\n          uuid\n        }\n      }\n    }\n  }\n}")

        val OPERATION_NAME: m = object : m {
            // Must match the operation name declared in QUERY_DOCUMENT.
            override fun name(): String = "CouponListPage"
        }
    }
}
