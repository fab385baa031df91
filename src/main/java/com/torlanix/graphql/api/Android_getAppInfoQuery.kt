/*
 * Defines a GraphQL query that fetches one shop's app info with the device fixed to ANDROID, and
 * handles building the request and parsing the response. A caller creates it with a shopId. The
 * variables object passes that id to OperationRequestBodyComposer when the request body is built.
 * On parsing, SimpleOperationResponseParser calls responseFieldMapper, which builds Data, then
 * AppInfo, and then AsAndroidAppInfo only when the returned type is AndroidAppInfo. Each nested
 * class reads and writes by position in its own RESPONSE_FIELDS array, so its invoke and
 * marshaller must use the same indices.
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

/**
 * shopId is the only constructor property, so it alone decides equals and hashCode. The query text
 * and operation id are shared by all instances.
 */
data class Android_getAppInfoQuery(
    val shopId: Int
) : Query<Android_getAppInfoQuery.Data, Android_getAppInfoQuery.Data, Operation.Variables> {

    companion object {
        /**
         * Returned by operationId(). Apollo uses it to identify this query to the server when
         * automatic persisted queries are enabled, so it must stay in step with QUERY_DOCUMENT.
         */
        const val OPERATION_ID: String =
            "2370dfd0b266a8a35e74f8ed6d9fdee520c422fb54ba965c5d5d0074184c75f2"
        /**
         * The ${'$'} escape puts a literal dollar sign into the raw string, so $shopId reaches the
         * server as a GraphQL variable and not as a Kotlin template. trimMargin removes the |
         * prefixes before minify collapses the whitespace.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
        |query android_getAppInfo(${'$'}shopId: Int!) {
        |  appInfo(shopId: ${'$'}shopId, device: ANDROID) {
        |    __typename
        |    ... on AndroidAppInfo {
        |      packageName
        |      isNonGooglePlay
        |    }
        |  }
        |}
        """.trimMargin()
        )
        /**
         * This must match the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "android_getAppInfo"
            }
        }
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // valueMap and marshaller must list the same variables. A new query variable has to be
        // added to both.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["shopId"] = shopId
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeInt("shopId", shopId)
            }
        }
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader ->
            Data(responseReader)
        }
    }

    /**
     * Data is both the raw and the wrapped type here, so the value is passed through unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The parser reads the JSON response and hands the data object to responseFieldMapper to
        // build Data.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The ByteString overloads write the bytes into an okio Buffer and delegate. The overloads
        // without adapters use DEFAULT, which is enough because this query uses only the built-in
        // scalars Int, String and Boolean.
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

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Persisted queries are off (false) and the full document text is included (true).
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    data class Data(
        val appInfo: AppInfo?
    ) : Operation.Data {

        companion object {
            /**
             * The shopId argument is a reference to the variable named shopId, so it takes the
             * value from variables(). device is a literal. optional=true allows appInfo to be
             * null.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "appInfo", "appInfo", mapOf<String, Any>(
                        "shopId" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "shopId"
                        ),
                        "device" to "ANDROID"
                    ), true, null
                )
            )

            operator fun invoke(
                reader: ResponseReader
            ): Data {
                // readObject gives null when appInfo is null in the response. Otherwise it passes
                // a nested reader to AppInfo.
                return Data(
                    appInfo = reader.readObject<AppInfo>(RESPONSE_FIELDS[0]) { reader ->
                        AppInfo(reader)
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
                Data(responseReader)
            }
        }

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], appInfo?.marshaller())
            }
        }
    }

    data class AppInfo(
        val __typename: String = "AppInfo",
        val asAndroidAppInfo: AsAndroidAppInfo?
    ) {

        companion object {
            /**
             * Index 0 is the required __typename. Index 1 is the fragment entry, keyed on
             * __typename because the type condition is checked against it.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                // Only read when the concrete type is AndroidAppInfo
                ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    listOf(ResponseField.Condition.typeCondition(arrayOf("AndroidAppInfo")))
                )
            )

            operator fun invoke(
                reader: ResponseReader
            ): AppInfo {
                // Example: if __typename is "AndroidAppInfo", the fragment is read from the same
                // object and asAndroidAppInfo is built. For any other type name, it is null. A
                // missing __typename makes the !! throw.
                return AppInfo(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    asAndroidAppInfo = reader.readFragment<AsAndroidAppInfo>(RESPONSE_FIELDS[1]) { reader ->
                        AsAndroidAppInfo(reader)
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<AppInfo> = ResponseFieldMapper { responseReader ->
                AppInfo(responseReader)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The fragment's fields are written at the same object level as __typename, not
                // nested. A null is passed when the type was not AndroidAppInfo.
                writer.writeFragment(asAndroidAppInfo?.marshaller())
            }
        }
    }

    /**
     * AsAndroidAppInfo is the only class shown that implements this interface.
     */
    interface AppInfoAppInfo {
        fun marshaller(): ResponseFieldMarshaller
    }

    data class AsAndroidAppInfo(
        val __typename: String = "AndroidAppInfo",
        val packageName: String?,
        val isNonGooglePlay: Boolean
    ) : AppInfoAppInfo {

        companion object {
            /**
             * Indices 0 to 2 are used in this order by both invoke and marshaller below.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("packageName", "packageName", null, true, null),
                ResponseField.forBoolean("isNonGooglePlay", "isNonGooglePlay", null, false, null)
            )

            operator fun invoke(
                reader: ResponseReader
            ): AsAndroidAppInfo {
                return AsAndroidAppInfo(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    packageName = reader.readString(RESPONSE_FIELDS[1]),
                    isNonGooglePlay = reader.readBoolean(RESPONSE_FIELDS[2])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<AsAndroidAppInfo> = ResponseFieldMapper { responseReader ->
                AsAndroidAppInfo(responseReader)
            }
        }

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], packageName)
                writer.writeBoolean(RESPONSE_FIELDS[2], isNonGooglePlay)
            }
        }
    }
}
