/*
 * Defines a GraphQL query for the Apollo client that asks, for one shop id, app version, source
 * and device, whether two third-party login features are switched on. The query object holds the
 * four variables and hands them out both as an ordered map and as a marshaller for the request
 * body, along with the minified query text, a fixed operation id and the operation name. Parsing
 * goes through SimpleOperationResponseParser into Data.Mapper, then Login.invoke, then
 * ThirdPartyToggles.invoke, one level per nested object. Each nested type writes itself back with
 * the same RESPONSE_FIELDS array it reads with, so reading and writing follow one field order.
 */
package com.torlanix.graphql.api.login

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
import java.util.Collections
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality and hashCode come from the four constructor values only, because the variables object
 * is declared in the body rather than the constructor.
 */
data class Android_thirdPartyTogglesQuery(
    val shopId: Int,
    val appVer: String,
    val source: String,
    val device: String
): Query<Android_thirdPartyTogglesQuery.Data, Android_thirdPartyTogglesQuery.Data, Operation.Variables> {
    /**
     * Java serialization skips this field, and it captures the constructor values instead of
     * copying them.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // LinkedHashMap keeps the insertion order shopId, appVer, source, device, and the
            // unmodifiable wrapper stops callers from changing the map they receive.
            val valueMap = LinkedHashMap<String, Any?>()
            valueMap["shopId"] = shopId
            valueMap["appVer"] = appVer
            valueMap["source"] = source
            valueMap["device"] = device
            return Collections.unmodifiableMap(valueMap)
        }

        override fun marshaller(): InputFieldMarshaller {
            // The names written here must match the $-variables declared in QUERY_DOCUMENT; shopId
            // is written as an Int and the other three as Strings, matching Int! and String!
            // there.
            return InputFieldMarshaller.invoke { writer ->
                writer.writeInt("shopId", shopId)
                writer.writeString("appVer", appVer)
                writer.writeString("source", source)
                writer.writeString("device", device)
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

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return Data.Mapper()
    }

    /**
     * Data is both the parsed type and the wrapped type, so nothing needs converting.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The parser uses responseFieldMapper, and so Data.Mapper, to turn the JSON "data" object
        // into Data; errors in the response body end up in the returned Response, while stream
        // failures surface as IOException.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The bytes are copied into a new okio Buffer so that this overload can reuse the
        // BufferedSource path.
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
        // autoPersistQueries false and withQueryDocument true make the body carry the full query
        // text instead of depending on a server-side persisted query.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Both flags are nullable because their fields are optional, and null means the server sent
     * null for that flag or left it out.
     */
    data class ThirdPartyToggles(
        val __typename: String = "ShopStaticSetting",
        val isThirdPartyBasedAuthEnabled: Boolean?,
        val isThirdPartyAppSSOEnabled: Boolean?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                        writer.writeString(RESPONSE_FIELDS[0], __typename)
                        writer.writeBoolean(RESPONSE_FIELDS[1], isThirdPartyBasedAuthEnabled)
                        writer.writeBoolean(RESPONSE_FIELDS[2], isThirdPartyAppSSOEnabled)
                    
                    }

        }

        companion object {
            /**
             * invoke and marshaller both index into this array by position, so entry 0 is always
             * __typename; reordering it would mismatch the reads.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(responseName =
                    "__typename", fieldName = "__typename", arguments = emptyMap(), optional =
                    false, conditions = emptyList()),
                    ResponseField.forBoolean(responseName =
                    "isThirdPartyBasedAuthEnabled", fieldName =
                    "isThirdPartyBasedAuthEnabled", arguments = emptyMap(), optional = true,
                    conditions = emptyList()),
                    ResponseField.forBoolean(responseName =
                    "isThirdPartyAppSSOEnabled", fieldName = "isThirdPartyAppSSOEnabled",
                    arguments = emptyMap(), optional = true, conditions = emptyList()))

            operator fun invoke(reader: ResponseReader): ThirdPartyToggles {
                // __typename is required, so a missing or null value makes the !! throw
                // NullPointerException and parsing fails.
                return ThirdPartyToggles(reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readBoolean(RESPONSE_FIELDS[1]),
                        reader.readBoolean(RESPONSE_FIELDS[2]))
            }

            fun Mapper(): ResponseFieldMapper<ThirdPartyToggles> {
                return ResponseFieldMapper.invoke { reader ->
                    ThirdPartyToggles.invoke(reader)
                }
            }

        }
    }

    /**
     * thirdPartyToggles is null when the server returns no toggles object, for example
     * {"__typename":"LoginModule","thirdPartyToggles":null} yields Login("LoginModule", null).
     */
    data class Login(
        val __typename: String = "LoginModule",
        val thirdPartyToggles: ThirdPartyToggles?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                        writer.writeString(RESPONSE_FIELDS[0], __typename)
                        // A null thirdPartyToggles writes a null object rather than skipping the
                        // field.
                        writer.writeObject(RESPONSE_FIELDS[1], thirdPartyToggles?.marshaller())
                    
                    }

        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(responseName =
                    "__typename", fieldName = "__typename", arguments = emptyMap(), optional =
                    false, conditions = emptyList()),
                    ResponseField.forObject(responseName =
                    "thirdPartyToggles", fieldName = "thirdPartyToggles", arguments =
                    mapOf<String, Map<String, String>>("shopId" to mapOf("kind" to "Variable", "variableName" to "shopId"),
                            "appVer" to mapOf("kind" to "Variable", "variableName" to "appVer"), "source" to
                            mapOf("kind" to "Variable", "variableName" to "source"), "device" to
                            mapOf("kind" to "Variable", "variableName" to "device")), optional = true, conditions =
                            emptyList()))

            operator fun invoke(reader: ResponseReader): Login {
                return Login(reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readObject<ThirdPartyToggles>(RESPONSE_FIELDS[1]) {
                            r -> ThirdPartyToggles.invoke(r)
                        })
            }

            fun Mapper(): ResponseFieldMapper<Login> {
                return ResponseFieldMapper.invoke { reader ->
                    Login.invoke(reader)
                }
            }

        }
    }

    /**
     * Root of the response tree, where login is optional, so an absent login parses to Data(null).
     */
    data class Data(
        val login: Login?
    ): Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                        writer.writeObject(RESPONSE_FIELDS[0], login?.marshaller())
                    
                    }

        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(responseName =
                    "login", fieldName = "login", arguments = emptyMap(), optional = true,
                    conditions = emptyList()))

            operator fun invoke(reader: ResponseReader): Data {
                // Parsing starts at the root login field and recurses through Login.invoke into
                // ThirdPartyToggles.invoke.
                return Data(reader.readObject<Login>(RESPONSE_FIELDS[0]) {
                    r -> Login.invoke(r)
                })
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke { reader ->
                    Data.invoke(reader)
                }
            }

        }
    }

    companion object {
        const val OPERATION_ID: String = "469958521926a8fa6f2d36ae991f51a1876183e43de126a91baa4579f5fc7bdf"

        /**
         * The text is minified once, at class initialization; \$ escapes Kotlin string templates
         * so that literal GraphQL variables reach the server.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query android_thirdPartyToggles(\$shopId: Int!, \$appVer: String!, \$source: String!, \$device: String!) {\n" +
                "  login {\n" +
                "    __typename\n" +
                "    thirdPartyToggles(shopId: \$shopId, appVer: \$appVer, source: \$source, device: \$device) {\n" +
                "      __typename\n" +
                "      isThirdPartyBasedAuthEnabled\n" +
                "      isThirdPartyAppSSOEnabled\n" +
                "    }\n" +
                "  }\n" +
                "}")

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                // This name has to match the operation name inside QUERY_DOCUMENT.
                return "android_thirdPartyToggles"
            }
        }
    }
}
