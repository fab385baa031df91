package com.torlanix.graphql.api.salePage

import com.torlanix.graphql.api.type.Device
import i.d.a.h.l
import i.d.a.h.m
import i.d.a.h.n
import i.d.a.h.o
import i.d.a.h.p
import i.d.a.h.r
import i.d.a.h.u.q
import i.d.a.h.u.w
import okio.Buffer

/**
 * "Android 商品頁面 BFF 開關"
 */
data class Android_salePage_bff_toggleQuery(
    val shopId: Int,
    val device: Device
) : n<
        Android_salePage_bff_toggleQuery.Data,
        Android_salePage_bff_toggleQuery.Data,
        l.b
        > {
    // Exposes the query arguments shopId and device
    @Transient
    private val variablesField: l.b = object : l.b() {
        // Keys must match the variable names declared in QUERY_DOCUMENT; renaming one without the
        // other sends a variable the server does not expect.
        override fun valueMap(): Map<String, Any?> = mapOf(
            "shopId" to this@Android_salePage_bff_toggleQuery.shopId,
            "device" to this@Android_salePage_bff_toggleQuery.device
        )
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): m = OPERATION_NAME

    override fun wrapData(data: Data?): Data? = data

    override fun variables(): l.b = variablesField

    override fun responseFieldMapper(): i.d.a.h.u.n<Data> = Data.Mapper()

    @Throws(java.io.IOException::class)
    fun parse(source: okio.BufferedSource): o<Data> {
        return parse(source, r.c_3)
    }

    @Throws(java.io.IOException::class)
    fun parse(source: okio.BufferedSource, scalarTypeAdapters: r): o<Data> {
        return w.b(source, this, scalarTypeAdapters)
    }

    @Throws(java.io.IOException::class)
    fun parse(byteString: okio.ByteString): o<Data> {
        return parse(byteString, r.c_3)
    }

    @Throws(java.io.IOException::class)
    fun parse(byteString: okio.ByteString, scalarTypeAdapters: r): o<Data> {
        // The byte string is copied into a buffer so the buffered-source overload can do the
        // actual parsing.
        val okBuffer = Buffer().apply { write(byteString) }
        return parse(okBuffer, scalarTypeAdapters)
    }

    fun composeRequestBody(): okio.ByteString {
        return composeRequestBody(r.c_3)
    }

    override fun composeRequestBody(scalarTypeAdapters: r): okio.ByteString {
        // Defaults to sending the full query document without automatic persisted queries.
        return composeRequestBody(false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: r
    ): okio.ByteString {
        return i.d.a.h.u.i_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    data class Data(
        val remoteConfig: RemoteConfig?
    ) : l.a {
        override fun marshaller(): i.d.a.h.u.o {
            return i.d.a.h.u.o { writer ->
                writer.f(RESPONSE_FIELDS[0], remoteConfig?.marshaller())
            }
        }

        companion object {
            /**
             * The argument map refers to the query variables by name, so the keys "shopId" and
             * "device" must match those returned by variablesField.
             */
            val RESPONSE_FIELDS = arrayOf(
                p(
                    p.d.OBJECT,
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
             * remoteConfig itself is declared optional, so Data can hold null when the server has
             * no config for the given shop and device.
             */
            operator fun invoke(reader: q) = Data(
                remoteConfig = reader.e(RESPONSE_FIELDS[0]) { reader ->
                    RemoteConfig.invoke(reader)
                }
            )

            fun Mapper() = i.d.a.h.u.n { responseReader ->
                invoke(responseReader)
            }
        }
    }

    data class RemoteConfig(
        val __typename: String = "RemoteConfig",
        val asAndroidRemoteConfig: AsAndroidRemoteConfig?
    ) {
        fun marshaller(): i.d.a.h.u.o {
            return i.d.a.h.u.o { writer ->
                writer.c(RESPONSE_FIELDS[0], __typename)
                // The fragment writes its own fields into the same object instead of a nested one,
                // mirroring how the inline fragment is flattened in the response.
                writer.d(asAndroidRemoteConfig?.marshaller())
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                p(
                    p.d.FRAGMENT, "__typename", "__typename", emptyMap(), false,
                    listOf(p.e(listOf("AndroidRemoteConfig")))
                )
            )

            /**
             * The fragment field reads as null when the server returns a RemoteConfig whose type
             * is not AndroidRemoteConfig, so asAndroidRemoteConfig is nullable while __typename is
             * always present.
             */
            operator fun invoke(reader: q) = RemoteConfig(
                __typename = reader.g(RESPONSE_FIELDS[0])!!,
                asAndroidRemoteConfig = reader.a(RESPONSE_FIELDS[1]) { reader -> AsAndroidRemoteConfig.invoke(reader) }
            )

            fun Mapper() = i.d.a.h.u.n { responseReader ->
                invoke(responseReader)
            }
        }
    }

    interface RemoteConfigRemoteConfig {
        fun marshaller(): i.d.a.h.u.o
    }

    data class AsAndroidRemoteConfig(
        val __typename: String = "AndroidRemoteConfig",
        val salePageConfig: SalePageConfig
    ) : RemoteConfigRemoteConfig {
        override fun marshaller(): i.d.a.h.u.o {
            return i.d.a.h.u.o { writer ->
                writer.c(RESPONSE_FIELDS[0], __typename)
                writer.f(RESPONSE_FIELDS[1], salePageConfig.marshaller())
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                p(p.d.OBJECT, "salePageConfig", "salePageConfig", emptyMap(), false, emptyList())
            )

            /**
             * salePageConfig is non-null here because it is declared non-optional inside the
             * AndroidRemoteConfig fragment; a missing value fails with a NullPointerException
             * instead of yielding a partial object.
             */
            operator fun invoke(reader: q) = AsAndroidRemoteConfig(
                __typename = reader.g(RESPONSE_FIELDS[0])!!,
                salePageConfig = reader.e(RESPONSE_FIELDS[1]) { reader -> SalePageConfig.invoke(reader) }!!
            )

            fun Mapper() = i.d.a.h.u.n { responseReader ->
                invoke(responseReader)
            }
        }
    }

    data class SalePageConfig(
        val __typename: String = "AppSalePageRemoteConfig",
        val isUsingBffSalePageApi: Boolean
    ) {
        fun marshaller(): i.d.a.h.u.o {
            return i.d.a.h.u.o { writer ->
                writer.c(RESPONSE_FIELDS[0], __typename)
                writer.g(RESPONSE_FIELDS[1], isUsingBffSalePageApi)
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                p(p.d.BOOLEAN, "isUsingBffSalePageApi", "isUsingBffSalePageApi", emptyMap(), false, emptyList())
            )

            /**
             * The flag is non-optional in the schema, so a null from the reader throws; callers
             * never see a missing toggle as false.
             */
            operator fun invoke(reader: q) = SalePageConfig(
                __typename = reader.g(RESPONSE_FIELDS[0])!!,
                isUsingBffSalePageApi = reader.c(RESPONSE_FIELDS[1])!!
            )

            fun Mapper() = i.d.a.h.u.n { responseReader ->
                invoke(responseReader)
            }
        }
    }

    override fun toString(): String {
        // Lists only the two arguments, leaving out the cached variables object.
        return "Android_salePage_bff_toggleQuery(shopId=${shopId}, device=${device})"
    }

    companion object {
        /**
         * This hash identifies the persisted form of QUERY_DOCUMENT, so it has to be regenerated
         * whenever the query text changes.
         */
        const val OPERATION_ID: String =
            "47a1a961060f048e8bca9bcd77c38da771ede415b282d1c45800b64b568625f5"

        /**
         * The text is passed through the library helper before use, so the sent document may
         * differ in whitespace from the literal written here.
         */
        val QUERY_DOCUMENT: String = i.d.a.h.u.l.a(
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

        val OPERATION_NAME: m = object : m {
            override fun name(): String = "android_salePage_bff_toggle"
        }
    }
}
