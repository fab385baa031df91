/*
 * Fetches retail store settings for the current app version code through the CDN query helper, off
 * the main thread.
 */
package app.welcomepage

import app.api.client.QueryCdnCoroutine
import app.config.AppConfig
import com.torlanix.graphql.api.welcomePage.Android_getRetailStoreSettingsQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the retail store settings query on the IO dispatcher. */
class FetchTelmeTixStoreChannelsCoroutine : suspend () -> Any? {
    /**
     * Suspends the caller until the IO block finishes, then returns the helper's result as Any?.
     */
    override suspend fun invoke(): Any? = withContext(
        Dispatchers.IO,
        { QueryCdnCoroutine(Android_getRetailStoreSettingsQuery(AppConfig.instance.versionCode)) }
    )
}
