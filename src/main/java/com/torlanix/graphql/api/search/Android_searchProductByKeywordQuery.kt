/*
 * Builds a GraphQL query that searches one shop's products by keyword, and maps the JSON reply
 * into nested immutable Kotlin types. The query instance holds the variables and serializes them
 * through its Variables object. When a request body is composed, it supplies the minified query
 * text and operation id. Replies pass through the parse overloads into
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data; Data reads Search,
 * Search reads Product, and Product hands its fields to the SearchResultResponse fragment. Each
 * response type also has a marshaller that writes itself back out in the same field order it was
 * read.
 */
package com.torlanix.graphql.api.search

import com.apollographql.apollo.api.Input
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
import com.torlanix.graphql.api.fragment.SearchResultResponse
import com.torlanix.graphql.api.type.PagingInput
import com.torlanix.graphql.api.type.SearchQueryOptions
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * shopId and keyword match the non-null Int! and String! variables in the query. queryOpts and
 * pagingOpts default to Input.absent(), so a caller who omits them sends a request with no such
 * keys at all, rather than explicit nulls.
 */
data class Android_searchProductByKeywordQuery(
    val shopId: Int,
    val keyword: String,
    val queryOpts: Input<SearchQueryOptions> = Input.absent(),
    val pagingOpts: Input<PagingInput> = Input.absent()
) : Query<Android_searchProductByKeywordQuery.Data, Android_searchProductByKeywordQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Optional inputs are only sent when they were explicitly set
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            // Keys must match the variable names declared in QUERY_DOCUMENT, such as queryOpts and
            // pagingOpts, not the argument names queryOption and paging they feed.
            this["shopId"] = shopId
            this["keyword"] = keyword
            // An input that is defined with a null value still adds the key, mapped to null, which
            // is how an explicit null differs from an omitted variable.
            if (queryOpts.defined) {
                this["queryOpts"] = queryOpts.value
            }
            if (pagingOpts.defined) {
                this["pagingOpts"] = pagingOpts.value
            }
        }

        // Writes the same variables into the JSON request body, with conditions that mirror
        // valueMap so both views list the same keys.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeInt("shopId", shopId)
            writer.writeString("keyword", keyword)
            if (queryOpts.defined) {
                // When queryOpts is defined but its value is null, the safe call passes null, and
                // writeObject emits an explicit null field.
                writer.writeObject("queryOpts", queryOpts.value?.marshaller())
            }
            if (pagingOpts.defined) {
                writer.writeObject("pagingOpts", pagingOpts.value?.marshaller())
            }
        }
    }

    companion object {
        /**
         * Fixed identifier that OperationRequestBodyComposer can send for persisted-query
         * requests, in place of or alongside the full document.
         */
        const val OPERATION_ID: String = "2cfef8243b5563a6a0a85612503580d1cda77322c9357a70e8161f7edcdcce17"

        /**
         * In the raw string, the margin pipes are stripped by trimMargin and ${"$"} yields a
         * literal dollar sign; minify then compacts the text once, when the companion initializes.
         * The fragment definitions must be included because product spreads
         * ...SearchResultResponse, which spreads four more fragments.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query android_searchProductByKeyword(${"$"}shopId: Int!, ${"$"}keyword: String!, ${"$"}queryOpts: SearchQueryOptions, ${"$"}pagingOpts: PagingInput) {
        |  search {
        |    __typename
        |    product(shopId: ${"$"}shopId, keyword: ${"$"}keyword, queryOption: ${"$"}queryOpts, paging: ${"$"}pagingOpts) {
        |      __typename
        |      ...SearchResultResponse
        |    }
        |  }
        |}
        |fragment SearchResultResponse on SearchResultResponse {
        |  __typename
        |  telreMex {
        |    __typename
        |    ...SalePageFromSearch
        |  }
        |  priceRange {
        |    __typename
        |    ...PriceRangeFromSearch
        |  }
        |  paging {
        |    __typename
        |    ...Paging
        |  }
        |  provider
        |  tags {
        |    __typename
        |    ...ProductTag
        |  }
        |}
        |fragment SalePageFromSearch on SalePageFromSearch {
        |  __typename
        |  salePageId
        |  title
        |  price
        |  picUrl
        |  picList
        |  suggestPrice
        |  isSoldOut
        |  sellingStartDateTime
        |  soldOutActionType
        |}
        |fragment PriceRangeFromSearch on PriceRangeFromSearch {
        |  __typename
        |  min
        |  max
        |}
        |fragment Paging on Paging {
        |  __typename
        |  next
        |  length
        |  totalLength
        |}
        |fragment ProductTag on ItemTag {
        |  __typename
        |  isGroupShowMore
        |  groups {
        |    __typename
        |    groupDisplayName
        |    groupId
        |    isKeyShowMore
        |    keys {
        |      __typename
        |      keyDisplayName
        |      keyId
        |    }
        |  }
        |}
        """.trimMargin())

        /**
         * Returns the same name that the query declares in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "android_searchProductByKeyword"
        }
    }

    /**
     * Holds only __typename directly; every other field of the search result arrives through
     * Fragments.
     */
    data class Product(
        val __typename: String = "SearchResultResponse",
        val fragments: Fragments
    ) {
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList())
            )

            /**
             * Fragments(this) reuses the same reader after __typename is read, so fragment fields
             * come from this same JSON object rather than a nested one.
             */
            operator fun invoke(reader: ResponseReader): Product = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(this)
                Product(
                    __typename = __typename,
                    fragments = fragments
                )
            }

            /**
             * Wraps invoke for APIs that take a ResponseFieldMapper instead of a reader function.
             */
            fun Mapper(): ResponseFieldMapper<Product> = ResponseFieldMapper { invoke(it) }
        }

        /**
         * Mirrors invoke: it writes the typename, then lets the fragment write its own fields into
         * the same object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        data class Fragments(
            val searchResultResponse: SearchResultResponse
        ) {
            companion object {
                /**
                 * A fragment field keyed on __typename lets the reader decide from the object's
                 * type whether the fragment applies.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // The !! makes a null fragment result fail the whole parse with an exception
                    // instead of producing a Product without data.
                    val searchResultResponse = readFragment<SearchResultResponse>(RESPONSE_FIELDS[0]) { reader ->
                        SearchResultResponse(reader)
                    }!!
                    Fragments(
                        searchResultResponse = searchResultResponse
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
            }

            /**
             * writeFragment merges the fragment's fields into the current object instead of
             * nesting them under a key.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(searchResultResponse.marshaller())
            }
        }
    }

    /**
     * Models the search object of the query, which wraps the single product result.
     */
    data class Search(
        val __typename: String = "SearchModule",
        val product: Product
    ) {
        companion object {
            /**
             * Each product argument is described as a reference to an operation variable, for
             * example queryOption to queryOpts, so Apollo can resolve the argument values from
             * variables(). The false flag marks product as non-null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forObject("product", "product", mapOf<String, Any>(
                        "shopId" to mapOf("kind" to "Variable", "variableName" to "shopId"),
                        "keyword" to mapOf("kind" to "Variable", "variableName" to "keyword"),
                        "queryOption" to mapOf("kind" to "Variable", "variableName" to "queryOpts"),
                        "paging" to mapOf("kind" to "Variable", "variableName" to "pagingOpts")), false, emptyList())
            )

            operator fun invoke(reader: ResponseReader): Search = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // readObject descends into the nested product object; the !! turns a null product
                // into an exception.
                val product = readObject<Product>(RESPONSE_FIELDS[1]) { reader ->
                    Product(reader)
                }!!
                Search(
                    __typename = __typename,
                    product = product
                )
            }

            fun Mapper(): ResponseFieldMapper<Search> = ResponseFieldMapper { invoke(it) }
        }

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Writes product as a nested object under its field, unlike the fragment merge in
            // Product.
            writer.writeObject(RESPONSE_FIELDS[1], product.marshaller())
        }

    }

    /**
     * Root of the response; search is nullable, matching the true optional flag in its
     * ResponseField.
     */
    data class Data(
        val search: Search?
    ) : Operation.Data {
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("search", "search", emptyMap(), true, emptyList())
            )

            operator fun invoke(reader: ResponseReader): Data = reader.run {
                // No !! here, so a missing or null search yields Data(search = null) rather than a
                // failed parse.
                val search = readObject<Search>(RESPONSE_FIELDS[0]) { reader ->
                    Search(reader)
                }
                Data(
                    search = search
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper{ invoke(it) }
        }

        /**
         * When search is null, the safe call passes null and the field is written as null.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], search?.marshaller())
        }

    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data serves as both the raw and the wrapped type, so no conversion is needed.
     */
    override fun wrapData(data: Data?) = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

    override fun variables() = variables

    /**
     * Every other parse overload ends here; SimpleOperationResponseParser reads the reply through
     * responseFieldMapper.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer so that they go through the BufferedSource overload.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters) =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * ScalarTypeAdapters.DEFAULT supplies no custom scalar mappings.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource) =
            parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * By default the body carries the full query document and does not use automatic persisted
     * queries.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersistQueries = false,
                    withQueryDocument = true, scalarTypeAdapters = scalarTypeAdapters)

    /**
     * Lets the caller choose, for example, to send only the operation id by setting
     * withQueryDocument to false.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Same defaults as the overload that takes adapters, with DEFAULT scalar adapters filled in.
     */
    override fun composeRequestBody(): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersistQueries = false,
                    withQueryDocument = true, scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)
}
