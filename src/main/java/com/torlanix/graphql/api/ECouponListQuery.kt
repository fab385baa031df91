/*
 * Defines a GraphQL query that fetches the e-coupon lists for one shop and turns the server's JSON
 * reply into typed Kotlin objects. The query object holds the shopId variable, the minified query
 * text, the operation id and the name. Apollo's composer and parser use these to build the request
 * body and to read the response. Parsing runs top-down: Data reads a list of ShopECouponList, and
 * each of those reads a list of ECouponList. Each level reads its fields by position in its own
 * RESPONSE_FIELDS array, and its marshaller writes them back in that same order.
 */
package com.torlanix.graphql.api

import app.graphql.scalar.BackInStockSubscription
import com.torlanix.graphql.api.type.CustomType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Being a data class, two instances with the same shopId are equal and share a hash code.
 */
data class ECouponListQuery(
    val shopId: Int
) : Query<ECouponListQuery.Data, ECouponListQuery.Data, Operation.Variables> {

    // Exposes shopId as the query's variable map
    @Transient
    private val variables: Operation.Variables = object : ValueMapVariables() {
        // A new map is built on every call. Its key "shopId" must match both the $shopId variable
        // in QUERY_DOCUMENT and the variableName in Data's field arguments.
        override fun valueMap(): Map<String, Any> {
            return mapOf(
                "shopId" to shopId
            )
        }
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Data already is the type this query exposes, so no wrapping happens and null passes straight
     * through.
     */
    override fun wrapData(data: ECouponListQuery.Data?): ECouponListQuery.Data? {
        return data
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * With no arguments, the body carries the operation id but not the document and uses the
     * default adapters ScalarTypeAdapters.DEFAULT, which include no mapping for TIMESTAMP beyond the library defaults.
     */
    override fun composeRequestBody(): ByteString {
        return this.composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Uses the same flags as the no-argument overload (document left out, operation id included)
     * but with the caller's scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return this.composeRequestBody(false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(
        includeQueryDocument: Boolean,
        includeOperationId: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // This query is passed as the operation, so the composer reads its name, variables, id and
        // document through the overrides above.
        return OperationRequestBodyComposer.compose(this, includeQueryDocument, includeOperationId, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<ECouponListQuery.Data> {
        return this.parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<ECouponListQuery.Data> {
        // The parser gets its Data from responseFieldMapper(), and custom scalars such as
        // TIMESTAMP are decoded with the adapters given here.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<ECouponListQuery.Data> {
        return this.parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<ECouponListQuery.Data> {
        // An okio Buffer is a BufferedSource, so copying the bytes into one lets both ByteString
        // overloads reuse the stream parser.
        val d = Buffer()
        d.write(byteString)
        return this.parse(d, scalarTypeAdapters)
    }

    override fun responseFieldMapper(): ResponseFieldMapper<ECouponListQuery.Data> {
        // Builds Data through Data.invoke, which in turn descends into the nested mappers.
        return ResponseFieldMapper { Data(it) }
    }

    /**
     * Both the list and its elements may be null, matching the optional flag in
     * RESPONSE_FIELDS[0].
     */
    data class Data(
        val shopECouponList: List<ShopECouponList?>?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // Writes the list back under the same field as invoke reads. An item that is null is
            // passed to writeObject as a null marshaller.
            return ResponseFieldMarshaller { writer -> writer.writeList(RESPONSE_FIELDS[0], shopECouponList) { _items_, _writer_ -> _items_?.forEach { _item_ -> _writer_.writeObject(_item_?.marshaller()) } } }
        }

        companion object {
            /**
             * The argument map binds the field's shopId argument to the operation variable named
             * "shopId" rather than to a fixed value.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forList(
                    "shopECouponList",
                    "shopECouponList",
                    mapOf("shopId" to mapOf("kind" to "Variable", "variableName" to "shopId")),
                    true,
                    emptyList()
                )
            )

            /**
             * Each call returns a new mapper that simply delegates to invoke.
             */
            fun Mapper(): ResponseFieldMapper<ECouponListQuery.Data> {
                return ResponseFieldMapper { invoke(it) }
            }

            /**
             * Each list element is read as an object and handed to ShopECouponList's mapper, so
             * the nesting follows the query's selection sets.
             */
            operator fun invoke(reader: ResponseReader): ECouponListQuery.Data {
                return ECouponListQuery.Data(
                    shopECouponList = reader.readList(RESPONSE_FIELDS[0]) { it.readObject { r -> ShopECouponList.Mapper().map(r) } }
                )
            }
        }
    }

    /**
     * The default __typename applies only when an instance is built in code. Parsing always takes
     * the value from the response.
     */
    data class ShopECouponList(
        val __typename: String = "ShopECouponList",
        val eCouponList: List<ECouponList?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Field indexes 0 and 1 must stay in line with the order used by invoke and
                // RESPONSE_FIELDS.
                writer.writeList(RESPONSE_FIELDS[1], eCouponList) { _items_, _writer_ -> _items_?.forEach { _item_ -> _writer_.writeObject(_item_?.marshaller()) } }
            }
        }

        companion object {
            /**
             * __typename is declared non-optional (false), while eCouponList may be absent or
             * null.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forList(
                    "eCouponList",
                    "eCouponList",
                    emptyMap(),
                    true,
                    emptyList()
                )
            )

            fun Mapper(): ResponseFieldMapper<ShopECouponList> {
                return ResponseFieldMapper { invoke(it) }
            }

            operator fun invoke(reader: ResponseReader): ShopECouponList {
                return ShopECouponList(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    eCouponList = reader.readList(RESPONSE_FIELDS[1]) { it.readObject { r -> ECouponList.Mapper().map(r) } }
                )
            }
        }
    }

    /**
     * Every field except __typename is nullable, so a coupon with missing data still parses.
     */
    data class ECouponList(
        val __typename: String = "ECoupon",
        val id: Int?,
        val typeDef: String?,
        val discountTypeDef: String?,
        val discountPercent: Double?,
        val discountPrice: Double?,
        val startDateTime: BackInStockSubscription?,
        val endDateTime: BackInStockSubscription?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], typeDef)
                writer.writeString(RESPONSE_FIELDS[3], discountTypeDef)
                writer.writeDouble(RESPONSE_FIELDS[4], discountPercent)
                writer.writeDouble(RESPONSE_FIELDS[5], discountPrice)
                // The cast is needed because arrayOf infers ResponseField as the element type,
                // while writeCustom requires a CustomTypeField.
                writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, startDateTime)
                writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, endDateTime)
            }
        }

        companion object {
            /**
             * These positions are shared by the marshaller and invoke: 0 is __typename, 1 to 5 are
             * the scalars, and 6 and 7 are the two TIMESTAMP fields. Inserting a field here shifts
             * every later index in both.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forInt("id", "id", emptyMap(), true, emptyList()),
                ResponseField.forString("typeDef", "typeDef", emptyMap(), true, emptyList()),
                ResponseField.forString(
                    "discountTypeDef",
                    "discountTypeDef",
                    emptyMap(),
                    true,
                    emptyList()
                ),
                ResponseField.forDouble("discountPercent", "discountPercent", emptyMap(), true, emptyList()),
                ResponseField.forDouble("discountPrice", "discountPrice", emptyMap(), true, emptyList()),
                ResponseField.forCustomType(
                    "startDateTime",
                    "startDateTime",
                    emptyMap(),
                    true,
                    CustomType.TIMESTAMP,
                    emptyList()
                ),
                ResponseField.forCustomType(
                    "endDateTime",
                    "endDateTime",
                    emptyMap(),
                    true,
                    CustomType.TIMESTAMP,
                    emptyList()
                )
            )

            fun Mapper(): ResponseFieldMapper<ECouponList> {
                return ResponseFieldMapper { invoke(it) }
            }

            operator fun invoke(reader: ResponseReader): ECouponList {
                return ECouponList(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1]),
                    typeDef = reader.readString(RESPONSE_FIELDS[2]),
                    discountTypeDef = reader.readString(RESPONSE_FIELDS[3]),
                    discountPercent = reader.readDouble(RESPONSE_FIELDS[4]),
                    discountPrice = reader.readDouble(RESPONSE_FIELDS[5]),
                    startDateTime = reader.readCustomType(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField) as BackInStockSubscription?,
                    endDateTime = reader.readCustomType(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField) as BackInStockSubscription?
                )
            }
        }
    }

    /**
     * These values are built once per class load. In the query text, ${'$'} puts a literal dollar
     * sign into the raw string, so it holds $shopId instead of a Kotlin interpolation.
     */
    companion object {
        /**
         * Sent in the request body whenever includeOperationId is true, which covers both shorter
         * composeRequestBody overloads.
         */
        const val OPERATION_ID: String = "a7f068babfb08ad420ae7cc79f35c4ae8fa6d5a8ac743076848aeff4dd8f267d"

        /**
         * The raw text is passed through QueryDocumentMinifier.a before use, so the stored document is that
         * function's output rather than the literal as written.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
                query ECouponList(${'$'}shopId: Int!) {
                  shopECouponList(shopId: ${'$'}shopId) {
                    __typename
                    eCouponList {
                      __typename
                      id
                      typeDef
                      discountTypeDef
                      discountPercent
                      discountPrice
                      startDateTime
                      endDateTime
                    }
                  }
                }
            """.trimIndent()
        )

        /**
         * Returns the same name that the query document declares after the query keyword.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "ECouponList"
            }
        }
    }
}
