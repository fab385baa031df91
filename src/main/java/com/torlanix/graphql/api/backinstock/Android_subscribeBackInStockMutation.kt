/*
 * Builds a GraphQL mutation that subscribes a member to a back-in-stock notice for one sku of a
 * sale page in a shop, and turns the server's reply back into typed objects. The four constructor
 * values feed the variables object, which OperationRequestBodyComposer writes into the request
 * body. A reply goes through the parse overloads to SimpleOperationResponseParser, which uses
 * responseFieldMapper. Data then reads the optional subscribeBackInStock object and hands its
 * fields to SubscribeBackInStock. The marshallers walk the same field tables to write those
 * objects back out.
 */
package com.torlanix.graphql.api.backinstock

import java.io.IOException
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import okio.ByteString

data class Android_subscribeBackInStockMutation(
	val shopId: Int,
	val saleId: String,
	val skuId: String,
	val memberCode: String
) : Mutation<Android_subscribeBackInStockMutation.Data, Android_subscribeBackInStockMutation.Data, Operation.Variables> {

	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		// Writes the four values under the names the query document declares; shopId goes out as
		// an Int and the rest as strings.
		override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
			writer.writeInt("shopId", shopId)
			writer.writeString("saleId", saleId)
			writer.writeString("skuId", skuId)
			writer.writeString("memberCode", memberCode)
		}

		// Gives the same four values as a plain map, keyed the same way as the marshaller.
		override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
				put("shopId", shopId)
				put("saleId", saleId)
				put("skuId", skuId)
				put("memberCode", memberCode)
		}
	}

	/**
	 * Holds the reply: a type name and a message that may be null; the type name defaults to
	 * BackInStockResponse only when the object is built by hand.
	 */
	data class SubscribeBackInStock(
		val __typename: String = "BackInStockResponse",
		val message: String?
	) {

		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeString(RESPONSE_FIELDS[1], message)
		}

		companion object {
			/**
			 * Index 0 is the non-optional __typename and index 1 is the optional message; invoke
			 * and marshaller both rely on this order.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
				ResponseField.forString("message", "message", emptyMap(), true, emptyList())
			)

			operator fun invoke(reader: ResponseReader): SubscribeBackInStock {
				// The !! matches __typename being declared non-optional, so a null value here
				// throws NullPointerException instead of building an object without a type name.
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				val message = reader.readString(RESPONSE_FIELDS[1])
				return SubscribeBackInStock(__typename, message)
			}

			fun Mapper(): ResponseFieldMapper<SubscribeBackInStock> = ResponseFieldMapper { reader ->
				invoke(reader)
			}
		}
	}

	data class Data(
		val subscribeBackInStock: SubscribeBackInStock?
	) : Operation.Data {

		override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeObject(RESPONSE_FIELDS[0], subscribeBackInStock?.marshaller())
		}

		companion object {
			/**
			 * The argument map ties field arguments to variables. The saleId variable is sent as
			 * the salePageId input field, as in the query document, so renaming one side alone
			 * breaks the request.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forObject("subscribeBackInStock", "subscribeBackInStock", mapOf(
					"shopId" to mapOf("kind" to "Variable", "variableName" to "shopId"),
					"input" to mapOf("memberCode" to mapOf("kind" to "Variable", "variableName" to "memberCode"), "salePageId" to mapOf("kind" to "Variable", "variableName" to "saleId"), "skuId" to mapOf("kind" to "Variable", "variableName" to "skuId"))
				), true, emptyList())
			)

			operator fun invoke(reader: ResponseReader): Data {
				// The nested object is built by SubscribeBackInStock's invoke on its own reader.
				val subscribeBackInStock = reader.readObject(RESPONSE_FIELDS[0]) { objectReader ->
					SubscribeBackInStock(objectReader)
				}
				return Data(subscribeBackInStock)
			}

			fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
				invoke(reader)
			}

		}
	}

	companion object {
		const val OPERATION_ID: String = "159dd5fd30aa3c46031b6b9c3bfa3f6fd40687e3173849a84b8d97773cb1f27f"
		/**
		 * Minified once when the companion is initialised; queryDocument returns this text
		 * whenever a request body includes the document.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation android_subscribeBackInStock(\$shopId: Int!, \$saleId: String!, \$skuId: String!, \$memberCode: String!) {\n  subscribeBackInStock(shopId: \$shopId, input: {memberCode: \$memberCode, salePageId: \$saleId, skuId: \$skuId}) {\n    __typename\n    message\n  }\n}")
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "android_subscribeBackInStock"
		}
	}
	override fun queryDocument(): String = QUERY_DOCUMENT
	override fun operationId(): String = OPERATION_ID
	/**
	 * Data is both the raw and the wrapped type, so wrapping passes the value through unchanged.
	 */
	override fun wrapData(data: Data?): Data? = data
	override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }
	@Throws(IOException::class)
	override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
	@Throws(IOException::class)
	override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
	@Throws(IOException::class)
	override fun parse(byteString: okio.ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
	/**
	 * Copies the bytes into a new Buffer so that the BufferedSource overload does the parsing; the
	 * one-argument overloads fill in ScalarTypeAdapters.DEFAULT.
	 */
	@Throws(IOException::class)
	override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
	override fun variables(): Operation.Variables = variables

	override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
		OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

	override fun name(): OperationName = OPERATION_NAME
	/**
	 * Uses no automatic persisted queries, includes the full query document and applies the
	 * default scalar adapters.
	 */
	override fun composeRequestBody(): okio.ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
}
