package com.torlanix.graphql.api.telreMex

import com.torlanix.graphql.api.fragment.SalePageCategoryList
import i.d.a.h.i_2
import i.d.a.h.l
import i.d.a.h.m
import i.d.a.h.p
import i.d.a.h.r
import i.d.a.h.u.n
import i.d.a.h.u.o
import i.d.a.h.u.q
import i.d.a.h.u.w
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class Android_getSalePageCategoryListQuery(
  val shopId: Int,
  val serviceType: i_2<String?> = i_2(null, false),
  val locationId: i_2<Int?> = i_2(null, false)
) : i.d.a.h.n<Android_getSalePageCategoryListQuery.Data, Android_getSalePageCategoryListQuery.Data, l.b> {
  @Transient
  private val variables: l.b = object : l.b() {
    // The optional values are passed as i_2 wrappers, not unwrapped, so the request writer can
    // tell an unset variable (the default, flagged false) from one explicitly set to null.
    override fun valueMap(): Map<String, Any?> = mapOf("shopId" to shopId,
        "serviceType" to serviceType,
        "locationId" to locationId)
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): m {
    return OPERATION_NAME
  }

  override fun variables(): l.b = variables

  /**
   * The mapper builds Data straight from the reader; wrapData passes it through unchanged.
   */
  override fun responseFieldMapper(): n<Data> = n.invoke { reader ->
    Data.invoke(reader)
  }

  override fun wrapData(`data`: Data?): Data? = data

  @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE", "OVERRIDE_BY_INLINE", "NOTHING_TO_INLINE")
  override inline fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: r
  ): ByteString = i.d.a.h.u.i_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  @Suppress("OVERRIDE_BY_INLINE", "NOTHING_TO_INLINE")
  override inline fun composeRequestBody(scalarTypeAdapters: r): ByteString = i.d.a.h.u.i_2.a(this, false, true, scalarTypeAdapters)

  /**
   * With no adapters given, this uses r.c_3 and sends the full query document without
   * auto-persisting, the same as the single-argument overload.
   */
  @Suppress("OVERRIDE_BY_INLINE", "NOTHING_TO_INLINE")
  inline fun composeRequestBody(): ByteString = i.d.a.h.u.i_2.a(this, false, true, r.c_3)

  @Suppress("OVERRIDE_BY_INLINE", "NOTHING_TO_INLINE")
  @Throws(IOException::class)
  inline fun parse(byteString: ByteString, scalarTypeAdapters: r): i.d.a.h.o<Data> {
    // The byte string is copied into a buffer first so the same source-based parse path handles
    // both inputs.
    val buffer = Buffer()
    buffer.write(byteString)
    return parse(buffer, scalarTypeAdapters)
  }

  @Suppress("OVERRIDE_BY_INLINE", "NOTHING_TO_INLINE")
  @Throws(IOException::class)
  inline fun parse(source: BufferedSource, scalarTypeAdapters: r): i.d.a.h.o<Data> = w.b(source, this, scalarTypeAdapters)

  @Suppress("OVERRIDE_BY_INLINE", "NOTHING_TO_INLINE")
  @Throws(IOException::class)
  inline fun parse(byteString: ByteString): i.d.a.h.o<Data> = parse(byteString, r.c_3)

  @Suppress("OVERRIDE_BY_INLINE", "NOTHING_TO_INLINE")
  @Throws(IOException::class)
  inline fun parse(source: BufferedSource): i.d.a.h.o<Data> = parse(source, r.c_3)

  data class Data(
    val shopCategoryList: ShopCategoryList?
  ) : l.a {
    override fun marshaller(): o = o { writer ->
      writer.f(RESPONSE_FIELDS[0], shopCategoryList?.marshaller())
    }

    companion object {
      /**
       * The argument map names the query variables rather than literal values, so the values come
       * from variables() when the request is sent.
       */
      val RESPONSE_FIELDS: Array<p> = arrayOf(
        p(
          type = p.d.OBJECT,
          responseName = "shopCategoryList",
          fieldName = "shopCategoryList",
          arguments = mapOf(
            "shopId" to mapOf(
              "kind" to "Variable",
              "variableName" to "shopId"),
            "serviceType" to mapOf(
              "kind" to "Variable",
              "variableName" to "serviceType"),
            "locationId" to mapOf(
              "kind" to "Variable",
              "variableName" to "locationId")),
          optional = true,
          conditions = listOf()
        )
      )


      operator fun invoke(reader: q): Data {
        return Data(
          shopCategoryList = reader.e<ShopCategoryList>(RESPONSE_FIELDS[0]) { reader ->
            ShopCategoryList(reader)
          }
        )
      }

      fun Mapper(): n<Data> = n.invoke { reader ->
        Data.invoke(reader)
      }
    }
  }

  data class ShopCategoryList(
    val __typename: String = "ShopCategoryList",
    val count: Int?,
    val categoryList: List<CategoryList?>?
  ) {
    fun marshaller(): o = o { writer ->
      writer.c(RESPONSE_FIELDS[0], __typename)
      writer.e(RESPONSE_FIELDS[1], count)
      // A null list is written as null; null entries inside it are written as null items, keeping
      // positions so the list reads back to the same length.
      writer.b(RESPONSE_FIELDS[2], categoryList) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.d(value?.marshaller())
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<p> = arrayOf(
        p(
          type = p.d.STRING,
          responseName = "__typename",
          fieldName = "__typename",
          arguments = mapOf(),
          optional = false,
          conditions = listOf()
        ),
        p(
          type = p.d.INT,
          responseName = "count",
          fieldName = "count",
          arguments = mapOf(),
          optional = true,
          conditions = listOf()
        ),
        p(
          type = p.d.LIST,
          responseName = "categoryList",
          fieldName = "categoryList",
          arguments = mapOf(),
          optional = true,
          conditions = listOf()
        )
      )


      operator fun invoke(reader: q): ShopCategoryList {
        return ShopCategoryList(
          __typename = reader.g(RESPONSE_FIELDS[0])!!,
          count = reader.b(RESPONSE_FIELDS[1]),
          categoryList = reader.h<CategoryList>(RESPONSE_FIELDS[2]) { reader ->
            reader.a<CategoryList> { reader ->
              CategoryList(reader)
            }
          }
        )
      }

      fun Mapper(): n<ShopCategoryList> = n.invoke { reader ->
        ShopCategoryList.invoke(reader)
      }
    }
  }

  data class CategoryList(
    val __typename: String = "CategoryList",
    val childList: List<ChildList?>?,
    val fragments: Fragments
  ) {
    fun marshaller(): o = o { writer ->
      writer.c(RESPONSE_FIELDS[0], __typename)
      writer.b(RESPONSE_FIELDS[1], childList) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.d(value?.marshaller())
        }
      }
      // The fragment writes its fields into this same writer, so the serialized entry is flat,
      // matching how invoke reads it back.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val salePageCategoryList: SalePageCategoryList
    ) {
      fun marshaller(): o = o { writer ->
        writer.d(salePageCategoryList.marshaller())
      }

      companion object {
        /**
         * The fragment field reuses the __typename name, so the reader resolves the fragment
         * against the type name of the enclosing object.
         */
        val RESPONSE_FIELDS: Array<p> = arrayOf(
          p(
            type = p.d.FRAGMENT,
            responseName = "__typename",
            fieldName = "__typename",
            arguments = mapOf(),
            optional = false,
            conditions = listOf()
          )
        )


        operator fun invoke(reader: q): Fragments {
          return Fragments(
            salePageCategoryList = reader.a<SalePageCategoryList>(RESPONSE_FIELDS[0]) { reader ->
              SalePageCategoryList.Mapper().map(reader)
            }!!
          )
        }

        fun Mapper(): n<Fragments> = n.invoke { reader ->
          Fragments.invoke(reader)
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<p> = arrayOf(
        p(
          type = p.d.STRING,
          responseName = "__typename",
          fieldName = "__typename",
          arguments = mapOf(),
          optional = false,
          conditions = listOf()
        ),
        p(
          type = p.d.LIST,
          responseName = "childList",
          fieldName = "childList",
          arguments = mapOf(),
          optional = true,
          conditions = listOf()
        ),
        p(
          type = p.d.STRING,
          responseName = "__typename",
          fieldName = "__typename",
          arguments = mapOf(),
          optional = false,
          conditions = listOf()
        )
      )


      operator fun invoke(reader: q): CategoryList {
        return CategoryList(
          __typename = reader.g(RESPONSE_FIELDS[0])!!,
          childList = reader.h<ChildList>(RESPONSE_FIELDS[1]) { reader ->
            reader.a<ChildList> { reader ->
              ChildList(reader)
            }
          },
          fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): n<CategoryList> = n.invoke { reader ->
        CategoryList.invoke(reader)
      }
    }
  }

  data class ChildList(
    val __typename: String = "CategoryList",
    val fragments: Fragments
  ) {
    fun marshaller(): o = o { writer ->
      writer.c(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val salePageCategoryList: SalePageCategoryList
    ) {
      fun marshaller(): o = o { writer ->
        writer.d(salePageCategoryList.marshaller())
      }

      companion object {
        val RESPONSE_FIELDS: Array<p> = arrayOf(
          p(
            type = p.d.FRAGMENT,
            responseName = "__typename",
            fieldName = "__typename",
            arguments = mapOf(),
            optional = false,
            conditions = listOf()
          )
        )


        operator fun invoke(reader: q): Fragments {
          return Fragments(
            salePageCategoryList = reader.a<SalePageCategoryList>(RESPONSE_FIELDS[0]) { reader ->
              SalePageCategoryList.Mapper().map(reader)
            }!!
          )
        }

        fun Mapper(): n<Fragments> = n.invoke { reader ->
          Fragments.invoke(reader)
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<p> = arrayOf(
        p(
          type = p.d.STRING,
          responseName = "__typename",
          fieldName = "__typename",
          arguments = mapOf(),
          optional = false,
          conditions = listOf()
        ),
        p(
          type = p.d.STRING,
          responseName = "__typename",
          fieldName = "__typename",
          arguments = mapOf(),
          optional = false,
          conditions = listOf()
        )
      )


      operator fun invoke(reader: q): ChildList {
        return ChildList(
          __typename = reader.g(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): n<ChildList> = n.invoke { reader ->
        ChildList.invoke(reader)
      }
    }
  }

  companion object {
    /**
     * The operation id must match the hash the server registered for QUERY_DOCUMENT; changing the
     * query text without updating it breaks persisted-query lookups.
     */
    const val OPERATION_ID: String =
        "fae6274f12ecabde9340faf121f5088b982867c4de265c3615ea55875023cbb9"

    /**
     * The text is passed through i.d.a.h.u.l.a before use, so edits here change both the request
     * body and what the operation id has to match.
     */
    val QUERY_DOCUMENT: String = i.d.a.h.u.l.a(
      """
            query android_getSalePageCategoryList(${'$'}shopId: Int!, ${'$'}serviceType: String, ${'$'}locationId: Int) {
              shopCategoryList(shopId: ${'$'}shopId, serviceType: ${'$'}serviceType, locationId: ${'$'}locationId) {
                __typename
                count
                categoryList {
                  __typename
                  ...SalePageCategoryList
                  childList {
                    __typename
                    ...SalePageCategoryList
                  }
                }
              }
            }
            fragment SalePageCategoryList on CategoryList {
              __typename
              id
              name
              isParent
              level
              parentId
              parentName
              sort
            }
            """.trimIndent())

    val OPERATION_NAME: m = object : m {
      override fun name(): String = "android_getSalePageCategoryList"
    }
  }
}
