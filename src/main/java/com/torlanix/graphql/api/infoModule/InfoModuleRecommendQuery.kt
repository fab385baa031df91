package com.torlanix.graphql.api.infoModule

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.torlanix.graphql.api.type.InfoModuleType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * 編輯精選
 */
data class InfoModuleRecommendQuery(
        val shopId: Int
) : Query<InfoModuleRecommendQuery.Data, InfoModuleRecommendQuery.Data, Operation.Variables>{
    /**
     * Transient keeps the variables wrapper out of serialization; it only refers back to this
     * instance, whose shopId already holds the state.
     */
    @Transient
    private val variables: Operation.Variables = InfoModuleRecommendQueryVariablesClosure(this)

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { Data.invoke(it)}
    }

    /**
     * Data is both the raw and wrapped type, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun composeRequestBody(autoPersistQuery: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQuery, withQueryDocument, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // Falls back to the default scalar adapters when the caller gives none.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Without an explicit flag the body is sent with the full query document and without
        // automatic persisted queries.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The ByteString is copied into an okio Buffer so the BufferedSource overload does the
        // parsing.
        return parse(Buffer().apply { write(byteString) }, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    data class Data(
            val editorPickList: List<EditorPickList?>?
    ) : Operation.Data{
        companion object {
            /**
             * The shopId argument is bound to the operation variable of the same name, so the
             * value sent is always the shopId of this query instance.
             */
            val RESPONSE_FIELDS = arrayOf(
                    // 精選列表
                    ResponseField.forList("editorPickList", "editorPickList", mapOf<String, Any>(
                        "shopId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "shopId")
                    ), true, emptyList()))
            /**
             * Both the list and each element may be null; a null element is kept as null rather
             * than dropped.
             */
            fun invoke(reader: ResponseReader): Data {
                return Data(
                        reader.readList<EditorPickList>(RESPONSE_FIELDS[0]) { reader ->
                            reader.readObject<EditorPickList> { reader ->
                                EditorPickList.invoke(reader)
                            }
                        }
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { Data.invoke(it)}
            }
        }

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeList(RESPONSE_FIELDS[0], this@Data.editorPickList) { values, listItemWriter ->
                    values?.forEach { value ->
                        listItemWriter.writeObject(value?.marshaller())
                    }
                }
            }
        }

    }

    /**
     * 精選列表Data class
     */
    data class EditorPickList(
            val __typename: String = "EditorPickResult",
            val pubContentId: Int?,
            val type: InfoModuleType?,
            val title: String?,
            val subTitle: String?,
            val uuid: String?,
            val coverImageUrl: String?,
            val firmUrl: String?,
            val publishedDate: String?
    ) {
        companion object {
            val RESPONSE_FIELDS = listOf(
                    ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                    ResponseField.forInt("pubContentId", "pubContentId", null, true, emptyList()),
                    ResponseField.forEnum("type", "type", null, true, emptyList()),
                    ResponseField.forString("title", "title", null, true, emptyList()),
                    ResponseField.forString("subTitle", "subTitle", null, true, emptyList()),
                    ResponseField.forString("uuid", "uuid", null, true, emptyList()),
                    ResponseField.forString("coverImageUrl", "coverImageUrl", null, true, emptyList()),
                    ResponseField.forString("firmUrl", "firmUrl", null, true, emptyList()),
                    ResponseField.forString("publishedDate", "publishedDate", null, true, emptyList())
            ).toTypedArray()

            /**
             * Field order in RESPONSE_FIELDS is positional: invoke reads index 0..8 and marshaller
             * writes the same indices, so inserting or reordering a field must update both or
             * values land in the wrong property.
             */
            fun invoke(reader: ResponseReader): EditorPickList {
                // __typename is declared non-nullable in RESPONSE_FIELDS, so the !! throws if a
                // response omits it; every other field here may come back null.
                return EditorPickList(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        pubContentId = reader.readInt(RESPONSE_FIELDS[1]),
                        type = reader.readString(RESPONSE_FIELDS[2])?.let { InfoModuleType.safeValueOf(it) },
                        title = reader.readString(RESPONSE_FIELDS[3]),
                        subTitle = reader.readString(RESPONSE_FIELDS[4]),
                        uuid = reader.readString(RESPONSE_FIELDS[5]),
                        coverImageUrl = reader.readString(RESPONSE_FIELDS[6]),
                        firmUrl = reader.readString(RESPONSE_FIELDS[7]),
                        publishedDate = reader.readString(RESPONSE_FIELDS[8])
                )
            }

            fun Mapper() = ResponseFieldMapper { EditorPickList.invoke(it) }
        }

        fun marshaller() = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], this.__typename)
            it.writeInt(RESPONSE_FIELDS[1], this.pubContentId)
            // Writes the enum back as its rawValue string, the same form invoke reads, so a
            // marshalled object can be parsed again.
            it.writeString(RESPONSE_FIELDS[2], this.type?.rawValue)
            it.writeString(RESPONSE_FIELDS[3], this.title)
            it.writeString(RESPONSE_FIELDS[4], this.subTitle)
            it.writeString(RESPONSE_FIELDS[5], this.uuid)
            it.writeString(RESPONSE_FIELDS[6], this.coverImageUrl)
            it.writeString(RESPONSE_FIELDS[7], this.firmUrl)
            it.writeString(RESPONSE_FIELDS[8], this.publishedDate)
        }
    }

    companion object {
        /**
         * Identifies the operation for persisted queries; it has to stay in step with
         * QUERY_DOCUMENT, so editing the query text means this value must change too.
         */
        const val OPERATION_ID: String = "e6b9f8acd738a64cb3df2260d50158617b7f4edc5a50b70d50feb7747a1e4f0f"
        /**
         * The readable multi-line text is minified at class load, so whitespace here does not
         * reach the request body.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query InfoModuleRecommend(\$shopId: Int!) {\n" +
                "  editorPickList(shopId: \$shopId) {\n" +
                "    __typename\n" +
                "    pubContentId\n" +
                "    type\n" +
                "    title\n" +
                "    subTitle\n" +
                "    uuid\n" +
                "    coverImageUrl\n" +
                "    firmUrl\n" +
                "    publishedDate\n" +
                "  }\n" +
                "}")
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "InfoModuleRecommend"
            }
        }
    }
}
