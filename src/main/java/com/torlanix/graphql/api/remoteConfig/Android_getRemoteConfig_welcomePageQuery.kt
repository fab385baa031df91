package com.torlanix.graphql.api.remoteConfig

import i.d.a.h.l
import i.d.a.h.m
import i.d.a.h.n
import i.d.a.h.o
import i.d.a.h.p
import i.d.a.h.r
import i.d.a.h.u.i_2
import i.d.a.h.u.q
import i.d.a.h.u.w
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class Android_getRemoteConfig_welcomePageQuery(
  val shopId: Int
) : n<Android_getRemoteConfig_welcomePageQuery.Data, Android_getRemoteConfig_welcomePageQuery.Data, l.b> {
  /**
   * Excluded from Java serialization; shopId alone rebuilds the map, and the key must match the
   * variable name "$shopId" in QUERY_DOCUMENT.
   */
  @Transient
  private val variables: l.b = object : l.b() {
    override fun valueMap(): Map<String, Any?> = mapOf<String, Any?>(
    "shopId" to
    shopId)
  }

  override fun variables(): l.b = variables

  override fun name(): m = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Convert JSON to {@link Response}.
   */
  @JvmOverloads
  fun parse(byteString: ByteString,
      scalarTypeAdapters: r = r.c_3): o<Data> {
    // Copies the bytes into an in-memory buffer so the source-based overload can do the actual
    // parsing.
    val source = Buffer()
    source.write(byteString)
    return parse(source, scalarTypeAdapters)
  }

  /**
   * Convert JSON to {@link Response}.
   */
  @JvmOverloads
  fun parse(source: BufferedSource, scalarTypeAdapters: r = r.c_3):
      o<Data> = w.b(source, this, scalarTypeAdapters)

  /**
   * Sends the full query text without automatic persisted-query hashing, unlike the three-argument
   * overload where both choices are left to the caller.
   */
  override fun composeRequestBody(scalarTypeAdapters: r): ByteString = i_2.a(this, false, true, scalarTypeAdapters)

  fun composeRequestBody(): ByteString = i_2.a(this, false, true, r.c_3)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: r
  ): ByteString = i_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun wrapData(data: Data): Data = data

  override fun responseFieldMapper(): i.d.a.h.u.n<Data> = Data.Mapper()

  override fun operationId(): String = OPERATION_ID

  data class Data(
    val remoteConfig: RemoteConfig?
  ) : l.a {
    override fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o { writer ->
      writer.f(RESPONSE_FIELDS[0], remoteConfig?.marshaller())
    }

    companion object {
      /**
       * The "shopId" argument is a variable reference resolved from variables() at request time,
       * while "device" is fixed to ANDROID, the same literal used in QUERY_DOCUMENT.
       */
      val RESPONSE_FIELDS: Array<p> = arrayOf(
          p(p.d.OBJECT, "remoteConfig", "remoteConfig", mapOf<String, Any>(
          "shopId" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "shopId"
          ),
          "device" to "ANDROID"
        ), true, emptyList()))

      operator fun invoke(reader: q): Data {
          // A null remoteConfig is accepted because this field is declared nullable; the nested
          // mapper runs only for a non-null object.
          val remoteConfig = reader.e(RESPONSE_FIELDS[0]) { reader -> RemoteConfig.invoke(reader) }

          return Data(remoteConfig)
      }

      fun Mapper(): i.d.a.h.u.n<Data> {
        return i.d.a.h.u.n { reader -> invoke(reader) }
      }
    }
  }

  data class RemoteConfig(
    val __typename: String = "RemoteConfig",
    val asAndroidRemoteConfig: AsAndroidRemoteConfig?
  ) {
    fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o { writer ->
      writer.c(RESPONSE_FIELDS[0], __typename)
      // Fragment fields are written into the same object as __typename rather than nested under
      // their own key, mirroring how an inline fragment flattens into its parent in the response.
      writer.d(asAndroidRemoteConfig?.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<p> = arrayOf(
          p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
          p(p.d.FRAGMENT, "__typename", "__typename", emptyMap(), false,
          listOf(p.e(listOf("AndroidRemoteConfig")))
        ))

      operator fun invoke(reader: q): RemoteConfig {
          // A missing or null __typename fails here with a NullPointerException, since the field
          // is declared non-nullable in RESPONSE_FIELDS.
          val __typename = reader.g(RESPONSE_FIELDS[0])!!

          // The fragment is read only when __typename matches one of the listed type names, so any
          // other remote config type yields a null asAndroidRemoteConfig rather than an error.
          return RemoteConfig(__typename,
              reader.a(RESPONSE_FIELDS[1]) { reader -> AsAndroidRemoteConfig.invoke(reader) })
      }

      fun Mapper(): i.d.a.h.u.n<RemoteConfig> {
        return i.d.a.h.u.n { reader -> invoke(reader) }
      }
    }
  }

  interface RemoteConfigRemoteConfig {
    fun marshaller(): i.d.a.h.u.o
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
    override fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o { writer ->
      writer.c(RESPONSE_FIELDS[0], __typename)
      writer.g(RESPONSE_FIELDS[1], isBrandIdentityFixed)
      writer.g(RESPONSE_FIELDS[2], isBoardModuleEnabled)
      writer.g(RESPONSE_FIELDS[3], isPersistedQueryEnabled)
      writer.f(RESPONSE_FIELDS[4], sessionManagement.marshaller())
      writer.g(RESPONSE_FIELDS[5], isReCaptchaEnabled)
      writer.g(RESPONSE_FIELDS[6], isInAppUpdateEnabled)
    }

    companion object {
      /**
       * Index positions are shared by the marshaller and invoke; inserting or reordering an entry
       * must be mirrored in both and in QUERY_DOCUMENT.
       */
      val RESPONSE_FIELDS: Array<p> = arrayOf(
          p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
          p(p.d.BOOLEAN, "isBrandIdentityFixed", "isBrandIdentityFixed", emptyMap(), false, emptyList()),
          p(p.d.BOOLEAN, "isBoardModuleEnabled", "isBoardModuleEnabled", emptyMap(), false, emptyList()),
          p(p.d.BOOLEAN, "isPersistedQueryEnabled", "isPersistedQueryEnabled", emptyMap(), false, emptyList()),
          p(p.d.OBJECT, "sessionManagement", "sessionManagement", emptyMap(), false, emptyList()),
          p(p.d.BOOLEAN, "isReCaptchaEnabled", "isReCaptchaEnabled", emptyMap(), false, emptyList()),
          p(p.d.BOOLEAN, "isInAppUpdateEnabled", "isInAppUpdateEnabled", emptyMap(), false, emptyList())
      )

      /**
       * Reads follow RESPONSE_FIELDS index order; every field here is non-nullable, so any missing
       * value ends in a NullPointerException.
       */
      operator fun invoke(reader: q): AsAndroidRemoteConfig {
          val __typename = reader.g(RESPONSE_FIELDS[0])!!

          val isBrandIdentityFixed = reader.c(RESPONSE_FIELDS[1])!!

          val isBoardModuleEnabled = reader.c(RESPONSE_FIELDS[2])!!

          val isPersistedQueryEnabled = reader.c(RESPONSE_FIELDS[3])!!

          // sessionManagement is non-nullable in the query, so its absence aborts parsing of the
          // whole AsAndroidRemoteConfig.
          val sessionManagement = reader.e<SessionManagement>(RESPONSE_FIELDS[4]) { reader ->
              SessionManagement.invoke(reader)
          }!!

          val isReCaptchaEnabled = reader.c(RESPONSE_FIELDS[5])!!

          val isInAppUpdateEnabled = reader.c(RESPONSE_FIELDS[6])!!

          return AsAndroidRemoteConfig(__typename, isBrandIdentityFixed, isBoardModuleEnabled,
              isPersistedQueryEnabled, sessionManagement, isReCaptchaEnabled, isInAppUpdateEnabled)
      }

      fun Mapper(): i.d.a.h.u.n<AsAndroidRemoteConfig> {
        return i.d.a.h.u.n { reader -> invoke(reader) }
      }
    }
  }

  data class SessionManagement(
    val __typename: String = "SessionManagement",
    val isEnable: Boolean,
    val checkItems: List<CheckItem>
  ) {
    fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o { writer ->
      writer.c(RESPONSE_FIELDS[0], __typename)
      writer.g(RESPONSE_FIELDS[1], isEnable)
      writer.b(RESPONSE_FIELDS[2], checkItems) { value, listItemWriter ->
            value?.forEach { value -> listItemWriter.b(value.marshaller()) }
          }
    }

    companion object {
      val RESPONSE_FIELDS: Array<p> = arrayOf(
          p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
          p(p.d.BOOLEAN, "isEnable", "isEnable", emptyMap(), false, emptyList()),
          p(p.d.LIST, "checkItems", "checkItems", emptyMap(), false, emptyList()))

      operator fun invoke(reader: q): SessionManagement {
          val __typename = reader.g(RESPONSE_FIELDS[0])!!

          val isEnable = reader.c(RESPONSE_FIELDS[1])!!

          // Both the list and each element are required: a null list or any null item throws, so
          // one bad entry fails the whole response instead of being dropped.
          val checkItems = reader.h<CheckItem>(RESPONSE_FIELDS[2]) { reader -> reader.a { reader ->
                  CheckItem.invoke(reader)
                  } }!!.map { it!! }

          return SessionManagement(__typename, isEnable, checkItems)
      }

      fun Mapper(): i.d.a.h.u.n<SessionManagement> {
        return i.d.a.h.u.n { reader -> invoke(reader) }
      }
    }
  }

  data class CheckItem(
    val __typename: String = "SessionManagementItem",
    val path: String,
    val logoutReturnCode: String
  ) {
    fun marshaller(): i.d.a.h.u.o = i.d.a.h.u.o { writer ->
      writer.c(RESPONSE_FIELDS[0], __typename)
      writer.c(RESPONSE_FIELDS[1], path)
      writer.c(RESPONSE_FIELDS[2], logoutReturnCode)
    }

    companion object {
      val RESPONSE_FIELDS: Array<p> = arrayOf(
          p(p.d.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
          p(p.d.STRING, "path", "path", emptyMap(), false, emptyList()),
          p(p.d.STRING, "logoutReturnCode", "logoutReturnCode", emptyMap(), false, emptyList())
      )

      operator fun invoke(reader: q): CheckItem {
          val __typename = reader.g(RESPONSE_FIELDS[0])!!
          val path = reader.g(RESPONSE_FIELDS[1])!!
          val logoutReturnCode = reader.g(RESPONSE_FIELDS[2])!!

          return CheckItem(__typename, path, logoutReturnCode)
      }

      fun Mapper(): i.d.a.h.u.n<CheckItem> {
        return i.d.a.h.u.n { reader -> invoke(reader) }
      }
    }
  }

  companion object {
    /**
     * Identifies this exact query text for persisted-query requests; any edit to QUERY_DOCUMENT
     * must be paired with a matching new id.
     */
    const val OPERATION_ID: String =
        "13e6568d2628887a274d9673fd27024c582562091a8843da52ff9458ea091c62"

    /**
     * trimMargin strips the leading "|" margin, and the result is passed through i.d.a.h.u.l.a
     * before being stored.
     */
    val QUERY_DOCUMENT: String = i.d.a.h.u.l.a(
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

    val OPERATION_NAME: m = object : m {
            override fun name(): String {
                // Must match the operation name declared in QUERY_DOCUMENT.
                return "android_getRemoteConfig_welcomePage"
            }
        }
  }
}
