/*
 * Builds an Apollo GraphQL query that asks for keyword suggestions for one shop and one typed
 * keyword, then turns the JSON reply into nested immutable data classes. The constructor values
 * become the request variables, and OperationRequestBodyComposer packs them with the minified
 * query document into the request body. Every parse overload ends in
 * SimpleOperationResponseParser, which calls responseFieldMapper. That mapper descends Data, then
 * Search, then SuggestKeyword, then SuggestKeyword1. Each level reads its fields by index into its
 * own RESPONSE_FIELDS, and each marshaller writes them back in the same order.
 */
package com.torlanix.graphql.api.search

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.torlanix.graphql.api.ValueMapVariables
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class Android_searchSuggestKeywordsQuery(
  val shopId: Int,
  val keyword: String
) : Query<Android_searchSuggestKeywordsQuery.Data, Android_searchSuggestKeywordsQuery.Data, Operation.Variables> {
  /**
   * Kept out of Java serialization. The keys must match the $shopId and $keyword names declared in
   * QUERY_DOCUMENT, or the server sees unbound variables.
   */
  @Transient
  private val variables: Operation.Variables = object : ValueMapVariables() {
    // A fresh map is built on each call from the current property values, so a copy() of this
    // query carries its own variables.
    override fun valueMap(): Map<String, Any?> = mutableMapOf(
      "shopId" to this@Android_searchSuggestKeywordsQuery.shopId,
      "keyword" to this@Android_searchSuggestKeywordsQuery.keyword
    )
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data serves as both the raw and the wrapped type, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * This is the entry point for reading a response: the whole tree is built by Data.invoke from
   * the root reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { Data.invoke(it) }

  override
  /**
   * autoPersistQueries is false and withQueryDocument is true here, so the full query text goes
   * with the variables.
   */
  fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Uses the default scalar adapters, ScalarTypeAdapters.DEFAULT, just like the single-argument parse overloads.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload lets the caller choose whether to persist the query and whether to include the
   * document text.
   */
  override
  fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * The bytes are copied into an okio Buffer so the BufferedSource overload can read them as a
   * stream.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    val source = Buffer()
    source.write(byteString)
    return parse(source, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * search is nullable because its ResponseField is declared optional (true), so a null or missing
   * search yields Data(search = null).
   */
  data class Data(
    val search: Search?
  ) : Operation.Data {
    // When search is null, a null marshaller is passed and the field is written as null.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], search?.marshaller())
      }

    override fun toString(): String = "Data(search=$search)"

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("search", "search", emptyMap(), true, emptyList())
      )

      /**
       * readObject returns null when the field is null, so the Search block runs only for a
       * present object.
       */
      operator fun invoke(reader: ResponseReader): Data {
            return Data(
              search = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                      Search.invoke(reader)
                    }
            )
          }

      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { reader ->
          invoke(reader)
        }
      }
    }
  }

  /**
   * The __typename default applies only when the class is built by hand; invoke always passes the
   * value read from the response.
   */
  data class Search(
    val __typename: String = "SearchModule",
    val suggestKeyword: SuggestKeyword
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], suggestKeyword.marshaller())
      }

    override fun toString(): String = "Search(__typename=$__typename, suggestKeyword=$suggestKeyword)"

    companion object {
      /**
       * Both arguments are Variable references to the operation variables, so suggestKeyword is
       * resolved with this query's shopId and keyword rather than fixed values.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
        ResponseField.forObject("suggestKeyword", "suggestKeyword", mapOf<String, Map<String, String>>(
          "shopId" to mapOf(
            "kind" to "Variable",
            "variableName" to "shopId"
          ),
          "keyword" to mapOf(
            "kind" to "Variable",
            "variableName" to "keyword"
          )
        ), false, emptyList())
      )

      /**
       * Both fields are declared non-optional, and the !! turns a null __typename or
       * suggestKeyword into a NullPointerException that fails the parse.
       */
      operator fun invoke(reader: ResponseReader): Search {
            return Search(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              suggestKeyword = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
                      SuggestKeyword.invoke(reader)
                    }!!
            )
          }

      fun Mapper(): ResponseFieldMapper<Search> {
        return ResponseFieldMapper.invoke { reader ->
          invoke(reader)
        }
      }
    }
  }

  data class SuggestKeyword(
    val __typename: String = "SuggestKeywordResponse",
    val suggestKeywords: List<SuggestKeyword1>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Each list element writes itself through its own marshaller. The null check on list only
        // matters if the library passes null.
        writer.writeList(RESPONSE_FIELDS[1], suggestKeywords, { list, listItemWriter
            ->
          list?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        })
      }

    override fun toString(): String = "SuggestKeyword(__typename=$__typename, suggestKeywords=$suggestKeywords)"

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
        ResponseField.forList("suggestKeywords", "suggestKeywords", emptyMap(), false, emptyList())
      )

      /**
       * An empty JSON list gives an empty suggestKeywords list. A null list fails at the first !!,
       * and any null entry fails at the map, so [{"termText":"a"},null] throws rather than
       * skipping that entry.
       */
      operator fun invoke(reader: ResponseReader): SuggestKeyword {
            return SuggestKeyword(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              suggestKeywords = reader.readList(RESPONSE_FIELDS[1]) { reader ->
                      reader.readObject { reader ->
                        SuggestKeyword1.invoke(reader)
                      }
                    }!!.map { it!! }
            )
          }

      fun Mapper(): ResponseFieldMapper<SuggestKeyword> {
        return ResponseFieldMapper.invoke { reader ->
          invoke(reader)
        }
      }
    }
  }

  /**
   * Holds one suggested term. Order within suggestKeywords follows the order of the response
   * array.
   */
  data class SuggestKeyword1(
    val __typename: String = "SuggestKeyword",
    val termText: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], termText)
      }

    override fun toString(): String = "SuggestKeyword1(__typename=$__typename, termText=$termText)"

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
        ResponseField.forString("termText", "termText", emptyMap(), false, emptyList())
      )

      /**
       * Both strings are required, so a missing termText throws during parsing.
       */
      operator fun invoke(reader: ResponseReader): SuggestKeyword1 {
            return SuggestKeyword1(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              termText = reader.readString(RESPONSE_FIELDS[1])!!
            )
          }

      fun Mapper(): ResponseFieldMapper<SuggestKeyword1> {
        return ResponseFieldMapper.invoke { reader ->
          invoke(reader)
        }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "bfaf9da93295e3eca718405410c2aedfea10950c62d4f42f6eaab10651b93b4a"

    /**
     * The document is minified once, when the companion is first loaded. Its selection set must
     * stay in step with the RESPONSE_FIELDS arrays above, which read fields by position.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query android_searchSuggestKeywords(\$shopId: Int!, \$keyword: String!) {\n" +
        "  search {\n" +
        "    __typename\n" +
        "    suggestKeyword(shopId: \$shopId, keyword: \$keyword) {\n" +
        "      __typename\n" +
        "      suggestKeywords {\n" +
        "        __typename\n" +
        "        termText\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}"
    )

    /**
     * This returns the same name as the query declaration in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "android_searchSuggestKeywords"
    }
  }
}
