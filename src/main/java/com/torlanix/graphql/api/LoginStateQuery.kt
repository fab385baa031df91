/*
 * Defines a GraphQL query with no variables that asks for the welcome page's login member status,
 * and turns the server's reply into typed Kotlin objects. Request bodies are built by passing this
 * operation to OperationRequestBodyComposer, which reads the name, id, document and variables from
 * the overrides here. Every parse overload ends in SimpleOperationResponseParser, which uses
 * responseFieldMapper, so reading runs Data, then WelcomePage, then LoginMemberStatus, each
 * through its companion invoke. The marshaller methods walk the same tree back out, field by
 * field, in each RESPONSE_FIELDS order.
 */
package com.torlanix.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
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

class LoginStateQuery : Query<LoginStateQuery.Data, LoginStateQuery.Data, Operation.Variables> {

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The query declares no variables, so the shared empty variables object is returned.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    /**
     * Wrapped and parsed data share one type here, so the value passes through unchanged, null
     * included.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

    /**
     * Uses the defaults of no automatic persisted query and a body that carries the full query
     * document.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Same defaults as the one-argument overload, with the default scalar adapters; every leaf
     * field in this query is a plain string.
     */
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The bytes are written into a fresh okio Buffer so that the BufferedSource overload does the
     * actual parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().apply {
            write(byteString)
        }, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * __typename is declared non-optional in RESPONSE_FIELDS while status is optional, which is
     * why only status is nullable.
     */
    data class LoginMemberStatus(
        /**
         * The name of the current Object type at runtime.
         */
        val __typename: String = "LoginMemberStatus",
        val status: String?
    ) {

        // Writes use the same indexes as RESPONSE_FIELDS: 0 for __typename and 1 for status, so
        // the two must stay in step.
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], status)
        }

        override fun toString(): String {
            return "LoginMemberStatus(__typename=$__typename, status=$status)"
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("status", "status", emptyMap(), true, emptyList())
            )

            /**
             * The !! throws a NullPointerException if the reply carries no __typename; a missing
             * status simply becomes null.
             */
            operator fun invoke(reader: ResponseReader): LoginMemberStatus = LoginMemberStatus(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])
                )

            fun Mapper(): ResponseFieldMapper<LoginMemberStatus> = ResponseFieldMapper {
                invoke(it)
            }
        }
    }

    data class WelcomePage(
        /**
         * The name of the current Object type at runtime.
         */
        val __typename: String = "WelcomePage",
        val loginMemberStatus: LoginMemberStatus?
    ) {

        /**
         * A null loginMemberStatus writes a null object for that field instead of nested fields.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeObject(RESPONSE_FIELDS[1], loginMemberStatus?.marshaller())
        }

        override fun toString(): String {
            return "WelcomePage(__typename=$__typename, loginMemberStatus=$loginMemberStatus)"
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forObject("loginMemberStatus", "loginMemberStatus", emptyMap(), true, emptyList())
            )

            /**
             * The lambda receives the nested reader for loginMemberStatus and builds it through
             * LoginMemberStatus's companion invoke.
             */
            operator fun invoke(reader: ResponseReader): WelcomePage = WelcomePage(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readObject(RESPONSE_FIELDS[1]) {
                        LoginMemberStatus(it)
                    }
                )

            fun Mapper(): ResponseFieldMapper<WelcomePage> = ResponseFieldMapper {
                invoke(it)
            }
        }
    }

    /**
     * Root of the response; welcomePage is optional, so a reply with a null welcomePage still
     * parses.
     */
    data class Data(
        val welcomePage: WelcomePage?
    ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeObject(RESPONSE_FIELDS[0], welcomePage?.marshaller())
        }

        override fun toString(): String {
            return "Data(welcomePage=$welcomePage)"
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("welcomePage", "welcomePage", emptyMap(), true, emptyList())
            )

            /**
             * This is the function responseFieldMapper calls, so it is where parsing of the whole
             * tree begins.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(welcomePage = reader.readObject(RESPONSE_FIELDS[0]) {
                WelcomePage(it)
            })

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
                invoke(it)
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = "bb6d791442b258212c6342669890e2cb65a7f78e3b087b618ed121e5e1141022"

        /**
         * The field names in this text must match the names in the RESPONSE_FIELDS arrays, or the
         * readers will not find the fields in the reply.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query loginState {\n  welcomePage {\n    __typename\n    loginMemberStatus {\n      __typename\n      status\n    }\n  }\n}")

        /**
         * The name "loginState" matches the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "loginState"
        }
    }
}
