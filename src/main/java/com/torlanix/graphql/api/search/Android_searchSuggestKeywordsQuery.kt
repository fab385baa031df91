package com.torlanix.graphql.api.search

import i.d.a.h.l
import i.d.a.h.m
import i.d.a.h.n
import i.d.a.h.o
import i.d.a.h.p
import i.d.a.h.r
import i.d.a.h.u.i_2
import i.d.a.h.u.w
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class Android_searchSuggestKeywordsQuery(
  val shopId: Int,
  val keyword: String
) : n<Android_searchSuggestKeywordsQuery.Data, Android_searchSuggestKeywordsQuery.Data, l.b> {
  /**
   * Kept out of equality and serialization, and it only reads shopId and keyword when the map is
   * asked for, so it always shows the current constructor values.
   */
  @Transient
  private val variables: l.b = object : l.b() {
    // The keys must match the $shopId and $keyword names in QUERY_DOCUMENT, or the server gets
    // unbound variables.
    override fun valueMap(): Map<String, Any?> = mutableMapOf(
      "shopId" to this@Android_searchSuggestKeywordsQuery.shopId,
      "keyword" to this@Android_searchSuggestKeywordsQuery.keyword
    )
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): m = OPERATION_NAME

  override fun wrapData(data: Data): Data? = data

  override fun variables(): l.b = variables

  override fun responseFieldMapper(): i.d.a.h.u.n<Data> =
      i.d.a.h.u.n.a_4.invoke { Data.invoke(it) }

  override
  /**
   * The two flags are the same as the explicit overload's false and true, so the request carries
   * the full query text and is not auto-persisted.
   */
  fun composeRequestBody(scalarTypeAdapters: r): ByteString =
      i_2.a(this, false, true, scalarTypeAdapters)

  /**
   * Uses the default scalar adapters, r.c_3, just like the single-argument parse overloads.
   */
  fun composeRequestBody(): ByteString =
      i_2.a(this, false, true, r.c_3)

  override
  fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: r
  ): ByteString = i_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  @Throws(IOException::class)
  fun parse(source: BufferedSource, scalarTypeAdapters: r): o<Data> =
      w.b(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  fun parse(source: BufferedSource): o<Data> =
      parse(source, r.c_3)

  @Throws(IOException::class)
  fun parse(byteString: ByteString, scalarTypeAdapters: r): o<Data> {
    // Copies the bytes into a fresh buffer so the source-based parse can read them; each call
    // reads from its own buffer.
    val source = Buffer()
    source.write(byteString)
    return parse(source, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  fun parse(byteString: ByteString): o<Data> =
      parse(byteString, r.c_3)

  data class Data(
    val search: Search?
  ) : l.a {
    override fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o.a_4.invoke { writer ->
        writer.f(RESPONSE_FIELDS[0], search?.marshaller())
      }

    override fun toString(): String = "Data(search=$search)"

    companion object {
      val RESPONSE_FIELDS: Array<p> = arrayOf(
        p(p.d.OBJECT, "search", "search", emptyMap(), true, emptyList())
      )

      operator fun invoke(reader: i.d.a.h.u.q): Data {
            return Data(
              search = reader.e(RESPONSE_FIELDS[0]) { reader ->
                      Search.invoke(reader)
                    }
            )
          }

      fun Mapper(): i.d.a.h.u.n<Data> {
        return i.d.a.h.u.n.a_4.invoke { reader ->
          invoke(reader)
        }
      }
    }
  }

  /**
   * The __typename defaults only fill in when the object is built by hand; the readers below
   * always take the value from the response.
   */
  data class Search(
    val __typename: String = "SearchModule",
    val suggestKeyword: SuggestKeyword
  ) {
    fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o.a_4.invoke { writer ->
        writer.c(RESPONSE_FIELDS[0], __typename)
        writer.f(RESPONSE_FIELDS[1], suggestKeyword.marshaller())
      }

    override fun toString(): String = "Search(__typename=$__typename, suggestKeyword=$suggestKeyword)"

    companion object {
      val RESPONSE_FIELDS: Array<p> = arrayOf(
        p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
        p(p.d.OBJECT, "suggestKeyword", "suggestKeyword", mapOf<String, Map<String, String>>(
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

      operator fun invoke(reader: i.d.a.h.u.q): Search {
            return Search(
              __typename = reader.g(RESPONSE_FIELDS[0])!!,
              suggestKeyword = reader.e(RESPONSE_FIELDS[1]) { reader ->
                      SuggestKeyword.invoke(reader)
                    }!!
            )
          }

      fun Mapper(): i.d.a.h.u.n<Search> {
        return i.d.a.h.u.n.a_4.invoke { reader ->
          invoke(reader)
        }
      }
    }
  }

  data class SuggestKeyword(
    val __typename: String = "SuggestKeywordResponse",
    val suggestKeywords: List<SuggestKeyword1>
  ) {
    fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o.a_4.invoke { writer ->
        writer.c(RESPONSE_FIELDS[0], __typename)
        // The list writer skips nothing; each item is written through its own marshaller in list
        // order, so the serialized order matches suggestKeywords.
        writer.b(RESPONSE_FIELDS[1], suggestKeywords, { list, listItemWriter
            ->
          list?.forEach { value ->
            listItemWriter.a(value.marshaller())
          }
        })
      }

    override fun toString(): String = "SuggestKeyword(__typename=$__typename, suggestKeywords=$suggestKeywords)"

    companion object {
      val RESPONSE_FIELDS: Array<p> = arrayOf(
        p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
        p(p.d.LIST, "suggestKeywords", "suggestKeywords", emptyMap(), false, emptyList())
      )

      operator fun invoke(reader: i.d.a.h.u.q): SuggestKeyword {
            return SuggestKeyword(
              __typename = reader.g(RESPONSE_FIELDS[0])!!,
              suggestKeywords = reader.h(RESPONSE_FIELDS[1]) { reader ->
                      reader.a { reader ->
                        SuggestKeyword1.invoke(reader)
                      }
                    }!!.map { it!! }
            )
          }

      fun Mapper(): i.d.a.h.u.n<SuggestKeyword> {
        return i.d.a.h.u.n.a_4.invoke { reader ->
          invoke(reader)
        }
      }
    }
  }

  data class SuggestKeyword1(
    val __typename: String = "SuggestKeyword",
    val termText: String
  ) {
    fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o.a_4.invoke { writer ->
        writer.c(RESPONSE_FIELDS[0], __typename)
        writer.c(RESPONSE_FIELDS[1], termText)
      }

    override fun toString(): String = "SuggestKeyword1(__typename=$__typename, termText=$termText)"

    companion object {
      val RESPONSE_FIELDS: Array<p> = arrayOf(
        p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
        p(p.d.STRING, "termText", "termText", emptyMap(), false, emptyList())
      )

      operator fun invoke(reader: i.d.a.h.u.q): SuggestKeyword1 {
            return SuggestKeyword1(
              __typename = reader.g(RESPONSE_FIELDS[0])!!,
              termText = reader.g(RESPONSE_FIELDS[1])!!
            )
          }

      fun Mapper(): i.d.a.h.u.n<SuggestKeyword1> {
        return i.d.a.h.u.n.a_4.invoke { reader ->
          invoke(reader)
        }
      }
    }
  }

  companion object {
    /**
     * Sent as the operation identifier for this query, so it has to stay in step with
     * QUERY_DOCUMENT; if the text changes, this value must be regenerated with it.
     */
    const val OPERATION_ID: String = "bfaf9da93295e3eca718405410c2aedfea10950c62d4f42f6eaab10651b93b4a"

    val QUERY_DOCUMENT: String = i.d.a.h.u.l.a(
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

    val OPERATION_NAME: m = object : m {
      override fun name(): String = "android_searchSuggestKeywords"
    }
  }
}
