/*
 * Builds the "appAnnouncement" GraphQL query for a shop, platform, app version and OS version, and
 * turns the server's JSON reply into typed Kotlin objects. The query class supplies the document,
 * name, identifier and variable map to the Apollo runtime. The runtime's parser walks the reply
 * through the mapper chain Data, WelcomePage, AppAnnouncementList, then Action. Each nested type
 * keeps a RESPONSE_FIELDS array whose positions its invoke and marshaller both index. Because of
 * that, the array, the reader calls and the writer calls must stay in the same order.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The four constructor values become the query's variables. They are all non-null here, matching
 * the non-null (!) variable types declared in QUERY_DOCUMENT.
 */
data class AppAnnouncementQuery(
    val shopId: Int,
    val platform: String,
    val appVersion: String,
    val osVersion: String
) : Query<AppAnnouncementQuery.Data, AppAnnouncementQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Hands the request encoding to Apollo's composer; the shorter overloads below only fill in
     * defaults.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Defaults to sending the full document without automatic persisted queries, the same as
     * calling the three-argument form with false and true.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into an okio Buffer so the BufferedSource overload can do the actual
     * parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        val buffer = Buffer()
        buffer.write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun variables(): Operation.Variables = variables

    /**
     * Returns the parsed data unchanged, because Data serves as both the raw and the wrapped
     * result type in the Query signature.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The runtime uses this mapper to build the root Data from the response reader.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data.invoke(reader)
    }

    @Transient
    private val variables: Operation.Variables = object : ValueMapVariables() {
        // Keys must match the $-variable names in QUERY_DOCUMENT. For example, shopId = 7 with
        // platform "android" yields {"shopId": 7, "platform": "android", ...}.
        override fun valueMap(): Map<String, Any> = mapOf(
            "shopId" to shopId,
            "platform" to platform,
            "appVersion" to appVersion,
            "osVersion" to osVersion
        )
    }

    data class Data(
        val welcomePage: WelcomePage?
    ): Operation.Data {
        /**
         * A null welcomePage is written as a null object rather than being skipped.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], welcomePage?.marshaller())
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "welcomePage", "welcomePage", emptyMap(), true,
                    emptyList()
                )
            )

            /**
             * Wraps invoke so callers can pass the parsing step where a ResponseFieldMapper is
             * expected.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
                invoke(reader)
            }

            fun invoke(reader: ResponseReader): Data {
                // readObject invokes the lambda only for a present nested object. A null or absent
                // welcomePage stays null.
                val welcomePage = reader.readObject(RESPONSE_FIELDS[0]) { objectReader ->
                    WelcomePage.invoke(objectReader)
                }
                return Data(welcomePage)
            }
        }
    }

    /**
     * Mirrors the welcomePage selection. The __typename default applies only when code constructs
     * the object directly; parsing always passes the value it read.
     */
    data class WelcomePage(
        val __typename: String = "WelcomePage",
        val appAnnouncementList: AppAnnouncementList?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], appAnnouncementList?.marshaller())
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forObject(
                    "appAnnouncementList", "appAnnouncementList", mapOf(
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

            fun Mapper(): ResponseFieldMapper<WelcomePage> = ResponseFieldMapper { reader ->
                invoke(reader)
            }

            fun invoke(reader: ResponseReader): WelcomePage {
                // The !! makes a missing or null __typename throw NullPointerException instead of
                // building a partial object. The field is declared non-optional above.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val appAnnouncementList = reader.readObject(RESPONSE_FIELDS[1]) { objectReader ->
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
        /**
         * Nullability is kept at two levels here. A null actions list is passed on as null, and
         * null items inside it are written as null objects. So [null, action] marshals as two
         * entries, the first being null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeList(RESPONSE_FIELDS[1], actions) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forList("actions", "actions", emptyMap(), true, emptyList())
            )

            fun Mapper(): ResponseFieldMapper<AppAnnouncementList> = ResponseFieldMapper { reader ->
                invoke(reader)
            }

            fun invoke(reader: ResponseReader): AppAnnouncementList {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Each list element goes through Action.invoke. The resulting List may therefore
                // hold nulls where the server sent null items.
                val actions = reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.readObject { objectReader -> Action.invoke(objectReader) }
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
        /**
         * Writes the fields in the same index order as RESPONSE_FIELDS. announcementId is the only
         * one that uses writeInt.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], code)
            writer.writeString(RESPONSE_FIELDS[2], message)
            writer.writeInt(RESPONSE_FIELDS[3], announcementId)
            writer.writeString(RESPONSE_FIELDS[4], frequency)
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("code", "code", emptyMap(), true, emptyList()),
                ResponseField.forString("message", "message", emptyMap(), true, emptyList()),
                ResponseField.forInt("announcementId", "announcementId", emptyMap(), true, emptyList()),
                ResponseField.forString("frequency", "frequency", emptyMap(), true, emptyList())
            )

            fun Mapper(): ResponseFieldMapper<Action> = ResponseFieldMapper { reader ->
                invoke(reader)
            }

            fun invoke(reader: ResponseReader): Action {
                // Only __typename is forced non-null. The other four reads keep whatever nullable
                // value the reader returns.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val code = reader.readString(RESPONSE_FIELDS[1])
                val message = reader.readString(RESPONSE_FIELDS[2])
                val announcementId = reader.readInt(RESPONSE_FIELDS[3])
                val frequency = reader.readString(RESPONSE_FIELDS[4])
                return Action(__typename, code, message, announcementId, frequency)
            }
        }
    }

    companion object {
        /**
         * Returned by operationId() and kept as a constant, so every instance reports the same
         * identifier whatever its variables.
         */
        const val OPERATION_ID = "cf5f53724476833f071b0cc470c9ea14965b2b2cfbd4591c9f9b4fb3d610c08a"

        /**
         * In a Kotlin raw string, ${'$'} produces a literal dollar sign, since a bare $ would
         * start a string template. The text is trimmed of indentation and then minified once, when
         * the companion object is initialized. The selection order here matches the
         * RESPONSE_FIELDS arrays.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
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

        /**
         * The name returned here matches the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "appAnnouncement"
        }
    }
}
