/*
 * Apollo query that, given a shop, fetches its boards and the works of each board, with optional
 * paging for boards and for works and optional work filters. variables() yields a map read fresh
 * from the query's properties. The request body comes from OperationRequestBodyComposer, and the
 * reply is parsed by SimpleOperationResponseParser into Data. Parsing walks down boardModule,
 * boardContent, boards, workContent and works, with each level's companion invoke reading its own
 * RESPONSE_FIELDS slots and then calling the next level. Those invoke functions are operators, so
 * every level is built with a constructor-like call such as Data(reader).
 */
package com.torlanix.graphql.api.ixrorix

import com.torlanix.graphql.api.type.PagingInput
import com.torlanix.graphql.api.type.WorkFilterInput
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.torlanix.graphql.api.ValueMapVariables
import java.io.IOException
import okio.BufferedSource
import okio.ByteString
import okio.Buffer

/**
 * The works of a shop's staff board (the first page of boards, each with the works that the filters
 * pick). Each input left undefined is not sent, so the server uses its own default for it.
 */
data class Android_getIxroRixListQuery(
	val shopId: Int,
	val boardPagingOpts: Input<PagingInput> = Input.absent(),
	val workPagingOpts: Input<PagingInput> = Input.absent(),
	val workFilters: Input<List<WorkFilterInput?>> = Input.absent()
) : Query<Android_getIxroRixListQuery.Data, Android_getIxroRixListQuery.Data, Operation.Variables> {

	/**
	 * One object is created with the query, and Transient keeps it out of Java serialization.
	 */
	@Transient
	private val variables = object : ValueMapVariables() {
		// Builds a new map on every call from the query's properties. mutableMapOf keeps insertion
		// order, so the keys follow the $-declarations in QUERY_DOCUMENT.
		override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
			this["shopId"] = shopId
			// shopId is always present, but each Input adds its key only when defined. The key
			// names must equal the variableName values in the RESPONSE_FIELDS argument maps below.
			if (boardPagingOpts.defined) this["boardPagingOpts"] = boardPagingOpts.value
			if (workPagingOpts.defined) this["workPagingOpts"] = workPagingOpts.value
			if (workFilters.defined) this["workFilters"] = workFilters.value
		}
	}

	/**
	 * A fixed literal from the companion, not computed from QUERY_DOCUMENT at run time.
	 */
	override fun operationId(): String = OPERATION_ID

	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun name(): OperationName = OPERATION_NAME

	/**
	 * Returns the same object on every call, though its map is rebuilt by each valueMap() call.
	 */
	override fun variables(): Operation.Variables = variables

	/**
	 * Uses the default adapters and ends in the two-argument parse below.
	 */
	override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

	/**
	 * Buffer.write returns the buffer itself, so the copied bytes go straight to the
	 * BufferedSource overload.
	 */
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
		parse(Buffer().write(byteString), scalarTypeAdapters)

	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * Makes no persisted-query attempt (false), includes the query text (true) and uses
	 * ScalarTypeAdapters.DEFAULT.
	 */
	override fun composeRequestBody(): ByteString =
		OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

	override fun wrapData(data: Data?): Data? = data

	/**
	 * Data(reader) resolves to the companion's operator invoke, not to the data class constructor,
	 * because its argument is a ResponseReader.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }

	/**
	 * Fixes the same false and true as the no-argument overload but takes the adapters from the
	 * caller.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
		OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

	/**
	 * z1 and z2 go straight to compose in the two positions that the other overloads fill with
	 * false and true.
	 */
	override fun composeRequestBody(z1: Boolean, z2: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
		OperationRequestBodyComposer.compose(this, z1, z2, scalarTypeAdapters)

	/**
	 * Every parse overload ends here, and the parser builds Data through responseFieldMapper().
	 */
	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	/**
	 * Unlike the detail query, this root holds only boardModule.
	 */
	data class Data(
		val boardModule: BoardModule?
	) : Operation.Data {

		override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeObject(RESPONSE_FIELDS[0], this@Data.boardModule?.marshaller())
		}

		companion object {
			/**
			 * The shopId argument is fed from the shopId variable, which valueMap() always puts.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forObject("boardModule", "boardModule", mapOf("shopId" to mapOf("kind" to "Variable", "variableName" to "shopId")), true, emptyList())
			)

			/**
			 * A null boardModule in the reply gives a Data holding null, and BoardModule is not
			 * called.
			 */
			operator fun invoke(reader: ResponseReader): Data = Data(reader.readObject(RESPONSE_FIELDS[0]) { BoardModule(it) })
		}
	}

	data class BoardModule(
		val __typename: String = "BoardModule",
		val boardContent: BoardContent?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeObject(RESPONSE_FIELDS[1], boardContent?.marshaller())
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
				ResponseField.forObject("boardContent", "boardContent", mapOf("boardPaging" to mapOf("kind" to "Variable", "variableName" to "boardPagingOpts")), true, emptyList())
			)

			operator fun invoke(reader: ResponseReader): BoardModule = BoardModule(
				reader.readString(RESPONSE_FIELDS[0])!!,
				reader.readObject(RESPONSE_FIELDS[1]) { BoardContent(it) }
			)
		}
	}

	data class BoardContent(
		val __typename: String = "BoardContent",
		val boards: List<Board?>?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			// A null boards list writes no items, and null entries are written as null objects.
			writer.writeList(RESPONSE_FIELDS[1], boards) { list, itemWriter -> list?.forEach { itemWriter.writeObject(it?.marshaller()) } }
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
				ResponseField.forList("boards", "boards", emptyMap(), true, emptyList())
			)

			operator fun invoke(reader: ResponseReader): BoardContent = BoardContent(
				reader.readString(RESPONSE_FIELDS[0])!!,
				reader.readList(RESPONSE_FIELDS[1]) { item -> item.readObject { Board(it) } }
			)
		}
	}

	data class Board(
		val __typename: String = "Board",
		val workContent: WorkContent?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeObject(RESPONSE_FIELDS[1], workContent?.marshaller())
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
				ResponseField.forObject("workContent", "workContent", mapOf("workFilters" to mapOf("kind" to "Variable", "variableName" to "workFilters"), "workPaging" to mapOf("kind" to "Variable", "variableName" to "workPagingOpts")), true, emptyList())
			)

			operator fun invoke(reader: ResponseReader): Board = Board(
				reader.readString(RESPONSE_FIELDS[0])!!,
				reader.readObject(RESPONSE_FIELDS[1]) { WorkContent(it) }
			)
		}
	}

	data class WorkContent(
		val __typename: String = "WorkContent",
		val works: List<Work?>?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeList(RESPONSE_FIELDS[1], works) { list, itemWriter -> list?.forEach { itemWriter.writeObject(it?.marshaller()) } }
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
				ResponseField.forList("works", "works", emptyMap(), true, emptyList())
			)

			operator fun invoke(reader: ResponseReader): WorkContent = WorkContent(
				reader.readString(RESPONSE_FIELDS[0])!!,
				reader.readList(RESPONSE_FIELDS[1]) { item -> item.readObject { Work(it) } }
			)
		}
	}

	/** One work of a staff board: the staff member (primary), the brand or store (secondary), a note and its picture in four sizes. */
	data class Work(
		val __typename: String = "Work",
		val workId: String?,
		val primaryId: String?,
		val primaryTitle: String?,
		val secondaryId: String?,
		val secondaryTitle: String?,
		val information: String?,
		val resizedMainImages: ResizedMainImages?
	) {
		/**
		 * Writes the eight slots in order; every property other than __typename may be written as
		 * null.
		 */
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeString(RESPONSE_FIELDS[1], workId)
			writer.writeString(RESPONSE_FIELDS[2], primaryId)
			writer.writeString(RESPONSE_FIELDS[3], primaryTitle)
			writer.writeString(RESPONSE_FIELDS[4], secondaryId)
			writer.writeString(RESPONSE_FIELDS[5], secondaryTitle)
			writer.writeString(RESPONSE_FIELDS[6], information)
			writer.writeObject(RESPONSE_FIELDS[7], resizedMainImages?.marshaller())
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
				ResponseField.forString("workId", "workId", emptyMap(), true, emptyList()),
				ResponseField.forString("primaryId", "primaryId", emptyMap(), true, emptyList()),
				ResponseField.forString("primaryTitle", "primaryTitle", emptyMap(), true, emptyList()),
				ResponseField.forString("secondaryId", "secondaryId", emptyMap(), true, emptyList()),
				ResponseField.forString("secondaryTitle", "secondaryTitle", emptyMap(), true, emptyList()),
				ResponseField.forString("information", "information", emptyMap(), true, emptyList()),
				ResponseField.forObject("resizedMainImages", "resizedMainImages", emptyMap(), true, emptyList())
			)

			/**
			 * Arguments are positional, and seven Strings follow in a row. A reordered constructor
			 * would therefore still compile but put values into the wrong properties. The !!
			 * throws NullPointerException when __typename is missing.
			 */
			operator fun invoke(reader: ResponseReader): Work = Work(
				reader.readString(RESPONSE_FIELDS[0])!!,
				reader.readString(RESPONSE_FIELDS[1]),
				reader.readString(RESPONSE_FIELDS[2]),
				reader.readString(RESPONSE_FIELDS[3]),
				reader.readString(RESPONSE_FIELDS[4]),
				reader.readString(RESPONSE_FIELDS[5]),
				reader.readString(RESPONSE_FIELDS[6]),
				reader.readObject(RESPONSE_FIELDS[7]) { ResizedMainImages(it) }
			)
		}
	}

	/**
	 * A separate class from the detail query's ResizedMainImages, with the fields s, m, l and
	 * origin. Its __typename default, "ResizedImages", differs from that one's, though invoke
	 * always sets __typename from the reply.
	 */
	data class ResizedMainImages(
		val __typename: String = "ResizedImages",
		val s: String?,
		val m: String?,
		val l: String?,
		val origin: String?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeString(RESPONSE_FIELDS[1], s)
			writer.writeString(RESPONSE_FIELDS[2], m)
			writer.writeString(RESPONSE_FIELDS[3], l)
			writer.writeString(RESPONSE_FIELDS[4], origin)
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
				ResponseField.forString("s", "s", emptyMap(), true, emptyList()),
				ResponseField.forString("m", "m", emptyMap(), true, emptyList()),
				ResponseField.forString("l", "l", emptyMap(), true, emptyList()),
				ResponseField.forString("origin", "origin", emptyMap(), true, emptyList())
			)

			/**
			 * The same !! rule applies to __typename; s, m, l and origin may each be null.
			 */
			operator fun invoke(reader: ResponseReader): ResizedMainImages = ResizedMainImages(
				reader.readString(RESPONSE_FIELDS[0])!!,
				reader.readString(RESPONSE_FIELDS[1]),
				reader.readString(RESPONSE_FIELDS[2]),
				reader.readString(RESPONSE_FIELDS[3]),
				reader.readString(RESPONSE_FIELDS[4])
			)
		}
	}

	companion object {

		/**
		 * A fixed literal, not derived from QUERY_DOCUMENT, so it stays the same whatever the
		 * query text becomes.
		 */
		const val OPERATION_ID: String = "2a9ab60d99d0c4b87949adfb27c1b3d00d6012d2d478778451d0f6b87d786618"

		/**
		 * minify strips the layout whitespace. The selections inside must match the nesting and
		 * response names that the data classes above read.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query android_getIxroRixList(\$shopId: Int!, \$boardPagingOpts: PagingInput, \$workPagingOpts: PagingInput, \$workFilters: [WorkFilterInput]) {\n" +
				"  boardModule(shopId: \$shopId) {\n" +
				"    __typename\n" +
				"    boardContent(boardPaging: \$boardPagingOpts) {\n" +
				"      __typename\n" +
				"      boards {\n" +
				"        __typename\n" +
				"        workContent(workFilters: \$workFilters, workPaging: \$workPagingOpts) {\n" +
				"          __typename\n" +
				"          works {\n" +
				"            __typename\n" +
				"            workId\n" +
				"            primaryId\n" +
				"            primaryTitle\n" +
				"            secondaryId\n" +
				"            secondaryTitle\n" +
				"            information\n" +
				"            resizedMainImages {\n" +
				"              __typename\n" +
				"              s\n" +
				"              m\n" +
				"              l\n" +
				"              origin\n" +
				"            }\n" +
				"          }\n" +
				"        }\n" +
				"      }\n" +
				"    }\n" +
				"  }\n" +
				"}")

		/**
		 * The name sent with each request, equal to the name that follows query in QUERY_DOCUMENT.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "android_getIxroRixList"
		}
	}
}
