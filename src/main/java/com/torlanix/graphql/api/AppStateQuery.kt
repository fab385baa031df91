package com.torlanix.graphql.api

import i.d.a.h.l
import i.d.a.h.m
import i.d.a.h.n
import i.d.a.h.o
import i.d.a.h.p
import i.d.a.h.r
import i.d.a.h.u.i_2
import i.d.a.h.u.q
import i.d.a.h.u.u
import i.d.a.h.u.w
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class AppStateQuery : n<AppStateQuery.Data, AppStateQuery.Data, l.b> {

    fun composeRequestBody(): ByteString {
        // Same as the three-argument overload with optimized variables off, auto-persist on, and
        // r.c_3 as the adapters.
        return i_2.a(this, false, true, r.c_3)
    }

    override fun composeRequestBody(scalarTypeAdapters: r): ByteString {
        return i_2.a(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(
            useOptimizedVariables: Boolean,
            autoPersistQueries: Boolean,
            scalarTypeAdapters: r
    ): ByteString {
        return i_2.a(this, useOptimizedVariables, autoPersistQueries, scalarTypeAdapters)
    }

    override fun name(): m {
        return OPERATION_NAME
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): l.b {
        // The query declares no variables, so the shared l.a_4 value is returned.
        return l.a_4
    }

    fun parse(source: BufferedSource): o<Data> {
        // Delegates with r.c_3 as the default adapters.
        return parse(source, r.c_3)
    }

    fun parse(
            source: BufferedSource,
            scalarTypeAdapters: r
    ): o<Data> {
        return w.b(source, this, scalarTypeAdapters)
    }

    fun parse(byteString: ByteString): o<Data> {
        return parse(byteString, r.c_3)
    }

    fun parse(
            byteString: ByteString,
            scalarTypeAdapters: r
    ): o<Data> {
        // Copy the bytes into a buffer and parse it as a source
        val buffer = Buffer()
        buffer.write(byteString)
        // The cast is needed so the call resolves to the source overload instead of recursing into
        // this one.
        return parse(buffer as BufferedSource, scalarTypeAdapters)
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Data serves as both the raw and the wrapped result type, so no conversion is needed.
     */
    override fun wrapData(data: Data): Data? {
        return data
    }

    override fun responseFieldMapper(): i.d.a.h.u.n<Data> {
        return object : i.d.a.h.u.n<Data> {
            override fun map(responseReader: q): Data {
                return Data.invoke(responseReader)
            }
        }
    }

    data class Data(
            val appState: AppState?
    ) : l.a {

        override fun marshaller(): i.d.a.h.u.o {
            return object : i.d.a.h.u.o {
                override fun marshal(writer: u) {
                    // When appState is null, a null marshaller is passed, so the field is written
                    // without nested content.
                    writer.f(RESPONSE_FIELDS[0], this@Data.appState?.marshaller())
                }
            }
        }

        companion object {
            /**
             * The single entry is read and written as index 0. The `true` flag marks `appState`
             * optional, matching the nullable property.
             */
            val RESPONSE_FIELDS = arrayOf(
                    p(
                            p.d.OBJECT,
                            "appState",
                            "appState",
                            emptyMap(),
                            true,
                            emptyList()
                    )
            )

            fun Mapper(): i.d.a.h.u.n<Data> {
                return object : i.d.a.h.u.n<Data> {
                    override fun map(responseReader: q): Data {
                        return invoke(responseReader)
                    }
                }
            }

            operator fun invoke(
                    reader: q
            ): Data {
                return Data(
                        appState = reader.e(RESPONSE_FIELDS[0]) { objectReader: q ->
                            AppState.invoke(objectReader)
                        }
                )
            }
        }
    }

    /**
     * The `__typename` default applies only to hand-built instances. invoke always takes the value
     * from the response.
     */
    data class AppState(
            val __typename: String = "AppState",
            val webAPIStatus: WebAPIStatus?
    ) {

        fun marshaller(): i.d.a.h.u.o {
            return object : i.d.a.h.u.o {
                override fun marshal(writer: u) {
                    writer.c(RESPONSE_FIELDS[0],
                            this@AppState.__typename)
                    writer.f(RESPONSE_FIELDS[1], this@AppState.webAPIStatus?.marshaller())
                }
            }
        }

        companion object {
            /**
             * Index 0 is `__typename` and index 1 is `webAPIStatus`. Both marshaller and invoke
             * rely on this order.
             */
            val RESPONSE_FIELDS = arrayOf(
                    p(
                            p.d.STRING,
                            "__typename",
                            "__typename",
                            emptyMap(),
                            false,
                            emptyList()
                    ),
                    p(
                            p.d.OBJECT,
                            "webAPIStatus",
                            "webAPIStatus",
                            emptyMap(),
                            true,
                            emptyList()
                    )
            )

            fun Mapper(): i.d.a.h.u.n<AppState> {
                return object : i.d.a.h.u.n<AppState> {
                    override fun map(responseReader: q): AppState {
                        return invoke(responseReader)
                    }
                }
            }

            operator fun invoke(
                    reader: q
            ): AppState {
                return AppState(
                        __typename = reader.g(RESPONSE_FIELDS[0])!!,
                        webAPIStatus = reader.e(RESPONSE_FIELDS[1]) { objectReader: q ->
                            WebAPIStatus.invoke(objectReader)
                        }
                )
            }
        }
    }

    data class WebAPIStatus(
            val __typename: String = "WebAPIStatus",
            val status: String?,
            val offlineMessage: String?
    ) {

        fun marshaller(): i.d.a.h.u.o {
            return object : i.d.a.h.u.o {
                override fun marshal(writer: u) {
                    writer.c(RESPONSE_FIELDS[0],
                            this@WebAPIStatus.__typename)
                    writer.c(RESPONSE_FIELDS[1],
                            this@WebAPIStatus.status)
                    writer.c(RESPONSE_FIELDS[2],
                            this@WebAPIStatus.offlineMessage)
                }
            }
        }

        companion object {
            /**
             * The array order is a contract: marshal and invoke address fields by index 0..2.
             * Reordering here without updating both would swap status and offlineMessage.
             */
            val RESPONSE_FIELDS = arrayOf(
                    p(
                            p.d.STRING,
                            "__typename",
                            "__typename",
                            emptyMap(),
                            false,
                            emptyList()
                    ),
                    p(
                            p.d.STRING,
                            "status",
                            "status",
                            emptyMap(),
                            true,
                            emptyList()
                    ),
                    p(
                            p.d.STRING,
                            "offlineMessage",
                            "offlineMessage",
                            emptyMap(),
                            true,
                            emptyList()
                    )
            )

            fun Mapper(): i.d.a.h.u.n<WebAPIStatus> {
                return object : i.d.a.h.u.n<WebAPIStatus> {
                    override fun map(responseReader: q): WebAPIStatus {
                        return invoke(responseReader)
                    }
                }
            }

            operator fun invoke(
                    reader: q
            ): WebAPIStatus {
                return WebAPIStatus(
                        __typename = reader.g(RESPONSE_FIELDS[0])!!,
                        status = reader.g(RESPONSE_FIELDS[1]),
                        offlineMessage = reader.g(RESPONSE_FIELDS[2])
                )
            }
        }
    }

    companion object {
        /**
         * Returned unchanged by operationId(). It is kept alongside QUERY_DOCUMENT, and the two
         * are meant to describe the same query.
         */
        const val OPERATION_ID: String = "fcd7b4eb7f912a75d7fb55c3f297f34096128f24211abc8074ba34fae6ac2e12"

        /**
         * This text must keep requesting exactly the fields listed in the RESPONSE_FIELDS arrays.
         * A field requested here but absent there is never read, and the reverse reads a field the
         * server was not asked for.
         */
        val QUERY_DOCUMENT: String = i.d.a.h.u.l
                .a(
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

        val OPERATION_NAME: m = object : m {
            override fun name(): String {
                return "appState"
            }
        }
    }
}
