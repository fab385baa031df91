/*
 * Loads the filter options for a shop search in one request: the shop's pay and shipping types,
 * and the categories (with one level of children) that match the keyword. The query object
 * supplies the variables, composes the request body and parses the response through Data and then
 * Search. Search's two children receive their fields through GraphQL fragment spreads, so
 * PayTypeAndShippingType and Category hand the same reader to their fragment models. queryOpts is
 * an Apollo Input, which lets a caller leave it out of the request or send it explicitly as null.
 */
package com.torlanix.graphql.api.search

import com.apollographql.apollo.api.Input
import com.torlanix.graphql.api.type.SearchQueryOptions
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.torlanix.graphql.api.ValueMapVariables
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The filters a search result (or a category list, with an empty keyword) offers: the shop's pay
 * and shipping types, and the categories the matching products fall in, two levels deep.
 */
data class Android_searchFiltersQuery(
  val shopId: Int,
  val keyword: String,
  val queryOpts: Input<SearchQueryOptions> = Input.absent()
) : Query<Android_searchFiltersQuery.Data, Android_searchFiltersQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : ValueMapVariables() {
    // An absent queryOpts is left out of the map; a defined one is sent even when null.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["shopId"] = shopId
      this["keyword"] = keyword
      // With the default Input.absent() the key is never added and the request carries no
      // queryOpts. An Input whose defined flag is set puts its value in the map even when that
      // value is null.
      if (queryOpts.defined) {
        this["queryOpts"] = queryOpts.value
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Every parse overload ends here. The parser maps "data" through responseFieldMapper() and
   * collects "errors" into the Response.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Buffer().write returns the same Buffer, so the bytes are wrapped and passed straight to the
   * BufferedSource overload.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Uses the same defaults as the no-argument form: the full document text is included and no
   * persisted-query hash is added.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * A new Data is read from the root reader on each parse. Data.invoke starts with the single
   * nullable "search" object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { Data.invoke(it) }

  data class Data(
    val search: Search?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], search?.marshaller())
      }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("search", "search", emptyMap(), true, emptyList())
      )

      /**
       * readObject does not call the block for a null or missing search, which gives Data(search =
       * null).
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        search = reader.readObject(RESPONSE_FIELDS[0]) { Search(it) }
      )
    }
  }

  data class Search(
    val __typename: String = "SearchModule",
    val payTypeAndShippingType: PayTypeAndShippingType?,
    val category: Category?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], payTypeAndShippingType?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[2], category?.marshaller())
      }

    companion object {
      /**
       * Both object fields carry their arguments as references to variables by name.
       * payTypeAndShippingType takes only shopId, while category takes shopId, keyword and
       * queryOpts, matching the argument lists in QUERY_DOCUMENT.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
        ResponseField.forObject("payTypeAndShippingType", "payTypeAndShippingType", mapOf(
          "shopId" to mapOf("kind" to "Variable", "variableName" to "shopId")
        ), true, emptyList()),
        ResponseField.forObject("category", "category", mapOf(
          "shopId" to mapOf("kind" to "Variable", "variableName" to "shopId"),
          "keyword" to mapOf("kind" to "Variable", "variableName" to "keyword"),
          "queryOpts" to mapOf("kind" to "Variable", "variableName" to "queryOpts")
        ), true, emptyList())
      )

      /**
       * Fields are read in RESPONSE_FIELDS order. Either object may be null, and each block runs
       * only for a JSON object.
       */
      operator fun invoke(reader: ResponseReader): Search = Search(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        payTypeAndShippingType = reader.readObject(RESPONSE_FIELDS[1]) { PayTypeAndShippingType(it) },
        category = reader.readObject(RESPONSE_FIELDS[2]) { Category(it) }
      )
    }
  }

  /** The pay and shipping types; their fields come in through the fragment spread. */
  data class PayTypeAndShippingType(
    val __typename: String = "PayTypeAndShippingTypeList",
    val fragments: Fragments
  ) {
    /**
     * TYPENAME is written first, and then the fragment's lists are written into this same object
     * rather than under a nested key. This mirrors how invoke reads them from one reader.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(TYPENAME, __typename)
        writer.writeFragment(fragments.payTypeAndShippingTypeListResponse.marshaller())
      }

    data class Fragments(
      val payTypeAndShippingTypeListResponse: PayTypeAndShippingTypeListResponse
    )

    companion object {
      // A fragment's fields sit in the same response object, so they are read from this reader.
      operator fun invoke(reader: ResponseReader): PayTypeAndShippingType = PayTypeAndShippingType(
        __typename = reader.readString(TYPENAME)!!,
        fragments = Fragments(PayTypeAndShippingTypeListResponse(reader))
      )
    }
  }

  /** fragment PayTypeAndShippingTypeListResponse: payTypes and shippingTypes as typeDef/typeDesc pairs. */
  data class PayTypeAndShippingTypeListResponse(
    val payTypes: List<TypeItem>?,
    val shippingTypes: List<TypeItem>?
  ) {
    /**
     * List elements are non-null here, so it.marshaller() needs no safe call. A null list skips
     * the loop.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeList(RESPONSE_FIELDS[0], payTypes) { list, items -> list?.forEach { items.writeObject(it.marshaller()) } }
        writer.writeList(RESPONSE_FIELDS[1], shippingTypes) { list, items -> list?.forEach { items.writeObject(it.marshaller()) } }
      }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("payTypes", "payTypes", emptyMap(), true, emptyList()),
        ResponseField.forList("shippingTypes", "shippingTypes", emptyMap(), true, emptyList())
      )

      /**
       * readList yields List<TypeItem?>, and map { it!! } narrows it to List<TypeItem>. A null
       * element throws a NullPointerException, while a null list stays null because of ?.map.
       */
      operator fun invoke(reader: ResponseReader): PayTypeAndShippingTypeListResponse = PayTypeAndShippingTypeListResponse(
        payTypes = reader.readList(RESPONSE_FIELDS[0]) { item -> item.readObject { TypeItem(it) } }?.map { it!! },
        shippingTypes = reader.readList(RESPONSE_FIELDS[1]) { item -> item.readObject { TypeItem(it) } }?.map { it!! }
      )
    }
  }

  data class TypeItem(
    val __typename: String = "TypeDefinition",
    val typeDef: String,
    val typeDesc: String
  ) {
    /**
     * All three strings are written unconditionally because none of them can be null in this
     * class.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], typeDef)
        writer.writeString(RESPONSE_FIELDS[2], typeDesc)
      }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
        ResponseField.forString("typeDef", "typeDef", emptyMap(), false, emptyList()),
        ResponseField.forString("typeDesc", "typeDesc", emptyMap(), false, emptyList())
      )

      /**
       * All three fields are required. A missing typeDef or typeDesc throws a NullPointerException
       * from !! while the response is being parsed.
       */
      operator fun invoke(reader: ResponseReader): TypeItem = TypeItem(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        typeDef = reader.readString(RESPONSE_FIELDS[1])!!,
        typeDesc = reader.readString(RESPONSE_FIELDS[2])!!
      )
    }
  }

  /** The categories of the result; their fields come in through the fragment spread. */
  data class Category(
    val __typename: String = "SearchCategoryResult",
    val fragments: Fragments
  ) {
    /**
     * As in PayTypeAndShippingType, the fragment's categories list is written into this object
     * right after __typename.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(TYPENAME, __typename)
        writer.writeFragment(fragments.searchCategoryResultResponse.marshaller())
      }

    data class Fragments(
      val searchCategoryResultResponse: SearchCategoryResultResponse
    )

    companion object {
      /**
       * TYPENAME is read first. SearchCategoryResultResponse then reads "categories" from the same
       * reader, because the fragment spread adds that field to this object.
       */
      operator fun invoke(reader: ResponseReader): Category = Category(
        __typename = reader.readString(TYPENAME)!!,
        fragments = Fragments(SearchCategoryResultResponse(reader))
      )
    }
  }

  /** fragment SearchCategoryResultResponse: categories with their child categories. */
  data class SearchCategoryResultResponse(
    val categories: List<CategoryItem>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeList(RESPONSE_FIELDS[0], categories) { list, items -> list?.forEach { items.writeObject(it.marshaller()) } }
      }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("categories", "categories", emptyMap(), true, emptyList())
      )

      /**
       * The same rule applies as for payTypes: a null list stays null, and a null category element
       * throws a NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): SearchCategoryResultResponse = SearchCategoryResultResponse(
        categories = reader.readList(RESPONSE_FIELDS[0]) { item -> item.readObject { CategoryItem(it) } }?.map { it!! }
      )
    }
  }

  /**
   * id and name are non-null in Kotlin. childCategories is never null after parsing, because
   * invoke replaces a missing list with an empty one.
   */
  data class CategoryItem(
    val __typename: String = "SearchCategory",
    val id: Int,
    val name: String,
    val childCategories: List<ChildCategory>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        writer.writeList(RESPONSE_FIELDS[3], childCategories) { list, items -> list?.forEach { items.writeObject(it.marshaller()) } }
      }

    companion object {
      /**
       * childCategories is declared optional here, which is why invoke applies orEmpty. For
       * example, {"id": 3, "name": "Shoes", "childCategories": null} parses to CategoryItem(id =
       * 3, name = "Shoes", childCategories = []), while a missing id throws.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
        ResponseField.forInt("id", "id", emptyMap(), false, emptyList()),
        ResponseField.forString("name", "name", emptyMap(), false, emptyList()),
        ResponseField.forList("childCategories", "childCategories", emptyMap(), true, emptyList())
      )

      // A missing child list reads as an empty one.
      operator fun invoke(reader: ResponseReader): CategoryItem = CategoryItem(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readInt(RESPONSE_FIELDS[1])!!,
        name = reader.readString(RESPONSE_FIELDS[2])!!,
        childCategories = reader.readList(RESPONSE_FIELDS[3]) { item -> item.readObject { ChildCategory(it) } }?.map { it!! }.orEmpty()
      )
    }
  }

  /**
   * A child carries only id and name. QUERY_DOCUMENT selects nothing below childCategories, so the
   * tree read here has exactly two levels.
   */
  data class ChildCategory(
    val __typename: String = "SearchCategory",
    val id: Int,
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
      }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
        ResponseField.forInt("id", "id", emptyMap(), false, emptyList()),
        ResponseField.forString("name", "name", emptyMap(), false, emptyList())
      )

      /**
       * All three fields are required, and a missing one throws a NullPointerException from !!.
       */
      operator fun invoke(reader: ResponseReader): ChildCategory = ChildCategory(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readInt(RESPONSE_FIELDS[1])!!,
        name = reader.readString(RESPONSE_FIELDS[2])!!
      )
    }
  }

  companion object {
    /**
     * This field is shared by PayTypeAndShippingType and Category. They have no RESPONSE_FIELDS of
     * their own, because all their other fields come from the fragment classes.
     */
    private val TYPENAME = ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList())

    /**
     * operationId() returns this value, and the request composer sends it as the persisted-query
     * hash only when autoPersistQueries is true.
     */
    const val OPERATION_ID: String = "android_searchFilters"

    /**
     * The document holds the operation and both fragment definitions together. The spreads
     * ...PayTypeAndShippingTypeListResponse and ...SearchCategoryResultResponse refer to the
     * fragments by name, so they must stay in the same text. \$ keeps the variable names literal.
     * Only $queryOpts is declared without !, matching its Input type.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query android_searchFilters(\$shopId: Int!, \$keyword: String!, \$queryOpts: SearchQueryOptions) {\n" +
        "  search {\n" +
        "    __typename\n" +
        "    payTypeAndShippingType(shopId: \$shopId) {\n" +
        "      __typename\n" +
        "      ...PayTypeAndShippingTypeListResponse\n" +
        "    }\n" +
        "    category(shopId: \$shopId, keyword: \$keyword, queryOpts: \$queryOpts) {\n" +
        "      __typename\n" +
        "      ...SearchCategoryResultResponse\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment PayTypeAndShippingTypeListResponse on PayTypeAndShippingTypeList {\n" +
        "  payTypes { __typename typeDef typeDesc }\n" +
        "  shippingTypes { __typename typeDef typeDesc }\n" +
        "}\n" +
        "fragment SearchCategoryResultResponse on SearchCategoryResult {\n" +
        "  categories { __typename id name childCategories { __typename id name } }\n" +
        "}"
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      // This must equal the operation name declared in QUERY_DOCUMENT.
      override fun name(): String = "android_searchFilters"
    }
  }
}
