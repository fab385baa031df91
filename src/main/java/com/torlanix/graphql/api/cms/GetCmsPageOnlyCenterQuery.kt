/*
 * Builds and decodes one GraphQL query that fetches a CMS theme for the "app" device: its center
 * modules with paging, its image route path and its page metadata. The query object holds the
 * variables, and the private variables object turns them into a map, leaving out optional inputs
 * that are absent. The composeRequestBody overloads pass the whole query to
 * OperationRequestBodyComposer to build the request body. For responses,
 * SimpleOperationResponseParser calls responseFieldMapper, which descends through the nested
 * companion invoke functions, each reading fields by index from its own RESPONSE_FIELDS array.
 * Each marshaller writes the same tree back with the same indices, so the arrays, readers and
 * writers must stay aligned.
 */
package com.torlanix.graphql.api.cms

import com.torlanix.graphql.api.fragment.CmsModule
import com.torlanix.graphql.api.type.DataArguments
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
import com.torlanix.graphql.api.ValueMapVariables
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * shopId, pageName and offset are required, and the three Input parameters are optional; each maps
 * to the variable of the same name in QUERY_DOCUMENT. offset has no default but follows the
 * defaulted pageId, so a positional call must also pass pageId, while a call with named arguments
 * can skip it.
 */
data class GetCmsPageOnlyCenterQuery(
	val shopId: Int,
	val pageName: String,
	// Optional inputs default to an absent value
	val pageId: Input<String> = Input.absent(),
	val offset: Int,
	val locationId: Input<Int> = Input.absent(),
	val args: Input<DataArguments> = Input.absent()
) : Query<GetCmsPageOnlyCenterQuery.Data, GetCmsPageOnlyCenterQuery.Data, Operation.Variables> {
	/**
	 * Returns the fixed identifier from the companion, which OperationRequestBodyComposer can use
	 * for persisted queries.
	 */
	override fun operationId(): String {
		return OPERATION_ID
	}

	override fun queryDocument(): String {
		return QUERY_DOCUMENT
	}

	override fun name(): OperationName {
		return OPERATION_NAME
	}

	/**
	 * Sends the full query document and does not use automatic persisted queries.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
		return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
	}

	/**
	 * Passes both flags through unchanged, so a caller can send only the identifier by passing
	 * withQueryDocument as false.
	 */
	override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
		return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
	}

	/**
	 * Uses the default scalar adapters, so custom scalar mappings are not applied on this path.
	 */
	override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

	/**
	 * The parser reads the JSON envelope and builds Data through responseFieldMapper, using the
	 * given adapters for custom scalars.
	 */
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
		return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
	}

	// Copies the bytes into a buffer so they can be read as a source
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().apply {
		write(byteString)
	}, scalarTypeAdapters)

	/**
	 * This overload and the next one use the default adapters, like the no-argument
	 * composeRequestBody.
	 */
	override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * The raw and wrapped data types are both Data, so the input is returned as is, including
	 * null.
	 */
	override fun wrapData(data: Data?): Data? = data

	/**
	 * Root mapper that the parser calls; it does the same as Data.Mapper.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader: ResponseReader ->
		Data.invoke(reader)
	}

	override fun variables(): Operation.Variables = variables

	/**
	 * Root of the response; cmsTheme is null when the server returns null for it.
	 */
	data class Data(
		val cmsTheme: CmsTheme?
	) : Operation.Data {
		/**
		 * When cmsTheme is null, a null marshaller is passed, so the field is written as null.
		 */
		override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
			writer.writeObject(RESPONSE_FIELDS[0], cmsTheme?.marshaller())
		}

		companion object {
			/**
			 * Argument entries of kind Variable are filled at runtime from the variable named by
			 * variableName, while device is the literal "app", as in QUERY_DOCUMENT. The true
			 * argument marks the field as optional, which is why cmsTheme is nullable.
			 */
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forObject("cmsTheme", "cmsTheme", mapOf<String, Any>(
			"shopId" to mapOf("kind" to "Variable", "variableName" to "shopId"),
			"pageName" to mapOf("kind" to "Variable", "variableName" to "pageName"),
			"device" to "app",
			"pageId" to mapOf("kind" to "Variable", "variableName" to "pageId")
),
				true, listOf<Nothing>())
			)

			operator fun invoke(reader: ResponseReader): Data = reader.run {
				Data(
					cmsTheme = reader.readObject(RESPONSE_FIELDS[0], CmsTheme.Companion::invoke)
				)
			}

			fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader: ResponseReader ->
				Data.invoke(reader)
			}
		}
	}

	/**
	 * Theme node whose center field holds the aliased modules field for the center part.
	 */
	data class CmsTheme(
		val __typename: String = "CmsTheme",
		val center: Center?,
		val imageRoutePath: String?,
		val pageMetaData: PageMetaData?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeObject(RESPONSE_FIELDS[1], center?.marshaller())
			writer.writeString(RESPONSE_FIELDS[2], imageRoutePath)
			writer.writeObject(RESPONSE_FIELDS[3], pageMetaData?.marshaller())
		}

		companion object {
			/**
			 * Index order is shared with marshaller and invoke: 0 is __typename, 1 is center, 2 is
			 * imageRoutePath and 3 is pageMetaData. The center entry has response name "center"
			 * and field name "modules", matching the alias in the query.
			 */
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", mapOf<String, Any>(), false, listOf<Nothing>()),
				ResponseField.forObject("center", "modules", mapOf<String, Any>(
			"part" to "center",
			"offset" to mapOf("kind" to "Variable", "variableName" to "offset")
),
				true, listOf<Nothing>()),
				ResponseField.forString("imageRoutePath", "imageRoutePath", mapOf<String, Any>(), true, listOf<Nothing>()),
				ResponseField.forObject("pageMetaData", "pageMetaData", mapOf<String, Any>(), true, listOf<Nothing>())
			)

			/**
			 * __typename is declared non-optional and read with !!, so a response without it
			 * throws instead of building a theme.
			 */
			operator fun invoke(reader: ResponseReader): CmsTheme = reader.run {
				CmsTheme(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					center = reader.readObject(RESPONSE_FIELDS[1], Center.Companion::invoke),
					imageRoutePath = reader.readString(RESPONSE_FIELDS[2]),
					pageMetaData = reader.readObject(RESPONSE_FIELDS[3], PageMetaData.Companion::invoke)
				)
			}

			fun Mapper(): ResponseFieldMapper<CmsTheme> = ResponseFieldMapper.invoke { reader: ResponseReader ->
				CmsTheme.invoke(reader)
			}
		}
	}

	/**
	 * One page of center modules: the module list plus paging details.
	 */
	data class Center(
		val __typename: String = "CmsThemeModules",
		val data: List<Data1?>?,
		val paging: Paging?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			// The lambda walks the list and writes a null object for each null element; a null
			// list skips the loop.
			writer.writeList(RESPONSE_FIELDS[1], data, { list, listItemWriter ->
					list?.forEach { value ->
						listItemWriter.writeObject(value?.marshaller())
					}
				})
			writer.writeObject(RESPONSE_FIELDS[2], paging?.marshaller())
		}

		companion object {
			/**
			 * The data field takes the optional locationId variable as its argument.
			 */
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", mapOf<String, Any>(), false, listOf<Nothing>()),
				ResponseField.forList("data", "data", mapOf<String, Any>(
			"locationId" to mapOf("kind" to "Variable", "variableName" to "locationId")
),
				true, listOf<Nothing>()),
				ResponseField.forObject("paging", "paging", mapOf<String, Any>(), true, listOf<Nothing>())
			)

			/**
			 * Both the list and each element may be null; every non-null element is read with
			 * Data1.invoke.
			 */
			operator fun invoke(reader: ResponseReader): Center = reader.run {
				Center(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					data = reader.readList(RESPONSE_FIELDS[1]) { it.readObject(Data1.Companion::invoke) },
					paging = reader.readObject(RESPONSE_FIELDS[2], Paging.Companion::invoke)
				)
			}

			fun Mapper(): ResponseFieldMapper<Center> = ResponseFieldMapper.invoke { reader: ResponseReader ->
				Center.invoke(reader)
			}
		}
	}

	/**
	 * One module entry, whose fields come from the CmsModule fragment.
	 */
	data class Data1(
		val __typename: String = "CmsThemeModule",
		val fragments: Fragments
	) {
		/**
		 * The fragment marshaller writes into the same writer, so the fragment's fields sit beside
		 * __typename and not in a nested object.
		 */
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			fragments.marshaller().marshal(writer)
		}

		data class Fragments(
			val cmsModule: CmsModule
		) {
			fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
				writer.writeFragment(cmsModule.marshaller())
			}

			companion object {
				/**
				 * A fragment field keyed on __typename lets the reader choose the fragment by the
				 * object's type name.
				 */
				val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forFragment("__typename", "__typename", listOf<Nothing>())
				)

				/**
				 * The !! turns a module whose fragment reads as null into an exception.
				 */
				operator fun invoke(reader: ResponseReader): Fragments = reader.run {
					Fragments(
						cmsModule = reader.readFragment(RESPONSE_FIELDS[0], CmsModule.Companion::invoke)!!
					)
				}

				fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader: ResponseReader ->
					Fragments.invoke(reader)
				}
			}
		}

		companion object {
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", mapOf<String, Any>(), false, listOf<Nothing>()),
				ResponseField.forString("__typename", "__typename", mapOf<String, Any>(), false, listOf<Nothing>())
			)

			/**
			 * invoke reads __typename through index 0, then passes the same reader to
			 * Fragments.invoke, so the fragment's fields are read from this same object level.
			 */
			operator fun invoke(reader: ResponseReader): Data1 = reader.run {
				Data1(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					fragments = Fragments.invoke(reader)
				)
			}

			fun Mapper(): ResponseFieldMapper<Data1> = ResponseFieldMapper.invoke { reader: ResponseReader ->
				Data1.invoke(reader)
			}
		}
	}

	/**
	 * Paging block whose fields come from the shared Paging fragment, named in full to tell it
	 * apart from this nested class.
	 */
	data class Paging(
		val __typename: String = "Paging",
		val fragments: Fragments
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			fragments.marshaller().marshal(writer)
		}

		data class Fragments(
			val paging: com.torlanix.graphql.api.fragment.Paging
		) {
			fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
				writer.writeFragment(paging.marshaller())
			}

			companion object {
				val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forFragment("__typename", "__typename", listOf<Nothing>())
				)

				/**
				 * The !! makes a paging object whose fragment reads as null fail, as it does for
				 * modules.
				 */
				operator fun invoke(reader: ResponseReader): Fragments = reader.run {
					Fragments(
						paging = reader.readFragment(RESPONSE_FIELDS[0], com.torlanix.graphql.api.fragment.Paging.Companion::invoke)!!
					)
				}

				fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader: ResponseReader ->
					Fragments.invoke(reader)
				}
			}
		}

		companion object {
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", mapOf<String, Any>(), false, listOf<Nothing>()),
				ResponseField.forString("__typename", "__typename", mapOf<String, Any>(), false, listOf<Nothing>())
			)

			/**
			 * Reads __typename, then reuses the reader for the fragment, in the same way as Data1.
			 */
			operator fun invoke(reader: ResponseReader): Paging = reader.run {
				Paging(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					fragments = Fragments.invoke(reader)
				)
			}

			fun Mapper(): ResponseFieldMapper<Paging> = ResponseFieldMapper.invoke { reader: ResponseReader ->
				Paging.invoke(reader)
			}
		}
	}

	/**
	 * Metadata node; pageContent is optional and may be null.
	 */
	data class PageMetaData(
		val __typename: String = "CmsThemeMetaData",
		val pageContent: PageContent?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeObject(RESPONSE_FIELDS[1], pageContent?.marshaller())
		}

		companion object {
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", mapOf<String, Any>(), false, listOf<Nothing>()),
				ResponseField.forObject("pageContent", "pageContent", mapOf<String, Any>(), true, listOf<Nothing>())
			)

			/**
			 * Reads __typename with !! and then the nullable pageContent object.
			 */
			operator fun invoke(reader: ResponseReader): PageMetaData = reader.run {
				PageMetaData(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					pageContent = reader.readObject(RESPONSE_FIELDS[1], PageContent.Companion::invoke)
				)
			}

			fun Mapper(): ResponseFieldMapper<PageMetaData> = ResponseFieldMapper.invoke { reader: ResponseReader ->
				PageMetaData.invoke(reader)
			}
		}
	}

	/**
	 * Title and description of the page, both nullable strings.
	 */
	data class PageContent(
		val __typename: String = "PageContent",
		val pageTitle: String?,
		val pageDesc: String?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeString(RESPONSE_FIELDS[1], pageTitle)
			writer.writeString(RESPONSE_FIELDS[2], pageDesc)
		}

		companion object {
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", mapOf<String, Any>(), false, listOf<Nothing>()),
				ResponseField.forString("pageTitle", "pageTitle", mapOf<String, Any>(), true, listOf<Nothing>()),
				ResponseField.forString("pageDesc", "pageDesc", mapOf<String, Any>(), true, listOf<Nothing>())
			)

			/**
			 * Reads the three fields in the same order as RESPONSE_FIELDS and marshaller.
			 */
			operator fun invoke(reader: ResponseReader): PageContent = reader.run {
				PageContent(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					pageTitle = reader.readString(RESPONSE_FIELDS[1]),
					pageDesc = reader.readString(RESPONSE_FIELDS[2])
				)
			}

			fun Mapper(): ResponseFieldMapper<PageContent> = ResponseFieldMapper.invoke { reader: ResponseReader ->
				PageContent.invoke(reader)
			}
		}
	}
	companion object {
		const val OPERATION_ID: String = "5413d90aadc65c652857142d3be5c60423a064a496e815d762523a37d1d1a8c5"
		/**
		 * Built once when the companion is initialized. trimMargin removes everything up to and
		 * including each "|", and ${'$'} puts a literal dollar sign into the string so that
		 * GraphQL variables are not read as Kotlin templates. Both fragments are included because
		 * the query spreads them, and the CmsModule fragment uses $args, so args must be declared
		 * on the query.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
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

		/**
		 * Returns the same name as the query declared in QUERY_DOCUMENT.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "getCmsPageOnlyCenter"
		}
	}

	// Variable values of this query; optional inputs are only included when defined
	@Transient
	private val variables: Operation.Variables = object : ValueMapVariables() {
		// A new map is built on each call. A defined input whose value is null is sent as an
		// explicit null, while an absent input leaves its key out. For example, locationId left at
		// Input.absent() gives a map with only shopId, pageName and offset, plus whichever other
		// optional inputs are defined.
		override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
			// The this@ label is needed because, inside apply, a plain this refers to the map
			// being filled.
			this["shopId"] = this@GetCmsPageOnlyCenterQuery.shopId
			this["pageName"] = this@GetCmsPageOnlyCenterQuery.pageName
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
