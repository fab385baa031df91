/*
 * Asks a GraphQL server whether the app is enabled for one shop and OS type, and maps the JSON
 * reply into nested Kotlin data classes. The two constructor values become the operation's
 * variables, written both through a marshaller and as a plain map. Parsing and request-body
 * building go to Apollo's SimpleOperationResponseParser and OperationRequestBodyComposer, and each
 * ByteString or default-adapter overload ends in the BufferedSource one. Replies are read Data,
 * then AppState, then AppEnableStatus, each reading its fields by index in its own RESPONSE_FIELDS
 * array, and the marshallers write them back in the same order.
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
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class AppEnableStatusQuery(
    val shopId: Int,
    val osType: String
) : Query<AppEnableStatusQuery.Data, AppEnableStatusQuery.Data, Operation.Variables> {
    /**
     * Every instance returns the same constant, whatever shopId and osType hold.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Operation.Variables = variables

    /**
     * Builds a fresh Data from each reader through Data's companion invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

    /**
     * Raw and wrapped data are both Data here, so the value passes through unchanged, null
     * included.
     */
    override fun wrapData(data: Data?): Data? = data

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into a new okio Buffer so that the BufferedSource overload does the
     * parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Passes autoPersistQueries as false and withQueryDocument as true, so the full query text
     * goes in the body.
     */
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // These names must match $shopId and $osType in QUERY_DOCUMENT and the variableName
        // entries in AppState's field arguments.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeInt("shopId", shopId)
            writer.writeString("osType", osType)
        }

        // Builds a new map on each call that mirrors the marshaller; shopId 7 and osType "ios"
        // give {shopId=7, osType=ios}.
        override fun valueMap(): Map<String, Any?> {
            val valueMap: MutableMap<String, Any?> = mutableMapOf()
            valueMap["shopId"] = shopId
            valueMap["osType"] = osType
            return valueMap
        }
    }

    data class Data(
        val appState: AppState?
    ) : Operation.Data {
        /**
         * A null appState is written as a null object for that field.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], appState?.marshaller())
        }

        companion object {
            /**
             * The true flag marks appState as nullable, and the null argument map means it takes
             * no arguments.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("appState", "appState", null, true, listOf())
            )

            operator fun invoke(reader: ResponseReader): Data = Data(
                appState = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                    AppState(reader)
                }
            )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
        }
    }

    data class AppState(
        val __typename: String = "AppState",
        val appEnableStatus: AppEnableStatus?
    ) {
        /**
         * Writes in the same order as RESPONSE_FIELDS, index 0 then index 1.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], appEnableStatus?.marshaller())
        }

        companion object {
            /**
             * The appEnableStatus arguments name operation variables instead of holding values, so
             * one field definition serves any shopId and osType.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, listOf()),
                ResponseField.forObject("appEnableStatus", "appEnableStatus", mapOf(
                    "shopId" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "shopId"
                    ),
                    "osType" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "osType"
                    )
                ), true, listOf())
            )

            /**
             * __typename is declared non-nullable, so the !! throws NullPointerException if the
             * reader returns null for it.
             */
            operator fun invoke(reader: ResponseReader): AppState = AppState(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                appEnableStatus = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
                    AppEnableStatus(reader)
                }
            )

            fun Mapper(): ResponseFieldMapper<AppState> = ResponseFieldMapper { invoke(it) }
        }
    }

    data class AppEnableStatus(
        val __typename: String = "AppEnableStatus",
        val isEnable: Boolean?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // isEnable is passed as is, so a null value is written as null.
            writer.writeBoolean(RESPONSE_FIELDS[1], isEnable)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, listOf()),
                ResponseField.forBoolean("isEnable", "isEnable", null, true, listOf())
            )

            /**
             * isEnable is nullable, so the result can be true, false or null, and callers must
             * handle all three.
             */
            operator fun invoke(reader: ResponseReader): AppEnableStatus = AppEnableStatus(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                isEnable = reader.readBoolean(RESPONSE_FIELDS[1])
            )

            fun Mapper(): ResponseFieldMapper<AppEnableStatus> = ResponseFieldMapper { invoke(it) }
        }
    }

    companion object {
        /**
         * Fixed identifier of this operation; it must change whenever QUERY_DOCUMENT changes.
         */
        const val OPERATION_ID: String =
            "b8ff9200738cc9b4bd362b867a01acdc06fbbb1466df6b0f663ea611e625e680"

        /**
         * The ${"$"} pieces put a literal dollar sign into the text so Kotlin does not read
         * $shopId as a template; the query is minified once, when the companion object is first
         * used.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |query appEnableStatus(${"$"}shopId: Int!, ${"$"}osType: String!) {
            |  appState {
            |    __typename
            |    appEnableStatus(shopId: ${"$"}shopId, osType: ${"$"}osType) {
            |      __typename
            |      isEnable
            |    }
            |  }
            |}
            """.trimMargin()
        )

        /**
         * Must equal the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "appEnableStatus"
        }
    }
}
