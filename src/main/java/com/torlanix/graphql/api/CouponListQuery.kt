/*
 * Defines an Apollo GraphQL query that fetches a shop's coupon feed for a given shop id and type,
 * and turns the response into nested immutable data classes. Apollo's request composer takes the
 * operation id, the minified document, the name and the variables from this object. Parsing goes
 * through SimpleOperationResponseParser, which calls responseFieldMapper to build Data. Data,
 * CouponList, Feed and Coupon each pair a RESPONSE_FIELDS array with a reader-based invoke and a
 * marshaller, and both read and write look fields up by array position. The array order, the
 * reads, the writes and the selection in QUERY_DOCUMENT must therefore stay aligned.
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

/**
 * Equality and hashing come only from shopId and type, because the variables field is declared in
 * the body rather than in the primary constructor.
 */
data class CouponListQuery(val shopId: Int, val type: String) : Query<CouponListQuery.Data, CouponListQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Passing false and true builds a body with the full query text and without the automatic
     * persisted query extension; the no-argument overload below does the same with
     * ScalarTypeAdapters.DEFAULT.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun wrapData(data: Data?): Data? = data

    /**
     * Overloads without an adapters argument use ScalarTypeAdapters.DEFAULT, so TIMESTAMP fields
     * are decoded by whatever that default set provides.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Root of parsing: the parser hands the top-level reader here, and Data.invoke walks down
     * through CouponList, Feed and Coupon.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data(reader)
    }

    @Transient
    private val variables: Operation.Variables = object : ValueMapVariables() {
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["shopId"] = this@CouponListQuery.shopId
            this["type"] = this@CouponListQuery.type
        }
    }

    override fun variables(): Operation.Variables = variables

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into an okio Buffer, which is a BufferedSource, so the stream-based parse
     * path can be reused unchanged.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        val buffer = Buffer()
        buffer.write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    /**
     * CouponList graphql query data
     */
    data class Data(val couponList: CouponList?) : Operation.Data {
        /**
         * A null couponList passes a null marshaller, so the field is written as null rather than
         * skipped.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], couponList?.marshaller())
        }

        companion object {
            /**
             * The argument map tells Apollo to fill couponList's shopId and type arguments from
             * the variables of the same names. The true flag marks the field as nullable.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("couponList", "couponList", mapOf(Pair("shopId", mapOf(Pair("kind", "Variable"), Pair("variableName", "shopId"))), Pair("type", mapOf(Pair("kind", "Variable"), Pair("variableName", "type")))), true, emptyList())
            )

            /**
             * readObject calls the lambda only when the response holds an object, so a null
             * couponList in the JSON becomes Data(null).
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                Data(
                        readObject(RESPONSE_FIELDS[0]) { reader2 ->
                            CouponList(reader2)
                        }
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
                Data.invoke(reader)
            }
        }
    }

    data class CouponList(
            val __typename: String = "CouponList",
            val feed: List<Feed>?
    ) {
        /**
         * Writes __typename first and then feed; when feed is null, value?.forEach does nothing
         * and no items are written.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeList(RESPONSE_FIELDS[1], feed) { value, listItemWriter ->
                value?.forEach { value2 ->
                    listItemWriter.writeObject(value2.marshaller())
                }
            }
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                    ResponseField.forList("feed", "feed", emptyMap(), true, emptyList())
            )

            /**
             * The !! makes a missing __typename throw NullPointerException. Each list element is
             * read as an object through Feed.invoke, and the cast narrows the static element type
             * without checking each item.
             */
            operator fun invoke(reader: ResponseReader): CouponList = reader.run {
                CouponList(
                        readString(RESPONSE_FIELDS[0])!!,
                        readList(RESPONSE_FIELDS[1]) { reader2 ->
                            reader2.readObject { reader3 ->
                                Feed(reader3)
                            }
                        } as List<Feed>?
                )
            }

            fun Mapper(): ResponseFieldMapper<CouponList> = ResponseFieldMapper { reader ->
                CouponList.invoke(reader)
            }
        }
    }

    data class Feed(
            val __typename: String = "Feed",
            val coupon: Coupon?
    ) {
        /**
         * Mirrors Feed.invoke: index 0 is the typename and index 1 is the nullable coupon, written
         * as null when absent.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], coupon?.marshaller())
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                    ResponseField.forObject("coupon", "coupon", emptyMap(), true, emptyList())
            )

            /**
             * Same pattern as CouponList: a non-null typename is required, and coupon stays null
             * when the response has none.
             */
            operator fun invoke(reader: ResponseReader): Feed = reader.run {
                Feed(
                        readString(RESPONSE_FIELDS[0])!!,
                        readObject(RESPONSE_FIELDS[1]) { reader2 ->
                            Coupon(reader2)
                        }
                )
            }

            fun Mapper(): ResponseFieldMapper<Feed> = ResponseFieldMapper { reader ->
                Feed.invoke(reader)
            }
        }
    }

    data class Coupon(
            val __typename: String = "Coupon",
            val id: String?,
            val useStartDate: BackInStockSubscription?,
            val useEndDate: BackInStockSubscription?,
            val kind: String?
    ) {
        /**
         * Writes the fields in the same index order as RESPONSE_FIELDS and Coupon.invoke:
         * typename, id, both timestamps, kind.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], id)
            // The cast to ResponseField.CustomTypeField is required because custom scalars are written through the
            // custom-type overload; these entries are built with ResponseField.CustomTypeField, so it cannot fail.
            writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, useStartDate)
            writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, useEndDate)
            writer.writeString(RESPONSE_FIELDS[4], kind)
        }

        companion object {
            /**
             * Only indexes 2 and 3 are custom-type fields bound to CustomType.TIMESTAMP, and every
             * field except __typename is nullable.
             */
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                    ResponseField.forString("id", "id", emptyMap(), true, emptyList()),
                    ResponseField.forCustomType("useStartDate", "useStartDate", emptyMap(), true, CustomType.TIMESTAMP, emptyList()),
                    ResponseField.forCustomType("useEndDate", "useEndDate", emptyMap(), true, CustomType.TIMESTAMP, emptyList()),
                    ResponseField.forString("kind", "kind", emptyMap(), true, emptyList())
            )

            /**
             * The adapter registered for CustomType.TIMESTAMP must produce a
             * BackInStockSubscription, otherwise the as cast throws ClassCastException; a null
             * timestamp passes the nullable cast.
             */
            operator fun invoke(reader: ResponseReader): Coupon = reader.run {
                Coupon(
                        readString(RESPONSE_FIELDS[0])!!,
                        readString(RESPONSE_FIELDS[1]),
                        readCustomType(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField) as BackInStockSubscription?,
                        readCustomType(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField) as BackInStockSubscription?,
                        readString(RESPONSE_FIELDS[4])
                )
            }

            /**
             * Lets a Coupon be parsed on its own from a reader positioned at a coupon object, with
             * the same result as invoke.
             */
            fun Mapper(): ResponseFieldMapper<Coupon> = ResponseFieldMapper { reader ->
                Coupon.invoke(reader)
            }
        }
    }

    companion object {
        /**
         * Returned unchanged by operationId(); it is not computed from QUERY_DOCUMENT here, so
         * editing the document leaves this value as it is.
         */
        const val OPERATION_ID: String = "722b3daa6a7eddc4920726c8adf9ded8a5a043f964d24dc190fd37a5fc6fbd14"

        /**
         * The backslash-dollar escapes keep GraphQL's $ variables out of Kotlin string templates.
         * Int! and String! match the non-null shopId and type properties. The document is minified
         * once, when the companion is initialized.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query CouponList(\$shopId: Int!, \$type: String!) {\n" +
                "  couponList(shopId: \$shopId, type: \$type) {\n" +
                "    __typename\n" +
                "    feed {\n" +
                "      __typename\n" +
                "      coupon {\n" +
                "        __typename\n" +
                "        id\n" +
                "        useStartDate\n" +
                "        useEndDate\n" +
                "        kind\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}")

        /**
         * The name "CouponList" matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "CouponList"
        }
    }
}
