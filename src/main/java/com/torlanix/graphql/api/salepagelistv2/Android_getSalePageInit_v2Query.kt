/*
 * Defines an Apollo GraphQL query that fetches, in one request, a shop category (its product card
 * attribute, a telreMex result and its promotion list) plus a list of layout templates.
 * Constructor arguments become request variables through the variables object, and the
 * composeRequestBody overloads combine them with QUERY_DOCUMENT into a request body. Responses go
 * through the parse overloads to SimpleOperationResponseParser, which calls responseFieldMapper
 * and so Data.invoke. Data.invoke then descends into ShopCategory, LayoutTemplate and their
 * fragment wrappers. Each nested class pairs an invoke reader with a marshaller writer over one
 * RESPONSE_FIELDS array, so field order and indexes there must stay matched in both directions.
 */
package com.torlanix.graphql.api.salepagelistv2

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.torlanix.graphql.api.fragment.LayoutTemplateData
import com.torlanix.graphql.api.fragment.Promotion
import com.torlanix.graphql.api.fragment.TelreMexResponse

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * shopId, categoryId, telreMexStartIndex and telreMexCount are required by the query
 * (Int!); the rest default to Input.absent() and are omitted from the request unless set.
 */
data class Android_getSalePageInit_v2Query(
    val shopId: Int,
    val categoryId: Int,
    val telreMexOrderBy: Input<String> = Input.absent(),
    val telreMexIsCuratorable: Input<Boolean> = Input.absent(),
    val telreMexStartIndex: Int,
    val telreMexCount: Int,
    val templateTargetId: Input<String> = Input.absent(),
    val locationId: Input<Int> = Input.absent(),
    val shippingType: Input<List<String>> = Input.absent(),
    val serviceType: Input<String> = Input.absent()
) : Query<Android_getSalePageInit_v2Query.Data, Android_getSalePageInit_v2Query.Data,
    Operation.Variables> {
    // Variables sent with the request; optional inputs are included only when defined.
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on every call, reading the enclosing instance's properties. The four
        // Int! values always get keys. Each optional Input adds its key only when defined, and a
        // defined Input holding null still adds its key with a null value. With every optional
        // left at its default, the map holds exactly shopId, categoryId, telreMexStartIndex and
        // telreMexCount.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["shopId"] = shopId
            this["categoryId"] = categoryId
            if (telreMexOrderBy.defined) {
                this["telreMexOrderBy"] = telreMexOrderBy.value
            }
            if (telreMexIsCuratorable.defined) {
                this["telreMexIsCuratorable"] = telreMexIsCuratorable.value
            }
            // These two feed the startIndex and maxCount arguments of telreMex in QUERY_DOCUMENT;
            // that argument-to-variable link is kept in ShopCategory's RESPONSE_FIELDS, not here.
            this["telreMexStartIndex"] = telreMexStartIndex
            this["telreMexCount"] = telreMexCount
            if (templateTargetId.defined) {
                this["templateTargetId"] = templateTargetId.value
            }
            if (locationId.defined) {
                this["locationId"] = locationId.value
            }
            if (shippingType.defined) {
                this["shippingType"] = shippingType.value
            }
            if (serviceType.defined) {
                this["serviceType"] = serviceType.value
            }
        }

        // Writer-based form of the same variables. It must use the same names, types and inclusion
        // rules as valueMap, and each name must match a $variable declared in QUERY_DOCUMENT;
        // otherwise the server receives a variable the query does not declare, or misses a
        // required one.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                writer.writeInt("shopId", shopId)
                writer.writeInt("categoryId", categoryId)
                if (telreMexOrderBy.defined) {
                    // Only reached when the Input is defined, but its value may still be null;
                    // that null is passed straight to the writer.
                    writer.writeString("telreMexOrderBy", telreMexOrderBy.value)
                }
                if (telreMexIsCuratorable.defined) {
                    writer.writeBoolean("telreMexIsCuratorable", telreMexIsCuratorable.value)
                }
                // Required values are written unconditionally, in the same relative position they
                // hold in valueMap.
                writer.writeInt("telreMexStartIndex", telreMexStartIndex)
                writer.writeInt("telreMexCount", telreMexCount)
                if (templateTargetId.defined) {
                    writer.writeString("templateTargetId", templateTargetId.value)
                }
                if (locationId.defined) {
                    writer.writeInt("locationId", locationId.value)
                }
                if (shippingType.defined) {
                    // When shippingType is defined with a null list, let yields null and writeList
                    // receives null instead of a ListWriter. Otherwise the ListWriter writes each
                    // string in list order, so a two-item list produces a two-element array. The
                    // Kotlin type List<String> keeps items non-null, matching [String!] in the
                    // query.
                    writer.writeList("shippingType", shippingType.value?.let { value ->
                        object : InputFieldWriter.ListWriter {
                            override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                                value.forEach { item -> listItemWriter.writeString(item) }
                            }
                        }
                    })
                }
                if (serviceType.defined) {
                    writer.writeString("serviceType", serviceType.value)
                }
            }
        }
    }

    /**
     * Returns the same companion constant for every instance, whatever the variables.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Returns the minified text built once in the companion and shared by all instances.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Identity, because this Query uses Data for both its raw and its wrapped data type
     * parameters.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Root entry for response parsing: the parser hands the top-level ResponseReader here, and
     * Data.invoke builds the whole tree from it.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
            Data.invoke(it)
    }

    /**
     * Core parse overload that the other three funnel into; read failures on the source surface as
     * IOException.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer so the BufferedSource overload can do the parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Falls back to ScalarTypeAdapters.DEFAULT, so no custom scalar adapters apply.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * With the flags false and true, the body carries the full query document and does not opt
     * into automatic persisted queries.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Same fixed flags as the overload above, with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller choose both flags instead of the fixed false, true used by the other two
     * overloads.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
            scalarTypeAdapters)

    /**
     * The three Booleans are non-optional in RESPONSE_FIELDS and read with !!, so a response
     * missing any of them throws NullPointerException during parsing. imgRatio is the only
     * optional field and may be null. The __typename default applies only when constructing by
     * hand; invoke always passes the value read from the response.
     */
    data class ProductCardAttribute(
        val __typename: String = "SalePageProductCardAttribute",
        val isFavButtonVisible: Boolean,
        val isShoppingCartButtonVisible: Boolean,
        val isSoldCountVisible: Boolean,
        val imgRatio: String?
    ) {
        // Writes the five fields in the same index order invoke reads them, so a parsed object can
        // be written back through a ResponseWriter.
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], isFavButtonVisible)
            writer.writeBoolean(RESPONSE_FIELDS[2], isShoppingCartButtonVisible)
            writer.writeBoolean(RESPONSE_FIELDS[3], isSoldCountVisible)
            writer.writeString(RESPONSE_FIELDS[4], imgRatio)
        }

        companion object {
            /**
             * Each entry's fourth argument is the optional flag: false for __typename and the
             * three Booleans, true for imgRatio. Reader and marshaller address entries by index,
             * so inserting an entry shifts every later index in both.
             */
            private val RESPONSE_FIELDS:
                Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forBoolean("isFavButtonVisible", "isFavButtonVisible", null, false, null), ResponseField.forBoolean("isShoppingCartButtonVisible", "isShoppingCartButtonVisible", null, false, null), ResponseField.forBoolean("isSoldCountVisible", "isSoldCountVisible", null, false, null), ResponseField.forString("imgRatio",
                "imgRatio", null, true, null))

            /**
             * Reads by index in array order; each !! turns a missing non-optional value into a
             * NullPointerException rather than a partly built object.
             */
            operator fun invoke(reader: ResponseReader): ProductCardAttribute = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val isFavButtonVisible = readBoolean(RESPONSE_FIELDS[1])!!
                val isShoppingCartButtonVisible = readBoolean(RESPONSE_FIELDS[2])!!
                val isSoldCountVisible = readBoolean(RESPONSE_FIELDS[3])!!
                val imgRatio = readString(RESPONSE_FIELDS[4])
                ProductCardAttribute(__typename = __typename, isFavButtonVisible =
                        isFavButtonVisible, isShoppingCartButtonVisible =
                        isShoppingCartButtonVisible, isSoldCountVisible = isSoldCountVisible,
                        imgRatio = imgRatio)
            }

            /**
             * Adapts invoke to the ResponseFieldMapper interface for callers that take a mapper
             * rather than a function.
             */
            fun Mapper(): ResponseFieldMapper<ProductCardAttribute> = ResponseFieldMapper {
                    ProductCardAttribute.invoke(it)
            }
        }
    }

    /**
     * Response object for telreMex. Only __typename is its own field; everything selected by the
     * TelreMexResponse fragment is read through Fragments from the same JSON object.
     */
    data class TelreMex(
        val __typename: String = "TelreMexResponse",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Fragment fields go into the same writer, not under a nested key, mirroring how they
            // were read from the same object.
            fragments.marshaller().marshal(writer)
        }

        /**
         * Wrapper holding the single fragment spread at this position in the query; it has no JSON
         * key of its own.
         */
        data class Fragments(
            val telreMexResponse: TelreMexResponse
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(telreMexResponse.marshaller())
            }

            companion object {
                /**
                 * The single entry is a forFragment marker on __typename with null conditions, and
                 * readFragment uses it in place of a key of its own.
                 */
                private val RESPONSE_FIELDS:
                    Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // The lambda hands the fragment reader to TelreMexResponse.invoke, which reads
                    // the fragment's fields from the current object.
                    val telreMexResponse = readFragment<TelreMexResponse>(RESPONSE_FIELDS[0]) {
                            fragmentReader -> TelreMexResponse.invoke(fragmentReader)
                    }
                    // The !! makes the fragment mandatory, so parsing fails with
                    // NullPointerException if readFragment yields null.
                    Fragments(telreMexResponse = telreMexResponse!!)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
                        Fragments.invoke(it)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS:
                Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
                null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

            /**
             * Reads __typename first, then passes this same reader to Fragments.invoke so the
             * fragment reads from the current object. This order matches the marshaller's write
             * order.
             */
            operator fun invoke(reader: ResponseReader): TelreMex = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(this)
                TelreMex(__typename = __typename, fragments = fragments)
            }

            fun Mapper(): ResponseFieldMapper<TelreMex> = ResponseFieldMapper {
                    TelreMex.invoke(it)
            }
        }
    }

    /**
     * Same shape as TelreMex, carrying the Promotion fragment for one element of promotionList.
     */
    data class PromotionList(
        val __typename: String = "Promotion",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        data class Fragments(
            val promotion: Promotion
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(promotion.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS:
                    Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // Reads the Promotion fragment from the current list element's object.
                    val promotion = readFragment<Promotion>(RESPONSE_FIELDS[0]) { fragmentReader ->
                            Promotion.invoke(fragmentReader) }
                    // Parsing fails with NullPointerException if readFragment yields null for this
                    // element.
                    Fragments(promotion = promotion!!)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
                        Fragments.invoke(it)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS:
                Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
                null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

            /**
             * Same two-step read as TelreMex: its own __typename first, then the fragment from the
             * same reader.
             */
            operator fun invoke(reader: ResponseReader): PromotionList = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(this)
                PromotionList(__typename = __typename, fragments = fragments)
            }

            fun Mapper(): ResponseFieldMapper<PromotionList> = ResponseFieldMapper {
                    PromotionList.invoke(it)
            }
        }
    }

    /**
     * Holds the fields of both shopCategory selections in the query. All three children are
     * optional, and promotionList may be null as a whole or contain null elements.
     */
    data class ShopCategory(
        val __typename: String = "ShopCategory",
        val productCardAttribute: ProductCardAttribute?,
        val telreMex: TelreMex?,
        val promotionList: List<PromotionList?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null child passes a null marshaller, so the field is written as null rather than
            // skipped.
            writer.writeObject(RESPONSE_FIELDS[1], productCardAttribute?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[2], telreMex?.marshaller())
            // If the list is null, value?.forEach does nothing. Otherwise each element is written
            // in order, and a null element as a null object, so a three-element list with a null
            // in the middle writes three entries with the middle one null.
            writer.writeList(RESPONSE_FIELDS[3], promotionList) { value, listItemWriter ->
                value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
            }
        }

        companion object {
            /**
             * The argument map ties each telreMex argument to a query variable by name, so
             * renaming a variable in QUERY_DOCUMENT or valueMap without updating it here breaks
             * the response cache key for this field.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forObject("productCardAttribute", "productCardAttribute", null, true, emptyList()), ResponseField.forObject("telreMex", "telreMex", mapOf(
                    "startIndex" to mapOf("kind" to "Variable", "variableName" to "telreMexStartIndex"), "maxCount" to mapOf("kind" to "Variable", "variableName" to "telreMexCount"), "orderBy" to mapOf("kind" to "Variable", "variableName" to "telreMexOrderBy"), "isCuratorable" to mapOf("kind" to "Variable", "variableName" to "telreMexIsCuratorable"), "locationId" to mapOf("kind" to "Variable", "variableName" to "locationId"), "shippingType" to mapOf("kind" to "Variable", "variableName" to "shippingType"), "serviceType" to mapOf("kind" to "Variable", "variableName" to "serviceType")), true, emptyList()), ResponseField.forList("promotionList",
                    "promotionList", null, true, emptyList()))

            /**
             * Reads the four fields in index order. Only __typename is forced with !!, so the
             * three children marked optional in RESPONSE_FIELDS may come back null without failing
             * the parse.
             */
            operator fun invoke(reader: ResponseReader): ShopCategory = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val productCardAttribute =
                        readObject<ProductCardAttribute>(RESPONSE_FIELDS[1]) { reader ->
                    ProductCardAttribute.invoke(reader)
                }
                val telreMex = readObject<TelreMex>(RESPONSE_FIELDS[2]) { reader ->
                        TelreMex.invoke(reader)
                }
                // Each list element is read as an object and handed to PromotionList.invoke, so
                // the result follows the response's element order.
                val promotionList = readList<PromotionList>(RESPONSE_FIELDS[3]) { reader ->
                    reader.readObject<PromotionList> { reader ->
                        PromotionList.invoke(reader)
                    }
                }
                ShopCategory(__typename = __typename, productCardAttribute =
                        productCardAttribute, telreMex = telreMex, promotionList =
                        promotionList)
            }

            fun Mapper(): ResponseFieldMapper<ShopCategory> = ResponseFieldMapper {
                    ShopCategory.invoke(it)
            }
        }
    }

    /**
     * Same fragment-wrapper shape, carrying LayoutTemplateData for one element of the root
     * layoutTemplate list.
     */
    data class LayoutTemplate(
        val __typename: String = "LayoutTemplateData",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        data class Fragments(
            val layoutTemplateData: LayoutTemplateData
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(layoutTemplateData.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS:
                    Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // Reads the LayoutTemplateData fragment from the current element; the !! below
                    // fails parsing if it yields null.
                    val layoutTemplateData = readFragment<LayoutTemplateData>(RESPONSE_FIELDS[0]) { fragmentReader ->
                            LayoutTemplateData.invoke(fragmentReader) }
                    Fragments(layoutTemplateData = layoutTemplateData!!)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
                        Fragments.invoke(it)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS:
                Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null,
                    false, null), ResponseField.forString("__typename", "__typename", null, false, null))

            /**
             * Same two-step read as the other wrappers: own __typename, then the fragment from the
             * same reader.
             */
            operator fun invoke(reader: ResponseReader): LayoutTemplate = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(this)
                LayoutTemplate(__typename = __typename, fragments = fragments)
            }

            fun Mapper(): ResponseFieldMapper<LayoutTemplate> = ResponseFieldMapper {
                    LayoutTemplate.invoke(it)
            }
        }
    }

    /**
     * Root of the response: an optional shopCategory object and an optional list of layout
     * templates. These readers raise no error when either is null.
     */
    data class Data(
        val shopCategory: ShopCategory?,
        val layoutTemplate: List<LayoutTemplate?>?
    ) : Operation.Data {
        /**
         * Writes the root back in RESPONSE_FIELDS order, with the same null handling for the list
         * and its elements as ShopCategory's marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], shopCategory?.marshaller())
            writer.writeList(RESPONSE_FIELDS[1], layoutTemplate) { value, listItemWriter ->
                value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
            }
        }

        companion object {
            /**
             * Arguments of kind Variable name a query variable whose value comes from the request
             * variables. layoutCode, templateCode and targetType are literal strings that must
             * equal the literals in QUERY_DOCUMENT. Both kinds feed the field's cache key.
             * targetId refers to templateTargetId, which may be absent from the variables.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("shopCategory",
                    "shopCategory", mapOf("shopId" to mapOf("kind" to "Variable", "variableName" to
                    "shopId"), "categoryId" to mapOf("kind" to "Variable", "variableName" to "categoryId")), true, emptyList()), ResponseField.forList("layoutTemplate",
                    "layoutTemplate", mapOf("shopId" to mapOf("kind" to "Variable", "variableName" to
                    "shopId"), "layoutCode" to "MobileHome", "templateCode" to "SpCatAd",
                    "targetType" to "ShopCategory", "targetId" to mapOf("kind" to "Variable", "variableName" to "templateTargetId")), true,
                    emptyList()))

            /**
             * Reads shopCategory, then layoutTemplate; neither uses !!, so a response with both
             * null still yields a Data holding two nulls.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val shopCategory = readObject<ShopCategory>(RESPONSE_FIELDS[0]) { reader ->
                        ShopCategory.invoke(reader)
                }
                val layoutTemplate = readList<LayoutTemplate>(RESPONSE_FIELDS[1]) { reader ->
                    reader.readObject<LayoutTemplate> { reader ->
                        LayoutTemplate.invoke(reader)
                    }
                }
                Data(shopCategory = shopCategory, layoutTemplate = layoutTemplate)
            }

            /**
             * The same instance-free adapter as the nested Mappers, here for the root type.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
                    Data.invoke(it)
            }
        }
    }

    /**
     * Constants shared by every instance and identical for every variable set: the operation id,
     * the query text and the operation name.
     */
    companion object {
        const val OPERATION_ID: String = "ba313a15fd78a29c27e48147683c053797b88977bf3346a66ba90f787b314c9c"

        /**
         * The query selects shopCategory twice with the same arguments; GraphQL merges both
         * selections into one response object, which is why ShopCategory reads
         * productCardAttribute, telreMex and promotionList from a single object.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query android_getSalePageInit_v2(${'$'}shopId: Int!, ${'$'}categoryId: Int!, ${'$'}telreMexOrderBy: String, ${'$'}telreMexIsCuratorable: Boolean, ${'$'}telreMexStartIndex: Int!, ${'$'}telreMexCount: Int!, ${'$'}templateTargetId: String, ${'$'}locationId: Int, ${'$'}shippingType: [String!], ${'$'}serviceType: String) {\n" +
                "  shopCategory(shopId: ${'$'}shopId, categoryId: ${'$'}categoryId) {\n" +
                "    __typename\n" +
                "    productCardAttribute {\n" +
                "      __typename\n" +
                "      isFavButtonVisible\n" +
                "      isShoppingCartButtonVisible\n" +
                "      isSoldCountVisible\n" +
                "      imgRatio\n" +
                "    }\n" +
                "    telreMex(startIndex: ${'$'}telreMexStartIndex, maxCount: ${'$'}telreMexCount, orderBy: ${'$'}telreMexOrderBy, isCuratorable: ${'$'}telreMexIsCuratorable, locationId: ${'$'}locationId, shippingType: ${'$'}shippingType, serviceType: ${'$'}serviceType) {\n" +
                "      __typename\n" +
                "      ... TelreMexResponse\n" +
                "    }\n" +
                "  }\n" +
                "  layoutTemplate(shopId: ${'$'}shopId, layoutCode: \"MobileHome\", templateCode: \"SpCatAd\", targetType: \"ShopCategory\", targetId: ${'$'}templateTargetId) {\n" +
                "    __typename\n" +
                "    ... LayoutTemplateData\n" +
                "  }\n" +
                "  shopCategory(shopId: ${'$'}shopId, categoryId: ${'$'}categoryId) {\n" +
                "    __typename\n" +
                "    promotionList {\n" +
                "      __typename\n" +
                "      ... Promotion\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment LayoutTemplateData on LayoutTemplateData {\n" +
                "  __typename\n" +
                "  act\n" +
                "  color\n" +
                "  displayDef\n" +
                "  link\n" +
                "  order\n" +
                "  picHeight\n" +
                "  picWidth\n" +
                "  picturePath {\n" +
                "    __typename\n" +
                "    fullUrl\n" +
                "    imagePath\n" +
                "    lastUpdatedTime\n" +
                "    rootUrl\n" +
                "  }\n" +
                "  price\n" +
                "  salePageId\n" +
                "  slaveTitle\n" +
                "  suggestPrice\n" +
                "  targetInfo {\n" +
                "    __typename\n" +
                "    targetAct\n" +
                "    targetId\n" +
                "    targetPosition\n" +
                "    targetProperty\n" +
                "    targetType\n" +
                "  }\n" +
                "  title\n" +
                "}\n" +
                "fragment TelreMexResponse on TelreMexResponse {\n" +
                "  __typename\n" +
                "  dataSource\n" +
                "  listModeDef\n" +
                "  orderByDef\n" +
                "  telreMex {\n" +
                "    __typename\n" +
                "    ... SalePage\n" +
                "  }\n" +
                "  shopCategoryId\n" +
                "  shopCategoryName\n" +
                "  statusDef\n" +
                "  totalSize\n" +
                "  priceRange {\n" +
                "    __typename\n" +
                "    max\n" +
                "    min\n" +
                "  }\n" +
                "  tags {\n" +
                "    __typename\n" +
                "    ...ProductTag\n" +
                "  }\n" +
                "}\n" +
                "fragment SalePage on SalePage {\n" +
                "  __typename\n" +
                "  salePageId\n" +
                "  title\n" +
                "  price\n" +
                "  isDynamicPic\n" +
                "  dynamicPicUrl\n" +
                "  picList\n" +
                "  picUrl\n" +
                "  suggestPrice\n" +
                "  sellingStartDateTime\n" +
                "  isSoldOut\n" +
                "  isComingSoon\n" +
                "  soldOutActionType\n" +
                "}\n" +
                "fragment ProductTag on ItemTag {\n" +
                "  __typename\n" +
                "  isGroupShowMore\n" +
                "  groups {\n" +
                "    __typename\n" +
                "    groupDisplayName\n" +
                "    groupId\n" +
                "    isKeyShowMore\n" +
                "    keys {\n" +
                "      __typename\n" +
                "      keyDisplayName\n" +
                "      keyId\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment Promotion on Promotion {\n" +
                "  __typename\n" +
                "  description\n" +
                "  endTime\n" +
                "  id\n" +
                "  name\n" +
                "  promotionConditionDiscountType\n" +
                "  promotionConditionType\n" +
                "  rules\n" +
                "  startTime\n" +
                "}")

        /**
         * The returned name equals the operation name declared after the query keyword in
         * QUERY_DOCUMENT, so the two must change together.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "android_getSalePageInit_v2"
        }
    }
}
