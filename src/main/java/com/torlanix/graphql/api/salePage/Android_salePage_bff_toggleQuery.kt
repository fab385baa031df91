/*
 * Defines a GraphQL query that sends a shop id and a device and reads back one boolean,
 * isUsingBffSalePageApi, nested under remoteConfig and salePageConfig. The query object gives the
 * Apollo runtime its variables, document text, name and id, and every parse overload ends in
 * SimpleOperationResponseParser using the Data mapper. Parsing goes from Data to RemoteConfig,
 * then AsAndroidRemoteConfig, then SalePageConfig, and each companion invoke reads its fields by
 * index from its own RESPONSE_FIELDS. Each marshaller writes the same fields back in the same
 * order. The fragment field carries a type condition on AndroidRemoteConfig, so the nullable
 * asAndroidRemoteConfig holds that subtype's fields.
 */
package com.torlanix.graphql.api.salePage

import com.torlanix.graphql.api.type.Device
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
 * "Android 商品頁面 BFF 開關"
 */
data class Android_salePage_bff_toggleQuery(
    val shopId: Int,
    val device: Device
) : Query<
        Android_salePage_bff_toggleQuery.Data,
        Android_salePage_bff_toggleQuery.Data,
        Operation.Variables
        > {
    // Exposes the query arguments shopId and device
    @Transient
    private val variablesField: Operation.Variables = object : ValueMapVariables() {
        // The keys must match the variable names declared in QUERY_DOCUMENT and the variableName
        // entries in Data.RESPONSE_FIELDS, because the remoteConfig arguments look their values up
        // by these names.
        override fun valueMap(): Map<String, Any?> = mapOf(
            "shopId" to this@Android_salePage_bff_toggleQuery.shopId,
            "device" to this@Android_salePage_bff_toggleQuery.device
        )
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    // Data is both the raw and the wrapped type in Query<Data, Data, Variables>, so no conversion
    // is needed.
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variablesField

    // The parser starts building the result tree from this mapper.
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): Response<Data> {
        // Uses the default adapters, because no field in this query needs a custom scalar adapter.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into an okio Buffer, which is a BufferedSource, so the byte form reuses
        // the stream parser.
        val okBuffer = Buffer().apply { write(byteString) }
        return parse(okBuffer, scalarTypeAdapters)
    }

    override fun composeRequestBody(): okio.ByteString {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString {
        // false turns off automatic persisted queries and true includes the full query text, so
        // the body carries the minified QUERY_DOCUMENT.
        return composeRequestBody(false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): okio.ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    data class Data(
        val remoteConfig: RemoteConfig?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], remoteConfig?.marshaller())
            }
        }

        companion object {
            /**
             * The argument maps hold variable references, not values, and they are resolved from
             * variables() when the request is sent. The true flag marks remoteConfig as nullable,
             * which matches Data.remoteConfig.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "remoteConfig",
                    "remoteConfig",
                    mapOf(
                        "shopId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "shopId"
                        ),
                        "device" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "device"
                        )
                    ),
                    true, emptyList()
                )
            )

            /**
             * readObject runs the lambda only for a non-null object, so a null remoteConfig in the
             * response gives Data(remoteConfig = null).
             */
            operator fun invoke(reader: ResponseReader) = Data(
                remoteConfig = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                    RemoteConfig.invoke(reader)
                }
            )

            /**
             * Wraps invoke as a ResponseFieldMapper so it can be passed where the runtime expects
             * a mapper.
             */
            fun Mapper() = ResponseFieldMapper { responseReader ->
                invoke(responseReader)
            }
        }
    }

    data class RemoteConfig(
        val __typename: String = "RemoteConfig",
        val asAndroidRemoteConfig: AsAndroidRemoteConfig?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The fragment is written after __typename, in the same order that invoke reads
                // the two entries.
                writer.writeFragment(asAndroidRemoteConfig?.marshaller())
            }
        }

        companion object {
            /**
             * The second entry reuses the name __typename but carries the type condition. The
             * reader uses it to decide whether to build AsAndroidRemoteConfig.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forFragment(
                    "__typename", "__typename",
                    listOf(ResponseField.Condition.typeCondition(arrayOf("AndroidRemoteConfig")))
                )
            )

            /**
             * __typename is declared non-null (false), so a missing value makes the !! throw a
             * NullPointerException and the parse fails.
             */
            operator fun invoke(reader: ResponseReader) = RemoteConfig(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                asAndroidRemoteConfig = reader.readFragment(RESPONSE_FIELDS[1]) { reader -> AsAndroidRemoteConfig.invoke(reader) }
            )

            fun Mapper() = ResponseFieldMapper { responseReader ->
                invoke(responseReader)
            }
        }
    }

    // In this file, only AsAndroidRemoteConfig implements this interface, and RemoteConfig stores
    // the concrete type, not the interface.
    interface RemoteConfigRemoteConfig {
        fun marshaller(): ResponseFieldMarshaller
    }

    data class AsAndroidRemoteConfig(
        val __typename: String = "AndroidRemoteConfig",
        val salePageConfig: SalePageConfig
    ) : RemoteConfigRemoteConfig {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // salePageConfig is non-null here, so its marshaller is always written.
                writer.writeObject(RESPONSE_FIELDS[1], salePageConfig.marshaller())
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forObject("salePageConfig", "salePageConfig", emptyMap(), false, emptyList())
            )

            /**
             * salePageConfig is required inside the fragment. If the response has the
             * AndroidRemoteConfig type but no salePageConfig, the !! throws.
             */
            operator fun invoke(reader: ResponseReader) = AsAndroidRemoteConfig(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                salePageConfig = reader.readObject(RESPONSE_FIELDS[1]) { reader -> SalePageConfig.invoke(reader) }!!
            )

            fun Mapper() = ResponseFieldMapper { responseReader ->
                invoke(responseReader)
            }
        }
    }

    data class SalePageConfig(
        val __typename: String = "AppSalePageRemoteConfig",
        val isUsingBffSalePageApi: Boolean
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The value is written as a plain boolean. A false toggle is written as false, not
                // left out.
                writer.writeBoolean(RESPONSE_FIELDS[1], isUsingBffSalePageApi)
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forBoolean("isUsingBffSalePageApi", "isUsingBffSalePageApi", emptyMap(), false, emptyList())
            )

            /**
             * A JSON false reads back as false, but a null or absent isUsingBffSalePageApi throws
             * at the !! because the field is declared non-null.
             */
            operator fun invoke(reader: ResponseReader) = SalePageConfig(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                isUsingBffSalePageApi = reader.readBoolean(RESPONSE_FIELDS[1])!!
            )

            fun Mapper() = ResponseFieldMapper { responseReader ->
                invoke(responseReader)
            }
        }
    }

    override fun toString(): String {
        // Shows only the two constructor arguments and leaves out the variablesField.
        return "Android_salePage_bff_toggleQuery(shopId=${shopId}, device=${device})"
    }

    companion object {
        /**
         * A fixed identifier returned by operationId(). It is kept separate from the query text in
         * QUERY_DOCUMENT.
         */
        const val OPERATION_ID: String =
            "47a1a961060f048e8bca9bcd77c38da771ede415b282d1c45800b64b568625f5"

        /**
         * ${'$'} produces a literal dollar sign, because $ in a Kotlin string starts a template.
         * minify then shortens the readable multi-line text before it is sent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query android_salePage_bff_toggle(${'$'}shopId: Int!, ${'$'}device: Device!) {\n" +
                "  remoteConfig(shopId: ${'$'}shopId, device: ${'$'}device) {\n" +
                "    __typename\n" +
                "    ... on AndroidRemoteConfig {\n" +
                "      salePageConfig {\n" +
                "        __typename\n" +
                "        isUsingBffSalePageApi\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            // Must match the operation name written in QUERY_DOCUMENT,
            // android_salePage_bff_toggle.
            override fun name(): String = "android_salePage_bff_toggle"
        }
    }
}
