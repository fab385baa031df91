/*
 * Defines a GraphQL query, built on the Apollo runtime, that sends one shop id and reads back a
 * welcome page's list of forced-logout versions, each with a message and a version string. The
 * outer class supplies the query document, the variables, the request-body builders and the parse
 * entry points. The nested classes Data, WelcomePage, ForcedLogoutVersionList and VersionList
 * mirror the response shape one level each. Every nested class reads itself from a ResponseReader
 * in its companion invoke and writes itself back in marshaller(), and both methods use its
 * RESPONSE_FIELDS array by index, so the order of fields in that array must stay fixed. All parse
 * overloads end in SimpleOperationResponseParser, which starts the read at responseFieldMapper().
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
 * Uses Data for both the raw and wrapped result types; instances with the same shopId compare
 * equal as data classes.
 */
data class AppForcedLogoutVersionListQuery(
    val shopId: Int
) : Query<AppForcedLogoutVersionListQuery.Data, AppForcedLogoutVersionListQuery.Data, Operation.Variables> {
    // Exposes shopId as the $shopId variable of the query document
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Gives the variables as a plain map, while marshaller() writes them field by field. The
        // key "shopId" must match the $shopId name in QUERY_DOCUMENT in both views.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["shopId"] = this@AppForcedLogoutVersionListQuery.shopId
        }

        // Writes shopId as a non-null Int, which matches the Int! type declared in the query
        // document.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeInt("shopId", this@AppForcedLogoutVersionListQuery.shopId)
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    /**
     * Root of response parsing: the parser hands over the reader for the top-level object, and
     * Data.invoke walks down through the nested types from there.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it)
    }

    /**
     * Returns the value unchanged, because the wrapped result type is the same Data class.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Data(
        val welcomePage: WelcomePage?
    ) : Operation.Data {
        /**
         * A null welcomePage is written as a null object instead of being left out.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], this@Data.welcomePage?.marshaller())
        }

        companion object {
            /**
             * Marks welcomePage as nullable (true) with no arguments, so a response without it
             * gives a Data with welcomePage == null.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("welcomePage", "welcomePage", emptyMap(),
                    true, emptyList())
            )

            /**
             * Reads welcomePage through a nested reader. WelcomePage.invoke runs only when the
             * field is present and not null.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                Data(
                    welcomePage = reader.readObject<WelcomePage>(RESPONSE_FIELDS[0]) { reader_: ResponseReader ->
                        WelcomePage(reader_)
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader -> Data.invoke(reader) }
        }
    }

    /**
     * Carries __typename so the value can be written back in the same shape it was read.
     */
    data class WelcomePage(
        val __typename: String = "WelcomePage",
        val forcedLogoutVersionList: ForcedLogoutVersionList?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@WelcomePage.__typename)
            writer.writeObject(RESPONSE_FIELDS[1], this@WelcomePage.forcedLogoutVersionList?.marshaller())
        }

        companion object {
            /**
             * Index 0 is __typename and index 1 is forcedLogoutVersionList, the same order used by
             * invoke and marshaller.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forObject("forcedLogoutVersionList", "forcedLogoutVersionList", mapOf(
                    "shopId".to(
                        mapOf(
                            "kind".to("Variable"),
                            "variableName".to("shopId")
                        )
                    )
                ),
                    true, emptyList())
            )

            /**
             * __typename is declared non-null, so a response that lacks it fails here with a
             * NullPointerException from !!.
             */
            operator fun invoke(reader: ResponseReader): WelcomePage = reader.run {
                WelcomePage(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    forcedLogoutVersionList = reader.readObject<ForcedLogoutVersionList>(RESPONSE_FIELDS[1]) { reader_: ResponseReader ->
                        ForcedLogoutVersionList(reader_)
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<WelcomePage> = ResponseFieldMapper.invoke { reader -> WelcomePage.invoke(reader) }
        }
    }

    data class ForcedLogoutVersionList(
        val __typename: String = "ForcedLogoutVersionList",
        val versionList: List<VersionList?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@ForcedLogoutVersionList.__typename)
            // Writes each item as an object. Null items pass a null marshaller, so they stay null
            // entries and the list keeps its length.
            writer.writeList(RESPONSE_FIELDS[1], this@ForcedLogoutVersionList.versionList) { value, listItemWriter ->
                value?.forEach { value_ -> listItemWriter.writeObject(value_?.marshaller()) }
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forList("versionList", "versionList", emptyMap(), true, emptyList())
            )

            operator fun invoke(reader: ResponseReader): ForcedLogoutVersionList = reader.run {
                ForcedLogoutVersionList(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    versionList = readList<VersionList>(RESPONSE_FIELDS[1]) { listItemReader ->
                        listItemReader.readObject<VersionList> { reader_ ->
                            VersionList(reader_)
                        }
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<ForcedLogoutVersionList> = ResponseFieldMapper.invoke { reader -> ForcedLogoutVersionList.invoke(reader) }
        }
    }

    data class VersionList(
        val __typename: String = "LogoutVersion",
        val message: String?,
        val version: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@VersionList.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@VersionList.message)
            writer.writeString(RESPONSE_FIELDS[2], this@VersionList.version)
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("message", "message", emptyMap(), true, emptyList()),
                ResponseField.forString("version", "version", emptyMap(), true, emptyList())
            )

            /**
             * message and version are nullable and are read without !!, so missing values become
             * null. Only __typename is required.
             */
            operator fun invoke(reader: ResponseReader): VersionList = reader.run {
                VersionList(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    message = readString(RESPONSE_FIELDS[1]),
                    version = readString(RESPONSE_FIELDS[2])
                )
            }

            /**
             * Builds a mapper that reads a single VersionList from a reader.
             */
            fun Mapper(): ResponseFieldMapper<VersionList> = ResponseFieldMapper.invoke { reader -> VersionList.invoke(reader) }
        }
    }

    companion object {
        /**
         * Returned by operationId() and passed along with the request body by
         * OperationRequestBodyComposer.
         */
        const val OPERATION_ID: String =
                "6c11bbcaf8164ccd135fd16a8dbba6e854ae642ea4952bcbbf738d28f88971ad"

        /**
         * Minified once when the class loads. \$ escapes Kotlin string templates, so the text
         * contains a literal $shopId.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query appForcedLogoutVersionList(\$shopId: Int!) {\n" +
                        "  welcomePage {\n" +
                        "    __typename\n" +
                        "    forcedLogoutVersionList(shopId:\$shopId) {\n" +
                        "      __typename\n" +
                        "      versionList {\n" +
                        "        __typename\n" +
                        "        message\n" +
                        "        version\n" +
                        "      }\n" +
                        "    }\n" +
                        "  }\n" +
                        "}"
        )

        /**
         * Must match the operation name in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "appForcedLogoutVersionList"
        }
    }

    override fun operationId(): String = OPERATION_ID
    /**
     * Passes false for autoPersistQueries and true for withQueryDocument, so the full query text
     * is sent with the request.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Lets callers choose persisted-query mode and whether the document text is included.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Parses the response body with this operation's field mappers and the given scalar adapters,
     * and returns data together with any errors in the Response.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Falls back to the default scalar adapters.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
            parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into an okio Buffer so the BufferedSource overload can parse them.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the default scalar adapters through the ByteString path above.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> =
            parse(byteString, ScalarTypeAdapters.DEFAULT)
}
