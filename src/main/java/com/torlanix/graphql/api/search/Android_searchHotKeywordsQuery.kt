/*
 * Defines a GraphQL query that fetches a shop's hot keyword list, together with the types that
 * read its response and write it back. The query object holds shopId and an optional maxCount,
 * exposes them as variables, and supplies a fixed operation id, a minified document and a name.
 * When parsing, SimpleOperationResponseParser uses responseFieldMapper to build Data, which reads
 * Search, which in turn reads HotKeyword. Each response type has a marshaller that writes fields
 * through the same RESPONSE_FIELDS array its reader uses, so reading and writing match field
 * definitions by index.
 */
package com.torlanix.graphql.api.search

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only shopId and maxCount are constructor properties, so they alone decide equals and hashCode;
 * copy builds a new instance, which also builds a fresh variables object.
 */
data class Android_searchHotKeywordsQuery(
    val shopId: Int,
    // absent input: no value and not defined
    val maxCount: Input<Int> =
        Input.absent()
) : Query<Android_searchHotKeywordsQuery.Data, Android_searchHotKeywordsQuery.Data, Operation.Variables> {
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * The raw and wrapped data types are both Data, so the value is passed through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { reader -> Data.invoke(reader) }
    }

    @Transient
    private val variables: Operation.Variables = AndroidSearchHotKeywordsQueryVariablesClosure(this)

    override fun variables(): Operation.Variables = variables

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into a new okio Buffer, so all parsing goes through the BufferedSource
        // overload.
        return parse(Buffer().apply { write(byteString) }, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // Without explicit adapters, parsing uses the shared default ScalarTypeAdapters.DEFAULT.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // The arguments mean no automatic query persistence, with the full query document included
        // in the body.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Same body as the adapter overload, with the default ScalarTypeAdapters.DEFAULT adapters.
     */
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

    data class Data(
        val search: Search?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // When search is null, the chained call passes null, so a null object is written for
            // the field.
            return ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], this@Data.search?.marshaller()) }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("search", "search", emptyMap(), true, emptyList())
            )

            operator fun invoke(reader: ResponseReader): Data {
                // readObject yields null for a null field without calling the lambda, so
                // Data.search can be null.
                return Data(reader.readObject(RESPONSE_FIELDS[0]) { Search.invoke(it) })
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { reader -> invoke(reader) }
            }
        }
    }

    data class Search(
        val __typename: String = "SearchModule",
        val hotKeyword: HotKeyword
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Search.__typename)
                writer.writeObject(RESPONSE_FIELDS[1], this@Search.hotKeyword.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forObject(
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

            operator fun invoke(reader: ResponseReader): Search {
                return Search(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readObject(RESPONSE_FIELDS[1]) { HotKeyword.invoke(it) }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Search> {
                return ResponseFieldMapper { reader -> invoke(reader) }
            }
        }
    }

    data class HotKeyword(
        val __typename: String = "HotKeywordResponse",
        val keywords: List<String>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@HotKeyword.__typename)
                writer.writeList(
                    RESPONSE_FIELDS[1],
                    this@HotKeyword.keywords
                ) { list, listItemWriter ->
                    if (list != null) {
                        val `iterator` = list.iterator()
                        while (`iterator`.hasNext()) {
                            // Keywords are written one by one in list order, which keeps the order
                            // they were read in.
                            listItemWriter.writeString(`iterator`.next())
                        }
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forList("keywords", "keywords", emptyMap(), false, emptyList())
            )

            operator fun invoke(reader: ResponseReader): HotKeyword {
                return HotKeyword(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readList(RESPONSE_FIELDS[1]) { it.readString() }!!.map { it!! }
                )
            }

            fun Mapper(): ResponseFieldMapper<HotKeyword> {
                return ResponseFieldMapper { reader -> invoke(reader) }
            }
        }
    }

    companion object {
        /**
         * This fixed identifier is what operationId returns, so it names the operation no matter
         * what values the variables hold.
         */
        const val OPERATION_ID: String =
            "cde485306a7ef4a1190d911e148a344bc8e1300a1c33adf8e52437b2cf650573"

        /**
         * Minified once at class load, and ${'$'} inserts a literal dollar sign, because a bare
         * $shopId would be read as a Kotlin string template.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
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

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                // This matches the operation name declared in QUERY_DOCUMENT.
                return "android_searchHotKeywords"
            }
        }
    }
}
