/*
 * Defines an Apollo GraphQL query that fetches one user's notification settings, for app push and
 * for email, given a shopId and a guid. The query object supplies the minified query document, the
 * operation id, the name and the variables, and it builds request bodies or parses responses
 * through Apollo's helpers. Parsing goes top-down through the nested data classes: each
 * companion's invoke reads that class's RESPONSE_FIELDS from a ResponseReader and passes nested
 * objects and lists to named closure objects. Each marshaller writes the same fields back by the
 * same array indices, so invoke and marshaller must stay aligned with RESPONSE_FIELDS in every
 * class.
 */
package com.torlanix.graphql.api

import com.torlanix.graphql.api.type.AppPushNotificationEnum
import com.torlanix.graphql.api.type.EmailNotificationEnum
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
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
) : Query<Android_notifySettingsQuery.Data, Android_notifySettingsQuery.Data, Operation.Variables> {
    /**
     * Returns the fixed OPERATION_ID constant from the companion, so every instance reports the
     * same id whatever its shopId and guid.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    @Transient
    private val variables: Operation.Variables = AndroidNotifySettingsQueryVariablesClosure(this)

    override fun variables(): Operation.Variables = variables

    /**
     * The mapper the parser uses to turn the response's data object into Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = AndroidNotifySettingsQueryResponseFieldMapperInlinedInvokeClosure()

    /**
     * Data is used as both the raw and the wrapped type in the Query generics, so the parsed value
     * is passed through unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Passes two fixed boolean flags to the composer by position, together with the caller's
     * adapters. The default-adapter overload below uses the same two flags.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Same body as the overload above, using the default scalar adapters ScalarTypeAdapters.DEFAULT.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Forwards the caller's two booleans to the composer by position, in the same slots that the
     * overloads above fill with literals.
     */
    override fun composeRequestBody(withQueryDocument: Boolean, prettyPrint: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, withQueryDocument, prettyPrint, scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so a query with custom scalars must go through the
     * two-argument overload to apply its own adapters.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * The single parsing path: the ByteString overloads end here too. Read or JSON errors come out
     * as the declared IOException.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into a fresh okio Buffer, which is a BufferedSource, and delegates to the
     * source overload above.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().apply { write(byteString) }, scalarTypeAdapters)

    /**
     * Prints both variables, guid included, so the text can reach logs wherever the query is
     * logged.
     */
    override fun toString(): String = "Android_notifySettingsQuery(shopId=" + this.shopId + ", guid=" + this.guid + ")"

    /**
     * Root of the response tree. notifySettings is null when the server returns null for that
     * field, because the field is declared optional.
     */
    data class Data(
            val notifySettings: NotifySettings?
    ) : Operation.Data {
        /**
         * Rebuilds the response shape. A null notifySettings writes a null object through the safe
         * call rather than skipping the field.
         */
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeObject(RESPONSE_FIELDS[0], notifySettings?.marshaller())
            }
        }

        override fun toString(): String = "Data(notifySettings=" + this.notifySettings + ")"

        companion object {
            /**
             * The argument map does not hold literal values. Each entry refers to an operation
             * variable by name (kind Variable), so shopId and guid are resolved from this query's
             * variables when the field is read or stored.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("notifySettings", "notifySettings", mapOf(kotlin.Pair("shopId", mapOf(kotlin.Pair("kind", "Variable"), kotlin.Pair("variableName", "shopId"))), kotlin.Pair("guid", mapOf(kotlin.Pair("kind", "Variable"), kotlin.Pair("variableName", "guid")))), true, emptyList()))
            /**
             * Reads the single root field and hands the nested object to the NotifySettings reader
             * closure.
             */
            fun invoke(reader: ResponseReader): Data = Data(reader.readObject<NotifySettings>(RESPONSE_FIELDS[0], AndroidNotifySettingsQueryDataCompanionInvokeNotifySettingsClosure1x1))
            /**
             * Returns a new mapper object on each call; the query's own responseFieldMapper uses a
             * separate closure object.
             */
            fun Mapper(): ResponseFieldMapper<Data> = AndroidNotifySettingsQueryDataCompanionMapperInlinedInvokeClosure()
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
        /**
         * Writes __typename first, then the two nested objects. An absent object is written as
         * null.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], appPushNotification?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[2], emailNotification?.marshaller())
            }
        }

        override fun toString(): String = "NotifySettings(__typename=" + this.__typename + ", appPushNotification=" + this.appPushNotification + ", emailNotification=" + this.emailNotification + ")"

        companion object {
            /**
             * Only __typename is required (optional = false). Both channels may be null, so a user
             * can have just one of them.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                                                    ResponseField.forObject("appPushNotification", "appPushNotification", emptyMap(), true, emptyList()),
                                                    ResponseField.forObject("emailNotification", "emailNotification", emptyMap(), true, emptyList()))

            /**
             * The !! on __typename throws a NullPointerException if the server omits it, because
             * the field is declared non-optional. The default value in the constructor never
             * applies here, since invoke always passes the value it read.
             */
            fun invoke(reader: ResponseReader): NotifySettings = NotifySettings(reader.readString(RESPONSE_FIELDS[0])!!, reader.readObject<AppPushNotification>(RESPONSE_FIELDS[1], AndroidNotifySettingsQueryNotifySettingsCompanionInvokeAppPushNotificationClosure1x1), reader.readObject<EmailNotification>(RESPONSE_FIELDS[2], AndroidNotifySettingsQueryNotifySettingsCompanionInvokeEmailNotificationClosure1x1))
            fun Mapper(): ResponseFieldMapper<NotifySettings> = AndroidNotifySettingsQueryNotifySettingsCompanionMapperInlinedInvokeClosure()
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
        /**
         * Field order here must match RESPONSE_FIELDS: typename, memberId, then the switch list,
         * which goes to its own marshaller closure.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], memberId)
                writer.writeList(RESPONSE_FIELDS[2], notificationSwitches, AndroidNotifySettingsQueryAppPushNotificationMarshallerClosure1x1)
            }
        }

        companion object {
            /**
             * memberId and the switch list are optional. The list type List<NotificationSwitch?>?
             * allows both a null list and null entries.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                                                    ResponseField.forInt("memberId", "memberId", emptyMap(), true, emptyList()),
                                                    ResponseField.forList("notificationSwitches", "notificationSwitches", emptyMap(), true, emptyList()))

            /**
             * Reads in the same order as the marshaller. A null list from the server stays null
             * and is not replaced by an empty list.
             */
            fun invoke(reader: ResponseReader): AppPushNotification = AppPushNotification(reader.readString(RESPONSE_FIELDS[0])!!, reader.readInt(RESPONSE_FIELDS[1]), reader.readList(RESPONSE_FIELDS[2], AndroidNotifySettingsQueryAppPushNotificationCompanionInvokeNotificationSwitchesClosure1x1))

            fun Mapper(): ResponseFieldMapper<AppPushNotification> = AndroidNotifySettingsQueryAppPushNotificationCompanionMapperInlinedInvokeClosure()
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
        /**
         * type is written as its rawValue string, so a null enum is written as a null string.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], type?.rawValue)
                writer.writeBoolean(RESPONSE_FIELDS[2], isEnable)
            }
        }

        companion object {
            /**
             * type is declared with forEnum but is read and written as a plain string, then
             * converted in invoke.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                                                    ResponseField.forEnum("type", "type", emptyMap(), true, emptyList()),
                                                    ResponseField.forBoolean("isEnable", "isEnable", emptyMap(), true, emptyList()))

            /**
             * The raw type string goes to AppPushNotificationEnum.safeValueOf only when it is
             * non-null. A missing type gives a null type without calling the conversion.
             */
            fun invoke(reader: ResponseReader): NotificationSwitch = NotificationSwitch(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])?.let { AppPushNotificationEnum.safeValueOf(it) }, reader.readBoolean(RESPONSE_FIELDS[2]))
            fun Mapper(): ResponseFieldMapper<NotificationSwitch> = AndroidNotifySettingsQueryNotificationSwitchCompanionMapperInlinedInvokeClosure()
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
        /**
         * Writes the four fields in RESPONSE_FIELDS order. The email switch list uses its own
         * marshaller closure, separate from the app push one.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], email)
                writer.writeString(RESPONSE_FIELDS[2], languageType)
                writer.writeList(RESPONSE_FIELDS[3], notificationSwitches, AndroidNotifySettingsQueryEmailNotificationMarshallerClosure1x1)
            }
        }

        companion object {
            /**
             * Only __typename is required. email, languageType and the switch list may each be
             * null on their own.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                                                    ResponseField.forString("email", "email", emptyMap(), true, emptyList()),
                                                    ResponseField.forString("languageType", "languageType", emptyMap(), true, emptyList()),
                                                    ResponseField.forList("notificationSwitches", "notificationSwitches", emptyMap(), true, emptyList()))

            /**
             * Reads the four fields by index 0 to 3. Adding a field means changing this call, the
             * marshaller and RESPONSE_FIELDS together.
             */
            fun invoke(reader: ResponseReader): EmailNotification = EmailNotification(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2]), reader.readList(RESPONSE_FIELDS[3], AndroidNotifySettingsQueryEmailNotificationCompanionInvokeNotificationSwitchesClosure1x1))

            fun Mapper(): ResponseFieldMapper<EmailNotification> = AndroidNotifySettingsQueryEmailNotificationCompanionMapperInlinedInvokeClosure()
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
        /**
         * Same shape as NotificationSwitch but typed with EmailNotificationEnum, because the email
         * list has its own element type with a different __typename default.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], type?.rawValue)
                writer.writeBoolean(RESPONSE_FIELDS[2], isEnable)
            }
        }

        companion object {
            /**
             * The field layout matches NotificationSwitch, so both switch classes parse in the
             * same way while keeping their own enum types.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                                                    ResponseField.forEnum("type", "type", emptyMap(), true, emptyList()),
                                                    ResponseField.forBoolean("isEnable", "isEnable", emptyMap(), true, emptyList()))

            /**
             * A non-null type string is converted with EmailNotificationEnum.safeValueOf; a null
             * string stays null. isEnable keeps the nullable Boolean as read.
             */
            fun invoke(reader: ResponseReader): NotificationSwitch1 = NotificationSwitch1(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])?.let { EmailNotificationEnum.safeValueOf(it) }, reader.readBoolean(RESPONSE_FIELDS[2]))
            fun Mapper(): ResponseFieldMapper<NotificationSwitch1> = AndroidNotifySettingsQueryNotificationSwitch1CompanionMapperInlinedInvokeClosure()
        }
    }

    /**
     * QUERY_DOCUMENT is written with ${'$'} because a bare dollar in a Kotlin string starts a
     * template. minify is run on the multi-line text once, when the companion is initialized. The
     * variables shopId (Int!) and guid (String!) are required in the document.
     */
    companion object {
        /**
         * The GraphQL query document.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query android_notifySettings(${'$'}shopId: Int!, ${'$'}guid: String!) {\n  notifySettings(shopId: ${'$'}shopId, guid: ${'$'}guid) {\n    __typename\n    appPushNotification {\n      __typename\n      memberId\n      notificationSwitches {\n        __typename\n        type\n        isEnable\n      }\n    }\n    emailNotification {\n      __typename\n      email\n      languageType\n      notificationSwitches {\n        __typename\n        type\n        isEnable\n      }\n    }\n  }\n}")

        /**
         * Operation identifier.
         */
        const val OPERATION_ID: String = "e1e3578a5df35699a77b0e44170fbaed905857601099b2e324062c7fe52f8d09"

        /**
         * Returns the same name that appears after query in QUERY_DOCUMENT, so the two must be
         * changed together.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "android_notifySettings"
        }
    }
}
