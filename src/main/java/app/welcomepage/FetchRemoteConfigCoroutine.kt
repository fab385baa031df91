package app.welcomepage

import app.api.client.QueryCdnCoroutine
import app.config.AppConfig
import com.torlanix.graphql.api.remoteConfig.Android_getRemoteConfig_welcomePageQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the welcome page remote config query on the IO dispatcher. */
class FetchRemoteConfigCoroutine : suspend () -> Any? {
    /**
     * Uses the CDN query path keyed by version code, so each app build gets its own welcome page
     * config.
     */
    override suspend fun invoke(): Any? = withContext(
        Dispatchers.IO,
        { QueryCdnCoroutine(
            Android_getRemoteConfig_welcomePageQuery(AppConfig.instance.versionCode)
        ) }
    )
}
