package com.torlanix.graphql.api

import com.torlanix.graphql.api.type.AppPushNotificationEnum
import com.torlanix.graphql.api.type.EmailNotificationEnum
import i.d.a.h.l
import i.d.a.h.m
import i.d.a.h.n
import i.d.a.h.o
import i.d.a.h.p
import i.d.a.h.r
import i.d.a.h.u.i_2
import i.d.a.h.u.q
import i.d.a.h.u.u
import i.d.a.h.u.w
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * 用戶通知設定查詢
 */
data class Android_notifySettingsQuery(
        val shopId: Int,
        val guid: String
) : n<Android_notifySettingsQuery.Data, Android_notifySettingsQuery.Data, l.b> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): m = OPERATION_NAME

    @Transient
    private val variables: l.b = AndroidNotifySettingsQueryVariablesClosure(this)

    override fun variables(): l.b = variables

    override fun responseFieldMapper(): i.d.a.h.u.n<Data> = AndroidNotifySettingsQueryResponseFieldMapperInlinedInvokeClosure()

    override fun wrapData(data: Data?): Data? = data

    /**
     * Without the query document and with pretty printing on; the document is left out here
     * because the operation is identified by OPERATION_ID.
     */
    override fun composeRequestBody(scalarTypeAdapters: r): ByteString = i_2.a(this, false, true, scalarTypeAdapters)

    /**
     * Same body as the overload above, using the default scalar adapters r.c_3.
     */
    fun composeRequestBody(): ByteString = i_2.a(this, false, true, r.c_3)

    override fun composeRequestBody(withQueryDocument: Boolean, prettyPrint: Boolean, scalarTypeAdapters: r): ByteString = i_2.a(this, withQueryDocument, prettyPrint, scalarTypeAdapters)

    @Throws(IOException::class)
    fun parse(source: BufferedSource): o<Data> = parse(source, r.c_3)

    @Throws(IOException::class)
    fun parse(source: BufferedSource, scalarTypeAdapters: r): o<Data> = w.b(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    fun parse(byteString: ByteString): o<Data> = parse(byteString, r.c_3)

    /**
     * Copies the bytes into a fresh buffer so they go through the same source-based parse as the
     * overloads above.
     */
    @Throws(IOException::class)
    fun parse(byteString: ByteString, scalarTypeAdapters: r): o<Data> = parse(Buffer().apply { write(byteString) }, scalarTypeAdapters)

    /**
     * Written out by hand with the same output a data class would give.
     */
    override fun toString(): String = "Android_notifySettingsQuery(shopId=" + this.shopId + ", guid=" + this.guid + ")"

    data class Data(
            val notifySettings: NotifySettings?
    ) : l.a {
        override fun marshaller(): i.d.a.h.u.o = object : i.d.a.h.u.o {
            override fun marshal(writer: u) {
                // A null notifySettings is written as null; when present, its own marshaller
                // writes the nested fields.
                writer.f(RESPONSE_FIELDS[0], notifySettings?.marshaller())
            }
        }

        override fun toString(): String = "Data(notifySettings=" + this.notifySettings + ")"

        companion object {
            /**
             * The arguments of "notifySettings" are variable references rather than literal
             * values, so "shopId" and "guid" are filled from variables() when the request is
             * built, matching the $shopId and $guid of QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<p> = arrayOf(p(p.d.OBJECT, "notifySettings", "notifySettings", mapOf(kotlin.Pair("shopId", mapOf(kotlin.Pair("kind", "Variable"), kotlin.Pair("variableName", "shopId"))), kotlin.Pair("guid", mapOf(kotlin.Pair("kind", "Variable"), kotlin.Pair("variableName", "guid")))), true, emptyList()))
            fun invoke(reader: q): Data = Data(reader.e<NotifySettings>(RESPONSE_FIELDS[0], AndroidNotifySettingsQueryDataCompanionInvokeNotifySettingsClosure1x1))
            fun Mapper(): i.d.a.h.u.n<Data> = AndroidNotifySettingsQueryDataCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * @param appPushNotification APP推播
     * @param emailNotification 信件
     */
    data class NotifySettings(
            val __typename: String = "NotifySettings",
            val appPushNotification: AppPushNotification?,
            val emailNotification: EmailNotification?
    ) {
        fun marshaller(): i.d.a.h.u.o = object : i.d.a.h.u.o {
            override fun marshal(writer: u) {
                writer.c(RESPONSE_FIELDS[0], __typename)
                writer.f(RESPONSE_FIELDS[1], appPushNotification?.marshaller())
                writer.f(RESPONSE_FIELDS[2], emailNotification?.marshaller())
            }
        }

        override fun toString(): String = "NotifySettings(__typename=" + this.__typename + ", appPushNotification=" + this.appPushNotification + ", emailNotification=" + this.emailNotification + ")"

        companion object {
            private val RESPONSE_FIELDS: Array<p> = arrayOf(p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                                                    p(p.d.OBJECT, "appPushNotification", "appPushNotification", emptyMap(), true, emptyList()),
                                                    p(p.d.OBJECT, "emailNotification", "emailNotification", emptyMap(), true, emptyList()))

            /**
             * The "__typename" field is declared non-null in RESPONSE_FIELDS, so the !! turns a
             * missing value into a NullPointerException while parsing instead of letting a null
             * through; the two nested objects are nullable and pass on null.
             */
            fun invoke(reader: q): NotifySettings = NotifySettings(reader.g(RESPONSE_FIELDS[0])!!, reader.e<AppPushNotification>(RESPONSE_FIELDS[1], AndroidNotifySettingsQueryNotifySettingsCompanionInvokeAppPushNotificationClosure1x1), reader.e<EmailNotification>(RESPONSE_FIELDS[2], AndroidNotifySettingsQueryNotifySettingsCompanionInvokeEmailNotificationClosure1x1))
            fun Mapper(): i.d.a.h.u.n<NotifySettings> = AndroidNotifySettingsQueryNotifySettingsCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * @param notificationSwitches 通知項目列表
     */
    data class AppPushNotification(
            val __typename: String = "AppPushNotification",
            val memberId: Int?,
            val notificationSwitches: List<NotificationSwitch?>?
    ) {
        fun marshaller(): i.d.a.h.u.o = object : i.d.a.h.u.o {
            override fun marshal(writer: u) {
                writer.c(RESPONSE_FIELDS[0], __typename)
                writer.e(RESPONSE_FIELDS[1], memberId)
                // The list goes out through a per-item closure, so each NotificationSwitch writes
                // its own fields; a null list is passed straight to the writer.
                writer.b(RESPONSE_FIELDS[2], notificationSwitches, AndroidNotifySettingsQueryAppPushNotificationMarshallerClosure1x1)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<p> = arrayOf(p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                                                    p(p.d.INT, "memberId", "memberId", emptyMap(), true, emptyList()),
                                                    p(p.d.LIST, "notificationSwitches", "notificationSwitches", emptyMap(), true, emptyList()))

            /**
             * The field order here must follow RESPONSE_FIELDS: index 0 is the non-null
             * __typename, 1 the nullable memberId and 2 the switch list, read item by item through
             * the closure.
             */
            fun invoke(reader: q): AppPushNotification = AppPushNotification(reader.g(RESPONSE_FIELDS[0])!!, reader.b(RESPONSE_FIELDS[1]), reader.h(RESPONSE_FIELDS[2], AndroidNotifySettingsQueryAppPushNotificationCompanionInvokeNotificationSwitchesClosure1x1))

            fun Mapper(): i.d.a.h.u.n<AppPushNotification> = AndroidNotifySettingsQueryAppPushNotificationCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * @param isEnable 是否啟用此通知選項。
     */
    data class NotificationSwitch(
            val __typename: String = "AppPushNotificationSwitch",
            val type: AppPushNotificationEnum?,
            val isEnable: Boolean?
    ) {
        fun marshaller(): i.d.a.h.u.o = object : i.d.a.h.u.o {
            override fun marshal(writer: u) {
                writer.c(RESPONSE_FIELDS[0], __typename)
                // The enum is written as its raw string so it matches the wire form that
                // safeValueOf reads back.
                writer.c(RESPONSE_FIELDS[1], type?.rawValue)
                writer.g(RESPONSE_FIELDS[2], isEnable)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<p> = arrayOf(p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                                                    p(p.d.ENUM, "type", "type", emptyMap(), true, emptyList()),
                                                    p(p.d.BOOLEAN, "isEnable", "isEnable", emptyMap(), true, emptyList()))

            /**
             * An enum value that is present is mapped through safeValueOf rather than valueOf,
             * while an absent value skips the mapping and leaves type null.
             */
            fun invoke(reader: q): NotificationSwitch = NotificationSwitch(reader.g(RESPONSE_FIELDS[0])!!, reader.g(RESPONSE_FIELDS[1])?.let { AppPushNotificationEnum.safeValueOf(it) }, reader.c(RESPONSE_FIELDS[2]))
            fun Mapper(): i.d.a.h.u.n<NotificationSwitch> = AndroidNotifySettingsQueryNotificationSwitchCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * @param notificationSwitches 通知項目列表
     */
    data class EmailNotification(
            val __typename: String = "EmailNotification",
            val email: String?,
            val languageType: String?,
            val notificationSwitches: List<NotificationSwitch1?>?
    ) {
        fun marshaller(): i.d.a.h.u.o = object : i.d.a.h.u.o {
            override fun marshal(writer: u) {
                writer.c(RESPONSE_FIELDS[0], __typename)
                writer.c(RESPONSE_FIELDS[1], email)
                writer.c(RESPONSE_FIELDS[2], languageType)
                writer.b(RESPONSE_FIELDS[3], notificationSwitches, AndroidNotifySettingsQueryEmailNotificationMarshallerClosure1x1)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<p> = arrayOf(p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                                                    p(p.d.STRING, "email", "email", emptyMap(), true, emptyList()),
                                                    p(p.d.STRING, "languageType", "languageType", emptyMap(), true, emptyList()),
                                                    p(p.d.LIST, "notificationSwitches", "notificationSwitches", emptyMap(), true, emptyList()))

            /**
             * Only __typename is forced non-null; email, languageType and the switch list may each
             * be null on their own.
             */
            fun invoke(reader: q): EmailNotification = EmailNotification(reader.g(RESPONSE_FIELDS[0])!!, reader.g(RESPONSE_FIELDS[1]), reader.g(RESPONSE_FIELDS[2]), reader.h(RESPONSE_FIELDS[3], AndroidNotifySettingsQueryEmailNotificationCompanionInvokeNotificationSwitchesClosure1x1))

            fun Mapper(): i.d.a.h.u.n<EmailNotification> = AndroidNotifySettingsQueryEmailNotificationCompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * @param isEnable 是否啟用此通知選項。
     */
    data class NotificationSwitch1(
            val __typename: String = "EmailNotificationSwitch",
            val type: EmailNotificationEnum?,
            val isEnable: Boolean?
    ) {
        fun marshaller(): i.d.a.h.u.o = object : i.d.a.h.u.o {
            override fun marshal(writer: u) {
                writer.c(RESPONSE_FIELDS[0], __typename)
                writer.c(RESPONSE_FIELDS[1], type?.rawValue)
                writer.g(RESPONSE_FIELDS[2], isEnable)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<p> = arrayOf(p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                                                    p(p.d.ENUM, "type", "type", emptyMap(), true, emptyList()),
                                                    p(p.d.BOOLEAN, "isEnable", "isEnable", emptyMap(), true, emptyList()))

            /**
             * Reads the same three fields as NotificationSwitch but maps "type" through
             * EmailNotificationEnum, so an email switch and a push switch with the same raw value
             * parse into different enum types.
             */
            fun invoke(reader: q): NotificationSwitch1 = NotificationSwitch1(reader.g(RESPONSE_FIELDS[0])!!, reader.g(RESPONSE_FIELDS[1])?.let { EmailNotificationEnum.safeValueOf(it) }, reader.c(RESPONSE_FIELDS[2]))
            fun Mapper(): i.d.a.h.u.n<NotificationSwitch1> = AndroidNotifySettingsQueryNotificationSwitch1CompanionMapperInlinedInvokeClosure()
        }
    }

    companion object {
        /**
         * The GraphQL query document.
         */
        val QUERY_DOCUMENT: String = i.d.a.h.u.l.a("query android_notifySettings(${'$'}shopId: Int!, ${'$'}guid: String!) {\n  notifySettings(shopId: ${'$'}shopId, guid: ${'$'}guid) {\n    __typename\n    appPushNotification {\n      __typename\n      memberId\n      notificationSwitches {\n        __typename\n        type\n        isEnable\n      }\n    }\n    emailNotification {\n      __typename\n      email\n      languageType\n      notificationSwitches {\n        __typename\n        type\n        isEnable\n      }\n    }\n  }\n}")

        /**
         * Operation identifier.
         */
        const val OPERATION_ID: String = "e1e3578a5df35699a77b0e44170fbaed905857601099b2e324062c7fe52f8d09"

        val OPERATION_NAME: m = object : m {
            // Must stay the same as the operation name written in QUERY_DOCUMENT.
            override fun name(): String = "android_notifySettings"
        }
    }
}
