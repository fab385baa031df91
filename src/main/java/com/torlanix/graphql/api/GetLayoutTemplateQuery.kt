/*
 * Builds and decodes one GraphQL query that fetches a list of layout template entries for a shop,
 * layout code and template code, optionally narrowed by a target type and id. The query class
 * gives the Apollo runtime its minified document, operation id and name, and a variables map built
 * from its constructor arguments. Request bodies are composed by OperationRequestBodyComposer.
 * Every parse overload ends in SimpleOperationResponseParser, which uses Data.Mapper to read the
 * list and build one LayoutTemplate per item. The marshallers write the same field arrays back
 * out, so each RESPONSE_FIELDS order must match both the reader and the writer indices.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class, two queries with equal arguments compare equal; the variables property is
 * declared in the body, so it is left out of equals, hashCode and copy. The two optional arguments
 * default to Input.absent(), which keeps them out of the variables map.
 */
data class GetLayoutTemplateQuery(
	val shopId: Int,
	val layoutCode: String,
	val templateCode: String,
	val targetType: Input<String> = Input.absent(),
	val targetId: Input<String> = Input.absent()
) : Query<GetLayoutTemplateQuery.Data, GetLayoutTemplateQuery.Data, Operation.Variables> {

	@Transient
	private val variables = object : ValueMapVariables() {
		// Optional inputs are only sent when they were defined.
		override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
			// The required values are always put into the map, even when a string is empty. Each
			// key must match a $-variable name in QUERY_DOCUMENT.
			this["shopId"] = shopId
			this["layoutCode"] = layoutCode
			this["templateCode"] = templateCode
			// An Input that is defined with a null value still puts the key, with an explicit
			// null, while an absent Input leaves the key out entirely. The server can treat these
			// two cases differently.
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

	override fun name(): OperationName {
		return OPERATION_NAME
	}

	override fun variables(): Operation.Variables {
		return variables
	}

	/**
	 * The query declares Data as both its data type and its wrapped type, so the data is returned
	 * unchanged.
	 */
	override fun wrapData(data: Data?): Data? {
		return data
	}

	override fun responseFieldMapper(): ResponseFieldMapper<Data> {
		return Data.Mapper()
	}

	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
		// Uses the same flag values, false and true, as the no-argument overload below, but with
		// the caller's scalar adapters instead of ScalarTypeAdapters.DEFAULT.
		return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
	}

	/**
	 * Both flags are passed straight to the composer with the caller's adapters.
	 */
	override fun composeRequestBody(z1: Boolean, z2: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
		return OperationRequestBodyComposer.compose(this, z1, z2, scalarTypeAdapters)
	}

	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<Data> {
		return parse(byteString, ScalarTypeAdapters.DEFAULT)
	}

	override fun composeRequestBody(): ByteString {
		return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
	}

	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<Data> {
		return parse(source, ScalarTypeAdapters.DEFAULT)
	}

	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
		// The bytes are written into an okio Buffer, which is itself a BufferedSource, so the
		// source-based overload can parse them.
		val buffer = Buffer()
		buffer.write(byteString)
		return parse(buffer, scalarTypeAdapters)
	}

	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
		// All parse overloads end here. ScalarTypeAdapters.DEFAULT is the adapter set used when none is given.
		return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
	}

	/**
	 * layoutTemplate is null when the server returns null for the field, which RESPONSE_FIELDS
	 * declares as optional.
	 */
	data class Data(
		val layoutTemplate: List<LayoutTemplate>?
	) : Operation.Data {

		override fun marshaller(): ResponseFieldMarshaller {
			return object : ResponseFieldMarshaller {
				override fun marshal(writer: ResponseWriter) {
					// If the list is null, the safe call writes no items. Otherwise each item
					// writes itself through its own marshaller, in list order.
					writer.writeList(RESPONSE_FIELDS.get(0), this@Data.layoutTemplate) { value, listItemWriter ->
						value?.forEach { listItemWriter.writeObject(it.marshaller()) }
					}
				}
			}
		}

		companion object {

			/**
			 * Each argument refers to a query variable by name, so the runtime resolves its value
			 * from the variables map. targetType and targetId are listed even when that map omits
			 * them. The true flag marks the field as optional.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forList("layoutTemplate", "layoutTemplate", kotlin.collections.mapOf(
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

			operator fun invoke(reader: ResponseReader): Data {
				// readList runs the lambda once for each element, and each element is read as a
				// nested object through LayoutTemplate.invoke.
				val layoutTemplate = reader.readList(RESPONSE_FIELDS[0]) { listItemReader ->
					listItemReader.readObject(object : ResponseReader.ObjectReader<LayoutTemplate> {
						override fun read(reader: ResponseReader): LayoutTemplate {
							return LayoutTemplate.invoke(reader)
						}
					}) as LayoutTemplate
				}
				return Data(layoutTemplate as List<LayoutTemplate>?)
			}

			fun Mapper(): ResponseFieldMapper<Data> {
				return object : ResponseFieldMapper<Data> {
					override fun map(reader: ResponseReader): Data {
						return Data.invoke(reader)
					}
				}
			}
		}
	}

	/**
	 * The default __typename only applies when an instance is built by hand; invoke always passes
	 * the value read from the response.
	 */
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

		fun marshaller(): ResponseFieldMarshaller {
			return object : ResponseFieldMarshaller {
				override fun marshal(writer: ResponseWriter) {
					// Indices 0 to 12 follow the same order as RESPONSE_FIELDS and invoke. price
					// and suggestPrice use writeDouble, and order, picHeight and picWidth use
					// writeInt, matching their forDouble and forInt declarations.
					writer.writeString(LayoutTemplate.RESPONSE_FIELDS[0], this@LayoutTemplate.__typename)
					writer.writeString(LayoutTemplate.RESPONSE_FIELDS[1], this@LayoutTemplate.title)
					writer.writeString(LayoutTemplate.RESPONSE_FIELDS[2], this@LayoutTemplate.slaveTitle)
					writer.writeString(LayoutTemplate.RESPONSE_FIELDS[3], this@LayoutTemplate.salePageId)
					writer.writeString(LayoutTemplate.RESPONSE_FIELDS[4], this@LayoutTemplate.link)
					writer.writeDouble(LayoutTemplate.RESPONSE_FIELDS[5], this@LayoutTemplate.price)
					writer.writeDouble(LayoutTemplate.RESPONSE_FIELDS[6], this@LayoutTemplate.suggestPrice)
					writer.writeString(LayoutTemplate.RESPONSE_FIELDS[7], this@LayoutTemplate.displayDef)
					writer.writeInt(LayoutTemplate.RESPONSE_FIELDS[8], this@LayoutTemplate.order)
					writer.writeString(LayoutTemplate.RESPONSE_FIELDS[9], this@LayoutTemplate.act)
					writer.writeString(LayoutTemplate.RESPONSE_FIELDS[10], this@LayoutTemplate.color)
					writer.writeInt(LayoutTemplate.RESPONSE_FIELDS[11], this@LayoutTemplate.picHeight)
					writer.writeInt(LayoutTemplate.RESPONSE_FIELDS[12], this@LayoutTemplate.picWidth)
				}
			}
		}

		companion object {

			/**
			 * __typename is the only field declared non-optional (false); every other field is
			 * optional (true).
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString(
					"__typename",
					"__typename",
					emptyMap(),
					false,
					emptyList()
				),
				ResponseField.forString("title", "title", emptyMap(), true, emptyList()),
				ResponseField.forString("slaveTitle", "slaveTitle", emptyMap(), true, emptyList()),
				ResponseField.forString("salePageId", "salePageId", emptyMap(), true, emptyList()),
				ResponseField.forString("link", "link", emptyMap(), true, emptyList()),
				ResponseField.forDouble("price", "price", emptyMap(), true, emptyList()),
				ResponseField.forDouble("suggestPrice", "suggestPrice", emptyMap(), true, emptyList()),
				ResponseField.forString("displayDef", "displayDef", emptyMap(), true, emptyList()),
				ResponseField.forInt("order", "order", emptyMap(), true, emptyList()),
				ResponseField.forString("act", "act", emptyMap(), true, emptyList()),
				ResponseField.forString("color", "color", emptyMap(), true, emptyList()),
				ResponseField.forInt("picHeight", "picHeight", emptyMap(), true, emptyList()),
				ResponseField.forInt("picWidth", "picWidth", emptyMap(), true, emptyList())
			)

			operator fun invoke(reader: ResponseReader): LayoutTemplate {
				// The arguments are positional, so index i fills the i-th constructor parameter;
				// for example, index 5 becomes price. The !! throws a NullPointerException when
				// the response has no __typename, while every other field may be null.
				return LayoutTemplate(
					reader.readString(RESPONSE_FIELDS[0])!!,
					reader.readString(RESPONSE_FIELDS[1]),
					reader.readString(RESPONSE_FIELDS[2]),
					reader.readString(RESPONSE_FIELDS[3]),
					reader.readString(RESPONSE_FIELDS[4]),
					reader.readDouble(RESPONSE_FIELDS[5]),
					reader.readDouble(RESPONSE_FIELDS[6]),
					reader.readString(RESPONSE_FIELDS[7]),
					reader.readInt(RESPONSE_FIELDS[8]),
					reader.readString(RESPONSE_FIELDS[9]),
					reader.readString(RESPONSE_FIELDS[10]),
					reader.readInt(RESPONSE_FIELDS[11]),
					reader.readInt(RESPONSE_FIELDS[12])
				)
			}

			/**
			 * This wraps invoke for callers that need a ResponseFieldMapper. Data.invoke calls
			 * LayoutTemplate.invoke directly instead.
			 */
			fun Mapper(): ResponseFieldMapper<LayoutTemplate> {
				return object : ResponseFieldMapper<LayoutTemplate> {
					override fun map(reader: ResponseReader): LayoutTemplate {
						return LayoutTemplate.invoke(reader)
					}
				}
			}
		}
	}

	companion object {

		/**
		 * operationId() returns this fixed constant unchanged.
		 */
		const val OPERATION_ID: String = "39f88592652a9c7e2b5610ef00ba18d7154845489ec99f4162a49c1b2abc44bd"

		/**
		 * The document is minified once, when the companion object is initialized. The \$ escapes
		 * stop Kotlin string templates, so the text keeps the literal variable names. Its
		 * selection set lists the fields in the same order as LayoutTemplate.RESPONSE_FIELDS.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetLayoutTemplate(\$shopId: Int!, \$layoutCode: String!, \$templateCode: String!, \$targetType: String, \$targetId: String) {\n" +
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

		/**
		 * The returned name matches the operation name declared in QUERY_DOCUMENT.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String {
				return "GetLayoutTemplate"
			}
		}
	}
}
