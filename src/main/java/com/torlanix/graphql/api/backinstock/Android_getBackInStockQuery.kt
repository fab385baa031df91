/*
 * Defines one Apollo GraphQL query: the operation holds three variables, a fixed operation id and
 * the query text, and nests four response types (Data, BackInStock, SubscribedSku, SkuList), one
 * for each level of the query's selection. A request is built by handing the operation to
 * OperationRequestBodyComposer. A response goes through parse, which reaches
 * SimpleOperationResponseParser. Each response type pairs a RESPONSE_FIELDS array with a companion
 * invoke that reads fields by index and a marshaller that writes them back by the same indexes, so
 * the array order, the reading order and the writing order must agree.
 */
package com.torlanix.graphql.api.backinstock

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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException

/**
 * The constructor values are the query variables: shopId and memberCode go to backInStock, and
 * salePageId goes to subscribedSku. Because this is a data class, equals and hashCode cover only
 * these three values, not the variables field declared in the body.
 */
data class Android_getBackInStockQuery(val shopId: Int, val memberCode: String, val
        salePageId: String) : Query<Android_getBackInStockQuery.Data,
        Android_getBackInStockQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = AndroidGetBackInStockQueryVariablesClosure(this)

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data is both the parsed type and the wrapped type, so data passes through unchanged,
     * including null.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
            AndroidGetBackInStockQueryResponseFieldMapperInlinedInvokeClosure()

    /**
     * This overload uses no persisted-query mode, includes the full query text and uses the
     * default scalar adapters; the other overloads let callers replace these.
     */
    override fun composeRequestBody(): okio.ByteString = OperationRequestBodyComposer.compose(operation =
            this, autoPersistQueries = false, withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString =
            OperationRequestBodyComposer.compose(operation = this, autoPersistQueries = false,
            withQueryDocument = true, scalarTypeAdapters = scalarTypeAdapters)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): okio.ByteString = OperationRequestBodyComposer.compose(operation = this,
            autoPersistQueries = autoPersistQueries, withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters)

    /**
     * Every parse overload ends up here: the byte-string forms reach it through a buffer, and the
     * others fill in ScalarTypeAdapters.DEFAULT. An IOException from reading the source propagates
     * to the caller.
     */
    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource,
            scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource): Response<Data> = parse(source =
            source, scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: okio.ByteString): Response<Data> = parse(byteString =
            byteString, scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> {
        // The bytes are copied into an okio Buffer, which is a BufferedSource, so the source-based
        // parser can read them.
        val buffer = okio.Buffer().write(byteString)
        return parse(source = buffer, scalarTypeAdapters = scalarTypeAdapters)
    }

    /**
     * This is one entry of skuList, and every field except __typename may be null. The default
     * __typename, SkuProductCard, applies only when an instance is built directly, because invoke
     * always passes the value it read.
     */
    data class SkuList(
        val __typename: String = "SkuProductCard",
        val id: String?,
        val propertyName: String?,
        val isSoldOut: Boolean?
    ) {
        /**
         * Indexes 0 to 3 must line up with RESPONSE_FIELDS so that each value is written under its
         * own field name.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], propertyName)
            writer.writeBoolean(RESPONSE_FIELDS[3], isSoldOut)
        }

        companion object {
            /**
             * The array order fixes the indexes used by invoke and marshaller: 0 is __typename
             * (required), 1 is id, 2 is propertyName and 3 is isSoldOut (the last three are
             * optional).
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(responseName = "__typename", fieldName =
                    "__typename", arguments = emptyMap(), optional = false, conditions =
                    emptyList()), ResponseField.forString(responseName = "id", fieldName = "id",
                    arguments = emptyMap(), optional = true, conditions = emptyList()),
                    ResponseField.forString(responseName = "propertyName", fieldName =
                    "propertyName", arguments = emptyMap(), optional = true, conditions =
                    emptyList()), ResponseField.forBoolean(responseName = "isSoldOut", fieldName =
                    "isSoldOut", arguments = emptyMap(), optional = true, conditions = emptyList())
            )

            operator fun invoke(reader: ResponseReader): SkuList = reader.run {
                // __typename is declared non-optional, so a null read throws NullPointerException
                // and the parse of this object stops.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val id = readString(RESPONSE_FIELDS[1])
                val propertyName = readString(RESPONSE_FIELDS[2])
                val isSoldOut = readBoolean(RESPONSE_FIELDS[3])
                SkuList(__typename = __typename, id = id, propertyName = propertyName, isSoldOut =
                isSoldOut)
            }

            fun Mapper(): ResponseFieldMapper<SkuList> =
                    AndroidGetBackInStockQuerySkuListCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * This holds the SKU entries under subscribedSku, and both the list and its items may be null.
     */
    data class SubscribedSku(
        val __typename: String = "SubscribedSku",
        val skuList: List<SkuList?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // writeList hands the items to the list writer passed as the third argument, so the
            // element format is decided there, not in this lambda.
            writer.writeList(RESPONSE_FIELDS[1], skuList,
                    AndroidGetBackInStockQuerySubscribedSkuMarshallerClosure1x1)
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(responseName = "__typename", fieldName =
                    "__typename", arguments = emptyMap(), optional = false, conditions =
                    emptyList()), ResponseField.forList(responseName = "skuList", fieldName =
                    "skuList", arguments = emptyMap(), optional = true, conditions = emptyList())
            )

            operator fun invoke(reader: ResponseReader): SubscribedSku = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val skuList = readList(RESPONSE_FIELDS[1],
                        AndroidGetBackInStockQuerySubscribedSkuCompanionInvokeSkuListClosure1x1)
                SubscribedSku(__typename = __typename, skuList = skuList)
            }

            fun Mapper(): ResponseFieldMapper<SubscribedSku> =
                    AndroidGetBackInStockQuerySubscribedSkuCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * This is the object returned under backInStock, and it carries the subscription data selected
     * for the salePageId variable.
     */
    data class BackInStock(
        val __typename: String = "BackInStock",
        val subscribedSku: SubscribedSku?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null subscribedSku passes a null marshaller, so the field is written without
            // nested content.
            writer.writeObject(RESPONSE_FIELDS[1], subscribedSku?.marshaller())
        }

        companion object {
            /**
             * The arguments map binds subscribedSku's salePageId argument to the operation
             * variable of the same name rather than to a literal value, so the value comes from
             * variables() at request time.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(responseName = "__typename", fieldName =
                    "__typename", arguments = emptyMap(), optional = false, conditions =
                    emptyList()), ResponseField.forObject(responseName = "subscribedSku",
                    fieldName = "subscribedSku", arguments = mapOf("salePageId" to mapOf("kind"
                    to "Variable", "variableName" to "salePageId")), optional = true, conditions =
                    emptyList())
            )

            operator fun invoke(reader: ResponseReader): BackInStock = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val subscribedSku = readObject(RESPONSE_FIELDS[1],
                        AndroidGetBackInStockQueryBackInStockCompanionInvokeSubscribedSkuClosure1x1)
                BackInStock(__typename = __typename, subscribedSku = subscribedSku)
            }

            /**
             * Unlike the other Mapper functions, this one is written as a lambda that calls invoke
             * directly.
             */
            fun Mapper(): ResponseFieldMapper<BackInStock> = ResponseFieldMapper { reader ->
                BackInStock.invoke(reader)
            }
        }
    }

    /**
     * This is the root of the response, and the parsed Response<Data> carries it.
     */
    data class Data(
        val backInStock: BackInStock?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], backInStock?.marshaller())
        }

        companion object {
            /**
             * backInStock takes two arguments bound to variables, shopId and memberCode, and they
             * mirror the argument list in QUERY_DOCUMENT; a renamed variable must change in both
             * places.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject(responseName = "backInStock", fieldName =
                    "backInStock", arguments = mapOf("shopId" to mapOf("kind" to "Variable",
                    "variableName" to "shopId"), "memberCode" to mapOf("kind" to "Variable",
                    "variableName" to "memberCode")), optional = true, conditions = emptyList())
            )

            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val backInStock = readObject(RESPONSE_FIELDS[0],
                        AndroidGetBackInStockQueryDataCompanionInvokeBackInStockClosure1x1)
                Data(backInStock = backInStock)
            }

            fun Mapper(): ResponseFieldMapper<Data> =
                    AndroidGetBackInStockQueryDataCompanionMapperInlinedInvokeClosure()
        }
    }

    companion object {
        /**
         * This is the fixed identifier returned by operationId().
         */
        const val OPERATION_ID: String =
                "24422fd910a496c5b7ab85c15775f61d55cc1771b871a8ec0df6889b7454e6f7"

        /**
         * The value is computed once when the companion initializes, and minify compacts the
         * whitespace of the multi-line text below. The dollar signs are escaped so that Kotlin
         * keeps $shopId and the other variables as literal GraphQL variables instead of string
         * templates.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query android_getBackInStock(\$shopId: Int!, \$memberCode: String!, \$salePageId: String!) {\n" +
                "  backInStock(shopId: \$shopId, memberCode: \$memberCode) {\n" +
                "    __typename\n" +
                "    subscribedSku(salePageId: \$salePageId) {\n" +
                "      __typename\n" +
                "      skuList {\n" +
                "        __typename\n" +
                "        id\n" +
                "        propertyName\n" +
                "        isSoldOut\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )

        /**
         * This matches the operation name declared in QUERY_DOCUMENT, and name() returns it.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "android_getBackInStock"
        }
    }
}
