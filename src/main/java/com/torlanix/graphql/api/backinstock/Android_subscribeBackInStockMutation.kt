package com.torlanix.graphql.api.backinstock

import java.io.IOException

data class Android_subscribeBackInStockMutation(
	val shopId: Int,
	val saleId: String,
	val skuId: String,
	val memberCode: String
) : i.d.a.h.k<Android_subscribeBackInStockMutation.Data, Android_subscribeBackInStockMutation.Data, i.d.a.h.l.b> {

	/**
	 * Kept out of serialization of the data class; it is rebuilt from the four constructor values.
	 */
	@Transient
	private val variables: i.d.a.h.l.b = object : i.d.a.h.l.b() {
		override fun marshaller(): i.d.a.h.u.f = i.d.a.h.u.f { writer ->
			writer.d("shopId", shopId)
			writer.writeString("saleId", saleId)
			writer.writeString("skuId", skuId)
			writer.writeString("memberCode", memberCode)
		}

		// Keys must stay the same as the names in marshaller and the $-variables in
		// QUERY_DOCUMENT.
		override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
				put("shopId", shopId)
				put("saleId", saleId)
				put("skuId", skuId)
				put("memberCode", memberCode)
		}
	}

	data class SubscribeBackInStock(
		val __typename: String = "BackInStockResponse",
		val message: String?
	) {

		fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o { writer ->
			writer.c(RESPONSE_FIELDS[0], __typename)
			writer.c(RESPONSE_FIELDS[1], message)
		}

		companion object {
			private val RESPONSE_FIELDS: Array<i.d.a.h.p> = arrayOf(
				i.d.a.h.p(i.d.a.h.p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
				i.d.a.h.p(i.d.a.h.p.d.STRING, "message", "message", emptyMap(), true, emptyList())
			)

			operator fun invoke(reader: i.d.a.h.u.q): SubscribeBackInStock {
				// __typename is declared non-nullable, so a response without it fails here instead
				// of producing a partial object.
				val __typename = reader.g(RESPONSE_FIELDS[0])!!
				// message is declared nullable and may be absent in a successful response.
				val message = reader.g(RESPONSE_FIELDS[1])
				return SubscribeBackInStock(__typename, message)
			}

			fun Mapper(): i.d.a.h.u.n<SubscribeBackInStock> = i.d.a.h.u.n { reader ->
				invoke(reader)
			}
		}
	}

	data class Data(
		val subscribeBackInStock: SubscribeBackInStock?
	) : i.d.a.h.l.a {

		override fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o { writer ->
			writer.f(RESPONSE_FIELDS[0], subscribeBackInStock?.marshaller())
		}

		companion object {
			/**
			 * These arguments must match QUERY_DOCUMENT: saleId feeds salePageId inside the input
			 * object, while shopId stays a top-level argument.
			 */
			private val RESPONSE_FIELDS: Array<i.d.a.h.p> = arrayOf(
				i.d.a.h.p(i.d.a.h.p.d.OBJECT, "subscribeBackInStock", "subscribeBackInStock", mapOf(
					"shopId" to mapOf("kind" to "Variable", "variableName" to "shopId"),
					"input" to mapOf("memberCode" to mapOf("kind" to "Variable", "variableName" to "memberCode"), "salePageId" to mapOf("kind" to "Variable", "variableName" to "saleId"), "skuId" to mapOf("kind" to "Variable", "variableName" to "skuId"))
				), true, emptyList())
			)

			operator fun invoke(reader: i.d.a.h.u.q): Data {
				// subscribeBackInStock is nullable, so a null field gives Data(null) rather than
				// an error.
				val subscribeBackInStock = reader.e(RESPONSE_FIELDS[0]) { objectReader ->
					SubscribeBackInStock(objectReader)
				}
				return Data(subscribeBackInStock)
			}

			fun Mapper(): i.d.a.h.u.n<Data> = i.d.a.h.u.n { reader ->
				invoke(reader)
			}

		}
	}

	companion object {
		/**
		 * This id has to change whenever QUERY_DOCUMENT changes, or the server may resolve a
		 * different operation.
		 */
		const val OPERATION_ID: String = "159dd5fd30aa3c46031b6b9c3bfa3f6fd40687e3173849a84b8d97773cb1f27f"
		/**
		 * saleId is sent to the server as input.salePageId; the variable name and the field name
		 * differ on purpose, so renaming one side alone breaks the mutation.
		 */
		val QUERY_DOCUMENT: String = i.d.a.h.u.l.a("mutation android_subscribeBackInStock(\$shopId: Int!, \$saleId: String!, \$skuId: String!, \$memberCode: String!) {\n  subscribeBackInStock(shopId: \$shopId, input: {memberCode: \$memberCode, salePageId: \$saleId, skuId: \$skuId}) {\n    __typename\n    message\n  }\n}")
		val OPERATION_NAME: i.d.a.h.m = object : i.d.a.h.m {
			override fun name(): String = "android_subscribeBackInStock"
		}
	}
	override fun queryDocument(): String = QUERY_DOCUMENT
	override fun operationId(): String = OPERATION_ID
	override fun wrapData(data: Data): Data = data
	override fun responseFieldMapper(): i.d.a.h.u.n<Data> = i.d.a.h.u.n { reader -> Data(reader) }
	@Throws(IOException::class)
	fun parse(source: okio.BufferedSource): i.d.a.h.o<Data> = parse(source, i.d.a.h.r.c_3)
	@Throws(IOException::class)
	fun parse(source: okio.BufferedSource, scalarTypeAdapters: i.d.a.h.r): i.d.a.h.o<Data> = i.d.a.h.u.w.b(source, this, scalarTypeAdapters)
	@Throws(IOException::class)
	fun parse(byteString: okio.ByteString): i.d.a.h.o<Data> = parse(byteString, i.d.a.h.r.c_3)
	@Throws(IOException::class)
	fun parse(byteString: okio.ByteString, scalarTypeAdapters: i.d.a.h.r): i.d.a.h.o<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
	override fun variables(): i.d.a.h.l.b = variables

	override fun name(): i.d.a.h.m = OPERATION_NAME
	fun composeRequestBody(): okio.ByteString = i.d.a.h.u.i_2.a(this, false, true, i.d.a.h.r.c_3)
	override fun composeRequestBody(scalarTypeAdapters: i.d.a.h.r): okio.ByteString = i.d.a.h.u.i_2.a(this, false, true, scalarTypeAdapters)
}
