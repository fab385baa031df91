/*
 * Defines a GraphQL query that asks for a shop's coupon list page by shopId and maps the response
 * into nested immutable data classes. The query object supplies the query text, operation name,
 * operation id and a variables map built from shopId. Request bodies are built through
 * OperationRequestBodyComposer, and every parse overload ends in SimpleOperationResponseParser.
 * Parsing starts at Data through responseFieldMapper and descends Data → Page → CouponListPage →
 * list of Feed → Shop, Coupon and Content, each level reading by index from its own
 * RESPONSE_FIELDS array. Each marshaller writes the same fields back in the same order, so the
 * query text, arrays, readers and writers must change together.
 */
package com.torlanix.graphql.api.coupon

import app.graphql.scalar.BackInStockSubscription
import com.torlanix.graphql.api.type.CustomType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.torlanix.graphql.api.ValueMapVariables
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * shopId is the only input and becomes the non-null Int variable $shopId; as a data class, two
 * queries with the same shopId are equal.
 */
data class CouponListPageQuery(
    val shopId: Int
) : Query<CouponListPageQuery.Data, CouponListPageQuery.Data, Operation.Variables> {
    /**
     * Returns the text minified once when the companion is initialized, not on each call.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Returns the same fixed OPERATION_ID for every instance, whatever its shopId.
     */
    override fun operationId(): String = OPERATION_ID

    @Transient
    private val variables: Operation.Variables = object : ValueMapVariables() {
        // The key "shopId" must match both the $shopId variable in QUERY_DOCUMENT and the
        // "variableName" in Page's argument map, or the server receives an unbound variable.
        override fun valueMap(): Map<String, Any?> = mapOf("shopId" to this@CouponListPageQuery.shopId)
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Data is both the parsed and the returned type, so wrapping hands the same object back, null
     * included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Entry point for parsing: the parser hands the root reader here, and Data.invoke starts the
     * descent through the nested classes.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }

    /**
     * The no-adapter overload falls back to the default scalar adapters ScalarTypeAdapters.DEFAULT, with the same two
     * flags as the two-argument form.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Keeps the false and true flags of the no-argument form; only the scalar adapters come from
     * the caller.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Passes both flags through unchanged, while the other two overloads fix them at false and
     * true.
     */
    override fun composeRequestBody(value: Boolean, clear: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, value, clear, scalarTypeAdapters)

    /**
     * Delegates with ScalarTypeAdapters.DEFAULT, so TIMESTAMP fields are read with the default
     * adapters.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The bytes are copied into an okio Buffer because the final overload needs a
        // BufferedSource; the Buffer serves as that source.
        val source = Buffer()
        source.write(byteString)
        return parse(source, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Every other parse overload ends here; the parser reads the body and builds the data through
     * this query's responseFieldMapper.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Selection under feed.shop: only __typename is required, and title may be null.
     */
    data class Shop(
        val __typename: String = "Shop",
        val title: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], title)
        }

        companion object {
            /**
             * Index 0 is declared non-optional (false) and index 1 optional (true); marshaller and
             * invoke both address fields by these positions.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename",  "__typename",  emptyMap(),  false,  emptyList()),
                ResponseField.forString("title",  "title",  emptyMap(),  true,  emptyList())
            )

            operator fun invoke(reader: ResponseReader): Shop {
                // The !! throws NullPointerException if the response has no __typename, in line
                // with its non-optional flag.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val title = reader.readString(RESPONSE_FIELDS[1])
                return Shop(
                    __typename = __typename,
                    title = title
                )
            }

            /**
             * Wraps invoke as a ResponseFieldMapper for callers that take a mapper rather than a
             * reader function.
             */
            fun Mapper(): ResponseFieldMapper<Shop> = ResponseFieldMapper { reader -> Shop(reader) }
        }
    }

    /**
     * Selection under feed.coupon: isEnabled, countLimit and usageLimit are kept as nullable
     * strings exactly as read, the two use dates go through the TIMESTAMP custom scalar, and the
     * two status fields are nullable booleans.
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
        /**
         * Writes all eleven fields in index order 0 to 10, matching the order invoke reads them.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], name)
            writer.writeString(RESPONSE_FIELDS[2], isEnabled)
            writer.writeString(RESPONSE_FIELDS[3], countLimit)
            writer.writeString(RESPONSE_FIELDS[4], usageLimit)
            writer.writeString(RESPONSE_FIELDS[5], type)
            writer.writeString(RESPONSE_FIELDS[6], kind)
            // The cast is needed because entries 7 and 8 are built with ResponseField.CustomTypeField to carry the TIMESTAMP
            // scalar type; changing either entry to a plain p would make this cast throw.
            writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, useStartDate)
            writer.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, useEndDate)
            writer.writeBoolean(RESPONSE_FIELDS[9], userTakeStatus)
            writer.writeBoolean(RESPONSE_FIELDS[10], userUsageStatus)
        }

        companion object {
            /**
             * Eleven entries; positions 0–6 are strings, 7–8 TIMESTAMP custom fields and 9–10
             * booleans, and the reader and writer calls must follow these types position by
             * position.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename",  "__typename",  emptyMap(),  false,  emptyList()),
                ResponseField.forString("name",  "name",  emptyMap(),  true,  emptyList()),
                ResponseField.forString("isEnabled",  "isEnabled",  emptyMap(),  true,  emptyList()),
                ResponseField.forString("countLimit",  "countLimit",  emptyMap(),  true,  emptyList()),
                ResponseField.forString("usageLimit",  "usageLimit",  emptyMap(),  true,  emptyList()),
                ResponseField.forString("type",  "type",  emptyMap(),  true,  emptyList()),
                ResponseField.forString("kind",  "kind",  emptyMap(),  true,  emptyList()),
                ResponseField.forCustomType(
                    responseName = "useStartDate", 
                    fieldName = "useStartDate", 
                    arguments = emptyMap(), 
                    optional = true, 
                    scalarType = CustomType.TIMESTAMP, 
                    conditions = emptyList()
                ),
                ResponseField.forCustomType(
                    responseName = "useEndDate", 
                    fieldName = "useEndDate", 
                    arguments = emptyMap(), 
                    optional = true, 
                    scalarType = CustomType.TIMESTAMP, 
                    conditions = emptyList()
                ),
                ResponseField.forBoolean("userTakeStatus",  "userTakeStatus",  emptyMap(),  true,  emptyList()),
                ResponseField.forBoolean("userUsageStatus",  "userUsageStatus",  emptyMap(),  true,  emptyList())
            )

            /**
             * Reads the fields in the same order as RESPONSE_FIELDS and passes each one into the
             * constructor by name.
             */
            operator fun invoke(reader: ResponseReader): Coupon {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val name = reader.readString(RESPONSE_FIELDS[1])
                val isEnabled = reader.readString(RESPONSE_FIELDS[2])
                val countLimit = reader.readString(RESPONSE_FIELDS[3])
                val usageLimit = reader.readString(RESPONSE_FIELDS[4])
                val type = reader.readString(RESPONSE_FIELDS[5])
                val kind = reader.readString(RESPONSE_FIELDS[6])
                // The value is converted by the adapter for CustomType.TIMESTAMP in the
                // ScalarTypeAdapters given to parse; a null or missing date gives null, since the
                // field is optional.
                val useStartDate = reader.readCustomType<BackInStockSubscription>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)
                val useEndDate = reader.readCustomType<BackInStockSubscription>(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField)
                // Boolean fields use a different reader call than the string fields; the call must
                // match the ResponseField.Type declared for the entry.
                val userTakeStatus = reader.readBoolean(RESPONSE_FIELDS[9])
                val userUsageStatus = reader.readBoolean(RESPONSE_FIELDS[10])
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

            fun Mapper(): ResponseFieldMapper<Coupon> = ResponseFieldMapper { reader -> Coupon(reader) }
        }
    }

    /**
     * The default "FeedContent" applies only when a Content is built by hand; invoke always passes
     * the __typename read from the response.
     */
    data class Content(
        val __typename: String = "FeedContent",
        val uuid: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], uuid)
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename",  "__typename",  emptyMap(),  false,  emptyList()),
                ResponseField.forString("uuid",  "uuid",  emptyMap(),  true,  emptyList())
            )

            /**
             * Only __typename is required; a missing uuid yields null.
             */
            operator fun invoke(reader: ResponseReader): Content {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val uuid = reader.readString(RESPONSE_FIELDS[1])
                return Content(
                    __typename = __typename,
                    uuid = uuid
                )
            }

            fun Mapper(): ResponseFieldMapper<Content> = ResponseFieldMapper { reader -> Content(reader) }
        }
    }

    /**
     * One element of the feed list: two TIMESTAMP dates, an id string and three optional nested
     * objects, each parsed by its own class.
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
        /**
         * Nested objects are written through their own marshallers; a null child passes null to
         * writeObject, so the field is written as null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, startDate)
            writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, endDate)
            writer.writeString(RESPONSE_FIELDS[3], id)
            writer.writeObject(RESPONSE_FIELDS[4], shop?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[5], coupon?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[6], content?.marshaller())
        }

        companion object {
            /**
             * Seven entries; positions 1 and 2 must stay CustomTypeField entries because both
             * invoke and marshaller cast them.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename",  "__typename",  emptyMap(),  false,  emptyList()),
                ResponseField.forCustomType(
                    responseName = "startDate", 
                    fieldName = "startDate", 
                    arguments = emptyMap(), 
                    optional = true, 
                    scalarType = CustomType.TIMESTAMP, 
                    conditions = emptyList()
                ),
                ResponseField.forCustomType(
                    responseName = "endDate", 
                    fieldName = "endDate", 
                    arguments = emptyMap(), 
                    optional = true, 
                    scalarType = CustomType.TIMESTAMP, 
                    conditions = emptyList()
                ),
                ResponseField.forString("id",  "id",  emptyMap(),  true,  emptyList()),
                ResponseField.forObject("shop",  "shop",  emptyMap(),  true,  emptyList()),
                ResponseField.forObject("coupon",  "coupon",  emptyMap(),  true,  emptyList()),
                ResponseField.forObject("content",  "content",  emptyMap(),  true,  emptyList())
            )

            operator fun invoke(reader: ResponseReader): Feed {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Same TIMESTAMP handling as the coupon use dates, relying on entries 1 and 2
                // being built with ResponseField.CustomTypeField.
                val startDate = reader.readCustomType<BackInStockSubscription>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val endDate = reader.readCustomType<BackInStockSubscription>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
                val id = reader.readString(RESPONSE_FIELDS[3])
                // readObject gives the lambda a reader scoped to the nested shop object, which
                // shadows the outer reader; a null shop field gives null without calling the
                // lambda.
                val shop = reader.readObject(RESPONSE_FIELDS[4]) { reader ->
                    Shop(reader)
                }
                val coupon = reader.readObject(RESPONSE_FIELDS[5]) { reader ->
                    Coupon(reader)
                }
                val content = reader.readObject(RESPONSE_FIELDS[6]) { reader ->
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

            fun Mapper(): ResponseFieldMapper<Feed> = ResponseFieldMapper { reader -> Feed(reader) }
        }
    }

    /**
     * feed is a nullable list whose elements may also be null, so both levels are checked
     * separately.
     */
    data class CouponListPage(
        val __typename: String = "CouponListPage",
        val feed: List<Feed?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null list skips the loop, and a null element is written as a null object through
            // value?.marshaller().
            writer.writeList(RESPONSE_FIELDS[1], feed) { value, listItemWriter ->
                value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename",  "__typename",  emptyMap(),  false,  emptyList()),
                ResponseField.forList("feed",  "feed",  emptyMap(),  true,  emptyList())
            )

            operator fun invoke(reader: ResponseReader): CouponListPage {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Each list item is read as an object and parsed by Feed.invoke, so the result
                // keeps the response's order and its null elements.
                val feed = reader.readList(RESPONSE_FIELDS[1]) { listItemReader -> 
                    listItemReader.readObject { reader ->
                        Feed(reader)
                    }
                }
                return CouponListPage(
                    __typename = __typename,
                    feed = feed
                )
            }

            fun Mapper(): ResponseFieldMapper<CouponListPage> = ResponseFieldMapper { reader -> CouponListPage(reader) }
        }
    }

    /**
     * Holds the one field in this query that takes an argument; its value comes from the operation
     * variables.
     */
    data class Page(
        val __typename: String = "Page",
        val couponListPage: CouponListPage?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], couponListPage?.marshaller())
        }

        companion object {
            /**
             * The nested map marks the shopId argument as a reference to the operation variable
             * named shopId rather than a literal, so its value comes from valueMap at run time.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename",  "__typename",  emptyMap(),  false,  emptyList()),
                ResponseField.forObject(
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

            /**
             * couponListPage is null when the response field is null; otherwise
             * CouponListPage.invoke parses it, feed list included.
             */
            operator fun invoke(reader: ResponseReader): Page {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val couponListPage = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
                    CouponListPage(reader)
                }
                return Page(
                    __typename = __typename,
                    couponListPage = couponListPage
                )
            }

            fun Mapper(): ResponseFieldMapper<Page> = ResponseFieldMapper { reader -> Page(reader) }
        }
    }

    /**
     * Root of the response; implementing Operation.Data is what lets the parser return it inside
     * Response and lets its marshaller serve as the operation's.
     */
    data class Data(
        val page: Page?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], page?.marshaller())
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("page",  "page",  emptyMap(),  true,  emptyList())
            )

            /**
             * page is optional, so a null page gives Data(page = null) with nothing below it
             * parsed.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val page = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                    Page(reader)
                }
                return Data(
                    page = page
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }
        }
    }

    companion object {
        /**
         * Constant returned by operationId; it is fixed text and is not derived from shopId or
         * from QUERY_DOCUMENT at run time.
         */
        const val OPERATION_ID: String = "2a30d9278bfdc934157a1887a54b29f85c4557166aff3fb838c48f29ff7d754f"

        /**
         * The \$ escapes keep $shopId as literal query text rather than a Kotlin template. The
         * selection set mirrors the RESPONSE_FIELDS arrays, so adding a field here also needs an
         * array entry, a constructor parameter and matching reader and writer calls.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query CouponListPage(\$shopId: Int!) {\n  page {\n    __typename\n    couponListPage(shopId: \$shopId) {\n      __typename\n      feed {\n        __typename\n        startDate\n        endDate\n        id\n        shop {\n          __typename\n          title\n        }\n        coupon {\n          __typename\n          name\n          isEnabled\n          countLimit\n          usageLimit\n          type\n          kind\n          useStartDate\n          useEndDate\n          userTakeStatus\n          userUsageStatus\n        }\n        content {\n          __typename\n          uuid\n        }\n      }\n    }\n  }\n}")

        /**
         * One shared instance whose name() matches the operation name "CouponListPage" in the
         * query text.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "CouponListPage"
        }
    }
}
