/*
 * Apollo GraphQL query operation. The three constructor values become the request variables, and
 * composeRequestBody serialises them together with the query. Every parse overload funnels into
 * SimpleOperationResponseParser, which builds Data through responseFieldMapper. Each nested data
 * class pairs a RESPONSE_FIELDS table with an invoke reader and a marshaller writer that walk the
 * fields in the same index order, so the table, reader, writer and QUERY_DOCUMENT must change
 * together. The @include directive makes productInfo arrive only when withProductInfo is true;
 * otherwise it stays null.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.ResponseField
import com.torlanix.graphql.api.type.NununiInput
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import java.io.IOException
import okio.BufferedSource
import okio.ByteString
import okio.Buffer

/**
 * Nununi data of a page (a sale page, a category or a tag category, as gqlNununiInput names it): its
 * tags and, when withProductInfo is set, the related products with their title.
 */
data class Android_nununiDataQuery(
	val shopId: Int,
	val gqlNununiInput: NununiInput,
	val withProductInfo: Boolean
) : Query<Android_nununiDataQuery.Data, Android_nununiDataQuery.Data, Operation.Variables> {

	/**
	 * Marked transient so Java serialization of the query skips this anonymous object.
	 */
	@Transient
	private val variables = object : ValueMapVariables() {
		// A new map is built on each call. Its keys must match the $ names in QUERY_DOCUMENT,
		// because the server binds variables by those names.
		override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
			this["shopId"] = shopId
			this["gqlNununiInput"] = gqlNununiInput
			this["withProductInfo"] = withProductInfo
		}
	}

	override fun operationId(): String = OPERATION_ID

	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun name(): OperationName = OPERATION_NAME

	override fun variables(): Operation.Variables = variables

	/**
	 * The parse overloads differ only in input type and adapters. The ByteString forms copy into
	 * an okio Buffer, and all of them end in the two-argument parse below.
	 */
	override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
		parse(Buffer().write(byteString), scalarTypeAdapters)

	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * The default body passes false and true, which in Apollo's composer means no automatic
	 * persisted-query extension and the full query text included.
	 */
	override fun composeRequestBody(): ByteString =
		OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

	/**
	 * Data is returned unchanged, because the query's wrapped and raw data types are the same
	 * class.
	 */
	override fun wrapData(data: Data?): Data? = data

	/**
	 * Apollo calls this to turn the response reader into Data through Data.invoke.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }

	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
		OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

	override fun composeRequestBody(z1: Boolean, z2: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
		OperationRequestBodyComposer.compose(this, z1, z2, scalarTypeAdapters)

	/**
	 * SimpleOperationResponseParser reads the JSON from source and calls responseFieldMapper; an
	 * IOException from the stream propagates to the caller.
	 */
	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	data class Data(
		val nununiInfo: NununiInfo?
	) : Operation.Data {

		// A null nununiInfo passes a null marshaller, which writes the field as null.
		override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeObject(RESPONSE_FIELDS[0], this@Data.nununiInfo?.marshaller())
		}

		companion object {
			/**
			 * The argument map binds the field's shopId and gqlNununiInput arguments to the query
			 * variables of the same names, and the true flag marks the field nullable.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forObject("nununiInfo", "nununiInfo", mapOf(
					"shopId" to mapOf("kind" to "Variable", "variableName" to "shopId"),
					"gqlNununiInput" to mapOf("kind" to "Variable", "variableName" to "gqlNununiInput")
				), true, emptyList())
			)

			/**
			 * readObject calls the NununiInfo reader only for a non-null object, so a null
			 * nununiInfo in the answer gives Data(null).
			 */
			operator fun invoke(reader: ResponseReader): Data = Data(reader.readObject(RESPONSE_FIELDS[0]) { NununiInfo(it) })
		}
	}

	/** The page's tags come as items; tags names the same list. */
	data class NununiInfo(
		val __typename: String = "NununiInfo",
		val items: List<Tag?>?,
		val productInfo: ProductInfo?
	) {
		val tags: List<Tag?>?
			get() = items

		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeList(RESPONSE_FIELDS[1], items) { list, itemWriter -> list?.forEach { itemWriter.writeObject(it!!.marshaller()) } }
			writer.writeObject(RESPONSE_FIELDS[2], productInfo?.marshaller())
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
				ResponseField.forList("items", "items", emptyMap(), true, emptyList()),
				ResponseField.forObject("productInfo", "productInfo", emptyMap(), true,
					listOf(ResponseField.Condition.booleanCondition("withProductInfo", false)))
			)

			/**
			 * __typename is required and force-unwrapped, so a missing one throws
			 * NullPointerException. items entries are read as Tag objects, and productInfo is null
			 * when the directive excluded it or the server sent null.
			 */
			operator fun invoke(reader: ResponseReader): NununiInfo = NununiInfo(
				reader.readString(RESPONSE_FIELDS[0])!!,
				reader.readList(RESPONSE_FIELDS[1]) { item -> item.readObject { Tag(it) } },
				reader.readObject(RESPONSE_FIELDS[2]) { ProductInfo(it) }
			)
		}
	}

	data class Tag(
		val __typename: String = "NununiTag",
		val text: String?,
		val textList: List<String?>?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeString(RESPONSE_FIELDS[1], text)
			// textList strings are written one by one, null entries included.
			writer.writeList(RESPONSE_FIELDS[2], textList) { list, itemWriter -> list?.forEach { itemWriter.writeString(it) } }
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
				ResponseField.forString("text", "text", emptyMap(), true, emptyList()),
				ResponseField.forList("textList", "textList", emptyMap(), true, emptyList())
			)

			/**
			 * Reads text and textList in RESPONSE_FIELDS order; textList entries may be null
			 * strings.
			 */
			operator fun invoke(reader: ResponseReader): Tag = Tag(
				reader.readString(RESPONSE_FIELDS[0])!!,
				reader.readString(RESPONSE_FIELDS[1]),
				reader.readList(RESPONSE_FIELDS[2]) { it.readString() }
			)
		}
	}

	/** The related products come as items; productList names the same list. */
	data class ProductInfo(
		val __typename: String = "NununiProductInfo",
		val title: String?,
		val items: List<ProductList?>?
	) {
		val productList: List<ProductList?>?
			get() = items

		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeString(RESPONSE_FIELDS[1], title)
			writer.writeList(RESPONSE_FIELDS[2], items) { list, itemWriter -> list?.forEach { itemWriter.writeObject(it!!.marshaller()) } }
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
				ResponseField.forString("title", "title", emptyMap(), true, emptyList()),
				ResponseField.forList("items", "items", emptyMap(), true, emptyList())
			)

			/**
			 * Same pattern as NununiInfo: a required __typename, a nullable title and a nullable
			 * items list read as ProductList objects.
			 */
			operator fun invoke(reader: ResponseReader): ProductInfo = ProductInfo(
				reader.readString(RESPONSE_FIELDS[0])!!,
				reader.readString(RESPONSE_FIELDS[1]),
				reader.readList(RESPONSE_FIELDS[2]) { item -> item.readObject { ProductList(it) } }
			)
		}
	}

	/**
	 * Prices are kept as Double rather than the BigDecimal of the other sale page models, and id
	 * is text rather than an int.
	 */
	data class ProductList(
		val __typename: String = "NununiProduct",
		val id: String?,
		val title: String?,
		val imageSrc: String?,
		val price: Double?,
		val suggestPrice: Double?,
		val isFav: Boolean?,
		val isSoldOut: Boolean?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeString(RESPONSE_FIELDS[1], id)
			writer.writeString(RESPONSE_FIELDS[2], title)
			writer.writeString(RESPONSE_FIELDS[3], imageSrc)
			// writeDouble takes the nullable price, so a missing price is written back as null,
			// not 0.
			writer.writeDouble(RESPONSE_FIELDS[4], price)
			writer.writeDouble(RESPONSE_FIELDS[5], suggestPrice)
			writer.writeBoolean(RESPONSE_FIELDS[6], isFav)
			writer.writeBoolean(RESPONSE_FIELDS[7], isSoldOut)
		}

		companion object {
			/**
			 * Eight fields in a fixed order. The reader and the marshaller use indexes 0 to 7, so
			 * inserting a field means shifting every later index in both.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
				ResponseField.forString("id", "id", emptyMap(), true, emptyList()),
				ResponseField.forString("title", "title", emptyMap(), true, emptyList()),
				ResponseField.forString("imageSrc", "imageSrc", emptyMap(), true, emptyList()),
				ResponseField.forDouble("price", "price", emptyMap(), true, emptyList()),
				ResponseField.forDouble("suggestPrice", "suggestPrice", emptyMap(), true, emptyList()),
				ResponseField.forBoolean("isFav", "isFav", emptyMap(), true, emptyList()),
				ResponseField.forBoolean("isSoldOut", "isSoldOut", emptyMap(), true, emptyList())
			)

			operator fun invoke(reader: ResponseReader): ProductList = ProductList(
				reader.readString(RESPONSE_FIELDS[0])!!,
				reader.readString(RESPONSE_FIELDS[1]),
				reader.readString(RESPONSE_FIELDS[2]),
				reader.readString(RESPONSE_FIELDS[3]),
				reader.readDouble(RESPONSE_FIELDS[4]),
				reader.readDouble(RESPONSE_FIELDS[5]),
				reader.readBoolean(RESPONSE_FIELDS[6]),
				reader.readBoolean(RESPONSE_FIELDS[7])
			)
		}
	}

	companion object {

		/**
		 * Returned by operationId(); it is a fixed constant and is not derived from QUERY_DOCUMENT
		 * at run time.
		 */
		const val OPERATION_ID: String = "41a27d0e34a0d2d97e7ffbd3a2d8f88782c5bf6aadb683d5f88eb5161afeb914"

		/**
		 * QueryDocumentMinifier collapses the whitespace of the multi-line text once, when the
		 * companion is initialised. The $ signs are escaped so that Kotlin does not read them as
		 * string templates.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query android_nununiData(\$shopId: Int!, \$gqlNununiInput: NununiInput!, \$withProductInfo: Boolean!) {\n" +
				"  nununiInfo(shopId: \$shopId, gqlNununiInput: \$gqlNununiInput) {\n" +
				"    __typename\n" +
				"    items {\n" +
				"      __typename\n" +
				"      text\n" +
				"      textList\n" +
				"    }\n" +
				"    productInfo @include(if: \$withProductInfo) {\n" +
				"      __typename\n" +
				"      title\n" +
				"      items {\n" +
				"        __typename\n" +
				"        id\n" +
				"        title\n" +
				"        imageSrc\n" +
				"        price\n" +
				"        suggestPrice\n" +
				"        isFav\n" +
				"        isSoldOut\n" +
				"      }\n" +
				"    }\n" +
				"  }\n" +
				"}")

		/**
		 * Name reported to Apollo for this operation; it matches the query name in QUERY_DOCUMENT.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "android_nununiData"
		}
	}
}
