/*
 * Defines a GraphQL query that fetches a member's back-in-stock subscriptions for one shop, plus
 * the nested types its response is read into and written back from. A query instance holds shopId
 * and memberCode. Its request-body and parse methods hand off to Apollo's helpers, and all four
 * parse overloads end in SimpleOperationResponseParser. Each nested type pairs a RESPONSE_FIELDS
 * array with an invoke(reader) that reads fields by index and a marshaller() that writes them in
 * the same order. The query text, array positions and constructor order must therefore stay
 * aligned. Nesting runs Data to BackInStock to SubscribedSku, which holds SkuList items and
 * Paging.
 */
package com.torlanix.graphql.api.backinstock

import app.graphql.scalar.BackInStockSubscription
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.torlanix.graphql.api.type.CustomType
import java.io.IOException
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Both constructor values are required by the query text (Int! and String!), so neither is
 * nullable here. As a data class, equals and hashCode use only shopId and memberCode; the
 * variables property declared in the body is not part of equality.
 */
data class Android_backInStockListQuery(
    val shopId: Int,
    val memberCode: String
) : Query<Android_backInStockListQuery.Data, Android_backInStockListQuery.Data, Operation.Variables> {

  /**
   * Returns the same literal as OPERATION_ID in the companion. Changing one without the other
   * makes the instance method and the constant disagree.
   */
  override fun operationId(): String {
    return "7ee3ad4f753f2fff9ffa119f4c1de901dfa3e716b2d0e4de9e37368bd804f9bc"
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  /**
   * Data serves as both the raw and the wrapped result type, so the parsed value is returned
   * unchanged, including null.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    // Builds a new mapper object on each call rather than sharing one instance.
    return AndroidBackInStockListQueryResponseFieldMapperInlinedInvokeClosure()
  }


  companion object {
    const val OPERATION_ID: String = "7ee3ad4f753f2fff9ffa119f4c1de901dfa3e716b2d0e4de9e37368bd804f9bc"

    /**
     * The selection order inside backInStock, subscribedSku, skuList and paging matches the
     * RESPONSE_FIELDS arrays below. Adding a field means editing this text, the matching array,
     * invoke and marshaller together. minify collapses the whitespace before the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query android_backInStockList(\$shopId: Int!, \$memberCode: String!) {\n  backInStock(shopId: \$shopId, memberCode: \$memberCode) {\n    __typename\n    totalSubscribedCount\n    subscribedSku {\n      __typename\n      skuList {\n        __typename\n        id\n        salePageId\n        salePageTitle\n        propertyName\n        price\n        suggestPrice\n        imageList\n        subscribedTime\n        isSoldOut\n        soldOutActionType\n      }\n      paging {\n        __typename\n        next\n        length\n        totalLength\n      }\n    }\n  }\n}")

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "android_backInStockList"
      }
    }
  }

  override fun composeRequestBody(): ByteString {
    // Passing false and true means no automatic persisted-query mode and the full query document
    // is included in the body. The next overload keeps the same flags but takes caller-supplied
    // scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  /**
   * Only this overload lets the caller switch to persisted-query mode or omit the document text.
   * The other two fix those flags.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    // Uses the default adapters. These may not know how to convert the TIMESTAMP scalar read for
    // subscribedTime, so callers needing that conversion should pass their own adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Copies the bytes into an okio Buffer so that the ByteString path reuses the BufferedSource
    // parser instead of keeping a second parsing route.
    val source = Buffer()
    source.write(byteString)
    return parse(source, scalarTypeAdapters)
  }

  data class Data(
    val backInStock: BackInStock?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // When backInStock is null, a null marshaller is passed, so the field is written as null
          // rather than skipped.
          writer.writeObject(RESPONSE_FIELDS[0], this@Data.backInStock?.marshaller())
        }
      }
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("backInStock", "backInStock", mapOf(
            Pair("shopId", mapOf(
              Pair("kind", "Variable"), Pair("variableName", "shopId")
            )),
            Pair("memberCode", mapOf(
              Pair("kind", "Variable"), Pair("variableName", "memberCode")
            ))
          ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // Reads the single field at index 0. The closure passed in builds a BackInStock from the
        // nested reader.
        val backInStock = reader.readObject<BackInStock>(RESPONSE_FIELDS[0],
            AndroidBackInStockListQueryDataCompanionInvokeBackInStockClosure1x1)
        return Android_backInStockListQuery.Data(backInStock)
      }

      fun Mapper(): ResponseFieldMapper<Data> {
        return AndroidBackInStockListQueryDataCompanionMapperInlinedInvokeClosure()
      }
    }
  }

  data class BackInStock(
    val __typename: String = "BackInStock",
    val totalSubscribedCount: Int?,
    val subscribedSku: SubscribedSku?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@BackInStock.__typename)
          writer.writeInt(RESPONSE_FIELDS[1], this@BackInStock.totalSubscribedCount)
          writer.writeObject(RESPONSE_FIELDS[2], this@BackInStock.subscribedSku?.marshaller())
        }
      }
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("totalSubscribedCount", "totalSubscribedCount", null, true, null),
          ResponseField.forObject("subscribedSku", "subscribedSku", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): BackInStock {
        // __typename is declared non-optional, so a null or missing value throws
        // NullPointerException here and aborts the whole parse.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // totalSubscribedCount is optional, so a missing count stays null instead of defaulting to
        // 0.
        val totalSubscribedCount = reader.readInt(RESPONSE_FIELDS[1])
        val subscribedSku = reader.readObject<SubscribedSku>(RESPONSE_FIELDS[2],
            AndroidBackInStockListQueryBackInStockCompanionInvokeSubscribedSkuClosure1x1)
        return Android_backInStockListQuery.BackInStock(__typename,
            totalSubscribedCount, subscribedSku)
      }

      fun Mapper(): ResponseFieldMapper<BackInStock> {
        return AndroidBackInStockListQueryBackInStockCompanionMapperInlinedInvokeClosure()
      }
    }
  }

  data class SubscribedSku(
    val __typename: String = "SubscribedSku",
    val skuList: List<SkuList?>?,
    val paging: Paging?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@SubscribedSku.__typename)
          // The closure writes each list item. The list itself may be null, in which case null is
          // written for the field.
          writer.writeList(RESPONSE_FIELDS[1], this@SubscribedSku.skuList,
              AndroidBackInStockListQuerySubscribedSkuMarshallerClosure1x1)
          writer.writeObject(RESPONSE_FIELDS[2], this@SubscribedSku.paging?.marshaller())
        }
      }
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("skuList", "skuList", null, true, null),
          ResponseField.forObject("paging", "paging", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): SubscribedSku {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The closure reads each element. Null entries are kept, matching the List<SkuList?>
        // element type.
        val skuList = reader.readList(RESPONSE_FIELDS[1],
            AndroidBackInStockListQuerySubscribedSkuCompanionInvokeSkuListClosure1x1)
        val paging = reader.readObject<Paging>(RESPONSE_FIELDS[2],
            AndroidBackInStockListQuerySubscribedSkuCompanionInvokePagingClosure1x1)
        return Android_backInStockListQuery.SubscribedSku(__typename, skuList, paging)
      }

      fun Mapper(): ResponseFieldMapper<SubscribedSku> {
        return AndroidBackInStockListQuerySubscribedSkuCompanionMapperInlinedInvokeClosure()
      }
    }
  }

  data class SkuList(
    val __typename: String = "SkuProductCard",
    val id: String?,
    val salePageId: String?,
    val salePageTitle: String?,
    val propertyName: String?,
    val price: Double?,
    val suggestPrice: Double?,
    val imageList: List<String?>?,
    val subscribedTime: BackInStockSubscription?,
    val isSoldOut: Boolean?,
    val soldOutActionType: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@SkuList.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@SkuList.id)
          writer.writeString(RESPONSE_FIELDS[2], this@SkuList.salePageId)
          writer.writeString(RESPONSE_FIELDS[3], this@SkuList.salePageTitle)
          writer.writeString(RESPONSE_FIELDS[4], this@SkuList.propertyName)
          writer.writeDouble(RESPONSE_FIELDS[5], this@SkuList.price)
          writer.writeDouble(RESPONSE_FIELDS[6], this@SkuList.suggestPrice)
          writer.writeList(RESPONSE_FIELDS[7], this@SkuList.imageList,
              AndroidBackInStockListQuerySkuListMarshallerClosure1x1)
          // RESPONSE_FIELDS is typed as an array of plain ResponseField, so index 8 must be cast
          // to reach writeCustom. Reordering the array so that index 8 holds a non-custom field
          // would make this cast throw ClassCastException.
          writer.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, this@SkuList.subscribedTime)
          writer.writeBoolean(RESPONSE_FIELDS[9], this@SkuList.isSoldOut)
          writer.writeString(RESPONSE_FIELDS[10], this@SkuList.soldOutActionType)
        }
      }
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("id", "id", null, true, null),
          ResponseField.forString("salePageId", "salePageId", null, true, null),
          ResponseField.forString("salePageTitle", "salePageTitle", null, true, null),
          ResponseField.forString("propertyName", "propertyName", null, true, null),
          ResponseField.forDouble("price", "price", null, true, null),
          ResponseField.forDouble("suggestPrice", "suggestPrice", null, true, null),
          ResponseField.forList("imageList", "imageList", null, true, null),
          ResponseField.forCustomType("subscribedTime", "subscribedTime", null, true, CustomType.TIMESTAMP, null),
          ResponseField.forBoolean("isSoldOut", "isSoldOut", null, true, null),
          ResponseField.forString("soldOutActionType", "soldOutActionType", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): SkuList {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readString(RESPONSE_FIELDS[1])
        val salePageId = reader.readString(RESPONSE_FIELDS[2])
        val salePageTitle = reader.readString(RESPONSE_FIELDS[3])
        val propertyName = reader.readString(RESPONSE_FIELDS[4])
        val price = reader.readDouble(RESPONSE_FIELDS[5])
        val suggestPrice = reader.readDouble(RESPONSE_FIELDS[6])
        val imageList = reader.readList(RESPONSE_FIELDS[7],
            AndroidBackInStockListQuerySkuListCompanionInvokeImageListClosure1x1)
        // The conversion comes from the ScalarTypeAdapters passed to parse. The same index-8 cast
        // as in marshaller applies here.
        val subscribedTime = reader.readCustomType<BackInStockSubscription>(
            RESPONSE_FIELDS[8] as ResponseField.CustomTypeField)
        val isSoldOut = reader.readBoolean(RESPONSE_FIELDS[9])
        val soldOutActionType = reader.readString(RESPONSE_FIELDS[10])
        return Android_backInStockListQuery.SkuList(__typename, id, salePageId, salePageTitle,
            propertyName, price, suggestPrice, imageList, subscribedTime, isSoldOut,
            soldOutActionType)
      }

      fun Mapper(): ResponseFieldMapper<SkuList> {
        return AndroidBackInStockListQuerySkuListCompanionMapperInlinedInvokeClosure()
      }
    }
  }

  data class Paging(
    val __typename: String = "Paging",
    val next: Int,
    val length: Int,
    val totalLength: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@Paging.__typename)
          writer.writeInt(RESPONSE_FIELDS[1], this@Paging.next)
          writer.writeInt(RESPONSE_FIELDS[2], this@Paging.length)
          writer.writeInt(RESPONSE_FIELDS[3], this@Paging.totalLength)
        }
      }
    }

    companion object {
      @JvmField
      val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("next", "next", null, false, null),
          ResponseField.forInt("length", "length", null, false, null),
          ResponseField.forInt("totalLength", "totalLength", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Paging {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Each count is declared non-optional, so a null or missing next, length or totalLength
        // throws here rather than producing 0.
        val next = reader.readInt(RESPONSE_FIELDS[1])!!
        val length = reader.readInt(RESPONSE_FIELDS[2])!!
        val totalLength = reader.readInt(RESPONSE_FIELDS[3])!!
        return Android_backInStockListQuery.Paging(__typename, next, length, totalLength)
      }

      fun Mapper(): ResponseFieldMapper<Paging> {
        return AndroidBackInStockListQueryPagingCompanionMapperInlinedInvokeClosure()
      }
    }
  }

  /**
   * kotlin.jvm.Transient excludes this field from Java serialization. The variables object is
   * built from this instance, which is why the field is declared in the body rather than the
   * constructor.
   */
  @Transient
  private val variables: Operation.Variables = AndroidBackInStockListQueryVariablesClosure(this)
}
