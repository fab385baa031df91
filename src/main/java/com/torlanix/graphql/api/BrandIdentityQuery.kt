/*
 * Defines one GraphQL query for the Apollo client that takes an integer shop id and reads a
 * welcome page, its brand identity settings for that shop, and three link entries, each holding
 * display text and a url. A caller builds the query with shopId. The variables object exposes that
 * id both as a map and through a marshaller, and the request body composer pairs it with the
 * minified QUERY_DOCUMENT. On the way back, parse hands the JSON to SimpleOperationResponseParser,
 * which uses responseFieldMapper to build Data. Each nested companion invoke then reads its own
 * RESPONSE_FIELDS by index, while each marshaller writes the same descriptors in the same order.
 */
package com.torlanix.graphql.api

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

/**
 * shopId is the only constructor property, so data-class equality and hashCode depend on it alone:
 * two queries built with the same shopId compare equal.
 */
data class BrandIdentityQuery(
    val shopId: Int
): Query<BrandIdentityQuery.Data, BrandIdentityQuery.Data, Operation.Variables> {
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // This builds the root Data straight from the response reader, exactly as Data.Mapper()
        // does; nested objects are built by the companion invoke functions further down.
        return ResponseFieldMapper.invoke { reader -> Data(reader) }
    }

    /**
     * Returned unchanged, because this Query uses Data both as its raw data type and as its
     * wrapped type.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * All parse overloads end here, and the library parser calls responseFieldMapper to turn the
     * response's data object into Data.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * The bytes are copied into an okio Buffer so the BufferedSource overload does the actual
     * parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * This overload and the ByteString one use ScalarTypeAdapters.DEFAULT; the selections below
     * use only Int and String, so no custom scalar adapter is involved.
     */
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * The two flags go straight to the library composer, which decides from them how the request
     * body is built.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * This overload and the one below fix autoPersistQueries to false and withQueryDocument to
     * true, so the body always carries the full query document text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Marked transient, so JVM serialization of the query leaves this anonymous object out; only
     * shopId is a serialized constructor property.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The map is built fresh on each call from the current shopId. The key must match both the
        // $shopId declared in QUERY_DOCUMENT and the variableName in WelcomePage's argument map.
        override fun valueMap(): Map<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                this["shopId"] = this@BrandIdentityQuery.shopId
            }
        }

        // This writes the same single variable as the value map, as a JSON Int under "shopId"; the
        // two methods must stay in agreement.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { writer ->
                writer.writeInt("shopId", this@BrandIdentityQuery.shopId)
            }
        }
    }
    /**
     * Root of the result, holding one optional welcomePage. Null is kept when the server returns
     * no welcome page.
     */
    data class Data(
        val welcomePage: WelcomePage?
    ): Operation.Data {
        /**
         * When welcomePage is null, the nested marshaller call short-circuits, so a null object is
         * written for the field.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], this@Data.welcomePage?.marshaller())
            }
        }

        companion object {
            /**
             * The forObject arguments are response name, field name, argument map, optional flag
             * and conditions. Index 0 is shared by invoke and marshaller, so reordering this array
             * breaks both.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("welcomePage", "welcomePage", emptyMap<String, Any>(), true, emptyList())
            )

            /**
             * readObject gives null for a null field; otherwise it passes a nested reader to the
             * lambda, which builds WelcomePage.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    welcomePage = reader.readObject<WelcomePage>(RESPONSE_FIELDS[0]) { WelcomePage(it) })
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke { reader -> Data(reader) }
            }
        }
    }

    /**
     * The __typename default applies only when an instance is built directly; invoke always takes
     * the value from the response.
     */
    data class WelcomePage(
        val __typename: String = "WelcomePage",
        val customizedBrandIdentityDisplaySettings: CustomizedBrandIdentityDisplaySettings?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@WelcomePage.__typename)
                writer.writeObject(RESPONSE_FIELDS[1], this@WelcomePage.customizedBrandIdentityDisplaySettings?.marshaller())
            }
        }

        companion object {
            /**
             * The shopId argument is a Variable reference, not a literal, so the field argument
             * resolves to whatever shopId this query instance carries at run time.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forObject("customizedBrandIdentityDisplaySettings", "customizedBrandIdentityDisplaySettings", mapOf<String, Any>(
                    "shopId" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "shopId"
                    )
                ), true, emptyList())
            )

            /**
             * __typename is declared non-optional, so a null or missing value makes the !! throw a
             * NullPointerException and aborts building the object.
             */
            operator fun invoke(reader: ResponseReader): WelcomePage {
                return WelcomePage(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    customizedBrandIdentityDisplaySettings = reader.readObject<CustomizedBrandIdentityDisplaySettings>(RESPONSE_FIELDS[1]) { CustomizedBrandIdentityDisplaySettings(it) })
            }

            fun Mapper(): ResponseFieldMapper<WelcomePage> {
                return ResponseFieldMapper.invoke { reader -> WelcomePage(reader) }
            }
        }
    }

    /**
     * This holds the three optional link entries. A null entry means the server returned null for
     * that selection.
     */
    data class CustomizedBrandIdentityDisplaySettings(
        val __typename: String = "CustomizedBrandIdentityDisplaySetting",
        val vipMemberCustomLinkGroup01: VipMemberCustomLinkGroup01?,
        val vipMemberCustomLinkGroup02: VipMemberCustomLinkGroup02?,
        val outerUserPoint: OuterUserPoint?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@CustomizedBrandIdentityDisplaySettings.__typename)
                writer.writeObject(RESPONSE_FIELDS[1], this@CustomizedBrandIdentityDisplaySettings.vipMemberCustomLinkGroup01?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[2], this@CustomizedBrandIdentityDisplaySettings.vipMemberCustomLinkGroup02?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[3], this@CustomizedBrandIdentityDisplaySettings.outerUserPoint?.marshaller())
            }
        }

        /**
         * The order is __typename, group 01, group 02, outerUserPoint. Both invoke and marshaller
         * index into this order, so they must change together.
         */
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forObject("vipMemberCustomLinkGroup01", "vipMemberCustomLinkGroup01", emptyMap<String, Any>(), true, emptyList()),
                ResponseField.forObject("vipMemberCustomLinkGroup02", "vipMemberCustomLinkGroup02", emptyMap<String, Any>(), true, emptyList()),
                ResponseField.forObject("outerUserPoint", "outerUserPoint", emptyMap<String, Any>(), true, emptyList())
            )

            /**
             * Each of the three objects is read independently, so any subset of them may come back
             * null while the others are still built.
             */
            operator fun invoke(reader: ResponseReader): CustomizedBrandIdentityDisplaySettings {
                return CustomizedBrandIdentityDisplaySettings(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    vipMemberCustomLinkGroup01 = reader.readObject<VipMemberCustomLinkGroup01>(RESPONSE_FIELDS[1]) { VipMemberCustomLinkGroup01(it) },
                    vipMemberCustomLinkGroup02 = reader.readObject<VipMemberCustomLinkGroup02>(RESPONSE_FIELDS[2]) { VipMemberCustomLinkGroup02(it) },
                    outerUserPoint = reader.readObject<OuterUserPoint>(RESPONSE_FIELDS[3]) { OuterUserPoint(it) })
            }

            fun Mapper(): ResponseFieldMapper<CustomizedBrandIdentityDisplaySettings> {
                return ResponseFieldMapper.invoke { reader -> CustomizedBrandIdentityDisplaySettings(reader) }
            }
        }
    }

    /**
     * This class and the two below have the same fields and the same default __typename, but each
     * is a separate type tied to its own selection in the query.
     */
    data class VipMemberCustomLinkGroup01(
        val __typename: String = "BrandIdentityConfig",
        val displayText: String?,
        val url: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@VipMemberCustomLinkGroup01.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@VipMemberCustomLinkGroup01.displayText)
                writer.writeString(RESPONSE_FIELDS[2], this@VipMemberCustomLinkGroup01.url)
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forString("displayText", "displayText", null, true, emptyList()),
                ResponseField.forString("url", "url", null, true, emptyList())
            )

            /**
             * displayText and url are optional in RESPONSE_FIELDS, so null values are passed
             * through unchanged; only __typename is forced non-null.
             */
            operator fun invoke(reader: ResponseReader): VipMemberCustomLinkGroup01 {
                return VipMemberCustomLinkGroup01(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    displayText = reader.readString(RESPONSE_FIELDS[1]),
                    url = reader.readString(RESPONSE_FIELDS[2]))
            }

            fun Mapper(): ResponseFieldMapper<VipMemberCustomLinkGroup01> {
                return ResponseFieldMapper.invoke { reader -> VipMemberCustomLinkGroup01(reader) }
            }
        }
    }

    /**
     * This is structurally identical to VipMemberCustomLinkGroup01 and is read from the
     * vipMemberCustomLinkGroup02 selection.
     */
    data class VipMemberCustomLinkGroup02(
        val __typename: String = "BrandIdentityConfig",
        val displayText: String?,
        val url: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@VipMemberCustomLinkGroup02.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@VipMemberCustomLinkGroup02.displayText)
                writer.writeString(RESPONSE_FIELDS[2], this@VipMemberCustomLinkGroup02.url)
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forString("displayText", "displayText", null, true, emptyList()),
                ResponseField.forString("url", "url", null, true, emptyList())
            )

            /**
             * It follows the same read rules as group 01: __typename is required, while
             * displayText and url may be null.
             */
            operator fun invoke(reader: ResponseReader): VipMemberCustomLinkGroup02 {
                return VipMemberCustomLinkGroup02(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    displayText = reader.readString(RESPONSE_FIELDS[1]),
                    url = reader.readString(RESPONSE_FIELDS[2]))
            }

            fun Mapper(): ResponseFieldMapper<VipMemberCustomLinkGroup02> {
                return ResponseFieldMapper.invoke { reader -> VipMemberCustomLinkGroup02(reader) }
            }
        }
    }

    /**
     * This has the same three-field shape as the link groups and is read from the outerUserPoint
     * selection.
     */
    data class OuterUserPoint(
        val __typename: String = "BrandIdentityConfig",
        val displayText: String?,
        val url: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@OuterUserPoint.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@OuterUserPoint.displayText)
                writer.writeString(RESPONSE_FIELDS[2], this@OuterUserPoint.url)
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList()),
                ResponseField.forString("displayText", "displayText", null, true, emptyList()),
                ResponseField.forString("url", "url", null, true, emptyList())
            )

            /**
             * __typename must be present, while displayText and url may each be null.
             */
            operator fun invoke(reader: ResponseReader): OuterUserPoint {
                return OuterUserPoint(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    displayText = reader.readString(RESPONSE_FIELDS[1]),
                    url = reader.readString(RESPONSE_FIELDS[2]))
            }

            fun Mapper(): ResponseFieldMapper<OuterUserPoint> {
                return ResponseFieldMapper.invoke { reader -> OuterUserPoint(reader) }
            }
        }
    }
    companion object {
        /**
         * A fixed identifier that operationId() returns for this operation.
         */
        const val OPERATION_ID: String = "6a4ede379d3112fab77aef90addc380c0170a7b7705489ce24aac99aa99b5a8a"

        /**
         * Minified once, when the companion is initialised. The selections here must match every
         * RESPONSE_FIELDS array, or the reader looks for fields the server never sends. The \$
         * escapes keep Kotlin from treating $shopId as a string template.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query brandIdentity(\$shopId: Int!) {\n  welcomePage {\n    __typename\n    customizedBrandIdentityDisplaySettings(shopId:\$shopId) {\n      __typename\n      vipMemberCustomLinkGroup01 {\n        __typename\n        displayText\n        url\n      }\n      vipMemberCustomLinkGroup02 {\n        __typename\n        displayText\n        url\n      }\n      outerUserPoint {\n        __typename\n        displayText\n        url\n      }\n    }\n  }\n}")

        /**
         * The name returned here matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "brandIdentity"
            }
        }
    }
}
