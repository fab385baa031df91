package com.torlanix.graphql.api

import i.d.a.h.i_2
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * shopId, layoutCode and templateCode are required (non-null in the query). targetType and
 * targetId default to undefined and are then omitted from the request.
 */
data class GetLayoutTemplateQuery(
	val shopId: Int,
	val layoutCode: String,
	val templateCode: String,
	val targetType: i_2<String> = i_2(null, false),
	val targetId: i_2<String> = i_2(null, false)
) : n<GetLayoutTemplateQuery.Data, GetLayoutTemplateQuery.Data, l.b> {

	/**
	 * Kept out of Java serialization of the data class. It is rebuilt from the constructor
	 * properties, so valueMap always reflects the current field values.
	 */
	@Transient
	private val variables = object : l.b() {
		// Optional inputs are only sent when they were defined.
		override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
			this["shopId"] = shopId
			this["layoutCode"] = layoutCode
			this["templateCode"] = templateCode
			// An undefined input leaves the key out of the map entirely. A defined input with a
			// null value still adds the key with null, so the two cases send different variables.
			if (targetType.defined) {
				this["targetType"] = targetType.value
			}
			if (targetId.defined) {
				this["targetId"] = targetId.value
			}
		}
	}

	override fun operationId(): String {
		return OPERATION_ID
	}

	override fun queryDocument(): String {
		return QUERY_DOCUMENT
	}

	override fun name(): m {
		return OPERATION_NAME
	}

	override fun variables(): l.b {
		return variables
	}

	override fun wrapData(data: Data): Data {
		return data
	}

	override fun responseFieldMapper(): i.d.a.h.u.n<Data> {
		return Data.Mapper()
	}

	override fun composeRequestBody(scalarTypeAdapters: r): ByteString {
		// Uses the same flag values, false and true, as the no-argument overload below, but with
		// the caller's scalar adapters instead of r.c_3.
		return i.d.a.h.u.i_2.a(this, false, true, scalarTypeAdapters)
	}

	override fun composeRequestBody(z1: Boolean, z2: Boolean, scalarTypeAdapters: r): ByteString {
		return i.d.a.h.u.i_2.a(this, z1, z2, scalarTypeAdapters)
	}

	@Throws(IOException::class)
	fun parse(byteString: ByteString): o<Data> {
		return parse(byteString, r.c_3)
	}

	fun composeRequestBody(): ByteString {
		return i.d.a.h.u.i_2.a(this, false, true, r.c_3)
	}

	@Throws(IOException::class)
	fun parse(source: BufferedSource): o<Data> {
		return parse(source, r.c_3)
	}

	@Throws(IOException::class)
	fun parse(byteString: ByteString, scalarTypeAdapters: r): o<Data> {
		// Copies the bytes into a buffer, so that byte input and stream input share one parse
		// path.
		val buffer = Buffer()
		buffer.write(byteString)
		return parse(buffer, scalarTypeAdapters)
	}

	@Throws(IOException::class)
	fun parse(source: BufferedSource, scalarTypeAdapters: r): o<Data> {
		// All parse overloads end here. r.c_3 is the adapter set used when none is given.
		return w.b(source, this, scalarTypeAdapters)
	}

	data class Data(
		val layoutTemplate: List<LayoutTemplate>?
	) : l.a {

		override fun marshaller(): i.d.a.h.u.o {
			return object : i.d.a.h.u.o {
				override fun marshal(writer: u) {
					// A null layoutTemplate is written as null. Otherwise each item writes itself
					// through its own marshaller, in list order.
					writer.b(RESPONSE_FIELDS.get(0), this@Data.layoutTemplate) { value, listItemWriter ->
						value?.forEach { listItemWriter.c(it.marshaller()) }
					}
				}
			}
		}

		companion object {

			/**
			 * Each argument points at a variable name. These names must match the keys put in
			 * valueMap and the $-names in QUERY_DOCUMENT, or the argument resolves to nothing.
			 */
			private val RESPONSE_FIELDS: Array<p> = arrayOf(
				p(p.d.LIST, "layoutTemplate", "layoutTemplate", kotlin.collections.mapOf(
					Pair("shopId", kotlin.collections.mapOf(
						Pair("kind", "Variable"),
						Pair("variableName", "shopId")
					)),
					Pair("layoutCode", kotlin.collections.mapOf(
						Pair("kind", "Variable"),
						Pair("variableName", "layoutCode")
					)),
					Pair("templateCode", kotlin.collections.mapOf(
						Pair("kind", "Variable"),
						Pair("variableName", "templateCode")
					)),
					Pair("targetType", kotlin.collections.mapOf(
						Pair("kind", "Variable"),
						Pair("variableName", "targetType")
					)),
					Pair("targetId", kotlin.collections.mapOf(
						Pair("kind", "Variable"),
						Pair("variableName", "targetId")
					))
				), true, emptyList())
			)

			operator fun invoke(reader: q): Data {
				// Each list item is read through LayoutTemplate.invoke. If the whole field is
				// null, the result is a null list rather than an empty one.
				val layoutTemplate = reader.h(RESPONSE_FIELDS[0]) { listItemReader ->
					listItemReader.a(object : q.c<LayoutTemplate> {
						override fun read(reader: q): LayoutTemplate {
							return LayoutTemplate.invoke(reader)
						}
					}) as LayoutTemplate
				}
				return Data(layoutTemplate)
			}

			fun Mapper(): i.d.a.h.u.n<Data> {
				return object : i.d.a.h.u.n<Data> {
					override fun map(reader: q): Data {
						return Data.invoke(reader)
					}
				}
			}
		}
	}

	data class LayoutTemplate(
		val __typename: String = "LayoutTemplateData",
		val title: String?,
		val slaveTitle: String?,
		val salePageId: String?,
		val link: String?,
		val price: Double?,
		val suggestPrice: Double?,
		val displayDef: String?,
		val order: Int?,
		val act: String?,
		val color: String?,
		val picHeight: Int?,
		val picWidth: Int?
	) {

		fun marshaller(): i.d.a.h.u.o {
			return object : i.d.a.h.u.o {
				override fun marshal(writer: u) {
					writer.c(LayoutTemplate.RESPONSE_FIELDS[0], this@LayoutTemplate.__typename)
					writer.c(LayoutTemplate.RESPONSE_FIELDS[1], this@LayoutTemplate.title)
					writer.c(LayoutTemplate.RESPONSE_FIELDS[2], this@LayoutTemplate.slaveTitle)
					writer.c(LayoutTemplate.RESPONSE_FIELDS[3], this@LayoutTemplate.salePageId)
					writer.c(LayoutTemplate.RESPONSE_FIELDS[4], this@LayoutTemplate.link)
					writer.h(LayoutTemplate.RESPONSE_FIELDS[5], this@LayoutTemplate.price)
					writer.h(LayoutTemplate.RESPONSE_FIELDS[6], this@LayoutTemplate.suggestPrice)
					writer.c(LayoutTemplate.RESPONSE_FIELDS[7], this@LayoutTemplate.displayDef)
					writer.e(LayoutTemplate.RESPONSE_FIELDS[8], this@LayoutTemplate.order)
					writer.c(LayoutTemplate.RESPONSE_FIELDS[9], this@LayoutTemplate.act)
					writer.c(LayoutTemplate.RESPONSE_FIELDS[10], this@LayoutTemplate.color)
					writer.e(LayoutTemplate.RESPONSE_FIELDS[11], this@LayoutTemplate.picHeight)
					writer.e(LayoutTemplate.RESPONSE_FIELDS[12], this@LayoutTemplate.picWidth)
				}
			}
		}

		companion object {

			/**
			 * Entries are read and written by index. Indices 0 to 12 in invoke and in marshaller
			 * must stay in this order, and each type (STRING, DOUBLE, INT) must match the reader
			 * and writer call used for that index.
			 */
			private val RESPONSE_FIELDS: Array<p> = arrayOf(
				p(
					p.d.STRING,
					"__typename",
					"__typename",
					emptyMap(),
					false,
					emptyList()
				),
				p(p.d.STRING, "title", "title", emptyMap(), true, emptyList()),
				p(p.d.STRING, "slaveTitle", "slaveTitle", emptyMap(), true, emptyList()),
				p(p.d.STRING, "salePageId", "salePageId", emptyMap(), true, emptyList()),
				p(p.d.STRING, "link", "link", emptyMap(), true, emptyList()),
				p(p.d.DOUBLE, "price", "price", emptyMap(), true, emptyList()),
				p(p.d.DOUBLE, "suggestPrice", "suggestPrice", emptyMap(), true, emptyList()),
				p(p.d.STRING, "displayDef", "displayDef", emptyMap(), true, emptyList()),
				p(p.d.INT, "order", "order", emptyMap(), true, emptyList()),
				p(p.d.STRING, "act", "act", emptyMap(), true, emptyList()),
				p(p.d.STRING, "color", "color", emptyMap(), true, emptyList()),
				p(p.d.INT, "picHeight", "picHeight", emptyMap(), true, emptyList()),
				p(p.d.INT, "picWidth", "picWidth", emptyMap(), true, emptyList())
			)

			operator fun invoke(reader: q): LayoutTemplate {
				return LayoutTemplate(
					reader.g(RESPONSE_FIELDS[0])!!,
					reader.g(RESPONSE_FIELDS[1]),
					reader.g(RESPONSE_FIELDS[2]),
					reader.g(RESPONSE_FIELDS[3]),
					reader.g(RESPONSE_FIELDS[4]),
					reader.f(RESPONSE_FIELDS[5]),
					reader.f(RESPONSE_FIELDS[6]),
					reader.g(RESPONSE_FIELDS[7]),
					reader.b(RESPONSE_FIELDS[8]),
					reader.g(RESPONSE_FIELDS[9]),
					reader.g(RESPONSE_FIELDS[10]),
					reader.b(RESPONSE_FIELDS[11]),
					reader.b(RESPONSE_FIELDS[12])
				)
			}

			fun Mapper(): i.d.a.h.u.n<LayoutTemplate> {
				return object : i.d.a.h.u.n<LayoutTemplate> {
					override fun map(reader: q): LayoutTemplate {
						return LayoutTemplate.invoke(reader)
					}
				}
			}
		}
	}

	companion object {

		const val OPERATION_ID: String = "39f88592652a9c7e2b5610ef00ba18d7154845489ec99f4162a49c1b2abc44bd"

		/**
		 * The operation name, variable types and selected fields here must stay in step with the
		 * field arrays and with OPERATION_NAME.
		 */
		val QUERY_DOCUMENT: String = i.d.a.h.u.l.a("query GetLayoutTemplate(\$shopId: Int!, \$layoutCode: String!, \$templateCode: String!, \$targetType: String, \$targetId: String) {\n" +
				"  layoutTemplate(shopId: \$shopId, layoutCode: \$layoutCode, templateCode: \$templateCode, targetType:\$targetType, targetId:\$targetId) {\n" +
				"    __typename\n" +
				"    title\n" +
				"    slaveTitle\n" +
				"    salePageId\n" +
				"    link\n" +
				"    price\n" +
				"    suggestPrice\n" +
				"    displayDef\n" +
				"    order\n" +
				"    act\n" +
				"    color\n" +
				"    picHeight\n" +
				"    picWidth\n" +
				"  }\n" +
				"}" +
				"")

		val OPERATION_NAME: m = object : m {
			override fun name(): String {
				return "GetLayoutTemplate"
			}
		}
	}
}
