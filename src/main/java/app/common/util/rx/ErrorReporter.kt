/*
 * Passes share link requests to the dynamic link observable, and reads the retail store check
 * switch from the feature flags.
 */
package app.common.util.rx

import app.dynamiclink.DynamicLinkParameters
import app.lib.core.flags.FeatureFlags
import app.util4.createDynamicLinkObservable
import io.reactivex.Observable

/**
 * Share link and retail store helpers of the custom page.
 */
object ErrorReporter {
    /**
     * Emits the short link built for the parameters.
     */
    fun buildDynamicLink(params: DynamicLinkParameters): Observable<String> = createDynamicLinkObservable(params)

    /**
     * Asks FeatureFlags on every call and keeps no copy here.
     */
    fun isStoreCheckEnabled(): Boolean = FeatureFlags.isStoreCheckEnabled()
}
