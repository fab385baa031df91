package com.torlanix.graphql.api.telreMex

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.torlanix.graphql.api.fragment.TelreMexResponse
import com.torlanix.graphql.api.type.ItemTagFilter
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Required variables are plain Ints; optional ones use Input with defined set to false, so a
 * default leaves the variable out of the request instead of sending an explicit null. For example,
 * paging with telreMexStartIndex 20 and telreMexCount 20 asks for the second page of
 * twenty.
 */
data class Android_getSalePagePagingQuery (
    val shopId: Int,
    val categoryId: Int,
    val telreMexOrderBy: Input<String> = Input.absent(),
    val telreMexIsCuratorable: Input<Boolean> = Input.absent(),
    val telreMexStartIndex: Int,
    val telreMexCount: Int,
    val locationId: Input<Int> = Input.absent(),
    val shippingType: Input<List<String>> = Input.absent(),
    val serviceType: Input<String> = Input.absent(),
    val tagFilters: Input<List<ItemTagFilter>> = Input.absent(),
    val tagShowMore: Input<Boolean> = Input.absent(),
    val maxPrice: Input<Double> = Input.absent(),
    val minPrice: Input<Double> = Input.absent(),
    val payType: Input<List<String>> = Input.absent()
) : Query<Android_getSalePagePagingQuery.Data, Android_getSalePagePagingQuery.Data, Operation.Variables> {
  /**
   * Composes a request body for this Query
   *
   * @param [autoPersistQueries] whether to hash the query document (if even included)
   * @param [withQueryDocument] whether to include the query document
   * @param [scalarTypeAdapters] a custom adapters for marshaling the variables
   * @return a request body
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Composes a request body for this Query with the given ScalarTypeAdapters
   *
   * @return a request body
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Composes a request body for this Query with the the default ScalarTypeAdapters
   *
   * @return a request body
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Data and the wrapped type are the same class, so wrapping passes the value through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      AndroidGetSalePagePagingQueryResponseFieldMapperInlinedInvokeClosure()

  /**
   *
   * @param [source] a source that is bound to a [Response]
   * @param [scalarTypeAdapters] can deserialize custom scalars and enums
   * @return the [Response]
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Creates a `Response` using the default ScalarTypeAdapters
   *
   * @return the `Response`
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Creates a `Response` using the provided ScalarTypeAdapters
   *
   * @return the `Response`
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      with(Buffer()) {
        // The bytes are copied into a fresh buffer so the source-based parse can consume them.
        write(byteString)
        // This in the with block is the Buffer, so this calls the BufferedSource overload rather
        // than itself.
        parse(this, scalarTypeAdapters)
      }

  /**
   * Creates a `Response` using the default ScalarTypeAdapters
   *
   * @return the `Response`
   */
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  data class Data(
    val shopCategory: ShopCategory?
  ) : Operation.Data {
    // A null shopCategory writes a null object, mirroring how it is read back.
    override fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], shopCategory?.marshaller())
    }

    companion object {
      /**
       * The argument map names the query variables shopId and categoryId; the Variable kind tells
       * the cache key resolver to take their values from this operation's variables, so renaming a
       * constructor property must also change these names.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("shopCategory", "shopCategory", mapOf<String, Any>(
          "shopId" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "shopId"
          ),
          "categoryId" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "categoryId"
          )
        ), true, listOf<ResponseField.Condition>())
      )

      /**
       * Mapper gives the same result as invoke for use where a ResponseFieldMapper is expected.
       */
      fun Mapper(): ResponseFieldMapper<Data> =
          AndroidGetSalePagePagingQueryDataCompanionMapperInlinedInvokeClosure()

      /**
       * shopCategory is nullable, so a missing category gives Data with null instead of failing.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          shopCategory = reader.readObject<ShopCategory>(RESPONSE_FIELDS[0],
              AndroidGetSalePagePagingQueryDataCompanionInvokeShopCategoryClosure1x1)
        )
    }
  }

  /**
   * __typename defaults to ShopCategory for locally built instances; parsed ones take the server
   * value.
   */
  data class ShopCategory(
    val __typename: String = "ShopCategory",
    val telreMex: TelreMex?
  ) {
    /**
     * Fields are written in the same order as RESPONSE_FIELDS so that marshalling and reading stay
     * symmetric.
     */
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], telreMex?.marshaller())
    }

    companion object {
      /**
       * Each telreMex argument points to a variable by its query name, such as maxCount to
       * telreMexCount. The cache key depends on these values, so pages with different start
       * indexes are stored apart.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
            listOf<ResponseField.Condition>()),
        ResponseField.forObject("telreMex", "telreMex", mapOf<String, Any>(
          "startIndex" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "telreMexStartIndex"
          ),
          "maxCount" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "telreMexCount"
          ),
          "orderBy" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "telreMexOrderBy"
          ),
          "isCuratorable" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "telreMexIsCuratorable"
          ),
          "locationId" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "locationId"
          ),
          "shippingType" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "shippingType"
          ),
          "serviceType" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "serviceType"
          ),
          "tagFilters" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "tagFilters"
          ),
          "tagShowMore" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "tagShowMore"
          ),
          "maxPrice" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "maxPrice"
          ),
          "minPrice" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "minPrice"
          ),
          "payType" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "payType"
          )
        ), true, listOf<ResponseField.Condition>())
      )

      fun Mapper(): ResponseFieldMapper<ShopCategory> =
          AndroidGetSalePagePagingQueryShopCategoryCompanionMapperInlinedInvokeClosure()

      /**
       * __typename is declared non-null in the response fields, so !! throws if the server omits
       * it; telreMex may be null and stays null.
       */
      operator fun invoke(reader: ResponseReader): ShopCategory = ShopCategory(
            reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readObject<TelreMex>(RESPONSE_FIELDS[1],
              AndroidGetSalePagePagingQueryShopCategoryCompanionInvokeTelreMexClosure1x1))
    }
  }

  /**
   * __typename defaults to TelreMexResponse, the type the fragment applies to.
   */
  data class TelreMex(
    val __typename: String = "TelreMexResponse",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment writes its own fields into the same writer, so the output is flat like the
      // response, not nested under a fragment key.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val telreMexResponse: TelreMexResponse
    ) {
      fun marshaller(): ResponseFieldMarshaller =
          ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(telreMexResponse.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> =
            AndroidGetSalePagePagingQueryTelreMexFragmentsCompanionMapperInlinedInvokeClosure()

        /**
         * The result of readFragment is forced with !!, so a telreMex whose type does not
         * match TelreMexResponse fails here with a NullPointerException instead of giving
         * null.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
                reader.readFragment<TelreMexResponse>(RESPONSE_FIELDS[0],
                    AndroidGetSalePagePagingQueryTelreMexFragmentsCompanionInvokeTelreMexResponseClosure1x1)!!)
      }
    }

    companion object {
      /**
       * Both entries read "__typename"; only index 0 is read here, and Fragments reads its own
       * copy to pick the fragment, so the order of this array must match the reads in invoke
       * below.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
            listOf<ResponseField.Condition>()),
        ResponseField.forString("__typename", "__typename", null, false,
            listOf<ResponseField.Condition>())
      )

      fun Mapper(): ResponseFieldMapper<TelreMex> =
          AndroidGetSalePagePagingQueryTelreMexCompanionMapperInlinedInvokeClosure()

      /**
       * Fragments is read from the same reader after __typename, so a TelreMex always carries
       * its fragment or the read throws.
       */
      operator fun invoke(reader: ResponseReader): TelreMex = TelreMex(
            reader.readString(RESPONSE_FIELDS[0])!!,
          Fragments(reader))
    }
  }

  /**
   * QUERY_DOCUMENT, OPERATION_ID and OPERATION_NAME are sent together; with automatic persisted
   * queries the server matches the id to the document, so editing the document text without
   * changing the id breaks those requests.
   */
  companion object {
    /**
     * The GraphQL query document templated for this [Query] or [Mutation] operation
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query android_getSalePagePaging(\$shopId: Int!, \$categoryId: Int!, \$telreMexOrderBy: String, \$telreMexIsCuratorable: Boolean, \$telreMexStartIndex: Int!, \$telreMexCount: Int!, \$locationId: Int, \$shippingType: [String!], \$serviceType: String, \$tagFilters: [ItemTagFilter], \$tagShowMore: Boolean, \$maxPrice: Float, \$minPrice: Float, \$payType: [String!]) {\n"
        + "  shopCategory(shopId: \$shopId, categoryId: \$categoryId) {\n"
        + "    __typename\n"
        + "    telreMex(startIndex: \$telreMexStartIndex, maxCount: \$telreMexCount, orderBy: \$telreMexOrderBy, isCuratorable: \$telreMexIsCuratorable, locationId: \$locationId, shippingType: \$shippingType, serviceType: \$serviceType, tagFilters: \$tagFilters, tagShowMore: \$tagShowMore, maxPrice: \$maxPrice, minPrice: \$minPrice, payType: \$payType) {\n"
        + "      __typename\n"
        + "      ... TelreMexResponse\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment TelreMexResponse on TelreMexResponse {\n"
        + "  __typename\n"
        + "  dataSource\n"
        + "  listModeDef\n"
        + "  orderByDef\n"
        + "  telreMex {\n"
        + "    __typename\n"
        + "    ... SalePage\n"
        + "  }\n"
        + "  shopCategoryId\n"
        + "  shopCategoryName\n"
        + "  statusDef\n"
        + "  totalSize\n"
        + "  priceRange {\n"
        + "    __typename\n"
        + "    max\n"
        + "    min\n"
        + "  }\n"
        + "  tags {\n"
        + "    __typename\n"
        + "    ...ProductTag\n"
        + "  }\n"
        + "}\n"
        + "fragment SalePage on SalePage {\n"
        + "  __typename\n"
        + "  salePageId\n"
        + "  title\n"
        + "  price\n"
        + "  isDynamicPic\n"
        + "  dynamicPicUrl\n"
        + "  picList\n"
        + "  picUrl\n"
        + "  suggestPrice\n"
        + "  sellingStartDateTime\n"
        + "  isSoldOut\n"
        + "  isComingSoon\n"
        + "  soldOutActionType\n"
        + "}\n"
        + "fragment ProductTag on ItemTag {\n"
        + "  __typename\n"
        + "  isGroupShowMore\n"
        + "  groups {\n"
        + "    __typename\n"
        + "    groupDisplayName\n"
        + "    groupId\n"
        + "    isKeyShowMore\n"
        + "    keys {\n"
        + "      __typename\n"
        + "      keyDisplayName\n"
        + "      keyId\n"
        + "    }\n"
        + "  }\n"
        + "}"
    )

    /**
     * The operation id of this query
     */
    const val OPERATION_ID: String = "dedac5aea461d5e18f3c9488e1b27ea916eac8b406c93a242682dc48c01f982f"

    /**
     * The name must match the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "android_getSalePagePaging"
    }
  }

  // the private val for variables
  @Transient
  private val variables: Operation.Variables = AndroidGetSalePagePagingQueryVariablesClosure(this)

  /**
   * @return an instance of [Operation.Variables] to be used to resolve the variables
   */
  override fun variables(): Operation.Variables = variables

  /**
   * @return the GraphQL document for this [Query] or [Mutation] operation
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * @return the [OperationName] of this operation
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * @return the operation id of this query
   */
  override fun operationId(): String = OPERATION_ID
}
