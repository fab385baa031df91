/*
 * Defines one GraphQL mutation, switchNotifySettings, which sends a shop id, a guid and a
 * NotificationInput and reads back a type name and an optional message. The outer class supplies
 * the operation's text, id, name and variables, and OperationRequestBodyComposer turns them into a
 * request body. Every parse overload ends in SimpleOperationResponseParser, which reads through
 * responseFieldMapper into Data.invoke and then SwitchNotifySettings.invoke. Each nested class
 * reads and writes its fields by index into its own RESPONSE_FIELDS array, so the readers, the
 * marshallers and the arrays must keep the same field order.
 */
package com.torlanix.graphql.api

import com.torlanix.graphql.api.type.NotificationInput
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class Android_switchNotifySettingsMutation(
    val shopId: Int,
    val guid: String,
    val notificationInput: NotificationInput
) : Mutation<Android_switchNotifySettingsMutation.Data, Android_switchNotifySettingsMutation.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun operationId(): String {
        // This is the same value as OPERATION_ID in the companion, and the two must stay equal.
        return "c0c5d6a98cb296dbe1fc46e42764d5f5588833ac7463b46a25b6fa0dd15e5cb8"
    }

    override fun variables(): Operation.Variables {
        return this.variables
    }

    /**
     * Lets the caller decide whether to send a persisted-query hash and whether to include the
     * full document text.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun name(): OperationName {
        return Android_switchNotifySettingsMutation.Companion.OPERATION_NAME
    }

    override fun composeRequestBody(): ByteString {
        // Defaults to no automatic persisted queries, always sends the query document, and uses
        // the default scalar adapters.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun wrapData(data: Data?): Data? {
        // The data type and the wrapped type are both Data, so the value passes through unchanged.
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Android_switchNotifySettingsMutation.Data.Companion.invoke(responseReader)
            }
        }
    }

    /**
     * Uses the default scalar adapters ScalarTypeAdapters.DEFAULT, the same ones composeRequestBody() uses.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into an okio Buffer so the BufferedSource overload can do the parsing.
        val buffer: Buffer = Buffer()
        buffer.write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    init {
        this.variables = object : Operation.Variables() {
            override fun valueMap(): Map<String, Any?> {
                // LinkedHashMap keeps insertion order, so keys come out as shopId, guid,
                // notificationInput. The keys match the $-variable names in the document.
                val map = LinkedHashMap<String, Any?>()
                map["shopId"] = shopId
                map["guid"] = guid
                map["notificationInput"] = notificationInput
                return map
            }

            override fun marshaller(): InputFieldMarshaller {
                return object : InputFieldMarshaller {
                    @Throws(IOException::class)
                    override fun marshal(writer: InputFieldWriter) {
                        // Writes the same three values with types that match Int!, String! and
                        // NotificationInput!. The nested input object serializes itself through
                        // its own marshaller.
                        writer.writeInt("shopId", shopId)
                        writer.writeString("guid", guid)
                        writer.writeObject("notificationInput", notificationInput.marshaller())
                    }
                }
            }
        }
    }

    data class Data(
        val switchNotifySettings: Android_switchNotifySettingsMutation.SwitchNotifySettings?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // When switchNotifySettings is null, the safe call passes a null marshaller.
                    // The field is declared optional, so null is allowed here.
                    writer.writeObject(RESPONSE_FIELDS[0], switchNotifySettings?.marshaller())
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField>

            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return Android_switchNotifySettingsMutation.Data.Companion.invoke(responseReader)
                    }
                }
            }

            fun invoke(reader: ResponseReader): Data {
                // The lambda runs only when the response holds an object for this field. A JSON
                // null gives a null switchNotifySettings.
                val switchNotifySettings = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                    Android_switchNotifySettingsMutation.SwitchNotifySettings.Companion.invoke(reader)
                }
                return Android_switchNotifySettingsMutation.Data(switchNotifySettings)
            }

            init {
                // Binds each field argument to an operation variable. The argument "input" takes
                // the variable named notificationInput, as in the document's
                // switchNotifySettings(input: $notificationInput).
                val arguments = mapOf(
                    "shopId" to mapOf("kind" to "Variable", "variableName" to "shopId"),
                    "guid" to mapOf("kind" to "Variable", "variableName" to "guid"),
                    "input" to mapOf("kind" to "Variable", "variableName" to "notificationInput")
                )
                // Holds a single entry, so index 0 in invoke and in the marshaller both refer to
                // switchNotifySettings.
                RESPONSE_FIELDS = arrayOf(
                    ResponseField.forObject("switchNotifySettings", "switchNotifySettings", arguments, true, emptyList())
                )
            }
        }
    }

    data class SwitchNotifySettings(
        val __typename: String = "NotifySettingsResponse", val message: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], message)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField>

            fun Mapper(): ResponseFieldMapper<SwitchNotifySettings> {
                return object : ResponseFieldMapper<SwitchNotifySettings> {
                    override fun map(responseReader: ResponseReader): SwitchNotifySettings {
                        return Android_switchNotifySettingsMutation.SwitchNotifySettings.Companion.invoke(responseReader)
                    }
                }
            }

            fun invoke(reader: ResponseReader): SwitchNotifySettings {
                // __typename is declared non-optional in RESPONSE_FIELDS, so the !! throws a
                // NullPointerException if the response omits it. message may be null.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val message = reader.readString(RESPONSE_FIELDS[1])
                return Android_switchNotifySettingsMutation.SwitchNotifySettings(__typename, message)
            }

            init {
                // Index 0 is __typename and index 1 is message. invoke and marshaller both read
                // and write in this order.
                RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                    ResponseField.forString("message", "message", emptyMap(), true, emptyList())
                )
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = "c0c5d6a98cb296dbe1fc46e42764d5f5588833ac7463b46a25b6fa0dd15e5cb8"
        val QUERY_DOCUMENT: String
        val OPERATION_NAME: OperationName

        init {
            val document: String = "mutation android_switchNotifySettings(\$shopId: Int!, \$guid: String!, \$notificationInput: NotificationInput!) {\n  switchNotifySettings(shopId: \$shopId, guid: \$guid, input: \$notificationInput) {\n    __typename\n    message\n  }\n}"
            // minify shortens the whitespace of the multi-line text. The result is what
            // queryDocument() returns and what goes into the request body when withQueryDocument
            // is true.
            QUERY_DOCUMENT = QueryDocumentMinifier.minify(document)
            OPERATION_NAME = object : OperationName {
                override fun name(): String {
                    // This must equal the operation name declared in the document,
                    // android_switchNotifySettings.
                    return "android_switchNotifySettings"
                }
            }
        }
    }
}
