package com.torlanix.graphql.api.backinstock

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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class Android_getBackInStockCountQuery(
  val shopId: Int,
  val memberCode: String
) : Query<Android_getBackInStockCountQuery.Data, Android_getBackInStockCountQuery.Data, Operation.Variables>  {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Transient keeps this anonymous object out of Java serialization of the query. It is rebuilt
   * from shopId and memberCode on construction.
   */
  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    // A fresh map is built on every call, so later edits to the returned map do not leak into the
    // next request.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("shopId", shopId)
      put("memberCode", memberCode)
    }

    // Writes the same two keys as valueMap, in the same order. Both are non-null, matching the
    // Int! and String! types of the query.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeInt("shopId", this@Android_getBackInStockCountQuery.shopId)
      writer.writeString("memberCode", this@Android_getBackInStockCountQuery.memberCode)
    }
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
      reader -> Data.invoke(reader) }

  override fun name(): OperationName = OPERATION_NAME

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  data class Data(
    val backInStock: BackInStock?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], backInStock?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("backInStock", "backInStock", mapOf<String,
            Any>("shopId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "shopId"),
            "memberCode" to mapOf<String, Any>("kind" to "Variable", "variableName" to
            "memberCode")), true, listOf<ResponseField.Condition>())
      )

      operator fun invoke(reader: ResponseReader): Data = Data(
        backInStock = reader.readObject<BackInStock>(RESPONSE_FIELDS[0]) { reader ->
          BackInStock.invoke(reader)
        }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
          invoke(reader) }
    }
  }

  data class BackInStock(
    val __typename: String = "BackInStock",
    val totalSubscribedCount: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null count is written as JSON null, since the field is nullable.
      writer.writeInt(RESPONSE_FIELDS[1], totalSubscribedCount)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
            listOf<ResponseField.Condition>()),
        ResponseField.forInt("totalSubscribedCount", "totalSubscribedCount", null, true,
            listOf<ResponseField.Condition>())
      )

      operator fun invoke(reader: ResponseReader): BackInStock = BackInStock(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        totalSubscribedCount = reader.readInt(RESPONSE_FIELDS[1])
      )

      fun Mapper(): ResponseFieldMapper<BackInStock> = ResponseFieldMapper.invoke { reader ->
          invoke(reader) }
    }
  }
  companion object {
    /**
     * Sent as the persisted-query id. It must stay paired with QUERY_DOCUMENT, so changing the
     * query text without regenerating this hash makes the server reject or misresolve the
     * operation.
     */
    const val OPERATION_ID: String =
        "027b53c1bf769f2e25d5d5c4e42a3017e59bda0d6f41d59df92dfc824cbd443d"

    /**
     * Minified once at class load. The id above is tied to this text.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query android_getBackInStockCount(\$shopId: Int!, \$memberCode: String!) {\n" +
        "  backInStock(shopId: \$shopId, memberCode: \$memberCode) {\n" +
        "    __typename\n" +
        "    totalSubscribedCount\n" +
        "  }\n" +
        "}"
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "android_getBackInStockCount"
    }
  }
}
