/*
 * A one-method callback that can be written as a lambda and receives a uri found asynchronously.
 */
package app.api.navi

import android.net.Uri

/** Receives a uri found asynchronously (a deferred deep link, for example); null when none. */
fun interface UriCallback {
    fun onUri(uri: Uri?)
}
