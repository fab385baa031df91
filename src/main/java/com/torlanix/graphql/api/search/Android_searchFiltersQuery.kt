package com.torlanix.graphql.api.search

import com.apollographql.apollo.api.Input
import com.torlanix.graphql.api.type.SearchQueryOptions
import i.d.a.h.l
import i.d.a.h.m
import i.d.a.h.n
import i.d.a.h.p
import i.d.a.h.u.q

/**
 * The filters a search result (or a category list, with an empty keyword) offers: the shop's pay
 * and shipping types, and the categories the matching products fall in, two levels deep.
 */
data class Android_searchFiltersQuery(
  val shopId: Int,
  val keyword: String,
  val queryOpts: Input<SearchQueryOptions> = Input.absent()
) : n<Android_searchFiltersQuery.Data, Android_searchFiltersQuery.Data, l.b> {
  @Transient
  private val variables: l.b = object : l.b() {
    // An absent queryOpts is left out of the map; a defined one is sent even when null.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["shopId"] = shopId
      this["keyword"] = keyword
      if (queryOpts.defined) {
        this["queryOpts"] = queryOpts.value
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): m = OPERATION_NAME

  override fun wrapData(data: Data): Data? = data

  override fun variables(): l.b = variables

  override fun responseFieldMapper(): i.d.a.h.u.n<Data> =
      i.d.a.h.u.n.a_4.invoke { Data.invoke(it) }

  data class Data(
    val search: Search?
  ) : l.a {
    override fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o.a_4.invoke { writer ->
        writer.f(RESPONSE_FIELDS[0], search?.marshaller())
      }

    companion object {
      val RESPONSE_FIELDS: Array<p> = arrayOf(
        p(p.d.OBJECT, "search", "search", emptyMap(), true, emptyList())
      )

      operator fun invoke(reader: q): Data = Data(
        search = reader.e(RESPONSE_FIELDS[0]) { Search(it) }
      )
    }
  }

  data class Search(
    val __typename: String = "SearchModule",
    val payTypeAndShippingType: PayTypeAndShippingType?,
    val category: Category?
  ) {
    fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o.a_4.invoke { writer ->
        writer.c(RESPONSE_FIELDS[0], __typename)
        writer.f(RESPONSE_FIELDS[1], payTypeAndShippingType?.marshaller())
        writer.f(RESPONSE_FIELDS[2], category?.marshaller())
      }

    companion object {
      val RESPONSE_FIELDS: Array<p> = arrayOf(
        p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
        p(p.d.OBJECT, "payTypeAndShippingType", "payTypeAndShippingType", mapOf(
          "shopId" to mapOf("kind" to "Variable", "variableName" to "shopId")
        ), true, emptyList()),
        p(p.d.OBJECT, "category", "category", mapOf(
          "shopId" to mapOf("kind" to "Variable", "variableName" to "shopId"),
          "keyword" to mapOf("kind" to "Variable", "variableName" to "keyword"),
          "queryOpts" to mapOf("kind" to "Variable", "variableName" to "queryOpts")
        ), true, emptyList())
      )

      operator fun invoke(reader: q): Search = Search(
        __typename = reader.g(RESPONSE_FIELDS[0])!!,
        payTypeAndShippingType = reader.e(RESPONSE_FIELDS[1]) { PayTypeAndShippingType(it) },
        category = reader.e(RESPONSE_FIELDS[2]) { Category(it) }
      )
    }
  }

  /** The pay and shipping types; their fields come in through the fragment spread. */
  data class PayTypeAndShippingType(
    val __typename: String = "PayTypeAndShippingTypeList",
    val fragments: Fragments
  ) {
    fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o.a_4.invoke { writer ->
        writer.c(TYPENAME, __typename)
        writer.d(fragments.payTypeAndShippingTypeListResponse.marshaller())
      }

    data class Fragments(
      val payTypeAndShippingTypeListResponse: PayTypeAndShippingTypeListResponse
    )

    companion object {
      // A fragment's fields sit in the same response object, so they are read from this reader.
      operator fun invoke(reader: q): PayTypeAndShippingType = PayTypeAndShippingType(
        __typename = reader.g(TYPENAME)!!,
        fragments = Fragments(PayTypeAndShippingTypeListResponse(reader))
      )
    }
  }

  /** fragment PayTypeAndShippingTypeListResponse: payTypes and shippingTypes as typeDef/typeDesc pairs. */
  data class PayTypeAndShippingTypeListResponse(
    val payTypes: List<TypeItem>?,
    val shippingTypes: List<TypeItem>?
  ) {
    fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o.a_4.invoke { writer ->
        writer.b(RESPONSE_FIELDS[0], payTypes) { list, items -> list?.forEach { items.a(it.marshaller()) } }
        writer.b(RESPONSE_FIELDS[1], shippingTypes) { list, items -> list?.forEach { items.a(it.marshaller()) } }
      }

    companion object {
      val RESPONSE_FIELDS: Array<p> = arrayOf(
        p(p.d.LIST, "payTypes", "payTypes", emptyMap(), true, emptyList()),
        p(p.d.LIST, "shippingTypes", "shippingTypes", emptyMap(), true, emptyList())
      )

      operator fun invoke(reader: q): PayTypeAndShippingTypeListResponse = PayTypeAndShippingTypeListResponse(
        payTypes = reader.h(RESPONSE_FIELDS[0]) { item -> item.b { TypeItem(it) } }?.map { it!! },
        shippingTypes = reader.h(RESPONSE_FIELDS[1]) { item -> item.b { TypeItem(it) } }?.map { it!! }
      )
    }
  }

  data class TypeItem(
    val __typename: String = "TypeDefinition",
    val typeDef: String,
    val typeDesc: String
  ) {
    fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o.a_4.invoke { writer ->
        writer.c(RESPONSE_FIELDS[0], __typename)
        writer.c(RESPONSE_FIELDS[1], typeDef)
        writer.c(RESPONSE_FIELDS[2], typeDesc)
      }

    companion object {
      val RESPONSE_FIELDS: Array<p> = arrayOf(
        p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
        p(p.d.STRING, "typeDef", "typeDef", emptyMap(), false, emptyList()),
        p(p.d.STRING, "typeDesc", "typeDesc", emptyMap(), false, emptyList())
      )

      operator fun invoke(reader: q): TypeItem = TypeItem(
        __typename = reader.g(RESPONSE_FIELDS[0])!!,
        typeDef = reader.g(RESPONSE_FIELDS[1])!!,
        typeDesc = reader.g(RESPONSE_FIELDS[2])!!
      )
    }
  }

  /** The categories of the result; their fields come in through the fragment spread. */
  data class Category(
    val __typename: String = "SearchCategoryResult",
    val fragments: Fragments
  ) {
    fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o.a_4.invoke { writer ->
        writer.c(TYPENAME, __typename)
        writer.d(fragments.searchCategoryResultResponse.marshaller())
      }

    data class Fragments(
      val searchCategoryResultResponse: SearchCategoryResultResponse
    )

    companion object {
      operator fun invoke(reader: q): Category = Category(
        __typename = reader.g(TYPENAME)!!,
        fragments = Fragments(SearchCategoryResultResponse(reader))
      )
    }
  }

  /** fragment SearchCategoryResultResponse: categories with their child categories. */
  data class SearchCategoryResultResponse(
    val categories: List<CategoryItem>?
  ) {
    fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o.a_4.invoke { writer ->
        writer.b(RESPONSE_FIELDS[0], categories) { list, items -> list?.forEach { items.a(it.marshaller()) } }
      }

    companion object {
      val RESPONSE_FIELDS: Array<p> = arrayOf(
        p(p.d.LIST, "categories", "categories", emptyMap(), true, emptyList())
      )

      operator fun invoke(reader: q): SearchCategoryResultResponse = SearchCategoryResultResponse(
        categories = reader.h(RESPONSE_FIELDS[0]) { item -> item.b { CategoryItem(it) } }?.map { it!! }
      )
    }
  }

  data class CategoryItem(
    val __typename: String = "SearchCategory",
    val id: Int,
    val name: String,
    val childCategories: List<ChildCategory>
  ) {
    fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o.a_4.invoke { writer ->
        writer.c(RESPONSE_FIELDS[0], __typename)
        writer.e(RESPONSE_FIELDS[1], id)
        writer.c(RESPONSE_FIELDS[2], name)
        writer.b(RESPONSE_FIELDS[3], childCategories) { list, items -> list?.forEach { items.a(it.marshaller()) } }
      }

    companion object {
      val RESPONSE_FIELDS: Array<p> = arrayOf(
        p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
        p(p.d.INT, "id", "id", emptyMap(), false, emptyList()),
        p(p.d.STRING, "name", "name", emptyMap(), false, emptyList()),
        p(p.d.LIST, "childCategories", "childCategories", emptyMap(), true, emptyList())
      )

      // A missing child list reads as an empty one.
      operator fun invoke(reader: q): CategoryItem = CategoryItem(
        __typename = reader.g(RESPONSE_FIELDS[0])!!,
        id = reader.b(RESPONSE_FIELDS[1])!!,
        name = reader.g(RESPONSE_FIELDS[2])!!,
        childCategories = reader.h(RESPONSE_FIELDS[3]) { item -> item.b { ChildCategory(it) } }?.map { it!! }.orEmpty()
      )
    }
  }

  data class ChildCategory(
    val __typename: String = "SearchCategory",
    val id: Int,
    val name: String
  ) {
    fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o.a_4.invoke { writer ->
        writer.c(RESPONSE_FIELDS[0], __typename)
        writer.e(RESPONSE_FIELDS[1], id)
        writer.c(RESPONSE_FIELDS[2], name)
      }

    companion object {
      val RESPONSE_FIELDS: Array<p> = arrayOf(
        p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
        p(p.d.INT, "id", "id", emptyMap(), false, emptyList()),
        p(p.d.STRING, "name", "name", emptyMap(), false, emptyList())
      )

      operator fun invoke(reader: q): ChildCategory = ChildCategory(
        __typename = reader.g(RESPONSE_FIELDS[0])!!,
        id = reader.b(RESPONSE_FIELDS[1])!!,
        name = reader.g(RESPONSE_FIELDS[2])!!
      )
    }
  }

  companion object {
    private val TYPENAME = p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList())

    const val OPERATION_ID: String = "android_searchFilters"

    val QUERY_DOCUMENT: String = i.d.a.h.u.l.a(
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

    val OPERATION_NAME: m = object : m {
      override fun name(): String = "android_searchFilters"
    }
  }
}
