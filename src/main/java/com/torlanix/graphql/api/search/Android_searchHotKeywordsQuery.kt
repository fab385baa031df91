package com.torlanix.graphql.api.search

import i.d.a.h.i_2
import i.d.a.h.l
import i.d.a.h.m
import i.d.a.h.n
import i.d.a.h.o
import i.d.a.h.p
import i.d.a.h.r
import i.d.a.h.u.q
import i.d.a.h.u.w
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class Android_searchHotKeywordsQuery(
    val shopId: Int,
    // absent input: no value and not defined
    val maxCount: i_2<Int> =
        i_2(null, false)
) : n<Android_searchHotKeywordsQuery.Data, Android_searchHotKeywordsQuery.Data, l.b> {
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): m {
        return OPERATION_NAME
    }

    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): i.d.a.h.u.n<Data> {
        return i.d.a.h.u.n { reader -> Data.invoke(reader) }
    }

    /**
     * Built once per instance and held outside serialization; it reads shopId and maxCount from
     * this query.
     */
    @Transient
    private val variables: l.b = AndroidSearchHotKeywordsQueryVariablesClosure(this)

    override fun variables(): l.b = variables

    @Throws(IOException::class)
    fun parse(source: BufferedSource, scalarTypeAdapters: r): o<Data> {
        return w.b(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    fun parse(byteString: ByteString, scalarTypeAdapters: r): o<Data> {
        // Copies the bytes into a fresh buffer and reuses the stream-based parse.
        return parse(Buffer().apply { write(byteString) }, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    fun parse(source: BufferedSource): o<Data> {
        // Without explicit adapters, parsing uses the shared default r.c_3.
        return parse(source, r.c_3)
    }

    @Throws(IOException::class)
    fun parse(byteString: ByteString): o<Data> {
        return parse(byteString, r.c_3)
    }

    /**
     * Sends the query document and does not use persisted-query mode.
     */
    override fun composeRequestBody(scalarTypeAdapters: r): ByteString {
        return i.d.a.h.u.i_2.a(this, false, true, scalarTypeAdapters)
    }

    /**
     * Same body as the adapter overload, with the default r.c_3 adapters.
     */
    fun composeRequestBody(): ByteString {
        return i.d.a.h.u.i_2.a(this, false, true, r.c_3)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: r
    ): ByteString {
        return i.d.a.h.u.i_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    data class Data(
        val search: Search?
    ) : l.a {
        override fun marshaller(): i.d.a.h.u.o {
            return i.d.a.h.u.o { writer -> writer.f(RESPONSE_FIELDS[0], this@Data.search?.marshaller()) }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<p> = arrayOf(
                p(p.d.OBJECT, "search", "search", emptyMap(), true, emptyList())
            )

            operator fun invoke(reader: q): Data {
                // "search" is declared nullable, so an absent value gives Data(null) rather than
                // an error.
                return Data(reader.e(RESPONSE_FIELDS[0]) { Search.invoke(it) })
            }

            fun Mapper(): i.d.a.h.u.n<Data> {
                return i.d.a.h.u.n { reader -> invoke(reader) }
            }
        }
    }

    /**
     * The default typename is only used when constructing directly; invoke always passes the value
     * read from the response.
     */
    data class Search(
        val __typename: String = "SearchModule",
        val hotKeyword: HotKeyword
    ) {
        fun marshaller(): i.d.a.h.u.o {
            return i.d.a.h.u.o { writer ->
                writer.c(RESPONSE_FIELDS[0], this@Search.__typename)
                writer.f(RESPONSE_FIELDS[1], this@Search.hotKeyword.marshaller())
            }
        }

        companion object {
            /**
             * The hotKeyword arguments refer to the operation variables by name, so these strings
             * must match "$shopId" and "$maxCount" in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<p> = arrayOf(
                p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                p(
                    p.d.OBJECT,
                    "hotKeyword",
                    "hotKeyword",
                    mapOf(
                        Pair("shopId", mapOf(Pair("kind", "Variable"), Pair("variableName", "shopId"))),
                        Pair("maxCount", mapOf(Pair("kind", "Variable"), Pair("variableName", "maxCount")))
                    ),
                    false,
                    emptyList()
                )
            )

            operator fun invoke(reader: q): Search {
                // Both fields are non-null in RESPONSE_FIELDS, so a missing "__typename" or
                // "hotKeyword" throws here rather than yielding a Search with nulls.
                return Search(
                    reader.g(RESPONSE_FIELDS[0])!!,
                    reader.e(RESPONSE_FIELDS[1]) { HotKeyword.invoke(it) }!!
                )
            }

            fun Mapper(): i.d.a.h.u.n<Search> {
                return i.d.a.h.u.n { reader -> invoke(reader) }
            }
        }
    }

    /**
     * The default typename applies only to direct construction; parsed values come from the
     * response.
     */
    data class HotKeyword(
        val __typename: String = "HotKeywordResponse",
        val keywords: List<String>
    ) {
        fun marshaller(): i.d.a.h.u.o {
            return i.d.a.h.u.o { writer ->
                writer.c(RESPONSE_FIELDS[0], this@HotKeyword.__typename)
                writer.b(
                    RESPONSE_FIELDS[1],
                    this@HotKeyword.keywords
                ) { list, listItemWriter ->
                    if (list != null) {
                        // A null list writes no items; each string is written in list order.
                        val `iterator` = list.iterator()
                        while (`iterator`.hasNext()) {
                            listItemWriter.a(`iterator`.next())
                        }
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<p> = arrayOf(
                p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                p(p.d.LIST, "keywords", "keywords", emptyMap(), false, emptyList())
            )

            operator fun invoke(reader: q): HotKeyword {
                // Both the list and every element are asserted non-null, so a null "keywords" or a
                // null entry throws NullPointerException instead of producing a partial list.
                return HotKeyword(
                    reader.g(RESPONSE_FIELDS[0])!!,
                    reader.h(RESPONSE_FIELDS[1]) { it.readString() }!!.map { it!! }
                )
            }

            fun Mapper(): i.d.a.h.u.n<HotKeyword> {
                return i.d.a.h.u.n { reader -> invoke(reader) }
            }
        }
    }

    companion object {
        /**
         * Returned by operationId() alongside QUERY_DOCUMENT; the two must be kept in step when
         * the query text changes.
         */
        const val OPERATION_ID: String =
            "cde485306a7ef4a1190d911e148a344bc8e1300a1c33adf8e52437b2cf650573"

        /**
         * shopId is required (Int!) while maxCount may be omitted, which matches the absent
         * default of the maxCount property.
         */
        val QUERY_DOCUMENT: String = i.d.a.h.u.l.a(
            """
            query android_searchHotKeywords(${'$'}shopId: Int!, ${'$'}maxCount: Int) {
              search {
                __typename
                hotKeyword(shopId: ${'$'}shopId, maxCount: ${'$'}maxCount) {
                  __typename
                  keywords
                }
              }
            }
            """.trimIndent()
        )

        /**
         * Must equal the operation name declared in QUERY_DOCUMENT, "android_searchHotKeywords".
         */
        val OPERATION_NAME: m = object : m {
            override fun name(): String {
                return "android_searchHotKeywords"
            }
        }
    }
}
