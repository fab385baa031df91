/*
 * Defines an Apollo GraphQL query that, in one request, fetches a shop category (its metadata,
 * product card display flags and a page of listed items) along with the layout template entries
 * for the same shop. Callers build it from four required numbers plus optional filters wrapped in
 * Input, and composeRequestBody sends the document with the variables built from that instance.
 * Responses flow back through parse to SimpleOperationResponseParser, which drives the Data
 * mapper; each nested companion invoke reads its own fields by RESPONSE_FIELDS index. Each
 * marshaller writes the same fields back by the same indexes, so every RESPONSE_FIELDS array, its
 * invoke and its marshaller must stay aligned.
 */
package com.torlanix.graphql.api.telreMex

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.torlanix.graphql.api.fragment.LayoutTemplateData
import com.torlanix.graphql.api.fragment.TelreMexResponse
import com.torlanix.graphql.api.type.ItemTagFilter
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/** Get android_getSalePageInit data */
data class Android_getSalePageInitQuery (
    val shopId: Int, 
    val categoryId: Int, 
    val telreMexOrderBy: Input<String> = Input.absent(), 
    val telreMexIsCuratorable: Input<Boolean> = Input.absent(), 
    val telreMexStartIndex: Int, 
    val telreMexCount: Int, 
    val templateTargetId: Input<String> = Input.absent(), 
    val locationId: Input<Int> = Input.absent(), 
    val shippingType: Input<List<String>> = Input.absent(), 
    val serviceType: Input<String> = Input.absent(), 
    val tagFilters: Input<List<ItemTagFilter>> = Input.absent(), 
    val tagShowMore: Input<Boolean> = Input.absent(), 
    val maxPrice: Input<Double> = Input.absent(), 
    val minPrice: Input<Double> = Input.absent(), 
    val payType: Input<List<String>> = Input.absent()
) :
    Query<Android_getSalePageInitQuery.Data, Android_getSalePageInitQuery.Data, Operation.Variables> {
    @Transient private val variables: Operation.Variables = AndroidGetSalePageInitQueryVariablesClosure(this)

    /**
     * Every instance returns the same OPERATION_ID no matter which variables it holds.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * The document text is the same for every instance; only the values from variables() change
     * between requests.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    /**
     * Returns the shared OPERATION_NAME object rather than building a new one per call.
     */
    override fun name(): OperationName = OPERATION_NAME

    /**
     * Both data type parameters of Query are Data, so nothing needs wrapping: the value passes
     * through as is, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Root mapper that SimpleOperationResponseParser uses on the response's data object; nested
     * objects are then read by the companion invoke functions below.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        AndroidGetSalePageInitQueryResponseFieldMapperInlinedInvokeClosure()

    /**
     * Uses the default scalar adapters; the two-argument form is for callers who supply their own.
     */
    override fun parse(source: BufferedSource): Response<Data>  = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Every parse overload ends here. The parser reads the JSON body and maps its data through
     * responseFieldMapper.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Delegates to the ByteString overload below, again with default scalar adapters.
     */
    override fun parse(byteString: ByteString): Response<Data> =  parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // An okio Buffer is a BufferedSource, so copying the bytes into one lets this path reuse
        // the source-based parser.
        val buffer = Buffer()
        buffer.write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    /**
     * Defaults: no automatic persisted query, full query document included, default scalar
     * adapters.
     */
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * With autoPersistQueries true, the body carries operationId() as the persisted-query hash,
     * and withQueryDocument decides whether the full text goes along.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Same defaults as the no-argument form, but with caller-supplied scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Innermost object of the category branch. A null isEnableShopAttribute stays null and is not
     * read as false.
     */
    data class CategoryFilter(
        val __typename: String = "CategoryFilter", 
        val isEnableShopAttribute: Boolean? 
    ) {
        // Writes each field by the RESPONSE_FIELDS index that invoke reads it from, so index 0 is
        // always __typename and index 1 the flag.
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], isEnableShopAttribute)
        }

        companion object {
            /**
             * The fourth argument of each factory marks the field optional. __typename is false
             * and is read with !!, while isEnableShopAttribute is true and stays nullable.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()), 
                ResponseField.forBoolean("isEnableShopAttribute", "isEnableShopAttribute", null, true, emptyList()) 
            )

            fun Mapper(): ResponseFieldMapper<CategoryFilter> =
                AndroidGetSalePageInitQueryCategoryFilterCompanionMapperInlinedInvokeClosure()

            /**
             * A null __typename makes the !! throw out of this read; a missing flag just yields
             * null.
             */
            operator fun invoke(reader: ResponseReader): CategoryFilter =
                CategoryFilter(__typename = reader.readString(RESPONSE_FIELDS[0])!!, isEnableShopAttribute = reader.readBoolean(RESPONSE_FIELDS[1]))
        }
    }

    /**
     * Wraps the optional categoryFilter; both levels carry their own __typename.
     */
    data class CategoryMetaData(
        val __typename: String = "CategoryMetaData", 
        val categoryFilter: CategoryFilter? 
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null categoryFilter is written as null; otherwise its own marshaller writes the
            // nested fields.
            writer.writeObject(RESPONSE_FIELDS[1], categoryFilter?.marshaller())
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()), 
                ResponseField.forObject("categoryFilter", "categoryFilter", null, true, emptyList()) 
            )

            fun Mapper(): ResponseFieldMapper<CategoryMetaData> =
                AndroidGetSalePageInitQueryCategoryMetaDataCompanionMapperInlinedInvokeClosure()

            /**
             * readObject hands the nested categoryFilter object to a reader closure and gives null
             * when the field is null in the response.
             */
            operator fun invoke(reader: ResponseReader): CategoryMetaData =
                CategoryMetaData(__typename = reader.readString(RESPONSE_FIELDS[0])!!, categoryFilter = reader.readObject<CategoryFilter>(RESPONSE_FIELDS[1],
                    AndroidGetSalePageInitQueryCategoryMetaDataCompanionInvokeCategoryFilterClosure1x1))
        }
    }

    /**
     * Card display settings for the category. The three visibility flags are required; imgRatio is
     * an optional String.
     */
    data class ProductCardAttribute(
        val __typename: String = "SalePageProductCardAttribute", 
        val isFavButtonVisible: Boolean, 
        val isShoppingCartButtonVisible: Boolean, 
        val isSoldCountVisible: Boolean, 
        val imgRatio: String? 
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], isFavButtonVisible)
            writer.writeBoolean(RESPONSE_FIELDS[2], isShoppingCartButtonVisible)
            writer.writeBoolean(RESPONSE_FIELDS[3], isSoldCountVisible)
            writer.writeString(RESPONSE_FIELDS[4], imgRatio)
        }

        companion object {
            /**
             * Indexes 1 to 3 are declared non-optional, which is why invoke applies !! to exactly
             * those three reads.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()), 
                ResponseField.forBoolean("isFavButtonVisible", "isFavButtonVisible", null, false, emptyList()), 
                ResponseField.forBoolean("isShoppingCartButtonVisible", "isShoppingCartButtonVisible", null, false, emptyList()), 
                ResponseField.forBoolean("isSoldCountVisible", "isSoldCountVisible", null, false, emptyList()), 
                ResponseField.forString("imgRatio", "imgRatio", null, true, emptyList()) 
            )

            fun Mapper(): ResponseFieldMapper<ProductCardAttribute> =
                AndroidGetSalePageInitQueryProductCardAttributeCompanionMapperInlinedInvokeClosure()

            /**
             * A null or missing visibility flag throws here instead of being taken as false. For
             * example, {"isFavButtonVisible": null} fails this read, while {"imgRatio": null} is
             * accepted and stored as null.
             */
            operator fun invoke(reader: ResponseReader): ProductCardAttribute =
                ProductCardAttribute(__typename = reader.readString(RESPONSE_FIELDS[0])!!, isFavButtonVisible = reader.readBoolean(RESPONSE_FIELDS[1])!!, isShoppingCartButtonVisible = reader.readBoolean(RESPONSE_FIELDS[2])!!, isSoldCountVisible = reader.readBoolean(RESPONSE_FIELDS[3])!!, imgRatio = reader.readString(RESPONSE_FIELDS[4]))
        }
    }

    /**
     * Holds the item listing for the category. All its content beyond __typename lives in the
     * TelreMexResponse fragment, reached through fragments.
     */
    data class TelreMex(
        val __typename: String = "TelreMexResponse", 
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The fragment writes into the same writer after __typename, so its fields land at
            // this object's level rather than in a nested object, matching the inline spread of
            // ... TelreMexResponse in the document.
            fragments.marshaller().marshal(writer)
        }

        data class Fragments(
            val telreMexResponse: TelreMexResponse
        ) {
            /**
             * writeFragment delegates wholly to the fragment's own marshaller; this class adds no
             * fields of its own.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
                writer.writeFragment(telreMexResponse.marshaller())
            }

            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )

                fun Mapper(): ResponseFieldMapper<Fragments> =
                    AndroidGetSalePageInitQueryTelreMexFragmentsCompanionMapperInlinedInvokeClosure()

                operator fun invoke(reader: ResponseReader): Fragments {
                    // The spread is unconditional on TelreMexResponse, so the fragment is
                    // expected to be present every time. A null result throws here.
                    val telreMexResponse = reader.readFragment<TelreMexResponse>(RESPONSE_FIELDS[0],
                        AndroidGetSalePageInitQueryTelreMexFragmentsCompanionInvokeTelreMexResponseClosure1x1)!!

                    return Fragments(telreMexResponse = telreMexResponse)
                }
            }
        }

        companion object {
            /**
             * invoke and the marshaller both use only index 0 of this array.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()), 
                ResponseField.forString("__typename", "__typename", null, false, emptyList()) 
            )

            fun Mapper(): ResponseFieldMapper<TelreMex> =
                AndroidGetSalePageInitQueryTelreMexCompanionMapperInlinedInvokeClosure()

            /**
             * Fragments.invoke gets the same reader, not a child one, so the fragment class reads
             * its fields straight from this telreMex object.
             */
            operator fun invoke(reader: ResponseReader): TelreMex =
                TelreMex(__typename = reader.readString(RESPONSE_FIELDS[0])!!, fragments = Fragments.invoke(reader))
        }
    }

    /**
     * Root of the category branch. It is itself nullable in Data, and each of its three children
     * is nullable too.
     */
    data class ShopCategory(
        val __typename: String = "ShopCategory", 
        val categoryMetaData: CategoryMetaData?, 
        val productCardAttribute: ProductCardAttribute?, 
        val telreMex: TelreMex? 
    ) {
        /**
         * Children are written in RESPONSE_FIELDS order, and a null child is written as null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], categoryMetaData?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[2], productCardAttribute?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[3], telreMex?.marshaller())
        }

        companion object {
            /**
             * The telreMex arguments are Variable references by name. Each variableName must match
             * a $ variable declared in QUERY_DOCUMENT, for example startIndex resolves from
             * telreMexStartIndex and maxCount from telreMexCount. Apollo resolves these against
             * the operation variables when it needs argument values, such as for cache field keys.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()), 
                ResponseField.forObject("categoryMetaData", "categoryMetaData", null, true, emptyList()), 
                ResponseField.forObject("productCardAttribute", "productCardAttribute", null, true, emptyList()), 
                ResponseField.forObject(
                    "telreMex",
                    "telreMex",
                    mapOf<String, Any>(
                        "startIndex" to mapOf<String, Any>("kind" to "Variable", "variableName" to "telreMexStartIndex"), 
                        "maxCount" to mapOf<String, Any>("kind" to "Variable", "variableName" to "telreMexCount"), 
                        "orderBy" to mapOf<String, Any>("kind" to "Variable", "variableName" to "telreMexOrderBy"), 
                        "isCuratorable" to mapOf<String, Any>("kind" to "Variable", "variableName" to "telreMexIsCuratorable"), 
                        "locationId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "locationId"), 
                        "shippingType" to mapOf<String, Any>("kind" to "Variable", "variableName" to "shippingType"), 
                        "serviceType" to mapOf<String, Any>("kind" to "Variable", "variableName" to "serviceType"), 
                        "tagFilters" to mapOf<String, Any>("kind" to "Variable", "variableName" to "tagFilters"), 
                        "tagShowMore" to mapOf<String, Any>("kind" to "Variable", "variableName" to "tagShowMore"), 
                        "maxPrice" to mapOf<String, Any>("kind" to "Variable", "variableName" to "maxPrice"), 
                        "minPrice" to mapOf<String, Any>("kind" to "Variable", "variableName" to "minPrice"), 
                        "payType" to mapOf<String, Any>("kind" to "Variable", "variableName" to "payType")
                    ),
                    true,
                    emptyList()
                ) 
            )

            fun Mapper(): ResponseFieldMapper<ShopCategory> =
                AndroidGetSalePageInitQueryShopCategoryCompanionMapperInlinedInvokeClosure()

            /**
             * Every child object is nullable. A missing categoryMetaData, productCardAttribute or
             * telreMex yields null without failing the whole ShopCategory.
             */
            operator fun invoke(reader: ResponseReader): ShopCategory =
                ShopCategory(__typename = reader.readString(RESPONSE_FIELDS[0])!!, categoryMetaData = reader.readObject<CategoryMetaData>(RESPONSE_FIELDS[1],
                    AndroidGetSalePageInitQueryShopCategoryCompanionInvokeCategoryMetaDataClosure1x1
                ), productCardAttribute = reader.readObject<ProductCardAttribute>(RESPONSE_FIELDS[2],
                    AndroidGetSalePageInitQueryShopCategoryCompanionInvokeProductCardAttributeClosure1x1
                ), telreMex = reader.readObject<TelreMex>(RESPONSE_FIELDS[3],
                    AndroidGetSalePageInitQueryShopCategoryCompanionInvokeTelreMexClosure1x1
                ))
        }
    }

    /**
     * One entry of the layout template list. As with TelreMex, all its content comes from a
     * fragment, here LayoutTemplateData.
     */
    data class LayoutTemplate(
        val __typename: String = "LayoutTemplateData", 
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        data class Fragments(
            val layoutTemplateData: LayoutTemplateData
        ) {
            /**
             * Delegates wholly to the LayoutTemplateData marshaller, which writes at this entry's
             * level.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
                writer.writeFragment(layoutTemplateData.marshaller())
            }

            companion object {
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )

                fun Mapper(): ResponseFieldMapper<Fragments> =
                    AndroidGetSalePageInitQueryLayoutTemplateFragmentsCompanionMapperInlinedInvokeClosure()

                operator fun invoke(reader: ResponseReader): Fragments {
                    // The fragment is required, as with TelreMex. A null return from
                    // readFragment throws.
                    val layoutTemplateData = reader.readFragment<LayoutTemplateData>(RESPONSE_FIELDS[0],
                        AndroidGetSalePageInitQueryLayoutTemplateFragmentsCompanionInvokeLayoutTemplateDataClosure1x1)!!

                    return Fragments(layoutTemplateData = layoutTemplateData)
                }
            }
        }

        companion object {
            /**
             * The duplicated __typename entry mirrors TelreMex. Only index 0 is consumed by
             * invoke.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()), 
                ResponseField.forString("__typename", "__typename", null, false, emptyList()) 
            )

            fun Mapper(): ResponseFieldMapper<LayoutTemplate> =
                AndroidGetSalePageInitQueryLayoutTemplateCompanionMapperInlinedInvokeClosure()

            operator fun invoke(reader: ResponseReader): LayoutTemplate =
                LayoutTemplate(__typename = reader.readString(RESPONSE_FIELDS[0])!!, fragments = Fragments.invoke(reader))
        }
    }

    /**
     * Top-level result. shopCategory may be null, and layoutTemplate may be null or hold null
     * entries, so callers must check the list and each item.
     */
    data class Data(
        val shopCategory: ShopCategory?, 
        val layoutTemplate: List<LayoutTemplate?>? 
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
            writer.writeObject(RESPONSE_FIELDS[0], shopCategory?.marshaller())
            // A closure writes each list item, and a null list is written as null.
            writer.writeList(RESPONSE_FIELDS[1], layoutTemplate, AndroidGetSalePageInitQueryDataMarshallerClosure1x1)
        }

        companion object {
            /**
             * Both root fields take the shopId variable. layoutTemplate mixes the templateTargetId
             * variable with three fixed strings, MobileHome, SpCatAd and ShopCategory, which must
             * match the literals in QUERY_DOCUMENT exactly.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "shopCategory",
                    "shopCategory",
                    mapOf<String, Any>(
                        "shopId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "shopId"), 
                        "categoryId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "categoryId")
                    ),
                    true,
                    emptyList()
                ), 
                ResponseField.forList(
                    "layoutTemplate",
                    "layoutTemplate",
                    mapOf<String, Any>(
                        "shopId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "shopId"), 
                        "layoutCode" to "MobileHome", 
                        "templateCode" to "SpCatAd", 
                        "targetType" to "ShopCategory", 
                        "targetId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "templateTargetId")
                    ),
                    true,
                    emptyList()
                ) 
            )

            fun Mapper(): ResponseFieldMapper<Data> =
                AndroidGetSalePageInitQueryDataCompanionMapperInlinedInvokeClosure()

            /**
             * shopCategory is read with readObject and layoutTemplate with readList; each yields
             * null when its field is null in the response, and a non-null list is mapped item by
             * item through its closure.
             */
            operator fun invoke(reader: ResponseReader): Data =
                Data(shopCategory = reader.readObject<ShopCategory>(RESPONSE_FIELDS[0],
                    AndroidGetSalePageInitQueryDataCompanionInvokeShopCategoryClosure1x1
                ), layoutTemplate = reader.readList<LayoutTemplate>(RESPONSE_FIELDS[1],
                    AndroidGetSalePageInitQueryDataCompanionInvokeLayoutTemplateClosure1x1
                ))
        }
    }

    companion object {
        /**
         * A fixed string returned by operationId(). It is not computed from QUERY_DOCUMENT at
         * runtime, so only hand edits keep the two in step.
         */
        const val OPERATION_ID: String = "381f6c565694b017553d08b96430b036b47c7eb221b4e202bf1cc15be5038649" 
        /**
         * Minified once, when the companion object initializes. The text declares the same 15
         * variables as the constructor, and the four marked ! (shopId, categoryId,
         * telreMexStartIndex, telreMexCount) are exactly the non-Input parameters. GraphQL Float
         * maps to Kotlin Double for maxPrice and minPrice. The four fragment definitions at the
         * end are what the fragment classes read.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query android_getSalePageInit(\$shopId: Int!, \$categoryId: Int!, \$telreMexOrderBy: String, \$telreMexIsCuratorable: Boolean, \$telreMexStartIndex: Int!, \$telreMexCount: Int!, \$templateTargetId: String, \$locationId: Int, \$shippingType: [String!], \$serviceType: String, \$tagFilters: [ItemTagFilter], \$tagShowMore: Boolean, \$maxPrice: Float, \$minPrice: Float, \$payType: [String!]) {\n" + "  shopCategory(shopId: \$shopId, categoryId: \$categoryId) {\n" + "    __typename\n" + "    categoryMetaData {\n" + "      __typename\n" + "      categoryFilter {\n" + "        __typename\n" + "        isEnableShopAttribute\n" + "      }\n" + "    }\n" + "    productCardAttribute {\n" + "      __typename\n" + "      isFavButtonVisible\n" + "      isShoppingCartButtonVisible\n" + "      isSoldCountVisible\n" + "      imgRatio\n" + "    }\n" + "    telreMex(startIndex: \$telreMexStartIndex, maxCount: \$telreMexCount, orderBy: \$telreMexOrderBy, isCuratorable: \$telreMexIsCuratorable, locationId: \$locationId, shippingType: \$shippingType, serviceType: \$serviceType, tagFilters: \$tagFilters, tagShowMore: \$tagShowMore, maxPrice: \$maxPrice, minPrice: \$minPrice, payType: \$payType) {\n" + "      __typename\n" + "      ... TelreMexResponse\n" + "    }\n" + "  }\n" + "  layoutTemplate(shopId: \$shopId, layoutCode: \"MobileHome\", templateCode: \"SpCatAd\", targetType: \"ShopCategory\", targetId: \$templateTargetId) {\n" + "    __typename\n" + "    ... LayoutTemplateData\n" + "  }\n" + "}\n" + "fragment LayoutTemplateData on LayoutTemplateData {\n" + "  __typename\n" + "  act\n" + "  color\n" + "  displayDef\n" + "  link\n" + "  order\n" + "  picHeight\n" + "  picWidth\n" + "  picturePath {\n" + "    __typename\n" + "    fullUrl\n" + "    imagePath\n" + "    lastUpdatedTime\n" + "    rootUrl\n" + "  }\n" + "  price\n" + "  salePageId\n" + "  slaveTitle\n" + "  suggestPrice\n" + "  targetInfo {\n" + "    __typename\n" + "    targetAct\n" + "    targetId\n" + "    targetPosition\n" + "    targetProperty\n" + "    targetType\n" + "  }\n" + "  title\n" + "}\n" + "fragment TelreMexResponse on TelreMexResponse {\n" + "  __typename\n" + "  dataSource\n" + "  listModeDef\n" + "  orderByDef\n" + "  telreMex {\n" + "    __typename\n" + "    ... SalePage\n" + "  }\n" + "  shopCategoryId\n" + "  shopCategoryName\n" + "  statusDef\n" + "  totalSize\n" + "  priceRange {\n" + "    __typename\n" + "    max\n" + "    min\n" + "  }\n" + "  tags {\n" + "    __typename\n" + "    ...ProductTag\n" + "  }\n" + "}\n" + "fragment SalePage on SalePage {\n" + "  __typename\n" + "  salePageId\n" + "  title\n" + "  price\n" + "  isDynamicPic\n" + "  dynamicPicUrl\n" + "  picList\n" + "  picUrl\n" + "  suggestPrice\n" + "  sellingStartDateTime\n" + "  isSoldOut\n" + "  isComingSoon\n" + "  soldOutActionType\n" + "}\n" + "fragment ProductTag on ItemTag {\n" + "  __typename\n" + "  isGroupShowMore\n" + "  groups {\n" + "    __typename\n" + "    groupDisplayName\n" + "    groupId\n" + "    isKeyShowMore\n" + "    keys {\n" + "      __typename\n" + "      keyDisplayName\n" + "      keyId\n" + "    }\n" + "  }\n" + "}")

        /**
         * The name returned here matches the name after "query" in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "android_getSalePageInit"
        }
    }
}
