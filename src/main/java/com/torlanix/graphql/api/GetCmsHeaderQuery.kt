/*
 * Describes a GraphQL query for a shop's CMS header on the app index page, along with the nested
 * response model it reads and writes through the Apollo runtime. The query's only variable is
 * shopId, which it exposes both as a value map and as an input marshaller. Request bodies combine
 * the operation id, the minified document and those variables. When a response is parsed,
 * SimpleOperationResponseParser calls responseFieldMapper, and data then descends Data → CmsTheme
 * → Header → list of Data1. Each level reads its fields by index from its own RESPONSE_FIELDS
 * array, and its marshaller writes them back in that same order.
 */
package com.torlanix.graphql.api

import app.graphql.scalar.CmsAttributeParser
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.torlanix.graphql.api.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Because this is a data class, equality, hashCode and copy cover only shopId; the variables
 * property is declared in the body and is excluded.
 */
data class GetCmsHeaderQuery(
    val shopId: Int
) : Query<GetCmsHeaderQuery.Data, GetCmsHeaderQuery.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The "shopId" key must match both $shopId in QUERY_DOCUMENT and the variableName in
        // Data.RESPONSE_FIELDS, or the variable will not resolve.
        override fun valueMap(): Map<String, Any?> = mapOf("shopId" to this@GetCmsHeaderQuery.shopId)

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeInt("shopId", this@GetCmsHeaderQuery.shopId)
        }
    }

    override fun operationId(): String = OPERATION_ID
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun name(): OperationName = OPERATION_NAME

    /**
     * The parser uses this mapper to turn the root of the response into Data via Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { responseReader ->
            Data.invoke(responseReader)
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Returns data unchanged, because the query's wrapped and unwrapped data types are both Data.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The four parse overloads chain together: the ByteString forms wrap the bytes in an okio
     * Buffer, the forms without adapters pass ScalarTypeAdapters.DEFAULT, and every path ends in
     * SimpleOperationResponseParser.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Passing false and true means no automatic persisted-query flag and the full query
        // document in the body.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    data class Data(
        val cmsTheme: CmsTheme?
    ) : Operation.Data {

        companion object {
            /**
             * The arguments map mirrors the document's arguments. shopId is a Variable reference
             * that is resolved from variables(), while pageName "index" and device "app" are
             * literals. The trailing true marks cmsTheme as nullable.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("cmsTheme", "cmsTheme", mapOf(
                    "shopId" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "shopId"
                    ),
                    "pageName" to "index",
                    "device" to "app"
                ), true, null)
            )

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke { responseReader ->
                    invoke(responseReader)
                }
            }

            /**
             * readObject returns null when the response holds null for cmsTheme, so Data(cmsTheme
             * = null) is a valid result rather than an error.
             */
            operator fun invoke(responseReader: ResponseReader): Data {
                return responseReader.run {
                    Data(
                        cmsTheme = readObject<CmsTheme>(RESPONSE_FIELDS[0]) { reader ->
                            CmsTheme.invoke(reader)
                        }
                    )
                }
            }
        }

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeObject(RESPONSE_FIELDS[0], cmsTheme?.marshaller())
            }
        }
    }

    /**
     * The server field modules is aliased to the response name header. This is why forObject
     * receives "header" as the response name and "modules" as the field name.
     */
    data class CmsTheme(
        val __typename: String = "CmsTheme",
        val header: Header?,
        val imageRoutePath: String?
    ) {

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("header", "modules", mapOf(
                    "part" to "header",
                    "first" to "1"
                ), true, null),
                ResponseField.forString("imageRoutePath", "imageRoutePath", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<CmsTheme> {
                return ResponseFieldMapper.invoke { responseReader ->
                    invoke(responseReader)
                }
            }

            /**
             * Fields are read by index, so indexes 0–2 must stay aligned with RESPONSE_FIELDS. The
             * !! throws a NullPointerException if __typename is missing, while header and
             * imageRoutePath may be null.
             */
            operator fun invoke(responseReader: ResponseReader): CmsTheme {
                return responseReader.run {
                    CmsTheme(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        header = readObject<Header>(RESPONSE_FIELDS[1]) { reader ->
                            Header.invoke(reader)
                        },
                        imageRoutePath = readString(RESPONSE_FIELDS[2])
                    )
                }
            }
        }

        /**
         * Writes __typename, header and imageRoutePath in RESPONSE_FIELDS order; a null header
         * writes a null object.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], header?.marshaller())
                writer.writeString(RESPONSE_FIELDS[2], imageRoutePath)
            }
        }
    }

    data class Header(
        val __typename: String = "CmsThemeModules",
        val data: List<Data1?>?
    ) {

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("data", "data", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<Header> {
                return ResponseFieldMapper.invoke { responseReader ->
                    invoke(responseReader)
                }
            }

            /**
             * readList returns null when the data field is null. Each element is read as an object
             * through Data1.invoke, so a null element in JSON stays a null entry in the list.
             */
            operator fun invoke(responseReader: ResponseReader): Header {
                return responseReader.run {
                    Header(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        data = readList<Data1>(RESPONSE_FIELDS[1]) { reader ->
                            reader.readObject<Data1> { reader ->
                                Data1.invoke(reader)
                            }
                        }
                    )
                }
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // A null list writes nothing through the lambda. Null items become
                // writeObject(null), so a list like [A, null] is written back with both positions
                // intact.
                writer.writeList(RESPONSE_FIELDS[1], data) { value, listItemWriter ->
                    value?.forEach { item ->
                        listItemWriter.writeObject(item?.marshaller())
                    }
                }
            }
        }
    }

    /**
     * A module whose attributes field is an opaque JSON custom scalar, decoded into
     * CmsAttributeParser.
     */
    data class Data1(
        val __typename: String = "CmsThemeModule",
        val attributes: CmsAttributeParser?,
    ) {

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("attributes", "attributes", null, true, CustomType.JSON, null)
            )

            fun Mapper(): ResponseFieldMapper<Data1> {
                return ResponseFieldMapper.invoke { responseReader ->
                    invoke(responseReader)
                }
            }

            operator fun invoke(responseReader: ResponseReader): Data1 {
                return responseReader.run {
                    Data1(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        attributes = readCustomType<CmsAttributeParser>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                    )
                }
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Writes attributes back through the same custom-type field, so the adapter for
                // CustomType.JSON handles serialization as well.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, attributes)
            }
        }
    }

    companion object {
        /**
         * This fixed identifier is returned by operationId() and is available to the body composer
         * when persisted queries are requested.
         */
        const val OPERATION_ID = "fa5eda34d92c16c1f41f7795ca910fbdc5a7bcc764d011b6e0a2f6ca00c19957"

        /**
         * ${"$"} yields a literal dollar sign inside the raw string, which stops Kotlin from
         * treating $shopId as a template. minify then compacts the document once, when the
         * companion object is initialized.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            query getCmsHeader(${"$"}shopId: Int!) {
              cmsTheme(shopId: ${"$"}shopId, pageName: "index", device: "app") {
                __typename
                header: modules(part: "header", first: 1) {
                  __typename
                  data {
                    __typename
                    attributes
                  }
                }
                imageRoutePath
              }
            }
            """.trimIndent()
        )

        /**
         * Supplies "getCmsHeader", the same operation name that appears in the document's query
         * header.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getCmsHeader"
        }
    }
}
