/*
 * Fetches the current pricing, sale status and per-SKU stock of one sale page in a single GraphQL
 * request. The constructor arguments become request variables through variablesField, and
 * composeRequestBody puts them in a body with QUERY_DOCUMENT or OPERATION_ID. Every parse overload
 * ends in SimpleOperationResponseParser, which builds the model tree from Data down through
 * SalePage to RealTimeData and SellingQty. Each model pairs a RESPONSE_FIELDS array with an invoke
 * reader and a marshaller writer that use the same indices, so array order, reads and writes must
 * change together.
 */
package com.torlanix.graphql.api.salePage

import com.torlanix.graphql.api.type.SalePageSourceType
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
import okio.Buffer

/**
 * "Android 商品頁面 即時資訊": the sale page's current prices and status, and its stock quantity.
 */
data class Android_salePage_realtime_infoQuery(
    val shopId: Int,
    val salePageId: String,
    val source: SalePageSourceType
) : Query<
        Android_salePage_realtime_infoQuery.Data,
        Android_salePage_realtime_infoQuery.Data,
        Operation.Variables
        > {
    // This property is declared in the class body, so it is not part of the data class's equals,
    // hashCode or copy, which use only shopId, salePageId and source. @Transient keeps the
    // anonymous object, which refers back to this query, out of Java serialization. valueMap()
    // reads the outer properties each time it is called.
    @Transient
    private val variablesField: Operation.Variables = object : ValueMapVariables() {
        // Keys match the variable names declared in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any?> = mapOf(
            "shopId" to this@Android_salePage_realtime_infoQuery.shopId,
            "salePageId" to this@Android_salePage_realtime_infoQuery.salePageId,
            "source" to this@Android_salePage_realtime_infoQuery.source.rawValue
        )
    }

    // composeRequestBody passes this value to OperationRequestBodyComposer, which adds it as the
    // persisted-query hash only when autoPersistQueries is true.
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    // Data is both the parsed type and the wrapped type, so the parsed value is returned
    // unchanged, including null.
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variablesField

    // A new mapper is built on each call; it starts the read at Data.invoke, which reads the
    // nested objects in turn.
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // All four parse variants end here. The parser reads "data" through responseFieldMapper()
        // and also collects any "errors" into the Response.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The ByteString is copied into an okio Buffer so that the BufferedSource overload can do
        // the actual parsing.
        val okBuffer = Buffer().apply { write(byteString) }
        return parse(okBuffer, scalarTypeAdapters)
    }

    override fun composeRequestBody(): okio.ByteString {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString {
        // These defaults leave out the persisted-query hash and include the full QUERY_DOCUMENT
        // text in the body.
        return composeRequestBody(false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): okio.ByteString {
        // The body always carries the operation name and variables(). The two flags decide whether
        // OPERATION_ID, the document text, or both are added.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    // This is the root of the response. salePage is null when the server sends null for it or
    // leaves it out.
    data class Data(
        val salePage: SalePage?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // When salePage is null, a null marshaller is passed to writeObject, which mirrors the
            // null that invoke reads.
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], salePage?.marshaller())
            }
        }

        companion object {
            /**
             * Each argument is stored as a reference to a variable by name and is looked up in
             * variables() when the field is resolved. The three variableName values must therefore
             * stay equal to the keys of valueMap() and to the names in QUERY_DOCUMENT.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "salePage", "salePage",
                    mapOf(
                        "shopId" to mapOf("kind" to "Variable", "variableName" to "shopId"),
                        "salePageId" to mapOf("kind" to "Variable", "variableName" to "salePageId"),
                        "source" to mapOf("kind" to "Variable", "variableName" to "source")
                    ),
                    true, emptyList()
                )
            )

            /**
             * readObject runs the block only for a JSON object. A null salePage therefore yields
             * Data(salePage = null).
             */
            operator fun invoke(reader: ResponseReader) = Data(
                salePage = reader.readObject(RESPONSE_FIELDS[0]) { reader -> SalePage.invoke(reader) }
            )

            /**
             * Returns invoke wrapped as the ResponseFieldMapper that responseFieldMapper() hands
             * to the parser.
             */
            fun Mapper() = ResponseFieldMapper { responseReader ->
                invoke(responseReader)
            }
        }
    }

    // The __typename default applies only to instances built by hand. invoke always fills it from
    // the server's value.
    data class SalePage(
        val __typename: String = "SalePage",
        val realTimeData: RealTimeData?,
        val sellingQty: List<SellingQty?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], realTimeData?.marshaller())
                // Each list element is written as its own object. A null element stays a null
                // entry, so the list keeps its length and positions.
                writer.writeList(RESPONSE_FIELDS[2], sellingQty) { list, itemWriter -> list?.forEach { itemWriter.writeObject(it?.marshaller()) } }
            }
        }

        companion object {
            /**
             * The index order is [0] __typename, [1] realTimeData, [2] sellingQty, and invoke and
             * marshaller both use these same indices.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forObject("realTimeData", "realTimeData", emptyMap(), true, emptyList()),
                ResponseField.forList("sellingQty", "sellingQty", emptyMap(), true, emptyList())
            )

            /**
             * The !! on __typename throws a NullPointerException if the server omits it. The other
             * two fields may be null, and sellingQty keeps null elements: [{...}, null] parses to
             * a list of two entries, the second being null.
             */
            operator fun invoke(reader: ResponseReader) = SalePage(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                realTimeData = reader.readObject(RESPONSE_FIELDS[1]) { reader -> RealTimeData.invoke(reader) },
                sellingQty = reader.readList(RESPONSE_FIELDS[2]) { item -> item.readObject { SellingQty.invoke(it) } }
            )
        }
    }

    /** Current prices (price ranges over the SKUs) and the sale status name. */
    data class RealTimeData(
        val __typename: String = "SalePageRealTimeData",
        val price: Double?,
        val suggestPrice: Double?,
        val minPrice: Double?,
        val maxPrice: Double?,
        val minSuggestPrice: Double?,
        val maxSuggestPrice: Double?,
        val statusDef: String?
    ) {
        /**
         * Each writeDouble pairs a property with the entry at the same index; for example, index 3
         * is minPrice. Swapping two array entries would swap those values on both read and write
         * without any error.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeDouble(RESPONSE_FIELDS[1], price)
                writer.writeDouble(RESPONSE_FIELDS[2], suggestPrice)
                writer.writeDouble(RESPONSE_FIELDS[3], minPrice)
                writer.writeDouble(RESPONSE_FIELDS[4], maxPrice)
                writer.writeDouble(RESPONSE_FIELDS[5], minSuggestPrice)
                writer.writeDouble(RESPONSE_FIELDS[6], maxSuggestPrice)
                writer.writeString(RESPONSE_FIELDS[7], statusDef)
            }
        }

        companion object {
            /**
             * All seven fields after __typename are optional, so any of them may be absent from
             * the response.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forDouble("price", "price", emptyMap(), true, emptyList()),
                ResponseField.forDouble("suggestPrice", "suggestPrice", emptyMap(), true, emptyList()),
                ResponseField.forDouble("minPrice", "minPrice", emptyMap(), true, emptyList()),
                ResponseField.forDouble("maxPrice", "maxPrice", emptyMap(), true, emptyList()),
                ResponseField.forDouble("minSuggestPrice", "minSuggestPrice", emptyMap(), true, emptyList()),
                ResponseField.forDouble("maxSuggestPrice", "maxSuggestPrice", emptyMap(), true, emptyList()),
                ResponseField.forString("statusDef", "statusDef", emptyMap(), true, emptyList())
            )

            /**
             * A missing or null price reads as null, not 0.0. Callers can therefore tell "no price
             * sent" apart from a price of zero.
             */
            operator fun invoke(reader: ResponseReader) = RealTimeData(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                price = reader.readDouble(RESPONSE_FIELDS[1]),
                suggestPrice = reader.readDouble(RESPONSE_FIELDS[2]),
                minPrice = reader.readDouble(RESPONSE_FIELDS[3]),
                maxPrice = reader.readDouble(RESPONSE_FIELDS[4]),
                minSuggestPrice = reader.readDouble(RESPONSE_FIELDS[5]),
                maxSuggestPrice = reader.readDouble(RESPONSE_FIELDS[6]),
                statusDef = reader.readString(RESPONSE_FIELDS[7])
            )
        }
    }

    /** Stock of one SKU; the sale page's first entry is the page's stock. */
    data class SellingQty(
        val __typename: String = "SellingQty",
        val saleProductSKUId: Int?,
        val stockQty: Int?
    ) {
        /**
         * The SKU id and stock are written as nullable Ints, in the same index order that invoke
         * reads them.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], saleProductSKUId)
                writer.writeInt(RESPONSE_FIELDS[2], stockQty)
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forInt("saleProductSKUId", "saleProductSKUId", emptyMap(), true, emptyList()),
                ResponseField.forInt("stockQty", "stockQty", emptyMap(), true, emptyList())
            )

            /**
             * Both numbers are nullable. A stockQty of 0 means the server sent zero, while null
             * means the value was not sent.
             */
            operator fun invoke(reader: ResponseReader) = SellingQty(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                saleProductSKUId = reader.readInt(RESPONSE_FIELDS[1]),
                stockQty = reader.readInt(RESPONSE_FIELDS[2])
            )
        }
    }

    override fun toString(): String {
        return "Android_salePage_realtime_infoQuery(shopId=${shopId}, salePageId=${salePageId}, source=${source})"
    }

    companion object {
        /** SHA-256 of the minified QUERY_DOCUMENT, the id of its persisted form; regenerate it with the text. */
        const val OPERATION_ID: String =
            "1b8482d00b1ca678a1f90e37c7ba7e301e7b52ccf32c0487adc0c2bc2f15b803"

        /**
         * The literal is minified once, when the companion object is loaded. ${'$'} produces a
         * literal dollar sign so that Kotlin does not read $shopId as a string template. All three
         * variables are declared non-null (Int!, String!, SalePageSourceType!), matching the
         * non-null constructor parameters.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query android_salePage_realtime_info(${'$'}shopId: Int!, ${'$'}salePageId: String!, ${'$'}source: SalePageSourceType!) {\n" +
                "  salePage(shopId: ${'$'}shopId, salePageId: ${'$'}salePageId, source: ${'$'}source) {\n" +
                "    __typename\n" +
                "    realTimeData {\n" +
                "      __typename\n" +
                "      price\n" +
                "      suggestPrice\n" +
                "      minPrice\n" +
                "      maxPrice\n" +
                "      minSuggestPrice\n" +
                "      maxSuggestPrice\n" +
                "      statusDef\n" +
                "    }\n" +
                "    sellingQty {\n" +
                "      __typename\n" +
                "      saleProductSKUId\n" +
                "      stockQty\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            // This must equal the operation name inside QUERY_DOCUMENT, because the request body
            // sends this name next to the document text.
            override fun name(): String = "android_salePage_realtime_info"
        }
    }
}
