/*
 * Describes one GraphQL query to Apollo: the variables to send, the minified query text and its
 * hash, and how the JSON reply becomes nested data classes. The query fetches two roots in one
 * request. The work root returns one work with its products, and the boardModule root returns
 * boards with their works. The shared variables feed both roots, since boardId and workFilters
 * appear under each. Requests are built by OperationRequestBodyComposer from queryDocument() and
 * variables(). Replies go through SimpleOperationResponseParser, which uses responseFieldMapper()
 * and so Data.invoke, and that in turn calls each nested class's invoke, every class sharing a
 * private RESPONSE_FIELDS array by index between its marshaller and its invoke.
 */
package com.torlanix.graphql.api.ixrorix

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.torlanix.graphql.api.type.PagingInput
import com.torlanix.graphql.api.type.WorkFilterInput
import java.io.IOException
import java.security.MessageDigest
import java.util.Collections
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Apollo query for one work of a staff board (its titles, cover image and products, with or
 * without statistics) together with the works of the board that the filters pick. Each Input left
 * absent is not sent, so the server uses its own default for it.
 */
data class Android_getIxroRixDetailQuery(
    val shopId: Int,
    val positiveFeedbackPagingOpts: Input<PagingInput?> = Input.absent(),
    val workPagingOpts: Input<PagingInput?> = Input.absent(),
    val workFilters: Input<List<WorkFilterInput>?> = Input.absent(),
    val boardId: String,
    val showStatistics: Boolean
) : Query<Android_getIxroRixDetailQuery.Data, Android_getIxroRixDetailQuery.Data, Operation.Variables> {
    /**
     * Built once when the query is constructed. Because every property of the query is a val, the
     * map it holds stays in step with them. Transient keeps this field out of Java serialization
     * of the query.
     */
    @Transient
    private val variables: Operation.Variables = VariablesImpl(this)

    /**
     * OPERATION_ID is hashed from QUERY_DOCUMENT when the class loads, so any edit to the query
     * text also changes the id sent with requests.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the same VariablesImpl instance on every call.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * false and true fill the positions that the three-argument overload names autoPersistQueries
     * and withQueryDocument. No persisted-query attempt is made, and the query text goes into the
     * body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Lets the caller choose both switches; the other two overloads fix them to false and true.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Same as the one-argument overload, but with ScalarTypeAdapters.DEFAULT instead of adapters
     * supplied by the caller.
     */
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * The data type and the wrapped type of this operation are the same, so the value is returned
     * as it is.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * All parse overloads end here. The parser reads the reply from source and builds Data through
     * responseFieldMapper().
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Falls back to ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The parser takes a BufferedSource, so the bytes are first copied into a fresh okio
        // Buffer, which is one, and that buffer is then read from its start.
        val buffer = Buffer()
        buffer.write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    /**
     * Falls back to ScalarTypeAdapters.DEFAULT and then goes through the buffer-copying overload
     * above.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Each call returns a new mapper. Data.invoke is a plain companion function here, not an
     * operator, so it is called by name.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader -> Data.invoke(reader) }

    /**
     * Matches the name that follows query in QUERY_DOCUMENT.
     */
    override fun name(): OperationName = OPERATION_NAME

    /**
     * Root of the reply; either root may be null when the reply carries null for it.
     */
    data class Data(
        val work: Work?,
        val boardModule: BoardModule?
    ) : Operation.Data {
        /**
         * A null child is written as a null object; otherwise the child writes its own fields
         * through its marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], work?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[1], boardModule?.marshaller())
        }

        companion object {
            /**
             * Each argument map ties a GraphQL argument (the outer key) to a query variable named
             * by variableName, which must be a key that VariablesImpl puts. On work,
             * positiveFeedbackPaging is fed from positiveFeedbackPagingOpts, so here the argument
             * name and the variable name differ.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("work", "work", mapOf(
                    "shopId" to mapOf("kind" to "Variable", "variableName" to "shopId"),
                    "boardId" to mapOf("kind" to "Variable", "variableName" to "boardId"),
                    "workFilters" to mapOf("kind" to "Variable", "variableName" to "workFilters"),
                    "positiveFeedbackPaging" to mapOf("kind" to "Variable", "variableName" to "positiveFeedbackPagingOpts"),
                    "showStatistics" to mapOf("kind" to "Variable", "variableName" to "showStatistics")
                ), true, Collections.emptyList()),
                ResponseField.forObject("boardModule", "boardModule", mapOf(
                    "shopId" to mapOf("kind" to "Variable", "variableName" to "shopId")
                ), true, Collections.emptyList())
            )

            /**
             * Reads each root as an object and hands its reader to the nested class's invoke. A
             * null field gives null, and the nested invoke is not called.
             */
            fun invoke(reader: ResponseReader): Data = Data(
                reader.readObject(RESPONSE_FIELDS[0]) { r -> Work.invoke(r) },
                reader.readObject(RESPONSE_FIELDS[1]) { r -> BoardModule.invoke(r) }
            )
        }
    }

    /**
     * The work selected by shopId and boardId. Its __typename default, "BoardWork", is the same as
     * BoardWork's, though invoke always fills __typename from the reply.
     */
    data class Work(
        val __typename: String = "BoardWork",
        val primaryId: String?,
        val primaryTitle: String?,
        val secondaryTitle: String?,
        val information: String?,
        val resizedMainImages: ResizedMainImages?,
        val products: List<Product?>?
    ) {
        /**
         * products are written item by item through each Product's own marshaller, and a null item
         * is written as a null object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], primaryId)
            writer.writeString(RESPONSE_FIELDS[2], primaryTitle)
            writer.writeString(RESPONSE_FIELDS[3], secondaryTitle)
            writer.writeString(RESPONSE_FIELDS[4], information)
            writer.writeObject(RESPONSE_FIELDS[5], resizedMainImages?.marshaller())
            writer.writeList(RESPONSE_FIELDS[6], products) { items, listItemWriter -> items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) } }
        }

        companion object {
            /**
             * Fields below the two roots take no arguments, so their argument maps are null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("primaryId", "primaryId", null, true, Collections.emptyList()),
                ResponseField.forString("primaryTitle", "primaryTitle", null, true, Collections.emptyList()),
                ResponseField.forString("secondaryTitle", "secondaryTitle", null, true, Collections.emptyList()),
                ResponseField.forString("information", "information", null, true, Collections.emptyList()),
                ResponseField.forObject("resizedMainImages", "resizedMainImages", null, true, Collections.emptyList()),
                ResponseField.forList("products", "products", null, true, Collections.emptyList())
            )

            /**
             * Arguments are positional: slot i fills the i-th constructor parameter. With four
             * Strings in a row, a reordered parameter list would still compile but put values into
             * the wrong properties. The !! throws NullPointerException when __typename is missing.
             */
            fun invoke(reader: ResponseReader): Work = Work(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readString(RESPONSE_FIELDS[1]),
                reader.readString(RESPONSE_FIELDS[2]),
                reader.readString(RESPONSE_FIELDS[3]),
                reader.readString(RESPONSE_FIELDS[4]),
                reader.readObject(RESPONSE_FIELDS[5]) { r -> ResizedMainImages.invoke(r) },
                reader.readList(RESPONSE_FIELDS[6]) { listItemReader -> listItemReader.readObject { r -> Product.invoke(r) } }
            )
        }
    }

    /**
     * Used by both Work and BoardWork. A field added here must also be added to both
     * resizedMainImages selections in QUERY_DOCUMENT.
     */
    data class ResizedMainImages(
        val __typename: String = "ResizedMainImage",
        val m: String?,
        val origin: String?
    ) {
        /**
         * Writes the three slots in order; m and origin may be written as null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], m)
            writer.writeString(RESPONSE_FIELDS[2], origin)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("m", "m", null, true, Collections.emptyList()),
                ResponseField.forString("origin", "origin", null, true, Collections.emptyList())
            )

            /**
             * The same !! rule applies to __typename, while m and origin may be null.
             */
            fun invoke(reader: ResponseReader): ResizedMainImages = ResizedMainImages(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readString(RESPONSE_FIELDS[1]),
                reader.readString(RESPONSE_FIELDS[2])
            )
        }
    }

    /**
     * Holds the product details under info, mirroring the products { info { ... } } nesting in
     * QUERY_DOCUMENT.
     */
    data class Product(
        val __typename: String = "WorkProduct",
        val info: Info?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null info is written as a null object.
            writer.writeObject(RESPONSE_FIELDS[1], info?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("info", "info", null, true, Collections.emptyList())
            )

            /**
             * A null info in the reply stays null in the Product.
             */
            fun invoke(reader: ResponseReader): Product = Product(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readObject(RESPONSE_FIELDS[1]) { r -> Info.invoke(r) }
            )
        }
    }

    /**
     * Thirteen properties whose order matches slots 0 to 12 of RESPONSE_FIELDS and the argument
     * order in invoke.
     */
    data class Info(
        val __typename: String = "ProductInfo",
        val skuId: String?,
        val salePageId: Int?,
        val name: String?,
        val imageUrl: String?,
        val price: Double?,
        val suggestPrice: Double?,
        val isSoldOut: Boolean?,
        val isComingSoon: Boolean?,
        val skuTitle: String?,
        val skuText: String?,
        val labelName: String?,
        val soldOutActionType: String?
    ) {
        /**
         * The typed write follows the kind of each slot: writeInt for salePageId, writeDouble for
         * both prices, writeBoolean for the two flags and writeString for the rest.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], skuId)
            writer.writeInt(RESPONSE_FIELDS[2], salePageId)
            writer.writeString(RESPONSE_FIELDS[3], name)
            writer.writeString(RESPONSE_FIELDS[4], imageUrl)
            writer.writeDouble(RESPONSE_FIELDS[5], price)
            writer.writeDouble(RESPONSE_FIELDS[6], suggestPrice)
            writer.writeBoolean(RESPONSE_FIELDS[7], isSoldOut)
            writer.writeBoolean(RESPONSE_FIELDS[8], isComingSoon)
            writer.writeString(RESPONSE_FIELDS[9], skuTitle)
            writer.writeString(RESPONSE_FIELDS[10], skuText)
            writer.writeString(RESPONSE_FIELDS[11], labelName)
            writer.writeString(RESPONSE_FIELDS[12], soldOutActionType)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("skuId", "skuId", null, true, Collections.emptyList()),
                ResponseField.forInt("salePageId", "salePageId", null, true, Collections.emptyList()),
                ResponseField.forString("name", "name", null, true, Collections.emptyList()),
                ResponseField.forString("imageUrl", "imageUrl", null, true, Collections.emptyList()),
                ResponseField.forDouble("price", "price", null, true, Collections.emptyList()),
                ResponseField.forDouble("suggestPrice", "suggestPrice", null, true, Collections.emptyList()),
                ResponseField.forBoolean("isSoldOut", "isSoldOut", null, true, Collections.emptyList()),
                ResponseField.forBoolean("isComingSoon", "isComingSoon", null, true, Collections.emptyList()),
                ResponseField.forString("skuTitle", "skuTitle", null, true, Collections.emptyList()),
                ResponseField.forString("skuText", "skuText", null, true, Collections.emptyList()),
                ResponseField.forString("labelName", "labelName", null, true, Collections.emptyList()),
                ResponseField.forString("soldOutActionType", "soldOutActionType", null, true, Collections.emptyList())
            )

            /**
             * Positional like Work.invoke. Slots 1 to 12 feed skuId through soldOutActionType in
             * declaration order, and with this many Strings a swap between two of them would
             * compile unnoticed.
             */
            fun invoke(reader: ResponseReader): Info = Info(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readString(RESPONSE_FIELDS[1]),
                reader.readInt(RESPONSE_FIELDS[2]),
                reader.readString(RESPONSE_FIELDS[3]),
                reader.readString(RESPONSE_FIELDS[4]),
                reader.readDouble(RESPONSE_FIELDS[5]),
                reader.readDouble(RESPONSE_FIELDS[6]),
                reader.readBoolean(RESPONSE_FIELDS[7]),
                reader.readBoolean(RESPONSE_FIELDS[8]),
                reader.readString(RESPONSE_FIELDS[9]),
                reader.readString(RESPONSE_FIELDS[10]),
                reader.readString(RESPONSE_FIELDS[11]),
                reader.readString(RESPONSE_FIELDS[12])
            )
        }
    }

    /**
     * Second root, selected only by shopId; the board is chosen one level down, by boardContent.
     */
    data class BoardModule(
        val __typename: String = "BoardModule",
        val boardContent: BoardContent?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], boardContent?.marshaller())
        }

        companion object {
            /**
             * boardContent takes the boardId variable, the same one the work root uses, so both
             * roots refer to one board.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("boardContent", "boardContent", mapOf("boardId" to mapOf("kind" to "Variable", "variableName" to "boardId")), true, Collections.emptyList())
            )

            fun invoke(reader: ResponseReader): BoardModule = BoardModule(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readObject(RESPONSE_FIELDS[1]) { r -> BoardContent.invoke(r) }
            )
        }
    }

    data class BoardContent(
        val __typename: String = "BoardContent",
        val boards: List<Board?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeList(RESPONSE_FIELDS[1], boards) { items, listItemWriter -> items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) } }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forList("boards", "boards", null, true, Collections.emptyList())
            )

            /**
             * Each list item is read as an object, and null items stay null inside boards.
             */
            fun invoke(reader: ResponseReader): BoardContent = BoardContent(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readList(RESPONSE_FIELDS[1]) { listItemReader -> listItemReader.readObject { r -> Board.invoke(r) } }
            )
        }
    }

    data class Board(
        val __typename: String = "Board",
        val workContent: WorkContent?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], workContent?.marshaller())
        }

        companion object {
            /**
             * workContent receives the workFilters and workPagingOpts variables. workFilters is
             * the same variable the work root gets, so one filter list applies to both roots and
             * to every board.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("workContent", "workContent", mapOf("workFilters" to mapOf("kind" to "Variable", "variableName" to "workFilters"), "workPaging" to mapOf("kind" to "Variable", "variableName" to "workPagingOpts")), true, Collections.emptyList())
            )

            fun invoke(reader: ResponseReader): Board = Board(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readObject(RESPONSE_FIELDS[1]) { r -> WorkContent.invoke(r) }
            )
        }
    }

    data class WorkContent(
        val __typename: String = "WorkContent",
        val works: List<BoardWork?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeList(RESPONSE_FIELDS[1], works) { items, listItemWriter -> items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) } }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forList("works", "works", null, true, Collections.emptyList())
            )

            fun invoke(reader: ResponseReader): WorkContent = WorkContent(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readList(RESPONSE_FIELDS[1]) { listItemReader -> listItemReader.readObject { r -> BoardWork.invoke(r) } }
            )
        }
    }

    /**
     * A work as listed inside a board. It carries only ids and images, while the Work root also
     * brings titles, information and products.
     */
    data class BoardWork(
        val __typename: String = "BoardWork",
        val workId: String?,
        val primaryId: String?,
        val resizedMainImages: ResizedMainImages?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], workId)
            writer.writeString(RESPONSE_FIELDS[2], primaryId)
            writer.writeObject(RESPONSE_FIELDS[3], resizedMainImages?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("workId", "workId", null, true, Collections.emptyList()),
                ResponseField.forString("primaryId", "primaryId", null, true, Collections.emptyList()),
                ResponseField.forObject("resizedMainImages", "resizedMainImages", null, true, Collections.emptyList())
            )

            /**
             * The same positional and !! rules apply, and resizedMainImages reuses
             * ResizedMainImages.invoke.
             */
            fun invoke(reader: ResponseReader): BoardWork = BoardWork(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readString(RESPONSE_FIELDS[1]),
                reader.readString(RESPONSE_FIELDS[2]),
                reader.readObject(RESPONSE_FIELDS[3]) { r -> ResizedMainImages.invoke(r) }
            )
        }
    }

    /** The variables sent with the query; the keys match the $-names in QUERY_DOCUMENT. */
    private class VariablesImpl(private val query: Android_getIxroRixDetailQuery) : Operation.Variables() {
        /**
         * LinkedHashMap keeps insertion order, so valueMap() lists the variables in the order of
         * the $-declarations in QUERY_DOCUMENT. shopId, boardId and showStatistics are always put;
         * the three Input values are put only when defined.
         */
        private val __variables: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().apply {
            put("shopId", query.shopId)
            // An Input that is defined but holds null still adds its key, with a null value.
            // Input.absent() leaves the key out entirely.
            if (query.positiveFeedbackPagingOpts.defined) put("positiveFeedbackPagingOpts", query.positiveFeedbackPagingOpts.value)
            if (query.workPagingOpts.defined) put("workPagingOpts", query.workPagingOpts.value)
            if (query.workFilters.defined) put("workFilters", query.workFilters.value)
            put("boardId", query.boardId)
            put("showStatistics", query.showStatistics)
        }

        /**
         * Returns the map built at construction, not a copy.
         */
        override fun valueMap(): Map<String, Any?> = __variables

        /**
         * Writes the same keys under the same conditions as __variables, so valueMap() and the
         * serialized variables agree.
         */
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeInt("shopId", query.shopId)
            // A defined but null PagingInput is written as a null object.
            if (query.positiveFeedbackPagingOpts.defined) writer.writeObject("positiveFeedbackPagingOpts", query.positiveFeedbackPagingOpts.value?.marshaller())
            if (query.workPagingOpts.defined) writer.writeObject("workPagingOpts", query.workPagingOpts.value?.marshaller())
            // A defined null list passes null to writeList. Otherwise each WorkFilterInput writes
            // itself through its own marshaller, and an empty list writes no items.
            if (query.workFilters.defined) writer.writeList("workFilters", query.workFilters.value?.let { filters ->
                InputFieldWriter.ListWriter { items -> filters.forEach { items.writeObject(it.marshaller()) } }
            })
            writer.writeString("boardId", query.boardId)
            writer.writeBoolean("showStatistics", query.showStatistics)
        }
    }

    /**
     * Companion initializers run top to bottom, so QUERY_DOCUMENT must stay above OPERATION_ID,
     * which hashes it; with the two swapped, the hash would read a field that is not yet set.
     */
    companion object {
        /**
         * minify strips the layout whitespace before the text is sent or hashed. The field names
         * and nesting inside must match the data classes above, because parsing looks each field
         * up by its response name.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query android_getIxroRixDetail(\$shopId: Int!, \$positiveFeedbackPagingOpts: PagingInput, \$workPagingOpts: PagingInput, \$workFilters: [WorkFilterInput], \$boardId: String!, \$showStatistics: Boolean!) {\n  work(shopId: \$shopId, boardId: \$boardId, workFilters: \$workFilters, positiveFeedbackPaging: \$positiveFeedbackPagingOpts, showStatistics: \$showStatistics) {\n    __typename\n    primaryId\n    primaryTitle\n    secondaryTitle\n    information\n    resizedMainImages {\n      __typename\n      m\n      origin\n    }\n    products {\n      __typename\n      info {\n        __typename\n        skuId\n        salePageId\n        name\n        imageUrl\n        price\n        suggestPrice\n        isSoldOut\n        isComingSoon\n        skuTitle\n        skuText\n        labelName\n        soldOutActionType\n      }\n    }\n  }\n  boardModule(shopId: \$shopId) {\n    __typename\n    boardContent(boardId: \$boardId) {\n      __typename\n      boards {\n        __typename\n        workContent(workFilters: \$workFilters, workPaging: \$workPagingOpts) {\n          __typename\n          works {\n            __typename\n            workId\n            primaryId\n            resizedMainImages {\n              __typename\n              m\n              origin\n            }\n          }\n        }\n      }\n    }\n  }\n}")

        /** Hash naming this query text for persisted queries: the SHA-256 of QUERY_DOCUMENT. */
        val OPERATION_ID: String = MessageDigest.getInstance("SHA-256").digest(QUERY_DOCUMENT.toByteArray())
            .joinToString("") { "%02x".format(it) }

        /**
         * The name sent with each request, equal to the name that follows query in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "android_getIxroRixDetail"
        }
    }
}
