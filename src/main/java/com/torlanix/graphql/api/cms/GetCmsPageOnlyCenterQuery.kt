package com.torlanix.graphql.api.cms

import com.torlanix.graphql.api.fragment.CmsModule
import com.torlanix.graphql.api.type.DataArguments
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class GetCmsPageOnlyCenterQuery(
	val shopId: Int,
	val pageName: String,
	// Optional inputs default to an absent value
	val pageId: i_2<String> = i_2(null, false),
	val offset: Int,
	val locationId: i_2<Int> = i_2(null, false),
	val args: i_2<DataArguments> = i_2(null, false)
) : n<GetCmsPageOnlyCenterQuery.Data, GetCmsPageOnlyCenterQuery.Data, l.b> {
	override fun operationId(): String {
		return OPERATION_ID
	}

	override fun queryDocument(): String {
		return QUERY_DOCUMENT
	}

	override fun name(): m {
		return OPERATION_NAME
	}

	override fun composeRequestBody(scalarTypeAdapters: r): ByteString {
		// Defaults to sending the full query document without automatic persisted queries.
		return i.d.a.h.u.i_2.a(this, false, true, scalarTypeAdapters)
	}

	override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: r): ByteString {
		return i.d.a.h.u.i_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
	}

	/**
	 * Uses the default scalar adapters from r, for callers that register no custom scalars.
	 */
	fun composeRequestBody(): ByteString = i.d.a.h.u.i_2.a(this, false, true, r.c_3)

	fun parse(source: BufferedSource, scalarTypeAdapters: r): o<Data> {
		return w.b(source, this, scalarTypeAdapters)
	}

	// Copies the bytes into a buffer so they can be read as a source
	fun parse(byteString: ByteString, scalarTypeAdapters: r): o<Data> = parse(Buffer().apply {
		write(byteString)
	}, scalarTypeAdapters)

	/**
	 * Uses the default scalar adapters, so custom scalar types are not converted.
	 */
	fun parse(source: BufferedSource): o<Data> = parse(source, r.c_3)

	fun parse(byteString: ByteString): o<Data> = parse(byteString, r.c_3)

	/**
	 * Data is already the result type, so it is returned unchanged.
	 */
	override fun wrapData(data: Data): Data = data

	override fun responseFieldMapper(): i.d.a.h.u.n<Data> = i.d.a.h.u.n.invoke { reader: q ->
		Data.invoke(reader)
	}

	override fun variables(): l.b = variables

	data class Data(
		val cmsTheme: CmsTheme?
	) : l.a {
		override fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o.invoke { writer: u ->
			writer.f(RESPONSE_FIELDS[0], cmsTheme?.marshaller())
		}

		companion object {
			/**
			 * device is fixed to "app" here, as in the query text, and is not a constructor input.
			 */
			val RESPONSE_FIELDS: Array<p> = arrayOf(
				p(p.d.OBJECT, "cmsTheme", "cmsTheme", mapOf<String, Any>(
			"shopId" to mapOf("kind" to "Variable", "variableName" to "shopId"),
			"pageName" to mapOf("kind" to "Variable", "variableName" to "pageName"),
			"device" to "app",
			"pageId" to mapOf("kind" to "Variable", "variableName" to "pageId")
),
				true, listOf<Nothing>())
			)

			/**
			 * A null cmsTheme in the response gives Data with cmsTheme null rather than an error.
			 */
			operator fun invoke(reader: q): Data = reader.run {
				Data(
					cmsTheme = reader.e(RESPONSE_FIELDS[0], CmsTheme.Companion::invoke)
				)
			}

			fun Mapper(): i.d.a.h.u.n<Data> = i.d.a.h.u.n.invoke { reader: q ->
				Data.invoke(reader)
			}
		}
	}

	data class CmsTheme(
		val __typename: String = "CmsTheme",
		val center: Center?,
		val imageRoutePath: String?,
		val pageMetaData: PageMetaData?
	) {
		fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o.invoke { writer: u ->
			writer.c(RESPONSE_FIELDS[0], __typename)
			writer.f(RESPONSE_FIELDS[1], center?.marshaller())
			writer.c(RESPONSE_FIELDS[2], imageRoutePath)
			writer.f(RESPONSE_FIELDS[3], pageMetaData?.marshaller())
		}

		companion object {
			val RESPONSE_FIELDS: Array<p> = arrayOf(
				p(p.d.STRING, "__typename", "__typename", mapOf<String, Any>(), false, listOf<Nothing>()),
				p(p.d.OBJECT, "center", "modules", mapOf<String, Any>(
			"part" to "center",
			"offset" to mapOf("kind" to "Variable", "variableName" to "offset")
),
				true, listOf<Nothing>()),
				p(p.d.STRING, "imageRoutePath", "imageRoutePath", mapOf<String, Any>(), true, listOf<Nothing>()),
				p(p.d.OBJECT, "pageMetaData", "pageMetaData", mapOf<String, Any>(), true, listOf<Nothing>())
			)

			/**
			 * Only __typename is required, and the !! throws if it is missing; every other field
			 * may be null.
			 */
			operator fun invoke(reader: q): CmsTheme = reader.run {
				CmsTheme(
					__typename = reader.g(RESPONSE_FIELDS[0])!!,
					center = reader.e(RESPONSE_FIELDS[1], Center.Companion::invoke),
					imageRoutePath = reader.g(RESPONSE_FIELDS[2]),
					pageMetaData = reader.e(RESPONSE_FIELDS[3], PageMetaData.Companion::invoke)
				)
			}

			fun Mapper(): i.d.a.h.u.n<CmsTheme> = i.d.a.h.u.n.invoke { reader: q ->
				CmsTheme.invoke(reader)
			}
		}
	}

	data class Center(
		val __typename: String = "CmsThemeModules",
		val data: List<Data1?>?,
		val paging: Paging?
	) {
		fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o.invoke { writer: u ->
			writer.c(RESPONSE_FIELDS[0], __typename)
			// A null list is still passed to the writer; the item lambda writes nothing for it,
			// and null items are written as null entries.
			writer.b(RESPONSE_FIELDS[1], data, { list, listItemWriter ->
					list?.forEach { value ->
						listItemWriter.b(value?.marshaller())
					}
				})
			writer.f(RESPONSE_FIELDS[2], paging?.marshaller())
		}

		companion object {
			val RESPONSE_FIELDS: Array<p> = arrayOf(
				p(p.d.STRING, "__typename", "__typename", mapOf<String, Any>(), false, listOf<Nothing>()),
				p(p.d.LIST, "data", "data", mapOf<String, Any>(
			"locationId" to mapOf("kind" to "Variable", "variableName" to "locationId")
),
				true, listOf<Nothing>()),
				p(p.d.OBJECT, "paging", "paging", mapOf<String, Any>(), true, listOf<Nothing>())
			)

			/**
			 * data and paging are nullable, so a missing list or paging object yields null instead
			 * of failing; items inside the list may also be null.
			 */
			operator fun invoke(reader: q): Center = reader.run {
				Center(
					__typename = reader.g(RESPONSE_FIELDS[0])!!,
					data = reader.h(RESPONSE_FIELDS[1]) { it.b(Data1.Companion::invoke) },
					paging = reader.e(RESPONSE_FIELDS[2], Paging.Companion::invoke)
				)
			}

			fun Mapper(): i.d.a.h.u.n<Center> = i.d.a.h.u.n.invoke { reader: q ->
				Center.invoke(reader)
			}
		}
	}

	data class Data1(
		val __typename: String = "CmsThemeModule",
		val fragments: Fragments
	) {
		fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o.invoke { writer: u ->
			writer.c(RESPONSE_FIELDS[0], __typename)
			// The fragment fields are written into the same writer after __typename, flattening
			// them into this object.
			fragments.marshaller().marshal(writer)
		}

		data class Fragments(
			val cmsModule: CmsModule
		) {
			fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o.invoke { writer: u ->
				writer.d(cmsModule.marshaller())
			}

			companion object {
				val RESPONSE_FIELDS: Array<p> = arrayOf(
					p(p.d.FRAGMENT, "__typename", "__typename", mapOf<String, Any>(), false, listOf<Nothing>())
				)

				operator fun invoke(reader: q): Fragments = reader.run {
					Fragments(
						cmsModule = reader.a(RESPONSE_FIELDS[0], CmsModule.Companion::invoke)!!
					)
				}

				fun Mapper(): i.d.a.h.u.n<Fragments> = i.d.a.h.u.n.invoke { reader: q ->
					Fragments.invoke(reader)
				}
			}
		}

		companion object {
			/**
			 * Both entries describe __typename; only the first is read here, and the fragment is
			 * read through Fragments.RESPONSE_FIELDS.
			 */
			val RESPONSE_FIELDS: Array<p> = arrayOf(
				p(p.d.STRING, "__typename", "__typename", mapOf<String, Any>(), false, listOf<Nothing>()),
				p(p.d.STRING, "__typename", "__typename", mapOf<String, Any>(), false, listOf<Nothing>())
			)

			/**
			 * The same reader is passed on to Fragments, so the CmsModule fragment fields are read
			 * from this same object rather than from a nested one.
			 */
			operator fun invoke(reader: q): Data1 = reader.run {
				Data1(
					__typename = reader.g(RESPONSE_FIELDS[0])!!,
					fragments = Fragments.invoke(reader)
				)
			}

			fun Mapper(): i.d.a.h.u.n<Data1> = i.d.a.h.u.n.invoke { reader: q ->
				Data1.invoke(reader)
			}
		}
	}

	data class Paging(
		val __typename: String = "Paging",
		val fragments: Fragments
	) {
		fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o.invoke { writer: u ->
			writer.c(RESPONSE_FIELDS[0], __typename)
			fragments.marshaller().marshal(writer)
		}

		data class Fragments(
			val paging: com.torlanix.graphql.api.fragment.Paging
		) {
			fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o.invoke { writer: u ->
				writer.d(paging.marshaller())
			}

			companion object {
				val RESPONSE_FIELDS: Array<p> = arrayOf(
					p(p.d.FRAGMENT, "__typename", "__typename", mapOf<String, Any>(), false, listOf<Nothing>())
				)

				operator fun invoke(reader: q): Fragments = reader.run {
					Fragments(
						paging = reader.a(RESPONSE_FIELDS[0], com.torlanix.graphql.api.fragment.Paging.Companion::invoke)!!
					)
				}

				fun Mapper(): i.d.a.h.u.n<Fragments> = i.d.a.h.u.n.invoke { reader: q ->
					Fragments.invoke(reader)
				}
			}
		}

		companion object {
			val RESPONSE_FIELDS: Array<p> = arrayOf(
				p(p.d.STRING, "__typename", "__typename", mapOf<String, Any>(), false, listOf<Nothing>()),
				p(p.d.STRING, "__typename", "__typename", mapOf<String, Any>(), false, listOf<Nothing>())
			)

			operator fun invoke(reader: q): Paging = reader.run {
				Paging(
					__typename = reader.g(RESPONSE_FIELDS[0])!!,
					fragments = Fragments.invoke(reader)
				)
			}

			fun Mapper(): i.d.a.h.u.n<Paging> = i.d.a.h.u.n.invoke { reader: q ->
				Paging.invoke(reader)
			}
		}
	}

	data class PageMetaData(
		val __typename: String = "CmsThemeMetaData",
		val pageContent: PageContent?
	) {
		fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o.invoke { writer: u ->
			writer.c(RESPONSE_FIELDS[0], __typename)
			writer.f(RESPONSE_FIELDS[1], pageContent?.marshaller())
		}

		companion object {
			val RESPONSE_FIELDS: Array<p> = arrayOf(
				p(p.d.STRING, "__typename", "__typename", mapOf<String, Any>(), false, listOf<Nothing>()),
				p(p.d.OBJECT, "pageContent", "pageContent", mapOf<String, Any>(), true, listOf<Nothing>())
			)

			/**
			 * pageContent may be absent; only __typename is required.
			 */
			operator fun invoke(reader: q): PageMetaData = reader.run {
				PageMetaData(
					__typename = reader.g(RESPONSE_FIELDS[0])!!,
					pageContent = reader.e(RESPONSE_FIELDS[1], PageContent.Companion::invoke)
				)
			}

			fun Mapper(): i.d.a.h.u.n<PageMetaData> = i.d.a.h.u.n.invoke { reader: q ->
				PageMetaData.invoke(reader)
			}
		}
	}

	data class PageContent(
		val __typename: String = "PageContent",
		val pageTitle: String?,
		val pageDesc: String?
	) {
		fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o.invoke { writer: u ->
			writer.c(RESPONSE_FIELDS[0], __typename)
			writer.c(RESPONSE_FIELDS[1], pageTitle)
			writer.c(RESPONSE_FIELDS[2], pageDesc)
		}

		companion object {
			val RESPONSE_FIELDS: Array<p> = arrayOf(
				p(p.d.STRING, "__typename", "__typename", mapOf<String, Any>(), false, listOf<Nothing>()),
				p(p.d.STRING, "pageTitle", "pageTitle", mapOf<String, Any>(), true, listOf<Nothing>()),
				p(p.d.STRING, "pageDesc", "pageDesc", mapOf<String, Any>(), true, listOf<Nothing>())
			)

			/**
			 * pageTitle and pageDesc are nullable and stay null when the server omits them.
			 */
			operator fun invoke(reader: q): PageContent = reader.run {
				PageContent(
					__typename = reader.g(RESPONSE_FIELDS[0])!!,
					pageTitle = reader.g(RESPONSE_FIELDS[1]),
					pageDesc = reader.g(RESPONSE_FIELDS[2])
				)
			}

			fun Mapper(): i.d.a.h.u.n<PageContent> = i.d.a.h.u.n.invoke { reader: q ->
				PageContent.invoke(reader)
			}
		}
	}
	companion object {
		/**
		 * Sent as the operation id; must stay in step with QUERY_DOCUMENT, so any change to the
		 * document text needs a new id or the server may resolve a different query.
		 */
		const val OPERATION_ID: String = "5413d90aadc65c652857142d3be5c60423a064a496e815d762523a37d1d1a8c5"
		val QUERY_DOCUMENT: String = i.d.a.h.u.l.a(
		"""
		|query getCmsPageOnlyCenter(${'$'}shopId: Int!, ${'$'}pageName: String!, ${'$'}pageId: String, ${'$'}offset: Int!, ${'$'}locationId: Int, ${'$'}args: DataArguments) {
		|  cmsTheme(shopId: ${'$'}shopId, pageName: ${'$'}pageName, device: "app", pageId: ${'$'}pageId) {
		|    __typename
		|    center: modules(part: "center", offset: ${'$'}offset) {
		|      __typename
		|      data(locationId: ${'$'}locationId) {
		|        __typename
		|        ... CmsModule
		|      }
		|      paging {
		|        __typename
		|        ... Paging
		|      }
		|    }
		|    imageRoutePath
		|    pageMetaData {
		|      __typename
		|      pageContent {
		|        __typename
		|        pageTitle
		|        pageDesc
		|      }
		|    }
		|  }
		|}
		|fragment CmsModule on CmsThemeModule {
		|  __typename
		|  attributes
		|  data(args: ${'$'}args)
		|  id
		|  moduleIndex
		|  moduleKey
		|}
		|fragment Paging on Paging {
		|  __typename
		|  next
		|  length
		|  totalLength
		|}
		""".trimMargin()
		)

		val OPERATION_NAME: m = object : m {
			override fun name(): String = "getCmsPageOnlyCenter"
		}
	}

	// Variable values of this query; optional inputs are only included when defined
	@Transient
	private val variables: l.b = object : l.b() {
		// Keys must match the variable names in QUERY_DOCUMENT ($shopId, $pageName, $pageId,
		// $offset, $locationId, $args); a mismatch leaves that variable unbound on the server.
		override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
			this["shopId"] = this@GetCmsPageOnlyCenterQuery.shopId
			this["pageName"] = this@GetCmsPageOnlyCenterQuery.pageName
			// pageId is written only when defined, so an undefined value is left out of the map
			// entirely, while a defined null is sent as an explicit null.
			if (this@GetCmsPageOnlyCenterQuery.pageId.defined) {
				this["pageId"] = this@GetCmsPageOnlyCenterQuery.pageId.value
			}
			this["offset"] = this@GetCmsPageOnlyCenterQuery.offset
			if (this@GetCmsPageOnlyCenterQuery.locationId.defined) {
				this["locationId"] = this@GetCmsPageOnlyCenterQuery.locationId.value
			}
			if (this@GetCmsPageOnlyCenterQuery.args.defined) {
				this["args"] = this@GetCmsPageOnlyCenterQuery.args.value
			}
		}
	}
}
