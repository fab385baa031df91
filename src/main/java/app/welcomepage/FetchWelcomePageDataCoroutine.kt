/*
 * Fetches welcome page data through the CDN query helper, keyed by version code, build type and
 * two fixed client labels.
 */
package app.welcomepage

import app.api.client.QueryCdnCoroutine
import app.config.AppConfig
import com.torlanix.graphql.api.welcomePage.Android_welcomePageApiQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the welcome page API query on the IO dispatcher. */
class FetchWelcomePageDataCoroutine : suspend () -> Any? {
    /**
     * The two string literals are the same on every call, so only the two config values can change
     * the query.
     */
    override suspend fun invoke(): Any? = withContext(
        Dispatchers.IO,
        { QueryCdnCoroutine(
            Android_welcomePageApiQuery(
                AppConfig.instance.versionCode,
                AppConfig.instance.buildType,
                "AndroidApp",
                "Mobile"
            )
        ) }
    )
}
