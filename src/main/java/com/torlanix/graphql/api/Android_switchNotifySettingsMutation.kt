package com.torlanix.graphql.api

import com.torlanix.graphql.api.type.NotificationInput
import i.d.a.h.k
import i.d.a.h.l
import i.d.a.h.m
import i.d.a.h.o
import i.d.a.h.p
import i.d.a.h.r
import i.d.a.h.u.f
import i.d.a.h.u.i_2
import i.d.a.h.u.n
import i.d.a.h.u.q
import i.d.a.h.u.u
import i.d.a.h.u.w
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Mutation switching notify settings for one shop and guid. Constructor values feed both the
 * variable map and the marshaller, so all three must be non-null as the document declares them
 * Int!, String! and NotificationInput!.
 */
data class Android_switchNotifySettingsMutation(
    val shopId: Int,
    val guid: String,
    val notificationInput: NotificationInput
) : k<Android_switchNotifySettingsMutation.Data, Android_switchNotifySettingsMutation.Data, l.b> {
    /**
     * Transient keeps the variables holder out of Java serialization; it is rebuilt in init from
     * the constructor values.
     */
    @Transient
    private val variables: l.b

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun operationId(): String {
        // Must equal OPERATION_ID and correspond to the document text; changing the document
        // without changing this id desynchronises them.
        return "c0c5d6a98cb296dbe1fc46e42764d5f5588833ac7463b46a25b6fa0dd15e5cb8"
    }

    override fun variables(): l.b {
        return this.variables
    }

    override fun name(): m {
        return Android_switchNotifySettingsMutation.Companion.OPERATION_NAME
    }

    fun composeRequestBody(): ByteString {
        return i_2.a(this, false, true, r.c_3)
    }

    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun responseFieldMapper(): n<Data> {
        return object : n<Data> {
            override fun map(responseReader: q): Data {
                return Android_switchNotifySettingsMutation.Data.Companion.invoke(responseReader)
            }
        }
    }

    /**
     * Uses the default scalar adapters r.c_3, the same ones composeRequestBody() uses.
     */
    @Throws(IOException::class)
    fun parse(source: BufferedSource): o<Data> {
        return parse(source, r.c_3)
    }

    @Throws(IOException::class)
    fun parse(source: BufferedSource, scalarTypeAdapters: r): o<Data> {
        return w.b(source, this, scalarTypeAdapters)
    }

    /**
     * Copies the bytes into a buffer so the source-based parse can read them.
     */
    @Throws(IOException::class)
    fun parse(byteString: ByteString, scalarTypeAdapters: r): o<Data> {
        val buffer: Buffer = Buffer()
        buffer.write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    override fun composeRequestBody(scalarTypeAdapters: r): ByteString {
        return i_2.a(this, false, true, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    fun parse(byteString: ByteString): o<Data> {
        return parse(byteString, r.c_3)
    }

    init {
        this.variables = object : l.b() {
            override fun valueMap(): Map<String, Any?> {
                // LinkedHashMap keeps insertion order, so variables appear as shopId, guid,
                // notificationInput, matching the marshaller's write order.
                val map = LinkedHashMap<String, Any?>()
                map["shopId"] = shopId
                map["guid"] = guid
                map["notificationInput"] = notificationInput
                return map
            }

            override fun marshaller(): f {
                return object : f {
                    @Throws(IOException::class)
                    override fun marshal(writer: i.d.a.h.u.g) {
                        writer.d("shopId", shopId)
                        writer.writeString("guid", guid)
                        writer.f("notificationInput", notificationInput.marshaller())
                    }
                }
            }
        }
    }

    data class Data(
        val switchNotifySettings: Android_switchNotifySettingsMutation.SwitchNotifySettings?
    ) : l.a {
        override fun marshaller(): i.d.a.h.u.o {
            return object : i.d.a.h.u.o {
                override fun marshal(writer: u) {
                    // Writes null when switchNotifySettings is null, mirroring the nullable read
                    // in invoke.
                    writer.f(RESPONSE_FIELDS[0], switchNotifySettings?.marshaller())
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<p>

            fun Mapper(): n<Data> {
                return object : n<Data> {
                    override fun map(responseReader: q): Data {
                        return Android_switchNotifySettingsMutation.Data.Companion.invoke(responseReader)
                    }
                }
            }

            fun invoke(reader: q): Data {
                // The object field is nullable, so an absent switchNotifySettings gives Data with
                // null instead of failing.
                val switchNotifySettings = reader.e(RESPONSE_FIELDS[0]) { reader ->
                    Android_switchNotifySettingsMutation.SwitchNotifySettings.Companion.invoke(reader)
                }
                return Android_switchNotifySettingsMutation.Data(switchNotifySettings)
            }

            init {
                // The GraphQL argument is named "input" but reads the variable
                // "notificationInput"; renaming either side alone breaks the binding to the
                // document's variable.
                val arguments = mapOf(
                    "shopId" to mapOf("kind" to "Variable", "variableName" to "shopId"),
                    "guid" to mapOf("kind" to "Variable", "variableName" to "guid"),
                    "input" to mapOf("kind" to "Variable", "variableName" to "notificationInput")
                )
                RESPONSE_FIELDS = arrayOf(
                    p(p.d.OBJECT, "switchNotifySettings", "switchNotifySettings", arguments, true, emptyList())
                )
            }
        }
    }

    data class SwitchNotifySettings(
        val __typename: String = "NotifySettingsResponse", val message: String?
    ) {
        fun marshaller(): i.d.a.h.u.o {
            return object : i.d.a.h.u.o {
                override fun marshal(writer: u) {
                    // Field indexes must follow RESPONSE_FIELDS order: 0 is __typename, 1 is
                    // message.
                    writer.c(RESPONSE_FIELDS[0], __typename)
                    writer.c(RESPONSE_FIELDS[1], message)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<p>

            fun Mapper(): n<SwitchNotifySettings> {
                return object : n<SwitchNotifySettings> {
                    override fun map(responseReader: q): SwitchNotifySettings {
                        return Android_switchNotifySettingsMutation.SwitchNotifySettings.Companion.invoke(responseReader)
                    }
                }
            }

            fun invoke(reader: q): SwitchNotifySettings {
                // __typename is declared non-nullable (false) in RESPONSE_FIELDS, so a null here
                // throws rather than producing a SwitchNotifySettings.
                val __typename = reader.g(RESPONSE_FIELDS[0])!!
                // message is nullable in both the field definition and the class, so a missing
                // message yields null.
                val message = reader.g(RESPONSE_FIELDS[1])
                return Android_switchNotifySettingsMutation.SwitchNotifySettings(__typename, message)
            }

            init {
                RESPONSE_FIELDS = arrayOf(
                    p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                    p(p.d.STRING, "message", "message", emptyMap(), true, emptyList())
                )
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = "c0c5d6a98cb296dbe1fc46e42764d5f5588833ac7463b46a25b6fa0dd15e5cb8"
        val QUERY_DOCUMENT: String
        val OPERATION_NAME: m

        init {
            // Variable names and the field selection here must match the valueMap keys and
            // RESPONSE_FIELDS; a field added here without a matching response field is never read
            // into Data.
            val document: String = "mutation android_switchNotifySettings(\$shopId: Int!, \$guid: String!, \$notificationInput: NotificationInput!) {\n  switchNotifySettings(shopId: \$shopId, guid: \$guid, input: \$notificationInput) {\n    __typename\n    message\n  }\n}"
            QUERY_DOCUMENT = i.d.a.h.u.l.a(document)
            OPERATION_NAME = object : m {
                override fun name(): String {
                    return "android_switchNotifySettings"
                }
            }
        }
    }
}
