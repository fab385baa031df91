package com.torlanix.graphql.api

import com.apollographql.apollo.api.ResponseField
import com.torlanix.graphql.api.type.NununiInput
import i.d.a.h.l
import i.d.a.h.m
import i.d.a.h.n
import i.d.a.h.o
import i.d.a.h.p
import i.d.a.h.r
import i.d.a.h.u.q
import i.d.a.h.u.u
import i.d.a.h.u.w
import java.io.IOException
import okio.BufferedSource
import okio.ByteString

/**
 * Nununi data of a page (a sale page, a category or a tag category, as gqlNununiInput names it): its
 * tags and, when withProductInfo is set, the related products with their title.
 */
data class Android_nununiDataQuery(
	val shopId: Int,
	val gqlNununiInput: NununiInput,
	val withProductInfo: Boolean
) : n<Android_nununiDataQuery.Data, Android_nununiDataQuery.Data, l.b> {

	@Transient
	private val variables = object : l.b() {
		override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
			this["shopId"] = shopId
			this["gqlNununiInput"] = gqlNununiInput
			this["withProductInfo"] = withProductInfo
		}
	}

	override fun operationId(): String = OPERATION_ID

	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun name(): m = OPERATION_NAME

	override fun variables(): l.b = variables

	override fun wrapData(data: Data?): Data? = data

	override fun responseFieldMapper(): i.d.a.h.u.n<Data> = i.d.a.h.u.n { reader -> Data(reader) }

	override fun composeRequestBody(scalarTypeAdapters: r): ByteString =
		i.d.a.h.u.i_2.a(this, false, true, scalarTypeAdapters)

	override fun composeRequestBody(z1: Boolean, z2: Boolean, scalarTypeAdapters: r): ByteString =
		i.d.a.h.u.i_2.a(this, z1, z2, scalarTypeAdapters)

	@Throws(IOException::class)
	fun parse(source: BufferedSource, scalarTypeAdapters: r): o<Data> = w.b(source, this, scalarTypeAdapters)

	data class Data(
		val nununiInfo: NununiInfo?
	) : l.a {

		override fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o { writer ->
			writer.f(RESPONSE_FIELDS[0], this@Data.nununiInfo?.marshaller())
		}

		companion object {
			private val RESPONSE_FIELDS: Array<p> = arrayOf(
				p(p.d.OBJECT, "nununiInfo", "nununiInfo", mapOf(
					"shopId" to mapOf("kind" to "Variable", "variableName" to "shopId"),
					"gqlNununiInput" to mapOf("kind" to "Variable", "variableName" to "gqlNununiInput")
				), true, emptyList())
			)

			operator fun invoke(reader: q): Data = Data(reader.e(RESPONSE_FIELDS[0]) { NununiInfo(it) })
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

		fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o { writer ->
			writer.c(RESPONSE_FIELDS[0], __typename)
			writer.b(RESPONSE_FIELDS[1], items) { list, itemWriter -> list?.forEach { itemWriter.d(it!!.marshaller()) } }
			writer.f(RESPONSE_FIELDS[2], productInfo?.marshaller())
		}

		companion object {
			private val RESPONSE_FIELDS: Array<p> = arrayOf(
				p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
				p(p.d.LIST, "items", "items", emptyMap(), true, emptyList()),
				p(p.d.OBJECT, "productInfo", "productInfo", emptyMap(), true,
					listOf(ResponseField.Condition.booleanCondition("withProductInfo", false)))
			)

			operator fun invoke(reader: q): NununiInfo = NununiInfo(
				reader.g(RESPONSE_FIELDS[0])!!,
				reader.h(RESPONSE_FIELDS[1]) { item -> item.b { Tag(it) } },
				reader.e(RESPONSE_FIELDS[2]) { ProductInfo(it) }
			)
		}
	}

	data class Tag(
		val __typename: String = "NununiTag",
		val text: String?,
		val textList: List<String?>?
	) {
		fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o { writer ->
			writer.c(RESPONSE_FIELDS[0], __typename)
			writer.c(RESPONSE_FIELDS[1], text)
			writer.b(RESPONSE_FIELDS[2], textList) { list, itemWriter -> list?.forEach { itemWriter.a(it) } }
		}

		companion object {
			private val RESPONSE_FIELDS: Array<p> = arrayOf(
				p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
				p(p.d.STRING, "text", "text", emptyMap(), true, emptyList()),
				p(p.d.LIST, "textList", "textList", emptyMap(), true, emptyList())
			)

			operator fun invoke(reader: q): Tag = Tag(
				reader.g(RESPONSE_FIELDS[0])!!,
				reader.g(RESPONSE_FIELDS[1]),
				reader.h(RESPONSE_FIELDS[2]) { it.readString() }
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

		fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o { writer ->
			writer.c(RESPONSE_FIELDS[0], __typename)
			writer.c(RESPONSE_FIELDS[1], title)
			writer.b(RESPONSE_FIELDS[2], items) { list, itemWriter -> list?.forEach { itemWriter.d(it!!.marshaller()) } }
		}

		companion object {
			private val RESPONSE_FIELDS: Array<p> = arrayOf(
				p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
				p(p.d.STRING, "title", "title", emptyMap(), true, emptyList()),
				p(p.d.LIST, "items", "items", emptyMap(), true, emptyList())
			)

			operator fun invoke(reader: q): ProductInfo = ProductInfo(
				reader.g(RESPONSE_FIELDS[0])!!,
				reader.g(RESPONSE_FIELDS[1]),
				reader.h(RESPONSE_FIELDS[2]) { item -> item.b { ProductList(it) } }
			)
		}
	}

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
		fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o { writer ->
			writer.c(RESPONSE_FIELDS[0], __typename)
			writer.c(RESPONSE_FIELDS[1], id)
			writer.c(RESPONSE_FIELDS[2], title)
			writer.c(RESPONSE_FIELDS[3], imageSrc)
			writer.h(RESPONSE_FIELDS[4], price)
			writer.h(RESPONSE_FIELDS[5], suggestPrice)
			writer.g(RESPONSE_FIELDS[6], isFav)
			writer.g(RESPONSE_FIELDS[7], isSoldOut)
		}

		companion object {
			private val RESPONSE_FIELDS: Array<p> = arrayOf(
				p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
				p(p.d.STRING, "id", "id", emptyMap(), true, emptyList()),
				p(p.d.STRING, "title", "title", emptyMap(), true, emptyList()),
				p(p.d.STRING, "imageSrc", "imageSrc", emptyMap(), true, emptyList()),
				p(p.d.DOUBLE, "price", "price", emptyMap(), true, emptyList()),
				p(p.d.DOUBLE, "suggestPrice", "suggestPrice", emptyMap(), true, emptyList()),
				p(p.d.BOOLEAN, "isFav", "isFav", emptyMap(), true, emptyList()),
				p(p.d.BOOLEAN, "isSoldOut", "isSoldOut", emptyMap(), true, emptyList())
			)

			operator fun invoke(reader: q): ProductList = ProductList(
				reader.g(RESPONSE_FIELDS[0])!!,
				reader.g(RESPONSE_FIELDS[1]),
				reader.g(RESPONSE_FIELDS[2]),
				reader.g(RESPONSE_FIELDS[3]),
				reader.f(RESPONSE_FIELDS[4]),
				reader.f(RESPONSE_FIELDS[5]),
				reader.c(RESPONSE_FIELDS[6]),
				reader.c(RESPONSE_FIELDS[7])
			)
		}
	}

	companion object {

		const val OPERATION_ID: String = "41a27d0e34a0d2d97e7ffbd3a2d8f88782c5bf6aadb683d5f88eb5161afeb914"

		val QUERY_DOCUMENT: String = i.d.a.h.u.l.a("query android_nununiData(\$shopId: Int!, \$gqlNununiInput: NununiInput!, \$withProductInfo: Boolean!) {\n" +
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

		val OPERATION_NAME: m = object : m {
			override fun name(): String = "android_nununiData"
		}
	}
}
