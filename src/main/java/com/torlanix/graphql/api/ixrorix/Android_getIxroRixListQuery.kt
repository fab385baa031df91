package com.torlanix.graphql.api.ixrorix

import com.torlanix.graphql.api.type.PagingInput
import com.torlanix.graphql.api.type.WorkFilterInput
import i.d.a.h.i_2
import i.d.a.h.l
import i.d.a.h.m
import i.d.a.h.n
import i.d.a.h.o
import i.d.a.h.p
import i.d.a.h.r
import i.d.a.h.u.q
import i.d.a.h.u.w
import java.io.IOException
import okio.BufferedSource
import okio.ByteString

/**
 * The works of a shop's staff board (the first page of boards, each with the works that the filters
 * pick). Each input left undefined is not sent, so the server uses its own default for it.
 */
data class Android_getIxroRixListQuery(
	val shopId: Int,
	val boardPagingOpts: i_2<PagingInput> = i_2(null, false),
	val workPagingOpts: i_2<PagingInput> = i_2(null, false),
	val workFilters: i_2<List<WorkFilterInput?>> = i_2(null, false)
) : n<Android_getIxroRixListQuery.Data, Android_getIxroRixListQuery.Data, l.b> {

	@Transient
	private val variables = object : l.b() {
		override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
			this["shopId"] = shopId
			if (boardPagingOpts.b) this["boardPagingOpts"] = boardPagingOpts.a
			if (workPagingOpts.b) this["workPagingOpts"] = workPagingOpts.a
			if (workFilters.b) this["workFilters"] = workFilters.a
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
		val boardModule: BoardModule?
	) : l.a {

		override fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o { writer ->
			writer.f(RESPONSE_FIELDS[0], this@Data.boardModule?.marshaller())
		}

		companion object {
			private val RESPONSE_FIELDS: Array<p> = arrayOf(
				p(p.d.OBJECT, "boardModule", "boardModule", mapOf("shopId" to mapOf("kind" to "Variable", "variableName" to "shopId")), true, emptyList())
			)

			operator fun invoke(reader: q): Data = Data(reader.e(RESPONSE_FIELDS[0]) { BoardModule(it) })
		}
	}

	data class BoardModule(
		val __typename: String = "BoardModule",
		val boardContent: BoardContent?
	) {
		fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o { writer ->
			writer.c(RESPONSE_FIELDS[0], __typename)
			writer.f(RESPONSE_FIELDS[1], boardContent?.marshaller())
		}

		companion object {
			private val RESPONSE_FIELDS: Array<p> = arrayOf(
				p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
				p(p.d.OBJECT, "boardContent", "boardContent", mapOf("boardPaging" to mapOf("kind" to "Variable", "variableName" to "boardPagingOpts")), true, emptyList())
			)

			operator fun invoke(reader: q): BoardModule = BoardModule(
				reader.g(RESPONSE_FIELDS[0])!!,
				reader.e(RESPONSE_FIELDS[1]) { BoardContent(it) }
			)
		}
	}

	data class BoardContent(
		val __typename: String = "BoardContent",
		val boards: List<Board?>?
	) {
		fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o { writer ->
			writer.c(RESPONSE_FIELDS[0], __typename)
			writer.b(RESPONSE_FIELDS[1], boards) { list, itemWriter -> list?.forEach { itemWriter.d(it?.marshaller()) } }
		}

		companion object {
			private val RESPONSE_FIELDS: Array<p> = arrayOf(
				p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
				p(p.d.LIST, "boards", "boards", emptyMap(), true, emptyList())
			)

			operator fun invoke(reader: q): BoardContent = BoardContent(
				reader.g(RESPONSE_FIELDS[0])!!,
				reader.h(RESPONSE_FIELDS[1]) { item -> item.b { Board(it) } }
			)
		}
	}

	data class Board(
		val __typename: String = "Board",
		val workContent: WorkContent?
	) {
		fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o { writer ->
			writer.c(RESPONSE_FIELDS[0], __typename)
			writer.f(RESPONSE_FIELDS[1], workContent?.marshaller())
		}

		companion object {
			private val RESPONSE_FIELDS: Array<p> = arrayOf(
				p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
				p(p.d.OBJECT, "workContent", "workContent", mapOf("workFilters" to mapOf("kind" to "Variable", "variableName" to "workFilters"), "workPaging" to mapOf("kind" to "Variable", "variableName" to "workPagingOpts")), true, emptyList())
			)

			operator fun invoke(reader: q): Board = Board(
				reader.g(RESPONSE_FIELDS[0])!!,
				reader.e(RESPONSE_FIELDS[1]) { WorkContent(it) }
			)
		}
	}

	data class WorkContent(
		val __typename: String = "WorkContent",
		val works: List<Work?>?
	) {
		fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o { writer ->
			writer.c(RESPONSE_FIELDS[0], __typename)
			writer.b(RESPONSE_FIELDS[1], works) { list, itemWriter -> list?.forEach { itemWriter.d(it?.marshaller()) } }
		}

		companion object {
			private val RESPONSE_FIELDS: Array<p> = arrayOf(
				p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
				p(p.d.LIST, "works", "works", emptyMap(), true, emptyList())
			)

			operator fun invoke(reader: q): WorkContent = WorkContent(
				reader.g(RESPONSE_FIELDS[0])!!,
				reader.h(RESPONSE_FIELDS[1]) { item -> item.b { Work(it) } }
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
		fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o { writer ->
			writer.c(RESPONSE_FIELDS[0], __typename)
			writer.c(RESPONSE_FIELDS[1], workId)
			writer.c(RESPONSE_FIELDS[2], primaryId)
			writer.c(RESPONSE_FIELDS[3], primaryTitle)
			writer.c(RESPONSE_FIELDS[4], secondaryId)
			writer.c(RESPONSE_FIELDS[5], secondaryTitle)
			writer.c(RESPONSE_FIELDS[6], information)
			writer.f(RESPONSE_FIELDS[7], resizedMainImages?.marshaller())
		}

		companion object {
			private val RESPONSE_FIELDS: Array<p> = arrayOf(
				p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
				p(p.d.STRING, "workId", "workId", emptyMap(), true, emptyList()),
				p(p.d.STRING, "primaryId", "primaryId", emptyMap(), true, emptyList()),
				p(p.d.STRING, "primaryTitle", "primaryTitle", emptyMap(), true, emptyList()),
				p(p.d.STRING, "secondaryId", "secondaryId", emptyMap(), true, emptyList()),
				p(p.d.STRING, "secondaryTitle", "secondaryTitle", emptyMap(), true, emptyList()),
				p(p.d.STRING, "information", "information", emptyMap(), true, emptyList()),
				p(p.d.OBJECT, "resizedMainImages", "resizedMainImages", emptyMap(), true, emptyList())
			)

			operator fun invoke(reader: q): Work = Work(
				reader.g(RESPONSE_FIELDS[0])!!,
				reader.g(RESPONSE_FIELDS[1]),
				reader.g(RESPONSE_FIELDS[2]),
				reader.g(RESPONSE_FIELDS[3]),
				reader.g(RESPONSE_FIELDS[4]),
				reader.g(RESPONSE_FIELDS[5]),
				reader.g(RESPONSE_FIELDS[6]),
				reader.e(RESPONSE_FIELDS[7]) { ResizedMainImages(it) }
			)
		}
	}

	data class ResizedMainImages(
		val __typename: String = "ResizedImages",
		val s: String?,
		val m: String?,
		val l: String?,
		val origin: String?
	) {
		fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o { writer ->
			writer.c(RESPONSE_FIELDS[0], __typename)
			writer.c(RESPONSE_FIELDS[1], s)
			writer.c(RESPONSE_FIELDS[2], m)
			writer.c(RESPONSE_FIELDS[3], l)
			writer.c(RESPONSE_FIELDS[4], origin)
		}

		companion object {
			private val RESPONSE_FIELDS: Array<p> = arrayOf(
				p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
				p(p.d.STRING, "s", "s", emptyMap(), true, emptyList()),
				p(p.d.STRING, "m", "m", emptyMap(), true, emptyList()),
				p(p.d.STRING, "l", "l", emptyMap(), true, emptyList()),
				p(p.d.STRING, "origin", "origin", emptyMap(), true, emptyList())
			)

			operator fun invoke(reader: q): ResizedMainImages = ResizedMainImages(
				reader.g(RESPONSE_FIELDS[0])!!,
				reader.g(RESPONSE_FIELDS[1]),
				reader.g(RESPONSE_FIELDS[2]),
				reader.g(RESPONSE_FIELDS[3]),
				reader.g(RESPONSE_FIELDS[4])
			)
		}
	}

	companion object {

		const val OPERATION_ID: String = "2a9ab60d99d0c4b87949adfb27c1b3d00d6012d2d478778451d0f6b87d786618"

		val QUERY_DOCUMENT: String = i.d.a.h.u.l.a("query android_getIxroRixList(\$shopId: Int!, \$boardPagingOpts: PagingInput, \$workPagingOpts: PagingInput, \$workFilters: [WorkFilterInput]) {\n" +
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

		val OPERATION_NAME: m = object : m {
			override fun name(): String = "android_getIxroRixList"
		}
	}
}
