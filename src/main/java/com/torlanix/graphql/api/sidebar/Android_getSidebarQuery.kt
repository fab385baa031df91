/*
 * Builds the single request that fills the sidebar for one shop: coupon feeds, CMS menu switches,
 * the category tree, promotions and recommended activities. All five root fields take the same
 * shopId variable, and shopId is the only constructor value sent with the request. Parsing starts
 * at Data, which reads each root field into its own model. Each model pairs a RESPONSE_FIELDS
 * array with an invoke reader and a marshaller writer that use the same indices. The Feed dates
 * are the one custom scalar; they are converted with whatever adapter the supplied
 * ScalarTypeAdapters holds for CustomType.TIMESTAMP.
 */
package com.torlanix.graphql.api.sidebar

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
 * The sidebar query. The flags tell which sidebar parts are still to load; it asks for the coupon
 * list (PhpCouponList / PhpCouponItem / PhpCouponElement), the side menu's CMS switches, the
 * shop's category tree, the running promotions (which mark the category rows they target) and the
 * activities that the side menu recommends.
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
) : Query<Android_getSidebarQuery.Data, Android_getSidebarQuery.Data, Operation.Variables> {
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    @Transient
    private val variables: Operation.Variables = object : ValueMapVariables() {
        // Only the variables QUERY_DOCUMENT declares.
        override fun valueMap(): Map<String, Any?> = mapOf("shopId" to this@Android_getSidebarQuery.shopId)
    }

    override fun variables(): Operation.Variables = variables

    override fun wrapData(data: Data?): Data? = data

    /**
     * Each parse builds Data from the root reader, exactly as Data.Mapper does.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }

    /**
     * Includes the document text and no persisted-query hash, using the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * The two Booleans are passed to compose by position, as its autoPersistQueries and
     * withQueryDocument parameters. So value = true adds the OPERATION_ID hash, and clear = true
     * adds the QUERY_DOCUMENT text.
     */
    override fun composeRequestBody(value: Boolean, clear: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, value, clear, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The bytes are copied into a Buffer so that the BufferedSource overload can read them.
        // All parse variants end in SimpleOperationResponseParser.
        val source = Buffer()
        source.write(byteString)
        return parse(source, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Reads "data" through responseFieldMapper() and collects "errors". The Feed dates are decoded
     * here with the adapters passed in, so the one-argument overloads rely on
     * ScalarTypeAdapters.DEFAULT for them.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * kind, countLimit, usageLimit and isEnabled are all kept as nullable strings exactly as sent.
     * A missing value is null, not an empty string.
     */
    data class Coupon(
        val __typename: String = "Coupon",
        val kind: String?,
        val countLimit: String?,
        val usageLimit: String?,
        val isEnabled: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], kind)
            writer.writeString(RESPONSE_FIELDS[2], countLimit)
            writer.writeString(RESPONSE_FIELDS[3], usageLimit)
            writer.writeString(RESPONSE_FIELDS[4], isEnabled)
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename",  "__typename",  emptyMap(),  false,  emptyList()),
                ResponseField.forString("kind",  "kind",  emptyMap(),  true,  emptyList()),
                ResponseField.forString("countLimit",  "countLimit",  emptyMap(),  true,  emptyList()),
                ResponseField.forString("usageLimit",  "usageLimit",  emptyMap(),  true,  emptyList()),
                ResponseField.forString("isEnabled",  "isEnabled",  emptyMap(),  true,  emptyList())
            )

            /**
             * Every field is read into a local first, in RESPONSE_FIELDS order. Only __typename is
             * required, and it throws a NullPointerException when missing.
             */
            operator fun invoke(reader: ResponseReader): Coupon {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val kind = reader.readString(RESPONSE_FIELDS[1])
                val countLimit = reader.readString(RESPONSE_FIELDS[2])
                val usageLimit = reader.readString(RESPONSE_FIELDS[3])
                val isEnabled = reader.readString(RESPONSE_FIELDS[4])
                return Coupon(
                    __typename = __typename,
                    kind = kind,
                    countLimit = countLimit,
                    usageLimit = usageLimit,
                    isEnabled = isEnabled
                )
            }

            /**
             * Returns invoke wrapped as a mapper, so a Coupon can be read outside Data.
             */
            fun Mapper(): ResponseFieldMapper<Coupon> = ResponseFieldMapper { reader -> Coupon(reader) }
        }
    }

    /**
     * startDate and endDate are read as BackInStockSubscription through the CustomType.TIMESTAMP
     * scalar, and either may be null.
     */
    data class Feed(
        val __typename: String = "CouponFeed",
        val startDate: BackInStockSubscription?,
        val endDate: BackInStockSubscription?,
        val coupon: Coupon?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // writeCustom needs a CustomTypeField, but the array is typed with the ResponseField
            // supertype, so entries 1 and 2 are cast. The cast works because those two entries are
            // built with forCustomType.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, startDate)
            writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, endDate)
            writer.writeObject(RESPONSE_FIELDS[3], coupon?.marshaller())
        }

        companion object {
            /**
             * Indices 1 and 2 must stay the custom-type entries, because both marshaller and
             * invoke cast them to ResponseField.CustomTypeField. For example, moving coupon to
             * index 1 would make that cast throw a ClassCastException.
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
                ResponseField.forObject("coupon",  "coupon",  emptyMap(),  true,  emptyList())
            )

            operator fun invoke(reader: ResponseReader): Feed {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The same cast is used for reading. readCustomType converts the JSON value with
                // the adapter registered for CustomType.TIMESTAMP, and a null date stays null
                // because the field is optional.
                val startDate = reader.readCustomType<BackInStockSubscription>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val endDate = reader.readCustomType<BackInStockSubscription>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
                val coupon = reader.readObject(RESPONSE_FIELDS[3]) { reader ->
                    Coupon(reader)
                }
                return Feed(
                    __typename = __typename,
                    startDate = startDate,
                    endDate = endDate,
                    coupon = coupon
                )
            }

            fun Mapper(): ResponseFieldMapper<Feed> = ResponseFieldMapper { reader -> Feed(reader) }
        }
    }

    /**
     * feed is nullable and so are its entries. Null entries are kept in place, not dropped.
     */
    data class CouponList(
        val __typename: String = "CouponList",
        val feed: List<Feed?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Each feed entry is written as an object, and a null entry is written as null so that
            // the list keeps its positions.
            writer.writeList(RESPONSE_FIELDS[1], feed) { value, listItemWriter ->
                value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename",  "__typename",  emptyMap(),  false,  emptyList()),
                ResponseField.forList("feed",  "feed",  emptyMap(),  true,  emptyList())
            )

            operator fun invoke(reader: ResponseReader): CouponList {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // readList calls the block once per element, and readObject gives null for a null
                // element. For example, [feed, null] parses to a two-element list whose second
                // entry is null.
                val feed = reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.readObject { reader ->
                        Feed(reader)
                    }
                }
                return CouponList(
                    __typename = __typename,
                    feed = feed
                )
            }

            fun Mapper(): ResponseFieldMapper<CouponList> = ResponseFieldMapper { reader -> CouponList(reader) }
        }
    }

    /**
     * isTurnOn is a nullable Boolean, so "off" (false) and "not sent" (null) are distinct values.
     */
    data class MenuSwitch(
        val __typename: String = "MenuSwitch",
        val isTurnOn: Boolean?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], isTurnOn)
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename",  "__typename",  emptyMap(),  false,  emptyList()),
                ResponseField.forBoolean("isTurnOn",  "isTurnOn",  emptyMap(),  true,  emptyList())
            )

            /**
             * Only __typename is required. isTurnOn reads as null when absent.
             */
            operator fun invoke(reader: ResponseReader): MenuSwitch =
                MenuSwitch(__typename = reader.readString(RESPONSE_FIELDS[0])!!, isTurnOn = reader.readBoolean(RESPONSE_FIELDS[1]))
        }
    }

    data class ActivityMenu(
        val __typename: String = "ActivityMenu",
        val title: String?,
        val caption: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], title)
            writer.writeString(RESPONSE_FIELDS[2], caption)
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename",  "__typename",  emptyMap(),  false,  emptyList()),
                ResponseField.forString("title",  "title",  emptyMap(),  true,  emptyList()),
                ResponseField.forString("caption",  "caption",  emptyMap(),  true,  emptyList())
            )

            /**
             * title and caption are optional and read as null when absent.
             */
            operator fun invoke(reader: ResponseReader): ActivityMenu = ActivityMenu(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                title = reader.readString(RESPONSE_FIELDS[1]),
                caption = reader.readString(RESPONSE_FIELDS[2])
            )
        }
    }

    /** The side menu's CMS switches: category, activity and custom link menus. */
    data class CmsSidebarInfo(
        val __typename: String = "CmsSidebarInfo",
        val categoryMenuSwitch: MenuSwitch?,
        val activityMenuSwitch: MenuSwitch?,
        val activityMenu: ActivityMenu?,
        val customLinkListMenuSwitch: MenuSwitch?
    ) {
        /**
         * Three of the four objects share the MenuSwitch type, and index 3 is the ActivityMenu.
         * The index order here must match invoke, or the switches would swap.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], categoryMenuSwitch?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[2], activityMenuSwitch?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[3], activityMenu?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[4], customLinkListMenuSwitch?.marshaller())
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename",  "__typename",  emptyMap(),  false,  emptyList()),
                ResponseField.forObject("categoryMenuSwitch",  "categoryMenuSwitch",  emptyMap(),  true,  emptyList()),
                ResponseField.forObject("activityMenuSwitch",  "activityMenuSwitch",  emptyMap(),  true,  emptyList()),
                ResponseField.forObject("activityMenu",  "activityMenu",  emptyMap(),  true,  emptyList()),
                ResponseField.forObject("customLinkListMenuSwitch",  "customLinkListMenuSwitch",  emptyMap(),  true,  emptyList())
            )

            /**
             * Each nested object is read with its own block. Any of the four may be null
             * independently of the others.
             */
            operator fun invoke(reader: ResponseReader): CmsSidebarInfo = CmsSidebarInfo(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                categoryMenuSwitch = reader.readObject(RESPONSE_FIELDS[1]) { reader -> MenuSwitch(reader) },
                activityMenuSwitch = reader.readObject(RESPONSE_FIELDS[2]) { reader -> MenuSwitch(reader) },
                activityMenu = reader.readObject(RESPONSE_FIELDS[3]) { reader -> ActivityMenu(reader) },
                customLinkListMenuSwitch = reader.readObject(RESPONSE_FIELDS[4]) { reader -> MenuSwitch(reader) }
            )
        }
    }

    /** One shop category; the top level carries its children (one level down, without their own). */
    data class CategoryList(
        val __typename: String = "CategoryList",
        val id: Int?,
        val name: String?,
        val sort: Int?,
        val count: Int?,
        val isParent: Boolean?,
        val childList: List<CategoryList?>?
    ) {
        /**
         * The same class serves for both levels of the tree, and children are written with this
         * same marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], name)
            writer.writeInt(RESPONSE_FIELDS[3], sort)
            writer.writeInt(RESPONSE_FIELDS[4], count)
            writer.writeBoolean(RESPONSE_FIELDS[5], isParent)
            writer.writeList(RESPONSE_FIELDS[6], childList) { value, listItemWriter ->
                value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
            }
        }

        companion object {
            /**
             * Every field except __typename is optional. A row may therefore arrive with only some
             * of id, name, sort, count and isParent.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename",  "__typename",  emptyMap(),  false,  emptyList()),
                ResponseField.forInt("id",  "id",  emptyMap(),  true,  emptyList()),
                ResponseField.forString("name",  "name",  emptyMap(),  true,  emptyList()),
                ResponseField.forInt("sort",  "sort",  emptyMap(),  true,  emptyList()),
                ResponseField.forInt("count",  "count",  emptyMap(),  true,  emptyList()),
                ResponseField.forBoolean("isParent",  "isParent",  emptyMap(),  true,  emptyList()),
                ResponseField.forList("childList",  "childList",  emptyMap(),  true,  emptyList())
            )

            /**
             * childList is read by recursing into CategoryList. The document requests childList
             * only on top-level rows, so a child row's childList reads as null and the recursion
             * stops after one level.
             */
            operator fun invoke(reader: ResponseReader): CategoryList = CategoryList(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readInt(RESPONSE_FIELDS[1]),
                name = reader.readString(RESPONSE_FIELDS[2]),
                sort = reader.readInt(RESPONSE_FIELDS[3]),
                count = reader.readInt(RESPONSE_FIELDS[4]),
                isParent = reader.readBoolean(RESPONSE_FIELDS[5]),
                childList = reader.readList(RESPONSE_FIELDS[6]) { listItemReader ->
                    listItemReader.readObject { reader -> CategoryList(reader) }
                }
            )
        }
    }

    /**
     * Holds the top-level category rows. Both the list and its entries may be null, and null
     * entries are kept.
     */
    data class ShopCategoryList(
        val __typename: String = "ShopCategoryList",
        val categoryList: List<CategoryList?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeList(RESPONSE_FIELDS[1], categoryList) { value, listItemWriter ->
                value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename",  "__typename",  emptyMap(),  false,  emptyList()),
                ResponseField.forList("categoryList",  "categoryList",  emptyMap(),  true,  emptyList())
            )

            /**
             * Each row is read with CategoryList.invoke, which in turn reads that row's children.
             */
            operator fun invoke(reader: ResponseReader): ShopCategoryList = ShopCategoryList(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                categoryList = reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.readObject { reader -> CategoryList(reader) }
                }
            )
        }
    }

    /** A running promotion: its condition and discount kinds, and what it targets ("Category" or "SalePage") by id. */
    data class PromotionList(
        val __typename: String = "SidebarPromotion",
        val id: Int?,
        val title: String?,
        val promotionConditionType: String?,
        val promotionConditionDiscountType: String?,
        val promotionTargetType: String?,
        val promotionTargetList: List<Int?>?
    ) {
        /**
         * promotionTargetType and promotionTargetList together say what a promotion targets. Both
         * are written back exactly as read.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], title)
            writer.writeString(RESPONSE_FIELDS[3], promotionConditionType)
            writer.writeString(RESPONSE_FIELDS[4], promotionConditionDiscountType)
            writer.writeString(RESPONSE_FIELDS[5], promotionTargetType)
            // Target ids are scalars, so each one is written with writeInt rather than as an
            // object, and null ids stay null.
            writer.writeList(RESPONSE_FIELDS[6], promotionTargetList) { value, listItemWriter ->
                value?.forEach { value -> listItemWriter.writeInt(value) }
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename",  "__typename",  emptyMap(),  false,  emptyList()),
                ResponseField.forInt("id",  "id",  emptyMap(),  true,  emptyList()),
                ResponseField.forString("title",  "title",  emptyMap(),  true,  emptyList()),
                ResponseField.forString("promotionConditionType",  "promotionConditionType",  emptyMap(),  true,  emptyList()),
                ResponseField.forString("promotionConditionDiscountType",  "promotionConditionDiscountType",  emptyMap(),  true,  emptyList()),
                ResponseField.forString("promotionTargetType",  "promotionTargetType",  emptyMap(),  true,  emptyList()),
                ResponseField.forList("promotionTargetList",  "promotionTargetList",  emptyMap(),  true,  emptyList())
            )

            /**
             * promotionTargetList is a list of Ints, so each element is read with readInt instead
             * of readObject. For example, [12, null, 40] parses to listOf(12, null, 40).
             */
            operator fun invoke(reader: ResponseReader): PromotionList = PromotionList(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readInt(RESPONSE_FIELDS[1]),
                title = reader.readString(RESPONSE_FIELDS[2]),
                promotionConditionType = reader.readString(RESPONSE_FIELDS[3]),
                promotionConditionDiscountType = reader.readString(RESPONSE_FIELDS[4]),
                promotionTargetType = reader.readString(RESPONSE_FIELDS[5]),
                promotionTargetList = reader.readList(RESPONSE_FIELDS[6]) { listItemReader -> listItemReader.readInt() }
            )
        }
    }

    /** An activity that the side menu recommends. */
    data class RecommendActivityList(
        val __typename: String = "RecommendActivity",
        val activityId: Int?,
        val activityName: String?
    ) {
        /**
         * activityId and activityName are written in the same index order that invoke reads them.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], activityId)
            writer.writeString(RESPONSE_FIELDS[2], activityName)
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename",  "__typename",  emptyMap(),  false,  emptyList()),
                ResponseField.forInt("activityId",  "activityId",  emptyMap(),  true,  emptyList()),
                ResponseField.forString("activityName",  "activityName",  emptyMap(),  true,  emptyList())
            )

            /**
             * Only __typename is required. A missing id or name reads as null.
             */
            operator fun invoke(reader: ResponseReader): RecommendActivityList = RecommendActivityList(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                activityId = reader.readInt(RESPONSE_FIELDS[1]),
                activityName = reader.readString(RESPONSE_FIELDS[2])
            )
        }
    }

    /**
     * couponList has no default while the other four fields default to null, so Data(couponList =
     * x) builds a value with only the coupon part. invoke always passes all five fields.
     */
    data class Data(
        val couponList: CouponList?,
        val cmsSidebarInfo: CmsSidebarInfo? = null,
        val shopCategoryList: ShopCategoryList? = null,
        val promotionList: List<PromotionList?>? = null,
        val recommendActivityList: List<RecommendActivityList?>? = null
    ) : Operation.Data {
        /**
         * Writes the five root fields in RESPONSE_FIELDS order. promotionList and
         * recommendActivityList are lists of objects and are written element by element, with null
         * entries kept.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], couponList?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[1], cmsSidebarInfo?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[2], shopCategoryList?.marshaller())
            writer.writeList(RESPONSE_FIELDS[3], promotionList) { value, listItemWriter ->
                value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
            }
            writer.writeList(RESPONSE_FIELDS[4], recommendActivityList) { value, listItemWriter ->
                value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
            }
        }

        companion object {
            /**
             * A single argument map is shared by all five root fields. It refers to the "shopId"
             * variable by name, so this key must stay equal to the only key of valueMap() and to
             * $shopId in QUERY_DOCUMENT.
             */
            private val SHOP_ID = mapOf("shopId" to mapOf("kind" to "Variable", "variableName" to "shopId"))

            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("couponList", "couponList", SHOP_ID, true, emptyList()),
                ResponseField.forObject("cmsSidebarInfo", "cmsSidebarInfo", SHOP_ID, true, emptyList()),
                ResponseField.forObject("shopCategoryList", "shopCategoryList", SHOP_ID, true, emptyList()),
                ResponseField.forList("promotionList", "promotionList", SHOP_ID, true, emptyList()),
                ResponseField.forList("recommendActivityList", "recommendActivityList", SHOP_ID, true, emptyList())
            )

            /**
             * The root fields are read one at a time in RESPONSE_FIELDS order. Each one is
             * nullable and parsed on its own, so a null promotionList still leaves the other four
             * filled.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val couponList = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                    CouponList(reader)
                }
                val cmsSidebarInfo = reader.readObject(RESPONSE_FIELDS[1]) { reader -> CmsSidebarInfo(reader) }
                val shopCategoryList = reader.readObject(RESPONSE_FIELDS[2]) { reader -> ShopCategoryList(reader) }
                val promotionList = reader.readList(RESPONSE_FIELDS[3]) { listItemReader ->
                    listItemReader.readObject { reader -> PromotionList(reader) }
                }
                val recommendActivityList = reader.readList(RESPONSE_FIELDS[4]) { listItemReader ->
                    listItemReader.readObject { reader -> RecommendActivityList(reader) }
                }
                return Data(
                    couponList = couponList,
                    cmsSidebarInfo = cmsSidebarInfo,
                    shopCategoryList = shopCategoryList,
                    promotionList = promotionList,
                    recommendActivityList = recommendActivityList
                )
            }

            /**
             * Builds the same Data as responseFieldMapper(), but can be used without a query
             * instance.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }
        }
    }

    companion object {
        /** sha256 of the minified QUERY_DOCUMENT. */
        const val OPERATION_ID: String = "c44963f72017f5b0ac6016e1c003e905f539e0b6c3bc872b63b89bd10b23c73c"

        /**
         * The whole document is a single string, and \$ keeps $shopId literal. Only $shopId: Int!
         * is declared, which matches the single key in valueMap(). childList is selected without
         * its own childList, which limits the category tree to two levels.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query Android_getSidebar(\$shopId: Int!) {\n  couponList(shopId: \$shopId) {\n    __typename\n    feed {\n      __typename\n      startDate\n      endDate\n      coupon {\n        __typename\n        kind\n        countLimit\n        usageLimit\n        isEnabled\n      }\n    }\n  }\n  cmsSidebarInfo(shopId: \$shopId) {\n    __typename\n    categoryMenuSwitch {\n      __typename\n      isTurnOn\n    }\n    activityMenuSwitch {\n      __typename\n      isTurnOn\n    }\n    activityMenu {\n      __typename\n      title\n      caption\n    }\n    customLinkListMenuSwitch {\n      __typename\n      isTurnOn\n    }\n  }\n  shopCategoryList(shopId: \$shopId) {\n    __typename\n    categoryList {\n      __typename\n      id\n      name\n      sort\n      count\n      isParent\n      childList {\n        __typename\n        id\n        name\n        sort\n        count\n        isParent\n      }\n    }\n  }\n  promotionList(shopId: \$shopId) {\n    __typename\n    id\n    title\n    promotionConditionType\n    promotionConditionDiscountType\n    promotionTargetType\n    promotionTargetList\n  }\n  recommendActivityList(shopId: \$shopId) {\n    __typename\n    activityId\n    activityName\n  }\n}")

        val OPERATION_NAME: OperationName = object : OperationName {
            // This must equal the operation name in QUERY_DOCUMENT, capital A included.
            override fun name(): String = "Android_getSidebar"
        }
    }
}
