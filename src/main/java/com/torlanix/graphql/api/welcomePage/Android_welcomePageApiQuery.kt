/*
 * Builds and decodes one GraphQL query that takes a shop id, app version, source and device
 * string. It asks for a CMS state under appState and for four shop settings under welcomePage. The
 * query instance holds the four values, exposes them as operation variables, and passes itself to
 * Apollo's request-body composer and response parser. Parsing runs SimpleOperationResponseParser,
 * then responseFieldMapper, then Data.invoke, which builds a tree of data classes through each
 * nested type's companion invoke. Each nested type keeps a private RESPONSE_FIELDS array whose
 * indexes are shared by its invoke and its marshaller, so both must stay aligned with each other
 * and with the field list in QUERY_DOCUMENT.
 */
package com.torlanix.graphql.api.welcomePage

import com.torlanix.graphql.api.type.CustomType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality, hashCode and copy come from the four constructor values only. The variables object
 * below is not a constructor property, so it is left out of them, and a copy gets a new variables
 * object bound to the copy's own values.
 */
@Suppress("ALL")
data class Android_welcomePageApiQuery(
        val shopId: Int,
        val appVer: String,
        val source: String,
        val device: String
) : Query<Android_welcomePageApiQuery.Data, Android_welcomePageApiQuery.Data, Operation.Variables> {

        /**
         * Returns the fixed OPERATION_ID string from the companion; it does not depend on the
         * variable values, so every instance reports the same id.
         */
        override fun operationId(): String = OPERATION_ID

        /**
         * Returns the document minified once in the companion, so all instances share one string.
         * The variable names in it ($shopId, $appVer, $source, $device) must match the keys that
         * the variables object writes.
         */
        override fun queryDocument(): String = QUERY_DOCUMENT

        override fun name(): OperationName = OPERATION_NAME

        /**
         * Data(reader) passes a single ResponseReader, which matches no constructor of Data, so it
         * resolves to Data.Companion.invoke and starts the nested read.
         */
        override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }

        /**
         * The query's result type is the same as its data type, so wrapping returns its input
         * unchanged, and a null data block stays null.
         */
        override fun wrapData(data: Data?): Data? = data

        @Transient
        private val variables = object : Operation.Variables() {
                // shopId is written through writeCustom with the CustomType.NN_INT descriptor
                // instead of writeInt, so its encoding goes through the scalar adapters handed to
                // composeRequestBody. The three strings are written as they are.
                override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
                        override fun marshal(writer: InputFieldWriter) {
                                writer.writeCustom("shopId", CustomType.NN_INT, shopId)
                                writer.writeString("appVer", appVer)
                                writer.writeString("source", source)
                                writer.writeString("device", device)
                        }
                }

                // Uses the same four keys as the marshaller above, here as plain values. Both
                // lists must change together when a variable is added or renamed, or the request
                // body and valueMap will disagree.
                override fun valueMap(): Map<String, Any> = mapOf(
                        "shopId" to shopId,
                        "appVer" to appVer,
                        "source" to source,
                        "device" to device
                )
        }

        /**
         * Returns the same object on every call for this instance, so it always reflects this
         * query's constructor values.
         */
        override fun variables(): Operation.Variables = variables

        /**
         * The overloads without flags pass false and then true as compose's second and third
         * arguments. In Apollo's composer these are, in order, whether to use automatic persisted
         * queries and whether to send the query document, so by default the full document text
         * goes in the body.
         */
        override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

        /**
         * The two Boolean parameters are forwarded by position as compose's second and third
         * arguments, so their effect comes from that order, not from their names.
         */
        override fun composeRequestBody(skuOptionSettings: Boolean, skuPickerInvisible: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, skuOptionSettings, skuPickerInvisible, scalarTypeAdapters)

        @Throws(IOException::class)
        override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
                // Copies the bytes into an in-memory okio Buffer so that the BufferedSource
                // overload, which does the actual parsing, can read them.
                val source = Buffer().apply { write(byteString) }
                return parse(source, scalarTypeAdapters)
        }

        /**
         * The convenience overloads use ScalarTypeAdapters.DEFAULT. CmsState casts its two JSON
         * fields to CmsAttributeParser, so a response with those fields non-null needs adapters
         * that produce that type, passed through an overload that takes them.
         */
        @Throws(IOException::class)
        override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

        @Throws(IOException::class)
        override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

        /**
         * Every parse overload ends here. The parser reads the response envelope and hands its
         * data object to responseFieldMapper; exceptions thrown while mapping, such as a failed !!
         * or cast in a nested invoke, propagate out of this call.
         */
        @Throws(IOException::class)
        override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

        /**
         * Root of the result. Both fields are declared optional (the true argument in
         * RESPONSE_FIELDS), so either one is null when the server returns null for it.
         */
        data class Data(
                val appState: AppState?,
                val welcomePage: WelcomePage?
        ) : Operation.Data {
                // Writes the tree back through a ResponseWriter using the RESPONSE_FIELDS
                // descriptors. A null child gives a null marshaller, and the field is written as
                // null.
                override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                        override fun marshal(writer: ResponseWriter) {
                                writer.writeObject(RESPONSE_FIELDS[0], appState?.marshaller())
                                writer.writeObject(RESPONSE_FIELDS[1], welcomePage?.marshaller())
                        }
                }
                companion object {
                        /**
                         * Index 0 is appState and index 1 is welcomePage; invoke and marshaller
                         * both address the fields by these positions. Neither root field takes
                         * arguments, which is why both argument maps are empty.
                         */
                        private val RESPONSE_FIELDS = arrayOf(
                                ResponseField.forObject("appState", "appState", emptyMap(), true, emptyList()),
                                ResponseField.forObject("welcomePage", "welcomePage", emptyMap(), true, emptyList())
                        )

                        /**
                         * Reads each root field by its descriptor. For a non-null object it calls
                         * the child's companion invoke on a reader scoped to that object; a null
                         * field skips the child and yields null.
                         */
                        operator fun invoke(reader: ResponseReader): Data {
                                val appState = reader.readObject<AppState>(RESPONSE_FIELDS[0], AppState.Companion::invoke)
                                val welcomePage = reader.readObject<WelcomePage>(RESPONSE_FIELDS[1], WelcomePage.Companion::invoke)
                                return Data(
                                        appState = appState,
                                        welcomePage = welcomePage
                                )
                        }

                        /**
                         * Does the same reading as invoke, wrapped as a ResponseFieldMapper for
                         * APIs that take one; every nested type's Mapper follows this pattern.
                         */
                        fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> invoke(reader) }
                }
        }

        /**
         * The __typename default applies only when an instance is built by hand; invoke always
         * passes the value read from the response.
         */
        data class AppState(
                val __typename: String = "AppState",
                val cmsState: CmsState?
        )
        {
                fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                        override fun marshal(writer: ResponseWriter) {
                                writer.writeString(RESPONSE_FIELDS[0], __typename)
                                writer.writeObject(RESPONSE_FIELDS[1], cmsState?.marshaller())
                        }
                }
            companion object {
                /**
                 * The argument map binds cmsState's shopId argument to the query variable of the
                 * same name, matching cmsState(shopId:$shopId) in QUERY_DOCUMENT. The value is
                 * looked up by that name among the operation's variables, for example when a
                 * normalized cache builds the field's key.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                        ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                        ResponseField.forObject("cmsState", "cmsState", mapOf(
                                "shopId" to mapOf(
                                        "kind" to "Variable",
                                        "variableName" to "shopId"
                                )
                        ), true, emptyList())
                )

                operator fun invoke(reader: ResponseReader): AppState {
                    // __typename is declared non-optional, so a response without it makes !! throw
                    // a NullPointerException, which aborts the whole parse.
                    val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                    val cmsState = reader.readObject<CmsState>(RESPONSE_FIELDS[1]) { r -> CmsState.invoke(r) }

                    return AppState(
                            __typename = __typename,
                            cmsState = cmsState
                    )
                }

                fun Mapper(): ResponseFieldMapper<AppState> = ResponseFieldMapper { reader -> invoke(reader) }
            }
        }

        /**
         * Holds the CMS block. themeColorInfo and globalStyleData are CmsAttributeParser values
         * decoded from JSON custom-scalar fields; the other fields are plain nullable scalars. The
         * default __typename matters only for instances built by hand.
         */
        data class CmsState(
                val __typename: String = "CMSState",
                val result: Boolean?,
                val themeColorInfo: app.graphql.scalar.CmsAttributeParser?,
                val globalStyleData: app.graphql.scalar.CmsAttributeParser?,
                val errorMessage: String?,
                val isShowTagCategory: Boolean?
        ) {
                fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                        override fun marshal(writer: ResponseWriter) {
                                writer.writeString(RESPONSE_FIELDS[0], __typename)
                                writer.writeBoolean(RESPONSE_FIELDS[1], result)
                                // The cast is needed because custom-scalar writes take the
                                // custom-type descriptor; declaring this entry with the plain ResponseField
                                // constructor instead of ResponseField.CustomTypeField would make the cast fail at runtime.
                                writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, themeColorInfo)
                                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, globalStyleData)
                                writer.writeString(RESPONSE_FIELDS[4], errorMessage)
                                writer.writeBoolean(RESPONSE_FIELDS[5], isShowTagCategory)
                        }
                }

                companion object {
                        /**
                         * Indexes 2 and 3 are built with forCustomType and CustomType.JSON, so
                         * they are CustomTypeField instances and the casts in invoke and
                         * marshaller succeed. Example: inserting a new field at index 1 would move
                         * result to index 2. RESPONSE_FIELDS[2] would then be a plain Boolean
                         * descriptor, and its cast would throw.
                         */
                        private val RESPONSE_FIELDS = arrayOf(
                                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                                ResponseField.forBoolean("result", "result", emptyMap(), true, emptyList()),
                                ResponseField.forCustomType("themeColorInfo", "themeColorInfo", emptyMap(), true, CustomType.JSON, emptyList()),
                                ResponseField.forCustomType("globalStyleData", "globalStyleData", emptyMap(), true, CustomType.JSON, emptyList()),
                                ResponseField.forString("errorMessage", "errorMessage", emptyMap(), true, emptyList()),
                                ResponseField.forBoolean("isShowTagCategory", "isShowTagCategory", emptyMap(), true, emptyList())
                        )

                        operator fun invoke(reader: ResponseReader): CmsState {
                                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                                val result = reader.readBoolean(RESPONSE_FIELDS[1])
                                // readCustomType returns whatever the registered adapter for
                                // CustomType.JSON decodes. The outer cast requires that value to
                                // be a CmsAttributeParser; a null field passes through as null,
                                // and any other type throws ClassCastException and ends the parse.
                                val themeColorInfo = reader.readCustomType(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField) as app.graphql.scalar.CmsAttributeParser?
                                val globalStyleData = reader.readCustomType(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField) as app.graphql.scalar.CmsAttributeParser?
                                val errorMessage = reader.readString(RESPONSE_FIELDS[4])
                                val isShowTagCategory = reader.readBoolean(RESPONSE_FIELDS[5])
                                return CmsState(
                                        __typename = __typename,
                                        result = result,
                                        themeColorInfo = themeColorInfo,
                                        globalStyleData = globalStyleData,
                                        errorMessage = errorMessage,
                                        isShowTagCategory = isShowTagCategory
                                )
                        }

                        fun Mapper(): ResponseFieldMapper<CmsState> = ResponseFieldMapper { reader -> invoke(reader) }
                    }
        }


        /**
         * Groups four shop settings, each an optional object that is null when the server returns
         * null for it.
         */
        data class WelcomePage(
                val __typename: String = "WelcomePage",
                val shopStaticSetting: ShopStaticSetting?,
                val shopContractSetting: ShopContractSetting?,
                val shopContract: ShopContract?,
                val promoteCodeSetting: PromoteCodeSetting?
        )
        {
                fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                        override fun marshal(writer: ResponseWriter) {
                                writer.writeString(RESPONSE_FIELDS[0], __typename)
                                writer.writeObject(RESPONSE_FIELDS[1], shopStaticSetting?.marshaller())
                                writer.writeObject(RESPONSE_FIELDS[2], shopContractSetting?.marshaller())
                                writer.writeObject(RESPONSE_FIELDS[3], shopContract?.marshaller())
                                writer.writeObject(RESPONSE_FIELDS[4], promoteCodeSetting?.marshaller())
                        }
                }
            companion object  {
                /**
                 * shopStaticSetting is the only field bound to all four variables; the other three
                 * take only shopId. Each entry names the query variable its value comes from, and
                 * each must agree with the arguments written for that field in QUERY_DOCUMENT.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                        ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                        ResponseField.forObject("shopStaticSetting", "shopStaticSetting", mapOf(
                                "shopId" to mapOf(
                                        "kind" to "Variable",
                                        "variableName" to "shopId"
                                ),
                                "appVer" to mapOf(
                                        "kind" to "Variable",
                                        "variableName" to "appVer"
                                ),
                                "source" to mapOf(
                                        "kind" to "Variable",
                                        "variableName" to "source"
                                ),
                                "device" to mapOf(
                                        "kind" to "Variable",
                                        "variableName" to "device"
                                )
                        ), true, emptyList()),
                        ResponseField.forObject("shopContractSetting", "shopContractSetting", mapOf(
                                "shopId" to mapOf(
                                        "kind" to "Variable",
                                        "variableName" to "shopId"
                                )
                        ), true, emptyList()),
                        ResponseField.forObject("shopContract", "shopContract", mapOf(
                                "shopId" to mapOf(
                                        "kind" to "Variable",
                                        "variableName" to "shopId"
                                )
                        ), true, emptyList()),
                        ResponseField.forObject("promoteCodeSetting", "promoteCodeSetting", mapOf(
                                "shopId" to mapOf(
                                        "kind" to "Variable",
                                        "variableName" to "shopId"
                                )
                        ), true, emptyList())
                )

                /**
                 * Reads the five fields by index. Each nested lambda runs only when its field is a
                 * non-null object, and a leaf's !! on __typename can still abort the read.
                 */
                operator fun invoke(reader: ResponseReader): WelcomePage {
                    val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                    val shopStaticSetting = reader.readObject<ShopStaticSetting>(RESPONSE_FIELDS[1]) { r -> ShopStaticSetting.invoke(r) }
                    val shopContractSetting = reader.readObject<ShopContractSetting>(RESPONSE_FIELDS[2]) { r -> ShopContractSetting.invoke(r) }
                    val shopContract = reader.readObject<ShopContract>(RESPONSE_FIELDS[3]) { r -> ShopContract.invoke(r) }
                    val promoteCodeSetting = reader.readObject<PromoteCodeSetting>(RESPONSE_FIELDS[4]) { r -> PromoteCodeSetting.invoke(r) }

                    return WelcomePage(
                            __typename = __typename,
                            shopStaticSetting = shopStaticSetting,
                            shopContractSetting = shopContractSetting,
                            shopContract = shopContract,
                            promoteCodeSetting = promoteCodeSetting
                    )
                }

                fun Mapper(): ResponseFieldMapper<WelcomePage> = ResponseFieldMapper { reader -> invoke(reader) }
            }
        }

        /**
         * A null isMGOEnabled means the server sent null or nothing for it, which is kept distinct
         * from false; the other Boolean? flags below follow the same rule.
         */
        data class PromoteCodeSetting(
                val __typename: String = "PromoteCodeSetting",
                val isMGOEnabled: Boolean?
        )
        {
                fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                        override fun marshal(writer: ResponseWriter) {
                                writer.writeString(RESPONSE_FIELDS[0], __typename)
                                writer.writeBoolean(RESPONSE_FIELDS[1], isMGOEnabled)
                        }
                }
            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                        ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                        ResponseField.forBoolean("isMGOEnabled", "isMGOEnabled", emptyMap(), true, emptyList())
                )

                /**
                 * Only __typename is required here; a missing flag reads as null rather than
                 * failing the parse.
                 */
                operator fun invoke(reader: ResponseReader): PromoteCodeSetting {
                    val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                    val isMGOEnabled = reader.readBoolean(RESPONSE_FIELDS[1])

                    return PromoteCodeSetting(
                            __typename = __typename,
                            isMGOEnabled = isMGOEnabled
                    )
                }

                fun Mapper(): ResponseFieldMapper<PromoteCodeSetting> = ResponseFieldMapper { reader -> invoke(reader) }
            }
        }

        data class ShopContract(
                val __typename: String = "ShopContract",
                val isLocationMember: Boolean?,
                val isMemberModule: Boolean?
        )
        {
                /**
                 * Writing back uses the same indexes as invoke: 1 for isLocationMember and 2 for
                 * isMemberModule. Because both are Booleans, swapping the indexes in only one of
                 * the two places would silently exchange the flags instead of failing.
                 */
                fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                        override fun marshal(writer: ResponseWriter) {
                                writer.writeString(RESPONSE_FIELDS[0], __typename)
                                writer.writeBoolean(RESPONSE_FIELDS[1], isLocationMember)
                                writer.writeBoolean(RESPONSE_FIELDS[2], isMemberModule)
                        }
                }
            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                        ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                        ResponseField.forBoolean("isLocationMember", "isLocationMember", emptyMap(), true, emptyList()),
                        ResponseField.forBoolean("isMemberModule", "isMemberModule", emptyMap(), true, emptyList())
                )

                /**
                 * Reads the two flags independently, so either may be null while the other is set.
                 */
                operator fun invoke(reader: ResponseReader): ShopContract {
                    val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                    val isLocationMember = reader.readBoolean(RESPONSE_FIELDS[1])
                    val isMemberModule = reader.readBoolean(RESPONSE_FIELDS[2])

                    return ShopContract(
                            __typename = __typename,
                            isLocationMember = isLocationMember,
                            isMemberModule = isMemberModule
                    )
                }

                fun Mapper(): ResponseFieldMapper<ShopContract> = ResponseFieldMapper { reader -> invoke(reader) }
            }
        }

        data class ShopContractSetting(
                val __typename: String = "ShopContractSetting",
                val isCRMEnabled: Boolean?
        )
        {
                /**
                 * Writes __typename first and then the flag, at the indexes invoke reads them
                 * from, so a parsed instance written back keeps the same field names and values.
                 */
                fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                        override fun marshal(writer: ResponseWriter) {
                                writer.writeString(RESPONSE_FIELDS[0], __typename)
                                writer.writeBoolean(RESPONSE_FIELDS[1], isCRMEnabled)
                        }
                }
            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                        ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                        ResponseField.forBoolean("isCRMEnabled", "isCRMEnabled", emptyMap(), true, emptyList())
                )

                operator fun invoke(reader: ResponseReader): ShopContractSetting {
                    val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                    val isCRMEnabled = reader.readBoolean(RESPONSE_FIELDS[1])

                    return ShopContractSetting(
                            __typename = __typename,
                            isCRMEnabled = isCRMEnabled
                    )
                }

                fun Mapper(): ResponseFieldMapper<ShopContractSetting> = ResponseFieldMapper { reader -> invoke(reader) }
            }
        }

        /**
         * Both flags come from the field that takes all four variables, so their values can differ
         * between queries that share a shop id but have different appVer, source or device.
         */
        data class ShopStaticSetting(
                val __typename: String = "ShopStaticSetting",
                val isThirdPartyBasedAuthEnabled: Boolean?,
                val isThirdPartyAppSSOEnabled: Boolean?
        )
        {
                /**
                 * Index 1 is isThirdPartyBasedAuthEnabled and index 2 is
                 * isThirdPartyAppSSOEnabled, matching the order in RESPONSE_FIELDS and in the
                 * query's selection set.
                 */
                fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                        override fun marshal(writer: ResponseWriter) {
                                writer.writeString(RESPONSE_FIELDS[0], __typename)
                                writer.writeBoolean(RESPONSE_FIELDS[1], isThirdPartyBasedAuthEnabled)
                                writer.writeBoolean(RESPONSE_FIELDS[2], isThirdPartyAppSSOEnabled)
                        }
                }
            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                        ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                        ResponseField.forBoolean("isThirdPartyBasedAuthEnabled", "isThirdPartyBasedAuthEnabled", emptyMap(), true, emptyList()),
                        ResponseField.forBoolean("isThirdPartyAppSSOEnabled", "isThirdPartyAppSSOEnabled", emptyMap(), true, emptyList())
                )

                operator fun invoke(reader: ResponseReader): ShopStaticSetting {
                    val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                    val isThirdPartyBasedAuthEnabled = reader.readBoolean(RESPONSE_FIELDS[1])
                    val isThirdPartyAppSSOEnabled = reader.readBoolean(RESPONSE_FIELDS[2])

                    return ShopStaticSetting(
                            __typename = __typename,
                            isThirdPartyBasedAuthEnabled = isThirdPartyBasedAuthEnabled,
                            isThirdPartyAppSSOEnabled = isThirdPartyAppSSOEnabled
                    )
                }

                fun Mapper(): ResponseFieldMapper<ShopStaticSetting> = ResponseFieldMapper { reader -> invoke(reader) }
            }
        }

        /**
         * The parameterless overload uses the same false and true flags as the adapter-taking one,
         * but with ScalarTypeAdapters.DEFAULT, so the custom write of shopId goes through the
         * default adapters.
         */
        override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

        companion object {
                const val OPERATION_ID = "b62bd8fa450c84369cd6d3f96ebbc68abdc7385c948938566294ef8086bbc15a"
                // Built once when the companion loads; the minifier collapses the readable text's
                // whitespace and newlines. The escaped dollar signs stop Kotlin from treating
                // $shopId and the others as string templates, so the document keeps literal
                // GraphQL variable references.
                val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query android_welcomePageApi(\$shopId: Int!, \$appVer: String!, \$source: String!, \$device: String!) {\n  appState {\n    __typename\n    cmsState(shopId:\$shopId) {\n      __typename\n      result\n      themeColorInfo\n      globalStyleData\n      errorMessage\n      isShowTagCategory\n    }\n  }\n  welcomePage {\n    __typename\n    shopStaticSetting(shopId:\$shopId, appVer:\$appVer, source: \$source, device: \$device) {\n      __typename\n      isThirdPartyBasedAuthEnabled\n      isThirdPartyAppSSOEnabled\n    }\n    shopContractSetting(shopId:\$shopId) {\n      __typename\n      isCRMEnabled\n    }\n    shopContract(shopId:\$shopId) {\n      __typename\n      isLocationMember\n      isMemberModule\n    }\n    promoteCodeSetting(shopId: \$shopId) {\n      __typename\n      isMGOEnabled\n    }\n  }\n}")
                // The name returned here matches the operation name in the header of
                // QUERY_DOCUMENT, and name() returns this one shared object.
                val OPERATION_NAME: OperationName = object : OperationName {
                        override fun name(): String = "android_welcomePageApi"
                }
        }
}
