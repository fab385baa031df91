/*
 * Defines a GraphQL query with no variables that asks for appState, its __typename and a nested
 * webAPIStatus with status and offlineMessage, and turns the JSON reply into nested Kotlin data
 * classes. Request bodies come from OperationRequestBodyComposer using this operation's document,
 * name and id. Every parse overload ends in SimpleOperationResponseParser, which builds the root
 * Data through responseFieldMapper. Each data class reads its fields by index from its own
 * RESPONSE_FIELDS array and writes them back in the same order through marshaller(). So the
 * arrays, the invoke readers, the marshallers and the query text must all list the same fields in
 * the same order.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Holds no fields of its own, only companion constants, so one instance describes the operation
 * for any number of requests.
 */
class AppStateQuery : Query<AppStateQuery.Data, AppStateQuery.Data, Operation.Variables> {

    override fun composeRequestBody(): ByteString {
        // Same as the three-argument overload with optimized variables off, auto-persist on, and
        // ScalarTypeAdapters.DEFAULT as the adapters.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Only the adapters vary here; the two flags keep the same values as in the no-argument
        // overload.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(
            useOptimizedVariables: Boolean,
            autoPersistQueries: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // Lets the caller pick both flags; the other two overloads call the same composer with the
        // flags fixed to false and true.
        return OperationRequestBodyComposer.compose(this, useOptimizedVariables, autoPersistQueries, scalarTypeAdapters)
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        // The query declares no variables, so the shared Operation.EMPTY_VARIABLES value is returned.
        return Operation.EMPTY_VARIABLES
    }

    override fun parse(source: BufferedSource): Response<Data> {
        // Delegates with ScalarTypeAdapters.DEFAULT as the default adapters.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(
            source: BufferedSource,
            scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> {
        // Passes this operation so the parser can reach its responseFieldMapper and return the
        // mapped Data wrapped in a Response.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        // Uses the same default adapters as the source-based overload, so both entry points parse
        // alike unless adapters are given.
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(
            byteString: ByteString,
            scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> {
        // Copy the bytes into a buffer and parse it as a source
        val buffer = Buffer()
        buffer.write(byteString)
        // The cast sends the call to the BufferedSource overload above, where the parsing happens.
        return parse(buffer as BufferedSource, scalarTypeAdapters)
    }

    override fun operationId(): String {
        // Returns the fixed id from the companion; the composer uses it together with the
        // auto-persist flag.
        return OPERATION_ID
    }

    override fun wrapData(data: Data?): Data? {
        // Data is both the parsed and the wrapped type, so the value, including null, passes
        // through unchanged.
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                // Builds the root Data from the top-level reader; nested objects are read inside
                // Data.invoke.
                return Data.invoke(responseReader)
            }
        }
    }

    /**
     * Root of the reply; appState is nullable because its response field is declared optional.
     */
    data class Data(
            val appState: AppState?
    ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // A null appState gives a null marshaller here, so the field is written as
                    // null rather than skipped.
                    writer.writeObject(RESPONSE_FIELDS[0], this@Data.appState?.marshaller())
                }
            }
        }

        companion object {
            /**
             * Index 0 is the only entry, and both invoke and marshaller address appState by that
             * index.
             */
            val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forObject(
                            "appState",
                            "appState",
                            emptyMap(),
                            true,
                            emptyList()
                    )
            )

            /**
             * Wraps invoke in the mapper interface for callers that need a ResponseFieldMapper
             * instead of the operator.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return invoke(responseReader)
                    }
                }
            }

            operator fun invoke(
                    reader: ResponseReader
            ): Data {
                return Data(
                        appState = reader.readObject(RESPONSE_FIELDS[0]) { objectReader: ResponseReader ->
                            AppState.invoke(objectReader)
                        }
                )
            }
        }
    }

    /**
     * The "AppState" default for __typename only applies when the class is built in code; invoke
     * always passes the value read from the reply.
     */
    data class AppState(
            val __typename: String = "AppState",
            val webAPIStatus: WebAPIStatus?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Writes __typename at index 0 and webAPIStatus at index 1, the same order as
                    // RESPONSE_FIELDS.
                    writer.writeString(RESPONSE_FIELDS[0],
                            this@AppState.__typename)
                    writer.writeObject(RESPONSE_FIELDS[1], this@AppState.webAPIStatus?.marshaller())
                }
            }
        }

        companion object {
            /**
             * __typename is declared non-optional and webAPIStatus optional, which matches the !!
             * in invoke and the nullable property.
             */
            val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString(
                            "__typename",
                            "__typename",
                            emptyMap(),
                            false,
                            emptyList()
                    ),
                    ResponseField.forObject(
                            "webAPIStatus",
                            "webAPIStatus",
                            emptyMap(),
                            true,
                            emptyList()
                    )
            )

            fun Mapper(): ResponseFieldMapper<AppState> {
                return object : ResponseFieldMapper<AppState> {
                    override fun map(responseReader: ResponseReader): AppState {
                        return invoke(responseReader)
                    }
                }
            }

            operator fun invoke(
                    reader: ResponseReader
            ): AppState {
                // The !! throws a NullPointerException when the reply has no __typename, since
                // that field is non-optional; webAPIStatus may come back null.
                return AppState(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        webAPIStatus = reader.readObject(RESPONSE_FIELDS[1]) { objectReader: ResponseReader ->
                            WebAPIStatus.invoke(objectReader)
                        }
                )
            }
        }
    }

    /**
     * status and offlineMessage are kept as plain nullable strings, so whatever text the server
     * sends is stored unchanged.
     */
    data class WebAPIStatus(
            val __typename: String = "WebAPIStatus",
            val status: String?,
            val offlineMessage: String?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Fields go out in array order 0, 1, 2; a null status or offlineMessage is
                    // written as null.
                    writer.writeString(RESPONSE_FIELDS[0],
                            this@WebAPIStatus.__typename)
                    writer.writeString(RESPONSE_FIELDS[1],
                            this@WebAPIStatus.status)
                    writer.writeString(RESPONSE_FIELDS[2],
                            this@WebAPIStatus.offlineMessage)
                }
            }
        }

        companion object {
            /**
             * Three entries, and only __typename at index 0 is non-optional.
             */
            val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString(
                            "__typename",
                            "__typename",
                            emptyMap(),
                            false,
                            emptyList()
                    ),
                    ResponseField.forString(
                            "status",
                            "status",
                            emptyMap(),
                            true,
                            emptyList()
                    ),
                    ResponseField.forString(
                            "offlineMessage",
                            "offlineMessage",
                            emptyMap(),
                            true,
                            emptyList()
                    )
            )

            fun Mapper(): ResponseFieldMapper<WebAPIStatus> {
                return object : ResponseFieldMapper<WebAPIStatus> {
                    override fun map(responseReader: ResponseReader): WebAPIStatus {
                        return invoke(responseReader)
                    }
                }
            }

            operator fun invoke(
                    reader: ResponseReader
            ): WebAPIStatus {
                // The same !! rule applies to __typename, while status and offlineMessage may each
                // be null independently.
                return WebAPIStatus(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        status = reader.readString(RESPONSE_FIELDS[1]),
                        offlineMessage = reader.readString(RESPONSE_FIELDS[2])
                )
            }
        }
    }

    companion object {
        /**
         * Fixed identifier returned by operationId(), separate from the query text below.
         */
        const val OPERATION_ID: String = "fcd7b4eb7f912a75d7fb55c3f297f34096128f24211abc8074ba34fae6ac2e12"

        /**
         * Minified once when the companion is first loaded; the text asks for exactly the fields
         * in the RESPONSE_FIELDS arrays, so a new field must be added both here and there.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier
                .minify(
                        "query appState {\n" +
                                "  appState {\n" +
                                "    __typename\n" +
                                "    webAPIStatus {\n" +
                                "      __typename\n" +
                                "      status\n" +
                                "      offlineMessage\n" +
                                "    }\n" +
                                "  }\n" +
                                "}"
                )

        /**
         * Returns "appState", the same name that follows the query keyword in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "appState"
            }
        }
    }
}
