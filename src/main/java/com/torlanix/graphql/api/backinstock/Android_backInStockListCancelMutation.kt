/*
 * Sends the deleteBackInStock GraphQL mutation using a shop id, sale id, SKU id and member code,
 * and turns the server's reply into typed objects. Requests are built by handing this object to
 * OperationRequestBodyComposer, which reads the minified query document and the variables object.
 * Replies pass through the parse overloads into SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data and, nested inside it, DeleteBackInStock. Each nested type
 * pairs a RESPONSE_FIELDS table with a reader-side invoke and a writer-side marshaller that use
 * the same array positions, so the table order must stay in step with both.
 */
package com.torlanix.graphql.api.backinstock

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The four constructor values are the only inputs, and their non-null Kotlin types match the Int!
 * and String! declarations in the query document.
 */
data class Android_backInStockListCancelMutation(
    val shopId: Int,
    val saleId: String,
    val skuId: String,
    val memberCode: String
) : Mutation<Android_backInStockListCancelMutation.Data, Android_backInStockListCancelMutation.Data, Operation.Variables> {
    /**
     * Returns the same string as OPERATION_ID in the companion, but as a separate literal, so the
     * two must be changed together.
     */
    override fun operationId(): String = "8e95d6dda7d04d9536a33cd0619a87b61ef904af0ee41d4899f00ef27292bad7"

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Each call returns a new mapper that delegates to Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { Data(it) }
    }

    override fun wrapData(data: Data?): Data? = data

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Every other parse overload ends up here, handing the source, this operation and the
        // adapters to the shared parser.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Wraps the bytes in an okio Buffer so that the BufferedSource overload does the parsing.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Passes false for autoPersistQueries and true for withQueryDocument, so the body carries
        // the full query text and does not use automatic persisted queries.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // These names must match the $-variables in QUERY_DOCUMENT; saleId goes out under
                // its own name and is passed as the salePageId input field only inside the query
                // text.
                writer.writeInt("shopId", shopId)
                writer.writeString("saleId", saleId)
                writer.writeString("skuId", skuId)
                writer.writeString("memberCode", memberCode)
            }
        }

        // Holds the same four entries as the marshaller, keyed by variable name, so shopId 12
        // becomes the entry "shopId" to 12.
        override fun valueMap(): Map<String, Any> {
            return mutableMapOf<String, Any>().also { map ->
                map["shopId"] = shopId
                map["saleId"] = saleId
                map["skuId"] = skuId
                map["memberCode"] = memberCode
            }
        }
    }

    /**
     * deleteBackInStock is nullable because its response field is declared optional by the true
     * argument below, so a null in the reply yields Data(null) instead of an error.
     */
    data class Data(val deleteBackInStock: DeleteBackInStock?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // When deleteBackInStock is null, a null marshaller is passed and the field is
                // written as null.
                writer.writeObject(RESPONSE_FIELDS[0], deleteBackInStock?.marshaller())
            }
        }

        companion object {
            /**
             * The arguments map mirrors the call in the query text, with each value a Variable
             * reference looked up by variable name; salePageId points at the variable saleId.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "deleteBackInStock",
                    "deleteBackInStock",
                    mapOf(
                        "shopId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "shopId"
                        ),
                        "input" to mapOf(
                            "memberCode" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "memberCode"
                            ),
                            "salePageId" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "saleId"
                            ),
                            "skuId" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "skuId"
                            )
                        )
                    ),
                    true,
                    listOf()
                )
            )

            fun Mapper() = ResponseFieldMapper { Data(it) }

            /**
             * readObject builds DeleteBackInStock from a nested reader scoped to the
             * deleteBackInStock object.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    deleteBackInStock = reader.readObject<Android_backInStockListCancelMutation.DeleteBackInStock>(
                        RESPONSE_FIELDS[0]
                    ) { reader2 ->
                        Android_backInStockListCancelMutation.DeleteBackInStock(
                            reader2
                        )
                    }
                )
            }
        }
    }

    /**
     * The "BackInStockResponse" default applies only when the class is built directly; when it is
     * read from a response, the server's __typename is used.
     */
    data class DeleteBackInStock(
        val __typename: String = "BackInStockResponse",
        val message: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // Indexes 0 and 1 must match the order of RESPONSE_FIELDS below.
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], message)
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, listOf()),
                ResponseField.forString("message", "message", null, true, listOf())
            )

            fun Mapper() = ResponseFieldMapper { DeleteBackInStock(it) }

            operator fun invoke(reader: ResponseReader): DeleteBackInStock {
                return DeleteBackInStock(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])
                )
            }
        }
    }

    companion object {
        const val OPERATION_ID =
            "8e95d6dda7d04d9536a33cd0619a87b61ef904af0ee41d4899f00ef27292bad7"

        /**
         * trimMargin strips the leading bars, and ${'$'} yields a literal dollar sign; the
         * minifier then compacts the text once, when the companion is initialised.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            """
            |mutation android_backInStockListCancel(${'$'}shopId: Int!, ${'$'}saleId: String!, ${'$'}skuId: String!, ${'$'}memberCode: String!) {
            |  deleteBackInStock(shopId: ${'$'}shopId, input: {memberCode: ${'$'}memberCode, salePageId: ${'$'}saleId, skuId: ${'$'}skuId}) {
            |    __typename
            |    message
            |  }
            |}
            """.trimMargin()
        )

        /**
         * The reported name matches the name in the mutation text, so the two must change
         * together.
         */
        val OPERATION_NAME = object : OperationName {
            override fun name(): String = "android_backInStockListCancel"
        }
    }
}
