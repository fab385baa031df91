/*
 * Describes one GraphQL query operation for the Apollo Android runtime and turns its JSON response
 * into a tree of immutable Kotlin data classes. The outer query class holds the four variables and
 * supplies the document text, identifier and name, and it builds request bodies through
 * OperationRequestBodyComposer. Parsing starts in the parse overloads, which reach
 * SimpleOperationResponseParser. The parser uses responseFieldMapper to start at Data and descend
 * through BoardModule, BoardContent and Board, then into Filter and Data1, and into WorkContent,
 * Work, ResizedMainImages and Paging. Each nested class keeps a private RESPONSE_FIELDS array
 * whose index order must match both its invoke reader and its marshaller writer.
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
import java.util.Collections
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The query takes a required shopId and three optional inputs. Any Input left at Input.absent() is
 * left out of the variables entirely, while a defined Input is sent even when its value is null.
 * As a data class, two queries built with equal arguments compare equal.
 */
data class Android_getIxroRixAndFilterQuery(
    val shopId: Int,
    val boardPagingOpts: Input<PagingInput> = Input.absent(),
    val workPagingOpts: Input<PagingInput> = Input.absent(),
    val workFilters: Input<List<WorkFilterInput?>> = Input.absent()
) : Query<Android_getIxroRixAndFilterQuery.Data, Android_getIxroRixAndFilterQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = VariablesImpl(this)

    /**
     * Returns the fixed identifier from the companion. Apollo sends it as the persisted-query
     * identifier when automatic persisted queries are requested through composeRequestBody.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Returns the minified text built once in the companion, not a fresh copy per call.
     */
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Returns the same cached VariablesImpl on every call, so valueMap always reflects the
     * arguments fixed at construction.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Uses fixed flags: automatic persisted queries off and the full document included. Only the
     * scalar adapters come from the caller.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false,
            true, scalarTypeAdapters)
    }

    /**
     * Unlike the other two overloads, this one lets the caller choose both flags. For example,
     * passing true and false asks for a body that carries the operation identifier without the
     * document text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries,
            withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Behaves like the one-argument overload with ScalarTypeAdapters.DEFAULT, so any adapters the
     * caller registered elsewhere are not applied here.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true,
            ScalarTypeAdapters.DEFAULT)
    }

    /**
     * The operation's raw data type and its wrapped type are both Data, so the value passes
     * through unchanged, null included.
     */
    override fun wrapData(data: Android_getIxroRixAndFilterQuery.Data?): Data? {
        return data
    }

    /**
     * Every parse overload ends here. The parser reads the response JSON, builds Data through
     * responseFieldMapper, and returns it with any GraphQL errors inside a Response. Read failures
     * surface as IOException.
     */
    @Throws(IOException::class)
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Same as the two-argument stream overload but with default scalar adapters.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Accepts a response that is already fully in memory rather than a stream.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // An okio Buffer is a BufferedSource, so copying the bytes into one lets the stream-based
        // overload do all the parsing.
        val buffer = Buffer()
        buffer.write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * This is the entry point for reading the response's data object. Everything below it is built
     * by the nested invoke functions, starting with Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { reader -> Data.invoke(reader) }
    }

    /**
     * Returns the companion's name object; its string is the same as the operation name written in
     * QUERY_DOCUMENT.
     */
    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Root object returned for the shopId argument. boardContent becomes null when the server
     * sends null for it or omits it.
     */
    data class BoardModule(
        val __typename: String = "BoardModule",
        val boardContent: Android_getIxroRixAndFilterQuery.BoardContent?
    ) {
        /**
         * Writes the fields in RESPONSE_FIELDS order. A null boardContent is written as a null
         * object rather than being skipped.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], boardContent?.marshaller())
            }
        }

        companion object {
            /**
             * The boardContent field carries the argument boardPaging, bound to the variable named
             * boardPagingOpts. That variableName must equal a key that VariablesImpl stores, so
             * that the runtime can resolve the argument from the operation's variables.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                "__typename", null, false, Collections.emptyList()), ResponseField.forObject("boardContent",
                "boardContent", mapOf("boardPaging" to
                mapOf("kind" to "Variable", "variableName" to
                "boardPagingOpts")), true, Collections.emptyList()))

            /**
             * __typename is declared non-optional, so the !! throws NullPointerException when the
             * response lacks it. The nested object is built with BoardContent.invoke only when the
             * field holds an object.
             */
            fun invoke(reader: ResponseReader): BoardModule {
                return BoardModule(reader.readString(RESPONSE_FIELDS[0])!!, reader.readObject(RESPONSE_FIELDS[1]) { reader -> BoardContent.invoke(reader) })
            }

            /**
             * Wraps invoke as a ResponseFieldMapper. Every nested class repeats this pattern for
             * callers that need a mapper instead of a direct function.
             */
            fun Mapper(): ResponseFieldMapper<BoardModule> {
                return ResponseFieldMapper.invoke { reader -> BoardModule.invoke(reader) }
            }
        }
    }

    /**
     * Both the boards list and each of its elements may be null.
     */
    data class BoardContent(
        val __typename: String = "BoardContent",
        val boards: List<Android_getIxroRixAndFilterQuery.Board?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // A null boards list reaches the lambda as null, and the lambda writes nothing. A
                // null element is written as a null object, so a list of [board, null] keeps its
                // length of 2.
                writer.writeList(RESPONSE_FIELDS[1], boards) { items, listItemWriter ->
                    items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * "boards" takes no arguments, unlike the boardContent field one level up.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                "__typename", null, false, Collections.emptyList()), ResponseField.forList("boards",
                "boards", null, true, Collections.emptyList()))

            /**
             * readList calls the item lambda once per element. Each element is read as an object
             * through Board.invoke, and null elements stay null in the resulting list.
             */
            fun invoke(reader: ResponseReader): Android_getIxroRixAndFilterQuery.BoardContent {
                return Android_getIxroRixAndFilterQuery.BoardContent(reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
                        listItemReader.readObject { reader -> Android_getIxroRixAndFilterQuery.Board.invoke(reader) }
                    })
            }

            fun Mapper(): ResponseFieldMapper<Android_getIxroRixAndFilterQuery.BoardContent> {
                return ResponseFieldMapper.invoke { reader -> Android_getIxroRixAndFilterQuery.BoardContent.invoke(reader) }
            }
        }
    }

    /**
     * One entry in WorkContent.works. Every field except __typename is nullable, and the default
     * typename here is "BoardWork" rather than the class name.
     */
    data class Work(
        val __typename: String = "BoardWork",
        val workId: String?,
        val primaryId: String?,
        val primaryTitle: String?,
        val secondaryId: String?,
        val secondaryTitle: String?,
        val information: String?,
        val resizedMainImages: Android_getIxroRixAndFilterQuery.ResizedMainImages?
    ) {
        /**
         * The writes follow indices 0 through 7 of RESPONSE_FIELDS, the same order invoke reads
         * them in.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], workId)
                writer.writeString(RESPONSE_FIELDS[2], primaryId)
                writer.writeString(RESPONSE_FIELDS[3], primaryTitle)
                writer.writeString(RESPONSE_FIELDS[4], secondaryId)
                writer.writeString(RESPONSE_FIELDS[5], secondaryTitle)
                writer.writeString(RESPONSE_FIELDS[6], information)
                // Copying the property into locals lets the null test and the marshaller call use
                // one value. The result is the same as images?.marshaller().
                val imagesField = RESPONSE_FIELDS[7]
                val images = resizedMainImages
                writer.writeObject(imagesField, if (images != null) images.marshaller() else null)
            }
        }

        companion object {
            /**
             * Index positions run from 0 for __typename to 7 for resizedMainImages. invoke passes
             * the reader results to the constructor by position, so adding a field means changing
             * this array, marshaller, invoke and QUERY_DOCUMENT together.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                "__typename", null, false, Collections.emptyList()), ResponseField.forString("workId",
                "workId", null, true, Collections.emptyList()),
                    ResponseField.forString("primaryId", "primaryId", null, true, Collections.emptyList()),
                    ResponseField.forString("primaryTitle", "primaryTitle",
                null, true, Collections.emptyList()), ResponseField.forString("secondaryId", "secondaryId",
                null, true, Collections.emptyList()), ResponseField.forString("secondaryTitle",
                "secondaryTitle", null, true, Collections.emptyList()),
                    ResponseField.forString("information", "information",
                null, true, Collections.emptyList()),
                    ResponseField.forObject("resizedMainImages", "resizedMainImages",
                null, true, Collections.emptyList()))

            /**
             * Values are read in constructor order. A missing string field becomes null without
             * error; only __typename can throw.
             */
            fun invoke(reader: ResponseReader): Android_getIxroRixAndFilterQuery.Work {
                return Android_getIxroRixAndFilterQuery.Work(reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2]),
                    reader.readString(RESPONSE_FIELDS[3]), reader.readString(RESPONSE_FIELDS[4]),
                    reader.readString(RESPONSE_FIELDS[5]), reader.readString(RESPONSE_FIELDS[6]),
                    reader.readObject(RESPONSE_FIELDS[7]) { reader ->
                        ResizedMainImages.invoke(
                            reader
                        )
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<Android_getIxroRixAndFilterQuery.Work> {
                return ResponseFieldMapper.invoke { reader ->
                    Work.invoke(
                        reader
                    )
                }
            }
        }
    }

    /**
     * One element of Filter.data. value is a nullable list whose elements are nullable strings.
     */
    data class Data1(
        val __typename: String = "AttributeData",
        val value: List<String?>?,
        val displayValue: String?,
        val type: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Writes one string per element; a null element is written as null, and a null
                // list writes nothing from the lambda.
                writer.writeList(RESPONSE_FIELDS[1], value) { items, listItemWriter ->
                    items?.forEach { item -> listItemWriter.writeString(item) }
                }
                writer.writeString(RESPONSE_FIELDS[2], displayValue)
                writer.writeString(RESPONSE_FIELDS[3], type)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                "__typename", null, false, Collections.emptyList()),
                    ResponseField.forList("value", "value",
                null, true, Collections.emptyList()),
                    ResponseField.forString("displayValue", "displayValue",
                null, true, Collections.emptyList()),
                    ResponseField.forString("type", "type",
                null, true, Collections.emptyList()))

            /**
             * The list items are plain strings, read with listItemReader.readString, so no nested
             * object reader is involved.
             */
            fun invoke(reader: ResponseReader): Android_getIxroRixAndFilterQuery.Data1 {
                return Android_getIxroRixAndFilterQuery.Data1(reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readList(RESPONSE_FIELDS[1]) { listItemReader -> listItemReader.readString() },
                    reader.readString(RESPONSE_FIELDS[2]), reader.readString(RESPONSE_FIELDS[3]
                ))
            }

            fun Mapper(): ResponseFieldMapper<Android_getIxroRixAndFilterQuery.Data1> {
                return ResponseFieldMapper.invoke { reader -> Android_getIxroRixAndFilterQuery.Data1.invoke(reader) }
            }
        }
    }

    /**
     * Pairs the filter descriptions of one board with that board's works.
     */
    data class Board(
        val __typename: String = "Board",
        val filters: List<Android_getIxroRixAndFilterQuery.Filter?>?,
        val workContent: Android_getIxroRixAndFilterQuery.WorkContent?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeList(RESPONSE_FIELDS[1], filters) { items, listItemWriter ->
                    items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
                }
                // A null workContent is written as a null object; otherwise its own marshaller
                // writes its fields.
                writer.writeObject(RESPONSE_FIELDS[2], if (workContent != null) workContent.marshaller() else null)
            }
        }

        companion object {
            /**
             * workContent takes two arguments: workFilters, bound to the variable workFilters, and
             * workPaging, bound to workPagingOpts. Every board in one response is therefore read
             * with the same filter and paging variables.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                "__typename", null, false, Collections.emptyList()), ResponseField.forList("filters",
                "filters", null, true, Collections.emptyList()), ResponseField.forObject("workContent",
                "workContent", mapOf("workFilters" to
                mapOf("kind" to "Variable", "variableName" to
                "workFilters"), "workPaging" to mapOf("kind" to
                "Variable", "variableName" to "workPagingOpts")), true,
                    Collections.emptyList()))

            /**
             * Filter elements are built through Filter.invoke and workContent through
             * WorkContent.invoke. Each stays null when the response holds null.
             */
            fun invoke(reader: ResponseReader): Android_getIxroRixAndFilterQuery.Board {
                return Android_getIxroRixAndFilterQuery.Board(reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
                        listItemReader.readObject { reader -> Android_getIxroRixAndFilterQuery.Filter.invoke(reader) }
                    },
                    reader.readObject(RESPONSE_FIELDS[2]) { reader ->
                        Android_getIxroRixAndFilterQuery.WorkContent.invoke(
                            reader
                        )
                    })
            }

            fun Mapper(): ResponseFieldMapper<Android_getIxroRixAndFilterQuery.Board> {
                return ResponseFieldMapper.invoke { reader -> Android_getIxroRixAndFilterQuery.Board.invoke(reader) }
            }
        }
    }

    /**
     * Holds a nullable key and displayName plus a nullable list of Data1 elements.
     */
    data class Filter(
        val __typename: String = "Attribute",
        val key: String?,
        val displayName: String?,
        val data: List<Android_getIxroRixAndFilterQuery.Data1?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], key)
                writer.writeString(RESPONSE_FIELDS[2], displayName)
                // Each Data1 element writes itself through its own marshaller; null elements
                // become null objects.
                writer.writeList(RESPONSE_FIELDS[3], data) { items, listItemWriter ->
                    items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * None of these four fields takes arguments, and only __typename is non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                "__typename", null, false, Collections.emptyList()), ResponseField.forString("key",
                "key", null, true, Collections.emptyList()), ResponseField.forString("displayName",
                "displayName", null, true, Collections.emptyList()), ResponseField.forList("data",
                "data", null, true, Collections.emptyList()))

            fun invoke(reader: ResponseReader): Android_getIxroRixAndFilterQuery.Filter {
                return Android_getIxroRixAndFilterQuery.Filter(reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2]),
                    reader.readList(RESPONSE_FIELDS[3]) { listItemReader ->
                        listItemReader.readObject { reader -> Android_getIxroRixAndFilterQuery.Data1.invoke(reader) }
                    })
            }

            fun Mapper(): ResponseFieldMapper<Android_getIxroRixAndFilterQuery.Filter> {
                return ResponseFieldMapper.invoke { reader -> Android_getIxroRixAndFilterQuery.Filter.invoke(reader) }
            }
        }
    }

    /**
     * Holds __typename followed by four nullable strings, s, m, l and origin, which are read and
     * written in that order.
     */
    data class ResizedMainImages(
        val __typename: String = "ResizedMainImage",
        val s: String?,
        val m: String?,
        val l: String?,
        val origin: String?
    ) {
        /**
         * Writes indices 0 to 4 in the same order as the constructor parameters.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], s)
                writer.writeString(RESPONSE_FIELDS[2], m)
                writer.writeString(RESPONSE_FIELDS[3], l)
                writer.writeString(RESPONSE_FIELDS[4], origin)
            }
        }

        companion object {
            /**
             * Each entry's response name and field name are identical, so no alias is in play.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                "__typename", null, false, Collections.emptyList()), ResponseField.forString("s",
                "s", null, true, Collections.emptyList()), ResponseField.forString("m", "m",
                null, true, Collections.emptyList()), ResponseField.forString("l", "l", null,
                true, Collections.emptyList()), ResponseField.forString("origin", "origin",
                null, true, Collections.emptyList()))

            fun invoke(reader: ResponseReader): Android_getIxroRixAndFilterQuery.ResizedMainImages {
                // Reads by position: RESPONSE_FIELDS[1] goes to s, [2] to m, [3] to l and [4] to
                // origin.
                return Android_getIxroRixAndFilterQuery.ResizedMainImages(reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2]),
                    reader.readString(RESPONSE_FIELDS[3]), reader.readString(RESPONSE_FIELDS[4]))
            }

            fun Mapper(): ResponseFieldMapper<Android_getIxroRixAndFilterQuery.ResizedMainImages> {
                return ResponseFieldMapper.invoke { reader ->
                    Android_getIxroRixAndFilterQuery.ResizedMainImages.invoke(reader)
                }
            }
        }
    }

    /**
     * Holds the list of works for one board together with its paging record.
     */
    data class WorkContent(
        val __typename: String = "WorkContent",
        val works: List<Android_getIxroRixAndFilterQuery.Work?>?,
        val paging: Android_getIxroRixAndFilterQuery.Paging?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeList(RESPONSE_FIELDS[1], works) { items, listItemWriter ->
                    items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
                }
                // A null paging record is written as a null object.
                writer.writeObject(RESPONSE_FIELDS[2], if (paging != null) paging.marshaller() else null)
            }
        }

        companion object {
            /**
             * Neither works nor paging takes arguments here; the filter and paging arguments
             * belong to the workContent field in Board.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                "__typename", null, false, Collections.emptyList()), ResponseField.forList("works",
                "works", null, true, Collections.emptyList()), ResponseField.forObject("paging",
                "paging", null, true, Collections.emptyList()))

            fun invoke(reader: ResponseReader): Android_getIxroRixAndFilterQuery.WorkContent {
                return Android_getIxroRixAndFilterQuery.WorkContent(reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
                        listItemReader.readObject { reader -> Android_getIxroRixAndFilterQuery.Work.invoke(reader) }
                    },
                    reader.readObject(RESPONSE_FIELDS[2]) { reader ->
                        Android_getIxroRixAndFilterQuery.Paging.invoke(
                            reader
                        )
                    })
            }

            fun Mapper(): ResponseFieldMapper<Android_getIxroRixAndFilterQuery.WorkContent> {
                return ResponseFieldMapper.invoke { reader ->
                    Android_getIxroRixAndFilterQuery.WorkContent.invoke(reader)
                }
            }
        }
    }

    /**
     * Unlike every other class here, Paging declares its three numeric fields as non-nullable Int.
     */
    data class Paging(
        val __typename: String = "Paging",
        val next: Int,
        val length: Int,
        val totalLength: Int
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], next)
                writer.writeInt(RESPONSE_FIELDS[2], length)
                writer.writeInt(RESPONSE_FIELDS[3], totalLength)
            }
        }

        companion object {
            /**
             * next, length and totalLength are declared with optional set to false, matching the
             * non-nullable properties.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                "__typename", null, false, Collections.emptyList()), ResponseField.forInt("next",
                "next", null, false, Collections.emptyList()), ResponseField.forInt("length",
                "length", null, false, Collections.emptyList()), ResponseField.forInt("totalLength",
                "totalLength", null, false, Collections.emptyList()))

            fun invoke(reader: ResponseReader): Android_getIxroRixAndFilterQuery.Paging {
                // Each readInt result is forced with !!, so a null or missing next, length or
                // totalLength throws NullPointerException. The exception propagates out through
                // WorkContent.invoke and the readers above it.
                return Android_getIxroRixAndFilterQuery.Paging(reader.readString(
                    RESPONSE_FIELDS[0])!!, reader.readInt(RESPONSE_FIELDS[1])!!, reader.readInt(
                    RESPONSE_FIELDS[2])!!, reader.readInt(RESPONSE_FIELDS[3])!!)
            }

            fun Mapper(): ResponseFieldMapper<Android_getIxroRixAndFilterQuery.Paging> {
                return ResponseFieldMapper.invoke { reader -> Android_getIxroRixAndFilterQuery.Paging.invoke(reader) }
            }
        }
    }

    /**
     * Top-level result of the operation. boardModule is null when the response carries null for
     * it.
     */
    data class Data(
        val boardModule: Android_getIxroRixAndFilterQuery.BoardModule?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], boardModule?.marshaller())
            }
        }

        companion object {
            /**
             * This is the only root field; its shopId argument binds the required shopId variable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("boardModule",
                "boardModule", mapOf("shopId" to
                mapOf("kind" to "Variable", "variableName" to
                "shopId")), true, Collections.emptyList()))

            /**
             * Starts the descent that builds the whole tree from one reader.
             */
            fun invoke(reader: ResponseReader): Android_getIxroRixAndFilterQuery.Data {
                return Android_getIxroRixAndFilterQuery.Data(reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                    Android_getIxroRixAndFilterQuery.BoardModule.invoke(
                        reader
                    )
                })
            }

            fun Mapper(): ResponseFieldMapper<Android_getIxroRixAndFilterQuery.Data> {
                return ResponseFieldMapper.invoke { reader -> Android_getIxroRixAndFilterQuery.Data.invoke(reader) }
            }
        }
    }

    /**
     * Private snapshot of the query's arguments. It serves two views of them: valueMap for lookups
     * by name and marshaller for writing the JSON variables.
     */
    private data class VariablesImpl(
        private val shopId: Int,
        private val boardPagingOpts: Input<PagingInput>,
        private val workPagingOpts: Input<PagingInput>,
        private val workFilters: Input<List<WorkFilterInput?>>
    ) : Operation.Variables() {
        /**
         * LinkedHashMap keeps insertion order. For example, with shopId 7, workPagingOpts defined
         * as p and the other two absent, valueMap iterates as {shopId=7, workPagingOpts=p}.
         */
        private val __variables: MutableMap<String, Any?> = LinkedHashMap()

        /**
         * The map is filled only in this constructor. A VariablesImpl built through the primary
         * constructor alone has an empty valueMap, even though marshaller still writes its defined
         * inputs.
         */
        constructor(query: Android_getIxroRixAndFilterQuery) : this(shopId = query.shopId, boardPagingOpts = query.boardPagingOpts,
            workPagingOpts = query.workPagingOpts, workFilters = query.workFilters) {
            // Only defined Input values are stored here, unwrapped; marshaller() likewise writes
            // only the defined ones.
            __variables.put("shopId", shopId)
            // defined separates an absent Input from an explicit null. A defined Input holding
            // null still adds its key, with a null value.
            if (boardPagingOpts.defined) __variables.put("boardPagingOpts", boardPagingOpts.value)
            if (workPagingOpts.defined) __variables.put("workPagingOpts", workPagingOpts.value)
            if (workFilters.defined) __variables.put("workFilters", workFilters.value)
        }

        /**
         * Returns the backing map itself rather than a copy; the Map type only hides its
         * mutability.
         */
        override fun valueMap(): Map<String, Any?> {
            return this.__variables
        }

        /**
         * shopId is a non-null Int, so it is written on every call. The optional inputs are
         * written only when defined.
         */
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeInt("shopId", shopId)
            if (boardPagingOpts.defined) writer.writeObject("boardPagingOpts", boardPagingOpts.value?.marshaller())
            if (workPagingOpts.defined) writer.writeObject("workPagingOpts", workPagingOpts.value?.marshaller())
            // For a defined, non-null list, a ListWriter writes each filter through its own
            // marshaller and writes null elements as null objects. A defined null list passes null
            // to writeList instead of a ListWriter.
            if (workFilters.defined) writer.writeList("workFilters", workFilters.value?.let { filters ->
                InputFieldWriter.ListWriter { items -> filters.forEach { items.writeObject(it?.marshaller()) } }
            })
        }
    }

    companion object {
        /**
         * Returned by operationId(). As a const it is inlined at each use.
         */
        const val OPERATION_ID: String = "0c3ba3c07af607c02d4ff02c918fbadca4a30b3c385842adcca88cb31ffd32dd"

        /**
         * The \$ escapes stop Kotlin from reading $shopId and the other variables as string
         * templates. Minification collapses the newlines and indentation once, when the companion
         * initializes. Every field selected here has a matching RESPONSE_FIELDS entry at the same
         * level, so the two must be changed together.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query android_getIxroRixAndFilter(\$shopId: Int!, \$boardPagingOpts: PagingInput, \$workPagingOpts: PagingInput, \$workFilters: [WorkFilterInput]) {\n  boardModule(shopId: \$shopId) {\n    __typename\n    boardContent(boardPaging: \$boardPagingOpts) {\n      __typename\n      boards {\n        __typename\n        filters {\n          __typename\n          key\n          displayName\n          data {\n            __typename\n            value\n            displayValue\n            type\n          }\n        }\n        workContent(workFilters: \$workFilters, workPaging: \$workPagingOpts) {\n          __typename\n          works {\n            __typename\n            workId\n            primaryId\n            primaryTitle\n            secondaryId\n            secondaryTitle\n            information\n            resizedMainImages {\n              __typename\n              s\n              m\n              l\n              origin\n            }\n          }\n          paging {\n            __typename\n            next\n            length\n            totalLength\n          }\n        }\n      }\n    }\n  }\n}")

        /**
         * A single anonymous OperationName object, shared by every instance of this query.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "android_getIxroRixAndFilter"
            }
        }
    }
}
