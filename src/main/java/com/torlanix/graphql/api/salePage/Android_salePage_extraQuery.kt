/*
 * Describes one GraphQL query for the Apollo runtime: the constructor arguments become the request
 * variables, the query text and its id go into the request body, and the JSON reply is turned into
 * a tree of nested data classes. Parsing runs from a parse overload through
 * SimpleOperationResponseParser to Data.Mapper, then down through each class's companion invoke,
 * each of which reads the fields of its own RESPONSE_FIELDS array by index. Each marshaller walks
 * the same arrays the other way. So a class's array, its invoke, its marshaller and its selection
 * in QUERY_DOCUMENT must all list the same fields in the same order. Every property is a val, so
 * one instance can be sent and parsed many times.
 */
package com.torlanix.graphql.api.salePage

import com.torlanix.graphql.api.type.SalePageSourceType
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.torlanix.graphql.api.ValueMapVariables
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
    val categoryType: Input<String>,
    val layoutLocation: String,
    val layoutTemplateCode: String,
    val hotListSourceType: Input<String>,
    val layoutShopId: Int
) : Query<
        Android_salePage_extraQuery.Data,
        Android_salePage_extraQuery.Data,
        Operation.Variables
        > {
    // Kotlin puts @Transient on the backing field, so JVM serialization of the query skips this
    // object. Because it is declared in the body rather than the constructor, the data class
    // equals, hashCode and toString ignore it, and each copy builds its own from its own
    // arguments. valueMap is a function, so the map is rebuilt on every call rather than stored.
    @Transient
    private val variablesField: Operation.Variables = object : ValueMapVariables() {
        // Keys match the variable names declared in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any?> = mapOf<String, Any?>(
            "shopId" to this@Android_salePage_extraQuery.shopId,
            "salePageId" to this@Android_salePage_extraQuery.salePageId,
            "source" to this@Android_salePage_extraQuery.source.rawValue,
            "layoutLocation" to this@Android_salePage_extraQuery.layoutLocation,
            "layoutTemplateCode" to this@Android_salePage_extraQuery.layoutTemplateCode,
            "layoutShopId" to this@Android_salePage_extraQuery.layoutShopId
        ).let { values ->
            // Optional inputs are sent only when defined.
            val all = values.toMutableMap()
            // An Input is sent only when it is defined. Input.absent() leaves the key out, so the
            // server sees the variable as not given, while a defined null is sent as an explicit
            // null. With both optional inputs absent, the map holds the six required keys; with
            // categoryType set to a value, it holds seven.
            if (categoryType.defined) all["categoryType"] = categoryType.value
            // hotListSourceType follows the same rule. The map key is the variable name, while
            // QUERY_DOCUMENT passes it to hotList under the argument name sourceType.
            if (hotListSourceType.defined) all["hotListSourceType"] = hotListSourceType.value
            // The mutable copy is returned as the read-only Map the override declares, and each
            // valueMap call yields a new map.
            all
        }
    }

    // The same id the companion holds for every instance. A server that already stores the
    // document can find it by this id alone when the body is composed with autoPersistQueries.
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    // The parsed Data and the type callers receive are the same class, so no wrapping is needed
    // and a null passes through unchanged.
    override fun wrapData(data: Data?): Data? = data

    // Returns the one variables object made at construction, not a new one per call.
    override fun variables(): Operation.Variables = variablesField

    // Builds a new mapper per call; it holds no state and only forwards the reader to Data.invoke.
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): Response<Data> {
        // The default adapters are enough because every selected field uses a built-in scalar type
        // and no custom scalar needs mapping.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The parser reads the JSON body, hands its data object to this query's
        // responseFieldMapper and gathers any GraphQL errors into the Response. Read failures on
        // the stream surface as IOException.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): Response<Data> {
        // Uses the same default as the stream overload, so both input forms parse alike.
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The ByteString is copied into an okio Buffer, which is a BufferedSource, so the byte
        // form reuses the stream parser instead of a second code path.
        val okBuffer = Buffer().apply { write(byteString) }
        return parse(okBuffer, scalarTypeAdapters)
    }

    override fun composeRequestBody(): okio.ByteString {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString {
        // The default body carries the full query text and no persisted-query hash, so a server
        // can run it without having seen OPERATION_ID before.
        return composeRequestBody(false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): okio.ByteString {
        // The composer writes operationName, the variables from valueMap and, depending on the two
        // flags, the query text and the persisted-query extension. For example, autoPersistQueries
        // true with withQueryDocument false sends the hash and variables but no text.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    // This is the root of the reply. salePage is nullable because its field is declared optional
    // in RESPONSE_FIELDS.
    data class Data(
        val salePage: SalePage?
    ) : Operation.Data {
        /**
         * Writes the tree back in the reply's own shape; a null salePage is written as a null
         * object.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], salePage?.marshaller())
            }
        }

        companion object {
            /**
             * The argument maps name query variables with kind Variable rather than fixed values.
             * The runtime resolves them from variables() when it needs a field's concrete
             * arguments, for instance to tell apart the same field fetched with different ids.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "salePage", "salePage",
                    mapOf(
                        "shopId" to mapOf("kind" to "Variable", "variableName" to "shopId"),
                        "salePageId" to mapOf("kind" to "Variable", "variableName" to "salePageId"),
                        "source" to mapOf("kind" to "Variable", "variableName" to "source")
                    ),
                    true, emptyList()
                )
            )

            /**
             * Reads only salePage. A JSON null leaves salePage null without calling
             * SalePage.invoke.
             */
            operator fun invoke(reader: ResponseReader) = Data(
                salePage = reader.readObject(RESPONSE_FIELDS[0]) { reader -> SalePage.invoke(reader) }
            )

            /**
             * Named like a type so that callers can write Data.Mapper(). It returns a
             * ResponseFieldMapper that calls invoke.
             */
            fun Mapper() = ResponseFieldMapper { responseReader ->
                invoke(responseReader)
            }
        }
    }

    // __typename defaults to SalePage only for objects built in code; invoke always passes the
    // value read from the reply.
    data class SalePage(
        val __typename: String = "SalePage",
        val mainInfo: MainInfo?,
        val subInfo: SubInfo?,
        val hotList: List<HotList?>?,
        val layoutTemplate: List<LayoutTemplate?>?
    ) {
        /**
         * Each write uses the same index that the matching read uses in invoke. Reordering
         * RESPONSE_FIELDS without changing both places would write values under the wrong names.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], mainInfo?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[2], subInfo?.marshaller())
                // For each list, the item writer gets one object per element. A null list is
                // written as null, and a null element as a null entry.
                writer.writeList(RESPONSE_FIELDS[3], hotList) { list, itemWriter -> list?.forEach { itemWriter.writeObject(it?.marshaller()) } }
                writer.writeList(RESPONSE_FIELDS[4], layoutTemplate) { list, itemWriter -> list?.forEach { itemWriter.writeObject(it?.marshaller()) } }
            }
        }

        companion object {
            /**
             * Three of these fields take arguments from the query variables: mainInfo from
             * categoryType, hotList from hotListSourceType under the name sourceType, and
             * layoutTemplate from layoutShopId, layoutLocation and layoutTemplateCode.
             * layoutTemplate has its own shop variable: with shopId 5 and layoutShopId 7, the page
             * comes from shop 5 while its templates are looked up for shop 7.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forObject("mainInfo", "mainInfo", mapOf("categoryType" to mapOf("kind" to "Variable", "variableName" to "categoryType")), true, emptyList()),
                ResponseField.forObject("subInfo", "subInfo", emptyMap(), true, emptyList()),
                ResponseField.forList("hotList", "hotList", mapOf("sourceType" to mapOf("kind" to "Variable", "variableName" to "hotListSourceType")), true, emptyList()),
                ResponseField.forList("layoutTemplate", "layoutTemplate", mapOf(
                    "shopId" to mapOf("kind" to "Variable", "variableName" to "layoutShopId"),
                    "location" to mapOf("kind" to "Variable", "variableName" to "layoutLocation"),
                    "templateCode" to mapOf("kind" to "Variable", "variableName" to "layoutTemplateCode")
                ), true, emptyList())
            )

            /**
             * __typename is the only required field, so a reply without it fails here with a
             * NullPointerException from the !!, while every other field may come back null. Lists
             * are read item by item, and each non-null item goes through the element class's
             * invoke.
             */
            operator fun invoke(reader: ResponseReader) = SalePage(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                mainInfo = reader.readObject(RESPONSE_FIELDS[1]) { reader -> MainInfo.invoke(reader) },
                subInfo = reader.readObject(RESPONSE_FIELDS[2]) { reader -> SubInfo.invoke(reader) },
                hotList = reader.readList(RESPONSE_FIELDS[3]) { item -> item.readObject { HotList.invoke(it) } },
                layoutTemplate = reader.readList(RESPONSE_FIELDS[4]) { item -> item.readObject { LayoutTemplate.invoke(it) } }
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
        /**
         * Same write order as the array below. A null Int or Boolean is written as null, not as
         * zero or false.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], categoryId)
                writer.writeString(RESPONSE_FIELDS[2], shopCategoryText)
                writer.writeBoolean(RESPONSE_FIELDS[3], isShowStockQty)
                writer.writeBoolean(RESPONSE_FIELDS[4], isHiddenSalePage)
                writer.writeString(RESPONSE_FIELDS[5], serviceType)
                writer.writeString(RESPONSE_FIELDS[6], secondScreenYoutubeURL)
                writer.writeObject(RESPONSE_FIELDS[7], freeShippingTypeTag?.marshaller())
                writer.writeList(RESPONSE_FIELDS[8], promotionList) { list, itemWriter -> list?.forEach { itemWriter.writeObject(it?.marshaller()) } }
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forInt("categoryId", "categoryId", emptyMap(), true, emptyList()),
                ResponseField.forString("shopCategoryText", "shopCategoryText", emptyMap(), true, emptyList()),
                ResponseField.forBoolean("isShowStockQty", "isShowStockQty", emptyMap(), true, emptyList()),
                ResponseField.forBoolean("isHiddenSalePage", "isHiddenSalePage", emptyMap(), true, emptyList()),
                ResponseField.forString("serviceType", "serviceType", emptyMap(), true, emptyList()),
                ResponseField.forString("secondScreenYoutubeURL", "secondScreenYoutubeURL", emptyMap(), true, emptyList()),
                ResponseField.forObject("freeShippingTypeTag", "freeShippingTypeTag", emptyMap(), true, emptyList()),
                ResponseField.forList("promotionList", "promotionList", emptyMap(), true, emptyList())
            )

            /**
             * Reads the nested freeShippingTypeTag object and then each promotion in turn. A null
             * promotionList stays null, while an empty JSON array gives an empty list.
             */
            operator fun invoke(reader: ResponseReader) = MainInfo(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                categoryId = reader.readInt(RESPONSE_FIELDS[1]),
                shopCategoryText = reader.readString(RESPONSE_FIELDS[2]),
                isShowStockQty = reader.readBoolean(RESPONSE_FIELDS[3]),
                isHiddenSalePage = reader.readBoolean(RESPONSE_FIELDS[4]),
                serviceType = reader.readString(RESPONSE_FIELDS[5]),
                secondScreenYoutubeURL = reader.readString(RESPONSE_FIELDS[6]),
                freeShippingTypeTag = reader.readObject(RESPONSE_FIELDS[7]) { reader -> FreeShippingTypeTag.invoke(reader) },
                promotionList = reader.readList(RESPONSE_FIELDS[8]) { item -> item.readObject { PromotionList.invoke(it) } }
            )
        }
    }

    // Nested under MainInfo and read through index 7 of MainInfo.RESPONSE_FIELDS; both of its
    // values may be null.
    data class FreeShippingTypeTag(
        val __typename: String = "FreeShippingTypeTag",
        val hasFreeShippingTypeTag: Boolean?,
        val bestFreeShippingTypeTag: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], hasFreeShippingTypeTag)
                writer.writeString(RESPONSE_FIELDS[2], bestFreeShippingTypeTag)
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forBoolean("hasFreeShippingTypeTag", "hasFreeShippingTypeTag", emptyMap(), true, emptyList()),
                ResponseField.forString("bestFreeShippingTypeTag", "bestFreeShippingTypeTag", emptyMap(), true, emptyList())
            )

            operator fun invoke(reader: ResponseReader) = FreeShippingTypeTag(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                hasFreeShippingTypeTag = reader.readBoolean(RESPONSE_FIELDS[1]),
                bestFreeShippingTypeTag = reader.readString(RESPONSE_FIELDS[2])
            )
        }
    }

    // One entry of MainInfo.promotionList. Its member tier list nests one level deeper, giving the
    // deepest path in the reply: salePage, mainInfo, promotionList, promotionTargetMemberTierList.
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
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], promotionId)
                writer.writeString(RESPONSE_FIELDS[2], name)
                writer.writeString(RESPONSE_FIELDS[3], typeDef)
                writer.writeString(RESPONSE_FIELDS[4], discountTypeDef)
                writer.writeBoolean(RESPONSE_FIELDS[5], isPromotionEngine)
                writer.writeString(RESPONSE_FIELDS[6], salePagePromotionLabel)
                writer.writeString(RESPONSE_FIELDS[7], targetRegionTypeDef)
                writer.writeList(RESPONSE_FIELDS[8], promotionTargetMemberTierList) { list, itemWriter -> list?.forEach { itemWriter.writeObject(it?.marshaller()) } }
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forInt("promotionId", "promotionId", emptyMap(), true, emptyList()),
                ResponseField.forString("name", "name", emptyMap(), true, emptyList()),
                ResponseField.forString("typeDef", "typeDef", emptyMap(), true, emptyList()),
                ResponseField.forString("discountTypeDef", "discountTypeDef", emptyMap(), true, emptyList()),
                ResponseField.forBoolean("isPromotionEngine", "isPromotionEngine", emptyMap(), true, emptyList()),
                ResponseField.forString("salePagePromotionLabel", "salePagePromotionLabel", emptyMap(), true, emptyList()),
                ResponseField.forString("targetRegionTypeDef", "targetRegionTypeDef", emptyMap(), true, emptyList()),
                ResponseField.forList("promotionTargetMemberTierList", "promotionTargetMemberTierList", emptyMap(), true, emptyList())
            )

            /**
             * Each promotion reads its member tier list after its scalar fields, following the
             * order of RESPONSE_FIELDS.
             */
            operator fun invoke(reader: ResponseReader) = PromotionList(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                promotionId = reader.readInt(RESPONSE_FIELDS[1]),
                name = reader.readString(RESPONSE_FIELDS[2]),
                typeDef = reader.readString(RESPONSE_FIELDS[3]),
                discountTypeDef = reader.readString(RESPONSE_FIELDS[4]),
                isPromotionEngine = reader.readBoolean(RESPONSE_FIELDS[5]),
                salePagePromotionLabel = reader.readString(RESPONSE_FIELDS[6]),
                targetRegionTypeDef = reader.readString(RESPONSE_FIELDS[7]),
                promotionTargetMemberTierList = reader.readList(RESPONSE_FIELDS[8]) { item -> item.readObject { PromotionTargetMemberTierList.invoke(it) } }
            )
        }
    }

    /** The member tiers a promotion is for. */
    data class PromotionTargetMemberTierList(
        val __typename: String = "PromotionTargetMemberTier",
        val promotionTargetMemberTierId: Int?,
        val crmShopMemberCardName: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], promotionTargetMemberTierId)
                writer.writeString(RESPONSE_FIELDS[2], crmShopMemberCardName)
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forInt("promotionTargetMemberTierId", "promotionTargetMemberTierId", emptyMap(), true, emptyList()),
                ResponseField.forString("crmShopMemberCardName", "crmShopMemberCardName", emptyMap(), true, emptyList())
            )

            /**
             * A leaf class: two nullable scalars plus the required __typename, with no nested
             * readers.
             */
            operator fun invoke(reader: ResponseReader) = PromotionTargetMemberTierList(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                promotionTargetMemberTierId = reader.readInt(RESPONSE_FIELDS[1]),
                crmShopMemberCardName = reader.readString(RESPONSE_FIELDS[2])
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
        /**
         * moreInfo is written back as the same string that was read; the marshaller does not alter
         * its content.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], moreInfo)
                writer.writeObject(RESPONSE_FIELDS[2], moreInfoVideo?.marshaller())
                writer.writeList(RESPONSE_FIELDS[3], notKeyProperties) { list, itemWriter -> list?.forEach { itemWriter.writeObject(it?.marshaller()) } }
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("moreInfo", "moreInfo", emptyMap(), true, emptyList()),
                ResponseField.forObject("moreInfoVideo", "moreInfoVideo", emptyMap(), true, emptyList()),
                ResponseField.forList("notKeyProperties", "notKeyProperties", emptyMap(), true, emptyList())
            )

            /**
             * moreInfoVideo is null when the JSON value is null, and each notKeyProperties item
             * goes through NotKeyProperty.invoke.
             */
            operator fun invoke(reader: ResponseReader) = SubInfo(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                moreInfo = reader.readString(RESPONSE_FIELDS[1]),
                moreInfoVideo = reader.readObject(RESPONSE_FIELDS[2]) { reader -> MoreInfoVideo.invoke(reader) },
                notKeyProperties = reader.readList(RESPONSE_FIELDS[3]) { item -> item.readObject { NotKeyProperty.invoke(it) } }
            )
        }
    }

    // Holds only the video address for the description, which is null when the reply gives none.
    data class MoreInfoVideo(
        val __typename: String = "SalePageVideo",
        val videoUrl: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], videoUrl)
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("videoUrl", "videoUrl", emptyMap(), true, emptyList())
            )

            operator fun invoke(reader: ResponseReader) = MoreInfoVideo(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                videoUrl = reader.readString(RESPONSE_FIELDS[1])
            )
        }
    }

    // One titled group of text lines under SubInfo.notKeyProperties.
    data class NotKeyProperty(
        val __typename: String = "SalePageNotKeyProperty",
        val title: String?,
        val contentList: List<String?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], title)
                // contentList holds strings rather than objects, so items are written with
                // writeString instead of writeObject; null entries stay null.
                writer.writeList(RESPONSE_FIELDS[2], contentList) { list, itemWriter -> list?.forEach { itemWriter.writeString(it) } }
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("title", "title", emptyMap(), true, emptyList()),
                ResponseField.forList("contentList", "contentList", emptyMap(), true, emptyList())
            )

            /**
             * Items are plain strings, so each list item is read with readString and needs no
             * nested reader.
             */
            operator fun invoke(reader: ResponseReader) = NotKeyProperty(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                title = reader.readString(RESPONSE_FIELDS[1]),
                contentList = reader.readList(RESPONSE_FIELDS[2]) { item -> item.readString() }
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
        /**
         * salePageId here is an Int, while the query's own salePageId variable is a String. This
         * class does not convert between the two.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], salePageId)
                writer.writeString(RESPONSE_FIELDS[2], title)
                // price and suggestPrice are read and written as Double, so a JSON price of 199
                // arrives as 199.0.
                writer.writeDouble(RESPONSE_FIELDS[3], price)
                writer.writeDouble(RESPONSE_FIELDS[4], suggestPrice)
                writer.writeString(RESPONSE_FIELDS[5], picUrl)
                writer.writeBoolean(RESPONSE_FIELDS[6], isSoldOut)
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forInt("salePageId", "salePageId", emptyMap(), true, emptyList()),
                ResponseField.forString("title", "title", emptyMap(), true, emptyList()),
                ResponseField.forDouble("price", "price", emptyMap(), true, emptyList()),
                ResponseField.forDouble("suggestPrice", "suggestPrice", emptyMap(), true, emptyList()),
                ResponseField.forString("picUrl", "picUrl", emptyMap(), true, emptyList()),
                ResponseField.forBoolean("isSoldOut", "isSoldOut", emptyMap(), true, emptyList())
            )

            operator fun invoke(reader: ResponseReader) = HotList(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                salePageId = reader.readInt(RESPONSE_FIELDS[1]),
                title = reader.readString(RESPONSE_FIELDS[2]),
                price = reader.readDouble(RESPONSE_FIELDS[3]),
                suggestPrice = reader.readDouble(RESPONSE_FIELDS[4]),
                picUrl = reader.readString(RESPONSE_FIELDS[5]),
                isSoldOut = reader.readBoolean(RESPONSE_FIELDS[6])
            )
        }
    }

    // Only each template's title is selected; which templates come back depends on the three
    // arguments set in SalePage.RESPONSE_FIELDS.
    data class LayoutTemplate(
        val __typename: String = "LayoutTemplate",
        val title: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], title)
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("title", "title", emptyMap(), true, emptyList())
            )

            operator fun invoke(reader: ResponseReader) = LayoutTemplate(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                title = reader.readString(RESPONSE_FIELDS[1])
            )
        }
    }
    // Prints the Input values rather than the Input wrappers, so an absent input and a defined
    // null both show as null. The variables object is left out.
    override fun toString(): String {
        return "Android_salePage_extraQuery(shopId=${shopId}, salePageId=${salePageId}, source=${source}, categoryType=${categoryType.value}, layoutLocation=${layoutLocation}, layoutTemplateCode=${layoutTemplateCode}, hotListSourceType=${hotListSourceType.value}, layoutShopId=${layoutShopId})"
    }

    // These three members are what operationId, queryDocument and name return, and they are shared
    // by every instance.
    companion object {
        /** SHA-256 of the minified QUERY_DOCUMENT, the id of its persisted form; regenerate it with the text. */
        const val OPERATION_ID: String =
            "02de53c7d8f3147b8787cfeb6941937ae4025dbb9814e05729f1f1e4158d5e37"

        /**
         * ${'$'} puts a literal dollar sign into the Kotlin string, so GraphQL sees $shopId and
         * the like instead of a Kotlin template. The text is minified once, when the companion is
         * initialized. Every field selected here must have an entry, at the same position, in the
         * RESPONSE_FIELDS of the class that reads it.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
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

        /**
         * Matches the operation name written inside QUERY_DOCUMENT, android_salePage_extra; the
         * composer sends it as operationName in the request body.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "android_salePage_extra"
        }
    }
}
