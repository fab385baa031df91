/*
 * Builds, sends and decodes one Apollo GraphQL query that asks for the Android remote
 * configuration of a given shop and reads back its two login-display flags, isEnableFaceBookLogin
 * and isEnableLineLogin. The query class gives Apollo its operation id, minified document, name,
 * variables and response mapper. Every parse overload ends in SimpleOperationResponseParser, and
 * every composeRequestBody overload ends in OperationRequestBodyComposer. The response is read
 * from the top down, Data to RemoteConfig to AsAndroidRemoteConfig (optional) to
 * LoginDisplayConfig. Each level's companion invoke reads its fields by index from its own
 * RESPONSE_FIELDS array, and each marshaller writes the same indices back, so array order and
 * read/write order must stay in step.
 */
package com.torlanix.graphql.api.remoteConfig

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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Holds the single query argument shopId, which the document sends as the non-null Int variable
 * $shopId. As a data class, two queries with the same shopId are equal.
 */
data class Android_remoteConfig_loginButtonVisibilityQuery(
    val shopId: Int,
) : Query<Android_remoteConfig_loginButtonVisibilityQuery.Data, Android_remoteConfig_loginButtonVisibilityQuery.Data, Operation.Variables> {
    @Transient
    @JvmField
    val variables: Operation.Variables = AndroidRemoteConfigLoginButtonVisibilityQueryVariablesClosure(this)

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        AndroidRemoteConfigLoginButtonVisibilityQueryResponseFieldMapperInlinedInvokeClosure()

    /**
     * Data is both the raw and the wrapped type in the Query signature, so the parsed value is
     * passed through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Every other parse overload delegates here, which makes this the only place where response
     * bytes become a Response<Data>.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
        Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The ByteString is copied into a fresh okio Buffer so it can be read as a BufferedSource by
     * the overload above.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
        Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
        ScalarTypeAdapters.DEFAULT)

    /**
     * Passing autoPersistIds and withQueryDocument through lets callers choose between sending the
     * operation id, the full document or both.
     */
    override fun composeRequestBody(autoPersistIds: Boolean, withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistIds, withQueryDocument, scalarTypeAdapters)

    /**
     * Defaults to no persisted id and the full query document included; the no-argument overload
     * below uses the same flags with default scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source,
        ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        this, false, true, ScalarTypeAdapters.DEFAULT)

    companion object {
        const val OPERATION_ID: String =
                "45a8fbaaf08cf852de635c26c9c5a1bd351cda0b81773289af0df55961f8b276"

        // Minified once when the companion object is initialised. The dollar signs are escaped so
        // Kotlin sends $shopId literally instead of interpolating it, and device is fixed to
        // ANDROID rather than taken from a variable.
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query android_remoteConfig_loginButtonVisibility(\$shopId: Int!) {\n"
                + "  remoteConfig(shopId: \$shopId, device: ANDROID) {\n"
                + "    __typename\n"
                + "    ... on AndroidRemoteConfig {\n"
                + "      loginDisplayConfig {\n"
                + "        __typename\n"
                + "        isEnableFaceBookLogin\n"
                + "        isEnableLineLogin\n"
                + "      }\n"
                + "    }\n"
                + "  }\n"
                + "}")

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "android_remoteConfig_loginButtonVisibility"
        }
    }

    data class Data(
        val remoteConfig: RemoteConfig?,
    ) : Operation.Data {
        /**
         * A null remoteConfig is written as a null object, not skipped.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], remoteConfig?.marshaller())
        }

        companion object {
            /**
             * The arguments mirror the document. shopId is a variable reference that is resolved
             * from the operation variables, and device is the literal ANDROID. The true flag marks
             * remoteConfig as nullable, which matches the nullable field in Data.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                        "remoteConfig",
                        "remoteConfig",
                        mapOf<String, Any>(
                            "shopId" to mapOf("kind" to "Variable", "variableName" to "shopId"),
                            "device" to "ANDROID"
                        ),
                        true,
                        listOf()
                )
            )

            fun Mapper(): ResponseFieldMapper<Data> =
                AndroidRemoteConfigLoginButtonVisibilityQueryDataCompanionMapperInlinedInvokeClosure()

            /**
             * Reads only remoteConfig at index 0 and yields null when the server returns null for
             * it.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                        remoteConfig = reader.readObject<RemoteConfig>(RESPONSE_FIELDS[0],
                            AndroidRemoteConfigLoginButtonVisibilityQueryDataCompanionInvokeRemoteConfigClosure1x1)
                )
            }
        }
    }

    /**
     * asAndroidRemoteConfig is filled only when the type condition on RESPONSE_FIELDS[1] matches
     * AndroidRemoteConfig; for any other __typename it stays null.
     */
    data class RemoteConfig(
        val __typename: String = "RemoteConfig",
        val asAndroidRemoteConfig: AsAndroidRemoteConfig?,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeFragment(asAndroidRemoteConfig?.marshaller())
        }

        companion object {
            /**
             * Index 1 is a fragment entry keyed on __typename with a type condition, not a real
             * field. The reader uses it to decide whether to build AsAndroidRemoteConfig.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()),
                ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        listOf(
                                ResponseField.Condition.typeCondition(arrayOf("AndroidRemoteConfig"))
                        )
                )
            )

            fun Mapper(): ResponseFieldMapper<RemoteConfig> =
                AndroidRemoteConfigLoginButtonVisibilityQueryRemoteConfigCompanionMapperInlinedInvokeClosure()

            operator fun invoke(reader: ResponseReader): RemoteConfig {
                // __typename is declared non-null, so a missing value throws NullPointerException
                // here instead of producing a partial object.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                return RemoteConfig(
                        __typename = __typename,
                        asAndroidRemoteConfig = reader.readFragment(RESPONSE_FIELDS[1],
                            AndroidRemoteConfigLoginButtonVisibilityQueryRemoteConfigCompanionInvokeAsAndroidRemoteConfigClosure1x1)
                )
            }
        }
    }

    /**
     * Carries the fields selected inside the inline fragment on AndroidRemoteConfig. Through
     * RemoteConfigRemoteConfig it can be marshalled without knowing its concrete type.
     */
    data class AsAndroidRemoteConfig(
        val __typename: String = "AndroidRemoteConfig",
        val loginDisplayConfig: LoginDisplayConfig,
    ) : RemoteConfigRemoteConfig {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], loginDisplayConfig.marshaller())
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()),
                ResponseField.forObject("loginDisplayConfig", "loginDisplayConfig", mapOf(), false, listOf())
            )

            fun Mapper(): ResponseFieldMapper<AsAndroidRemoteConfig> =
                AndroidRemoteConfigLoginButtonVisibilityQueryAsAndroidRemoteConfigCompanionMapperInlinedInvokeClosure()

            /**
             * Both fields are non-null in RESPONSE_FIELDS. Each !! turns a missing value into
             * NullPointerException, which fails the whole fragment read.
             */
            operator fun invoke(reader: ResponseReader): AsAndroidRemoteConfig {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val loginDisplayConfig = reader.readObject<LoginDisplayConfig>(RESPONSE_FIELDS[1],
                    AndroidRemoteConfigLoginButtonVisibilityQueryAsAndroidRemoteConfigCompanionInvokeLoginDisplayConfigClosure1x1)!!
                return AsAndroidRemoteConfig(
                        __typename = __typename,
                        loginDisplayConfig = loginDisplayConfig
                )
            }
        }
    }

    /**
     * The defaulted __typename applies only when the object is built by hand; the response path
     * always passes the value it read.
     */
    data class LoginDisplayConfig(
        val __typename: String = "AndroidLoginRemoteConfig",
        val isEnableFaceBookLogin: Boolean,
        val isEnableLineLogin: Boolean,
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], isEnableFaceBookLogin)
            writer.writeBoolean(RESPONSE_FIELDS[2], isEnableLineLogin)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()),
                ResponseField.forBoolean("isEnableFaceBookLogin", "isEnableFaceBookLogin", mapOf(), false, listOf()),
                ResponseField.forBoolean("isEnableLineLogin", "isEnableLineLogin", mapOf(), false, listOf())
            )

            fun Mapper(): ResponseFieldMapper<LoginDisplayConfig> =
                AndroidRemoteConfigLoginButtonVisibilityQueryLoginDisplayConfigCompanionMapperInlinedInvokeClosure()

            /**
             * Arguments are read in RESPONSE_FIELDS index order (0, 1, 2), which is the same order
             * the marshaller writes them. Any null Boolean fails through !!.
             */
            operator fun invoke(reader: ResponseReader): LoginDisplayConfig {
                return LoginDisplayConfig(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        isEnableFaceBookLogin = reader.readBoolean(RESPONSE_FIELDS[1])!!,
                        isEnableLineLogin = reader.readBoolean(RESPONSE_FIELDS[2])!!
                )
            }
        }
    }

    /**
     * Common marshaller contract for the fragment types of remoteConfig. AsAndroidRemoteConfig is
     * the only implementation here.
     */
    interface RemoteConfigRemoteConfig {
        fun marshaller(): ResponseFieldMarshaller
    }
}
