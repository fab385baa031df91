/*
 * Describes one GraphQL query that fetches the Android remote configuration for a shop, and turns
 * the JSON reply into typed Kotlin objects. The query class supplies the variables map, the
 * minified document, the operation name and id, and the request body, and sends every parse
 * overload down to SimpleOperationResponseParser. Parsing walks Data, RemoteConfig,
 * AsAndroidRemoteConfig, SessionManagement and CheckItem in turn. Each of these pairs a
 * RESPONSE_FIELDS array with a companion invoke that reads fields by index, and a marshaller that
 * writes them back in the same index order.
 */
package com.torlanix.graphql.api.remoteConfig

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.torlanix.graphql.api.ValueMapVariables
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class Android_getRemoteConfig_welcomePageQuery(
  val shopId: Int
) : Query<Android_getRemoteConfig_welcomePageQuery.Data, Android_getRemoteConfig_welcomePageQuery.Data, Operation.Variables> {
  /**
   * Derived from shopId alone, so it is left out of Java serialization. It is also outside the
   * data class's equals and copy, which use only constructor properties.
   */
  @Transient
  private val variables: Operation.Variables = object : ValueMapVariables() {
    // The key must stay "shopId" to match both the $shopId declaration in QUERY_DOCUMENT and the
    // variableName in Data.RESPONSE_FIELDS. For example, shopId 42 yields the map {shopId=42}.
    override fun valueMap(): Map<String, Any?> = mapOf<String, Any?>(
    "shopId" to
    shopId)
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Both single-argument parse overloads use the default scalar adapters, because this query
   * declares no custom scalars.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Convert JSON to {@link Response}.
   */
  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Copies the bytes into an okio Buffer, so the byte-string path and the stream path share one
    // parser.
    val source = Buffer()
    source.write(byteString)
    return parse(source, scalarTypeAdapters)
  }

  /**
   * Convert JSON to {@link Response}.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Composes the body with autoPersistQueries false and withQueryDocument true, so the full query
   * text is sent. The no-adapter overload below makes the same choice with the default adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Data serves as both the raw and the wrapped type parameter, so it is returned as is.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Hands the parser the root mapper, and the nested invoke calls are reached from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  override fun operationId(): String = OPERATION_ID

  data class Data(
    val remoteConfig: RemoteConfig?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], remoteConfig?.marshaller())
    }

    companion object {
      /**
       * The argument map tells the reader how to resolve the field's arguments. shopId is taken
       * from the operation variables, while device is the fixed literal ANDROID. The true flag
       * marks remoteConfig as nullable, so a null field gives Data(null) rather than an exception.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("remoteConfig", "remoteConfig", mapOf<String, Any>(
          "shopId" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "shopId"
          ),
          "device" to "ANDROID"
        ), true, emptyList()))

      operator fun invoke(reader: ResponseReader): Data {
          // The nested reader is only entered when remoteConfig is present in the JSON.
          val remoteConfig = reader.readObject(RESPONSE_FIELDS[0]) { reader -> RemoteConfig.invoke(reader) }

          return Data(remoteConfig)
      }

      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { reader -> invoke(reader) }
      }
    }
  }

  data class RemoteConfig(
    val __typename: String = "RemoteConfig",
    val asAndroidRemoteConfig: AsAndroidRemoteConfig?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields go to the same writer as __typename, so they are written into the
      // same JSON object, which mirrors the inline fragment in the query.
      writer.writeFragment(asAndroidRemoteConfig?.marshaller())
    }

    companion object {
      /**
       * Index 1 is a fragment entry guarded by a type condition. The reader fills
       * asAndroidRemoteConfig only when __typename equals AndroidRemoteConfig, and any other
       * concrete type leaves it null.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
          ResponseField.forFragment("__typename", "__typename",
          listOf(ResponseField.Condition.typeCondition(arrayOf("AndroidRemoteConfig")))
        ))

      operator fun invoke(reader: ResponseReader): RemoteConfig {
          // The !! throws NullPointerException if the reply has no __typename. The parse cannot
          // continue without it, because the fragment choice depends on this value.
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!

          return RemoteConfig(__typename,
              reader.readFragment(RESPONSE_FIELDS[1]) { reader -> AsAndroidRemoteConfig.invoke(reader) })
      }

      fun Mapper(): ResponseFieldMapper<RemoteConfig> {
        return ResponseFieldMapper { reader -> invoke(reader) }
      }
    }
  }

  /**
   * Implemented by AsAndroidRemoteConfig, so code can hold the fragment and call marshaller()
   * without naming the concrete type.
   */
  interface RemoteConfigRemoteConfig {
    fun marshaller(): ResponseFieldMarshaller
  }

  data class AsAndroidRemoteConfig(
    val __typename: String = "AndroidRemoteConfig",
    val isBrandIdentityFixed: Boolean,
    val isBoardModuleEnabled: Boolean,
    val isPersistedQueryEnabled: Boolean,
    val sessionManagement: SessionManagement,
    val isReCaptchaEnabled: Boolean,
    val isInAppUpdateEnabled: Boolean
  ) : RemoteConfigRemoteConfig {
    /**
     * Each write uses the RESPONSE_FIELDS entry at the index of that property. Reordering either
     * the writes or the array without the other would pair values with the wrong keys.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isBrandIdentityFixed)
      writer.writeBoolean(RESPONSE_FIELDS[2], isBoardModuleEnabled)
      writer.writeBoolean(RESPONSE_FIELDS[3], isPersistedQueryEnabled)
      writer.writeObject(RESPONSE_FIELDS[4], sessionManagement.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[5], isReCaptchaEnabled)
      writer.writeBoolean(RESPONSE_FIELDS[6], isInAppUpdateEnabled)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
          ResponseField.forBoolean("isBrandIdentityFixed", "isBrandIdentityFixed", emptyMap(), false, emptyList()),
          ResponseField.forBoolean("isBoardModuleEnabled", "isBoardModuleEnabled", emptyMap(), false, emptyList()),
          ResponseField.forBoolean("isPersistedQueryEnabled", "isPersistedQueryEnabled", emptyMap(), false, emptyList()),
          ResponseField.forObject("sessionManagement", "sessionManagement", emptyMap(), false, emptyList()),
          ResponseField.forBoolean("isReCaptchaEnabled", "isReCaptchaEnabled", emptyMap(), false, emptyList()),
          ResponseField.forBoolean("isInAppUpdateEnabled", "isInAppUpdateEnabled", emptyMap(), false, emptyList())
      )

      /**
       * Every field here is declared non-null, and each read ends in !!. A missing or null flag
       * therefore fails the whole parse rather than defaulting to false.
       */
      operator fun invoke(reader: ResponseReader): AsAndroidRemoteConfig {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!

          val isBrandIdentityFixed = reader.readBoolean(RESPONSE_FIELDS[1])!!

          val isBoardModuleEnabled = reader.readBoolean(RESPONSE_FIELDS[2])!!

          val isPersistedQueryEnabled = reader.readBoolean(RESPONSE_FIELDS[3])!!

          // Reading sessionManagement descends into SessionManagement.invoke with a reader scoped
          // to that object. A null object throws at the trailing !!.
          val sessionManagement = reader.readObject<SessionManagement>(RESPONSE_FIELDS[4]) { reader ->
              SessionManagement.invoke(reader)
          }!!

          val isReCaptchaEnabled = reader.readBoolean(RESPONSE_FIELDS[5])!!

          val isInAppUpdateEnabled = reader.readBoolean(RESPONSE_FIELDS[6])!!

          return AsAndroidRemoteConfig(__typename, isBrandIdentityFixed, isBoardModuleEnabled,
              isPersistedQueryEnabled, sessionManagement, isReCaptchaEnabled, isInAppUpdateEnabled)
      }

      fun Mapper(): ResponseFieldMapper<AsAndroidRemoteConfig> {
        return ResponseFieldMapper { reader -> invoke(reader) }
      }
    }
  }

  data class SessionManagement(
    val __typename: String = "SessionManagement",
    val isEnable: Boolean,
    val checkItems: List<CheckItem>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isEnable)
      // The lambda receives the list as nullable, so it uses a safe call even though checkItems
      // itself is non-null.
      writer.writeList(RESPONSE_FIELDS[2], checkItems) { value, listItemWriter ->
            value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
          }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
          ResponseField.forBoolean("isEnable", "isEnable", emptyMap(), false, emptyList()),
          ResponseField.forList("checkItems", "checkItems", emptyMap(), false, emptyList()))

      operator fun invoke(reader: ResponseReader): SessionManagement {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!

          val isEnable = reader.readBoolean(RESPONSE_FIELDS[1])!!

          // Each list element is read as an object through CheckItem.invoke. The first !! rejects
          // a null list, and map { it!! } rejects any null element. An empty JSON array gives an
          // empty list.
          val checkItems = reader.readList<CheckItem>(RESPONSE_FIELDS[2]) { reader -> reader.readObject { reader ->
                  CheckItem.invoke(reader)
                  } }!!.map { it!! }

          return SessionManagement(__typename, isEnable, checkItems)
      }

      fun Mapper(): ResponseFieldMapper<SessionManagement> {
        return ResponseFieldMapper { reader -> invoke(reader) }
      }
    }
  }

  /**
   * The default __typename is only used when the class is built directly in code. invoke always
   * passes the value read from the reply.
   */
  data class CheckItem(
    val __typename: String = "SessionManagementItem",
    val path: String,
    val logoutReturnCode: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], path)
      writer.writeString(RESPONSE_FIELDS[2], logoutReturnCode)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
          ResponseField.forString("path", "path", emptyMap(), false, emptyList()),
          ResponseField.forString("logoutReturnCode", "logoutReturnCode", emptyMap(), false, emptyList())
      )

      operator fun invoke(reader: ResponseReader): CheckItem {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          // path and logoutReturnCode are both required; a null value for either throws here.
          val path = reader.readString(RESPONSE_FIELDS[1])!!
          val logoutReturnCode = reader.readString(RESPONSE_FIELDS[2])!!

          return CheckItem(__typename, path, logoutReturnCode)
      }

      fun Mapper(): ResponseFieldMapper<CheckItem> {
        return ResponseFieldMapper { reader -> invoke(reader) }
      }
    }
  }

  companion object {
    /**
     * Fixed string returned by operationId(). It does not depend on shopId, so all instances share
     * it.
     */
    const val OPERATION_ID: String =
        "13e6568d2628887a274d9673fd27024c582562091a8843da52ff9458ea091c62"

    /**
     * trimMargin strips the leading "|" margin, and the result is passed through QueryDocumentMinifier.a
     * before being stored.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
        |query android_getRemoteConfig_welcomePage(${'$'}shopId: Int!) {
        |  remoteConfig(shopId: ${'$'}shopId, device: ANDROID) {
        |    __typename
        |    ... on AndroidRemoteConfig {
        |      isBrandIdentityFixed
        |      isBoardModuleEnabled
        |      isPersistedQueryEnabled
        |      sessionManagement {
        |        __typename
        |        isEnable
        |        checkItems {
        |          __typename
        |          path
        |          logoutReturnCode
        |        }
        |      }
        |      isReCaptchaEnabled
        |      isInAppUpdateEnabled
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Returns the same name that the query declares in QUERY_DOCUMENT, so the two must change
     * together.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "android_getRemoteConfig_welcomePage"
            }
        }
  }
}
