/*
 * Builds one GraphQL query that fetches a shop page's cmsTheme, with its header modules, center
 * modules and paging, image path and page title and description, and turns the JSON reply into
 * nested immutable Kotlin objects. The query object holds the variables and passes them, with the
 * minified document, to the request body composer. Parsing goes through
 * SimpleOperationResponseParser, which starts at Data and lets each nested class read its own
 * fields from its RESPONSE_FIELDS array by index. Each marshaller() writes the same fields back in
 * the same index order. The header and center lists both come from the modules field, told apart
 * by alias and part argument, and every module or paging entry is filled by reading a shared
 * fragment off the same JSON object.
 */
package com.torlanix.graphql.api.cms

import com.torlanix.graphql.api.fragment.CmsModule
import com.torlanix.graphql.api.type.DataArguments
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.torlanix.graphql.api.ValueMapVariables
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The query operation itself: shopId and pageName are always sent, while pageId, locationId and
 * args default to Input.absent() and are left out of the variables unless a caller sets them.
 * Because it is a data class, two queries with equal constructor values are equal, and the private
 * variables field plays no part in equals or hashCode.
 */
data class GetCmsPageWithHeaderQuery(
    val shopId: Int,
    val pageName: String,
    val pageId: Input<String> = Input.absent(),
    val locationId: Input<Int> = Input.absent(),
    val args: Input<DataArguments> = Input.absent(),
) : Query<GetCmsPageWithHeaderQuery.Data, GetCmsPageWithHeaderQuery.Data, Operation.Variables>{

    @Transient
    private val variables: Operation.Variables

    init {
        // Query variables; optional inputs are only sent when they were set
        this.variables = object : ValueMapVariables() {
            // A fresh map is built on every call, so the result always reflects the current Input
            // values. A defined Input whose value is null still adds its key with a null value,
            // which differs from leaving the key out.
            override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
                this["shopId"] = this@GetCmsPageWithHeaderQuery.shopId
                this["pageName"] = this@GetCmsPageWithHeaderQuery.pageName
                // Checking defined rather than value != null is what separates "not given" (key
                // left out) from "given as null" (key present with null).
                if (this@GetCmsPageWithHeaderQuery.pageId.defined) {
                    this["pageId"] = this@GetCmsPageWithHeaderQuery.pageId.value
                }
                if (this@GetCmsPageWithHeaderQuery.locationId.defined) {
                    this["locationId"] = this@GetCmsPageWithHeaderQuery.locationId.value
                }
                if (this@GetCmsPageWithHeaderQuery.args.defined) {
                    this["args"] = this@GetCmsPageWithHeaderQuery.args.value
                }
            }
        }
    }

    /**
     * Passes autoPersistQueries = false and withQueryDocument = true, the same order as the
     * three-argument overload, so the body carries the full query text together with the
     * variables.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * The same as the overload above but with the default scalar adapters, for callers that have
     * no custom scalar mapping.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller choose the flags; with autoPersistQueries true and withQueryDocument false,
     * only the operation id and variables would be sent, with no query text.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Every call returns the same text, minified once when the companion object is first used.
     */
    override fun queryDocument() = QUERY_DOCUMENT

    /**
     * Returns the single instance built in init, not a new one.
     */
    override fun variables() = variables

    override fun name() = OPERATION_NAME

    /**
     * A fixed id string for this operation, kept next to the document in the companion object.
     */
    override fun operationId() = OPERATION_ID

    /**
     * Lists only the constructor values; the derived variables field is left out.
     */
    override fun toString() = "GetCmsPageWithHeaderQuery(shopId=$shopId, pageName=$pageName, pageId=$pageId, locationId=$locationId, args=$args)"

    /**
     * The wrapped type and the parsed type are both Data, so the parsed object is passed through
     * unchanged.
     */
    override fun wrapData(data: Data?) = data

    /**
     * The parser uses this mapper for the root object; it hands the reader to Data.invoke, which
     * reads the tree of nested objects from there.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into an okio Buffer so that all four parse overloads end up in the single
     * BufferedSource-based overload below.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        val source = Buffer().apply {
            write(byteString)
        }
        return parse(source, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * SimpleOperationResponseParser reads the JSON from the source and uses this operation's
     * responseFieldMapper to build Data, returning it inside a Response. Malformed input raises
     * IOException to the caller.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(
        source,
        this,
        scalarTypeAdapters
    )

    /**
     * The page's top-level object. header and center hold the two module lists, and imageRoutePath
     * and pageMetaData hold the page's assets and text details. Every field except __typename may
     * be null, matching the optional flags in RESPONSE_FIELDS.
     */
    data class CmsTheme(
        val __typename: String = "CmsTheme",
        val header: Header?,
        val center: Center?,
        val imageRoutePath: String?,
        val pageMetaData: PageMetaData?,
    ) {
        // Writes the fields in the same index order that invoke reads them. A null child object is
        // passed on as null instead of a marshaller, so the writer records that field as null.
        fun marshaller() = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], header?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[2], center?.marshaller())
                writer.writeString(RESPONSE_FIELDS[3], imageRoutePath)
                writer.writeObject(RESPONSE_FIELDS[4], pageMetaData?.marshaller())
            }
        }

        // Spells out each field instead of using the data-class default, which gives the same
        // output format.
        override fun toString() = "CmsTheme(__typename=$__typename, header=$header, center=$center, imageRoutePath=$imageRoutePath, pageMetaData=$pageMetaData)"

        companion object {
            /**
             * Entry order is part of the contract: index 0 is __typename, 1 header, 2 center, 3
             * imageRoutePath, 4 pageMetaData, and both invoke and marshaller() read or write by
             * those numbers. header and center share the field name modules; the first argument is
             * the response key (alias) under which each appears in the JSON, and the part argument
             * records which half of the page it asks for.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    emptyMap(),
                    false,
                    emptyList()
                ),
                ResponseField.forObject(
                    "header",
                    "modules",
                    mapOf<String, Any>(
                        "part" to "header"
                    ),
                    true,
                    emptyList()
                ),
                ResponseField.forObject(
                    "center",
                    "modules",
                    mapOf<String, Any>(
                        "part" to "center"
                    ),
                    true,
                    emptyList()
                ),
                ResponseField.forString(
                    "imageRoutePath",
                    "imageRoutePath",
                    emptyMap(),
                    true,
                    emptyList()
                ),
                ResponseField.forObject(
                    "pageMetaData",
                    "pageMetaData",
                    emptyMap(),
                    true,
                    emptyList()
                )
            )

            fun Mapper(): ResponseFieldMapper<CmsTheme> = ResponseFieldMapper.invoke { CmsTheme(it) }

            /**
             * Reads each field in index order. Only __typename is required: if it is missing, the
             * !! raises a NullPointerException and the parse fails. Any other absent field simply
             * becomes null.
             */
            operator fun invoke(reader: ResponseReader): CmsTheme {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The lambda runs only when the header object is present, and it builds Header
                // from a reader scoped to that object.
                val header = reader.readObject<Header>(RESPONSE_FIELDS[1]) { Header(it) }
                val center = reader.readObject<Center>(RESPONSE_FIELDS[2]) { Center(it) }
                val imageRoutePath = reader.readString(RESPONSE_FIELDS[3])
                val pageMetaData = reader.readObject<PageMetaData>(RESPONSE_FIELDS[4]) { PageMetaData(it) }
                return CmsTheme(__typename, header, center, imageRoutePath, pageMetaData)
            }
        }
    }

    /**
     * 頂部 module 資料
     */
    data class Header(
        val __typename: String = "CmsThemeModules",
        val data: List<Data1?>?,
    ) {
        /**
         * Writes __typename and then the data list. A null list is passed to the writer as is, and
         * a null entry inside the list is written as a null object, so the list keeps its length
         * and positions.
         */
        fun marshaller() = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The lambda receives the list itself, so values is null only when data is null;
                // forEach then writes nothing.
                writer.writeList(RESPONSE_FIELDS[1], data) { values, listItemWriter ->
                    values?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
                }
            }
        }

        override fun toString() = "Header(__typename=$__typename, data=$data)"

        companion object {
            /**
             * Index 0 is __typename (required) and index 1 is the data list (optional, with no
             * arguments); the header modules are requested without a locationId, unlike the center
             * list.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    emptyMap(),
                    false,
                    emptyList()
                ),
                ResponseField.forList(
                    "data",
                    "data",
                    emptyMap(),
                    true,
                    emptyList()
                )
            )

            fun Mapper(): ResponseFieldMapper<Header> = ResponseFieldMapper.invoke { Header(it) }

            /**
             * Each list item is read as an object and turned into Data1. A JSON null inside the
             * list stays a null entry, and a missing list makes data null.
             */
            operator fun invoke(reader: ResponseReader): Header {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val data = reader.readList<Data1>(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.readObject<Data1> { Data1(it) }
                }
                return Header(__typename, data)
            }
        }
    }

    /**
     * One module in the header list. Its content lives entirely in the CmsModule fragment, which
     * is read from the same JSON object as its __typename.
     */
    data class Data1(
        val __typename: String = "CmsThemeModule",
        val fragments: Fragments,
    ) {
        /**
         * The fragment fields are written straight into the same writer after __typename, with no
         * nested object, because the fragment describes this object and not a child of it.
         */
        fun marshaller() = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        override fun toString() = "Data1(__typename=$__typename, fragments=$fragments)"

        /**
         * Wraps the shared CmsModule fragment so that the header and center module classes can
         * both use the same fragment type.
         */
        data class Fragments(
            val cmsModule: CmsModule,
        ) {
            fun marshaller() = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // writeFragment hands the writer to the fragment's own marshaller, so the
                    // fragment's fields land on the current object.
                    writer.writeFragment(cmsModule.marshaller())
                }
            }

            override fun toString() = "Fragments(cmsModule=$cmsModule)"

            companion object {
                /**
                 * A fragment entry with an empty condition list, so the fragment is always read,
                 * whatever __typename holds.
                 */
                @JvmField
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        emptyList()
                    )
                )

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }

                /**
                 * The fragment is required: if readFragment gives null, the !! throws and the
                 * module cannot be built.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    // CmsModule(it) reads the fragment's own fields, such as attributes, data, id,
                    // moduleIndex and moduleKey from the query document, out of the same reader.
                    val cmsModule = reader.readFragment<CmsModule>(RESPONSE_FIELDS[0]) { CmsModule(it) }!!
                    return Fragments(cmsModule)
                }
            }
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    emptyMap(),
                    false,
                    emptyList()
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    emptyMap(),
                    false,
                    emptyList()
                )
            )

            fun Mapper(): ResponseFieldMapper<Data1> = ResponseFieldMapper.invoke { Data1(it) }

            /**
             * Reads __typename first, then passes the same reader to Fragments, which pulls the
             * fragment fields from this same JSON object.
             */
            operator fun invoke(reader: ResponseReader): Data1 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                return Data1(__typename, fragments)
            }
        }
    }

            /**
             * The center half of the page: a list of modules plus a paging object. It has the same
             * shape as Header, except that its list takes a locationId argument and a paging
             * object comes with it.
             */
            data class Center(
                val __typename: String = "CmsThemeModules",
                val data: List<Data2?>?,
                val paging: Paging?,
            ) {
                /**
                 * Writes in index order: __typename, the data list, then paging. Null entries and
                 * a null list are handled as in Header.
                 */
                fun marshaller() = object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeString(RESPONSE_FIELDS[0], __typename)
                        writer.writeList(RESPONSE_FIELDS[1], data) { values, listItemWriter ->
                            values?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
                        }
                        writer.writeObject(RESPONSE_FIELDS[2], paging?.marshaller())
                    }
                }

                override fun toString() = "Center(__typename=$__typename, data=$data, paging=$paging)"

                companion object {
                    /**
                     * Index 1's argument map marks locationId as taken from the operation variable
                     * of the same name, matching data(locationId: $locationId) in the query
                     * document. If locationId was never set, the variables map has no such key.
                     */
                    @JvmField
                    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forString(
                            "__typename",
                            "__typename",
                            emptyMap(),
                            false,
                            emptyList()
                        ),
                        ResponseField.forList(
                            "data",
                            "data",
                            mapOf<String, Any>(
                                "locationId" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "locationId"
                                )
                            ),
                            true,
                            emptyList()
                        ),
                        ResponseField.forObject(
                            "paging",
                            "paging",
                            emptyMap(),
                            true,
                            emptyList()
                        )
                    )

                    fun Mapper(): ResponseFieldMapper<Center> = ResponseFieldMapper.invoke { Center(it) }

                    /**
                     * data and paging are both optional, so a reply that has only __typename still
                     * produces a Center with two null fields.
                     */
                    operator fun invoke(reader: ResponseReader): Center {
                        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                        val data = reader.readList<Data2>(RESPONSE_FIELDS[1]) { listItemReader ->
                            listItemReader.readObject<Data2> { Data2(it) }
                        }
                        val paging = reader.readObject<Paging>(RESPONSE_FIELDS[2]) { Paging(it) }
                        return Center(__typename, data, paging)
                    }
                }
            }

            /**
             * Paging information for the center list, held entirely in the shared Paging fragment
             * (next, length, totalLength in the query document). The nested Fragments class refers
             * to that fragment type by its full package name, because the simple name Paging means
             * this outer class here.
             */
            data class Paging(
                val __typename: String = "Paging",
                val fragments: Fragments,
            ) {
                /**
                 * Like the module classes, writes __typename and then spreads the fragment's
                 * fields onto the same object.
                 */
                fun marshaller() = object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeString(RESPONSE_FIELDS[0], __typename)
                        fragments.marshaller().marshal(writer)
                    }
                }

                override fun toString() = "Paging(__typename=$__typename, fragments=$fragments)"

                /**
                 * Holds the shared Paging fragment from the fragment package, not this class of
                 * the same simple name.
                 */
                data class Fragments(
                    val paging: com.torlanix.graphql.api.fragment.Paging,
                ) {
                    fun marshaller() = object : ResponseFieldMarshaller {
                        override fun marshal(writer: ResponseWriter) {
                            writer.writeFragment(paging.marshaller())
                        }
                    }

                    override fun toString() = "Fragments(paging=$paging)"

                    companion object {
                        @JvmField
                        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                            ResponseField.forFragment(
                                "__typename",
                                "__typename",
                                emptyList()
                            )
                        )

                        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }

                        /**
                         * The fragment is required: a null result hits the !! and fails the parse
                         * with a NullPointerException.
                         */
                        operator fun invoke(reader: ResponseReader): Fragments {
                            val paging = reader.readFragment<com.torlanix.graphql.api.fragment.Paging>(RESPONSE_FIELDS[0]) {
                                com.torlanix.graphql.api.fragment.Paging(it)
                            }!!
                            return Fragments(paging)
                        }
                    }
                }

                companion object {
                    @JvmField
                    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forString(
                            "__typename",
                            "__typename",
                            emptyMap(),
                            false,
                            emptyList()
                        ),
                        ResponseField.forString(
                            "__typename",
                            "__typename",
                            emptyMap(),
                            false,
                            emptyList()
                        )
                    )

                    fun Mapper(): ResponseFieldMapper<Paging> = ResponseFieldMapper.invoke { Paging(it) }

                    /**
                     * __typename is read first, then the same reader is passed to Fragments, so
                     * both come from one paging JSON object.
                     */
                    operator fun invoke(reader: ResponseReader): Paging {
                        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                        val fragments = Fragments(reader)
                        return Paging(__typename, fragments)
                    }
                }
            }

            /**
             * One module in the center list. It has the same shape and reading rules as Data1 but
             * is a separate type, so header and center items cannot be mixed up by type.
             */
            data class Data2(
                val __typename: String = "CmsThemeModule",
                val fragments: Fragments,
            ) {
                fun marshaller() = object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeString(RESPONSE_FIELDS[0], __typename)
                        fragments.marshaller().marshal(writer)
                    }
                }

                override fun toString() = "Data2(__typename=$__typename, fragments=$fragments)"

                /**
                 * A second copy of the CmsModule wrapper, scoped to center items. It reads and
                 * writes exactly as Data1.Fragments does.
                 */
                data class Fragments(
                    val cmsModule: CmsModule,
                ) {
                    fun marshaller() = object : ResponseFieldMarshaller {
                        override fun marshal(writer: ResponseWriter) {
                            writer.writeFragment(cmsModule.marshaller())
                        }
                    }

                    override fun toString() = "Fragments(cmsModule=$cmsModule)"

                    companion object {
                        @JvmField
                        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                            ResponseField.forFragment(
                                "__typename",
                                "__typename",
                                emptyList()
                            )
                        )

                        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }

                        /**
                         * An unconditional fragment read; a missing fragment throws through the !!
                         * instead of yielding a module without content.
                         */
                        operator fun invoke(reader: ResponseReader): Fragments {
                            val cmsModule = reader.readFragment<CmsModule>(RESPONSE_FIELDS[0]) { CmsModule(it) }!!
                            return Fragments(cmsModule)
                        }
                    }
                }

                companion object {
                    @JvmField
                    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forString(
                            "__typename",
                            "__typename",
                            emptyMap(),
                            false,
                            emptyList()
                        ),
                        ResponseField.forString(
                            "__typename",
                            "__typename",
                            emptyMap(),
                            false,
                            emptyList()
                        )
                    )

                    fun Mapper(): ResponseFieldMapper<Data2> = ResponseFieldMapper.invoke { Data2(it) }

                    /**
                     * Reads __typename and then the fragment from the same object, in the same
                     * order that marshaller() writes them.
                     */
                    operator fun invoke(reader: ResponseReader): Data2 {
                        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                        val fragments = Fragments(reader)
                        return Data2(__typename, fragments)
                    }
                }
            }

            /**
             * Page metadata: holds only an optional pageContent object beside the required
             * __typename.
             */
            data class PageMetaData(
                val __typename: String = "CmsThemeMetaData",
                val pageContent: PageContent?,
            ) {
                /**
                 * Writes __typename and then pageContent, or null when there is none.
                 */
                fun marshaller() = object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeString(RESPONSE_FIELDS[0], __typename)
                        writer.writeObject(RESPONSE_FIELDS[1], pageContent?.marshaller())
                    }
                }

                override fun toString() = "PageMetaData(__typename=$__typename, pageContent=$pageContent)"

                companion object {
                    @JvmField
                    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forString(
                            "__typename",
                            "__typename",
                            emptyMap(),
                            false,
                            emptyList()
                        ),
                        ResponseField.forObject(
                            "pageContent",
                            "pageContent",
                            emptyMap(),
                            true,
                            emptyList()
                        )
                    )

                    fun Mapper(): ResponseFieldMapper<PageMetaData> = ResponseFieldMapper.invoke { PageMetaData(it) }

                    /**
                     * A null or missing pageContent gives a PageMetaData with pageContent = null
                     * and does not fail the parse.
                     */
                    operator fun invoke(reader: ResponseReader): PageMetaData {
                        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                        val pageContent = reader.readObject<PageContent>(RESPONSE_FIELDS[1]) { PageContent(it) }
                        return PageMetaData(__typename, pageContent)
                    }
                }
            }

            /**
             * Text details of the page: pageTitle and pageDesc are both optional strings and are
             * read and written in the order title, then description.
             */
            data class PageContent(
                val __typename: String = "PageContent",
                val pageTitle: String?,
                val pageDesc: String?,
            ) {
                fun marshaller() = object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeString(RESPONSE_FIELDS[0], __typename)
                        writer.writeString(RESPONSE_FIELDS[1], pageTitle)
                        writer.writeString(RESPONSE_FIELDS[2], pageDesc)
                    }
                }

                override fun toString() = "PageContent(__typename=$__typename, pageTitle=$pageTitle, pageDesc=$pageDesc)"

                companion object {
                    /**
                     * Indices 1 and 2 are marked optional (true), which is why the reader may
                     * return null for them without any !! check.
                     */
                    @JvmField
                    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forString(
                            "__typename",
                            "__typename",
                            emptyMap(),
                            false,
                            emptyList()
                        ),
                        ResponseField.forString(
                            "pageTitle",
                            "pageTitle",
                            emptyMap(),
                            true,
                            emptyList()
                        ),
                        ResponseField.forString(
                            "pageDesc",
                            "pageDesc",
                            emptyMap(),
                            true,
                            emptyList()
                        )
                    )

                    fun Mapper(): ResponseFieldMapper<PageContent> = ResponseFieldMapper.invoke { PageContent(it) }

                    /**
                     * Only __typename is required; a reply without a title or description still
                     * parses, with those fields set to null.
                     */
                    operator fun invoke(reader: ResponseReader): PageContent {
                        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                        val pageTitle = reader.readString(RESPONSE_FIELDS[1])
                        val pageDesc = reader.readString(RESPONSE_FIELDS[2])
                        return PageContent(__typename, pageTitle, pageDesc)
                    }
                }
            }

            /**
             * The root of the reply, holding the single cmsTheme field. It implements
             * Operation.Data, so the parser and wrapData can return it directly.
             */
            data class Data(
                val cmsTheme: CmsTheme?,
            ) : Operation.Data {
                /**
                 * Writes cmsTheme as a nested object, or null. The whole reply can be written back
                 * through this root marshaller.
                 */
                override fun marshaller() = object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        writer.writeObject(RESPONSE_FIELDS[0], cmsTheme?.marshaller())
                    }
                }

                override fun toString() = "Data(cmsTheme=$cmsTheme)"

                companion object {
                    /**
                     * The argument map mirrors the document's cmsTheme call: shopId, pageName and
                     * pageId come from variables, while device is always the fixed string "app"
                     * and is not a variable. cmsTheme is optional, so a null reply object is
                     * accepted.
                     */
                    @JvmField
                    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forObject(
                            "cmsTheme",
                            "cmsTheme",
                            mapOf<String, Any>(
                                "shopId" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "shopId"
                                ),
                                "pageName" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "pageName"
                                ),
                                "device" to "app",
                                "pageId" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "pageId"
                                )
                            ),
                            true,
                            emptyList()
                        )
                    )

                    fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

                    /**
                     * Entry point for reading the reply tree: cmsTheme is read through
                     * CmsTheme.invoke, which in turn reads its children. A null cmsTheme yields
                     * Data(null) and not an error.
                     */
                    operator fun invoke(reader: ResponseReader): Data {
                        val cmsTheme = reader.readObject<CmsTheme>(RESPONSE_FIELDS[0]) { CmsTheme(it) }
                        return Data(cmsTheme)
                    }
                }
            }

            companion object {
                const val OPERATION_ID: String = "493237e14192c180f09ff53632f0176ffbc7ab80addd0330536a758a8e782e01"

                /**
                 * The full query text with both fragments, minified once at class load. The ${'$'}
                 * escapes produce literal dollar signs for GraphQL variable names inside the
                 * Kotlin string. Aliases, arguments and field order here must stay in line with
                 * every RESPONSE_FIELDS array, because the readers look fields up by the response
                 * names declared there.
                 */
                val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query getCmsPageWithHeader(${'$'}shopId: Int!, ${'$'}pageName: String!, ${'$'}pageId: String, ${'$'}locationId: Int, ${'$'}args: DataArguments) {\n" +
                        "  cmsTheme(shopId: ${'$'}shopId, pageName: ${'$'}pageName, device: \"app\", pageId: ${'$'}pageId) {\n" +
                        "    __typename\n" +
                        "    header: modules(part: \"header\") {\n" +
                        "      __typename\n" +
                        "      data {\n" +
                        "        __typename\n" +
                        "        ... CmsModule\n" +
                        "      }\n" +
                        "    }\n" +
                        "    center: modules(part: \"center\") {\n" +
                        "      __typename\n" +
                        "      data(locationId: ${'$'}locationId) {\n" +
                        "        __typename\n" +
                        "        ... CmsModule\n" +
                        "      }\n" +
                        "      paging {\n" +
                        "        __typename\n" +
                        "        ... Paging\n" +
                        "      }\n" +
                        "    }\n" +
                        "    imageRoutePath\n" +
                        "    pageMetaData {\n" +
                        "      __typename\n" +
                        "      pageContent {\n" +
                        "        __typename\n" +
                        "        pageTitle\n" +
                        "        pageDesc\n" +
                        "      }\n" +
                        "    }\n" +
                        "  }\n" +
                        "}\n" +
                        "fragment CmsModule on CmsThemeModule {\n" +
                        "  __typename\n" +
                        "  attributes\n" +
                        "  data(args: ${'$'}args)\n" +
                        "  id\n" +
                        "  moduleIndex\n" +
                        "  moduleKey\n" +
                        "}\n" +
                        "fragment Paging on Paging {\n" +
                        "  __typename\n" +
                        "  next\n" +
                        "  length\n" +
                        "  totalLength\n" +
                        "}")

                /**
                 * The name reported by name(); it is the same as the operation name written after
                 * "query" in the document above.
                 */
                val OPERATION_NAME: OperationName = object : OperationName {
                    override fun name() = "getCmsPageWithHeader"
                }
            }
        }
