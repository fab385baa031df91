package com.torlanix.graphql.api.cms

import com.torlanix.graphql.api.fragment.CmsModule
import com.torlanix.graphql.api.type.DataArguments
import i.d.a.h.i_2
import i.d.a.h.l
import i.d.a.h.m
import i.d.a.h.p
import i.d.a.h.r
import i.d.a.h.u.n
import i.d.a.h.u.o
import i.d.a.h.u.q
import i.d.a.h.u.u
import i.d.a.h.u.w
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class GetCmsPageWithHeaderQuery(
    val shopId: Int,
    val pageName: String,
    val pageId: i_2<String> = i_2(null, false),
    val locationId: i_2<Int> = i_2(null, false),
    val args: i_2<DataArguments> = i_2(null, false),
) : i.d.a.h.n<GetCmsPageWithHeaderQuery.Data, GetCmsPageWithHeaderQuery.Data, l.b>{

    @Transient
    private val variables: l.b

    init {
        // Query variables; optional inputs are only sent when they were set
        this.variables = object : l.b() {
            override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
                this["shopId"] = this@GetCmsPageWithHeaderQuery.shopId
                this["pageName"] = this@GetCmsPageWithHeaderQuery.pageName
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

    override fun composeRequestBody(scalarTypeAdapters: r): ByteString = i.d.a.h.u.i_2.a(this, false, true, scalarTypeAdapters)

    fun composeRequestBody(): ByteString = i.d.a.h.u.i_2.a(this, false, true, r.c_3)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: r): ByteString = i.d.a.h.u.i_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun queryDocument() = QUERY_DOCUMENT

    override fun variables() = variables

    override fun name() = OPERATION_NAME

    override fun operationId() = OPERATION_ID

    override fun toString() = "GetCmsPageWithHeaderQuery(shopId=$shopId, pageName=$pageName, pageId=$pageId, locationId=$locationId, args=$args)"

    override fun wrapData(data: Data?) = data

    override fun responseFieldMapper(): n<Data> = n.invoke { Data(it) }

    @Throws(IOException::class)
    fun parse(byteString: ByteString): i.d.a.h.o<Data> = parse(byteString, r.c_3)

    @Throws(IOException::class)
    fun parse(byteString: ByteString, scalarTypeAdapters: r): i.d.a.h.o<Data> {
        val source = Buffer().apply {
            write(byteString)
        }
        return parse(source, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    fun parse(source: BufferedSource): i.d.a.h.o<Data> = parse(source, r.c_3)

    @Throws(IOException::class)
    fun parse(source: BufferedSource, scalarTypeAdapters: r): i.d.a.h.o<Data> = w.b(
        source,
        this,
        scalarTypeAdapters
    )

    data class CmsTheme(
        val __typename: String = "CmsTheme",
        val header: Header?,
        val center: Center?,
        val imageRoutePath: String?,
        val pageMetaData: PageMetaData?,
    ) {
        fun marshaller() = object : o {
            override fun marshal(writer: u) {
                writer.c(RESPONSE_FIELDS[0], __typename)
                writer.f(RESPONSE_FIELDS[1], header?.marshaller())
                writer.f(RESPONSE_FIELDS[2], center?.marshaller())
                writer.c(RESPONSE_FIELDS[3], imageRoutePath)
                writer.f(RESPONSE_FIELDS[4], pageMetaData?.marshaller())
            }
        }

        override fun toString() = "CmsTheme(__typename=$__typename, header=$header, center=$center, imageRoutePath=$imageRoutePath, pageMetaData=$pageMetaData)"

        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<p> = arrayOf(
                p(
                    p.d.STRING,
                    "__typename",
                    "__typename",
                    emptyMap(),
                    false,
                    emptyList()
                ),
                p(
                    p.d.OBJECT,
                    "header",
                    "modules",
                    mapOf<String, Any>(
                        "part" to "header"
                    ),
                    true,
                    emptyList()
                ),
                p(
                    p.d.OBJECT,
                    "center",
                    "modules",
                    mapOf<String, Any>(
                        "part" to "center"
                    ),
                    true,
                    emptyList()
                ),
                p(
                    p.d.STRING,
                    "imageRoutePath",
                    "imageRoutePath",
                    emptyMap(),
                    true,
                    emptyList()
                ),
                p(
                    p.d.OBJECT,
                    "pageMetaData",
                    "pageMetaData",
                    emptyMap(),
                    true,
                    emptyList()
                )
            )

            fun Mapper(): n<CmsTheme> = n.invoke { CmsTheme(it) }

            operator fun invoke(reader: q): CmsTheme {
                val __typename = reader.g(RESPONSE_FIELDS[0])!!
                val header = reader.e<Header>(RESPONSE_FIELDS[1]) { Header(it) }
                val center = reader.e<Center>(RESPONSE_FIELDS[2]) { Center(it) }
                val imageRoutePath = reader.g(RESPONSE_FIELDS[3])
                val pageMetaData = reader.e<PageMetaData>(RESPONSE_FIELDS[4]) { PageMetaData(it) }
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
        fun marshaller() = object : o {
            override fun marshal(writer: u) {
                writer.c(RESPONSE_FIELDS[0], __typename)
                writer.b(RESPONSE_FIELDS[1], data) { values, listItemWriter ->
                    values?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
                }
            }
        }

        override fun toString() = "Header(__typename=$__typename, data=$data)"

        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<p> = arrayOf(
                p(
                    p.d.STRING,
                    "__typename",
                    "__typename",
                    emptyMap(),
                    false,
                    emptyList()
                ),
                p(
                    p.d.LIST,
                    "data",
                    "data",
                    emptyMap(),
                    true,
                    emptyList()
                )
            )

            fun Mapper(): n<Header> = n.invoke { Header(it) }

            operator fun invoke(reader: q): Header {
                val __typename = reader.g(RESPONSE_FIELDS[0])!!
                val data = reader.h<Data1>(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.readObject<Data1> { Data1(it) }
                }
                return Header(__typename, data)
            }
        }
    }

    data class Data1(
        val __typename: String = "CmsThemeModule",
        val fragments: Fragments,
    ) {
        fun marshaller() = object : o {
            override fun marshal(writer: u) {
                writer.c(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        override fun toString() = "Data1(__typename=$__typename, fragments=$fragments)"

        data class Fragments(
            val cmsModule: CmsModule,
        ) {
            fun marshaller() = object : o {
                override fun marshal(writer: u) {
                    writer.d(cmsModule.marshaller())
                }
            }

            override fun toString() = "Fragments(cmsModule=$cmsModule)"

            companion object {
                @JvmField
                val RESPONSE_FIELDS: Array<p> = arrayOf(
                    p(
                        p.d.FRAGMENT,
                        "__typename",
                        "__typename",
                        emptyMap(),
                        false,
                        emptyList()
                    )
                )

                fun Mapper(): n<Fragments> = n.invoke { Fragments(it) }

                operator fun invoke(reader: q): Fragments {
                    val cmsModule = reader.a<CmsModule>(RESPONSE_FIELDS[0]) { CmsModule(it) }!!
                    return Fragments(cmsModule)
                }
            }
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<p> = arrayOf(
                p(
                    p.d.STRING,
                    "__typename",
                    "__typename",
                    emptyMap(),
                    false,
                    emptyList()
                ),
                p(
                    p.d.STRING,
                    "__typename",
                    "__typename",
                    emptyMap(),
                    false,
                    emptyList()
                )
            )

            fun Mapper(): n<Data1> = n.invoke { Data1(it) }

            operator fun invoke(reader: q): Data1 {
                val __typename = reader.g(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                return Data1(__typename, fragments)
            }
        }
    }

            data class Center(
                val __typename: String = "CmsThemeModules",
                val data: List<Data2?>?,
                val paging: Paging?,
            ) {
                fun marshaller() = object : o {
                    override fun marshal(writer: u) {
                        writer.c(RESPONSE_FIELDS[0], __typename)
                        writer.b(RESPONSE_FIELDS[1], data) { values, listItemWriter ->
                            values?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
                        }
                        writer.f(RESPONSE_FIELDS[2], paging?.marshaller())
                    }
                }

                override fun toString() = "Center(__typename=$__typename, data=$data, paging=$paging)"

                companion object {
                    @JvmField
                    val RESPONSE_FIELDS: Array<p> = arrayOf(
                        p(
                            p.d.STRING,
                            "__typename",
                            "__typename",
                            emptyMap(),
                            false,
                            emptyList()
                        ),
                        p(
                            p.d.LIST,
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
                        p(
                            p.d.OBJECT,
                            "paging",
                            "paging",
                            emptyMap(),
                            true,
                            emptyList()
                        )
                    )

                    fun Mapper(): n<Center> = n.invoke { Center(it) }

                    operator fun invoke(reader: q): Center {
                        val __typename = reader.g(RESPONSE_FIELDS[0])!!
                        val data = reader.h<Data2>(RESPONSE_FIELDS[1]) { listItemReader ->
                            listItemReader.readObject<Data2> { Data2(it) }
                        }
                        val paging = reader.e<Paging>(RESPONSE_FIELDS[2]) { Paging(it) }
                        return Center(__typename, data, paging)
                    }
                }
            }

            data class Paging(
                val __typename: String = "Paging",
                val fragments: Fragments,
            ) {
                fun marshaller() = object : o {
                    override fun marshal(writer: u) {
                        writer.c(RESPONSE_FIELDS[0], __typename)
                        fragments.marshaller().marshal(writer)
                    }
                }

                override fun toString() = "Paging(__typename=$__typename, fragments=$fragments)"

                data class Fragments(
                    val paging: com.torlanix.graphql.api.fragment.Paging,
                ) {
                    fun marshaller() = object : o {
                        override fun marshal(writer: u) {
                            writer.d(paging.marshaller())
                        }
                    }

                    override fun toString() = "Fragments(paging=$paging)"

                    companion object {
                        @JvmField
                        val RESPONSE_FIELDS: Array<p> = arrayOf(
                            p(
                                p.d.FRAGMENT,
                                "__typename",
                                "__typename",
                                emptyMap(),
                                false,
                                emptyList()
                            )
                        )

                        fun Mapper(): n<Fragments> = n.invoke { Fragments(it) }

                        operator fun invoke(reader: q): Fragments {
                            val paging = reader.a<com.torlanix.graphql.api.fragment.Paging>(RESPONSE_FIELDS[0]) {
                                com.torlanix.graphql.api.fragment.Paging(it)
                            }!!
                            return Fragments(paging)
                        }
                    }
                }

                companion object {
                    @JvmField
                    val RESPONSE_FIELDS: Array<p> = arrayOf(
                        p(
                            p.d.STRING,
                            "__typename",
                            "__typename",
                            emptyMap(),
                            false,
                            emptyList()
                        ),
                        p(
                            p.d.STRING,
                            "__typename",
                            "__typename",
                            emptyMap(),
                            false,
                            emptyList()
                        )
                    )

                    fun Mapper(): n<Paging> = n.invoke { Paging(it) }

                    operator fun invoke(reader: q): Paging {
                        val __typename = reader.g(RESPONSE_FIELDS[0])!!
                        val fragments = Fragments(reader)
                        return Paging(__typename, fragments)
                    }
                }
            }

            data class Data2(
                val __typename: String = "CmsThemeModule",
                val fragments: Fragments,
            ) {
                fun marshaller() = object : o {
                    override fun marshal(writer: u) {
                        writer.c(RESPONSE_FIELDS[0], __typename)
                        fragments.marshaller().marshal(writer)
                    }
                }

                override fun toString() = "Data2(__typename=$__typename, fragments=$fragments)"

                data class Fragments(
                    val cmsModule: CmsModule,
                ) {
                    fun marshaller() = object : o {
                        override fun marshal(writer: u) {
                            writer.d(cmsModule.marshaller())
                        }
                    }

                    override fun toString() = "Fragments(cmsModule=$cmsModule)"

                    companion object {
                        @JvmField
                        val RESPONSE_FIELDS: Array<p> = arrayOf(
                            p(
                                p.d.FRAGMENT,
                                "__typename",
                                "__typename",
                                emptyMap(),
                                false,
                                emptyList()
                            )
                        )

                        fun Mapper(): n<Fragments> = n.invoke { Fragments(it) }

                        operator fun invoke(reader: q): Fragments {
                            val cmsModule = reader.a<CmsModule>(RESPONSE_FIELDS[0]) { CmsModule(it) }!!
                            return Fragments(cmsModule)
                        }
                    }
                }

                companion object {
                    @JvmField
                    val RESPONSE_FIELDS: Array<p> = arrayOf(
                        p(
                            p.d.STRING,
                            "__typename",
                            "__typename",
                            emptyMap(),
                            false,
                            emptyList()
                        ),
                        p(
                            p.d.STRING,
                            "__typename",
                            "__typename",
                            emptyMap(),
                            false,
                            emptyList()
                        )
                    )

                    fun Mapper(): n<Data2> = n.invoke { Data2(it) }

                    operator fun invoke(reader: q): Data2 {
                        val __typename = reader.g(RESPONSE_FIELDS[0])!!
                        val fragments = Fragments(reader)
                        return Data2(__typename, fragments)
                    }
                }
            }

            data class PageMetaData(
                val __typename: String = "CmsThemeMetaData",
                val pageContent: PageContent?,
            ) {
                fun marshaller() = object : o {
                    override fun marshal(writer: u) {
                        writer.c(RESPONSE_FIELDS[0], __typename)
                        writer.f(RESPONSE_FIELDS[1], pageContent?.marshaller())
                    }
                }

                override fun toString() = "PageMetaData(__typename=$__typename, pageContent=$pageContent)"

                companion object {
                    @JvmField
                    val RESPONSE_FIELDS: Array<p> = arrayOf(
                        p(
                            p.d.STRING,
                            "__typename",
                            "__typename",
                            emptyMap(),
                            false,
                            emptyList()
                        ),
                        p(
                            p.d.OBJECT,
                            "pageContent",
                            "pageContent",
                            emptyMap(),
                            true,
                            emptyList()
                        )
                    )

                    fun Mapper(): n<PageMetaData> = n.invoke { PageMetaData(it) }

                    operator fun invoke(reader: q): PageMetaData {
                        val __typename = reader.g(RESPONSE_FIELDS[0])!!
                        val pageContent = reader.e<PageContent>(RESPONSE_FIELDS[1]) { PageContent(it) }
                        return PageMetaData(__typename, pageContent)
                    }
                }
            }

            data class PageContent(
                val __typename: String = "PageContent",
                val pageTitle: String?,
                val pageDesc: String?,
            ) {
                fun marshaller() = object : o {
                    override fun marshal(writer: u) {
                        writer.c(RESPONSE_FIELDS[0], __typename)
                        writer.c(RESPONSE_FIELDS[1], pageTitle)
                        writer.c(RESPONSE_FIELDS[2], pageDesc)
                    }
                }

                override fun toString() = "PageContent(__typename=$__typename, pageTitle=$pageTitle, pageDesc=$pageDesc)"

                companion object {
                    @JvmField
                    val RESPONSE_FIELDS: Array<p> = arrayOf(
                        p(
                            p.d.STRING,
                            "__typename",
                            "__typename",
                            emptyMap(),
                            false,
                            emptyList()
                        ),
                        p(
                            p.d.STRING,
                            "pageTitle",
                            "pageTitle",
                            emptyMap(),
                            true,
                            emptyList()
                        ),
                        p(
                            p.d.STRING,
                            "pageDesc",
                            "pageDesc",
                            emptyMap(),
                            true,
                            emptyList()
                        )
                    )

                    fun Mapper(): n<PageContent> = n.invoke { PageContent(it) }

                    operator fun invoke(reader: q): PageContent {
                        val __typename = reader.g(RESPONSE_FIELDS[0])!!
                        val pageTitle = reader.g(RESPONSE_FIELDS[1])
                        val pageDesc = reader.g(RESPONSE_FIELDS[2])
                        return PageContent(__typename, pageTitle, pageDesc)
                    }
                }
            }

            data class Data(
                val cmsTheme: CmsTheme?,
            ) : l.a {
                override fun marshaller() = object : o {
                    override fun marshal(writer: u) {
                        writer.f(RESPONSE_FIELDS[0], cmsTheme?.marshaller())
                    }
                }

                override fun toString() = "Data(cmsTheme=$cmsTheme)"

                companion object {
                    @JvmField
                    val RESPONSE_FIELDS: Array<p> = arrayOf(
                        p(
                            p.d.OBJECT,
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

                    fun Mapper(): n<Data> = n.invoke { Data(it) }

                    operator fun invoke(reader: q): Data {
                        val cmsTheme = reader.e<CmsTheme>(RESPONSE_FIELDS[0]) { CmsTheme(it) }
                        return Data(cmsTheme)
                    }
                }
            }

            companion object {
                const val OPERATION_ID: String = "493237e14192c180f09ff53632f0176ffbc7ab80addd0330536a758a8e782e01"

                val QUERY_DOCUMENT: String = i.d.a.h.u.l.a("query getCmsPageWithHeader(${'$'}shopId: Int!, ${'$'}pageName: String!, ${'$'}pageId: String, ${'$'}locationId: Int, ${'$'}args: DataArguments) {\n" +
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

                val OPERATION_NAME: m = object : m {
                    override fun name() = "getCmsPageWithHeader"
                }
            }
        }
