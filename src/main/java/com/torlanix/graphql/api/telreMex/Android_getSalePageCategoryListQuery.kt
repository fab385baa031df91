/*
 * Defines a GraphQL query for a shop's category list, with each top-level category's children, and
 * turns the JSON response into nested Kotlin data classes. A caller builds the query from a
 * required shopId and two optional inputs. The variables object turns these into the map sent with
 * the request, and composeRequestBody builds the body from the query text and operation id. On the
 * way back, every parse overload ends at the BufferedSource overload, which builds Data through
 * responseFieldMapper; Data then reads ShopCategoryList, each CategoryList and its ChildList
 * entries, and both of the last two read the shared SalePageCategoryList fragment. Each marshaller
 * writes the same tree back out by the position of each field in its RESPONSE_FIELDS array, so
 * every array's order must match the indices used in invoke and marshaller.
 */
package com.torlanix.graphql.api.telreMex

import com.torlanix.graphql.api.fragment.SalePageCategoryList
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.torlanix.graphql.api.ValueMapVariables
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * shopId maps to the non-null Int! variable in the query text. serviceType and locationId default
 * to Input.absent(), so they are left out of the request unless a caller sets them. Because this
 * is a data class, two queries built with equal arguments compare equal.
 */
data class Android_getSalePageCategoryListQuery(
  val shopId: Int,
  val serviceType: Input<String?> = Input.absent(),
  val locationId: Input<Int?> = Input.absent()
) : Query<Android_getSalePageCategoryListQuery.Data, Android_getSalePageCategoryListQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : ValueMapVariables() {
    // An unset optional (the default, flagged false) is left out; one explicitly set to null is sent
    // as null.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>("shopId" to shopId).apply {
      if (serviceType.defined) this["serviceType"] = serviceType.value
      if (locationId.defined) this["locationId"] = locationId.value
    }
  }

  /**
   * Returns the fixed companion constant, which OperationRequestBodyComposer gets from this query
   * when it composes the request body.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Gives the same result as Data.Mapper(): both read the root object through Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
    Data.invoke(reader)
  }

  /**
   * Data serves as both the operation's data type and its wrapped type, so wrapping returns the
   * value unchanged, null included.
   */
  override fun wrapData(`data`: Data?): Data? = data

  /**
   * autoPersistQueries and withQueryDocument are passed straight to the composer; the overloads
   * below fix them to false and true.
   */
  @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE", "OVERRIDE_BY_INLINE", "NOTHING_TO_INLINE")
  override inline fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  @Suppress("OVERRIDE_BY_INLINE", "NOTHING_TO_INLINE")
  override inline fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * With no adapters given, this uses ScalarTypeAdapters.DEFAULT and sends the full query document without
   * auto-persisting, the same as the single-argument overload.
   */
  @Suppress("OVERRIDE_BY_INLINE", "NOTHING_TO_INLINE")
  override inline fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Copies the bytes into an okio Buffer so that the BufferedSource overload does the actual
   * parsing.
   */
  @Suppress("OVERRIDE_BY_INLINE", "NOTHING_TO_INLINE")
  @Throws(IOException::class)
  override inline fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    val buffer = Buffer()
    buffer.write(byteString)
    return parse(buffer, scalarTypeAdapters)
  }

  /**
   * Every parse overload ends here. SimpleOperationResponseParser reads from source and builds
   * Data through responseFieldMapper, and any IOException from reading reaches the caller.
   */
  @Suppress("OVERRIDE_BY_INLINE", "NOTHING_TO_INLINE")
  @Throws(IOException::class)
  override inline fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Both overloads without adapters fall back to ScalarTypeAdapters.DEFAULT before delegating.
   */
  @Suppress("OVERRIDE_BY_INLINE", "NOTHING_TO_INLINE")
  @Throws(IOException::class)
  override inline fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  @Suppress("OVERRIDE_BY_INLINE", "NOTHING_TO_INLINE")
  @Throws(IOException::class)
  override inline fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * The root of the response. shopCategoryList is nullable because its field is declared optional,
   * so a null from the server gives Data(null) rather than a parse failure.
   */
  data class Data(
    val shopCategoryList: ShopCategoryList?
  ) : Operation.Data {
    // A null shopCategoryList is passed to writeObject as a null marshaller.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], shopCategoryList?.marshaller())
    }

    companion object {
      /**
       * Each argument entry links a field argument to a query variable by name, so renaming a
       * variable means changing valueMap, the query text and this map together.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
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


      /**
       * readObject calls the lambda only when the field holds an object, so the ShopCategoryList
       * constructor is skipped for null.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          shopCategoryList = reader.readObject<ShopCategoryList>(RESPONSE_FIELDS[0]) { reader ->
            ShopCategoryList(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data.invoke(reader)
      }
    }
  }

  /**
   * __typename is declared non-optional and read with !!, so a response without it fails while
   * parsing. count and categoryList may be null, and so may the items inside categoryList.
   */
  data class ShopCategoryList(
    val __typename: String = "ShopCategoryList",
    val count: Int?,
    val categoryList: List<CategoryList?>?
  ) {
    /**
     * Writes fields by index: 0 is __typename, 1 is count and 2 is categoryList, the same order as
     * RESPONSE_FIELDS below.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], count)
      // Each item goes through writeObject, with a null item passed as a null marshaller, so every
      // position in the list is written.
      writer.writeList(RESPONSE_FIELDS[2], categoryList) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = mapOf(),
          optional = false,
          conditions = listOf()
        ),
        ResponseField.forInt(
          responseName = "count",
          fieldName = "count",
          arguments = mapOf(),
          optional = true,
          conditions = listOf()
        ),
        ResponseField.forList(
          responseName = "categoryList",
          fieldName = "categoryList",
          arguments = mapOf(),
          optional = true,
          conditions = listOf()
        )
      )


      /**
       * Reads the fields in the order of RESPONSE_FIELDS. Each list element is read as an object
       * and built into a CategoryList.
       */
      operator fun invoke(reader: ResponseReader): ShopCategoryList {
        return ShopCategoryList(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          count = reader.readInt(RESPONSE_FIELDS[1]),
          categoryList = reader.readList<CategoryList>(RESPONSE_FIELDS[2]) { reader ->
            reader.readObject<CategoryList> { reader ->
              CategoryList(reader)
            }
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<ShopCategoryList> = ResponseFieldMapper.invoke { reader ->
        ShopCategoryList.invoke(reader)
      }
    }
  }

  /**
   * A category holds its own __typename, its optional children and the fragment's fields, which
   * are grouped under fragments.
   */
  data class CategoryList(
    val __typename: String = "CategoryList",
    val childList: List<ChildList?>?,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], childList) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      // The fragment writes into this same writer instead of a nested object, because its fields
      // sit flat in the category's JSON object.
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holds the fragment data, which is read from the same JSON object as its parent category.
     */
    data class Fragments(
      val salePageCategoryList: SalePageCategoryList
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(salePageCategoryList.marshaller())
      }

      companion object {
        /**
         * The fragment field lists no type conditions. It is keyed on __typename, the same
         * response name as the parent's own type field.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            responseName = "__typename",
            fieldName = "__typename",
            conditions = listOf()
          )
        )


        /**
         * The !! turns a missing fragment into a NullPointerException while parsing rather than a
         * null property. SalePageCategoryList.Mapper() reads from the same reader the parent uses.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            salePageCategoryList = reader.readFragment<SalePageCategoryList>(RESPONSE_FIELDS[0]) { reader ->
              SalePageCategoryList.Mapper().map(reader)
            }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments.invoke(reader)
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = mapOf(),
          optional = false,
          conditions = listOf()
        ),
        ResponseField.forList(
          responseName = "childList",
          fieldName = "childList",
          arguments = mapOf(),
          optional = true,
          conditions = listOf()
        ),
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = mapOf(),
          optional = false,
          conditions = listOf()
        )
      )


      /**
       * fragments is read last, from the same reader as __typename and childList, so its fields
       * come from this category's own JSON object.
       */
      operator fun invoke(reader: ResponseReader): CategoryList {
        return CategoryList(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          childList = reader.readList<ChildList>(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject<ChildList> { reader ->
              ChildList(reader)
            }
          },
          fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<CategoryList> = ResponseFieldMapper.invoke { reader ->
        CategoryList.invoke(reader)
      }
    }
  }

  /**
   * Child entries select the fragment but no childList of their own, so this query reaches two
   * levels of categories at most.
   */
  data class ChildList(
    val __typename: String = "CategoryList",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Works the same way as CategoryList.Fragments; each parent type has its own copy.
     */
    data class Fragments(
      val salePageCategoryList: SalePageCategoryList
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(salePageCategoryList.marshaller())
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            responseName = "__typename",
            fieldName = "__typename",
            conditions = listOf()
          )
        )


        /**
         * As for top-level categories, the !! makes a child without fragment data fail the parse.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            salePageCategoryList = reader.readFragment<SalePageCategoryList>(RESPONSE_FIELDS[0]) { reader ->
              SalePageCategoryList.Mapper().map(reader)
            }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments.invoke(reader)
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = mapOf(),
          optional = false,
          conditions = listOf()
        ),
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = mapOf(),
          optional = false,
          conditions = listOf()
        )
      )


      /**
       * Reads __typename first and then the fragment, from the same child object.
       */
      operator fun invoke(reader: ResponseReader): ChildList {
        return ChildList(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<ChildList> = ResponseFieldMapper.invoke { reader ->
        ChildList.invoke(reader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "fae6274f12ecabde9340faf121f5088b982867c4de265c3615ea55875023cbb9"

    /**
     * The text is passed through QueryDocumentMinifier.a before use, so edits here change both the request
     * body and what the operation id has to match.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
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

    /**
     * Matches the operation name in QUERY_DOCUMENT; name() on the query returns this same instance
     * every time.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "android_getSalePageCategoryList"
    }
  }
}
