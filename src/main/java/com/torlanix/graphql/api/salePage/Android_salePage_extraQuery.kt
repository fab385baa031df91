package com.torlanix.graphql.api.salePage

import com.torlanix.graphql.api.type.SalePageSourceType
import i.d.a.h.i_2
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
 * "Android 商品頁面 額外資訊": what the product page shows besides the base sale page data: more main
 * info and the promotions, the description (sub info), related sale pages (hot list) and the titles
 * of the layout templates placed on the page.
 */
data class Android_salePage_extraQuery(
    val shopId: Int,
    val salePageId: String,
    val source: SalePageSourceType,
    val categoryType: i_2<String>,
    val layoutLocation: String,
    val layoutTemplateCode: String,
    val hotListSourceType: i_2<String>,
    val layoutShopId: Int
) : n<
        Android_salePage_extraQuery.Data,
        Android_salePage_extraQuery.Data,
        l.b
        > {
    @Transient
    private val variablesField: l.b = object : l.b() {
        // Keys match the variable names declared in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any?> = mapOf(
            "shopId" to this@Android_salePage_extraQuery.shopId,
            "salePageId" to this@Android_salePage_extraQuery.salePageId,
            "source" to this@Android_salePage_extraQuery.source.rawValue,
            "layoutLocation" to this@Android_salePage_extraQuery.layoutLocation,
            "layoutTemplateCode" to this@Android_salePage_extraQuery.layoutTemplateCode,
            "layoutShopId" to this@Android_salePage_extraQuery.layoutShopId
        ).let { values ->
            // Optional inputs are sent only when defined.
            val all = values.toMutableMap()
            if (categoryType.b) all["categoryType"] = categoryType.a
            if (hotListSourceType.b) all["hotListSourceType"] = hotListSourceType.a
            all
        }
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
        val mainInfo: MainInfo?,
        val subInfo: SubInfo?,
        val hotList: List<HotList?>?,
        val layoutTemplate: List<LayoutTemplate?>?
    ) {
        fun marshaller(): i.d.a.h.u.o {
            return i.d.a.h.u.o { writer ->
                writer.c(RESPONSE_FIELDS[0], __typename)
                writer.f(RESPONSE_FIELDS[1], mainInfo?.marshaller())
                writer.f(RESPONSE_FIELDS[2], subInfo?.marshaller())
                writer.b(RESPONSE_FIELDS[3], hotList) { list, itemWriter -> list?.forEach { itemWriter.d(it?.marshaller()) } }
                writer.b(RESPONSE_FIELDS[4], layoutTemplate) { list, itemWriter -> list?.forEach { itemWriter.d(it?.marshaller()) } }
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                p(p.d.OBJECT, "mainInfo", "mainInfo", mapOf("categoryType" to mapOf("kind" to "Variable", "variableName" to "categoryType")), true, emptyList()),
                p(p.d.OBJECT, "subInfo", "subInfo", emptyMap(), true, emptyList()),
                p(p.d.LIST, "hotList", "hotList", mapOf("sourceType" to mapOf("kind" to "Variable", "variableName" to "hotListSourceType")), true, emptyList()),
                p(p.d.LIST, "layoutTemplate", "layoutTemplate", mapOf(
                    "shopId" to mapOf("kind" to "Variable", "variableName" to "layoutShopId"),
                    "location" to mapOf("kind" to "Variable", "variableName" to "layoutLocation"),
                    "templateCode" to mapOf("kind" to "Variable", "variableName" to "layoutTemplateCode")
                ), true, emptyList())
            )

            operator fun invoke(reader: q) = SalePage(
                __typename = reader.g(RESPONSE_FIELDS[0])!!,
                mainInfo = reader.e(RESPONSE_FIELDS[1]) { reader -> MainInfo.invoke(reader) },
                subInfo = reader.e(RESPONSE_FIELDS[2]) { reader -> SubInfo.invoke(reader) },
                hotList = reader.h(RESPONSE_FIELDS[3]) { item -> item.b { HotList.invoke(it) } },
                layoutTemplate = reader.h(RESPONSE_FIELDS[4]) { item -> item.b { LayoutTemplate.invoke(it) } }
            )
        }
    }

    /** What the base sale page query leaves out: category, display switches and the promotions. */
    data class MainInfo(
        val __typename: String = "SalePageMainInfo",
        val categoryId: Int?,
        val shopCategoryText: String?,
        val isShowStockQty: Boolean?,
        val isHiddenSalePage: Boolean?,
        val serviceType: String?,
        val secondScreenYoutubeURL: String?,
        val freeShippingTypeTag: FreeShippingTypeTag?,
        val promotionList: List<PromotionList?>?
    ) {
        fun marshaller(): i.d.a.h.u.o {
            return i.d.a.h.u.o { writer ->
                writer.c(RESPONSE_FIELDS[0], __typename)
                writer.e(RESPONSE_FIELDS[1], categoryId)
                writer.c(RESPONSE_FIELDS[2], shopCategoryText)
                writer.g(RESPONSE_FIELDS[3], isShowStockQty)
                writer.g(RESPONSE_FIELDS[4], isHiddenSalePage)
                writer.c(RESPONSE_FIELDS[5], serviceType)
                writer.c(RESPONSE_FIELDS[6], secondScreenYoutubeURL)
                writer.f(RESPONSE_FIELDS[7], freeShippingTypeTag?.marshaller())
                writer.b(RESPONSE_FIELDS[8], promotionList) { list, itemWriter -> list?.forEach { itemWriter.d(it?.marshaller()) } }
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                p(p.d.INT, "categoryId", "categoryId", emptyMap(), true, emptyList()),
                p(p.d.STRING, "shopCategoryText", "shopCategoryText", emptyMap(), true, emptyList()),
                p(p.d.BOOLEAN, "isShowStockQty", "isShowStockQty", emptyMap(), true, emptyList()),
                p(p.d.BOOLEAN, "isHiddenSalePage", "isHiddenSalePage", emptyMap(), true, emptyList()),
                p(p.d.STRING, "serviceType", "serviceType", emptyMap(), true, emptyList()),
                p(p.d.STRING, "secondScreenYoutubeURL", "secondScreenYoutubeURL", emptyMap(), true, emptyList()),
                p(p.d.OBJECT, "freeShippingTypeTag", "freeShippingTypeTag", emptyMap(), true, emptyList()),
                p(p.d.LIST, "promotionList", "promotionList", emptyMap(), true, emptyList())
            )

            operator fun invoke(reader: q) = MainInfo(
                __typename = reader.g(RESPONSE_FIELDS[0])!!,
                categoryId = reader.b(RESPONSE_FIELDS[1]),
                shopCategoryText = reader.g(RESPONSE_FIELDS[2]),
                isShowStockQty = reader.c(RESPONSE_FIELDS[3]),
                isHiddenSalePage = reader.c(RESPONSE_FIELDS[4]),
                serviceType = reader.g(RESPONSE_FIELDS[5]),
                secondScreenYoutubeURL = reader.g(RESPONSE_FIELDS[6]),
                freeShippingTypeTag = reader.e(RESPONSE_FIELDS[7]) { reader -> FreeShippingTypeTag.invoke(reader) },
                promotionList = reader.h(RESPONSE_FIELDS[8]) { item -> item.b { PromotionList.invoke(it) } }
            )
        }
    }

    data class FreeShippingTypeTag(
        val __typename: String = "FreeShippingTypeTag",
        val hasFreeShippingTypeTag: Boolean?,
        val bestFreeShippingTypeTag: String?
    ) {
        fun marshaller(): i.d.a.h.u.o {
            return i.d.a.h.u.o { writer ->
                writer.c(RESPONSE_FIELDS[0], __typename)
                writer.g(RESPONSE_FIELDS[1], hasFreeShippingTypeTag)
                writer.c(RESPONSE_FIELDS[2], bestFreeShippingTypeTag)
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                p(p.d.BOOLEAN, "hasFreeShippingTypeTag", "hasFreeShippingTypeTag", emptyMap(), true, emptyList()),
                p(p.d.STRING, "bestFreeShippingTypeTag", "bestFreeShippingTypeTag", emptyMap(), true, emptyList())
            )

            operator fun invoke(reader: q) = FreeShippingTypeTag(
                __typename = reader.g(RESPONSE_FIELDS[0])!!,
                hasFreeShippingTypeTag = reader.c(RESPONSE_FIELDS[1]),
                bestFreeShippingTypeTag = reader.g(RESPONSE_FIELDS[2])
            )
        }
    }

    data class PromotionList(
        val __typename: String = "Promotion",
        val promotionId: Int?,
        val name: String?,
        val typeDef: String?,
        val discountTypeDef: String?,
        val isPromotionEngine: Boolean?,
        val salePagePromotionLabel: String?,
        val targetRegionTypeDef: String?,
        val promotionTargetMemberTierList: List<PromotionTargetMemberTierList?>?
    ) {
        fun marshaller(): i.d.a.h.u.o {
            return i.d.a.h.u.o { writer ->
                writer.c(RESPONSE_FIELDS[0], __typename)
                writer.e(RESPONSE_FIELDS[1], promotionId)
                writer.c(RESPONSE_FIELDS[2], name)
                writer.c(RESPONSE_FIELDS[3], typeDef)
                writer.c(RESPONSE_FIELDS[4], discountTypeDef)
                writer.g(RESPONSE_FIELDS[5], isPromotionEngine)
                writer.c(RESPONSE_FIELDS[6], salePagePromotionLabel)
                writer.c(RESPONSE_FIELDS[7], targetRegionTypeDef)
                writer.b(RESPONSE_FIELDS[8], promotionTargetMemberTierList) { list, itemWriter -> list?.forEach { itemWriter.d(it?.marshaller()) } }
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                p(p.d.INT, "promotionId", "promotionId", emptyMap(), true, emptyList()),
                p(p.d.STRING, "name", "name", emptyMap(), true, emptyList()),
                p(p.d.STRING, "typeDef", "typeDef", emptyMap(), true, emptyList()),
                p(p.d.STRING, "discountTypeDef", "discountTypeDef", emptyMap(), true, emptyList()),
                p(p.d.BOOLEAN, "isPromotionEngine", "isPromotionEngine", emptyMap(), true, emptyList()),
                p(p.d.STRING, "salePagePromotionLabel", "salePagePromotionLabel", emptyMap(), true, emptyList()),
                p(p.d.STRING, "targetRegionTypeDef", "targetRegionTypeDef", emptyMap(), true, emptyList()),
                p(p.d.LIST, "promotionTargetMemberTierList", "promotionTargetMemberTierList", emptyMap(), true, emptyList())
            )

            operator fun invoke(reader: q) = PromotionList(
                __typename = reader.g(RESPONSE_FIELDS[0])!!,
                promotionId = reader.b(RESPONSE_FIELDS[1]),
                name = reader.g(RESPONSE_FIELDS[2]),
                typeDef = reader.g(RESPONSE_FIELDS[3]),
                discountTypeDef = reader.g(RESPONSE_FIELDS[4]),
                isPromotionEngine = reader.c(RESPONSE_FIELDS[5]),
                salePagePromotionLabel = reader.g(RESPONSE_FIELDS[6]),
                targetRegionTypeDef = reader.g(RESPONSE_FIELDS[7]),
                promotionTargetMemberTierList = reader.h(RESPONSE_FIELDS[8]) { item -> item.b { PromotionTargetMemberTierList.invoke(it) } }
            )
        }
    }

    /** The member tiers a promotion is for. */
    data class PromotionTargetMemberTierList(
        val __typename: String = "PromotionTargetMemberTier",
        val promotionTargetMemberTierId: Int?,
        val crmShopMemberCardName: String?
    ) {
        fun marshaller(): i.d.a.h.u.o {
            return i.d.a.h.u.o { writer ->
                writer.c(RESPONSE_FIELDS[0], __typename)
                writer.e(RESPONSE_FIELDS[1], promotionTargetMemberTierId)
                writer.c(RESPONSE_FIELDS[2], crmShopMemberCardName)
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                p(p.d.INT, "promotionTargetMemberTierId", "promotionTargetMemberTierId", emptyMap(), true, emptyList()),
                p(p.d.STRING, "crmShopMemberCardName", "crmShopMemberCardName", emptyMap(), true, emptyList())
            )

            operator fun invoke(reader: q) = PromotionTargetMemberTierList(
                __typename = reader.g(RESPONSE_FIELDS[0])!!,
                promotionTargetMemberTierId = reader.b(RESPONSE_FIELDS[1]),
                crmShopMemberCardName = reader.g(RESPONSE_FIELDS[2])
            )
        }
    }

    /** The description (HTML), its video and the not-key properties. */
    data class SubInfo(
        val __typename: String = "SalePageSubInfo",
        val moreInfo: String?,
        val moreInfoVideo: MoreInfoVideo?,
        val notKeyProperties: List<NotKeyProperty?>?
    ) {
        fun marshaller(): i.d.a.h.u.o {
            return i.d.a.h.u.o { writer ->
                writer.c(RESPONSE_FIELDS[0], __typename)
                writer.c(RESPONSE_FIELDS[1], moreInfo)
                writer.f(RESPONSE_FIELDS[2], moreInfoVideo?.marshaller())
                writer.b(RESPONSE_FIELDS[3], notKeyProperties) { list, itemWriter -> list?.forEach { itemWriter.d(it?.marshaller()) } }
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                p(p.d.STRING, "moreInfo", "moreInfo", emptyMap(), true, emptyList()),
                p(p.d.OBJECT, "moreInfoVideo", "moreInfoVideo", emptyMap(), true, emptyList()),
                p(p.d.LIST, "notKeyProperties", "notKeyProperties", emptyMap(), true, emptyList())
            )

            operator fun invoke(reader: q) = SubInfo(
                __typename = reader.g(RESPONSE_FIELDS[0])!!,
                moreInfo = reader.g(RESPONSE_FIELDS[1]),
                moreInfoVideo = reader.e(RESPONSE_FIELDS[2]) { reader -> MoreInfoVideo.invoke(reader) },
                notKeyProperties = reader.h(RESPONSE_FIELDS[3]) { item -> item.b { NotKeyProperty.invoke(it) } }
            )
        }
    }

    data class MoreInfoVideo(
        val __typename: String = "SalePageVideo",
        val videoUrl: String?
    ) {
        fun marshaller(): i.d.a.h.u.o {
            return i.d.a.h.u.o { writer ->
                writer.c(RESPONSE_FIELDS[0], __typename)
                writer.c(RESPONSE_FIELDS[1], videoUrl)
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                p(p.d.STRING, "videoUrl", "videoUrl", emptyMap(), true, emptyList())
            )

            operator fun invoke(reader: q) = MoreInfoVideo(
                __typename = reader.g(RESPONSE_FIELDS[0])!!,
                videoUrl = reader.g(RESPONSE_FIELDS[1])
            )
        }
    }

    data class NotKeyProperty(
        val __typename: String = "SalePageNotKeyProperty",
        val title: String?,
        val contentList: List<String?>?
    ) {
        fun marshaller(): i.d.a.h.u.o {
            return i.d.a.h.u.o { writer ->
                writer.c(RESPONSE_FIELDS[0], __typename)
                writer.c(RESPONSE_FIELDS[1], title)
                writer.b(RESPONSE_FIELDS[2], contentList) { list, itemWriter -> list?.forEach { itemWriter.a(it) } }
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                p(p.d.STRING, "title", "title", emptyMap(), true, emptyList()),
                p(p.d.LIST, "contentList", "contentList", emptyMap(), true, emptyList())
            )

            operator fun invoke(reader: q) = NotKeyProperty(
                __typename = reader.g(RESPONSE_FIELDS[0])!!,
                title = reader.g(RESPONSE_FIELDS[1]),
                contentList = reader.h(RESPONSE_FIELDS[2]) { item -> item.readString() }
            )
        }
    }

    /** A related sale page of the same shop category. */
    data class HotList(
        val __typename: String = "SalePageHotListItem",
        val salePageId: Int?,
        val title: String?,
        val price: Double?,
        val suggestPrice: Double?,
        val picUrl: String?,
        val isSoldOut: Boolean?
    ) {
        fun marshaller(): i.d.a.h.u.o {
            return i.d.a.h.u.o { writer ->
                writer.c(RESPONSE_FIELDS[0], __typename)
                writer.e(RESPONSE_FIELDS[1], salePageId)
                writer.c(RESPONSE_FIELDS[2], title)
                writer.h(RESPONSE_FIELDS[3], price)
                writer.h(RESPONSE_FIELDS[4], suggestPrice)
                writer.c(RESPONSE_FIELDS[5], picUrl)
                writer.g(RESPONSE_FIELDS[6], isSoldOut)
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                p(p.d.INT, "salePageId", "salePageId", emptyMap(), true, emptyList()),
                p(p.d.STRING, "title", "title", emptyMap(), true, emptyList()),
                p(p.d.DOUBLE, "price", "price", emptyMap(), true, emptyList()),
                p(p.d.DOUBLE, "suggestPrice", "suggestPrice", emptyMap(), true, emptyList()),
                p(p.d.STRING, "picUrl", "picUrl", emptyMap(), true, emptyList()),
                p(p.d.BOOLEAN, "isSoldOut", "isSoldOut", emptyMap(), true, emptyList())
            )

            operator fun invoke(reader: q) = HotList(
                __typename = reader.g(RESPONSE_FIELDS[0])!!,
                salePageId = reader.b(RESPONSE_FIELDS[1]),
                title = reader.g(RESPONSE_FIELDS[2]),
                price = reader.f(RESPONSE_FIELDS[3]),
                suggestPrice = reader.f(RESPONSE_FIELDS[4]),
                picUrl = reader.g(RESPONSE_FIELDS[5]),
                isSoldOut = reader.c(RESPONSE_FIELDS[6])
            )
        }
    }

    data class LayoutTemplate(
        val __typename: String = "LayoutTemplate",
        val title: String?
    ) {
        fun marshaller(): i.d.a.h.u.o {
            return i.d.a.h.u.o { writer ->
                writer.c(RESPONSE_FIELDS[0], __typename)
                writer.c(RESPONSE_FIELDS[1], title)
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                p(p.d.STRING, "title", "title", emptyMap(), true, emptyList())
            )

            operator fun invoke(reader: q) = LayoutTemplate(
                __typename = reader.g(RESPONSE_FIELDS[0])!!,
                title = reader.g(RESPONSE_FIELDS[1])
            )
        }
    }
    override fun toString(): String {
        return "Android_salePage_extraQuery(shopId=${shopId}, salePageId=${salePageId}, source=${source}, categoryType=${categoryType.a}, layoutLocation=${layoutLocation}, layoutTemplateCode=${layoutTemplateCode}, hotListSourceType=${hotListSourceType.a}, layoutShopId=${layoutShopId})"
    }

    companion object {
        /** SHA-256 of the minified QUERY_DOCUMENT, the id of its persisted form; regenerate it with the text. */
        const val OPERATION_ID: String =
            "02de53c7d8f3147b8787cfeb6941937ae4025dbb9814e05729f1f1e4158d5e37"

        val QUERY_DOCUMENT: String = i.d.a.h.u.l.a(
            "query android_salePage_extra(${'$'}shopId: Int!, ${'$'}salePageId: String!, ${'$'}source: SalePageSourceType!, ${'$'}categoryType: String, ${'$'}layoutLocation: String!, ${'$'}layoutTemplateCode: String!, ${'$'}hotListSourceType: String, ${'$'}layoutShopId: Int!) {\n" +
            "  salePage(shopId: ${'$'}shopId, salePageId: ${'$'}salePageId, source: ${'$'}source) {\n" +
            "    __typename\n" +
            "    mainInfo(categoryType: ${'$'}categoryType) {\n" +
            "      __typename\n" +
            "      categoryId\n" +
            "      shopCategoryText\n" +
            "      isShowStockQty\n" +
            "      isHiddenSalePage\n" +
            "      serviceType\n" +
            "      secondScreenYoutubeURL\n" +
            "      freeShippingTypeTag {\n" +
            "        __typename\n" +
            "        hasFreeShippingTypeTag\n" +
            "        bestFreeShippingTypeTag\n" +
            "      }\n" +
            "      promotionList {\n" +
            "        __typename\n" +
            "        promotionId\n" +
            "        name\n" +
            "        typeDef\n" +
            "        discountTypeDef\n" +
            "        isPromotionEngine\n" +
            "        salePagePromotionLabel\n" +
            "        targetRegionTypeDef\n" +
            "        promotionTargetMemberTierList {\n" +
            "          __typename\n" +
            "          promotionTargetMemberTierId\n" +
            "          crmShopMemberCardName\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "    subInfo {\n" +
            "      __typename\n" +
            "      moreInfo\n" +
            "      moreInfoVideo {\n" +
            "        __typename\n" +
            "        videoUrl\n" +
            "      }\n" +
            "      notKeyProperties {\n" +
            "        __typename\n" +
            "        title\n" +
            "        contentList\n" +
            "      }\n" +
            "    }\n" +
            "    hotList(sourceType: ${'$'}hotListSourceType) {\n" +
            "      __typename\n" +
            "      salePageId\n" +
            "      title\n" +
            "      price\n" +
            "      suggestPrice\n" +
            "      picUrl\n" +
            "      isSoldOut\n" +
            "    }\n" +
            "    layoutTemplate(shopId: ${'$'}layoutShopId, location: ${'$'}layoutLocation, templateCode: ${'$'}layoutTemplateCode) {\n" +
            "      __typename\n" +
            "      title\n" +
            "    }\n" +
            "  }\n" +
            "}"
        )

        val OPERATION_NAME: m = object : m {
            override fun name(): String = "android_salePage_extra"
        }
    }
}
