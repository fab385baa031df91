package com.torlanix.graphql.api

import i.d.a.h.l
import i.d.a.h.m
import i.d.a.h.n
import i.d.a.h.o
import i.d.a.h.p
import i.d.a.h.r
import i.d.a.h.u.w
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class AppAnnouncementQuery(
    val shopId: Int,
    val platform: String,
    val appVersion: String,
    val osVersion: String
) : n<AppAnnouncementQuery.Data, AppAnnouncementQuery.Data, l.b> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): m = OPERATION_NAME

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: r
    ): ByteString =
        i.d.a.h.u.i_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun composeRequestBody(scalarTypeAdapters: r): ByteString =
        i.d.a.h.u.i_2.a(this, false, true, scalarTypeAdapters)

    /**
     * Uses the default scalar adapters, without persisted-query mode, and sends the full query
     * document.
     */
    fun composeRequestBody(): ByteString =
        i.d.a.h.u.i_2.a(this, false, true, r.c_3)

    @Throws(IOException::class)
    fun parse(source: BufferedSource, scalarTypeAdapters: r): o<Data> =
        w.b(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    fun parse(source: BufferedSource): o<Data> = parse(source, r.c_3)

    @Throws(IOException::class)
    fun parse(byteString: ByteString, scalarTypeAdapters: r): o<Data> {
        // The byte string is copied into a fresh buffer so it can be parsed through the same
        // source-based path as streamed responses.
        val buffer = Buffer()
        buffer.write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    fun parse(byteString: ByteString): o<Data> = parse(byteString, r.c_3)

    override fun variables(): l.b = variables

    /**
     * The response data is returned unchanged; no wrapping is applied.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): i.d.a.h.u.n<Data> = i.d.a.h.u.n { reader ->
        Data.invoke(reader)
    }

    /**
     * Marked transient so the anonymous variables object is left out of serialization of the
     * query; it reads the current constructor values each time valueMap is called.
     */
    @Transient
    private val variables: l.b = object : l.b() {
        // Keys must equal the $-variable names declared in QUERY_DOCUMENT; all four are required
        // there (Int!, String!), which the non-null constructor parameters guarantee.
        override fun valueMap(): Map<String, Any> = mapOf(
            "shopId" to shopId,
            "platform" to platform,
            "appVersion" to appVersion,
            "osVersion" to osVersion
        )
    }

    data class Data(
        val welcomePage: WelcomePage?
    ): l.a {
        override fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o { writer ->
            writer.f(RESPONSE_FIELDS[0], welcomePage?.marshaller())
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                p(
                    p.d.OBJECT, "welcomePage", "welcomePage", emptyMap(), true,
                    emptyList()
                )
            )

            fun Mapper(): i.d.a.h.u.n<Data> = i.d.a.h.u.n { reader ->
                invoke(reader)
            }

            fun invoke(reader: i.d.a.h.u.q): Data {
                // The nullable-object read yields null when welcomePage is null or absent, so Data
                // may hold no page; the lambda runs only for a present object.
                val welcomePage = reader.e(RESPONSE_FIELDS[0]) { objectReader ->
                    WelcomePage.invoke(objectReader)
                }
                return Data(welcomePage)
            }
        }
    }

    data class WelcomePage(
        val __typename: String = "WelcomePage",
        val appAnnouncementList: AppAnnouncementList?
    ) {
        fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o { writer ->
            writer.c(RESPONSE_FIELDS[0], __typename)
            writer.f(RESPONSE_FIELDS[1], appAnnouncementList?.marshaller())
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                p(
                    p.d.OBJECT, "appAnnouncementList", "appAnnouncementList", mapOf(
                        "shopId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "shopId"
                        ),
                        "platform" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "platform"
                        ),
                        "appVersion" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "appVersion"
                        ),
                        "osVersion" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "osVersion"
                        )
                    ), true, emptyList()
                )
            )

            fun Mapper(): i.d.a.h.u.n<WelcomePage> = i.d.a.h.u.n { reader ->
                invoke(reader)
            }

            fun invoke(reader: i.d.a.h.u.q): WelcomePage {
                // __typename is declared non-null in RESPONSE_FIELDS, so a null here throws
                // NullPointerException rather than building a page with no type name.
                val __typename = reader.g(RESPONSE_FIELDS[0])!!
                val appAnnouncementList = reader.e(RESPONSE_FIELDS[1]) { objectReader ->
                    AppAnnouncementList.invoke(objectReader)
                }
                return WelcomePage(__typename, appAnnouncementList)
            }
        }
    }

    data class AppAnnouncementList(
        val __typename: String = "AppAnnouncementList",
        val actions: List<Action?>?
    ) {
        fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o { writer ->
            writer.c(RESPONSE_FIELDS[0], __typename)
            // A null actions list is written as null; null items inside a present list are kept as
            // null entries, so list length and positions survive a write and re-read.
            writer.b(RESPONSE_FIELDS[1], actions) { value, listItemWriter ->
                value?.forEach { listItemWriter.b(it?.marshaller()) }
            }
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                p(p.d.LIST, "actions", "actions", emptyMap(), true, emptyList())
            )

            fun Mapper(): i.d.a.h.u.n<AppAnnouncementList> = i.d.a.h.u.n { reader ->
                invoke(reader)
            }

            fun invoke(reader: i.d.a.h.u.q): AppAnnouncementList {
                val __typename = reader.g(RESPONSE_FIELDS[0])!!
                // Each list item is read as an object, so the order and count of actions match the
                // response, and items may be null as List<Action?> allows.
                val actions = reader.h(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.d { objectReader -> Action.invoke(objectReader) }
                }
                return AppAnnouncementList(__typename, actions)
            }
        }
    }

    data class Action(
        val __typename: String = "AnnouncementAction",
        val code: String?,
        val message: String?,
        val announcementId: Int?,
        val frequency: String?
    ) {
        fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o { writer ->
            writer.c(RESPONSE_FIELDS[0], __typename)
            writer.c(RESPONSE_FIELDS[1], code)
            writer.c(RESPONSE_FIELDS[2], message)
            writer.e(RESPONSE_FIELDS[3], announcementId)
            writer.c(RESPONSE_FIELDS[4], frequency)
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                p(p.d.STRING, "code", "code", emptyMap(), true, emptyList()),
                p(p.d.STRING, "message", "message", emptyMap(), true, emptyList()),
                p(p.d.INT, "announcementId", "announcementId", emptyMap(), true, emptyList()),
                p(p.d.STRING, "frequency", "frequency", emptyMap(), true, emptyList())
            )

            fun Mapper(): i.d.a.h.u.n<Action> = i.d.a.h.u.n { reader ->
                invoke(reader)
            }

            fun invoke(reader: i.d.a.h.u.q): Action {
                val __typename = reader.g(RESPONSE_FIELDS[0])!!
                val code = reader.g(RESPONSE_FIELDS[1])
                val message = reader.g(RESPONSE_FIELDS[2])
                // announcementId is read as a nullable Int; the response field is declared INT and
                // optional, so a missing id stays null instead of defaulting to zero.
                val announcementId = reader.b(RESPONSE_FIELDS[3])
                val frequency = reader.g(RESPONSE_FIELDS[4])
                return Action(__typename, code, message, announcementId, frequency)
            }
        }
    }

    companion object {
        /**
         * Identifies this exact query text; it must change whenever QUERY_DOCUMENT changes.
         */
        const val OPERATION_ID = "cf5f53724476833f071b0cc470c9ea14965b2b2cfbd4591c9f9b4fb3d610c08a"

        /**
         * The text must stay consistent with RESPONSE_FIELDS and OPERATION_ID; changing selected
         * fields here without regenerating both breaks parsing or persisted lookups.
         */
        val QUERY_DOCUMENT: String = i.d.a.h.u.l.a("""
            query appAnnouncement(${'$'}shopId: Int!, ${'$'}platform: String!, ${'$'}appVersion: String!, ${'$'}osVersion: String!) {
              welcomePage {
                __typename
                appAnnouncementList(shopId: ${'$'}shopId, platform: ${'$'}platform, appVersion: ${'$'}appVersion, osVersion: ${'$'}osVersion) {
                  __typename
                  actions {
                    __typename
                    code
                    message
                    announcementId
                    frequency
                  }
                }
              }
            }
        """.trimIndent())

        val OPERATION_NAME: m = object : m {
            override fun name(): String = "appAnnouncement"
        }
    }
}
