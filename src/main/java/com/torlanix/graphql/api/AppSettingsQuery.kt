/*
 * Defines a GraphQL query that fetches a shop's mobile app settings by shop id and turns the JSON
 * reply into nested Kotlin data classes. A caller builds AppSettingsQuery with a shopId. The
 * Apollo runtime reads operationId, queryDocument and variables to compose the request body, then
 * passes the reply bytes to parse, which sends a ResponseReader down through Data, AppState,
 * MobileAppSettings and ServiceTypeList. Each nested class keeps a private RESPONSE_FIELDS array
 * whose indexes its reader and its marshaller share, so writing mirrors reading field for field.
 * The only per-instance state is shopId, which the variables object reads when the request is
 * built.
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

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only shopId takes part in equals, hashCode and toString, because the variables property is
 * declared in the class body and not in the primary constructor. For example, two queries built
 * with shopId 42 compare equal.
 */
data class AppSettingsQuery(
    val shopId: Int
) : Query<AppSettingsQuery.Data, AppSettingsQuery.Data, Operation.Variables> {

    /**
     * Returns the fixed hash constant from the companion, which the runtime can send in place of
     * the full document when persisted queries are used.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The raw data type and the wrapped data type are both Data here, so no conversion is needed
     * and a null input gives a null result.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Builds a fresh mapper on each call that starts reading at the root Data fields; the same
     * lambda is also available through Data.Mapper.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { Data(it) }
    }

    /**
     * Parses with the default scalar adapters, which have no custom scalar mappings; the call
     * chain continues through the ByteString overload, then the BufferedSource overload.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * This is the overload the other parse overloads end in: SimpleOperationResponseParser reads
     * the JSON envelope and fills the data through responseFieldMapper, and a malformed stream
     * surfaces as IOException.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Copies the bytes into an in-memory okio Buffer so the stream-based parser can read them.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        val source = Buffer().write(byteString)
        return parse(source, scalarTypeAdapters)
    }

    /**
     * Prepares request body.
     */
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Keeps the same flags as the no-argument overload (persisted-query hash off, document text
     * on) and only swaps the scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)


    /**
     * Lets the caller choose both flags; with autoPersistQueries true and withQueryDocument false,
     * the body can carry the operation id hash in place of the document text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Root of the reply: appState is nullable, so a reply whose appState is null still parses, and
     * the settings are then absent.
     */
    data class Data(
        val appState: AppState?
    ) : Operation.Data {

        /**
         * Writes appState back under the same ResponseField that was used to read it; a null
         * appState writes a null object.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], appState?.marshaller())
            }
        }

        companion object {

            /**
             * Only one entry: appState has no arguments, and its true flag marks it as optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("appState", "appState", null, true, null)
            )

            /**
             * Reads appState lazily through a nested reader; the lambda runs only when the field
             * is present and non-null.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    appState = reader.readObject<AppState>(RESPONSE_FIELDS[0]) { appStateReader ->
                        AppState(appStateReader)
                    }
                )
            }

            /**
             * The capitalised name needs the suppression; it returns the same mapper that
             * responseFieldMapper builds.
             */
            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }
        }

    }

    /**
     * The default __typename only matters when the class is built by hand, because the reader
     * always passes the value from the reply.
     */
    data class AppState(
        val __typename: String = "AppState",
        val mobileAppSettings: MobileAppSettings?
    ) {

        /**
         * The order of writes follows RESPONSE_FIELDS index 0 and then index 1, matching invoke.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], mobileAppSettings?.marshaller())
            }
        }

        companion object {

            /**
             * The argument map tells the runtime that mobileAppSettings takes shopId from the
             * operation variable of the same name, so with shopId 42 the field resolves as
             * mobileAppSettings(shopId: 42), which also affects any cache key built from the field
             * arguments.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("mobileAppSettings", "mobileAppSettings", mapOf<String, Any>(
                    "shopId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "shopId")), true, null)
            )

            /**
             * __typename is declared non-optional, so the !! throws a NullPointerException if the
             * reply lacks it; mobileAppSettings may be null.
             */
            operator fun invoke(reader: ResponseReader): AppState {
                return AppState(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    mobileAppSettings = reader.readObject<MobileAppSettings>(RESPONSE_FIELDS[1]) { settingsReader ->
                        MobileAppSettings(settingsReader)
                    })
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<AppState> = ResponseFieldMapper.invoke { AppState(it) }
        }
    }

    /**
     * Every setting is nullable, so a partial reply from the server still produces an object, and
     * callers must check each field for null.
     */
    data class MobileAppSettings(
        val __typename: String = "MobileAppSettings",
        val cdnDomain: String?,
        val officialShopAvailable: Boolean?,
        val officialShopDomain: String?,
        val isForcedOfficialDomain: Boolean?,
        val mobileDomain: String?,
        val isFBFanPageWebView: Boolean?,
        val isAntiFraud: Boolean?,
        val soldOutType: Int?,
        val isEnabledCartPreview: Boolean?,
        val serviceTypeList: List<ServiceTypeList?>?,
        val isEnabledDefaultRetailStorePage: Boolean?,
        val isEnableAddMultipleQuantities: Boolean?,
        val isPassOuterMemberCode: Boolean?,
        val isEnabledBackInStockAlert: Boolean?

    ) {
        /**
         * Each index here must match the same index in RESPONSE_FIELDS and in invoke; reordering
         * one list without the others would pair values with the wrong field names.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], cdnDomain)
                writer.writeBoolean(RESPONSE_FIELDS[2], officialShopAvailable)
                writer.writeString(RESPONSE_FIELDS[3], officialShopDomain)
                writer.writeBoolean(RESPONSE_FIELDS[4], isForcedOfficialDomain)
                writer.writeString(RESPONSE_FIELDS[5], mobileDomain)
                writer.writeBoolean(RESPONSE_FIELDS[6], isFBFanPageWebView)
                writer.writeBoolean(RESPONSE_FIELDS[7], isAntiFraud)
                writer.writeInt(RESPONSE_FIELDS[8], soldOutType)
                writer.writeBoolean(RESPONSE_FIELDS[9], isEnabledCartPreview)
                // Null list items are written as null objects, and a null list leaves forEach
                // unrun.
                writer.writeList(RESPONSE_FIELDS[10], serviceTypeList) { values, listItemWriter ->
                    values?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
                }
                writer.writeBoolean(RESPONSE_FIELDS[11], isEnabledDefaultRetailStorePage)
                writer.writeBoolean(RESPONSE_FIELDS[12], isEnableAddMultipleQuantities)
                writer.writeBoolean(RESPONSE_FIELDS[13], isPassOuterMemberCode)
                writer.writeBoolean(RESPONSE_FIELDS[14], isEnabledBackInStockAlert)
            }
        }

        companion object {

            /**
             * Fifteen entries, index 0 to 14; only __typename is marked non-optional (false), all
             * others accept null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("cdnDomain", "cdnDomain", null, true, null),
                ResponseField.forBoolean("officialShopAvailable", "officialShopAvailable", null, true, null),
                ResponseField.forString("officialShopDomain", "officialShopDomain", null, true, null),
                ResponseField.forBoolean("isForcedOfficialDomain", "isForcedOfficialDomain", null, true, null),
                ResponseField.forString("mobileDomain", "mobileDomain", null, true, null),
                ResponseField.forBoolean("isFBFanPageWebView", "isFBFanPageWebView", null, true, null),
                ResponseField.forBoolean("isAntiFraud", "isAntiFraud", null, true, null),
                ResponseField.forInt("soldOutType", "soldOutType", null, true, null),
                ResponseField.forBoolean("isEnabledCartPreview", "isEnabledCartPreview", null, true, null),
                ResponseField.forList("serviceTypeList", "serviceTypeList", null, true, null),
                ResponseField.forBoolean("isEnabledDefaultRetailStorePage", "isEnabledDefaultRetailStorePage", null, true, null),
                ResponseField.forBoolean("isEnableAddMultipleQuantities", "isEnableAddMultipleQuantities", null, true, null),
                ResponseField.forBoolean("isPassOuterMemberCode", "isPassOuterMemberCode", null, true, null),
                ResponseField.forBoolean("isEnabledBackInStockAlert", "isEnabledBackInStockAlert", null, true, null)
            )

            /**
             * Nested objects are read in two steps: readList yields a list item reader, and
             * readObject on it builds each ServiceTypeList, keeping null items as null.
             */
            operator fun invoke(reader: ResponseReader): MobileAppSettings {
                return MobileAppSettings(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    cdnDomain = reader.readString(RESPONSE_FIELDS[1]),
                    officialShopAvailable = reader.readBoolean(RESPONSE_FIELDS[2]),
                    officialShopDomain = reader.readString(RESPONSE_FIELDS[3]),
                    isForcedOfficialDomain = reader.readBoolean(RESPONSE_FIELDS[4]),
                    mobileDomain = reader.readString(RESPONSE_FIELDS[5]),
                    isFBFanPageWebView = reader.readBoolean(RESPONSE_FIELDS[6]),
                    isAntiFraud = reader.readBoolean(RESPONSE_FIELDS[7]),
                    soldOutType = reader.readInt(RESPONSE_FIELDS[8]),
                    isEnabledCartPreview = reader.readBoolean(RESPONSE_FIELDS[9]),
                    serviceTypeList = reader.readList<ServiceTypeList>(RESPONSE_FIELDS[10]) { listItemReader ->
                        listItemReader.readObject<ServiceTypeList> { itemReader -> ServiceTypeList(itemReader) }
                    },
                    isEnabledDefaultRetailStorePage = reader.readBoolean(RESPONSE_FIELDS[11]),
                    isEnableAddMultipleQuantities = reader.readBoolean(RESPONSE_FIELDS[12]),
                    isPassOuterMemberCode = reader.readBoolean(RESPONSE_FIELDS[13]),
                    isEnabledBackInStockAlert = reader.readBoolean(RESPONSE_FIELDS[14])
                )
            }

            /**
             * Mapper for reading MobileAppSettings as the root of a reader, outside the Data path.
             */
            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<MobileAppSettings> = ResponseFieldMapper.invoke { MobileAppSettings(it) }
        }
    }

    /**
     * One entry of serviceTypeList; its default __typename is "ServiceType", the GraphQL type
     * name, not the Kotlin class name.
     */
    data class ServiceTypeList(
        val __typename: String = "ServiceType",
        val text: String?,
        val type: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], text)
                writer.writeString(RESPONSE_FIELDS[2], type)
            }
        }

        companion object {

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("text", "text", null, true, null),
                ResponseField.forString("type", "type", null, true, null)
            )

            /**
             * Reads three string fields in index order, with __typename required and text and type
             * allowed to be null.
             */
            operator fun invoke(reader: ResponseReader): ServiceTypeList {
                return ServiceTypeList(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    text = reader.readString(RESPONSE_FIELDS[1]),
                    type = reader.readString(RESPONSE_FIELDS[2])
                )
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<ServiceTypeList> = ResponseFieldMapper.invoke { ServiceTypeList(it) }
        }
    }

    /**
     * Holds the values shared by every instance: the minified document, the operation name and the
     * id hash.
     */
    companion object {
        /*
       * The query document to execute.
       */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query appSettings(\$shopId: Int!) {\n" +
                "  appState {\n" +
                "    __typename\n" +
                "    mobileAppSettings(shopId:\$shopId) {\n" +
                "      __typename\n" +
                "      cdnDomain\n" +
                "      officialShopAvailable\n" +
                "      officialShopDomain\n" +
                "      isForcedOfficialDomain\n" +
                "      mobileDomain\n" +
                "      isFBFanPageWebView\n" +
                "      isAntiFraud\n" +
                "      soldOutType\n" +
                "      isEnabledCartPreview\n" +
                "      serviceTypeList {\n" +
                "        __typename\n" +
                "        text\n" +
                "        type\n" +
                "      }\n" +
                "      isEnabledDefaultRetailStorePage\n" +
                "      isEnableAddMultipleQuantities\n" +
                "      isPassOuterMemberCode\n" +
                "      isEnabledBackInStockAlert\n" +
                "    }\n" +
                "  }\n" +
                "}")

        /**
         * Operation name that represents this query.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            // Must match the name after "query" in QUERY_DOCUMENT, since servers check the
            // operationName sent in the request against the document.
            override fun name(): String {
                return "appSettings"
            }
        }

        /*
       * The unique id that represents this query.
       */
        const val OPERATION_ID: String = "44f44f312b191d1a564a617c4b69bb264c78914eb29d4f846aeabe44e2d911f9"

    }

    // Sends shopId as the query's only variable.
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Read on each call, so the map always reflects this instance's shopId; for shopId 42 the
        // map is shopId to 42, which fills $shopId in the document.
        override fun valueMap(): Map<String, Any?> = mapOf("shopId" to this@AppSettingsQuery.shopId)

        // Writes the same single variable as an Int, matching the Int! type declared in the query
        // document.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeInt("shopId", this@AppSettingsQuery.shopId)
        }
    }

}
