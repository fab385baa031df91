/*
 * Builds the map with associateWith over the parameter names. A null value becomes an empty
 * string, so the returned map never holds null values.
 */
package app.core.util.uri

import android.net.Uri

/** The query parameters of uri by name (first value of each); null when the URI cannot be parsed (opaque). */
fun parseQueryParams(uri: Uri): Map<String, String>? {
    return try {
        uri.queryParameterNames.associateWith { uri.getQueryParameter(it) ?: "" }
    } catch (e: UnsupportedOperationException) {
        null
    }
}
