/*
 * Describes a GraphQL query that fetches the welcome page's retail store settings for one shop id
 * and turns the reply into nested immutable data classes. The outer query class supplies the
 * operation id, minified document and name, exposes shopId as its only variable, and hands
 * request-body building and response parsing to Apollo helpers. Parsing runs top-down: Data reads
 * welcomePage, WelcomePage reads retailStoreSetting, and RetailStoreSetting reads each list item
 * as a Channel, each through its own RESPONSE_FIELDS array. Each marshaller writes the same fields
 * back by the same indexes, so every array and its invoke and marshaller code must change
 * together.
 */
package com.torlanix.graphql.api.welcomePage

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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Data is both the raw and the wrapped result type here, so wrapData has nothing to convert and
 * returns its argument.
 */
data class Android_getRetailStoreSettingsQuery(
    val shopId: Int
) : Query<Android_getRetailStoreSettingsQuery.Data, Android_getRetailStoreSettingsQuery.Data, Operation.Variables> {
    // Sends the shop id as the $shopId variable of the query
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // A fresh map is built on each call; the key must match the $shopId name declared in
        // QUERY_DOCUMENT, or the server sees an unbound variable.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["shopId"] = this@Android_getRetailStoreSettingsQuery.shopId
        }

        // Written as an Int to match the non-null Int! in the document; shopId is a non-nullable
        // Kotlin Int, so no null can be sent.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeInt("shopId", this@Android_getRetailStoreSettingsQuery.shopId)
        }
    }

    companion object {
        /**
         * Returned by operationId() and handed to OperationRequestBodyComposer with the operation,
         * so it has to be kept in step with QUERY_DOCUMENT when the query text changes.
         */
        const val OPERATION_ID = "a63385c096e4bd130935590f71165130da692ce6200aa22801cc92b19a9c82d1"
        /**
         * Minified once at class load; every field selected here has a matching ResponseField
         * below, because the reader finds values by these response names.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query android_getRetailStoreSettings(\$shopId: Int!) {\n  welcomePage {\n    __typename\n    retailStoreSetting(shopId: \$shopId) {\n      __typename\n      channels {\n        __typename\n        displayText\n        isShowAddress\n        pageCode\n        typeDef\n        icon\n        actionType\n        selectedColor\n        notSelectedColor\n      }\n    }\n  }\n}")
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "android_getRetailStoreSettings"
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { Data(it) }
    }

    /**
     * Both shortcuts use autoPersistQueries false and withQueryDocument true, so the full document
     * text is sent; this one also uses the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into an okio Buffer so the BufferedSource overload does the work; all
        // four parse overloads end in SimpleOperationResponseParser with this query's mapper.
        val source = Buffer().write(byteString)
        return parse(source, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    data class Data(
        val welcomePage: WelcomePage?
    ) : Operation.Data {
        companion object {
            /**
             * The nullable flag is true, so a missing or null welcomePage gives Data(welcomePage =
             * null) rather than an error.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("welcomePage", "welcomePage", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Data = Data(
                welcomePage = reader.readObject<WelcomePage>(RESPONSE_FIELDS[0]) { reader -> WelcomePage(reader) }
            )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
        }

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], welcomePage?.marshaller())
            }
        }
    }



    data class WelcomePage(
        val __typename: String = "WelcomePage",
        val retailStoreSetting: RetailStoreSetting?
    ) {
        companion object {
            /**
             * The argument map marks shopId as a Variable reference, so Apollo resolves it from
             * this query's variables instead of a literal; the field name and variable name must
             * match the document.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("retailStoreSetting", "retailStoreSetting", mapOf(
                    "shopId" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "shopId"
                    )
                ), true, null)
            )

            /**
             * The !! turns a missing __typename into a NullPointerException, since that field is
             * declared non-null; the default in the constructor is not used on this path.
             */
            operator fun invoke(reader: ResponseReader): WelcomePage = WelcomePage(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                retailStoreSetting = reader.readObject<RetailStoreSetting>(RESPONSE_FIELDS[1]) { reader -> RetailStoreSetting(reader) }
            )

            fun Mapper(): ResponseFieldMapper<WelcomePage> = ResponseFieldMapper { invoke(it) }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // A null retailStoreSetting is written as a null object, which keeps the field
                // present in the output.
                writer.writeObject(RESPONSE_FIELDS[1], retailStoreSetting?.marshaller())
            }
        }
    }

    data class RetailStoreSetting(
        val __typename: String = "RetailStoreSetting",
        val channels: List<Channel?>?
    ) {
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("channels", "channels", null, true, null)
            )

            /**
             * readList calls the lambda once per element; a null list gives channels = null, and a
             * null element stays a null entry rather than being dropped.
             */
            operator fun invoke(reader: ResponseReader): RetailStoreSetting = RetailStoreSetting(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                channels = reader.readList<Channel>(RESPONSE_FIELDS[1]) { reader ->
                    reader.readObject<Channel> { reader -> Channel(reader) }
                }
            )

            fun Mapper(): ResponseFieldMapper<RetailStoreSetting> = ResponseFieldMapper { invoke(it) }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Each item is written with its own marshaller; a null item becomes a null list
                // entry, and a null channels list skips the loop entirely.
                writer.writeList(RESPONSE_FIELDS[1], channels) { value, listItemWriter ->
                    value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
                }
            }
        }
    }

    /**
     * Only __typename is required; every other field may be null, and isShowAddress is the only
     * Boolean among them.
     */
    data class Channel(
        val __typename: String = "RetailStoreChannel",
        val displayText: String?,
        val isShowAddress: Boolean?,
        val pageCode: String?,
        val typeDef: String?,
        val icon: String?,
        val actionType: String?,
        val selectedColor: String?,
        val notSelectedColor: String?
    ) {
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("displayText", "displayText", null, true, null),
                ResponseField.forBoolean("isShowAddress", "isShowAddress", null, true, null),
                ResponseField.forString("pageCode", "pageCode", null, true, null),
                ResponseField.forString("typeDef", "typeDef", null, true, null),
                ResponseField.forString("icon", "icon", null, true, null),
                ResponseField.forString("actionType", "actionType", null, true, null),
                ResponseField.forString("selectedColor", "selectedColor", null, true, null),
                ResponseField.forString("notSelectedColor", "notSelectedColor", null, true, null)
            )

            /**
             * Indexes follow RESPONSE_FIELDS order, so reading index 2 with readBoolean relies on
             * isShowAddress staying third; moving an entry in the array without updating these
             * calls and the marshaller reads the wrong field.
             */
            operator fun invoke(reader: ResponseReader): Channel = Channel(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                displayText = reader.readString(RESPONSE_FIELDS[1]),
                isShowAddress = reader.readBoolean(RESPONSE_FIELDS[2]),
                pageCode = reader.readString(RESPONSE_FIELDS[3]),
                typeDef = reader.readString(RESPONSE_FIELDS[4]),
                icon = reader.readString(RESPONSE_FIELDS[5]),
                actionType = reader.readString(RESPONSE_FIELDS[6]),
                selectedColor = reader.readString(RESPONSE_FIELDS[7]),
                notSelectedColor = reader.readString(RESPONSE_FIELDS[8])
            )

            fun Mapper(): ResponseFieldMapper<Channel> = ResponseFieldMapper { invoke(it) }
        }

        /**
         * Mirrors invoke field for field, so Channel(reader) applied to this output reproduces an
         * equal Channel.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], displayText)
                writer.writeBoolean(RESPONSE_FIELDS[2], isShowAddress)
                writer.writeString(RESPONSE_FIELDS[3], pageCode)
                writer.writeString(RESPONSE_FIELDS[4], typeDef)
                writer.writeString(RESPONSE_FIELDS[5], icon)
                writer.writeString(RESPONSE_FIELDS[6], actionType)
                writer.writeString(RESPONSE_FIELDS[7], selectedColor)
                writer.writeString(RESPONSE_FIELDS[8], notSelectedColor)
            }
        }
    }
}
