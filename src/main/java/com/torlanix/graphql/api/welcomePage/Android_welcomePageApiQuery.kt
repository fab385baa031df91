package com.torlanix.graphql.api.welcomePage

import com.torlanix.graphql.api.type.CustomType
import i.d.a.h.l
import i.d.a.h.m
import i.d.a.h.n
import i.d.a.h.o
import i.d.a.h.p
import i.d.a.h.r
import i.d.a.h.u.i_2
import i.d.a.h.u.u
import i.d.a.h.u.w
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

@Suppress("ALL")
data class Android_welcomePageApiQuery(
        val shopId: Int,
        val appVer: String,
        val source: String,
        val device: String
) : n<Android_welcomePageApiQuery.Data, Android_welcomePageApiQuery.Data, l.b> {

        override fun operationId(): String = OPERATION_ID

        override fun queryDocument(): String = QUERY_DOCUMENT

        override fun name(): m = OPERATION_NAME

        override fun responseFieldMapper(): i.d.a.h.u.n<Data> = i.d.a.h.u.n { reader -> Data(reader) }

        /**
         * Data is returned unchanged because the operation's data and wrapped-data types are the
         * same class.
         */
        override fun wrapData(data: Data?): Data? = data

        /**
         * Marked transient so the anonymous marshaller object, which captures this instance, is
         * excluded from Java serialization of the query.
         */
        @Transient
        private val variables = object : l.b() {
                override fun marshaller(): i.d.a.h.u.f = object : i.d.a.h.u.f {
                        override fun marshal(writer: i.d.a.h.u.g) {
                                // shopId is written through the non-null Int custom type so it
                                // serializes as the Int! declared in the document; the other three
                                // variables are plain strings.
                                writer.b("shopId", CustomType.NN_INT, shopId)
                                writer.c("appVer", appVer)
                                writer.c("source", source)
                                writer.c("device", device)
                        }
                }

                // Keys here must match both the marshaller above and the $-names in
                // QUERY_DOCUMENT, since this map is what the client exposes as the variable set
                // for the operation.
                override fun valueMap(): Map<String, Any> = mapOf(
                        "shopId" to shopId,
                        "appVer" to appVer,
                        "source" to source,
                        "device" to device
                )
        }

        override fun variables(): l.b = variables

        /**
         * Delegates with flags false and true, the same pair used by the no-argument overload
         * below, so both shortcuts produce the same request body as the three-argument form called
         * with those flags.
         */
        override fun composeRequestBody(scalarTypeAdapters: r): ByteString = i_2.a(this, false, true, scalarTypeAdapters)

        override fun composeRequestBody(skuOptionSettings: Boolean, skuPickerInvisible: Boolean, scalarTypeAdapters: r): ByteString = i_2.a(this, skuOptionSettings, skuPickerInvisible, scalarTypeAdapters)

        @Throws(IOException::class)
        fun parse(byteString: ByteString, scalarTypeAdapters: r): o<Data> {
                // The byte string is copied into a fresh buffer so the source-based parse can
                // consume it without touching the caller's value.
                val source = Buffer().apply { write(byteString) }
                return parse(source, scalarTypeAdapters)
        }

        @Throws(IOException::class)
        fun parse(source: BufferedSource): o<Data> = parse(source, r.c_3)

        @Throws(IOException::class)
        fun parse(byteString: ByteString): o<Data> = parse(byteString, r.c_3)

        @Throws(IOException::class)
        fun parse(source: BufferedSource, scalarTypeAdapters: r): o<Data> = w.b(source, this, scalarTypeAdapters)

        /**
         * Both top-level objects are nullable, so a response that carries only one of them, or
         * neither, still parses into a Data.
         */
        data class Data(
                val appState: AppState?,
                val welcomePage: WelcomePage?
        ) : l.a {
                override fun marshaller(): i.d.a.h.u.o = object : i.d.a.h.u.o {
                        override fun marshal(writer: u) {
                                writer.f(RESPONSE_FIELDS[0], appState?.marshaller())
                                writer.f(RESPONSE_FIELDS[1], welcomePage?.marshaller())
                        }
                }
                companion object {
                        private val RESPONSE_FIELDS = arrayOf(
                                p(p.d.OBJECT, "appState", "appState", emptyMap(), true, emptyList()),
                                p(p.d.OBJECT, "welcomePage", "welcomePage", emptyMap(), true, emptyList())
                        )

                        operator fun invoke(reader: i.d.a.h.u.q): Data {
                                // The nested object is built only when the field is present; a
                                // missing or null object yields null without invoking the nested
                                // reader.
                                val appState = reader.e<AppState>(RESPONSE_FIELDS[0], AppState.Companion::invoke)
                                val welcomePage = reader.e<WelcomePage>(RESPONSE_FIELDS[1], WelcomePage.Companion::invoke)
                                return Data(
                                        appState = appState,
                                        welcomePage = welcomePage
                                )
                        }

                        fun Mapper(): i.d.a.h.u.n<Data> = i.d.a.h.u.n { reader -> invoke(reader) }
                }
        }

        data class AppState(
                val __typename: String = "AppState",
                val cmsState: CmsState?
        )
        {
                fun marshaller(): i.d.a.h.u.o = object : i.d.a.h.u.o {
                        override fun marshal(writer: u) {
                                writer.c(RESPONSE_FIELDS[0], __typename)
                                writer.f(RESPONSE_FIELDS[1], cmsState?.marshaller())
                        }
                }
            companion object {
                /**
                 * The argument map binds cmsState's shopId argument to the query variable of the
                 * same name, so the value comes from the shopId passed to this query rather than a
                 * literal.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                        p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                        p(p.d.OBJECT, "cmsState", "cmsState", mapOf(
                                "shopId" to mapOf(
                                        "kind" to "Variable",
                                        "variableName" to "shopId"
                                )
                        ), true, emptyList())
                )

                operator fun invoke(reader: i.d.a.h.u.q): AppState {
                    // The typename is declared non-nullable in RESPONSE_FIELDS, so a response that
                    // omits it throws a NullPointerException here instead of falling back to the
                    // constructor default.
                    val __typename = reader.g(RESPONSE_FIELDS[0])!!
                    val cmsState = reader.e<CmsState>(RESPONSE_FIELDS[1]) { r -> CmsState.invoke(r) }

                    return AppState(
                            __typename = __typename,
                            cmsState = cmsState
                    )
                }

                fun Mapper(): i.d.a.h.u.n<AppState> = i.d.a.h.u.n { reader -> invoke(reader) }
            }
        }

        data class CmsState(
                val __typename: String = "CMSState",
                val result: Boolean?,
                val themeColorInfo: app.graphql.scalar.CmsAttributeParser?,
                val globalStyleData: app.graphql.scalar.CmsAttributeParser?,
                val errorMessage: String?,
                val isShowTagCategory: Boolean?
        ) {
                fun marshaller(): i.d.a.h.u.o = object : i.d.a.h.u.o {
                        override fun marshal(writer: u) {
                                writer.c(RESPONSE_FIELDS[0], __typename)
                                writer.g(RESPONSE_FIELDS[1], result)
                                // The cast is needed because custom-scalar writes take the
                                // custom-type descriptor; declaring this entry with the plain p
                                // constructor instead of p.c would make the cast fail at runtime.
                                writer.a(RESPONSE_FIELDS[2] as p.c, themeColorInfo)
                                writer.a(RESPONSE_FIELDS[3] as p.c, globalStyleData)
                                writer.c(RESPONSE_FIELDS[4], errorMessage)
                                writer.g(RESPONSE_FIELDS[5], isShowTagCategory)
                        }
                }

                companion object {
                        /**
                         * The index of each entry is relied on by both marshaller and invoke, so
                         * fields must be added or reordered in all three places together; a
                         * mismatch reads or writes one field under another field's name.
                         */
                        private val RESPONSE_FIELDS = arrayOf(
                                p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                                p(p.d.BOOLEAN, "result", "result", emptyMap(), true, emptyList()),
                                p.c("themeColorInfo", "themeColorInfo", emptyMap(), true, emptyList(), CustomType.JSON),
                                p.c("globalStyleData", "globalStyleData", emptyMap(), true, emptyList(), CustomType.JSON),
                                p(p.d.STRING, "errorMessage", "errorMessage", emptyMap(), true, emptyList()),
                                p(p.d.BOOLEAN, "isShowTagCategory", "isShowTagCategory", emptyMap(), true, emptyList())
                        )

                        operator fun invoke(reader: i.d.a.h.u.q): CmsState {
                                // Only __typename is forced non-null; every other field in this
                                // object is optional and may arrive as null without failing the
                                // parse.
                                val __typename = reader.g(RESPONSE_FIELDS[0])!!
                                val result = reader.c(RESPONSE_FIELDS[1])
                                // Both JSON custom-scalar fields are read through the JSON adapter
                                // and then cast to the nullable model type, so a server value that
                                // the adapter decodes into some other type fails here with a
                                // ClassCastException rather than becoming null.
                                val themeColorInfo = reader.d(RESPONSE_FIELDS[2] as p.c) as app.graphql.scalar.CmsAttributeParser?
                                val globalStyleData = reader.d(RESPONSE_FIELDS[3] as p.c) as app.graphql.scalar.CmsAttributeParser?
                                val errorMessage = reader.g(RESPONSE_FIELDS[4])
                                val isShowTagCategory = reader.c(RESPONSE_FIELDS[5])
                                return CmsState(
                                        __typename = __typename,
                                        result = result,
                                        themeColorInfo = themeColorInfo,
                                        globalStyleData = globalStyleData,
                                        errorMessage = errorMessage,
                                        isShowTagCategory = isShowTagCategory
                                )
                        }

                        fun Mapper(): i.d.a.h.u.n<CmsState> = i.d.a.h.u.n { reader -> invoke(reader) }
                    }
        }


        /**
         * Four independent settings objects share the shopId variable; each may be null on its
         * own, so callers must check each one separately.
         */
        data class WelcomePage(
                val __typename: String = "WelcomePage",
                val shopStaticSetting: ShopStaticSetting?,
                val shopContractSetting: ShopContractSetting?,
                val shopContract: ShopContract?,
                val promoteCodeSetting: PromoteCodeSetting?
        )
        {
                fun marshaller(): i.d.a.h.u.o = object : i.d.a.h.u.o {
                        override fun marshal(writer: u) {
                                writer.c(RESPONSE_FIELDS[0], __typename)
                                writer.f(RESPONSE_FIELDS[1], shopStaticSetting?.marshaller())
                                writer.f(RESPONSE_FIELDS[2], shopContractSetting?.marshaller())
                                writer.f(RESPONSE_FIELDS[3], shopContract?.marshaller())
                                writer.f(RESPONSE_FIELDS[4], promoteCodeSetting?.marshaller())
                        }
                }
            companion object  {
                /**
                 * Each nested selection binds its arguments to query variables by name; these
                 * names must match the variables declared in QUERY_DOCUMENT and written by the
                 * variables marshaller, or the server receives an unbound argument.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                        p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                        p(p.d.OBJECT, "shopStaticSetting", "shopStaticSetting", mapOf(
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
                        p(p.d.OBJECT, "shopContractSetting", "shopContractSetting", mapOf(
                                "shopId" to mapOf(
                                        "kind" to "Variable",
                                        "variableName" to "shopId"
                                )
                        ), true, emptyList()),
                        p(p.d.OBJECT, "shopContract", "shopContract", mapOf(
                                "shopId" to mapOf(
                                        "kind" to "Variable",
                                        "variableName" to "shopId"
                                )
                        ), true, emptyList()),
                        p(p.d.OBJECT, "promoteCodeSetting", "promoteCodeSetting", mapOf(
                                "shopId" to mapOf(
                                        "kind" to "Variable",
                                        "variableName" to "shopId"
                                )
                        ), true, emptyList())
                )

                operator fun invoke(reader: i.d.a.h.u.q): WelcomePage {
                    val __typename = reader.g(RESPONSE_FIELDS[0])!!
                    // shopStaticSetting is the only selection that takes all four query variables;
                    // the other three take shopId alone.
                    val shopStaticSetting = reader.e<ShopStaticSetting>(RESPONSE_FIELDS[1]) { r -> ShopStaticSetting.invoke(r) }
                    val shopContractSetting = reader.e<ShopContractSetting>(RESPONSE_FIELDS[2]) { r -> ShopContractSetting.invoke(r) }
                    val shopContract = reader.e<ShopContract>(RESPONSE_FIELDS[3]) { r -> ShopContract.invoke(r) }
                    val promoteCodeSetting = reader.e<PromoteCodeSetting>(RESPONSE_FIELDS[4]) { r -> PromoteCodeSetting.invoke(r) }

                    return WelcomePage(
                            __typename = __typename,
                            shopStaticSetting = shopStaticSetting,
                            shopContractSetting = shopContractSetting,
                            shopContract = shopContract,
                            promoteCodeSetting = promoteCodeSetting
                    )
                }

                fun Mapper(): i.d.a.h.u.n<WelcomePage> = i.d.a.h.u.n { reader -> invoke(reader) }
            }
        }

        data class PromoteCodeSetting(
                val __typename: String = "PromoteCodeSetting",
                val isMGOEnabled: Boolean?
        )
        {
                fun marshaller(): i.d.a.h.u.o = object : i.d.a.h.u.o {
                        override fun marshal(writer: u) {
                                writer.c(RESPONSE_FIELDS[0], __typename)
                                writer.g(RESPONSE_FIELDS[1], isMGOEnabled)
                        }
                }
            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                        p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                        p(p.d.BOOLEAN, "isMGOEnabled", "isMGOEnabled", emptyMap(), true, emptyList())
                )

                operator fun invoke(reader: i.d.a.h.u.q): PromoteCodeSetting {
                    val __typename = reader.g(RESPONSE_FIELDS[0])!!
                    val isMGOEnabled = reader.c(RESPONSE_FIELDS[1])

                    return PromoteCodeSetting(
                            __typename = __typename,
                            isMGOEnabled = isMGOEnabled
                    )
                }

                fun Mapper(): i.d.a.h.u.n<PromoteCodeSetting> = i.d.a.h.u.n { reader -> invoke(reader) }
            }
        }

        /**
         * Both flags are nullable Booleans, so callers must treat null as distinct from false when
         * deciding on member features.
         */
        data class ShopContract(
                val __typename: String = "ShopContract",
                val isLocationMember: Boolean?,
                val isMemberModule: Boolean?
        )
        {
                fun marshaller(): i.d.a.h.u.o = object : i.d.a.h.u.o {
                        override fun marshal(writer: u) {
                                writer.c(RESPONSE_FIELDS[0], __typename)
                                writer.g(RESPONSE_FIELDS[1], isLocationMember)
                                writer.g(RESPONSE_FIELDS[2], isMemberModule)
                        }
                }
            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                        p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                        p(p.d.BOOLEAN, "isLocationMember", "isLocationMember", emptyMap(), true, emptyList()),
                        p(p.d.BOOLEAN, "isMemberModule", "isMemberModule", emptyMap(), true, emptyList())
                )

                operator fun invoke(reader: i.d.a.h.u.q): ShopContract {
                    val __typename = reader.g(RESPONSE_FIELDS[0])!!
                    val isLocationMember = reader.c(RESPONSE_FIELDS[1])
                    val isMemberModule = reader.c(RESPONSE_FIELDS[2])

                    return ShopContract(
                            __typename = __typename,
                            isLocationMember = isLocationMember,
                            isMemberModule = isMemberModule
                    )
                }

                fun Mapper(): i.d.a.h.u.n<ShopContract> = i.d.a.h.u.n { reader -> invoke(reader) }
            }
        }

        data class ShopContractSetting(
                val __typename: String = "ShopContractSetting",
                val isCRMEnabled: Boolean?
        )
        {
                fun marshaller(): i.d.a.h.u.o = object : i.d.a.h.u.o {
                        override fun marshal(writer: u) {
                                writer.c(RESPONSE_FIELDS[0], __typename)
                                writer.g(RESPONSE_FIELDS[1], isCRMEnabled)
                        }
                }
            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                        p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                        p(p.d.BOOLEAN, "isCRMEnabled", "isCRMEnabled", emptyMap(), true, emptyList())
                )

                operator fun invoke(reader: i.d.a.h.u.q): ShopContractSetting {
                    val __typename = reader.g(RESPONSE_FIELDS[0])!!
                    val isCRMEnabled = reader.c(RESPONSE_FIELDS[1])

                    return ShopContractSetting(
                            __typename = __typename,
                            isCRMEnabled = isCRMEnabled
                    )
                }

                fun Mapper(): i.d.a.h.u.n<ShopContractSetting> = i.d.a.h.u.n { reader -> invoke(reader) }
            }
        }

        data class ShopStaticSetting(
                val __typename: String = "ShopStaticSetting",
                val isThirdPartyBasedAuthEnabled: Boolean?,
                val isThirdPartyAppSSOEnabled: Boolean?
        )
        {
                fun marshaller(): i.d.a.h.u.o = object : i.d.a.h.u.o {
                        override fun marshal(writer: u) {
                                writer.c(RESPONSE_FIELDS[0], __typename)
                                writer.g(RESPONSE_FIELDS[1], isThirdPartyBasedAuthEnabled)
                                writer.g(RESPONSE_FIELDS[2], isThirdPartyAppSSOEnabled)
                        }
                }
            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                        p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                        p(p.d.BOOLEAN, "isThirdPartyBasedAuthEnabled", "isThirdPartyBasedAuthEnabled", emptyMap(), true, emptyList()),
                        p(p.d.BOOLEAN, "isThirdPartyAppSSOEnabled", "isThirdPartyAppSSOEnabled", emptyMap(), true, emptyList())
                )

                operator fun invoke(reader: i.d.a.h.u.q): ShopStaticSetting {
                    val __typename = reader.g(RESPONSE_FIELDS[0])!!
                    val isThirdPartyBasedAuthEnabled = reader.c(RESPONSE_FIELDS[1])
                    val isThirdPartyAppSSOEnabled = reader.c(RESPONSE_FIELDS[2])

                    return ShopStaticSetting(
                            __typename = __typename,
                            isThirdPartyBasedAuthEnabled = isThirdPartyBasedAuthEnabled,
                            isThirdPartyAppSSOEnabled = isThirdPartyAppSSOEnabled
                    )
                }

                fun Mapper(): i.d.a.h.u.n<ShopStaticSetting> = i.d.a.h.u.n { reader -> invoke(reader) }
            }
        }

        fun composeRequestBody(): ByteString = i_2.a(this, false, true, r.c_3)

        companion object {
                // This identifier is sent alongside or instead of the document text, so editing
                // QUERY_DOCUMENT without regenerating this value lets the id and text disagree.
                const val OPERATION_ID = "b62bd8fa450c84369cd6d3f96ebbc68abdc7385c948938566294ef8086bbc15a"
                // The document text must stay in step with RESPONSE_FIELDS: any field selected
                // here but not listed there is ignored when parsing, and any field listed there
                // but not selected here is read as null.
                val QUERY_DOCUMENT: String = i.d.a.h.u.l.a("query android_welcomePageApi(\$shopId: Int!, \$appVer: String!, \$source: String!, \$device: String!) {\n  appState {\n    __typename\n    cmsState(shopId:\$shopId) {\n      __typename\n      result\n      themeColorInfo\n      globalStyleData\n      errorMessage\n      isShowTagCategory\n    }\n  }\n  welcomePage {\n    __typename\n    shopStaticSetting(shopId:\$shopId, appVer:\$appVer, source: \$source, device: \$device) {\n      __typename\n      isThirdPartyBasedAuthEnabled\n      isThirdPartyAppSSOEnabled\n    }\n    shopContractSetting(shopId:\$shopId) {\n      __typename\n      isCRMEnabled\n    }\n    shopContract(shopId:\$shopId) {\n      __typename\n      isLocationMember\n      isMemberModule\n    }\n    promoteCodeSetting(shopId: \$shopId) {\n      __typename\n      isMGOEnabled\n    }\n  }\n}")
                val OPERATION_NAME: m = object : m {
                        override fun name(): String = "android_welcomePageApi"
                }
        }
}
