/*
 * Optional remote config next to a persisted-query flag that defaults to false.
 */
package app.welcome

data class RemoteConfigWrapper(
    val remoteConfig: RemoteConfig? = null,
    val isPersistedQueryEnabled: Boolean = false
)
