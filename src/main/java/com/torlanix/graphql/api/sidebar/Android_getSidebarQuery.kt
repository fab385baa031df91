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

    fun composeRequestBody(): ByteString = i_2.a(this, false, true, r.c_3)

    override fun composeRequestBody(scalarTypeAdapters: r): ByteString = i_2.a(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(value: Boolean, clear: Boolean, scalarTypeAdapters: r): ByteString = i_2.a(this, value, clear, scalarTypeAdapters)

    @Throws(IOException::class)
    fun parse(byteString: ByteString): i.d.a.h.o<Data> = parse(byteString, r.c_3)

    @Throws(IOException::class)
    fun parse(byteString: ByteString, scalarTypeAdapters: r): i.d.a.h.o<Data> {
        val source = Buffer()
        source.write(byteString)
        return parse(source, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    fun parse(source: BufferedSource): i.d.a.h.o<Data> = parse(source, r.c_3)

    @Throws(IOException::class)
    fun parse(source: BufferedSource, scalarTypeAdapters: r): i.d.a.h.o<Data> = w.b(source, this, scalarTypeAdapters)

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

    data class MenuSwitch(
        val __typename: String = "MenuSwitch",
        val isTurnOn: Boolean?
    ) {
        fun marshaller(): o = o { writer ->
            writer.c(RESPONSE_FIELDS[0], __typename)
            writer.g(RESPONSE_FIELDS[1], isTurnOn)
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                p(p.d.STRING,  "__typename",  "__typename",  emptyMap(),  false,  emptyList()),
                p(p.d.BOOLEAN,  "isTurnOn",  "isTurnOn",  emptyMap(),  true,  emptyList())
            )

            operator fun invoke(reader: q): MenuSwitch =
                MenuSwitch(__typename = reader.g(RESPONSE_FIELDS[0])!!, isTurnOn = reader.c(RESPONSE_FIELDS[1]))
        }
    }

    data class ActivityMenu(
        val __typename: String = "ActivityMenu",
        val title: String?,
        val caption: String?
    ) {
        fun marshaller(): o = o { writer ->
            writer.c(RESPONSE_FIELDS[0], __typename)
            writer.c(RESPONSE_FIELDS[1], title)
            writer.c(RESPONSE_FIELDS[2], caption)
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                p(p.d.STRING,  "__typename",  "__typename",  emptyMap(),  false,  emptyList()),
                p(p.d.STRING,  "title",  "title",  emptyMap(),  true,  emptyList()),
                p(p.d.STRING,  "caption",  "caption",  emptyMap(),  true,  emptyList())
            )

            operator fun invoke(reader: q): ActivityMenu = ActivityMenu(
                __typename = reader.g(RESPONSE_FIELDS[0])!!,
                title = reader.g(RESPONSE_FIELDS[1]),
                caption = reader.g(RESPONSE_FIELDS[2])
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
        fun marshaller(): o = o { writer ->
            writer.c(RESPONSE_FIELDS[0], __typename)
            writer.f(RESPONSE_FIELDS[1], categoryMenuSwitch?.marshaller())
            writer.f(RESPONSE_FIELDS[2], activityMenuSwitch?.marshaller())
            writer.f(RESPONSE_FIELDS[3], activityMenu?.marshaller())
            writer.f(RESPONSE_FIELDS[4], customLinkListMenuSwitch?.marshaller())
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                p(p.d.STRING,  "__typename",  "__typename",  emptyMap(),  false,  emptyList()),
                p(p.d.OBJECT,  "categoryMenuSwitch",  "categoryMenuSwitch",  emptyMap(),  true,  emptyList()),
                p(p.d.OBJECT,  "activityMenuSwitch",  "activityMenuSwitch",  emptyMap(),  true,  emptyList()),
                p(p.d.OBJECT,  "activityMenu",  "activityMenu",  emptyMap(),  true,  emptyList()),
                p(p.d.OBJECT,  "customLinkListMenuSwitch",  "customLinkListMenuSwitch",  emptyMap(),  true,  emptyList())
            )

            operator fun invoke(reader: q): CmsSidebarInfo = CmsSidebarInfo(
                __typename = reader.g(RESPONSE_FIELDS[0])!!,
                categoryMenuSwitch = reader.e(RESPONSE_FIELDS[1]) { reader -> MenuSwitch(reader) },
                activityMenuSwitch = reader.e(RESPONSE_FIELDS[2]) { reader -> MenuSwitch(reader) },
                activityMenu = reader.e(RESPONSE_FIELDS[3]) { reader -> ActivityMenu(reader) },
                customLinkListMenuSwitch = reader.e(RESPONSE_FIELDS[4]) { reader -> MenuSwitch(reader) }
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
        fun marshaller(): o = o { writer ->
            writer.c(RESPONSE_FIELDS[0], __typename)
            writer.e(RESPONSE_FIELDS[1], id)
            writer.c(RESPONSE_FIELDS[2], name)
            writer.e(RESPONSE_FIELDS[3], sort)
            writer.e(RESPONSE_FIELDS[4], count)
            writer.g(RESPONSE_FIELDS[5], isParent)
            writer.b(RESPONSE_FIELDS[6], childList) { value, listItemWriter ->
                value?.forEach { value -> listItemWriter.a(value?.marshaller()) }
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                p(p.d.STRING,  "__typename",  "__typename",  emptyMap(),  false,  emptyList()),
                p(p.d.INT,  "id",  "id",  emptyMap(),  true,  emptyList()),
                p(p.d.STRING,  "name",  "name",  emptyMap(),  true,  emptyList()),
                p(p.d.INT,  "sort",  "sort",  emptyMap(),  true,  emptyList()),
                p(p.d.INT,  "count",  "count",  emptyMap(),  true,  emptyList()),
                p(p.d.BOOLEAN,  "isParent",  "isParent",  emptyMap(),  true,  emptyList()),
                p(p.d.LIST,  "childList",  "childList",  emptyMap(),  true,  emptyList())
            )

            operator fun invoke(reader: q): CategoryList = CategoryList(
                __typename = reader.g(RESPONSE_FIELDS[0])!!,
                id = reader.b(RESPONSE_FIELDS[1]),
                name = reader.g(RESPONSE_FIELDS[2]),
                sort = reader.b(RESPONSE_FIELDS[3]),
                count = reader.b(RESPONSE_FIELDS[4]),
                isParent = reader.c(RESPONSE_FIELDS[5]),
                childList = reader.h(RESPONSE_FIELDS[6]) { listItemReader ->
                    listItemReader.b { reader -> CategoryList(reader) }
                }
            )
        }
    }

    data class ShopCategoryList(
        val __typename: String = "ShopCategoryList",
        val categoryList: List<CategoryList?>?
    ) {
        fun marshaller(): o = o { writer ->
            writer.c(RESPONSE_FIELDS[0], __typename)
            writer.b(RESPONSE_FIELDS[1], categoryList) { value, listItemWriter ->
                value?.forEach { value -> listItemWriter.a(value?.marshaller()) }
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                p(p.d.STRING,  "__typename",  "__typename",  emptyMap(),  false,  emptyList()),
                p(p.d.LIST,  "categoryList",  "categoryList",  emptyMap(),  true,  emptyList())
            )

            operator fun invoke(reader: q): ShopCategoryList = ShopCategoryList(
                __typename = reader.g(RESPONSE_FIELDS[0])!!,
                categoryList = reader.h(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.b { reader -> CategoryList(reader) }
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
        fun marshaller(): o = o { writer ->
            writer.c(RESPONSE_FIELDS[0], __typename)
            writer.e(RESPONSE_FIELDS[1], id)
            writer.c(RESPONSE_FIELDS[2], title)
            writer.c(RESPONSE_FIELDS[3], promotionConditionType)
            writer.c(RESPONSE_FIELDS[4], promotionConditionDiscountType)
            writer.c(RESPONSE_FIELDS[5], promotionTargetType)
            writer.b(RESPONSE_FIELDS[6], promotionTargetList) { value, listItemWriter ->
                value?.forEach { value -> listItemWriter.writeInt(value) }
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                p(p.d.STRING,  "__typename",  "__typename",  emptyMap(),  false,  emptyList()),
                p(p.d.INT,  "id",  "id",  emptyMap(),  true,  emptyList()),
                p(p.d.STRING,  "title",  "title",  emptyMap(),  true,  emptyList()),
                p(p.d.STRING,  "promotionConditionType",  "promotionConditionType",  emptyMap(),  true,  emptyList()),
                p(p.d.STRING,  "promotionConditionDiscountType",  "promotionConditionDiscountType",  emptyMap(),  true,  emptyList()),
                p(p.d.STRING,  "promotionTargetType",  "promotionTargetType",  emptyMap(),  true,  emptyList()),
                p(p.d.LIST,  "promotionTargetList",  "promotionTargetList",  emptyMap(),  true,  emptyList())
            )

            operator fun invoke(reader: q): PromotionList = PromotionList(
                __typename = reader.g(RESPONSE_FIELDS[0])!!,
                id = reader.b(RESPONSE_FIELDS[1]),
                title = reader.g(RESPONSE_FIELDS[2]),
                promotionConditionType = reader.g(RESPONSE_FIELDS[3]),
                promotionConditionDiscountType = reader.g(RESPONSE_FIELDS[4]),
                promotionTargetType = reader.g(RESPONSE_FIELDS[5]),
                promotionTargetList = reader.h(RESPONSE_FIELDS[6]) { listItemReader -> listItemReader.readInt() }
            )
        }
    }

    /** An activity that the side menu recommends. */
    data class RecommendActivityList(
        val __typename: String = "RecommendActivity",
        val activityId: Int?,
        val activityName: String?
    ) {
        fun marshaller(): o = o { writer ->
            writer.c(RESPONSE_FIELDS[0], __typename)
            writer.e(RESPONSE_FIELDS[1], activityId)
            writer.c(RESPONSE_FIELDS[2], activityName)
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                p(p.d.STRING,  "__typename",  "__typename",  emptyMap(),  false,  emptyList()),
                p(p.d.INT,  "activityId",  "activityId",  emptyMap(),  true,  emptyList()),
                p(p.d.STRING,  "activityName",  "activityName",  emptyMap(),  true,  emptyList())
            )

            operator fun invoke(reader: q): RecommendActivityList = RecommendActivityList(
                __typename = reader.g(RESPONSE_FIELDS[0])!!,
                activityId = reader.b(RESPONSE_FIELDS[1]),
                activityName = reader.g(RESPONSE_FIELDS[2])
            )
        }
    }

    data class Data(
        val couponList: CouponList?,
        val cmsSidebarInfo: CmsSidebarInfo? = null,
        val shopCategoryList: ShopCategoryList? = null,
        val promotionList: List<PromotionList?>? = null,
        val recommendActivityList: List<RecommendActivityList?>? = null
    ) : l.a {
        override fun marshaller(): o = o { writer ->
            writer.f(RESPONSE_FIELDS[0], couponList?.marshaller())
            writer.f(RESPONSE_FIELDS[1], cmsSidebarInfo?.marshaller())
            writer.f(RESPONSE_FIELDS[2], shopCategoryList?.marshaller())
            writer.b(RESPONSE_FIELDS[3], promotionList) { value, listItemWriter ->
                value?.forEach { value -> listItemWriter.a(value?.marshaller()) }
            }
            writer.b(RESPONSE_FIELDS[4], recommendActivityList) { value, listItemWriter ->
                value?.forEach { value -> listItemWriter.a(value?.marshaller()) }
            }
        }

        companion object {
            private val SHOP_ID = mapOf("shopId" to mapOf("kind" to "Variable", "variableName" to "shopId"))

            val RESPONSE_FIELDS = arrayOf(
                p(p.d.OBJECT, "couponList", "couponList", SHOP_ID, true, emptyList()),
                p(p.d.OBJECT, "cmsSidebarInfo", "cmsSidebarInfo", SHOP_ID, true, emptyList()),
                p(p.d.OBJECT, "shopCategoryList", "shopCategoryList", SHOP_ID, true, emptyList()),
                p(p.d.LIST, "promotionList", "promotionList", SHOP_ID, true, emptyList()),
                p(p.d.LIST, "recommendActivityList", "recommendActivityList", SHOP_ID, true, emptyList())
            )

            operator fun invoke(reader: q): Data {
                val couponList = reader.e(RESPONSE_FIELDS[0]) { reader ->
                    CouponList(reader)
                }
                val cmsSidebarInfo = reader.e(RESPONSE_FIELDS[1]) { reader -> CmsSidebarInfo(reader) }
                val shopCategoryList = reader.e(RESPONSE_FIELDS[2]) { reader -> ShopCategoryList(reader) }
                val promotionList = reader.h(RESPONSE_FIELDS[3]) { listItemReader ->
                    listItemReader.b { reader -> PromotionList(reader) }
                }
                val recommendActivityList = reader.h(RESPONSE_FIELDS[4]) { listItemReader ->
                    listItemReader.b { reader -> RecommendActivityList(reader) }
                }
                return Data(
                    couponList = couponList,
                    cmsSidebarInfo = cmsSidebarInfo,
                    shopCategoryList = shopCategoryList,
                    promotionList = promotionList,
                    recommendActivityList = recommendActivityList
                )
            }

            fun Mapper(): n<Data> = n { reader -> Data(reader) }
        }
    }

    companion object {
        /** sha256 of the minified QUERY_DOCUMENT. */
        const val OPERATION_ID: String = "c44963f72017f5b0ac6016e1c003e905f539e0b6c3bc872b63b89bd10b23c73c"

        val QUERY_DOCUMENT: String = i.d.a.h.u.l.a("query Android_getSidebar(\$shopId: Int!) {\n  couponList(shopId: \$shopId) {\n    __typename\n    feed {\n      __typename\n      startDate\n      endDate\n      coupon {\n        __typename\n        kind\n        countLimit\n        usageLimit\n        isEnabled\n      }\n    }\n  }\n  cmsSidebarInfo(shopId: \$shopId) {\n    __typename\n    categoryMenuSwitch {\n      __typename\n      isTurnOn\n    }\n    activityMenuSwitch {\n      __typename\n      isTurnOn\n    }\n    activityMenu {\n      __typename\n      title\n      caption\n    }\n    customLinkListMenuSwitch {\n      __typename\n      isTurnOn\n    }\n  }\n  shopCategoryList(shopId: \$shopId) {\n    __typename\n    categoryList {\n      __typename\n      id\n      name\n      sort\n      count\n      isParent\n      childList {\n        __typename\n        id\n        name\n        sort\n        count\n        isParent\n      }\n    }\n  }\n  promotionList(shopId: \$shopId) {\n    __typename\n    id\n    title\n    promotionConditionType\n    promotionConditionDiscountType\n    promotionTargetType\n    promotionTargetList\n  }\n  recommendActivityList(shopId: \$shopId) {\n    __typename\n    activityId\n    activityName\n  }\n}")

        val OPERATION_NAME: m = object : m {
            override fun name(): String = "Android_getSidebar"
        }
    }
}
