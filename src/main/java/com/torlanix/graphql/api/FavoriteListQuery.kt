/*
 * Defines a GraphQL query that fetches the favorite entries for one shop and turns the server's
 * JSON reply into typed Kotlin objects. The query supplies its document, name and single Int
 * variable, and Apollo's request composer builds the request body from them. Every parse overload
 * funnels into SimpleOperationResponseParser, which calls responseFieldMapper to build Data. Data
 * reads the "favorite" list and builds each element through Favorite's reader. Each marshaller
 * writes the same fields back out in the same order as its reader.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * shopId is the only input, so two queries with the same shopId compare equal as data classes.
 */
data class FavoriteListQuery(val shopId: Int)
    : Query<FavoriteListQuery.Data, FavoriteListQuery.Data, Operation.Variables> {

    override fun operationId(): String = OPERATION_ID
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun name(): OperationName = OPERATION_NAME

    /**
     * The anonymous Variables object reads shopId from the enclosing query, so valueMap and
     * marshaller always report the same value.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            // Keys here must match the $shopId variable declared in QUERY_DOCUMENT, or the server
            // will not bind the argument.
            val result: MutableMap<String, Any> = LinkedHashMap()
            result["shopId"] = shopId
            return result
        }

        // Writes shopId under the same name as the valueMap key, so the serialized variables and
        // the map agree.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeInt("shopId", shopId)
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Data is returned unchanged because the query's data type and its wrapped type are the same
     * class.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The parser uses this mapper to build the root Data from the response's data object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        val buffer = Buffer()
        buffer.write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Defaults turn persisted queries off and include the document text in the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    data class Data(val favorite: List<Favorite?>?): Operation.Data {
        companion object {

            /**
             * The argument map binds the field's shopId argument to the shopId variable; true
             * marks the list itself as nullable.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forList("favorite", "favorite", mapOf<String, Any>("shopId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "shopId")), true, emptyList()))

            /**
             * readList yields null for a null field, and readObject can yield null items, matching
             * List<Favorite?>?.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                    favorite = reader.readList<Favorite>(RESPONSE_FIELDS[0]) { listItemReader -> listItemReader.readObject { reader -> Favorite(reader) } }
            )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }
        }

        // A null list leaves forEach unrun; a null element passes a null marshaller to
        // writeObject.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer -> writer.writeList(RESPONSE_FIELDS[0], favorite) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } } }
    }

    /**
     * __typename defaults to "FavoriteResult" only for hand-built instances; the reader always
     * supplies the server's value.
     */
    data class Favorite(
        val __typename: String = "FavoriteResult",
        val salePageId: Int?,
        val title: String?,
        val picUrl: String?,
        val suggestPrice: Double?,
        val price: Double?,
        val shopId: Int?) {

        companion object {

            /**
             * Indices run 0 __typename (non-null) through 6 shopId. invoke and marshaller address
             * fields by these indices, so reordering this array without updating both would swap
             * fields of the same type, such as title and picUrl.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", emptyMap<String, Any>(), false, emptyList()), ResponseField.forInt("salePageId", "salePageId", emptyMap<String, Any>(), true, emptyList()), ResponseField.forString("title", "title", emptyMap<String, Any>(), true, emptyList()), ResponseField.forString("picUrl", "picUrl", emptyMap<String, Any>(), true, emptyList()), ResponseField.forDouble("suggestPrice", "suggestPrice", emptyMap<String, Any>(), true, emptyList()), ResponseField.forDouble("price", "price", emptyMap<String, Any>(), true, emptyList()), ResponseField.forInt("shopId", "shopId", emptyMap<String, Any>(), true, emptyList()))

            operator fun invoke(reader: ResponseReader): Favorite = Favorite(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    salePageId = reader.readInt(RESPONSE_FIELDS[1]),
                    title = reader.readString(RESPONSE_FIELDS[2]),
                    picUrl = reader.readString(RESPONSE_FIELDS[3]),
                    suggestPrice = reader.readDouble(RESPONSE_FIELDS[4]),
                    price = reader.readDouble(RESPONSE_FIELDS[5]),
                    shopId = reader.readInt(RESPONSE_FIELDS[6])
            )

            fun Mapper(): ResponseFieldMapper<Favorite> = ResponseFieldMapper.invoke { Favorite(it) }
        }

        /**
         * Writes fields in the same index order the reader uses, so a marshalled Favorite reads
         * back into an equal instance.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], salePageId)
            writer.writeString(RESPONSE_FIELDS[2], title)
            writer.writeString(RESPONSE_FIELDS[3], picUrl)
            writer.writeDouble(RESPONSE_FIELDS[4], suggestPrice)
            writer.writeDouble(RESPONSE_FIELDS[5], price)
            writer.writeInt(RESPONSE_FIELDS[6], shopId)
        }
    }

    companion object {

        /**
         * Returned by operationId() and passed to the request composer as this operation's
         * identifier.
         */
        const val OPERATION_ID: String = "a035b693fcb5263d74c83dd62fdf2009eb12ba7918059b6ec3a2116014553dab"

        /**
         * Minified once when the companion loads; the escaped \$ keeps $shopId literal, and the
         * selected fields must stay in step with Favorite.RESPONSE_FIELDS.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query FavoriteList(\$shopId: Int!) {\n"
                + "  favorite(shopId: \$shopId) {\n"
                + "    __typename\n"
                + "    salePageId\n"
                + "    title\n"
                + "    picUrl\n"
                + "    suggestPrice\n"
                + "    price\n"
                + "    shopId\n"
                + "  }\n"
                + "}")

        /**
         * "FavoriteList" matches the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "FavoriteList"
        }
    }
}
