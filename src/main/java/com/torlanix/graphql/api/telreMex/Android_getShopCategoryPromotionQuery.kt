/*
 * Defines a GraphQL query for the promotions of one shop category, keyed by shop id and category
 * id, together with the Apollo plumbing to send it and read the reply. The two ints are exposed
 * both as a value map and through a marshaller that writes them as the $shopId and $categoryId
 * variables the query document declares. Replies are parsed by SimpleOperationResponseParser,
 * which uses responseFieldMapper, so reading runs Data to ShopCategory to PromotionList to
 * Fragments to Promotion, with each level reading its own RESPONSE_FIELDS in order. Each level's
 * marshaller walks the same tree back out, writing fields in the order they are read.
 */
package com.torlanix.graphql.api.telreMex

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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.torlanix.graphql.api.fragment.Promotion
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The promotions that run in a shop category, each as the Promotion fragment.
 */
data class Android_getShopCategoryPromotionQuery(
    val shopId: Int,
    val categoryId: Int
) : Query<Android_getShopCategoryPromotionQuery.Data, Android_getShopCategoryPromotionQuery.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // These keys must match the variable names referenced by the shopCategory arguments in
        // Data.RESPONSE_FIELDS and by the document's $shopId and $categoryId; linkedMapOf keeps
        // them in declaration order.
        override fun valueMap(): Map<String, Any?> = linkedMapOf("shopId" to shopId, "categoryId" to categoryId)

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeInt("shopId", shopId)
            writer.writeInt("categoryId", categoryId)
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The raw and wrapped data types are the same class, so the data is passed through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

    /**
     * Every parse overload ends here: the ByteString overloads wrap the bytes in an okio Buffer,
     * and the overloads without adapters pass ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * The shorter overloads fix autoPersistQueries to false and withQueryDocument to true, so the
     * full query text goes into the request body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    data class Data(
        val shopCategory: ShopCategory?
    ) : Operation.Data {
        // Writes shopCategory under the same field definition it was read from; a null category
        // passes a null marshaller.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], shopCategory?.marshaller())
        }

        companion object {
            /**
             * The argument map binds shopCategory's arguments to the operation variables by name,
             * and the true flag marks the field optional, matching the nullable property.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("shopCategory", "shopCategory", mapOf(
                    "shopId" to mapOf("kind" to "Variable", "variableName" to "shopId"),
                    "categoryId" to mapOf("kind" to "Variable", "variableName" to "categoryId")
                ), true, emptyList())
            )

            operator fun invoke(reader: ResponseReader): Data =
                Data(reader.readObject<ShopCategory>(RESPONSE_FIELDS[0]) { ShopCategory(it) })
        }
    }

    /**
     * __typename has a default, but invoke always sets it from the response.
     */
    data class ShopCategory(
        val __typename: String = "ShopCategory",
        val promotionList: List<PromotionList?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeList(RESPONSE_FIELDS[1], promotionList) { values, itemWriter ->
                values?.forEach { itemWriter.writeObject(it?.marshaller()) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("promotionList", "promotionList", null, true, null)
            )

            /**
             * Fields are read in RESPONSE_FIELDS order; __typename is declared non-optional, so !!
             * turns a missing value into an exception, while promotionList and each of its items
             * may be null.
             */
            operator fun invoke(reader: ResponseReader): ShopCategory = ShopCategory(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readList<PromotionList>(RESPONSE_FIELDS[1]) { item -> item.readObject<PromotionList> { PromotionList(it) } }
            )
        }
    }

    data class PromotionList(
        val __typename: String = "Promotion",
        val fragments: Fragments
    ) {
        /**
         * The typename is written first, then the fragment's fields are written into the same
         * object, mirroring how invoke reads them.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Fragments reads from the same reader, so the Promotion fields come from this list
             * item's object and not from a nested one.
             */
            operator fun invoke(reader: ResponseReader): PromotionList =
                PromotionList(reader.readString(RESPONSE_FIELDS[0])!!, Fragments(reader))
        }

        data class Fragments(
            val promotion: Promotion
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeFragment(promotion.marshaller())
            }

            companion object {
                /**
                 * The fragment is read from the __typename field, and the empty condition list
                 * applies it to every item whatever its type.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )

                /**
                 * Because the fragment is unconditional, every item is expected to carry a
                 * Promotion, and the result is asserted non-null.
                 */
                operator fun invoke(reader: ResponseReader): Fragments =
                    Fragments(reader.readFragment<Promotion>(RESPONSE_FIELDS[0]) { Promotion(it) }!!)
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = "27a31d794089e46cefd1f7b7c9fc6e36f47488fbcbe484db8db06710e8ddd9bf"

        /**
         * Promotion.FRAGMENT_DEFINITION is appended because the document spreads ...Promotion, and
         * a GraphQL document must define every fragment it uses; minify compacts the multiline
         * layout.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query android_getShopCategoryPromotion(\$shopId: Int!, \$categoryId: Int!) {\n" +
                "  shopCategory(shopId: \$shopId, categoryId: \$categoryId) {\n" +
                "    __typename\n" +
                "    promotionList {\n" +
                "      __typename\n" +
                "      ...Promotion\n" +
                "    }\n" +
                "  }\n" +
                "}" +
                "\n" + Promotion.FRAGMENT_DEFINITION)

        /**
         * This name equals the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "android_getShopCategoryPromotion"
        }
    }
}
