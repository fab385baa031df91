/*
 * Builds a GraphQL query for a shop's hot-sale ranking, sends its shopId, maxCount and period as
 * variables, and turns the JSON reply into typed Kotlin objects. To send it, composeRequestBody
 * passes this query and the minified document to OperationRequestBodyComposer. To read the reply,
 * every parse overload ends in SimpleOperationResponseParser, which builds Data through
 * responseFieldMapper; Data reads the list and builds each entry with HotSaleRankingList(reader).
 * The marshallers write the same RESPONSE_FIELDS arrays back out, so those arrays, their indexes
 * and the query's selection set must stay in step.
 */
package com.torlanix.graphql.api.hotsale

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class, two queries with equal shopId, maxCount and period compare equal. Data is used
 * both as the raw and the wrapped result type.
 */
data class HotSaleRankingListQuery(val shopId: Int, val maxCount: Int, val period: String) : Query<HotSaleRankingListQuery.Data, HotSaleRankingListQuery.Data, Operation.Variables> {
    companion object {
        const val OPERATION_ID = "b1f8bd2fe7c166f0a0ea5a2b7c3d425df0fc03a81f1e8d953da7dfe85581b4b9"

        /**
         * The escaped dollar signs keep Kotlin from treating $shopId and the others as string
         * templates. Every field selected here must have a matching entry in
         * HotSaleRankingList.RESPONSE_FIELDS.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query HotSaleRankingList(\$shopId: Int!, \$maxCount: Int!, \$period: String!) {\n" +
            "  hotSaleRankingList(shopId: \$shopId, maxCount: \$maxCount, period: \$period) {\n" +
            "    __typename\n" +
            "    salePageId\n" +
            "    salePageTitle\n" +
            "    picUrl\n" +
            "    price\n" +
            "    suggestPrice\n" +
            "  }\n" +
            "}")

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "HotSaleRankingList"
        }
    }

    /**
     * It is built once per instance from this query and is left out of Java serialization.
     */
    @Transient
    private val variables: Operation.Variables = HotSaleRankingListQueryVariablesClosure(this)

    override fun operationId() = OPERATION_ID

    override fun queryDocument() = QUERY_DOCUMENT

    override fun name() = OPERATION_NAME

    override fun variables() = variables

    /**
     * The parser calls this to build Data from the root of the reply.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> Data(responseReader) }

    /**
     * The raw and wrapped result types are the same, so the data is returned unchanged.
     */
    override fun wrapData(data: HotSaleRankingListQuery.Data?): HotSaleRankingListQuery.Data? = data

    /**
     * With these defaults, autoPersistQueries is false and withQueryDocument is true, so the
     * request carries the full query text.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString
            = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into an okio Buffer so the BufferedSource overload can do the parsing.
        val buffer = Buffer()
        buffer.write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Holds one ranking entry. The __typename default applies only when an entry is built directly
     * in code; a parsed entry takes the value from the reply.
     */
    data class HotSaleRankingList(
        val __typename: String = "HotSaleRankingResult",
        val salePageId: Int?,
        val salePageTitle: String?,
        val picUrl: String?,
        val price: Double?,
        val suggestPrice: Double?
    ) {
        companion object {
            /**
             * The fourth argument marks a field as optional: only __typename is required. invoke
             * and marshaller use these array positions, so their order must not change.
             */
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forInt("salePageId", "salePageId", emptyMap(), true, emptyList()),
                ResponseField.forString("salePageTitle", "salePageTitle", emptyMap(), true, emptyList()),
                ResponseField.forString("picUrl", "picUrl", emptyMap(), true, emptyList()),
                ResponseField.forDouble("price", "price", emptyMap(), true, emptyList()),
                ResponseField.forDouble("suggestPrice", "suggestPrice", emptyMap(), true, emptyList())
            )

            fun Mapper(): ResponseFieldMapper<HotSaleRankingList> {
                return ResponseFieldMapper { HotSaleRankingList(it) }
            }

            operator fun invoke(reader: ResponseReader): HotSaleRankingList {
                // The !! throws a NullPointerException if the reply leaves out __typename, since
                // that field is marked required.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val salePageId = reader.readInt(RESPONSE_FIELDS[1])
                val salePageTitle = reader.readString(RESPONSE_FIELDS[2])
                val picUrl = reader.readString(RESPONSE_FIELDS[3])
                val price = reader.readDouble(RESPONSE_FIELDS[4])
                val suggestPrice = reader.readDouble(RESPONSE_FIELDS[5])
                return HotSaleRankingList(__typename, salePageId, salePageTitle, picUrl, price, suggestPrice)
            }
        }

        // Writes the same six fields in the same order that invoke reads them, so written output
        // can be read back.
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@HotSaleRankingList.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this@HotSaleRankingList.salePageId)
                writer.writeString(RESPONSE_FIELDS[2], this@HotSaleRankingList.salePageTitle)
                writer.writeString(RESPONSE_FIELDS[3], this@HotSaleRankingList.picUrl)
                writer.writeDouble(RESPONSE_FIELDS[4], this@HotSaleRankingList.price)
                writer.writeDouble(RESPONSE_FIELDS[5], this@HotSaleRankingList.suggestPrice)
            }
        }

    }

    /**
     * Both the list and each of its entries may be null, matching the optional flag and
     * readObject's per-item result.
     */
    data class Data(val hotSaleRankingList: List<HotSaleRankingList?>?) : Operation.Data {
        companion object {
            /**
             * Each argument points at a query variable by name, so the argument values are taken
             * from shopId, maxCount and period when the request runs.
             */
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forList("hotSaleRankingList", "hotSaleRankingList",
                    mapOf(Pair("shopId", mapOf(Pair("kind", "Variable"), Pair("variableName", "shopId"))),
                        Pair("maxCount", mapOf(Pair("kind", "Variable"), Pair("variableName", "maxCount"))),
                        Pair("period", mapOf(Pair("kind", "Variable"), Pair("variableName", "period")))
                    ), true, emptyList())
            )

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { Data(it) }
            }

            operator fun invoke(reader: ResponseReader): Data {
                // Each list item is read as an object. A null item stays null in the list, and a
                // missing list gives null.
                val hotSaleRankingList = reader.readList(RESPONSE_FIELDS[0]) { reader ->
                    reader.readObject { reader ->
                       HotSaleRankingList(reader)
                    }
                }
                return Data(hotSaleRankingList)
            }
        }

        override fun marshaller(): ResponseFieldMarshaller {
            // If the list is null, forEach is skipped. A null entry passes a null marshaller to
            // writeObject.
            return ResponseFieldMarshaller { writer -> writer.writeList(RESPONSE_FIELDS[0], this@Data.hotSaleRankingList) { hotSaleRankingList, listItemWriter ->
                hotSaleRankingList?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            } }
        }
    }
}
