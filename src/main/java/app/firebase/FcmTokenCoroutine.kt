/*
 * Fetches one FCM token, passes it to the callback, or passes null on any exception, and then
 * cancels the owning scope.
 */
package app.firebase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class FcmTokenCoroutine(
    private val coroutineScope: CoroutineScope,
    private val tokenProvider: FcmTokenFetcher,
    private val callback: (token: String?) -> Unit
) {
    suspend fun fetchAndDeliver() {
        try {
            val token = tokenProvider.fetchToken()
            callback.invoke(token)
        } catch (e: Exception) {
            e.message
            // Every failure reaches the callback as a null token.
            callback.invoke(null)
        } finally {
            // The scope only serves this single request
            coroutineScope.cancel()
        }
    }
}
